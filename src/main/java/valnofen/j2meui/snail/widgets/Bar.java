package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.Skin;

/**
 * Bar is the Panel with BarSkin as default Skin.
 * @see BarSkin
 */
public class Bar extends Panel {

    /**
     * Constructs a Bar with specific owner.
     * @param owner
     */
    public Bar(Container owner) {
        super(owner);
        // The only difference from Panel is this default skin from the shared loader.
        setSkin(Skin.defaultSkinLoader.getDefaultBarSkin());
    }
    
    public Bar(Container owner, String text) {
        this(owner);
        setText(text);
    }
}
