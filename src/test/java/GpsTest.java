/*
 * Runs the fromGPS MIDlet with its position given through a file whose path is in the
 * location.file property, and checks the canvas text as the file changes and that Exit ends the
 * MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;

import valnofen.j2meui.Phone;

public class GpsTest {

    /**
     * Paints the canvas into a Graphics that ignores everything but drawString and returns the
     * strings drawn, in order.
     */
    static String shown(MyCanvas canvas) {
        final StringBuffer text = new StringBuffer();
        canvas.paint(new Graphics() {
            public void setFont(Font font) {
            }
            public void setColor(int rgb) {
            }
            public void fillRect(int x, int y, int width, int height) {
            }
            public void drawString(String str, int x, int y, int anchor) {
                text.append(str);
            }
        });
        return text.toString();
    }

    @Test
    public void theCanvasShowsThePositionSetFollowsItsChangesAndExitEnds() throws Exception {
        // The temp file is deleted at once, so no position exists when the MIDlet starts;
        // deleteOnExit removes the one written later.
        File position = File.createTempFile("position", ".txt");
        position.delete();
        position.deleteOnExit();
        System.setProperty("location.file", position.getPath());
        // the phone has no fix yet: startApp must not wait for one
        long start = System.currentTimeMillis();
        Phone.start("fromGPS");
        assertTrue(System.currentTimeMillis() - start < 10000);
        Phone.await(() -> Phone.display().getCurrent() instanceof MyCanvas);
        final MyCanvas canvas = (MyCanvas) Phone.display().getCurrent();
        Files.write(position.toPath(), "31.2304167 121.4737019".getBytes());
        // The expected text keeps at most five decimals without rounding: 31.2304167 becomes
        // 31.23041, and 121.4737019 becomes 121.4737.
        Phone.await(() -> shown(canvas).equals("Lat, Lon (31.23041, 121.4737)"));

        // A comma also separates the two numbers, and a negative latitude keeps its sign.
        Files.write(position.toPath(), "-33.86882,151.20929".getBytes());
        Phone.await(() -> shown(canvas).equals("Lat, Lon (-33.86882, 151.20929)"));

        Phone.command("Exit");
        Phone.await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof fromGPS));
    }
}
