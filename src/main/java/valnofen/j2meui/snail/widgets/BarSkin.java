/*
 * Paints a bar by tiling one 32-pixel column of a shared strip image across the component. The
 * column is chosen from the component's height, and the component's text is then drawn near the
 * top center in the fore color.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * BarSkin is an default skin of the Bar.
 * @see Bar
 */
public class BarSkin extends Skin {
    /**
     * Shared by all instances and loaded by the first constructor; if loading fails it stays null,
     * and the next constructor tries again.
     */
    private static Image img;
    
    static final int[] HEIGHTS = {20, 24, 28, 32};

    /**
     * Maps a height onto the smallest bucket in HEIGHTS that holds it, capped at the last one: 22
     * gives index 1 and 40 gives index 3.
     */
    private int getHeightIndex(int h) {
        if (h <= HEIGHTS[0]) {
            return 0;
        } else if (h <= HEIGHTS[1]) {
            return 1;
        } else if (h <= HEIGHTS[2]) {
            return 2;
        } else {
            return 3;
        }
    }
    
    /**
     * Constructs a BarSkin.
     */
    public BarSkin() {
        super(MODE_OPTIMIZED);
        
        if (img == null) {
            try { img = Image.createImage(RES_PATH + "Bar.png"); }
            catch (IOException ex) { ex.printStackTrace(); }
        }
        
        setForeColor(0xffffff);
    }
    
    public void repaintComponent(Graphics g, Component c) {

        int src_left = 32 * getHeightIndex(c.getHeight());
        
        for (int x = 0;x < c.getWidth();x += 32) {
            g.drawRegion(img, src_left, 0, 32, 32, Sprite.TRANS_NONE, x, 0, 0);
        }
        
        g.setFont(getFont());
        g.setColor(getForeColor());
        
        g.drawString(c.getText(), 2 + c.getWidth() / 2, 1, Graphics.TOP | Graphics.HCENTER);
    }
    
    public int getPreferredWidth() {
        return getFont().stringWidth(getComponent().getText()) + 4;
    }

    /**
     * Font height plus 2, rounded up to a bucket: a 21-pixel font gives 23, so the bar asks for
     * 24.
     */
    public int getPreferredHeight() {
        return HEIGHTS[getHeightIndex(getFont().getHeight() + 2)];
    }

}
