/*
 * Key press, release and repeat callbacks, given the firing component and the key code.
 */
package valnofen.j2meui.snail;

public interface KeyEventHandler{
	public void keyPressed(Component sender, int keyCode);
	public void keyReleased(Component sender, int keyCode);
	public void keyRepeated(Component sender, int keyCode);
}
