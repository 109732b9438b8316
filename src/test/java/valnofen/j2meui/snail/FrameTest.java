/*
 * Drives snail Frames on the running phone. Each test builds a component tree while Phone.holdLoop
 * holds the loop, shows the frame, releases the loop, and waits for the tree to settle. It checks
 * hit testing, broadcast, tap focus, removal, arrow-key focus movement, key preview and
 * suppression on the frame, and a modal frame over its host. Buttons are placed by their centre,
 * so the focus geometry can be read straight from the numbers.
 */
package valnofen.j2meui.snail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.KeyboardAdaptor;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;

public class FrameTest {

    static final KeyboardAdaptor KEYS = KeyboardAdaptor.getDefaultAdaptor();

    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
    }

    /**
     * Builds a 40 by 20 button around the given centre; for example, (120, 40) gives bounds from
     * 100,30 to 140,50.
     */
    static Button button(Container owner, String text, int centerX, int centerY) {
        Button b = new Button(owner, text);
        b.setBounds(centerX - 20, centerY - 10, 40, 20);
        return b;
    }

    @Test
    public void aShownFrameHoldsItsTreeAndATapFocusesTheComponentUnderIt() throws Exception {
        // The tree is built and shown before the loop sees any of it; close lets the loop go on.
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        Panel panel = new Panel(frame);
        panel.setBounds(0, 100, 240, 100);
        Button top = button(frame, "top", 120, 40);
        Button inner = button(panel, "inner", 120, 50);
        frame.show();
        loop.close();
        Phone.await(() -> frame.has(inner));
        assertSame(frame, Phone.frame());
        assertTrue(frame.has(panel));
        // The panel sits at y 100, so the inner button centred at its local (120, 50) covers
        // screen (120, 150), while at (10, 150) only the panel is hit.
        assertSame(inner, frame.componentOnPoint(120, 150));
        assertSame(panel, frame.componentOnPoint(10, 150));
        final int[] visited = new int[1];
        frame.broadcast(new BroadcastEventHandler() {
            public void handle(Component sender) {
                visited[0]++;
            }
        });
        // Four components are visited: the frame, the panel and both buttons.
        assertEquals(4, visited[0]);

        Phone.tap(inner);
        Phone.await(() -> inner.isFocused());
        // A tap at (5, 5) lands on no button, so the focus is cleared.
        Phone.display().pointerPressed(5, 5);
        Phone.await(() -> frame.getFocusedComponent() == null);

        // remove reports true only while the component is still in the tree; the second call finds
        // it gone.
        assertTrue(top.remove());
        assertFalse(frame.has(top));
        assertFalse(top.remove());
    }

    @Test
    public void arrowKeysMoveTheFocusWithinTheConeAndElseAlongTheHalfPlane() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        Button a = button(frame, "a", 120, 60);
        Button b = button(frame, "b", 120, 160);
        Button c = button(frame, "c", 60, 170);
        button(frame, "d", 220, 250);
        frame.show();
        loop.close();
        Phone.await(() -> frame.size() == 4);
        // setFocus is retried until it succeeds or b already holds the focus.
        Phone.await(() -> b.setFocus() || b.isFocused());

        // From b at (120, 160), c at (60, 170) lies 60 to the left and only 10 down, inside the
        // left cone; right from c leads back to b, and up from b leads to a at (120, 60).
        Phone.key(KEYS.KEY_LEFT);
        Phone.await(() -> c.isFocused());
        Phone.key(KEYS.KEY_RIGHT);
        Phone.await(() -> b.isFocused());
        Phone.key(KEYS.KEY_UP);
        Phone.await(() -> a.isFocused());
        Phone.key(KEYS.KEY_DOWN);
        Phone.await(() -> b.isFocused());
        // nothing lies in the cone below b: c is the nearest below it
        Phone.key(KEYS.KEY_DOWN);
        Phone.await(() -> c.isFocused());
    }

    /** Focuses the first button, then gives the key; the nearest of the others must take the focus. */
    static void assertFallback(int key, int[][] centers) throws Exception {
        // The buttons are appended in the order given, so a test can place the winner among the
        // others; the third, index 2, must take the focus.
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        Button[] buttons = new Button[centers.length];
        for (int i = 0; i < centers.length; i++) {
            buttons[i] = button(frame, "b" + i, centers[i][0], centers[i][1]);
        }
        frame.show();
        loop.close();
        Phone.await(() -> frame.size() == centers.length);
        Phone.await(() -> buttons[0].setFocus() || buttons[0].isFocused());
        Phone.key(key);
        Phone.await(() -> buttons[2].isFocused());
    }

    @Test
    public void outsideTheConeTheNearestAlongTheDirectionWinsWhateverTheOrder() throws Exception {
        // b2 is nearest; b3 ties with b1 and comes later with the smaller cross-axis offset
        assertFallback(KEYS.KEY_UP, new int[][] {{120, 250}, {180, 240}, {190, 245}, {60, 240}});
        // Left from (200, 160), b2 at (195, 230) is 5 to the left while b1 and b3 are each 10 left
        // and 60 off the axis; all three lie outside the cone, so the smallest step along the
        // direction picks b2.
        assertFallback(KEYS.KEY_LEFT, new int[][] {{200, 160}, {190, 220}, {195, 230}, {190, 100}});
    }

    @Test
    public void theFramePreviewsKeysAndCanKeepThemFromTheFocusedComponent() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        final Frame frame = new Frame();
        Button b = button(frame, "b", 120, 160);
        final int[] previewed = new int[1];
        final int[] ups = new int[1];
        frame.appendKeyEventHandler(new KeyEventHandler() {
            public void keyPressed(Component sender, int keyCode) {
                previewed[0]++;
            }
            public void keyReleased(Component sender, int keyCode) {
            }
            public void keyRepeated(Component sender, int keyCode) {
            }
        });
        b.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {
                ups[0]++;
            }
        });
        frame.show();
        loop.close();
        Phone.await(() -> b.setFocus() || b.isFocused());

        // With suppression on, the frame's handler still previews the press but the button gets no
        // key and so no buttonUp; once suppression is off, the same key reaches both.
        frame.setKeySuppressed(true);
        Phone.key(KEYS.KEY_FIRE);
        Phone.await(() -> previewed[0] == 1);
        frame.setKeySuppressed(false);
        Phone.key(KEYS.KEY_FIRE);
        Phone.await(() -> ups[0] == 1 && previewed[0] == 2);
    }

    @Test
    public void aModalFrameShowsOverItsHostAndHidesBackToIt() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame host = new Frame();
        host.show();
        ModalFrame modal = new ModalFrame();
        // show with a host puts the modal frame on screen in the host's place, and hide gives the
        // screen back to that host.
        modal.show(host);
        loop.close();
        assertSame(modal, Phone.frame());
        modal.hide();
        assertSame(host, Phone.frame());
    }
}
