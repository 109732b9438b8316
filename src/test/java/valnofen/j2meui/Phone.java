package valnofen.j2meui;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Frame;

/**
 * Runs a MIDlet of the suite in MicroEmulator without a window, at 240x320 with memory RMS, and
 * works it as a user would: keys, taps and the phone's text editor.
 */
public final class Phone {

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Starts the MIDlet; it has run startApp when this returns. */
    public static void start(String midlet) {
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "--quiet", midlet});
    }

    /**
     * Starts the MIDlet loaded by MicroEmulator's own class loader, as the phone loads the suite:
     * only then are the suite's resources found by its classes. The tests' resources join them.
     */
    public static void startSuite(String midlet) {
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--quiet", "--appclasspath",
                "target/classes" + File.pathSeparator + "target/test-classes", midlet});
    }

    /** A class of the suite started by startSuite. */
    public static Class<?> suiteClass(String name) throws Exception {
        return MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass(name);
    }

    /** Sends the phone's HTTP requests to a server on this machine, as the README's start does. */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The frame the toolkit shows now. */
    public static Frame frame() throws Exception {
        Scene scene = UIFramework.getInstance().currentScene;
        Field outer = scene.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (Frame) outer.get(scene);
    }

    /** Waits up to five seconds for the condition. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the block on the toolkit's loop, which alone may paint, and waits for it. */
    public static void onLoop(final Runnable block) throws Exception {
        final Throwable[] failure = new Throwable[1];
        final boolean[] done = new boolean[1];
        UIFramework.invokeLater(new SyncBlock() {
            public void run() {
                try {
                    block.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
                done[0] = true;
            }
        });
        await(() -> done[0]);
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /**
     * Holds the toolkit's loop until closed, so that a test builds and shows widgets as the program
     * does on the loop itself: the blocks they queue run once the loop goes on.
     */
    public static AutoCloseable holdLoop() throws Exception {
        final CountDownLatch held = new CountDownLatch(1);
        final CountDownLatch released = new CountDownLatch(1);
        UIFramework.invokeLater(new SyncBlock() {
            public void run() {
                held.countDown();
                try {
                    released.await();
                } catch (InterruptedException e) {
                }
            }
        });
        held.await();
        return released::countDown;
    }

    /** Builds a frame with the loop held, shows it and lets the loop go on. */
    public static <F extends Frame> F show(Callable<F> build) throws Exception {
        AutoCloseable loop = holdLoop();
        F frame = build.call();
        frame.show();
        loop.close();
        return frame;
    }

    public static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    public static void tap(Component c) {
        int x = c.getAbsLeft() + c.getWidth() / 2;
        int y = c.getAbsTop() + c.getHeight() / 2;
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    /** The index-th component of the type in the tree, once the container holds it. */
    public static <T> T find(final Container root, final Class<T> type, final int index) throws Exception {
        final Object[] found = new Object[1];
        await(() -> (found[0] = search(root, type, new int[] {index})) != null);
        return type.cast(found[0]);
    }

    private static Object search(Container root, Class<?> type, int[] left) {
        Component[] all = root.getComponents();
        for (int i = 0; i < all.length; i++) {
            if (type.isInstance(all[i]) && left[0]-- == 0) {
                return all[i];
            }
            if (all[i] instanceof Container) {
                Object o = search((Container) all[i], type, left);
                if (o != null) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Gives the shown screen's command of that label, as its soft key does. */
    public static void command(String label) {
        for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, display().getCurrent());
            }
        }
    }

    /** Opens the box's editor with a tap, types the text and ends with the named command. */
    public static void edit(valnofen.j2meui.snail.widgets.TextBox box, String text, String command) throws Exception {
        tap(box);
        await(() -> display().getCurrent() instanceof TextBox);
        ((TextBox) display().getCurrent()).setString(text);
        command(command);
        await(() -> display().getCurrent() == UIFramework.getInstance());
    }
}
