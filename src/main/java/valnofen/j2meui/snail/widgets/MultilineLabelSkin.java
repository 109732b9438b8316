/*
 * Paints a multi-line label by drawing each cached line below the previous one, with a 1 px gap
 * between lines. The preferred width is fixed, and the preferred height follows from the number of
 * wrapped lines.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.util.Iterator;

import javax.microedition.lcdui.Graphics;

public class MultilineLabelSkin extends Skin {
    public MultilineLabelSkin() {
        super(MODE_OPTIMIZED);
        setBackColor(0xFFFFFFFF);
        setForeColor(0x002A39);
    }
    
    public void repaintComponent(Graphics g, Component c) {
        if(getBackColor() != 0xFFFFFFFF) {
            g.setColor(getBackColor());
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
        }
        g.setFont(getFont());
        g.setColor(getForeColor());
        int h = 0;
        Iterator it = ((MultilineLabel)c).getLines().iterator();
        while(it.hasNext()) {
            String str = (String)it.next();
            g.drawString(str, 0, h, 0);
            // Each line moves down by the font height plus 1, and preferred height uses the same
            // step.
            h += 1 + getFont().getHeight();
        }
    }

    /**
     * This fixed width is also the wrap width that MultilineLabel.getLines falls back on when the
     * label has no width.
     */
    public int getPreferredWidth() {
        return 64;
    }

    /**
     * With a 12 px font and 3 wrapped lines, the preferred height is 13 × 3 = 39.
     */
    public int getPreferredHeight() {
        return (1 + this.getFont().getHeight()) * ((MultilineLabel)getComponent()).getLines().size();
    }
}
