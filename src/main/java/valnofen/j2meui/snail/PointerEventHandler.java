/*
 * Pointer press, release and drag callbacks, given the firing component and the x and y
 * coordinates.
 */
package valnofen.j2meui.snail;

public interface PointerEventHandler{
	public void pointerPressed(Component sender, int x, int y);
	public void pointerReleased(Component sender, int x, int y);
	public void pointerDragged(Component sender, int x, int y);
}
