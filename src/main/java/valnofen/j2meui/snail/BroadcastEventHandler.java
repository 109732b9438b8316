/*
 * Callback that Container.broadcast applies to each component it visits.
 */
package valnofen.j2meui.snail;

public interface BroadcastEventHandler
{
    abstract public void handle( Component sender );
}
