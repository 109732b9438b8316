/*
 * Stand-in for the phone's JSR-179 location API (the GPS device); see LocationProvider.
 */
package javax.microedition.location;

public class Location {

    /** Null when no position could be read. */
    private final QualifiedCoordinates coordinates;

    Location(QualifiedCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isValid() {
        return coordinates != null;
    }

    public QualifiedCoordinates getQualifiedCoordinates() {
        return coordinates;
    }
}
