/*
 * Frame skin in MODE_FASTEST that tiles one image over the whole component and asks for the full
 * screen size.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.util.Painter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FrameSkin extends Skin{

	/**
	 * Loaded by the first FrameSkin and shared by later ones; if loading fails it stays null and
	 * the next constructor tries again.
	 */
	private static Image res = null;
	
	public FrameSkin(){
		super(Skin.MODE_FASTEST);
		if(res==null){
			try{
				res = Image.createImage(RES_PATH + "Frame.png");
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
	}

	protected void repaintComponent(Graphics g, Component c){
		Painter.tile(g, res, 0, 0, c.getWidth(), c.getHeight());
		g.setColor(0xff0000);
	}
	protected int getPreferredWidth(){
		return getComponent().getScreenWidth();
	}
	protected int getPreferredHeight(){
		return getComponent().getScreenHeight();
	}

}
