/*
 * Shows a wider client panel through a fixed-width window, with a horizontal scroll bar below it.
 * The scroll bar's range follows the geometry: max is the client width, min is this panel's width,
 * and value is min minus the client's left edge. Moving or resizing the client, or resizing this
 * panel, works the range out again. A change in the scroll bar's value moves the client back by
 * the same rule, so each direction undoes the other. When auto scrolling is on, update slides the
 * client until the focused component is inside the window.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Layout;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.Skin;

/**
 * This defined a scrollable panel.
 */
public class HScrollPanel extends Panel {

    private boolean autoScrolling;

    private final HScrollBar scrollBar;

    private final Panel clientPanel;

    /**
     * Casts the owner to HScrollPanel, so this handler expects to sit on the client panel created
     * in this class's constructor.
     */
    private static final ComponentEventHandler CLIENT_SIZE_HANDLER = new ComponentEventHandler() {

        public void moved(Component sender) {
            if (sender.isInitialized()) {
                HScrollPanel panel = (HScrollPanel) sender.getOwner();
                panel.syncValue();
            }
        }

        public void resized(Component sender) {
            if (sender.isInitialized()) {
                HScrollPanel panel = (HScrollPanel) sender.getOwner();
                panel.syncValue();
            }
        }

        public void initialized(Component sender) {
        }

        public void removed(Component sender) {
        }

        public void stateChanged(Component sender) {
        }

        public void valueChanged(Component sender) {
        }

        public void gotFocus(Component sender) {
        }

        public void lostFocus(Component sender) {
        }
    };

    /**
     * Registered on the HScrollPanel itself, so sender here is the panel and not a child.
     */
    private static final ComponentEventHandler SERVER_SIZE_HANDLER = new ComponentEventHandler() {

        public void resized(Component sender) {
            if (sender.isInitialized()) {
                HScrollPanel panel = (HScrollPanel) sender;
                panel.syncValue();
            }
        }

        public void moved(Component sender) {
        }

        public void initialized(Component sender) {
        }

        public void removed(Component sender) {
        }

        public void stateChanged(Component sender) {
        }

        public void valueChanged(Component sender) {
        }

        public void gotFocus(Component sender) {
        }

        public void lostFocus(Component sender) {
        }
    };

    private static final ComponentEventHandler SCROLL_HANDLER = new ComponentEventHandler() {

        public void valueChanged(Component sender) {
            // Example: min 64 and value 96 put the client's left edge at -32, which undoes
            // syncValue.
            if (sender.isInitialized()) {
                HScrollPanel panel = (HScrollPanel) sender.getOwner();
                panel.getClientPanel().setLeft(-panel.getScrollBar().getValue() + panel.getScrollBar().getMinValue());
            }
        }

        public void resized(Component sender) {
        }

        public void moved(Component sender) {
        }

        public void initialized(Component sender) {
        }

        public void removed(Component sender) {
        }

        public void stateChanged(Component sender) {
        }

        public void gotFocus(Component sender) {
        }

        public void lostFocus(Component sender) {
        }
    };

    public HScrollPanel(Container owner) {
        super(owner);

        setAutoScrolling(true);
        appendComponentEventHandler(SERVER_SIZE_HANDLER);

        setSkin(Skin.GET_INVISIBLE_SKIN());
        // The 64-pixel window and the 128-pixel client set below give an initial scroll range of
        // 64 to 128.
        setSize(64, 64);

        scrollBar = new HScrollBar(this);
        scrollBar.appendComponentEventHandler(SCROLL_HANDLER);

        clientPanel = new Panel(this);
        clientPanel.appendComponentEventHandler(CLIENT_SIZE_HANDLER);
        clientPanel.setWidth(128);

        clientPanel.setSkin(Skin.GET_INVISIBLE_SKIN());

        setLayout(new Layout() {

            protected void refreshLayout(Panel panel) {
                // Every layout refresh puts the client back at the origin. The client's bottom
                // edge is then set just above the scroll bar when the bar is visible, or at the
                // panel's bottom otherwise.
                HScrollPanel.this.clientPanel.setLocation(0, 0);

                if (HScrollPanel.this.scrollBar.isVisible()) {
                    HScrollPanel.this.clientPanel.setBottom(panel.getHeight() - HScrollPanel.this.scrollBar.getHeight());
                    HScrollPanel.this.scrollBar.setLocation(0, HScrollPanel.this.clientPanel.getBottom());
                    HScrollPanel.this.scrollBar.setWidth(HScrollPanel.this.getWidth());
                } else {
                    HScrollPanel.this.clientPanel.setBottom(panel.getHeight());
                }
            }
        });
    }

    /**
     * Return the ScrollBar
     * @return
     */
    public final HScrollBar getScrollBar() {
        return scrollBar;
    }

    /**
     * Return the Panel that has the actually contents.
     * @return
     */
    public final Panel getClientPanel() {
        return clientPanel;
    }

    /**
     * Min is set before value because value is worked out from it. For example, client width 128,
     * panel width 64 and client left -32 give max 128, min 64 and value 96.
     */
    private void syncValue() {
        scrollBar.setMaxValue(clientPanel.getWidth());
        scrollBar.setMinValue(getWidth());
        scrollBar.setValue(scrollBar.getMinValue() - clientPanel.getLeft());
    }

    /**
     * Whether the client should be scrolled automatically when focus gets a component at another place.
     * @return
     */
    public final boolean isAutoScrolling() {
        return autoScrolling;
    }

    /**
     * Set up if the auto scroll is allowed.
     * @param autoScrolling
     */
    public final void setAutoScrolling(boolean autoScrolling) {
        this.autoScrolling = autoScrolling;
    }

    /**
     * Update the panel and scroll the focused component into view.
     * @param dt
     */
    public void update(long dt) {
        super.update(dt);
        if (autoScrolling) {
            Component c = getFocusedComponent();
            // Only components inside the client panel are scrolled into view; focus on the scroll
            // bar itself moves nothing.
            if (c != null && clientPanel.has(c)) {
                int dleft = 0;
                // Each update closes about half of the overshoot plus 4 pixels. A component 20
                // pixels past the left edge moves the client right by 14 now and by 7 on the next
                // update, after which it is inside.
                if ((dleft = getAbsLeft() - c.getAbsLeft()) > 0) {
                    clientPanel.setLeft(clientPanel.getLeft() + dleft / 2 + 4);
                } else if ((dleft = c.getAbsRight() - getAbsRight()) > 0) {
                    clientPanel.setLeft(clientPanel.getLeft() - dleft / 2 - 4);
                }
            }
        }
    }
}
