/*
 * Shows a client panel through a fixed-height viewport, sliding the client vertically while a
 * scroll bar on the right stays in step with it. The bar holds the state as max = client height,
 * min = viewport height and value = min minus client top, so value equals min when the client's
 * top is 0. When the client moves or resizes, or the viewport resizes, syncValue pushes that state
 * into the bar. A change to the bar's value pushes it back as a new client top. Each update can
 * also shift the client toward the focused component.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Layout;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.Skin;

public class VScrollPanel extends Panel {

  private boolean autoScrolling;

  private final VScrollBar scrollBar;
  private final Panel clientPanel;

  /**
   * Attached to the client panel, whose owner is this VScrollPanel. Any move or resize of an
   * initialized client refreshes the scroll bar.
   */
  private static final ComponentEventHandler CLIENT_SIZE_HANDLER = new ComponentEventHandler() {
    public void moved(Component sender) {
      if (sender.isInitialized()) {
        final VScrollPanel panel = (VScrollPanel) sender.getOwner();
        panel.syncValue();
      }
    }

    public void resized(Component sender) {
      if (sender.isInitialized()) {
        final VScrollPanel panel = (VScrollPanel) sender.getOwner();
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
   * Attached to the VScrollPanel itself, so the sender is the panel. A viewport resize changes the
   * bar's min.
   */
  private static final ComponentEventHandler SERVER_SIZE_HANDLER = new ComponentEventHandler() {
    public void resized(Component sender) {
      if (sender.isInitialized()) {
        final VScrollPanel panel = (VScrollPanel) sender;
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
      if (sender.isInitialized()) {
        final VScrollPanel panel = (VScrollPanel) sender.getOwner();
        // Inverse of syncValue: top = min - value, so min 64 and value 84 put the client top at
        // -20.
        panel.getClientPanel().setTop(
                -panel.getScrollBar().getValue() + panel.getScrollBar().getMinValue());
      }
    }

    public void moved(Component sender) {
    }

    public void resized(Component sender) {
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

  public VScrollPanel(final Container owner) {
    super(owner);
    setAutoScrolling(true);
    appendComponentEventHandler(SERVER_SIZE_HANDLER);
    setSkin(Skin.GET_INVISIBLE_SKIN());
    setSize(64, 64);
    scrollBar = new VScrollBar(this);
    scrollBar.appendComponentEventHandler(SCROLL_HANDLER);
    clientPanel = new Panel(this);
    clientPanel.appendComponentEventHandler(CLIENT_SIZE_HANDLER);
    clientPanel.setHeight(128);
    clientPanel.setSkin(Skin.GET_INVISIBLE_SKIN());

    // The client spans from x 0 to the scroll bar's left edge, and the bar takes the viewport's
    // full height. When the bar is hidden, the client takes the whole width.
    setLayout(new Layout() {
      protected void refreshLayout(Panel panel) {
        clientPanel.setLocation(0, 0);
        if (scrollBar.isVisible()) {
          clientPanel.setRight(panel.getWidth() - scrollBar.getWidth());
          scrollBar.setLocation(clientPanel.getRight(), 0);
          scrollBar.setHeight(VScrollPanel.this.getHeight());
        } else {
          clientPanel.setRight(panel.getWidth());
        }
      }
    });
  }

  public final VScrollBar getScrollBar() {
    return scrollBar;
  }

  public final Panel getClientPanel() {
    return clientPanel;
  }

  /**
   * With client height 128, viewport height 64 and client top -20, the bar gets max 128, min 64
   * and value 84.
   */
  private void syncValue() {
    scrollBar.setMaxValue(clientPanel.getHeight());
    scrollBar.setMinValue(getHeight());
    scrollBar.setValue(scrollBar.getMinValue() - clientPanel.getTop());
  }

  public final boolean isAutoScrolling() {
    return autoScrolling;
  }

  public final void setAutoScrolling(final boolean autoScrolling) {
    this.autoScrolling = autoScrolling;
  }

  public void update(final long dt) {
    super.update(dt);
    if (autoScrolling) {
      final Component c = getFocusedComponent();
      if (c != null && clientPanel.has(c)) {
        int dtop = 0;
        // If the focused component's top lies above the viewport, the client moves down by half
        // the gap plus 4 on each update. The extra 4 keeps it moving when half the gap rounds to
        // 0. A gap of 20 moves it 14, and the remaining 6 then moves it 7. A bottom below the
        // viewport's bottom moves the client up the same way.
        if ((dtop = getAbsTop() - c.getAbsTop()) > 0) {
          clientPanel.setTop(clientPanel.getTop() + dtop / 2 + 4);
        } else if ((dtop = c.getAbsBottom() - getAbsBottom()) > 0) {
          clientPanel.setTop(clientPanel.getTop() - dtop / 2 - 4);
        }
      }
    }
  }

}
