/*
 * Base widget of the snail UI: it holds a position and size relative to an owning Container, a
 * text, a state number and a Skin that draws it, plus three handler lists for component, key and
 * pointer events, each notified in list order. Attaching to an owner is deferred: registerOwner
 * records the owner and queues Container.append, which fires initialized; until then geometry,
 * state and value changes are stored without notifying anyone. A shared handler turns every event
 * into a repaint request that climbs the owner chain according to each skin's mode. Another shared
 * handler maps arrow keys to setFocusTo, which picks the nearest focusable component in the frame
 * in the pressed direction.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.SyncBlock;
import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.LinkedList;

import javax.microedition.lcdui.Graphics;

public abstract class Component extends valnofen.j2meui.Component implements Bounds
{
    /**
     * Position and size are in the owner's coordinate space, measured from its top-left corner;
     * they are package-visible so Container can read them directly in repaint and setBorder.
     */
    int left = 0;
    int top = 0;
    int width = 0;
    int height = 0;
    /**
     * Set once by registerOwner and null until then. Every method that walks up the chain (repaint
     * requests, remove, setBorder, and getFrame on anything but a Frame) needs it non-null.
     */
    Container owner = null;
    private int state;
    /**
     * Draws the component and supplies its preferred size and hot spot; its mode decides how
     * repaint requests travel, and its requestRepaint flag is what the repaint methods set.
     */
    Skin skin = null;
    private String text;
    private final LinkedList componentEventHandlers;
    private final LinkedList keyEventHandlers;
    private final LinkedList pointerEventHandlers;
    /**
     * Stays false until the owner's append fires the initialized event; until then setState,
     * setLocation, setSize and notifyValueChanged update fields without notifying any handler.
     */
    private boolean initialized = false;
    /**
     * Only one of the conditions that isFocusable checks.
     */
    private boolean focusable = true;
    //-------------------------------------------------------------------------
    private final static ComponentEventHandler COMPONENT_EVENT_HANDLER =
        new ComponentEventHandler()
        {
            // Shared by every component and registered in the constructor before any other
            // handler. Geometry changes and removal send a repaint request up to the owner; state,
            // value and focus changes start the request at the component itself.
            public final void resized    ( Component sender ) {if(sender.initialized) sender.requestHeuristicRepaint();}
            public final void moved      ( Component sender ) {sender.requestHeuristicRepaint();}
            public final void initialized( Component sender )
            {
                // The flag is set before the size fill-in below, so those setWidth/setHeight calls
                // already fire resized to every handler; the requestRepaint flag forces the first
                // draw.
                sender.initialized = true;
                sender.skin.requestRepaint = true;
                
                // A zero dimension is replaced by the skin's preferred one, e.g. width 0 with
                // preferred width 48 becomes 48; a non-zero size set before append is kept.
                if( sender.getWidth()  == 0 ) sender.setWidth ( sender.getPreferredWidth() );
                if( sender.getHeight() == 0 ) sender.setHeight( sender.getPreferredHeight() );
            }
            public final void removed    ( Component sender ) {sender.requestHeuristicRepaint();}
            public final void stateChanged( Component sender ) {sender.requestSelfRepaint();}
            public final void  valueChanged( Component sender ) {sender.requestSelfRepaint();}
            public final void gotFocus   ( Component sender ) {sender.requestSelfRepaint();}
            public final void lostFocus  ( Component sender ) {sender.requestSelfRepaint();}
        };
    //-------------------------------------------------------------------------
    public final static KeyEventHandler FOCUS_CHANGER =
        new KeyEventHandler()
        {
            public void keyPressed( Component sender, int keyCode )
            {
                // Acts only when the sender holds focus or nothing in the frame is focused, so
                // arrow keys reaching an unfocused component while another one has focus are
                // ignored.
                if( sender.isFocused()||sender.getFocusedComponent()==null )
                {
                    // direction: 0 = up, 1 = down, 2 = left, 3 = right
                    if( keyCode == sender.getKeyCode().KEY_DOWN ) sender.setFocusTo( 1 );
                    else if( keyCode == sender.getKeyCode().KEY_RIGHT ) sender.setFocusTo( 3 );
                    else if( keyCode == sender.getKeyCode().KEY_LEFT ) sender.setFocusTo( 2 );
                    else if( keyCode == sender.getKeyCode().KEY_UP ) sender.setFocusTo( 0 );
                }
            }
            public void keyRepeated( Component sender, int keyCode )
            {
                // A repeat counts as a full press and release, so a held arrow key moves focus one
                // step per repeat.
                keyPressed( sender, keyCode );
                keyReleased( sender, keyCode );
            }
            public void keyReleased( Component sender, int keyCode )
            {
            }
        };
    //-------------------------------------------------------------------------
    Component()
    {
        // The handler lists must exist before the appends below; the built-in handlers are
        // registered before any subclass or caller can add its own.
        componentEventHandlers = new LinkedList();
        keyEventHandlers       = new LinkedList();
        pointerEventHandlers   = new LinkedList();
        appendComponentEventHandler (COMPONENT_EVENT_HANDLER);
        appendKeyEventHandler       (FOCUS_CHANGER);
        // The text field starts null, so this first call always stores the empty string; no value
        // event goes out because initialized is still false.
        setText("");
        // setSkin also hands this component to the skin.
        setSkin( Skin.GET_DEFAULT_SKIN() );
        setState( 0 );
    }
    //-------------------------------------------------------------------------
    /**
     * 구성 시 반드시 호출됨을 보장...
     */
    protected Component(Container owner)
    {
        // registerOwner only stores the owner and passes the append to SnailGUI.invokeLater; it
        // does not append here.
        this();
        registerOwner(owner);
    }
    //-------------------------------------------------------------------------
    //******************************** draw ***********************************
    //-------------------------------------------------------------------------
    protected void repaint(Graphics g)
    {
        // A plain component draws only its skin; Container draws its children after calling this.
        skin.repaint(g);
    }
    /**
     * Takes the elapsed time dt and does nothing here; Container forwards it to its children.
     */
    protected void update( long dt )
    {
    }
    //-------------------------------------------------------------------------
    void requestSelfRepaint()
    {
        // In MODE_NORMAL or MODE_OPTIMIZED the request goes to the owner chain instead of marking
        // this skin; any other mode only sets this skin's requestRepaint flag.
        switch( skin.mode )
        {
            case Skin.MODE_NORMAL:
            case Skin.MODE_OPTIMIZED: requestHeuristicRepaint(); break;
            default: skin.requestRepaint = true;
        }
    }
    //-------------------------------------------------------------------------
    void requestHeuristicRepaint()
    {
        // The owner's skin mode decides the next step. A normal or optimized owner passes the
        // request further up; any other mode stops there with owner.requestSelfRepaint(). E.g.
        // child → panel (optimized) → frame (other mode) ends in frame.requestSelfRepaint(). Needs
        // a non-null owner.
        switch( owner.skin.mode )
        {
            case Skin.MODE_NORMAL:
            case Skin.MODE_OPTIMIZED: owner.requestHeuristicRepaint(); break;
            default: owner.requestSelfRepaint();
        }
    }
    //-------------------------------------------------------------------------
    //**************************** notify **************************************
    //-------------------------------------------------------------------------
    public final void notifyKeyPressed( int keyCode )
    {
        // Calls every key handler in list order with this as the sender; nothing can consume a
        // key, so all handlers see every key.
        for( Iterator it = keyEventHandlers.iterator();it.hasNext(); )
        {
            KeyEventHandler handler = (KeyEventHandler)it.next();
            handler.keyPressed( this, keyCode );
        }
    }
    //-------------------------------------------------------------------------
    public final void notifyKeyReleased( int keyCode )
    {
        for( Iterator it = keyEventHandlers.iterator();it.hasNext(); )
        {
            KeyEventHandler handler = (KeyEventHandler)it.next();
            handler.keyReleased( this, keyCode );
        }
    }
    //-------------------------------------------------------------------------
    public final void notifyKeyRepeated( int keyCode )
    {
        for( Iterator it = keyEventHandlers.iterator();it.hasNext(); )
        {
            KeyEventHandler handler = (KeyEventHandler)it.next();
            handler.keyRepeated( this, keyCode );
        }
    }
    //-------------------------------------------------------------------------
    public final void notifyPointerPressed( int x, int y )
    {
        // Pointer coordinates are passed through unchanged to every pointer handler in list order.
        for( Iterator it = pointerEventHandlers.iterator();it.hasNext(); )
        {
            PointerEventHandler handler = (PointerEventHandler)it.next();
            handler.pointerPressed( this, x, y );
        }
    }
    //-------------------------------------------------------------------------
    public final void notifyPointerReleased( int x, int y )
    {
        for( Iterator it = pointerEventHandlers.iterator();it.hasNext(); )
        {
            PointerEventHandler handler = (PointerEventHandler)it.next();
            handler.pointerReleased( this, x, y );
        }
    }
    //-------------------------------------------------------------------------
    public final void notifyPointerDragged( int x, int y )
    {
        for( Iterator it = pointerEventHandlers.iterator();it.hasNext(); )
        {
            PointerEventHandler handler = (PointerEventHandler)it.next();
            handler.pointerDragged( this, x, y );
        }
    }
    //-------------------------------------------------------------------------
    private final void notifyResized()
    {
        // Private; reached only from setSize, and only once initialized.
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.resized( this );
        }
    }
    //-------------------------------------------------------------------------
    private final void notifyMoved()
    {
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.moved( this );
        }
    }
    //-------------------------------------------------------------------------
    final void notifyInitialized()
    {
        // Called by Container.append after the child is stored; COMPONENT_EVENT_HANDLER reacts by
        // setting the initialized flag.
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.initialized( this );
        }
    }
    //-------------------------------------------------------------------------
    final void notifyRemoved()
    {
        // Called by Container.remove only when the child was actually removed from its list.
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.removed( this );
        }
    }
    //-------------------------------------------------------------------------
    private final void notifyStateChanged()
    {
        // Private; reached only from setState, and only once initialized.
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.stateChanged( this );
        }
    }
    //-------------------------------------------------------------------------
    protected final void notifyValueChanged()
    {
        // Unlike the other notifiers, this one checks initialized itself, so subclasses may call
        // it at any time; a value change made before initialization is dropped, not queued.
        if( initialized )
        {
            Iterator it = componentEventHandlers.iterator();
            while(it.hasNext())
            {
                ComponentEventHandler handler = (ComponentEventHandler)it.next();
                handler.valueChanged( this );
            }
        }
    }
    //-------------------------------------------------------------------------
    final void notifyGotFocus()
    {
        // setFocus in this class does not call this; it only asks the frame to change the focused
        // component.
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.gotFocus( this );
        }
    }
    //-------------------------------------------------------------------------
    final void notifyLostFocus()
    {
        for( Iterator it = componentEventHandlers.iterator();it.hasNext(); )
        {
            ComponentEventHandler handler = (ComponentEventHandler)it.next();
            handler.lostFocus( this );
        }
    }
    //-------------------------------------------------------------------------
    //****************************** event *************************************
    //-------------------------------------------------------------------------
    public final void appendComponentEventHandler( ComponentEventHandler componentEventHandler )
    {
        // Handlers appended before initialization still receive the initialized event, because the
        // notifiers read the list at the time they fire.
        componentEventHandlers.append( componentEventHandler );
    }
    //-------------------------------------------------------------------------
    public final boolean removeComponentEventHandler( ComponentEventHandler componentEventHandler )
    {
        return componentEventHandlers.remove( componentEventHandler );
    }
    //-------------------------------------------------------------------------
    public final void appendKeyEventHandler( KeyEventHandler keyEventHandler )
    {
        keyEventHandlers.append( keyEventHandler );
    }
    //-------------------------------------------------------------------------
    public final boolean removeKeyEventHandler( KeyEventHandler keyEventHandler )
    {
        return keyEventHandlers.remove( keyEventHandler );
    }
    //-------------------------------------------------------------------------
    public final void appendPointerEventHandler( PointerEventHandler pointerEventHandler )
    {
        pointerEventHandlers.append( pointerEventHandler );
    }
    //-------------------------------------------------------------------------
    public final boolean removePointerEventHandler( PointerEventHandler pointerEventHandler )
    {
        return pointerEventHandlers.remove( pointerEventHandler );
    }
    //-------------------------------------------------------------------------
    public final boolean isInitialized()
    {
        return initialized;
    }
    //-------------------------------------------------------------------------
    public final void setState( int state )
    {
        // Setting the same value does nothing; before initialization a new value is stored
        // silently.
        if( this.state != state )
        {
            this.state = state;
            if( initialized ) notifyStateChanged();
        }
    }
    //-------------------------------------------------------------------------
    public final int getState()
    {
        return state;
    }
    //-------------------------------------------------------------------------
    public void setText( String text )
    {
        // The argument must be non-null because equals is called on it; an equal string fires no
        // value event.
        if( !text.equals(this.text) )
        {
            this.text = text;
            notifyValueChanged();
        }
    }
    //-------------------------------------------------------------------------
    public String getText()
    {
        return text;
    }
    //-------------------------------------------------------------------------
    public final Skin getSkin()
    {
        return skin;
    }
    //-------------------------------------------------------------------------
    public final void setSkin( Skin skin )
    {
        this.skin = skin;
        // Swapping the skin does not request a repaint by itself.
        skin.setComponent( this );
    }
    //-------------------------------------------------------------------------
    public final Container getOwner()
    {
        return owner;
    }
    //-------------------------------------------------------------------------
    public final int getLeft()
    {
        return left;
    }
    //-------------------------------------------------------------------------
    public final int getTop()
    {
        return top;
    }
    //-------------------------------------------------------------------------
    public final int getRight()
    {
        // Edges are in owner coordinates: left 10 and width 30 give right 40.
        return left+width;
    }
    //-------------------------------------------------------------------------
    public final int getBottom()
    {
        return top+height;
    }
    //-------------------------------------------------------------------------
    public final int getAbsLeft()
    {
        // Adds each owner's left going up the chain until an ownerless component, whose left is
        // taken as absolute: owner at 10 plus left 5 gives 15.
        return owner==null?left:owner.getAbsLeft()+left;
    }
    //-------------------------------------------------------------------------
    public final int getAbsTop()
    {
        return owner==null?top:owner.getAbsTop()+top;
    }
    //-------------------------------------------------------------------------
    public final int getAbsRight()
    {
        return getAbsLeft()+width;
    }
    //-------------------------------------------------------------------------
    public final int getAbsBottom()
    {
        return getAbsTop()+height;
    }
    //-------------------------------------------------------------------------
    public final int getWidth()
    {
        return width;
    }
    //-------------------------------------------------------------------------
    public final int getHeight()
    {
        return height;
    }
    //-------------------------------------------------------------------------
    public final int getPreferredWidth()
    {
        return skin.getPreferredWidth();
    }
    //-------------------------------------------------------------------------
    public final int getPreferredHeight()
    {
        return skin.getPreferredHeight();
    }
    //-------------------------------------------------------------------------
    public final void setLeft( int left )
    {
        // Every edge setter goes through setLocation or setSize, so change detection and the
        // moved/resized events live in one place.
        setLocation( left, top );
    }
    //-------------------------------------------------------------------------
    public final void setTop( int top )
    {
        setLocation( left, top );
    }
    //-------------------------------------------------------------------------
    public final void setRight( int right )
    {
        // Keeps left fixed and derives the width: right 50 with left 10 gives width 40. The width
        // is not clamped, so a right below left gives a negative width.
        setSize( right-left, height );
    }
    //-------------------------------------------------------------------------
    public final void setBottom( int bottom )
    {
        setSize( width, bottom-top );
    }
    //-------------------------------------------------------------------------
    public final void setWidth( int width )
    {
        setSize( width, height );
    }
    //-------------------------------------------------------------------------
    public final void setHeight( int height )
    {
        setSize( width, height );
    }
    //-------------------------------------------------------------------------
    public final void setLocation( int left, int top )
    {
        // Fires moved once per call even when both coordinates change, and not at all when nothing
        // changed or before initialization.
        if( this.left!=left || this.top!=top  )
        {
            this.left = left;
            this.top  = top;
            if( initialized ) notifyMoved();
        }
    }
    //-------------------------------------------------------------------------
    public final void setSize( int width, int height )
    {
        if( this.width!=width || this.height!=height )
        {
            this.width = width;
            this.height = height;
            if( initialized ) notifyResized();
        }
    }
    //-------------------------------------------------------------------------
    public final void setBounds( int left, int top, int width, int height )
    {
        // Can fire moved and then resized as two separate events.
        setLocation( left, top );
        setSize( width, height );
    }
    //-------------------------------------------------------------------------
    public final void stretch( int left, int top, int right, int bottom )
    {
        // Takes edges instead of a size: stretch(10,20,110,70) gives location (10,20) and size
        // 100×50.
        setLocation( left, top );
        setSize( right-left, bottom-top );
    }
    //-------------------------------------------------------------------------
    public void setSize( )
    {
        // Sizes to the skin's preferred size; unlike the initialized handler, it also replaces a
        // non-zero size.
        setSize( getPreferredWidth(), getPreferredHeight() );
    }
    //-------------------------------------------------------------------------
    public final void setFocusable( boolean focusable )
    {
        this.focusable=focusable;
    }
    //-------------------------------------------------------------------------
    public final boolean isFocusable()
    {
        // setFocusable(true) alone is not enough: the inherited visible, enabled and not-removed
        // checks must also pass.
        if( focusable && isVisible() && isEnable() && !isRemoved() )
        {
            return true;
        }
        return false;
    }
    //-------------------------------------------------------------------------
    protected Component getFocusedComponent()
    {
        // Focus is kept per frame, so every query walks up to the frame; the owner chain must
        // reach a Frame.
        return getFrame().getFocusedComponent();
    }
    //-------------------------------------------------------------------------
    public final boolean isFocused()
    {
        if( getFocusedComponent()==this ) return true;
        return false;
    }
    //-------------------------------------------------------------------------
    public final boolean setFocus()
    {
        final Frame frame = getFrame();
        final Component fc = frame.getFocusedComponent();
        // Returns false both when this component cannot take focus and when it already has it; the
        // actual switch is left to the frame.
        if( isFocusable() && fc!=this )
        {
            frame.setFocusedComponent( this );
            return true;
        }
        return false;
    }
    //-------------------------------------------------------------------------
    public final int getHotSpotX()
    {
        return skin.getHotSpotX();
    }
    //-------------------------------------------------------------------------
    public final int getHotSpotY()
    {
        return skin.getHotSpotY();
    }
    //-------------------------------------------------------------------------
    /**
     * direction: 0 = up, 1 = down, 2 = left, 3 = right
     */
    public final void setFocusTo( int direction )
    {
        // Chooses the next focus target by hot-spot geometry among every focusable component in
        // the frame except the focused one, then calls setFocus on it; with no candidates nothing
        // changes.
        final Frame frame = getFrame();
        final Component fc = frame.getFocusedComponent();
        final LinkedList fcs = new LinkedList();
        frame.getFocusableComponentLocations( fcs );
        if( fcs.size() == 0 ) return;                                           //가능한 대상이 없으면 빠져나감.
        // With a focused component, candidates are judged relative to its hot spot; without one,
        // the direction is ignored (see the end of the method).
        if( fc != null )
        {
            final int fc_x = fc.getHotSpotX();
            final int fc_y = fc.getHotSpotY();
            //-----------------------------------
            //현재 컴포넌트를 기준으로 좌표이동
            //-----------------------------------
            for( Iterator it = fcs.iterator();it.hasNext(); )
            {
                final ComponentLocation cl = (ComponentLocation)it.next();
                // Coordinates are now relative to the focused hot spot: focused at (50,50) and
                // candidate at (60,20) gives (10,-30), with negative y meaning a smaller y than
                // the focus.
                cl.x -= fc_x;
                cl.y -= fc_y;
            }
            //-----------------------------------
            //현재 컴포넌트를 기준으로 제한영역을 벗어난 컴포넌트 분리
            //-----------------------------------
            LinkedList _fcs = new LinkedList(); //분리된 컴포넌트를 담을 컨테이너
            // Each case keeps only candidates inside a 90° cone around the direction, within 45°
            // of its axis, boundary included. Candidates on the requested side but outside the
            // cone move to _fcs as a fallback; the rest are dropped. For up: (10,-30) stays since
            // |10| ≤ 30, (50,-10) moves to _fcs, and (0,5) is dropped. A direction outside 0–3
            // filters nothing.
            switch( direction )
            {
                case 0: for( Iterator it = fcs.iterator();it.hasNext(); )
                                       {
                                           final ComponentLocation cl = (ComponentLocation)it.next();
                                           if( cl.y>=0 || Math.abs(cl.x)>-cl.y )
                                           {
                                               fcs.remove( cl );
                                               if( cl.y < 0 ) _fcs.append( cl );
                                           }
                                       }
                                      break;
                case 1: for( Iterator it = fcs.iterator();it.hasNext(); )
                                       {
                                           final ComponentLocation cl = (ComponentLocation)it.next();
                                           if( cl.y<=0 || Math.abs(cl.x)>cl.y )
                                           {
                                               fcs.remove( cl );
                                               if( cl.y > 0 ) _fcs.append( cl );
                                           }
                                       }
                                      break;
                case 2: for( Iterator it = fcs.iterator();it.hasNext(); )
                                       {
                                           final ComponentLocation cl = (ComponentLocation)it.next();
                                           if( cl.x>=0 || Math.abs(cl.y)>-cl.x )
                                           {
                                               fcs.remove( cl );
                                               if( cl.x < 0 ) _fcs.append( cl );
                                           }
                                       }
                                      break;
                case 3: for( Iterator it = fcs.iterator();it.hasNext(); )
                                       {
                                           final ComponentLocation cl = (ComponentLocation)it.next();
                                           if( cl.x<=0 || Math.abs(cl.y)>cl.x )
                                           {
                                               fcs.remove( cl );
                                               if( cl.x > 0 ) _fcs.append( cl );
                                           }
                                       }
                                      break;
            }
            //-------------------------------------------------------
            //각 좌표가 제한된 영역에서 달랐을 때 사용할 메트릭 계산 : (x*x+y*y)로 거리계산
            //-------------------------------------------------------
            for( Iterator it = fcs.iterator();it.hasNext(); )
            {
                final ComponentLocation cl = (ComponentLocation)it.next();
                // y is overwritten with the squared distance, so the vertical sort orders the list
                // by nearness with ties broken by x: (10,-30) becomes 100+900 = 1000. Only the
                // cone list changes; _fcs keeps its relative coordinates.
                cl.y = cl.x*cl.x + cl.y*cl.y;
            }
            final LinkedList sorted_fcs = sortComponentsByVLocation( fcs ); //컴포넌트의 위치 순으로 정렬
            ComponentLocation cl;
            if( sorted_fcs.size() > 0 ) //제한 영역 내에 컴포넌트가 있으면
            {
                // The head is the nearest candidate inside the cone.
                cl = (ComponentLocation)sorted_fcs.getHead();
                cl.component.setFocus();
                return; // 유효한 작업진행 // direction안에 한명이라도 있으면
            }
            if( _fcs.size() > 0 ) //그렇지 않고 이 컬렉션에 값이 있다면
            {                           // diretion 밖에만 있다면
                // Fallback when the cone is empty: pick the candidate closest along the
                // direction's axis alone. Up sorts by y and takes the tail, the largest negative y
                // (-10 over -40); down takes the head, the smallest positive y; left and right do
                // the same with x.
                switch( direction )
                {
                    case 0: _fcs = sortComponentsByVLocation(_fcs); //유효한 작업진행
                                        cl = (ComponentLocation)_fcs.getTail();
                                        cl.component.setFocus();
                                        break;
                    case 1: _fcs = sortComponentsByVLocation(_fcs); //유효한 작업진행
                                        cl = (ComponentLocation)_fcs.getHead();
                                        cl.component.setFocus();
                                        break;
                    case 2: _fcs = sortComponentsByHLocation(_fcs); //유효한 작업진행
                                        cl = (ComponentLocation)_fcs.getTail();
                                        cl.component.setFocus();
                                        break;
                    case 3: _fcs = sortComponentsByHLocation(_fcs); //유효한 작업진행
                                        cl = (ComponentLocation)_fcs.getHead();
                                        cl.component.setFocus();
                                        break;
                }
            }
            // If both lists are empty, focus stays where it is.
            return; // 유효한 작업진행
        }
        // With no current focus, the direction is ignored and the candidate with the smallest
        // hot-spot y, then the smallest x, gets focus.
        final LinkedList sorted_fcs = sortComponentsByVLocation( fcs ); //컴포넌트의 위치 순으로 정렬
        ComponentLocation cl = (ComponentLocation)sorted_fcs.getHead();
        cl.component.setFocus();
        return; // 유효한 작업진행
    }
    //-------------------------------------------------------------------------
    private LinkedList sortComponentsByVLocation( LinkedList fcs )
    {
        // Insertion sort into a new list, ascending by y and then x; the input list is only read.
        // The cost grows with the square of the list size.
        final LinkedList sorted_fcs = new LinkedList();
        for( Iterator it1 = fcs.iterator();it1.hasNext(); )
        {
            final ComponentLocation c1 = (ComponentLocation)it1.next();
            //재분류
            ComponentLocation c2 = null;
            for( Iterator it2 = sorted_fcs.iterator();it2.hasNext(); )
            {
                c2 = (ComponentLocation)it2.next();
                // Stops at the first element that c1 should precede; an equal key never matches,
                // so equal elements keep their input order.
                if( (c1.y<c2.y) || ( (c1.y==c2.y) && (c1.x<c2.x) ) ) break;
            }
            // The test is repeated because c2 holds the last element visited both after a break
            // and after running off the end; only a real break sends c1 to insert at c2, otherwise
            // c1 is appended.
            if( c2!=null && ( (c1.y<c2.y) || ( (c1.y==c2.y) && (c1.x<c2.x) ) ) ) sorted_fcs.insert( c1, c2 );
            else sorted_fcs.append( c1 );
        }
        return sorted_fcs;
    }
    //-------------------------------------------------------------------------
    private LinkedList sortComponentsByHLocation( LinkedList fcs )
    {
        // The same insertion sort keyed by x and then y; setFocusTo uses it only for the left and
        // right fallback.
        final LinkedList sorted_fcs = new LinkedList();
        for( Iterator it1 = fcs.iterator();it1.hasNext(); )
        {
            final ComponentLocation c1 = (ComponentLocation)it1.next();
            //재분류
            ComponentLocation c2 = null;
            for( Iterator it2 = sorted_fcs.iterator();it2.hasNext(); )
            {
                c2 = (ComponentLocation)it2.next();
                if( (c1.x<c2.x) || ( (c1.x==c2.x) && (c1.y<c2.y) ) ) break;
            }
            if( c2!=null && ( (c1.x<c2.x) || ( (c1.x==c2.x) && (c1.y<c2.y) ) ) ) sorted_fcs.insert( c1, c2 );
            else sorted_fcs.append( c1 );
        }
        return sorted_fcs;
    }
    //-------------------------------------------------------------------------
    public boolean isInside( int x, int y )
    {
        // Uses absolute coordinates with both edges inclusive: absLeft 10 and width 20 match x
        // from 10 to 30, so neighbours sharing an edge both match there.
        if( x>=this.getAbsLeft() && x<=getAbsLeft()+width &&
            y>=this.getAbsTop() && y<=getAbsTop()+height )
        {
            return true;
        }
        return false;
    }
    //-------------------------------------------------------------------------
    /**
     * 자신을 제거
     */
    public final boolean remove()
    {
        // Delegates to the owner, which clears focus and fires the removal events; throws
        // NullPointerException if no owner was ever registered.
        return owner.remove( this );
    }
    //-------------------------------------------------------------------------
    /**
     * owner 최초 등록
     */
    final boolean registerOwner( final Container owner )
    {
        // Only the first non-null owner is accepted; a later call, or a null owner, returns false.
        // The field is set at once, but owner.append, which stores the child and fires
        // initialized, runs in the block passed to SnailGUI.invokeLater.
        if( this.owner==null && owner!=null )
        {
            this.owner = owner;
            // owner here is the final parameter, captured by the anonymous block.
            SnailGUI.invokeLater(new SyncBlock(){public void run(){owner.append(Component.this);}});
            return true;
        }
        return false;
    }
    //-------------------------------------------------------------------------
    public String toString()
    {
        return new StringBuffer("Component[")
            .append( getText() )
            .append("]")
            .toString();
    }
    //-------------------------------------------------------------------------
    public final Frame getFrame()
    {
        // Walks up the owners until it finds a Frame; a chain that ends without one throws
        // NullPointerException.
        return (this instanceof Frame) ? (Frame)this : owner.getFrame();
    }
    //-------------------------------------------------------------------------
    public final void setBorder( int left, int top, int right, int bottom )
    {
        // Fills the owner minus the given margins: an owner of 240×320 with setBorder(10,20,10,20)
        // gives bounds (10,20,220,280). It reads the owner's current size only and does not follow
        // later owner resizes.
        setBounds
        (
                left,
                top,
                owner.width-left-right,
                owner.height-top-bottom
        );
    }
    //-------------------------------------------------------------------------
}
