/*
 * Exercises the UIFramework singleton on a phone that is started once for the whole class. Each
 * test shows a scene, queues blocks with invokeLater, and sends key and pointer events through
 * Phone, while RecordingScene records what its hooks receive. The scene fields are volatile so
 * that the test thread sees writes made by the hooks. Two tests lower the FPS limit to 10 and set
 * it back to 40 afterwards, because every test shares the same framework.
 */
package valnofen.j2meui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class UIFrameworkTest {

    /**
     * Counts updates and paints, and keeps the last pressed and released key codes and the x of
     * the last tap. Only updates with a positive elapsed time are counted, so a zero dt does not
     * count as a frame.
     */
    static class RecordingScene extends Scene {
        volatile int updates, paints, pressed, released, repeats, tapX;
        volatile boolean shown;
        protected void updateScene(long dt) {
            if (dt > 0) updates++;
        }
        protected void repaintScene(Graphics g) {
            paints++;
        }
        protected void shown() {
            shown = true;
        }
        protected void hidden() {
            shown = false;
        }
        protected void keyPressed(int keyCode) {
            pressed = keyCode;
        }
        protected void keyReleased(int keyCode) {
            released = keyCode;
        }
        protected void keyRepeated(int keyCode) {
            repeats++;
        }
        protected void pointerPressed(int x, int y) {
            tapX = x;
        }
    }

    static UIFramework fw;

    /**
     * Runs once for the class, so every test shares one framework instance, and each test shows a
     * new scene over the previous one.
     */
    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
        fw = UIFramework.getInstance();
    }

    @Test
    public void loopRunsQueuedBlocksAndPassesInputToTheShownScene() throws Exception {
        final RecordingScene scene = new RecordingScene();
        fw.show(scene);
        final boolean[] ran = new boolean[1];
        UIFramework.invokeLater(new SyncBlock() {
            public void run() {
                ran[0] = true;
            }
        });
        // The queued block, the shown hook, and at least one update and one paint together prove
        // the loop is running before any input is sent.
        Phone.await(() -> ran[0] && scene.shown && scene.updates > 0 && scene.paints > 0);
        Phone.key(fw.getKeyboardAdaptor().KEY_FIRE);
        Phone.display().pointerPressed(17, 40);
        // The awaited code -5 must equal the KEY_FIRE that Phone.key sent, both as a press and as
        // a release, and the tap must arrive with its x of 17.
        Phone.await(() -> scene.pressed == -5 && scene.released == -5 && scene.tapX == 17);
    }

    @Test
    public void aHeldKeyRepeatsAfterTheWaitingTimeUntilReleased() throws Exception {
        final RecordingScene scene = new RecordingScene();
        fw.show(scene);
        long start = System.currentTimeMillis();
        Phone.display().keyPressed(fw.getKeyboardAdaptor().KEY_DOWN);
        Phone.await(() -> scene.repeats > 0);
        // Repeats must not begin until at least 650 ms after the press.
        assertTrue(System.currentTimeMillis() - start >= 650);
        Phone.display().keyReleased(fw.getKeyboardAdaptor().KEY_DOWN);
        // The first 100 ms lets a repeat already under way land; after that the count must stay
        // fixed for 500 ms.
        Thread.sleep(100);
        int repeats = scene.repeats;
        Thread.sleep(500);
        assertEquals(repeats, scene.repeats);
    }

    @Test
    public void anExclusiveBlockLeavesTheBlocksAfterItToTheNextFrame() throws Exception {
        final RecordingScene scene = new RecordingScene();
        fw.show(scene);
        // -1 marks a block that has not run yet; each block stores the paint count current when it
        // runs.
        final int[] frameOf = {-1, -1};
        UIFramework.invokeLater(new SyncBlock() {
            public void run() {
                // The exclusive block is queued first, from inside a running block, so the plain
                // block queued after it must run one paint later.
                UIFramework.invokeLater(new SyncBlock(true) {
                    public void run() {
                        frameOf[0] = scene.paints;
                    }
                });
                UIFramework.invokeLater(new SyncBlock() {
                    public void run() {
                        frameOf[1] = scene.paints;
                    }
                });
            }
        });
        Phone.await(() -> frameOf[1] >= 0);
        assertEquals(frameOf[0] + 1, frameOf[1]);
    }

    @Test
    public void aCanvasHiddenAndShownAtOnceEndsShownWithOneLoop() throws Exception {
        final RecordingScene scene = new RecordingScene();
        fw.setFPSLimit(10);
        try {
            fw.show(scene);
            Phone.await(() -> scene.shown && scene.paints > 0);
            // Hiding and showing at once must leave the scene shown; at 10 FPS the 300 ms wait
            // covers a few frames in which a wrong hidden call would show.
            fw.hideNotify();
            fw.showNotify();
            Thread.sleep(300);
            assertTrue(scene.shown);
        } finally {
            fw.setFPSLimit(40);
        }
    }

    @Test
    public void aComponentRemovedAndAppendedAgainStays() {
        Container container = new Container();
        RecordingScene child = new RecordingScene();
        // Removing and appending again before any update must leave one entry, and update must
        // pass its dt of 50 on to the child.
        container.append(child);
        container.remove(child);
        container.append(child);
        container.update(50);
        assertEquals(1, container.size());
        assertTrue(child.updates > 0);
    }

    @Test
    public void theFpsLimitSpacesTheFrames() throws Exception {
        final RecordingScene scene = new RecordingScene();
        fw.setFPSLimit(10);
        fw.show(scene);
        Thread.sleep(1000);
        fw.setFPSLimit(40);
        // At 10 FPS one second holds about 10 frames, plus one at the start, hence at most 11; the
        // lower bound of 5 allows for a slow start.
        assertTrue(scene.paints <= 11);
        assertTrue(scene.paints >= 5);
    }
}
