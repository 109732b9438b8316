/*
 * Frame shown over a host frame: it paints the host first and then itself on top, uses the panel
 * skin, and hide shows the host again, doing nothing when there is no host.
 */
package valnofen.j2meui.snail;

import javax.microedition.lcdui.Graphics;

public class ModalFrame extends Frame{

	private Frame hostFrame = null;

	public ModalFrame(){
		super();
		setSkin(Skin.defaultSkinLoader.getDefaultPanelSkin());
	}
	
	public void show(Frame hostFrame){
		this.hostFrame = hostFrame;
		show();
	}
	
	protected void update(long dt){
		super.update(dt);
	}
	
	final void requestHeuristicRepaint(){
		if(hostFrame!=null)
			hostFrame.requestSelfRepaint();
		super.requestHeuristicRepaint();
	}
	
	protected void repaint(Graphics g){
		if(hostFrame!=null)
			hostFrame.repaint(g);
		super.repaint(g);
	}
	
	public void hide(){
		if(hostFrame!=null)
			hostFrame.show();
	}
	
}
