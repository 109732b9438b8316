/*
 * Listener told when a Container gains or loses a child.
 */
package valnofen.j2meui.snail;

public interface ContainerEventHandler
{
    public void componentAdded  ( Container sender, Component component );
    public void componentRemoved( Container sender, Component component );
}
