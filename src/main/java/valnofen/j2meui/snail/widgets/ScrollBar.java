/*
 * A focusable value holder that moves its value between minValue and maxValue over time while
 * increase or decrease is in effect. Each update steps the value at scrollSpeed units per second
 * until stop is called or a bound is reached. The two key handlers start movement when an arrow
 * key on the scroll axis is pressed and stop it on release. Arrow keys on the other axis are
 * passed to FOCUS_CHANGER, which the constructor removes from the default handlers.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Container;
import valnofen.j2meui.snail.KeyEventHandler;

public abstract class ScrollBar extends Component {
    private int value;
    private int minValue;
    private int maxValue;
    private int scrollSpeed;
    private boolean increasing;
    private boolean decreasing;
    
    protected ScrollBar(Container owner) {
        super(owner);
        setFocusable(true);
        // With the default focus changer removed, the arrow keys on the scroll axis move the value
        // instead of the focus.
        removeKeyEventHandler(Component.FOCUS_CHANGER);
        scrollSpeed = 300;
        
        value = 200;
        maxValue = 400;
        minValue = 200;
    }
    
    public final int getScrollSpeed() { return scrollSpeed; }
    
    public final void setScrollSpeed(int scrollSpeed) { this.scrollSpeed = scrollSpeed; }
    
    public final int getValue() { return this.value; }
    
    public final int getMaxValue() { return this.maxValue; }
    
    public final int getMinValue() { return this.minValue; }
    
    /**
     * The value is clamped before it is compared, so with a range of 200 to 400, setValue(500)
     * stores 400 and notifies only if the value was not already 400.
     */
    public final void setValue(int value) {
        if(value > maxValue) value = maxValue; else if(value < minValue) value = minValue;
        if(this.value != value) {
            this.value = value;
            notifyValueChanged();
        }
    }
    
    public final void setMinValue(int minValue) {
        // Also raises maxValue when needed, so max never ends below min; that comes first, since
        // setValue clamps to maxValue.
        this.minValue = minValue;
        if(maxValue < minValue) {
            maxValue = minValue;
        }
        if(value < minValue) {
            setValue(minValue);
        }
    }
    
    /**
     * This mirrors setMinValue: a new maximum below minValue pulls minValue down to it before the
     * value is clamped.
     */
    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if(minValue > maxValue) {
            minValue = maxValue;
        }
        if(value > maxValue) {
            setValue(maxValue);
        }
    }
    
    /**
     * These only set flags. The value itself changes later, in update.
     */
    public final void increase() { this.increasing = true; }
    public final void decrease() { this.decreasing = true; }
    public final void stop() { this.decreasing = this.increasing = false; }
    
    /**
     * Up moves the value toward the minimum and down toward the maximum. Left and right, including
     * when held down, go to FOCUS_CHANGER.
     */
    static final KeyEventHandler SCROLLER_V_KEY_EVENT_HANDLER = new KeyEventHandler() {
        public void keyPressed(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_LEFT || keyCode == sender.getKeyCode().KEY_RIGHT) {
                FOCUS_CHANGER.keyPressed(sender, keyCode);
            } else if(keyCode == sender.getKeyCode().KEY_UP) {
                ((ScrollBar)sender).decrease();
            } else if(keyCode == sender.getKeyCode().KEY_DOWN) {
                ((ScrollBar)sender).increase();
            }
        }

        public void keyReleased(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_UP || keyCode == sender.getKeyCode().KEY_DOWN) {
                ((ScrollBar)sender).stop();
            }
        }

        public void keyRepeated(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_LEFT || keyCode == sender.getKeyCode().KEY_RIGHT) {
                FOCUS_CHANGER.keyRepeated(sender, keyCode);
            }
        }
    };
    
    /**
     * Left moves the value toward the minimum and right toward the maximum. Up and down go to
     * FOCUS_CHANGER.
     */
    static final KeyEventHandler SCROLLER_H_KEY_EVENT_HANDLER = new KeyEventHandler() {
        public void keyPressed(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_UP || keyCode == sender.getKeyCode().KEY_DOWN) {
                FOCUS_CHANGER.keyPressed(sender, keyCode);
            } else if(keyCode == sender.getKeyCode().KEY_LEFT) {
                ((ScrollBar)sender).decrease();
            } else if(keyCode == sender.getKeyCode().KEY_RIGHT) {
                ((ScrollBar)sender).increase();
            }
        }

        public void keyReleased(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_LEFT || keyCode == sender.getKeyCode().KEY_RIGHT) {
                ((ScrollBar)sender).stop();
            }
        }
        
        public void keyRepeated(Component sender, int keyCode) {
            if(keyCode == sender.getKeyCode().KEY_UP || keyCode == sender.getKeyCode().KEY_DOWN) {
                FOCUS_CHANGER.keyRepeated(sender, keyCode);
            }
        }
    };

    /**
     * A notification fires on every update while a flag is set, even when the step rounds to 0.
     * For example, with value 210, minimum 200 and a step of 15, the value is clamped to 200; the
     * next update finds it at the bound, calls stop and notifies once more.
     */
    public void update(long dt) {
        super.update(dt);
        if(decreasing) {
            if(value > minValue) {
                // scrollSpeed is units per second and dt is milliseconds. At 300 and dt 50 the
                // value moves 15, but not past minValue; integer division makes frames under 4 ms
                // move 0.
                value = Math.max(minValue, value - (int)(scrollSpeed * dt / 1000));
            } else {
                // The bound has been reached, so stop clears both flags and movement ends without
                // a key release.
                value = minValue;
                stop();
            }
            notifyValueChanged();
        }
        if(increasing) {
            if(value < maxValue) {
                value = Math.min(maxValue, value + (int)(scrollSpeed * dt / 1000));
            } else {
                value = maxValue;
                stop();
            }
            notifyValueChanged();
        }
    }
}
