/*
 * Static helpers shared by the MIDlets: a blocking delay, resource loaders that return prefetched
 * but unstarted media players or a UTF-8 string, a literal-substring splitter and console logging.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class com {

	/* sleeps in 100 ms steps until the given time has passed */
	public static void Wait(long waittime) {

		// The wait can overshoot by up to one 100 ms step. A zero or negative time returns at
		// once, and an interrupted sleep only leads to an early recheck of the clock.
		long btime = System.currentTimeMillis();
		long etime = System.currentTimeMillis();

		while (etime - btime < waittime) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {

			}
			etime = System.currentTimeMillis();
		}

	}

	/**
	 * Yields null when reading the resource or creating the player fails; the caller must call
	 * start() to hear anything, and the name is looked up from the resource root.
	 */
	static public Player PlayMP3(String FileName) {

		InputStream is = new Object().getClass().getResourceAsStream("/" + FileName);
		try {
			Player player = Manager.createPlayer(is, "audio/mpeg");
			player.realize();
			player.prefetch();

			return player;

		} catch (IOException ioe) {
		} catch (MediaException me) {
		}

		return null;
	}

	public static Player PlayMidi(String FileName) {
		InputStream is = new Object().getClass().getResourceAsStream("/" + FileName);

		try {
			Player player = Manager.createPlayer(is, "audio/midi");
			player.realize();
			player.prefetch();

			return player;

		} catch (IOException ioe) {
		} catch (MediaException me) {
		}

		return null;

	}

	public static String LoadFile(String filename) throws IOException {

		// Only the first 9216 bytes are read and decoded; the rest of a longer resource is
		// dropped.
		byte[] word_utf = new byte[9216];

		InputStream in = new Object().getClass().getResourceAsStream(filename);
		int length = 0, count;
		while (length < word_utf.length
				&& (count = in.read(word_utf, length, word_utf.length - length)) > 0) {
			length += count;
		}
		in.close();

		return new String(word_utf, 0, length, "UTF-8");
	}

	public static String[] readString(String originalString,
			String specificString) {
		int index = 0, antecedeIndex = 0;
		Vector vector = new Vector();
		// Splits on each literal occurrence: ("a,b,,c", ",") gives a, b, an empty string and c,
		// and a string with no match comes back whole as the only element.
		while (originalString.indexOf(specificString, index) != -1) {
			antecedeIndex = index;
			index = originalString.indexOf(specificString, index) + specificString.length();
			vector.addElement(originalString.substring(antecedeIndex, index
					- specificString.length()));
		}
		vector.addElement(originalString.substring(index, originalString
				.length()));
		String[] finalString = new String[vector.size()];
		vector.copyInto(finalString);
		System.out.println("\u6570\u7ec4\u957f\u5ea6\uff1a");
		System.out.println(finalString.length);
		return finalString;
	}

	public static void Addlog(Object var) {
		System.out.println(var);
	}
}
