/*
 * Checks the bounds that the absolute, border, grid and surrounded layouts give to a panel's
 * children once the frame is shown. Each panel is a child of one frame, set at 0,0 with a fixed
 * size. assertBounds compares left, top, width and height as one string, so a failure reports all
 * four together.
 */
package valnofen.j2meui.snail.layouts;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.widgets.Label;

public class LayoutsTest {

    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
    }

    static Panel panel(Frame frame, int width, int height) {
        Panel panel = new Panel(frame);
        panel.setBounds(0, 0, width, height);
        return panel;
    }

    static String bounds(Component c) {
        return c.getLeft() + "," + c.getTop() + " " + c.getWidth() + "x" + c.getHeight();
    }

    /**
     * Waits for the layout to reach the expected bounds; if the wait ends with an AssertionError,
     * assertEquals repeats the check so the report shows the expected and actual strings.
     */
    static void assertBounds(Component c, int left, int top, int width, int height) throws Exception {
        String expected = left + "," + top + " " + width + "x" + height;
        try {
            Phone.await(() -> bounds(c).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, bounds(c));
        }
    }

    @Test
    public void layoutsPlaceThePanelsChildren() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        Panel absolute = panel(frame, 100, 100);
        Label fixed = new Label(absolute, "fixed");
        fixed.setBounds(7, 9, 30, 10);

        Panel bordered = panel(frame, 100, 60);
        // A border of 5 on each side leaves the single child 90 by 50 inside the 100 by 60 panel.
        bordered.setLayout(new BorderLayout(5));
        Label filling = new Label(bordered, "filling");

        Panel grid = panel(frame, 100, 100);
        grid.setLayout(new GridLayout(1, 3));
        Label[] cells = new Label[7];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new Label(grid, "" + i);
        }

        Panel surrounded = panel(frame, 200, 200);
        Panel north = new Panel(surrounded);
        Panel south = new Panel(surrounded);
        Panel west = new Panel(surrounded);
        Panel center = new Panel(surrounded);
        surrounded.setLayout(new SurroundedLayout(north, south, west, null, center));
        frame.show();
        loop.close();

        assertBounds(fixed, 7, 9, 30, 10);
        assertBounds(filling, 5, 5, 90, 50);
        // seven cells in three columns take three rows of (100 - 8 - 8) / 3 = 28
        assertBounds(cells[0], 4, 4, 28, 28);
        // Cell 4 sits in row 1, column 1, at 4 + 28 + 4 = 36 on both axes; cell 6 starts row 2 at
        // 4 + 2 * 32 = 68.
        assertBounds(cells[4], 36, 36, 28, 28);
        assertBounds(cells[6], 4, 68, 28, 28);
        // the panels ask for 64 by 64: north and south span the width, west and center the middle
        assertBounds(north, 4, 4, 192, 64);
        assertBounds(south, 4, 132, 192, 64);
        // The middle row gets 200 - 4 * 4 - 2 * 64 = 56 of height, between north ending at 68 and
        // south starting at 132; with no east panel, the centre takes the width up to 196.
        assertBounds(west, 4, 72, 64, 56);
        assertBounds(center, 72, 72, 120, 56);
    }
}
