/*
 * Implements a focusable push button whose state moves between normal, focused and pressed. Three
 * shared, stateless handlers registered in the constructor turn focus changes, the fire key and
 * pointer events into those states. They do so by calling notifyButtonDown and notifyButtonUp,
 * which set the state first and then call each appended ButtonEventHandler. A pointer press must
 * land inside the button, and a pointer release counts only while the button is still pressed.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.KeyEventHandler;
import valnofen.j2meui.snail.PointerEventHandler;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.LinkedList;

/**
 * The Button class defined a widget that generates an event when the button button is pressed.
 *
 */
public class Button extends Component {

    /**
     * Defines the component state.
     */
    public static final int STATE_NORMAL = 1, STATE_FOCUSED = 2, STATE_PRESSED = 3;

    /**
     * Per-button listeners, which the two notify methods call in list order.
     */
    private final LinkedList buttonEventHandlers;

    /**
     * Only focus changes matter here: gaining focus shows the focused state, and losing it returns
     * the button to normal.
     */
    private static final ComponentEventHandler COMPONENT_EVENT_HANDLER = new ComponentEventHandler() {

        public void resized(Component sender) {
        }

        public void resizedPreferred(Component sender) {
        }

        public void moved(Component sender) {
        }

        public void initialized(Component sender) {
        }

        public void removed(Component sender) {
        }

        public void stateChanged(Component sender) {
        }

        public void valueChanged(Component sender) {
        }

        public void gotFocus(Component sender) {
            sender.setState(Button.STATE_FOCUSED);
        }

        public void lostFocus(Component sender) {
            sender.setState(Button.STATE_NORMAL);
        }
    };
    private static final KeyEventHandler KEY_EVENT_HANDLER = new KeyEventHandler() {

        public void keyPressed(Component sender, int keyCode) {
            if (keyCode == sender.getKeyCode().KEY_FIRE) {
                ((Button) sender).notifyButtonDown();
            }
        }

        public void keyReleased(Component sender, int keyCode) {
            // The state is not checked on a key release, so a fire release calls notifyButtonUp
            // whatever came before it.
            if (keyCode == sender.getKeyCode().KEY_FIRE) {
                ((Button) sender).notifyButtonUp();
            }
        }

        public void keyRepeated(Component sender, int keyCode) {
        }
    };
    private static final PointerEventHandler POINTER_EVENT_HANDLER = new PointerEventHandler() {

        public void pointerPressed(Component sender, int x, int y) {
            if (sender.isInside(x, y)) {
                ((Button) sender).notifyButtonDown();
            }
        }

        public void pointerReleased(Component sender, int x, int y) {
            // Pointer releases are ignored unless a press was recorded. Releasing outside the
            // bounds cancels the click by going back to the focused state without calling buttonUp
            // on any handler.
            if (((Button) sender).getState() == Button.STATE_PRESSED) {
                if (sender.isInside(x, y)) {
                    ((Button) sender).notifyButtonUp();
                } else {
                    sender.setState(Button.STATE_FOCUSED);
                }
            }
        }

        public void pointerDragged(Component sender, int x, int y) {
        }
    };

    /**
     * Constructs a Button.
     * @param owner
     * @param caption
     */
    public Button(Container owner, String caption) {
        super(owner);

        setSkin(Skin.defaultSkinLoader.getDefaultButtonSkin());
        setFocusable(true);
        setText(caption);

        buttonEventHandlers = new LinkedList();

        appendKeyEventHandler(KEY_EVENT_HANDLER);
        appendComponentEventHandler(COMPONENT_EVENT_HANDLER);
        appendPointerEventHandler(POINTER_EVENT_HANDLER);

        // Starts in the normal state, so the skin has a defined state to draw before any focus
        // event arrives.
        setState(Button.STATE_NORMAL);
    }

    public Button(Container owner) {
        this(owner, "");
    }

    /**
     * Append ButtonEventHandler.
     * @param handler
     */
    public final void appendButtonEventHandler(ButtonEventHandler handler) {
        buttonEventHandlers.append(handler);
    }

    /**
     * Remove ButtonEventHandler.
     * @param handler
     * @return
     */
    public final boolean removeButtonEventHandler(ButtonEventHandler handler) {
        return buttonEventHandlers.remove(handler);
    }

    /**
     * Notify that the button is pressed.
     */
    public final void notifyButtonDown() {
        // The state is set before the handlers run, so a handler that reads getState sees
        // STATE_PRESSED.
        setState(Button.STATE_PRESSED);

        Iterator it = buttonEventHandlers.iterator();
        while (it.hasNext()) {
            ButtonEventHandler handler = (ButtonEventHandler) it.next();
            handler.buttonDown(this);
        }
    }

    /**
     * Notify that the button is released.
     */
    public final void notifyButtonUp() {
        // Goes back to focused rather than normal, since the button that was just used still holds
        // focus. CheckBox toggles its selection from this notification.
        setState(Button.STATE_FOCUSED);

        Iterator it = buttonEventHandlers.iterator();
        while (it.hasNext()) {
            ButtonEventHandler handler = (ButtonEventHandler) it.next();
            handler.buttonUp(this);
        }
    }
}
