/*
 * Draws a Button from one of three nine-slice images chosen by the button's state, then centers
 * its text over it as a bordered string. In the pressed state the text shifts one pixel right and
 * down. The preferred size is the text size plus fixed padding.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.util.Painter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * ButtonSkin defined the appearance of Button component.
 */
public class ButtonSkin extends Skin {
    /**
     * Shared by all ButtonSkin instances; the three images are loaded once, guarded only by
     * res_normal being null.
     */
    private static Image res_normal = null, res_pressed, res_focused;

    /**
     * Constructs a ButtonSkin.
     */
    public ButtonSkin() {
        super(MODE_OPTIMIZED);

        if (res_normal == null) {
            try {
                res_normal = Image.createImage(RES_PATH + "Button_Normal.png");
                res_pressed = Image.createImage(RES_PATH + "Button_Pressed.png");
                res_focused = Image.createImage(RES_PATH + "Button_Focused.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        setBackColor(0xffffff);
        setForeColor(0x2a39);
    }

    protected void repaintComponent(Graphics g, Component c) {
        Button button = (Button) c;
        g.setFont(getFont());
        // A state other than the three constants draws nothing at all.
        switch (button.getState()) {
            case Button.STATE_NORMAL:
                Painter.paint3x3FillCenter(g, res_normal, 8, 56, 8, 16, button.getWidth(), button.getHeight(), 0xb7d8eb);
                // The y value centers the font vertically: a 30-pixel button with a 14-pixel font
                // puts the top of the text at 8.
                Painter.paintBorderedString(g, button.getText(), button.getWidth() / 2, (button.getHeight() - getFont().getHeight()) / 2, 0x2a39, 0xffffff, Graphics.TOP | Graphics.HCENTER);
                break;
            case Button.STATE_FOCUSED:
                Painter.paint3x3FillCenter(g, res_focused, 8, 56, 8, 16, button.getWidth(), button.getHeight(), 0x555da6);
                Painter.paintBorderedString(g, button.getText(), button.getWidth() / 2, (button.getHeight() - getFont().getHeight()) / 2, 0x2a39, 0xffffff, Graphics.TOP | Graphics.HCENTER);
                break;
            case Button.STATE_PRESSED:
                Painter.paint3x3FillCenter(g, res_pressed, 8, 56, 8, 16, button.getWidth(), button.getHeight(), 0x78808d);

                Painter.paintBorderedString(g, button.getText(), button.getWidth() / 2 + 1, (button.getHeight() - getFont().getHeight()) / 2 + 1, 0x2a39, 0xffffff, Graphics.TOP | Graphics.HCENTER);
                break;
        }

    }

    /**
     * Adds 16 pixels of horizontal and 8 of vertical padding to the text, so a 40-pixel caption in
     * a 14-pixel font asks for 56 by 22.
     */
    protected int getPreferredWidth() {
        return getFont().stringWidth(getComponent().getText()) + 16;
    }

    protected int getPreferredHeight() {
        return getFont().getHeight() + 8;
    }
}
