/*
 * Base for panel layouts: notifyRefresh queues one refresh on the framework, which later runs
 * refreshLayout for the bound panel.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.SyncBlock;

public abstract class Layout{
	public final static int NORTH = 0;
	public final static int SOUTH = 1;
	public final static int WEST = 2;
	public final static int EAST = 3;
	public final static Layout ABSOLUTE_LAYOUT = new Layout(){
		protected void refreshLayout(Panel panel){}
	};
	private boolean refreshFlag = false;
	private Panel panel = null;
	protected abstract void refreshLayout(Panel panel);
	/**
	 * Requests are dropped while one is already queued or while the panel is unset, uninitialized,
	 * hidden or disabled; the flag clears only after refreshLayout runs, so several changes in one
	 * step give one layout pass.
	 */
	protected void notifyRefresh(){
		if(refreshFlag)
			return;
		if(panel==null || !panel.isInitialized())
			return;
		if(!panel.isVisible() || !panel.isEnable())
			return;
		refreshFlag = true;
		SnailGUI.invokeLater(new SyncBlock(){
			public void run(){
				refreshLayout(panel);
				refreshFlag = false;
			}
		});
	}
	public final Panel getPanel(){
		return panel;
	}
	final void setPanel(Panel panel){
		this.panel = panel;
	}
}
