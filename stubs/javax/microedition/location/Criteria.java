/*
 * Stand-in for the phone's JSR-179 location API (the GPS device), which no package serves; see
 * LocationProvider. Only what fromGPS calls is here.
 */
package javax.microedition.location;

public class Criteria {

    /** The one stand-in provider serves any accuracy, so the wish is not kept. */
    public void setHorizontalAccuracy(int accuracy) {
    }

    public void setVerticalAccuracy(int accuracy) {
    }
}
