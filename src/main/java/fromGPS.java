/*
 * Shows the device's current latitude and longitude on a canvas. Startup opens a location provider
 * on a background thread, registers this object as its listener and waits up to 60 seconds for a
 * first fix. Later fixes arrive through locationUpdated, which also hands its work to a new
 * thread. Both paths write the shared lat and lon fields and push them to the canvas with setInfo,
 * then repaint.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.location.Coordinates;
import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationListener;
import javax.microedition.location.LocationProvider;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class fromGPS extends MIDlet implements CommandListener,
		LocationListener {
	private Command exitCmd = new Command("Exit", Command.EXIT, 1);
	MyCanvas myCanvas = new MyCanvas(this);

	/* Current latitude, longitude */
	protected double lat;
	protected double lon;

	public fromGPS() {
		myCanvas.addCommand(exitCmd);
		myCanvas.setCommandListener(this);
		Display.getDisplay(this).setCurrent(myCanvas);

	}

	protected void startApp() throws MIDletStateChangeException {
		// the first fix may take up to a minute, so it is waited for apart from startApp
		new Thread() {
			public void run() {
		Criteria criteria = new Criteria();
		// Asks for 500 m horizontal and 25 m vertical accuracy; getInstance returns null when no
		// provider can meet these, and the thread then ends.
		criteria.setHorizontalAccuracy(500);
		criteria.setVerticalAccuracy(25);

		try {

			LocationProvider provider = LocationProvider.getInstance(criteria);
			if (provider != null) {
				// Registered before the blocking getLocation call; an interval of -1 asks for the
				// provider's default update interval.
				provider.setLocationListener(fromGPS.this, -1, 0, 0);
			}
			if (provider == null) {
				return;
			}

			// Blocks for up to 60 seconds; a timeout surfaces as LocationException and only prints
			// its stack trace.
			Location location = provider.getLocation(60);
			Coordinates coordinates = location.getQualifiedCoordinates();
			if (coordinates != null) {
				lat = coordinates.getLatitude();
				lon = coordinates.getLongitude();
				myCanvas.setInfo(lat, lon);
				myCanvas.repaint();
			}

		} catch (LocationException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			}
		}.start();
	}

	protected void pauseApp() {

	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {

	}

	public void commandAction(Command c, Displayable d) {
		// process exit request
		if (c == exitCmd) {
			try {
				destroyApp(false);
			} catch (MIDletStateChangeException exception) {
				System.out.println("MIDletStateChangeException");
			}
			notifyDestroyed();
		}
	}

	/**
	 * Truncates instead of rounding by cutting the text after the separator: (3.14159, 2) keeps
	 * "3.14" and returns "3.14", decimals 0 returns "3", and fewer digits than asked leaves the
	 * value unchanged.
	 */
	public String formatDouble(double value, int decimals) {

		String doubleStr = value + "";

		int index = doubleStr.indexOf(".") != -1 ? doubleStr.indexOf(".")
				: doubleStr.indexOf(",");

		if (index == -1) {

			return doubleStr;

		}

		if (decimals == 0) {
			return doubleStr.substring(0, index);
		}

		int len = index + decimals + 1;
		if (len >= doubleStr.length()) {
			len = doubleStr.length();
		}

		double d = Double.parseDouble(doubleStr.substring(0, len));
		return String.valueOf(d);

	}

	public void locationUpdated(LocationProvider provider,
			final Location location) {
		// Runs off the provider's callback thread so the callback returns at once; invalid fixes
		// and fixes without coordinates are ignored.
		new Thread() {
			public void run() {
				if (location != null && location.isValid()) {
					Coordinates coordinates = location.getQualifiedCoordinates();

					if (coordinates != null) {
						lat = coordinates.getLatitude();
						lon = coordinates.getLongitude();
						myCanvas.setInfo(lat, lon);
						myCanvas.repaint();
					}
				}
			}
		}.start();
	}

	public void providerStateChanged(LocationProvider provider, int newState) {

	}
}
