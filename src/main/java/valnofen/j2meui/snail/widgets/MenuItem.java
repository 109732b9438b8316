/*
 * A menu button that can carry a submenu. When the button is released and a submenu is set, the
 * submenu opens to the right of the item in the item's own frame. Changing the submenu fires a
 * value-changed notification so that observers such as the skin's arrow see it.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Skin;

public class MenuItem extends Button {
    private Menu subMenu;
    
    public MenuItem(Menu owner) {
        this(owner, "");
    }
    
    public MenuItem(Menu owner, String text) {
        this(owner, text, null);
    }
    
    public MenuItem(Menu owner, String text, Menu subMenu) {
        super(owner, text);
        setSubMenu(subMenu);
        setSkin(Skin.defaultSkinLoader.getDefaultMenuItemSkin());
        appendButtonEventHandler(BUTTON_EVENT_HANDLER);
    }
    
    public final Menu getSubMenu() { return subMenu; }
    
    /**
     * The notification fires only when the reference actually changes, so setting the same menu
     * twice does nothing.
     */
    public final void setSubMenu(Menu subMenu) {
        if(this.subMenu != subMenu) {
            this.subMenu = subMenu;
            notifyValueChanged();
        }
    }
    
    private static final ButtonEventHandler BUTTON_EVENT_HANDLER = new ButtonEventHandler() {
        public void buttonDown(Button sender) { }

        public void buttonUp(Button sender) {
            // Direction 3 falls to the default branch of Menu.show, which places the submenu's
            // left edge at the item's right edge, aligned with the item's top.
            if(((MenuItem)sender).subMenu != null) {
                ((MenuItem)sender).subMenu.show(sender.getFrame(), sender, 3);
            }
        }
    };
}
