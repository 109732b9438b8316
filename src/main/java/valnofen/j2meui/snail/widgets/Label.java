package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.Skin;

/**
 * This is the class defines the text only widget, name label.
 *
 */
public class Label extends Component {
    /**
     * Constraus a Label.
     * @param owner
     * @param text
     */
    public Label(Container owner, String text) {
        super(owner);
        
        // Labels never take focus.
        setFocusable(false);
        setText(text);
        
        setSkin(Skin.defaultSkinLoader.getDefaultLabelSkin());
    }
    
    public Label(Container owner) {
        this(owner, "");
    }
}
