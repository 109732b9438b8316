/*
 * Top-level container that owns a Scene and turns the scene's update, repaint, show, hide, key and
 * pointer callbacks into calls on itself and on its focused component. Each key or pointer event
 * reaches the frame's own handlers first when preview is on, then the focused component unless
 * suppressed. A shared pointer handler moves focus on a press. Frame event handlers kept in a list
 * hear shown and hidden, which SnailGUI.show fires when it switches scenes.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.Scene;
import valnofen.j2meui.SyncBlock;
import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.LinkedList;

import javax.microedition.lcdui.Graphics;

public class Frame extends Panel{

	private final Scene scene;

	/**
	 * The only component that receives input after the frame; setFocusedComponent changes it and
	 * fires the focus notifications.
	 */
	Component focusedComponent = null;
	/**
	 * When true, the frame's own key handlers see each key event before the focused component
	 * does.
	 */
	boolean keyPreview = true;
	/**
	 * When true, key events stop at the frame and never reach the focused component; the two
	 * pointer flags below work the same way.
	 */
	boolean keySuppressed = false;
	boolean pointerPreview = true;
	boolean pointerSuppressed = false;

	private final LinkedList frameEventHandlers;
	/**
	 * Click-to-focus shared by all frames: a press hit-tests the frame's tree, a focusable hit
	 * takes focus, and empty space or a non-focusable hit clears focus. Release and drag do
	 * nothing.
	 */
	private final static PointerEventHandler POINTER_EVENT_HANDLER = new PointerEventHandler(){
		public void pointerPressed(Component sender, int x, int y){
			Component c = ((Frame)sender).componentOnPoint(x, y);
			if(c!=null && c.isFocusable())
				c.setFocus();
			else
				sender.getFrame().setFocusedComponent(null);
		}
		public void pointerReleased(Component sender, int x, int y){}
		public void pointerDragged(Component sender, int x, int y){}
	};
	
	
	public Frame(){
		// A frame has no owning container.
		super(null);
		setSkin(Skin.defaultSkinLoader.getDefaultFrameSkin());
		this.frameEventHandlers = new LinkedList();
		// The framework drives this adapter, and each of its callbacks forwards to the frame, so
		// update, repaint and input reach the component tree only through it.
		this.scene = new Scene(){
			protected void updateScene(long dt){
				Frame.this.update(dt);
			}
			protected void repaintScene(Graphics g){
				Frame.this.repaint(g);
			}
			protected void shown(){
				Frame.this.notifyShown();
			}
			protected void hidden(){
				Frame.this.notifyHidden();
			}
			protected void keyPressed(int keyCode){
				// Frame handlers run first, so one can set keySuppressed or change focus before
				// the focused component is read on the next line.
				if(keyPreview)
					Frame.this.notifyKeyPressed(keyCode);
				if(!keySuppressed && focusedComponent!=null)
					focusedComponent.notifyKeyPressed(keyCode);
			}
			protected void keyReleased(int keyCode){
				if(keyPreview)
					Frame.this.notifyKeyReleased(keyCode);
				if(!keySuppressed && focusedComponent!=null)
					focusedComponent.notifyKeyReleased(keyCode);
			}
			protected void keyRepeated(int keyCode){
				if(keyPreview)
					Frame.this.notifyKeyRepeated(keyCode);
				if(!keySuppressed && focusedComponent!=null)
					focusedComponent.notifyKeyRepeated(keyCode);
			}
			protected void pointerPressed(int x, int y){
				if(pointerPreview)
					Frame.this.notifyPointerPressed(x, y);
				// Coordinates go to the focused component, not to the component under the point;
				// because focusedComponent is read after the frame's handlers, a press that moves
				// focus is also delivered to the newly focused component.
				if(!pointerSuppressed && focusedComponent!=null)
					focusedComponent.notifyPointerPressed(x, y);
			}
			protected void pointerReleased(int x, int y){
				if(pointerPreview)
					Frame.this.notifyPointerReleased(x, y);
				if(!pointerSuppressed && focusedComponent!=null)
					focusedComponent.notifyPointerReleased(x, y);
			}
			protected void pointerDragged(int x, int y){
				if(pointerPreview)
					Frame.this.notifyPointerDragged(x, y);
				if(!pointerSuppressed && focusedComponent!=null)
					focusedComponent.notifyPointerDragged(x, y);
			}
		};
		appendPointerEventHandler(POINTER_EVENT_HANDLER);
		// Queued on the framework, so initialized fires only after this constructor and any
		// subclass constructor have finished.
		SnailGUI.invokeLater(new SyncBlock(){
			public void run(){
				Frame.this.notifyInitialized();
			}
		});
	}

	/**
	 * Sets requestRepaint on every component the broadcast reaches, so each skin redraws on the
	 * next repaint pass.
	 */
	void requestHeuristicRepaint(){
		broadcast(new BroadcastEventHandler(){
			public void handle(Component sender){
				sender.skin.requestRepaint = true;
			}
		});
	}

	protected void update(long dt){
		super.update(dt);
		// Only a MODE_NORMAL frame skin forces this full repaint on every update; FrameSkin is
		// MODE_FASTEST, so the default frame skips it.
		if(skin.mode==Skin.MODE_NORMAL)
			requestHeuristicRepaint();
	}

	final Scene getScene(){
		return scene;
	}

	public final void show(){
		SnailGUI.show(this);
		requestSelfRepaint();
	}

	public final Component getFocusedComponent(){
		return focusedComponent;
	}

	/**
	 * The field changes before either notification, so lostFocus and gotFocus handlers already see
	 * the new focus; passing the current component again sends it lostFocus and then gotFocus.
	 */
	final void setFocusedComponent(Component focusedComponent){
		Component old = this.focusedComponent;
		this.focusedComponent = focusedComponent;
		if(old!=null)
			old.notifyLostFocus();
		if(focusedComponent!=null)
			focusedComponent.notifyGotFocus();
	}

	public final boolean isKeyPreview(){
		return keyPreview;
	}
	public final boolean isKeySuppressed(){
		return keySuppressed;
	}
	public final boolean isPointerPreview(){
		return pointerPreview;
	}
	public final boolean isPointerSuppressed(){
		return pointerSuppressed;
	}
	public final void setKeyPreview(boolean keyPreview){
		this.keyPreview = keyPreview;
	}
	public final void setKeySuppressed(boolean keySuppressed){
		this.keySuppressed = keySuppressed;
	}
	public final void setPointerPreview(boolean pointerPreview){
		this.pointerPreview = pointerPreview;
	}
	public final void setPointerSuppressed(boolean pointerSuppressed){
		this.pointerSuppressed = pointerSuppressed;
	}


	protected final void notifyShown(){
		Iterator it = frameEventHandlers.iterator();
		while(it.hasNext()){
			FrameEventHandler handler = (FrameEventHandler)it.next();
			handler.shown(this);
		}
	}
	protected final void notifyHidden(){
		Iterator it = frameEventHandlers.iterator();
		while(it.hasNext()){
			FrameEventHandler handler = (FrameEventHandler)it.next();
			handler.hidden(this);
		}
	}
	public final void appendFrameEventHandler(FrameEventHandler handler){
		frameEventHandlers.append(handler);
	}
	public final boolean removeFrameEventHandler(FrameEventHandler handler){
		return frameEventHandlers.remove(handler);
	}
}
