/*
 * Paints a text box as a stretched 3x3 frame image with a filled center, picking the image and
 * fill color from the component's state. It then draws the text inside a clip, vertically
 * centered, at x = 4. Both images are static and loaded once.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.util.Painter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TextBoxSkin extends Skin {
    private static Image normal = null;
    private static Image focused;
    
    public TextBoxSkin() {
        super(MODE_OPTIMIZED);
        // Only normal is checked, so if the first load throws, both images are tried again by the
        // next skin constructed.
        if(normal == null) {
            try {
                normal = Image.createImage(RES_PATH + "TextBox_Normal.png");
                focused = Image.createImage(RES_PATH + "TextBox_Focused.png");
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    private void repaintTextBoxNormal(Graphics g, TextBox textBox) {
        Painter.paint3x3FillCenter(g, normal, 5, 59, 5, 59, textBox.getWidth(), textBox.getHeight(), 0xFFFFFF);
        Painter.pushClip(g, 4, 4, textBox.getWidth() - 4, textBox.getHeight() - 4);
        g.setFont(getFont());
        g.setColor(0x002A39);
        // The text is centered vertically: with a box 24 high and a 16 px font, y = (24 - 16) / 2
        // = 4.
        g.drawString(textBox.getText(), 4, (textBox.getHeight() - getFont().getHeight()) / 2, 0);
        Painter.popClip(g);
    }

    private void repaintTextBoxFocused(Graphics g, TextBox textBox) {
        Painter.paint3x3FillCenter(g, focused, 5, 59, 5, 59, textBox.getWidth(), textBox.getHeight(), 0xF5E5B3);
        Painter.pushClip(g, 4, 4, textBox.getWidth() - 4, textBox.getHeight() - 4);
        g.setFont(getFont());
        g.setColor(0x002A39);
        g.drawString(textBox.getText(), 4, (textBox.getHeight() - getFont().getHeight()) / 2, 0);
        Painter.popClip(g);
    }
    
    public int getPreferredWidth() {
        return getFont().stringWidth(getComponent().getText()) + 8;
    }

    /**
     * The 8 px of extra height leaves 4 px above and below the text. A 14 px font gives a height
     * of 22 and, when centered, y = 4.
     */
    public int getPreferredHeight() {
        return getFont().getHeight() + 8;
    }

    /**
     * Only STATE_NORMAL gets the normal look; every other state is painted as focused.
     */
    protected void repaintComponent(Graphics g, Component c) {
        if(((TextBox)c).getState() == TextBox.STATE_NORMAL) {
            repaintTextBoxNormal(g, (TextBox)c);
        } else {
            repaintTextBoxFocused(g, (TextBox)c);
        }
    }

}
