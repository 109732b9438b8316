/*
 * Vertical scroll bar that installs the default vertical skin and the shared vertical key handler
 * when built.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Skin;

public class VScrollBar extends ScrollBar {

  public VScrollBar(final Container owner) {
    super(owner);
    setSkin(Skin.defaultSkinLoader.getDefaultVScrollBarSkin());
    appendKeyEventHandler(ScrollBar.SCROLLER_V_KEY_EVENT_HANDLER);
  }

}
