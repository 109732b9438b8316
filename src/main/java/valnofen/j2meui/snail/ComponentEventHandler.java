/*
 * Listener for lifecycle, geometry, state, value and focus changes of a Component; each method
 * receives the component that fired the event.
 */
package valnofen.j2meui.snail;

public interface ComponentEventHandler
{
    public void resized    ( Component sender );
    public void moved      ( Component sender );
    public void initialized( Component sender );
    public void removed    ( Component sender );
    public void stateChanged ( Component sender );
    public void valueChanged ( Component sender );
    public void gotFocus   ( Component sender );
    public void lostFocus  ( Component sender );
}
