/*
 * Paints a menu item: plain text in the normal state, or a full-size highlight bar with recolored
 * text when the item is focused or pressed. A small right-pointing triangle near the right edge
 * marks items that have a submenu.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;

public class MenuItemSkin extends Skin {

    public MenuItemSkin() {
        super(MODE_OPTIMIZED);
    }
    
    /**
     * The triangle is 2 px wide and 4 px tall, with its tip 2 px from the right edge. The second
     * translate undoes the first exactly: for a height of 17, h/2 is 8 and (-17)/2 is -8.
     */
    void paintTriangle(Graphics g, Component c) {
        g.translate(c.getWidth() - 4, c.getHeight() / 2);
        g.fillTriangle(0, -2, 0, 2, 2, 0);
        g.translate(-c.getWidth() + 4, -c.getHeight() / 2);
    }

    public void repaintComponent(Graphics g, Component c) {
        // Any other state sets no color, so the text is drawn in whatever color the Graphics
        // already holds.
        switch(c.getState()) {
            case Button.STATE_NORMAL: g.setColor(0x002A39); break;
            case Button.STATE_FOCUSED: case Button.STATE_PRESSED:
                g.setColor(0x002A39); g.fillRect(0, 0, c.getWidth(), c.getHeight()); g.setColor(0xFFFFFF); break;
        }
        g.drawString(c.getText(), 7, 1, 0);
        if(((MenuItem)c).getSubMenu() != null)
            paintTriangle(g, c);
    }

    public int getPreferredWidth() {
        return getFont().stringWidth(getComponent().getText()) + 2 + 5 + 3 + 3 + 1; // 图标大小2，指示三角形5个像素，两边边框3个像素，Focus时用矩形高亮显示，占1像素
    }

    /**
     * The extra 2 px leaves one pixel above the text, which is drawn at y = 1, and one below it.
     */
    public int getPreferredHeight() {
        return getFont().getHeight() + 2;
    }
    
}
