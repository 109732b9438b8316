package valnofen.j2meui;

import javax.microedition.lcdui.Graphics;

public abstract class Component {

	final public int getScreenWidth() {
		return UIFramework.getInstance().screenWidth;
	}

	final public int getScreenHeight() {
		return UIFramework.getInstance().screenHeight;
	}

	final public KeyboardAdaptor getKeyCode() {
		return UIFramework.getInstance().getKeyboardAdaptor();
	}

	private boolean enable;
	//true if this component need to be updated
	//otherwise, this component is not updated by its container

	final public void setEnable(boolean enable) {
		this.enable = enable;
	}

	final public boolean isEnable() {
		return enable;
	}

	private boolean visible;
	//true if this component need to be rendered 
	//if this component is visible, and its enabled, this component will both 
	//update and render.

	final public void setVisible(boolean visible) {
		this.visible = visible;
	}

	final public boolean isVisible() {
		return visible;
	}

	/**
	 * Set by Container.remove after a successful removal and cleared by append and insert;
	 * Container.update drops any member carrying it.
	 */
	boolean removed = false;

	final public boolean isRemoved() {
		return removed;
	}

	/**
	 * Both flags start true, so a new component updates and renders once appended.
	 */
	protected Component() {
		setEnable(true);
		setVisible(true);
	}

	abstract protected void repaint(Graphics g);

	/**
	 * The main loop passes the milliseconds since its previous frame.
	 */
	abstract protected void update(long dt);
	//dt = delta Time, which is a flexible time delay between two update
	
}
