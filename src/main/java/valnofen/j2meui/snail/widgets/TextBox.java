/*
 * An on-screen text field that shows its text but does all editing in the platform's full-screen
 * TextBox. Focus changes switch the component's state between STATE_NORMAL and STATE_FOCUSED, and
 * the skin reads that state. Releasing FIRE, or pressing the pointer on the box when it is already
 * focused, calls showEditor. OK copies the edited string back through setText, and both OK and
 * cancel return to the framework's screen.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.SyncBlock;
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.ComponentEventHandler;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.KeyEventHandler;
import valnofen.j2meui.snail.PointerEventHandler;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.SnailGUI;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class TextBox extends Component {

    /**
     * This is passed unchanged to the platform editor as its maximum capacity.
     */
    private int maxSize;

    public final int getMaxSize() {
        return maxSize;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
    
    /**
     * These are passed unchanged to the platform editor. The low 16 bits (CONSTRAINT_MASK) hold
     * one input mode and the higher bits are flags OR'ed onto it, for example NUMERIC | PASSWORD =
     * 0x10002.
     */
    private int constraints;

    public final int getConstraints() {
        return constraints;
    }

    public final void setConstraints(int constraints) {
        this.constraints = constraints;
    }
    
    /**
     * These values match the constraint constants of javax.microedition.lcdui.TextField, which the
     * platform TextBox uses.
     */
    public static final int ANY = 0;
    
    /**
     * Denotes that the edited text is an e-mail address.
     */
    public static final int EMAILADDR = 1;
    
    /**
     * Denotes that the edited text is numeric.
     */
    public static final int NUMERIC = 2;

    /**
     * Denotes that the edited text is a phone number.
     */
    public static final int PHONENUMBER = 3;

    /**
     * Denotes that the edited text is a URL.
     */
    public static final int URL = 4;
    
    /**
     * Denotes that the edited text is a decimal numeric value.
     */
    public static final int DECIMAL = 5;
    
    /**
     * Mask for the input constraint of the input mode.
     */
    public static final int CONSTRAINT_MASK = 0xFFFF;
    
    /**
     * Denotes that the text is to be treated as a password.
     */
    public static final int PASSWORD = 0x10000;
    
    public static final int UNEDITABLE = 0x20000;
    
    public static final int SENSITIVE = 0x40000;
    
    public static final int NON_PREDICTIVE = 0x80000;
    
    public static final int INITIAL_CAPS_WORD = 0x100000;
    
    public static final int INITIAL_CAPS_SENTENCE = 0x200000;
    
    /**
     * State of the component when it is not focused.
     */
    public static final int STATE_NORMAL = 0x0001;
    
    /**
     * State "focused" is applied to the component which is on focus.
     */
    public static final int STATE_FOCUSED = 0x0002;

    /**
     * The state set here selects which image TextBoxSkin paints.
     */
    private static final ComponentEventHandler COMPONENT_EVENT_HANDLER = new ComponentEventHandler() {

        public void gotFocus(Component sender) {
            sender.setState(STATE_FOCUSED);
        }

        public void lostFocus(Component sender) {
            sender.setState(STATE_NORMAL);
        }
        
        public void initialized(Component sender) { }

        public void removed(Component sender) { }

        public void stateChanged(Component sender) { }
        public void resized(Component sender) { }

        public void resizedPreferred(Component sender) { }

        public void moved(Component sender) { }

        public void valueChanged(Component sender) { }

    };
    
    private static final KeyEventHandler KEY_EVENT_HANDLER = new KeyEventHandler() {
        public void keyPressed(Component sender, int keyCode) { }

        public void keyReleased(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_FIRE) {
                ((TextBox)sender).showEditor();
            }
        }

        public void keyRepeated(Component sender, int keyCode) { }
    };
    
    /**
     * A press on an unfocused box does not open the editor.
     */
    private static final PointerEventHandler POINTER_EVENT_HANDLER = new PointerEventHandler() {
        public void pointerPressed(Component sender, int x, int y) {
            if(sender.isFocused()) ((TextBox)sender).showEditor();
        }

        public void pointerReleased(Component sender, int x, int y) { }

        public void pointerDragged(Component sender, int x, int y) { }
    };
    
    public TextBox(Container owner) {
        this(owner, "", 128, ANY);
    }
    
    public TextBox(Container owner, String text) {
        this(owner, text, 128, ANY);
    }
    
    /**
     * The platform TextBox constructor throws IllegalArgumentException when the text is longer
     * than maxSize or the constraints are invalid. showEditor therefore relies on these values
     * being consistent.
     */
    public TextBox(Container owner, String text, int maxSize, int constraints) {
        super(owner);
        setFocusable(true);
        setSkin(Skin.defaultSkinLoader.getDefaultTextBoxSkin());
        setState(STATE_NORMAL);
        appendComponentEventHandler(COMPONENT_EVENT_HANDLER);
        appendKeyEventHandler(KEY_EVENT_HANDLER);
        appendPointerEventHandler(POINTER_EVENT_HANDLER);
        setText(text);
        setMaxSize(maxSize);
        setConstraints(constraints);
    }
    
    public void showEditor() {
        // The editor is built inside a block handed to SnailGUI.invokeLater rather than in the
        // calling event handler. Its initial contents, capacity and constraints are read from this
        // component at the moment the block runs.
        SnailGUI.invokeLater(new SyncBlock(true) {
            public void run() {
                final javax.microedition.lcdui.TextBox textBox = new javax.microedition.lcdui.TextBox(
                        "编辑文本", TextBox.this.getText(), TextBox.this.getMaxSize(), TextBox.this.getConstraints());
                final Command cmdOK = new Command("确定", Command.OK, 1);
                final Command cmdCancel = new Command("取消", Command.CANCEL, 2);
                textBox.addCommand(cmdOK);
                textBox.addCommand(cmdCancel);
                textBox.setCommandListener(new CommandListener() {

                    public void commandAction(Command c, Displayable d) {
                        // Cancel leaves the component's text unchanged; only OK copies the string
                        // back.
                        if (c == cmdOK) {
                            TextBox.this.setText(textBox.getString());
                        }
                        // Both commands end here, switching the display back to the framework's
                        // screen.
                        UIFramework.getInstance().show();
                    }
                });
                UIFramework.getInstance().show(textBox);
            }
        });
    }
}
