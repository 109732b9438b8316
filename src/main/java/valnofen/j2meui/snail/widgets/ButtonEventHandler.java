package valnofen.j2meui.snail.widgets;

/**
 * ButtonEventHandler defines button event callback methods. Implement these
 * methods to get notification when an button is down or pressed.
 *
 */
public interface ButtonEventHandler {
    /**
     * Called when the button is pressed.
     * @param sender
     */
    void buttonDown(Button sender);
    /**
     * Called when the button is released.
     * @param sender
     */ 
    void buttonUp(Button sender);
}
