/*
 * Paints the registration screen's background as a solid pale sand fill with the /reg.png picture
 * drawn at the top-left corner. It asks for the full screen as its preferred size.
 */
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.widgets.TextBox;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MyRegSkin extends Skin {
	long btime;
    private MyShowForm AForm;
    private TextBox textbox1;
    private Image img;
    private int ScreenW;private int ScreenH;
    /**
     * The picture is loaded once here. If loading fails, the error is printed and img stays null.
     * The screen size is read at construction.
     */
    public MyRegSkin(MyShowForm Form,TextBox textbox){
       AForm = Form;
       textbox1 = textbox;
       btime=System.currentTimeMillis();
       ScreenW = UIFramework.getInstance().getScreenWidth();
       ScreenH = UIFramework.getInstance().getScreenHeight();
        try {
            img = Image.createImage("/reg.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void repaintComponent(Graphics g, Component c) {
        // The fill covers the whole component first, so any area the picture does not reach shows
        // RGB 245,221,146.
        g.setColor(245, 221, 146);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());

         g.drawImage(img, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    protected int getPreferredWidth() {
        return UIFramework.getInstance().getScreenWidth();
    }

    protected int getPreferredHeight() {
        return UIFramework.getInstance().getScreenHeight();
    }
}
