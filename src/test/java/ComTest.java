/*
 * Tests the com helpers in a MIDlet started with startSuite. PlayMidi and LoadFile read resources,
 * so they are called through reflection on the com class from the suite's class loader; readString
 * and Wait are called directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.Phone;

public class ComTest {

    @BeforeClass
    public static void startSuite() {
        Phone.startSuite("main");
    }

    @Test
    public void readStringSplitsAtTheSeparator() {
        assertArrayEquals(new String[] {"a", "b", "c"}, com.readString("a,b,c", ","));
        // A two-character separator works, and two separators in a row give an empty piece between
        // "a" and "b".
        assertArrayEquals(new String[] {"a", "", "b"}, com.readString("a::::b", "::"));
    }

    @Test
    public void playMidiGivesAPrefetchedPlayerForAResource() throws Exception {
        Player player = (Player) Phone.suiteClass("com").getMethod("PlayMidi", String.class).invoke(null, "tune.mid");
        assertEquals(Player.PREFETCHED, player.getState());
        assertEquals("audio/midi", player.getContentType());
    }

    @Test
    public void waitSleepsAtLeastTheTimeGiven() {
        long start = System.currentTimeMillis();
        com.Wait(250);
        assertTrue(System.currentTimeMillis() - start >= 250);
    }

    @Test
    public void loadFileGivesTheTextOfAResource() throws Exception {
        // The resource text comes back whole, its Chinese characters included.
        assertEquals("hello 世界", Phone.suiteClass("com").getMethod("LoadFile", String.class).invoke(null, "/hello.txt"));
    }
}
