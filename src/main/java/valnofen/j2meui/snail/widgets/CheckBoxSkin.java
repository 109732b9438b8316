/*
 * Draws a check box or a radio button from a sprite sheet of 19-pixel cells. The column is picked
 * by the component's type and the row by its focus and selection, and the text is then drawn to
 * the right of the glyph.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * CheckBoxSkin is the base Skin of CheckBox,
 * it also paints RadioButton.
 * @see CheckBox
 */
public class CheckBoxSkin extends Skin {
    
    private static Image res = null;
    
    /** Creates a new instance of CheckBoxSkin */
    public CheckBoxSkin() {
        super(MODE_OPTIMIZED);
        
        if (res == null) {
            try { res = Image.createImage(RES_PATH + "CheckBox_and_RadioButton.png"); }
            catch (IOException ex) { ex.printStackTrace(); }
        }
        
        setForeColor(0x2a39);
    }
    
    public void repaintComponent(Graphics g, Component c) {
        CheckBox cb = (CheckBox)c;
        
        int res_left = 0;
        
        // judge check or radio button
        if (cb instanceof RadioButton) {
            res_left = 19;
        }
        
        int res_top = 0;
        
        if (c.isFocused()) {
            // The rows are 0 for focused and selected, 19 for focused and unselected, 38 for
            // unfocused and selected, and 57 for unfocused and unselected.
            res_top = cb.isSelected()?(0):(19);
        } else {
            res_top = cb.isSelected()?(38):(57);
        }
        g.drawRegion(res, res_left, res_top, 19, 19, Sprite.TRANS_NONE, 1, c.getHeight()/2, Graphics.LEFT|Graphics.VCENTER);

        g.setColor(getForeColor());
        g.setFont(getFont());
        g.drawString(c.getText(), 21, (c.getHeight() - getFont().getHeight())/2, 0);
    }

    /**
     * The glyph is drawn at x 1 and is 19 wide, so 1 + 9 is its horizontal center in screen
     * coordinates.
     */
    public int getHotSpotX() {
        return getComponent().getAbsLeft() + 1 + 9;
    }

    protected int getPreferredWidth() {
        return 20 + getFont().stringWidth(getComponent().getText()) + 2;
    }

    /**
     * Tall enough for whichever is larger, the 19-pixel glyph or the font, plus 2.
     */
    protected int getPreferredHeight() {
        return Math.max(19, getFont().getHeight()) + 2;
    }

    
}
