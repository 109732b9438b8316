/*
 * Container that owns a Layout and asks it for a refresh when it is initialized, resized, or gains
 * or loses a child. The two static handlers are shared by every panel and reach the layout through
 * the sender, so they hold no state of their own.
 */
package valnofen.j2meui.snail;

public class Panel extends Container{

	Layout layout;

	private final static ComponentEventHandler COMPONENT_EVENT_HANDLER = new ComponentEventHandler(){
		public void resized(Component sender){
			// Resizes before initialization are ignored; the initialized event requests the first
			// layout pass.
			if(sender.isInitialized())
				((Panel)sender).layout.notifyRefresh();
		}
		public void moved(Component sender){}
		public void initialized(Component sender){
			((Panel)sender).layout.notifyRefresh();
		}
		public void removed(Component sender){}
		public void stateChanged(Component sender){}
		public void valueChanged(Component sender){}
		public void gotFocus(Component sender){}
		public void lostFocus(Component sender){}
	};
	private final static ContainerEventHandler CONTAINER_EVENT_HANDLER = new ContainerEventHandler(){
		public void componentAdded(Container sender, Component newComponent){
			if(sender.isInitialized())
				((Panel)sender).layout.notifyRefresh();
		}
		public void componentRemoved(Container sender, Component removedComponent){
			if(sender.isInitialized())
				((Panel)sender).layout.notifyRefresh();
		}
	};

	
	public Panel(Container owner){
		super(owner);
		setSkin(Skin.defaultSkinLoader.getDefaultPanelSkin());
		setLayout(null);
		appendComponentEventHandler(COMPONENT_EVENT_HANDLER);
		appendContainerEventHandler(CONTAINER_EVENT_HANDLER);
	}
	
	public Layout getLayout(){
		return layout;
	}
	/**
	 * A null layout becomes ABSOLUTE_LAYOUT, which leaves children where they were placed. The
	 * layout is bound to this panel before the refresh, because notifyRefresh drops requests while
	 * it has no panel.
	 */
	public void setLayout(Layout layout){
		if(layout==null)
			layout = Layout.ABSOLUTE_LAYOUT;
		this.layout = layout;
		layout.setPanel(this);
		layout.notifyRefresh();
	}
	public final void refreshLayout(){
		layout.notifyRefresh();
	}
	
}
