/*
 * Places up to five components around a panel: north across the top and south across the bottom at
 * their preferred heights, west and east between them at their preferred widths, and center
 * filling whatever is left. Each setter stores its component and calls notifyRefresh.
 * refreshLayout reads the five fields directly rather than the panel's children, so only
 * components given here are positioned. Border width and gaps come from the inherited settings.
 */
package valnofen.j2meui.snail.layouts;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Panel;

public class SurroundedLayout extends GridLayout {
    
    Component east, west, south, north, center;

    public final Component getEast() {
        return east;
    }

    public final Component getWest() {
        return west;
    }

    public final Component getNorth() {
        return north;
    }

    public final Component getSouth() {
        return south;
    }

    public final Component getCenter() {
        return center;
    }

    public final void setEast(Component east) {
        this.east = east;
        notifyRefresh();
    }

    public final void setWest(Component west) {
        this.west = west;
        notifyRefresh();
    }

    public final void setSouth(Component south) {
        this.south = south;
        notifyRefresh();
    }

    public final void setNorth(Component north) {
        this.north = north;
        notifyRefresh();
    }

    public final void setCenter(Component center) {
        this.center = center;
        notifyRefresh();
    }
    
    public SurroundedLayout(Component north, Component south, Component west, Component east, Component center) {
        // Zero rows and columns are passed because the grid arithmetic of the parent is not used
        // by refreshLayout in this class.
        super(0, 0);
        
        setBorderWidth(4);
        sethGap(4);
        setvGap(4);
        setEast(east);
        setWest(west);
        setNorth(north);
        setSouth(south);
        setCenter(center);
    }
    
    /**
     * A missing or hidden component counts as zero wide, so its side collapses and only the gap
     * next to it remains.
     */
    private int getComponetPreferredWidth(Component c) {
        if (c == null || !c.isVisible()) {
            return 0;
        } else {
            return c.getPreferredWidth();
        }
    }

    private int getComponetPreferredHeight(Component c) {
        if (c == null || !c.isVisible()) {
            return 0;
        } else {
            return c.getPreferredHeight();
        }
    }

    protected void refreshLayout(Panel panel) {
        
        int borderWidth = getBorderWidth();
        int hGap = gethGap();
        int vGap = getvGap();
        
        // Worked example: border 4, gaps 4, a 100x80 panel, west 20 wide, east 10 wide, north 12
        // high and south 10 high. This gives p1x = 28, p1y = 20, p2x = 86 and p3y = 66, so center
        // gets x 28, y 20, width 54 and height 42.
        int p1x = borderWidth + getComponetPreferredWidth(west) + hGap;
        int p1y = borderWidth + getComponetPreferredHeight(north) + vGap;
    
        int p2x = panel.getWidth() - borderWidth - getComponetPreferredWidth(east);
        int p3y = panel.getHeight() - borderWidth - getComponetPreferredHeight(south);
        
        if (north != null) {
            north.setBounds(borderWidth, borderWidth, panel.getWidth() - 2 * borderWidth, getComponetPreferredHeight(north));
        }
        
        if (south != null) {
            south.setBounds(borderWidth, p3y, panel.getWidth() - 2 * borderWidth, getComponetPreferredHeight(south));
        }
        
        if (west != null) {
            west.setBounds(borderWidth, p1y, getComponetPreferredWidth(west), p3y - p1y - vGap);
        }
        
        if (east != null) {
            east.setBounds(p2x, p1y, getComponetPreferredWidth(east), p3y - p1y - vGap);
        }
        
        if (center != null) {
            center.setBounds(p1x, p1y, p2x - p1x - hGap, p3y - p1y - vGap);
        }
    }
}
