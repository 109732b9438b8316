/*
 * Pops up a one-column list of items in a modal frame, placed next to an anchor rectangle or at a
 * given point and pushed back onto the screen when it would overflow. Each show variant first
 * calls show(Frame), which sizes the menu and focuses its first item, and only then positions it,
 * because placement needs the final width and height. A pointer press outside the menu hides it.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Bounds;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.ModalFrame;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.PointerEventHandler;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.layouts.GridLayout;

public class Menu extends ModalFrame {
    public Menu() {
        super();
        setSkin(Skin.defaultSkinLoader.getDefaultMenuSkin());
        appendPointerEventHandler(POINTER_EVENT_HANDLER);
        // The grid has 0 rows in the constructor; refreshLayout sets the row count to the number
        // of children on every layout, so the single column grows as items are added.
        setLayout(new GridLayout(0, 1) {
            {
                setBorderWidth(4);
                sethGap(0);
                setvGap(1);
            }
            protected void refreshLayout(Panel panel) {
                setRows(panel.size());
                super.refreshLayout(panel);
            }
        });
    }
    
    // direction: 0 上方, 1 下方, 2 左侧, 其他 右侧
    public final void show(Frame owner, Bounds location, int direction) {
        // show(owner) must run first so getWidth and getHeight are already set. With direction 0,
        // an anchor top of 100 and a menu height of 40, the menu's top is 60, so it sits directly
        // above the anchor.
        show(owner);
        switch(direction) {
            case 0: locateMenu(location.getAbsLeft(), location.getAbsTop() - getHeight()); break;
            case 1: locateMenu(location.getAbsLeft(), location.getAbsTop() + location.getHeight()); break;
            case 2: locateMenu(location.getAbsLeft() - getWidth(), location.getAbsTop()); break;
            default: locateMenu(location.getAbsLeft() + location.getWidth(), location.getAbsTop()); break;
        }
    }
    
    // 将菜单限制在屏幕范围内
    private void locateMenu(int left, int top) {
        // Negative coordinates are raised to 0 first, and then any overflow past the right or
        // bottom edge is subtracted. On a 240-wide screen, left 200 and width 80 give h = -40, so
        // the menu lands at 160. A menu wider than the screen still ends at a negative left.
        left = (left < 0) ? 0 : left;
        top = (top < 0) ? 0 : top;
        int h = getScreenWidth() - (left + getWidth());
        int v = getScreenHeight() - (top + getHeight());
        h = (h > 0) ? 0 : h;
        v = (v > 0) ? 0 : v;
        setLocation(left + h, top + v);
    }
    
    public final void show(Frame owner, int left, int top) {
        show(owner);
        locateMenu(left, top);
    }
    
    // 显示前按首选大小调整尺寸，并让第一个菜单项获得焦点
    public void show(Frame owner) {
        setSize();
        super.show(owner);
        get(0).setFocus();
    }
    
    /**
     * This handler is shared by every menu, and the sender is the menu itself. A press that
     * isInside reports as outside the menu closes it, and the menu ignores releases and drags.
     */
    private static final PointerEventHandler POINTER_EVENT_HANDLER = new PointerEventHandler() {
        public void pointerPressed(Component sender, int x, int y) {
            if(!sender.isInside(x, y)) {
                ((Menu)sender).hide();
            }
        }

        public void pointerReleased(Component sender, int x, int y) { }
        public void pointerDragged(Component sender, int x, int y) { }
    };
}
