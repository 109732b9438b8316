package valnofen.j2meui.snail.layouts;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.util.Iterator;

/**
 * Layout that arranges the components in a uniform grid.
 */
public class GridLayout extends BorderLayout {
    private int rows;
    private int columns;
    private int hGap, vGap;
    
    /**
     * Constructs with rows and columns.
     * @param rows
     * @param columns
     */
    public GridLayout(int rows, int columns) {
        // Each setter calls notifyRefresh, so building a grid fires several refreshes.
        setRows(rows);
        setColumns(columns);
        sethGap(4);
        setvGap(4);
        // The implicit BorderLayout() call already set the border to 4, so this sets no new value
        // and fires no refresh.
        setBorderWidth(4);
    }
    
    /**
     * Return the number of rows, 0 stands for "not fixed".
     * @return
     */
    public final int getRows() {
        return rows;
    }
    
    public final void setRows(int rows) {
        this.rows = rows;
        notifyRefresh();
    }

    /**
     * Return the number of columns.
     * @return
     */    
    public final int getColumns() {
        return columns;
    }

    /**
     * Set the number of columns, if number of
     * components is larger than rows*column, rows will be redefine automatically.
     * @param columns
     */
    public final void setColumns(int columns) {
        this.columns = columns;
        notifyRefresh();
    }

    /**
     * The horizontal gaps between components.
     * @return
     */
    public final int gethGap() {
        return hGap;
    }

    /**
     * Set the horizontal gaps between components.
     * @param hGap
     */
    public final void sethGap(int hGap) {
        this.hGap = hGap;
        notifyRefresh();
    }

    /**
     * The vertical gaps between components.
     * @return
     */    
    public final int getvGap() {
        return vGap;
    }

    /**
     * Set the vertical gaps between components..
     * @param vGap
     */
    public final void setvGap(int vGap) {
        this.vGap = vGap;
        notifyRefresh();
    }

    protected void refreshLayout(Panel panel) {
        // Return directly if the panel is empty.
        if (panel.size() == 0) {
            return;
        }
            
        // Rows grow to fit all components and the field keeps the new value, e.g. 7 components in
        // 3 columns gives 7/3 + 1 = 3 rows. Columns must be positive here.
        if (panel.size() > rows * columns) {
            rows = panel.size() / columns + ((panel.size() % columns == 0) ? 0 : 1);
        }
        
        // Integer division drops the remainder, e.g. width 100, border 4, 3 columns, hGap 4 gives
        // (100 - 8 - 8) / 3 = 28.
        int componentWidth = (panel.getWidth() - 2*getBorderWidth() - (columns-1)*hGap)/columns;
        // Rows is positive here: with rows 0, rows*columns is 0 and the block above recomputed it.
        int componentHeight = (panel.getHeight() - 2*getBorderWidth() - (rows-1)*vGap)/rows;
                
        int curLeft = getBorderWidth(), curTop = getBorderWidth();
        int n = 0;
        
        Iterator it = panel.iterator();
        while (it.hasNext()) {
            Component c = (Component)it.next();
            c.setBounds(curLeft, curTop, componentWidth, componentHeight);
            
            // update location
            if (n == columns - 1) {
                curLeft = getBorderWidth();
                curTop += componentHeight + vGap;
                n = 0;
            } else {
                curLeft += componentWidth + hGap;
                n++;
            }
        }
    }
}
