/*
 * Stand-in for the phone's JSR-179 location API (the GPS device); see LocationProvider. Kept as
 * the type Location.getQualifiedCoordinates returns on a phone, so the suite links there too.
 */
package javax.microedition.location;

public class QualifiedCoordinates extends Coordinates {

    public QualifiedCoordinates(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
