/*
 * A non-focusable text component whose text is word-wrapped into a list of lines that fit its
 * width. getLines computes the lines lazily and caches them, and the component's own resize and
 * value-change events clear the cache so the next call wraps again. The skin reads getLines both
 * to paint and to compute the preferred height.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.util.LinkedList;
import valnofen.j2meui.util.Painter;

public class MultilineLabel extends Component {
    /**
     * A null value means the lines are stale and must be recomputed.
     */
    LinkedList lines;
    
    public MultilineLabel(Container owner, String text) {
        super(owner);
        lines = null;
        setFocusable(false);
        setSkin(Skin.defaultSkinLoader.getDefaultMultilineLabelSkin());
        setText(text);
        appendComponentEventHandler(COMPONENT_EVENT_HANDLER);
    }
    
    public MultilineLabel(Container owner) {
        this(owner, "");
    }
    
    /**
     * A width of 0 or less is first replaced by the preferred width, so the wrap always has a
     * positive width to fit. The setWidth call can fire resized, which only nulls the cache before
     * it is filled.
     */
    public final LinkedList getLines() {
        if(getWidth() <= 0) setWidth(getPreferredWidth());
        if(lines == null) return (lines = Painter.splitStringByWidth(getSkin().getFont(), getText(), getWidth()));
        else return lines;
    }
    
    private static final ComponentEventHandler COMPONENT_EVENT_HANDLER = new ComponentEventHandler() {
        public void initialized(Component sender) { }
        public void removed(Component sender) { }
        public void stateChanged(Component sender) { }
        public void resized(Component sender) { ((MultilineLabel)sender).lines = null; }
        public void moved(Component sender) { }
        public void valueChanged(Component sender) { ((MultilineLabel)sender).lines = null; }
        public void gotFocus(Component sender) { }
        public void lostFocus(Component sender) { }
    };
}
