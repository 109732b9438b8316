/*
 * Draws a horizontal scroll bar as a thin, rounded track with a thumb on top; the thumb takes a
 * different color while the bar is focused.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;

/**
 * HScrollBarSkin defined the appearance of HScrollBar component.
 */
public class HScrollBarSkin extends Skin {

    public HScrollBarSkin() {
        super(MODE_OPTIMIZED);
        
        setBackColor(0x2a39);
        setForeColor(0xffffff);
    }

    void paintBar(Graphics g, int x, int y, int width) {
        g.translate(x, y);
        g.drawLine(-2, -1, -2, 0);
        g.drawLine(-1, -2, -1, 1);
        g.drawLine(width + 1, -1, width + 1, 0);
        g.drawLine(width, -2, width, 1);
        g.fillRect(0, -2, width, 4);
        g.translate(-x, -y);
    }

    public void repaintComponent(Graphics g, Component c) {
        ScrollBar sb = (ScrollBar) c;
        
        g.setColor(getBackColor());
        paintBar(g, 2, 2, c.getWidth() - 4);
        
        if (c.isFocused()) {
            g.setColor(0xffba00);
        } else {
            g.setColor(getForeColor());
        }
        
        // The thumb reads the range as HScrollPanel sets it, where min is the visible width and
        // max the content width. With a 60-pixel track, max 128, min 64 and value 96, the thumb
        // starts 15 pixels in and is 30 wide.
        paintBar(g, 2 + (c.getWidth() - 4) * (sb.getValue() - sb.getMinValue()) / sb.getMaxValue(), 2, (c.getWidth() - 4) * sb.getMinValue() / sb.getMaxValue());
    }

    public int getPreferredWidth() {
        return 64;
    }

    public int getPreferredHeight() {
        return 4;
    }
}
