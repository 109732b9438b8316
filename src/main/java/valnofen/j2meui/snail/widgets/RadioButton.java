/*
 * A check box that acts as a radio button within its group. The group is every RadioButton that
 * shares the same owner container. A value-change handler keeps exactly one selected: selecting
 * one clears the others, and clearing the last selected one puts its selection back.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.util.Iterator;

public class RadioButton extends CheckBox {
    public RadioButton(Container owner, String text) {
        super(owner, text);
        appendComponentEventHandler(COMPONENT_EVENT_HANDLER);
    }
    
    public RadioButton(Container owner) {
        this(owner, "");
    }
    
    private static final ComponentEventHandler COMPONENT_EVENT_HANDLER = new ComponentEventHandler() {
        public void initialized(Component sender) { }
        public void removed(Component sender) { }
        public void stateChanged(Component sender) { }
        public void resized(Component sender) { }
        public void moved(Component sender) { }

        // The other buttons' selected fields are written directly, with no setter call, so those
        // writes send no further valueChanged events and the handler does not call itself again.
        // For example, if B is selected and A is then selected, B is cleared.
        public void valueChanged(Component sender) {
            if(((RadioButton)sender).isSelected()) { // 将该组内的其他RadioButton的选中状态清除
                Iterator it = sender.getOwner().iterator();
                while(it.hasNext()) {
                    Object c = it.next();
                    if(c instanceof RadioButton && c != sender) {
                        ((RadioButton)c).selected = false;
                    }
                }
            } else { // 确保该组内至少有一个RadioButton是选中状态
                // If A was the only selected button and is unchecked, the search finds no selected
                // button, so A is set back to selected.
                boolean sel = false;
                Iterator it = sender.getOwner().iterator();
                while(it.hasNext()) {
                    Object c = it.next();
                    if(c instanceof RadioButton && ((RadioButton)c).selected) {
                        sel = true;
                        break;
                    }
                }
                if(!sel) {
                    ((RadioButton)sender).selected = true;
                }
            }
        }

        public void gotFocus(Component sender) { }
        public void lostFocus(Component sender) { }
    };
}
