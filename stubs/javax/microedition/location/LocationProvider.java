/*
 * Stand-in for the phone's GPS device behind the JSR-179 location API, which no package serves.
 * The position comes from a text file named by the system property location.file, holding
 * "latitude longitude" in degrees; the file may be edited while the MIDlet runs. Only the members
 * fromGPS calls are here.
 */
package javax.microedition.location;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LocationProvider {

    private final String file;
    private volatile LocationListener listener;

    private LocationProvider(String file) {
        this.file = file;
    }

    public static LocationProvider getInstance(Criteria criteria) throws LocationException {
        final String file = System.getProperty("location.file");
        if (file == null) {
            throw new LocationException("location.file is not set");
        }
        return new LocationProvider(file);
    }

    /** An invalid location when the file is missing or holds no two numbers. */
    private Location read() {
        try {
            String[] parts = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim().split("[\\s,]+");
            return new Location(new QualifiedCoordinates(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])));
        } catch (IOException | RuntimeException e) {
            return new Location(null);
        }
    }

    /** Waits up to timeout seconds for a position, as a GPS waits for its fix. */
    public Location getLocation(int timeout) throws LocationException, InterruptedException {
        long end = System.currentTimeMillis() + timeout * 1000L;
        Location location = read();
        while (!location.isValid() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            location = read();
        }
        if (!location.isValid()) {
            throw new LocationException("no position in " + file);
        }
        return location;
    }

    /**
     * Reports the position every interval seconds, every second for -1, never for 0. A new
     * listener, or null, ends the reports to the one before.
     */
    public void setLocationListener(final LocationListener listener, int interval, int timeout, int maxAge) {
        this.listener = listener;
        if (listener == null || interval == 0) {
            return;
        }
        final long period = (interval > 0 ? interval : 1) * 1000L;
        Thread reporter = new Thread() {
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(period);
                        if (LocationProvider.this.listener != listener) {
                            return;
                        }
                        listener.locationUpdated(LocationProvider.this, read());
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        reporter.setDaemon(true);
        reporter.start();
    }
}
