/*
 * Tests Painter's tiling, three-by-three painting, clip stack and text splitting, and Color's
 * channel clamping. Drawing runs inside Phone.onLoop on a 64 by 64 image. pixel reads back one
 * pixel's RGB with the alpha masked off, and filled builds a solid opaque image to draw from.
 */
package valnofen.j2meui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.Phone;

public class PainterTest {

    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static Image filled(int width, int height, int color) {
        int[] rgb = new int[width * height];
        java.util.Arrays.fill(rgb, color);
        return Image.createRGBImage(rgb, width, height, false);
    }

    @Test
    public void painterDrawsWithinItsClipsAndRestoresThem() throws Exception {
        Phone.onLoop(PainterTest::paint);
    }

    static void paint() {
        Image screen = Image.createImage(64, 64);
        Graphics g = screen.getGraphics();

        // Tiling 4 by 4 blue tiles over 10..40 colours (39, 39) but not (41, 41), and afterwards
        // the clip is back at the full 64.
        Painter.tile(g, filled(4, 4, 0x0000FF), 10, 10, 30, 30);
        assertEquals(0x0000FF, pixel(screen, 39, 39));
        assertEquals(0xFFFFFF, pixel(screen, 41, 41));
        assertEquals(64, g.getClipWidth());

        // The 16 by 16 green image is cut at 4 and 12 on both axes and painted over 30 by 30: the
        // borders at (1, 1) and (28, 28) stay green, the centre is filled red, and the tile at
        // (31, 31) stays blue.
        Painter.paint3x3FillCenter(g, filled(16, 16, 0x00FF00), 4, 12, 4, 12, 30, 30, 0xFF0000);
        assertEquals(0x00FF00, pixel(screen, 1, 1));
        assertEquals(0x00FF00, pixel(screen, 28, 28));
        assertEquals(0xFF0000, pixel(screen, 15, 15));
        assertEquals(0x0000FF, pixel(screen, 31, 31));

        Painter.pushClip(g, 0, 0, 50, 50);
        // The second clip is cut to the first, so 40..60 inside 0..50 leaves 10 wide; each pop
        // restores the clip from before its push.
        Painter.pushClip(g, 40, 40, 20, 20);
        assertEquals(10, g.getClipWidth());
        Painter.popClip(g);
        assertEquals(50, g.getClipWidth());
        Painter.popClip(g);
        assertEquals(64, g.getClipHeight());
    }

    @Test(timeout = 10000)
    public void longTextsSplitAtTheWidthAndAtNewlines() {
        Font font = Font.getDefaultFont();
        String text = "定位服务 locator service line\nnext";
        // The width fits the leading characters and a few letters, so the text must break into
        // more than two lines, none wider than the width.
        int width = font.stringWidth("定位服务 loc");
        LinkedList lines = Painter.splitStringByWidth(font, text, width);
        StringBuffer joined = new StringBuffer();
        for (Iterator it = lines.iterator(); it.hasNext();) {
            String line = (String) it.next();
            assertTrue(font.stringWidth(line) <= width);
            joined.append(line);
        }
        assertTrue(lines.size() > 2);
        assertEquals("next", lines.getTail());
        // Joining the lines gives back the text without its newline, so no character is lost or
        // repeated, and the newline forces a break that leaves "next" as the last line.
        assertEquals(text.replace("\n", ""), joined.toString());
        // a width narrower than any character gives each its own line
        assertEquals(2, Painter.splitStringByWidth(font, "定位", 1).size());
    }

    @Test
    public void colorsClampTheirChannels() {
        // Channels above 255 clamp to FF and those below 0 to 00; the one-int constructor drops
        // the top byte, so 0x12345678 becomes 0x345678.
        assertEquals(0xFF0080, new Color(300, -5, 128).toHEX());
        assertEquals(0x345678, new Color(0x12345678).toHEX());
        // A random colour never sets any bit above the 24 colour bits.
        assertEquals(0, Color.getRndColor().toHEX() & ~0xFFFFFF);
        assertEquals(0xF5FFFA, Color.MintCream.toHEX());
        assertEquals(0xF5F5DC, Color.Beige.toHEX());
    }
}
