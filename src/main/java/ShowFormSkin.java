/*
 * Background skin for the result form. It fills the whole screen, not just the component, with a
 * pale sand colour and reports the screen size as its preferred size.
 */
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class ShowFormSkin extends Skin {
	private GifDecoder d;
	private int ind;
	private int count;
	private long delay;
	private Image frame,img;
    private long btime;
    private int ScreenW;private int ScreenH;
    public MyShowForm form;
	
    /**
     * count is never assigned in this class, so the frame count printed here is always 0.
     */
    public ShowFormSkin(MyShowForm form){
       this.form = form;
           btime=System.currentTimeMillis();
           System.out.println("GIF Frame Count:");
           System.out.println(count);
           ScreenW = UIFramework.getInstance().getScreenWidth();
           ScreenH = UIFramework.getInstance().getScreenHeight();
    }
    protected void repaintComponent(Graphics g, Component c) {
        g.setColor(245, 221, 146);
        // Using the screen size rather than c's size covers the full display even when the
        // component is smaller.
        g.fillRect(0, 0, UIFramework.getInstance().getScreenWidth(), UIFramework.getInstance().getScreenHeight());
    }
    protected int getPreferredWidth() {
        return UIFramework.getInstance().getScreenWidth();
    }

    protected int getPreferredHeight() {
        return UIFramework.getInstance().getScreenHeight();
    }
}
