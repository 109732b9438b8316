package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Skin;

/**
 * CheckBox is a widget that defined 
 * an box which can be checked or unchecked.
 */
public class CheckBox extends Button {
    
    /**
     * Starts unselected.
     */
    boolean selected;

    /**
     * Constructs a CheckBox according to owner and text.
     * @param owner
     * @param text
     */
    public CheckBox(Container owner, String text) {
        super(owner, text);
        
        setSkin(Skin.defaultSkinLoader.getDefaultCheckBoxSkin());
        // Runs after Button's own handlers; toggling on buttonUp means a pointer released outside
        // the box never toggles.
        appendButtonEventHandler(BUTTON_EVENT_HANDLER);
    }
    
    public CheckBox(Container owner) {
        this(owner, "");
    }
    
    private static final ButtonEventHandler BUTTON_EVENT_HANDLER = new ButtonEventHandler() {
        public void buttonDown(Button sender) {
            
        }

        // Toggles on release, not press, so a press alone never changes the value.
        public void buttonUp(Button sender) {
            CheckBox cb = (CheckBox)sender;
            if (cb.isSelected()) {
                cb.setSelected(false);
            } else {
                cb.setSelected(true);
            }
        }
    };

    /**
     * Return whether the check box is selected.
     * @return
     */
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Set whether to select the check box.
     * @param selected
     */
    public final void setSelected(boolean selected) {
        // Value-changed events fire only on a real change.
        if (this.selected != selected) {
            this.selected = selected;
            notifyValueChanged();
        }
    }
    
}
