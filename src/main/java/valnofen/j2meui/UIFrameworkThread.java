/*
 * Runs the frame loop on its own thread, which the constructor starts. Each frame updates the
 * scene, fires key repeats, drains queued SyncBlocks, repaints, draws the overlays and flushes.
 * run paces frames to the FPS limit and calls shown on start and hidden on exit.
 */
package valnofen.j2meui;

import valnofen.j2meui.util.Painter;

import javax.microedition.lcdui.Graphics;

final class UIFrameworkThread implements Runnable {

	private volatile boolean running = true;

	private final UIFramework fw;

	private final Graphics g;

	private final Thread thread;

	/** The stopped loop this one waits for, or null. */
	private final Thread previous;

	UIFrameworkThread(Graphics buffer, UIFrameworkThread previous) {
		this.g = buffer;
		this.fw = UIFramework.getInstance();
		this.previous = (previous == null) ? null : previous.thread;
		thread = new Thread(this);
		thread.start();
	}

	int currentFPS = 0;

	private long t0, t, dt;

	private void loop() {

		fw.currentScene.update(dt);

		if (fw.currentKeyCode != 0) {
			fw.keyRepeatTimer += dt;
			if (fw.keyRepeatTimer >= fw.keyRepeatWaiting + fw.keyRepeatRate) {
				fw.currentScene.keyRepeated(fw.currentKeyCode);
				// Dropping back to the delay, not to 0, makes every repeat after the first come
				// one period apart.
				fw.keyRepeatTimer = fw.keyRepeatWaiting;
			}
		}

		SyncBlock sb = null;
		while (fw.syncBlocks.size() > 0) { //what if a thread keep inserting event??
			sb = (SyncBlock) fw.syncBlocks.popHead();
			sb.run();
			// An exclusive block ends draining for this frame; the remaining blocks stay queued in
			// order.
			if (sb.isExclusive()) {
				break;
			}
		}

		fw.currentScene.repaint(g);

		if (fw.showFPS) {
			Painter.paintBorderedString(
				g,
				"FPS = " + String.valueOf(currentFPS),
				2,
				2,
				0,
				0xFFFFFF,
				0);
		}

		if (fw.showKeyCode) {
			Painter.paintBorderedString(
				g,
				"Key = " + String.valueOf(fw.currentKeyCode),
				fw.screenWidth - 2,
				2,
				0,
				0xFFFFFF,
				Graphics.RIGHT | Graphics.TOP);
		}

	}

	public void run() {
		t0 = System.currentTimeMillis();
		try {
			// The stopped loop ends its frame and its hidden call before this one starts.
			if (previous != null) {
				previous.join();
			}
			fw.currentScene.shown();
			while (running) {
				t = System.currentTimeMillis();
				dt = t - t0;
				// A frame runs only once more than 1000/FPSLimit ms have passed, which also keeps
				// dt above zero for the division below.
				if (dt * fw.FPSLimit > 1000) {

					currentFPS = (int) (1000 / dt);

					loop();
					fw.flushGraphics();

					Thread.yield();
					t0 = t;
				} else {
					// Sleeps for the rest of the frame: at limit 40 and dt 10, 25 - 10 = 15 ms.
					Thread.sleep((1000 / fw.FPSLimit) - dt);
				}
			}
		} catch (InterruptedException ex) {
			running = false;
		} finally {
			// Runs on every exit, after stop or an interrupt, so the scene is hidden before a
			// joining successor calls shown.
			fw.currentScene.hidden();
		}
	}

	void stop() {
		running = false;
	}

	boolean isRunning() {
		return running;
	}

}
