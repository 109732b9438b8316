package valnofen.j2meui.snail.layouts;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Layout;
import valnofen.j2meui.snail.Panel;

/**
 * Layout that simply stretch the single component
 * in the component to fill the panel with some borders
 * @see Layout
 */
public class BorderLayout extends Layout {
    
    /**
     * Starts at 0, so BorderLayout(0) never changes the value and fires no refresh in
     * setBorderWidth.
     */
    private int borderWidth = 0;

    /**
     * Constructs with default border(4).
     */
    public BorderLayout() {
        this(4);
    }
    
    public BorderLayout(int borderWidth) {
        setBorderWidth(borderWidth);
    }
    
    protected void refreshLayout(Panel panel) {
        Component c = panel.get(0);
        if (c != null) {
            // Only the component at index 0 is placed; the panel's other components are left as
            // they are.
            c.stretch(borderWidth, borderWidth, panel.getWidth() - borderWidth, panel.getHeight() - borderWidth);
        }
    }

    /**
     * Return the borders
     * @return
     */
    public final int getBorderWidth() {
        return borderWidth;
    }


    /**
     * Set the borders.
     * @param borderWidth
     */
    public final void setBorderWidth(int borderWidth) {
        // Refreshes only on a real change; setting the same width again fires nothing.
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            notifyRefresh();
        }
    }
    
}
