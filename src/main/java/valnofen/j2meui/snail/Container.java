/*
 * Component that owns an ordered list of child components and applies operations to the whole
 * subtree. Children arrive through append, which registerOwner schedules, and leave through
 * remove; each fires the child's own lifecycle event and then this container's componentAdded or
 * componentRemoved handlers. Drawing and updates cascade from the container to its children, which
 * are painted in the container's translated and clipped space. Recursive helpers test membership,
 * collect focus candidates, find the component under a point, or apply a callback to every node.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.LinkedList;
import valnofen.j2meui.util.Painter;

import javax.microedition.lcdui.Graphics;

public abstract class Container extends Component
{
    /**
     * Child list; its iteration order is the order that componentOnPoint, broadcast and the focus
     * search follow.
     */
    private final valnofen.j2meui.Container components;
    private final LinkedList containerEventHandlers;
    //-------------------------------------------------------------------------
    /**
     * 구성 시 반드시 호출됨을 보장...
     */
    protected Container( Container owner )
    {
        super( owner );
        // Containers start non-focusable; setFocusable(true) makes the container itself a
        // candidate in getFocusableComponentLocations.
        setFocusable( false );
        components = new valnofen.j2meui.Container();
        containerEventHandlers = new LinkedList();
    }
    //-------------------------------------------------------------------------
    final void append( Component c )
    {
        // The order matters. The child is stored before its initialized event, so the sizing and
        // repaint requests that event triggers through this owner already find it in the list;
        // componentAdded comes last.
        components.append(c);
        c.notifyInitialized();
        notifyComponentAdded( c );
    }
    //-------------------------------------------------------------------------
    final boolean remove( Component c )
    {
        // A focused child gives up focus first, even if the removal below then finds nothing to
        // remove.
        if( c.isFocused() )
        {
            getFrame().setFocusedComponent( null );
        }
        // Events fire only when the child was actually in the list.
        boolean rst = components.remove( c );
        if( rst )
        {
            c.notifyRemoved();
            notifyComponentRemoved( c );
        }
        return rst;
    }
    //-------------------------------------------------------------------------
    public final Component get( int index )
    {
        return (Component)components.get(index);
    }
    //-------------------------------------------------------------------------
    public final int indexOf( Component c )
    {
        return components.indexOf( c );
    }
    //-------------------------------------------------------------------------
    public final int size()
    {
        return components.size();
    }
    //-------------------------------------------------------------------------
    public final Iterator iterator()
    {
        return components.iterator();
    }
    //-------------------------------------------------------------------------
    public final Component[] getComponents()
    {
        // Returns a snapshot array; later additions or removals do not change it.
        final Component[] rst = new Component[size()];
        int i = 0;
        for( Iterator it = iterator();it.hasNext(); i ++ )
        {
            rst[i] = (Component)it.next();
        }
        return rst;
    }
    //-------------------------------------------------------------------------
    public final boolean has( Component c )
    {
        // Depth-first search of all descendants; the container itself does not count as a match.
        for( Iterator it = iterator();it.hasNext(); )
        {
            final Component o = (Component)it.next();
            if( o instanceof Container )
            {
                if( o == c || ((Container)o).has(c) ) return true;
            }
            else if( o == c ) return true;
        }
        return false;
    }
    //-------------------------------------------------------------------------
    final void requestSelfRepaint()
    {
        // In a mode other than normal or optimized, a container repaint marks its own skin and
        // every descendant's skin through broadcast.
        switch( skin.mode )
        {
            case Skin.MODE_NORMAL:
            case Skin.MODE_OPTIMIZED: requestHeuristicRepaint(); break;
            default: broadcast
                                         (
                                                 new BroadcastEventHandler()
                                                 {public void handle( Component sender )
                                                 {sender.skin.requestRepaint = true;}}
                                         );
        }
    }
    //-------------------------------------------------------------------------
    void requestHeuristicRepaint()
    {
        // The same rule as in Component: the owner's skin mode decides whether the request climbs
        // further.
        switch( owner.skin.mode )
        {
            case Skin.MODE_NORMAL:
            case Skin.MODE_OPTIMIZED: owner.requestHeuristicRepaint(); break;
            default: owner.requestSelfRepaint();
        }
    }
    //-------------------------------------------------------------------------
    //****************************** draw ***********************************
    //-------------------------------------------------------------------------
    protected void repaint( Graphics g )
    {
        // Draws its own skin first, then the children, clipped to this container's rectangle and
        // translated into its coordinates: with left 10 and top 20, a child at (5,5) lands at
        // (15,25). The translate is undone before popClip, so the Graphics is restored in reverse
        // order.
        super.repaint( g );
        Painter.pushClip(g, left, top, width, height);
        g.translate( left, top );
        components.repaint( g );
        g.translate( -left, -top );
        Painter.popClip(g);
    }
    //-------------------------------------------------------------------------
    protected void update( long dt )
    {
        // Updates itself first, then its children, with the same dt.
        super.update( dt );
        components.update( dt );
    }
    //-------------------------------------------------------------------------
    //************************** notify *************************************
    //-------------------------------------------------------------------------
    private void notifyComponentAdded( Component c )
    {
        // Handlers are called in list order with this container as the sender and the child that
        // was added.
        for( Iterator it = containerEventHandlers.iterator();it.hasNext(); )
        {
            ContainerEventHandler handler = (ContainerEventHandler)it.next();
            handler.componentAdded( this, c );
        }
    }
    //-------------------------------------------------------------------------
    private void notifyComponentRemoved( Component c )
    {
        for( Iterator it = containerEventHandlers.iterator();it.hasNext(); )
        {
            ContainerEventHandler handler = (ContainerEventHandler)it.next();
            handler.componentRemoved( this, c );
        }
    }
    //-------------------------------------------------------------------------
    public final void appendContainerEventHandler( ContainerEventHandler containerEventHandler )
    {
        containerEventHandlers.append( containerEventHandler );
    }
    //-------------------------------------------------------------------------
    public final boolean removeContainerEventHandler( ContainerEventHandler containerEventHandler )
    {
        return containerEventHandlers.remove( containerEventHandler );
    }
    //-------------------------------------------------------------------------
    void getFocusableComponentLocations( LinkedList return_LinkedList )
    {
        // Pre-order walk that collects focus candidates with their hot spots and skips the focused
        // component. Nested containers are always descended into and add themselves only when
        // focusable. Each call creates new ComponentLocation objects, which setFocusTo then
        // overwrites.
        final Component fc = getFocusedComponent();
        if( isFocusable() && fc!=this )
            return_LinkedList.append( new ComponentLocation( this, getHotSpotX(), getHotSpotY() ) );
        for( Iterator it = components.iterator();it.hasNext(); )
        {
            Component c = (Component)it.next();
            if( c instanceof Container )
            {
                ((Container)c).getFocusableComponentLocations( return_LinkedList );
            }
            else if( c.isFocusable() && fc != c )
            {
                return_LinkedList.append( new ComponentLocation( c, c.getHotSpotX(), c.getHotSpotY() ) );
            }
        }
    }
    //-------------------------------------------------------------------------
    public final Component componentOnPoint( int x, int y )
    {
        // The point is absolute. Each matching child overwrites rst, so the last match in
        // iteration order wins, and a matching container is replaced by its deepest match. If no
        // child matches, the container itself is returned when the point is inside it, otherwise
        // null.
        Component rst = null;
        for( Iterator it = iterator();it.hasNext(); )
        {
            Component c = (Component)it.next();
            if( c.isInside( x, y ) )
                if( c instanceof Container )
                {
                    if( (c = ((Container)c).componentOnPoint( x, y )) != null )
                        rst = c;
                }
                else rst = c;
        }
        return (rst != null) ? rst : ( this.isInside(x, y) ? this : null );
    }
    //-------------------------------------------------------------------------
    public final void broadcast( BroadcastEventHandler handler )
    {
        // Pre-order traversal: the handler sees this container, then each child, descending into
        // nested containers, so each node in the subtree is visited once.
        handler.handle( this );
        for( Iterator it = iterator();it.hasNext(); )
        {
            Component c = (Component)it.next();
            if( c instanceof Container )
            {
                ((Container)c).broadcast( handler );
            }
            else handler.handle( c );
        }
    }
    //-------------------------------------------------------------------------
}
