/*
 * Singleton GameCanvas that owns the screen size, the current scene and a queue of SyncBlocks.
 * Platform key and pointer callbacks never touch the scene directly; each queues a block that the
 * loop thread runs between update and repaint. showNotify and hideNotify start and stop that loop
 * thread, which reads the package-private fields here. startUp must run before getInstance,
 * invokeLater or any Component sizing call, since all of them read the single instance.
 */
package valnofen.j2meui;

import valnofen.j2meui.util.LinkedList;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public final class UIFramework extends GameCanvas {

	private static UIFramework instance = null;

	private final MIDlet midlet;

	private UIFrameworkThread mainLoop = null;

	/**
	 * Frames per second the loop aims for; the loop divides 1000 by it, so it must stay positive.
	 */
	long FPSLimit = 40;

	private KeyboardAdaptor keyboardAdaptor = null;

	boolean showFPS = false;

	boolean showKeyCode = false;

	int screenWidth = 0;

	int screenHeight = 0;

	/**
	 * Code of the held key, or 0 when none; written only inside queued blocks.
	 */
	int currentKeyCode = 0;

	final LinkedList syncBlocks;

	Scene currentScene = null;

	/**
	 * Key repeat timing in milliseconds: with 500 and 200 the first repeat fires 700 ms after the
	 * press and then every 200 ms.
	 */
	long keyRepeatWaiting = 500;
	long keyRepeatRate = 200;
	long keyRepeatTimer = 0;

	UIFramework(MIDlet midlet) {
		super(false);
		this.midlet = midlet;
		this.syncBlocks = new LinkedList();
		setKeyboardAdaptor(KeyboardAdaptor.getDefaultAdaptor());
		this.currentScene = Scene.EMPTY_SCENE;
		setFullScreenMode(true);
		this.screenWidth = this.getWidth();
		this.screenHeight = this.getHeight();
	
		System.out.println("init"+screenHeight);
		
	}

	/**
	 * Creates the instance on the first call only; later calls ignore their MIDlet and return the
	 * existing one.
	 */
	public static UIFramework startUp(MIDlet midlet) {
		if (instance == null) {
			instance = new UIFramework(midlet);
		}
		return getInstance();
	}

	public static UIFramework getInstance() {
		return instance;
	}

	/**
	 * The block runs later on the loop thread, in the order it was queued.
	 */
	public static int invokeLater(SyncBlock block) {
		return instance.syncBlocks.append(block);
	}

	public MIDlet getMIDlet() {
		return midlet;
	}

	public void show() {
		if (!isShown()){
			setFullScreenMode(true);
			Display.getDisplay(midlet).setCurrent(this);
		}
	}
	
	public int getFPSLimit() {
		return (int) FPSLimit;
	}

	public void setFPSLimit(int FPSLimit) {
		this.FPSLimit = FPSLimit;
	}

	public int getCurrentFPS() {
		return (mainLoop == null) ? 0 : mainLoop.currentFPS;
	}

	public KeyboardAdaptor getKeyboardAdaptor() {
		return keyboardAdaptor;
	}

	public void setKeyboardAdaptor(KeyboardAdaptor keyboardAdaptor) {
		this.keyboardAdaptor = keyboardAdaptor;
	}

	public void exit() {
		midlet.notifyDestroyed();
	}

	public void showFPS() {
		this.showFPS = true;
	}

	public void hideFPS() {
		this.showFPS = false;
	}

	public void showKeyCode() {
		this.showKeyCode = true;
	}

	public void hideKeyCode() {
		this.showKeyCode = false;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void show(Scene scene) {
		if (!isShown()) {
			show();
		}
		if (scene == null) {
			scene = Scene.EMPTY_SCENE;
		}
		this.currentScene.hidden();
		this.currentScene = scene;
		this.currentScene.shown();
	}
	
	boolean showEdit=false;
	/**
	 * Using an exclusive block makes the loop stop draining the queue after switching displays, so
	 * later blocks wait for a following frame.
	 */
	public void show(final Displayable displayable){
		showEdit=true;
		invokeLater(	new SyncBlock(true) {
			public void run() {
				Display.getDisplay(midlet).setCurrent(displayable);
			}
		});
	}

	public long getKeyRepeatRate() {
		return keyRepeatRate;
	}

	public void setKeyRepeatRate(long keyRepeatRate) {
		this.keyRepeatRate = keyRepeatRate;
	}

	public long getKeyRepeatWaiting() {
		return keyRepeatWaiting;
	}

	public void setKeyRepeatWaiting(long keyRepeatWaiting) {
		this.keyRepeatWaiting = keyRepeatWaiting;
	}

	public void keyPressed(final int keyCode) {
		// The key state changes on the loop, which alone times the repeats.
		invokeLater(new SyncBlock() {
			public void run() {
				currentKeyCode = keyCode;
				// Restarting the timer at 0 makes each new press wait the full delay before its
				// first repeat.
				keyRepeatTimer = 0;
				currentScene.keyPressed(keyCode);
			}
		});
	}
	public void keyReleased(final int keyCode) {
		invokeLater(new SyncBlock() {
			public void run() {
				currentKeyCode=0;
				currentScene.keyReleased(keyCode);
			}
		});
	}

	public void pointerPressed(final int x, final int y) {
		invokeLater(new SyncBlock() {
			public void run() {
				currentScene.pointerPressed(x, y);
			}
		});
	}

	public void pointerReleased(final int x, final int y) {
		invokeLater(new SyncBlock() {
			public void run() {
				currentScene.pointerReleased(x, y);
			}
		});
	}

	public void pointerDragged(final int x, final int y) {
		invokeLater(new SyncBlock() {
			public void run() {
				currentScene.pointerDragged(x, y);
			}
		});
	}

	/**
	 * Each show starts a fresh loop thread with a new Graphics, stopping a running one first; the
	 * new loop waits for the old one to end.
	 */
	protected void showNotify() {
		if (mainLoop == null) {
			mainLoop = new UIFrameworkThread(this.getGraphics(), null);
		} else if (mainLoop.isRunning()) {
			mainLoop.stop();
			// Passing the old loop makes the new thread join it, so the two loops never run frames
			// at the same time.
			mainLoop = new UIFrameworkThread(this.getGraphics(), mainLoop);
		} else {
			mainLoop = new UIFrameworkThread(this.getGraphics(), mainLoop);
		}
	}

	protected void hideNotify() {
		if (mainLoop != null) {
			mainLoop.stop();
		}
	}

	
	
	protected void sizeChanged(int w, int h) {
		System.out.println("sizeChanged");
		// Only a taller height is recorded, and only while no Displayable has been shown through
		// show(Displayable).
		if(h>screenHeight){
		if(showEdit){
		}else{
			screenHeight=h;		
		}
		}
		
	}
	

}
