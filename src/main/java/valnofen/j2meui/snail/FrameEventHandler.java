/*
 * Callbacks a Frame fires to its handlers when its scene is shown or hidden.
 */
package valnofen.j2meui.snail;

public interface FrameEventHandler{
	public void shown(Frame sender);
	public void hidden(Frame sender);
}
