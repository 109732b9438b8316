/*
 * Panel skin in MODE_OPTIMIZED that paints one shared image through Painter.paint3x3FillCenter at
 * the component's size with a flat fill color, and prefers 64 by 64. The image loads once and is
 * retried as in FrameSkin.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.util.Painter;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PanelSkin extends Skin{

	private static Image res = null;
	
	public PanelSkin(){
		super(Skin.MODE_OPTIMIZED);
		if(res==null){
			try{
				res = Image.createImage(RES_PATH + "Panel.png");
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
	}

	protected void repaintComponent(Graphics g, Component c){
		Painter.paint3x3FillCenter(g, res, 9, 55, 9, 55, c.getWidth(), c.getHeight(), 0xefefef);
	}
	protected int getPreferredWidth(){
		return 64;
	}
	protected int getPreferredHeight(){
		return 64;
	}

}
