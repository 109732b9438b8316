/*
 * Paints a menu as a stretched 3x3 background image and works out the menu's preferred size from
 * its items. It assumes the component is a Menu with a GridLayout whose children are all
 * MenuItems. The background image is static and loaded once, by the first skin that finds it
 * missing.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.layouts.GridLayout;
import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.Painter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuSkin extends Skin {
    private static Image bg;
    
    public MenuSkin() {
        super(MODE_OPTIMIZED);
        // If loading fails, the stack trace is printed and bg stays null, so the next MenuSkin
        // constructed tries again.
        if(bg == null) {
            try {
                bg = Image.createImage(RES_PATH + "Menu.png");
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public void repaintComponent(Graphics g, Component c) {
        Painter.paint3x3(g, bg, 4, 60, 4, 60, c.getWidth(), c.getHeight());
    }

    /**
     * The width is the widest item plus the border on both sides. With items of 50 and 70 and the
     * menu's border of 4, the result is 70 + 8 = 78.
     */
    public int getPreferredWidth() {
        int maxWidth = 0;
        Iterator it = ((Menu)getComponent()).iterator();
        while(it.hasNext()) {
            MenuItem item = (MenuItem)it.next();
            maxWidth = Math.max(item.getPreferredWidth(), maxWidth);
        }
        return maxWidth + ((GridLayout)((Menu)getComponent()).getLayout()).getBorderWidth() * 2;
    }

    /**
     * A gap is added after every item, including the last. For three items of height 16 with
     * border 4 and gap 1, the result is 8 + 3 × 17 = 59.
     */
    public int getPreferredHeight() {
        GridLayout layout = (GridLayout)((Menu)getComponent()).getLayout();
        int height = layout.getBorderWidth() * 2;
        Iterator it = ((Menu)getComponent()).iterator();
        while(it.hasNext()) {
            MenuItem item = (MenuItem)it.next();
            height += item.getPreferredHeight() + layout.getvGap();
        }
        return height;
    }
}
