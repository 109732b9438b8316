/*
 * Stand-in for the phone's JSR-179 location API (the GPS device); see LocationProvider.
 */
package javax.microedition.location;

public class Coordinates {

    private final double latitude;
    private final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
