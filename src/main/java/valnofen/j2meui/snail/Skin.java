/*
 * Base for component appearance: each skin is bound to one component and paints it only while
 * requestRepaint is set, clipping and translating so repaintComponent draws in component-local
 * coordinates. The color and font setters raise the flag. Subclasses supply the painting and the
 * preferred size.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.util.Painter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class Skin{

	public static final String RES_PATH = "/valnofen/j2meui/snail/res/";
	public static Font defaultFont = Font.getDefaultFont();
	/**
	 * Frame and Panel constructors read this field, so replacing it affects only components
	 * created afterwards.
	 */
	public static DefaultSkinLoader defaultSkinLoader = new DefaultSkinLoader();

	private Component component = null;
	boolean requestRepaint = true;
	int mode;
	private int foreColor;
	private int backColor;
	private Font font;


	public final static int MODE_NORMAL = 0;
	public final static int MODE_OPTIMIZED = 1;
	public final static int MODE_FASTEST = 2;

	protected Skin(){
		this(MODE_NORMAL);
	}
	
	protected Skin(int mode){
		setMode(mode);
		backColor = 0;
		foreColor = 0xffffff;
		setFont(defaultFont);
	}
	
	/**
	 * Binds once and ignores later calls, so a skin cannot be moved to another component.
	 */
	void setComponent(Component component){
		if(this.component==null)
			this.component = component;
	}
	protected final Component getComponent(){
		return component;
	}

	
	public final int getMode(){
		return mode;
	}
	final void setMode(int mode){
		// Values outside 0..2 fall back to MODE_NORMAL, so 5 becomes 0.
		if(mode<MODE_NORMAL || mode>MODE_FASTEST)
			mode = MODE_NORMAL;
		this.mode = mode;
	}

	
	public final static Skin GET_DEFAULT_SKIN(){
		return new Skin(MODE_FASTEST){
			protected void repaintComponent(Graphics g, Component c){
				g.setColor(0xffffff);
				// For a 64x20 component the fill covers columns 0..62, while drawRect, which spans
				// width+1 pixels, outlines columns 0..63.
				g.fillRect(0, 0, c.getWidth()-1, c.getHeight()-1);
				if(c.isFocused())
					g.setColor(0xff0000);
				else
					g.setColor(0x7c7c7c);
				g.drawRect(0, 0, c.getWidth()-1, c.getHeight()-1);
			}
			protected int getPreferredWidth(){
				return 64;
			}
			protected int getPreferredHeight(){
				return 20;
			}
		};
	}
	public final static Skin GET_INVISIBLE_SKIN(){
		return new Skin(MODE_OPTIMIZED){
			protected void repaintComponent(Graphics g, Component c){}
			protected int getPreferredWidth(){
				return 0;
			}
			protected int getPreferredHeight(){
				return 0;
			}
		};
	}
	
	final void repaint(Graphics g){
		if(requestRepaint){
			// Clip and translate are undone in reverse order so the next skin gets the caller's
			// graphics state; the flag clears only after painting finishes.
			Painter.pushClip(g, component.left, component.top, component.width, component.height);
			g.translate(component.left, component.top);
			g.setFont(font);
			repaintComponent(g, component);
			g.translate(-component.left, -component.top);
			Painter.popClip(g);
			requestRepaint = false;
		}
	}

	protected abstract void repaintComponent(Graphics g, Component c);
	protected abstract int getPreferredWidth();
	protected abstract int getPreferredHeight();
	/**
	 * Absolute center, so absolute left 10 and width 64 give 42; integer division drops the half
	 * on odd widths.
	 */
	protected int getHotSpotX(){
		return component.getAbsLeft() + component.width/2;
	}
	protected int getHotSpotY(){
		return component.getAbsTop() + component.height/2;
	}


	public final int getForeColor(){
		return foreColor;
	}
	public final int getBackColor(){
		return backColor;
	}
	
	
	protected final void requestRepaint(){
		requestRepaint = true;
	}
	
	public final void setForeColor(int foreColor){
		this.foreColor = foreColor;
		requestRepaint = true;
	}
	public final void setBackColor(int backColor){
		this.backColor = backColor;
		this.requestRepaint = true;
	}
	
	
	public final Font getFont(){
		return font;
	}
	public final void setFont(Font font){
		this.font = font;
		this.requestRepaint = true;
	}

}
