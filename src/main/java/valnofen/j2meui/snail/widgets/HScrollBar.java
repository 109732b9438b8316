package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Skin;

/**
 * HScrollBar is a horizontal ScrollBar 
 * with the default horizontal scroll bar skin.
 * @see HScrollBarSkin
 */
public class HScrollBar extends ScrollBar {
 
    /**
     * Constructs a HScrollBar.
     * @param owner
     */
    public HScrollBar(Container owner) {
        super(owner);
        
        setSkin(Skin.defaultSkinLoader.getDefaultHScrollBarSkin());
        
        // Added on top of the handlers ScrollBar attaches itself.
        appendKeyEventHandler(ScrollBar.SCROLLER_H_KEY_EVENT_HANDLER);
    }
}
