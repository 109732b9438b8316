/*
 * Base for one full screen: each frame, update and repaint run the scene's own step before its
 * member components, so repaintScene draws beneath them. The hidden, shown, key and pointer hooks
 * are empty defaults that UIFramework calls.
 */
package valnofen.j2meui;

import javax.microedition.lcdui.Graphics;

public abstract class Scene extends Container {

	public void update(long dt) {
		updateScene(dt);
		super.update(dt);
	}

	public void repaint(Graphics g) {
		repaintScene(g);
		super.repaint(g);
	}

	abstract protected void updateScene(long dt);

	abstract protected void repaintScene(Graphics g);

	final protected void exit() {
		UIFramework.getInstance().exit();
	}

	protected void hidden() {
	}

	protected void shown() {
	}


	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}


	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}
	
	
	public static final Scene EMPTY_SCENE = new Scene() {
		protected void updateScene(long dt) {
		}

		protected void repaintScene(Graphics g) {
			// Colour 0 is black, so the whole screen is cleared every frame.
			g.setColor(0);
			g.fillRect(0, 0, getScreenWidth(), getScreenHeight());
		}
	};
}
