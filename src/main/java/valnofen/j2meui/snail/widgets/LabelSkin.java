/*
 * Paints a single-line label: the background fill only when a back color has been set, then the
 * text from the top-left corner in the skin's font and fore color. The preferred size is exactly
 * the text's width and one font height.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;

public class LabelSkin extends Skin {
    public LabelSkin() {
        super(MODE_OPTIMIZED);
        setBackColor(0xFFFFFFFF);
        setForeColor(0x002A39);
    }
    
    /**
     * The back color set in the constructor means "no background", so the fill is skipped until
     * setBackColor changes it. An anchor of 0 draws the text with its top-left corner at the given
     * point.
     */
    public void repaintComponent(Graphics g, Component c) {
        if(getBackColor() != 0xFFFFFFFF) {
            g.setColor(getBackColor());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        g.setFont(getFont());
        g.setColor(getForeColor());
        g.drawString(c.getText(), 0, 0, 0);
    }

    public int getPreferredWidth() {
        return getFont().stringWidth(getComponent().getText());
    }

    public int getPreferredHeight() {
        return getFont().getHeight();
    }
}
