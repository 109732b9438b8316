/*
 * Splash screen skin: a white background with /splash.png centred in the component, asking for the
 * full screen size.
 */
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MySkin extends Skin {	
    private Image img;
    public MySkin(){
        try {
            img = Image.createImage("/splash.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void repaintComponent(Graphics g, Component c) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        // Centring offset: a 240 px wide component and a 200 px image give x=20. A larger image
        // gets a negative offset and overhangs both sides equally.
        int x = (c.getWidth() - img.getWidth()) / 2;
        int y = (c.getHeight() - img.getHeight()) / 2;
        g.drawImage(img, x, y, Graphics.LEFT|Graphics.TOP);   
    }

    protected int getPreferredWidth() {
        return UIFramework.getInstance().getScreenWidth();
    }

    protected int getPreferredHeight() {
        return UIFramework.getInstance().getScreenHeight();
    }
}
