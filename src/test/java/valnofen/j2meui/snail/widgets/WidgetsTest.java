/*
 * Tests widgets on the running phone. Labels keep their text, check boxes and radio buttons their
 * selection, and buttons report down and up both by tap and by the fire key. The text box takes
 * text through its editor, the soft keys press the XFrame soft buttons, and a menu item opens its
 * submenu. The scroll bar keeps its value within its range, and the scroll panel follows the
 * focus. Clicks counts button events in volatile fields that the waiting test thread reads. Most
 * tests build under Phone.holdLoop and wait for isInitialized before sending any input.
 */
package valnofen.j2meui.snail.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.KeyboardAdaptor;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.Frame;

public class WidgetsTest {

    static final KeyboardAdaptor KEYS = KeyboardAdaptor.getDefaultAdaptor();

    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
    }

    static class Clicks implements ButtonEventHandler {
        volatile int downs, ups;
        public void buttonDown(Button sender) {
            downs++;
        }
        public void buttonUp(Button sender) {
            ups++;
        }
    }

    @Test
    public void widgetsTakeTheirTextsAndStates() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        XFrame frame = new XFrame("标题");
        Label label = new Label(frame.getClientPanel(), "label");
        MultilineLabel lines = new MultilineLabel(frame.getClientPanel(), "one\ntwo\nthree");
        CheckBox check = new CheckBox(frame.getClientPanel(), "check");
        RadioButton first = new RadioButton(frame.getClientPanel(), "first");
        RadioButton second = new RadioButton(frame.getClientPanel(), "second");
        Clicks secondClicks = new Clicks();
        second.appendButtonEventHandler(secondClicks);
        // Each widget gets its own row at y 40, 70 or 100, so each tap hits only one of them.
        check.setLocation(0, 40);
        first.setLocation(0, 70);
        second.setLocation(0, 100);
        frame.show();
        loop.close();
        Phone.await(() -> second.isInitialized());
        assertEquals("标题", frame.getText());
        assertEquals("label", label.getText());
        // The text splits at its two newlines into three lines.
        assertEquals(3, lines.getLines().size());

        Phone.tap(check);
        Phone.await(() -> check.isSelected());
        Phone.tap(first);
        Phone.await(() -> first.isSelected());
        // Selecting second clears first, since both radio buttons sit in the same client panel.
        Phone.tap(second);
        Phone.await(() -> second.isSelected() && !first.isSelected());
        // the last selected one of a group stays selected
        Phone.tap(second);
        // A second tap on an already selected radio button still counts as a click, its second
        // buttonUp, but does not clear the selection.
        Phone.await(() -> secondClicks.ups == 2);
        assertTrue(second.isSelected());
    }

    @Test
    public void aButtonIsPressedAndReleasedByTapAndByTheFireKey() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        Button button = new Button(frame, "ok");
        button.setBounds(50, 50, 100, 30);
        Clicks clicks = new Clicks();
        button.appendButtonEventHandler(clicks);
        frame.show();
        loop.close();
        Phone.await(() -> button.isInitialized());

        Phone.tap(button);
        Phone.await(() -> clicks.ups == 1);
        assertEquals(1, clicks.downs);
        // The tap left the button focused, so the fire key reaches it and gives the second up.
        Phone.key(KEYS.KEY_FIRE);
        Phone.await(() -> clicks.ups == 2);
        // released away from the button: pressed, not clicked
        Phone.display().pointerPressed(100, 65);
        // The press at (100, 65) falls inside the button's 50..150 by 50..80; the release at (10,
        // 300) falls outside it, so the third down comes without an up and the button returns to
        // focused.
        Phone.display().pointerReleased(10, 300);
        Phone.await(() -> clicks.downs == 3 && button.getState() == Button.STATE_FOCUSED);
        assertEquals(2, clicks.ups);
    }

    @Test
    public void theTextBoxEditorCopiesTheTextOnOkAndKeepsItOnCancel() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        TextBox box = new TextBox(frame, "old");
        box.setBounds(50, 50, 120, 30);
        frame.show();
        loop.close();
        Phone.await(() -> box.isInitialized());

        // The editor is given the text "new" and the named command; the first command must keep
        // "old", and the second must copy "new".
        Phone.edit(box, "new", "取消");
        assertEquals("old", box.getText());
        Phone.edit(box, "new", "确定");
        assertEquals("new", box.getText());
    }

    @Test
    public void theSoftKeysPressTheXFrameSoftButtons() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        XFrame frame = new XFrame("x");
        Clicks left = new Clicks();
        Clicks right = new Clicks();
        frame.getLeftSoftButton().appendButtonEventHandler(left);
        frame.getRightSoftButton().appendButtonEventHandler(right);
        frame.show();
        loop.close();
        Phone.await(() -> frame.getRightSoftButton().isInitialized());

        // The right soft key goes first, so the last check shows that the left key did not press
        // the right button as well.
        Phone.key(KEYS.KEY_RKEY);
        Phone.await(() -> right.ups == 1);
        Phone.key(KEYS.KEY_LKEY);
        Phone.await(() -> left.ups == 1);
        assertEquals(1, right.ups);
    }

    @Test
    public void aMenuItemOpensItsSubmenuBesideIt() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        frame.show();
        Menu sub = new Menu();
        MenuItem inner = new MenuItem(sub, "inner");
        Menu menu = new Menu();
        MenuItem item = new MenuItem(menu, "more", sub);
        loop.close();
        Phone.await(() -> item.isInitialized() && inner.isInitialized());
        // The menu is shown only after both items are initialized, and its first item must take
        // the focus.
        menu.show(frame, 10, 10);
        Phone.await(() -> item.isFocused());

        Phone.key(KEYS.KEY_FIRE);
        Phone.await(() -> Phone.frame() == sub);
        Phone.onLoop(() -> { }); // the handler places the submenu once it is shown
        // The submenu opens just right of the item and level with its top, both in screen
        // coordinates.
        assertEquals(item.getAbsLeft() + item.getWidth(), sub.getLeft());
        assertEquals(item.getAbsTop(), sub.getTop());
    }

    @Test
    public void aScrollBarKeepsItsValueWithinItsRange() {
        // a bar of a frame that isn't shown, so that only this test updates it
        VScrollBar bar = new VScrollBar(new Frame());
        // One decrease followed by an update of 50 ms takes the value from 210 to 200.
        bar.setValue(210);
        bar.decrease();
        bar.update(50);
        assertEquals(200, bar.getValue());
        // Raising the minimum above the value pulls the value up to 500; lowering the maximum
        // below it then pulls it down to 100.
        bar.setMinValue(500);
        assertEquals(500, bar.getValue());
        bar.setMaxValue(100);
        assertEquals(100, bar.getValue());
    }

    @Test
    public void aScrollPanelFollowsTheFocusAndItsBarScrollsByKey() throws Exception {
        AutoCloseable loop = Phone.holdLoop();
        Frame frame = new Frame();
        VScrollPanel panel = new VScrollPanel(frame);
        panel.setBounds(0, 0, 200, 100);
        Button near = new Button(panel.getClientPanel(), "near");
        Button far = new Button(panel.getClientPanel(), "far");
        near.setBounds(10, 10, 80, 20);
        // far lies at y 300, below the panel's 100 px height but inside the 400 px client panel,
        // so focusing it must scroll.
        far.setBounds(10, 300, 80, 20);
        panel.getClientPanel().setHeight(400);
        frame.show();
        loop.close();
        Phone.await(() -> far.isInitialized());

        Phone.await(() -> far.setFocus() || far.isFocused());
        // Once scrolled, far lies fully inside the panel and the bar has moved off its minimum.
        Phone.await(() -> far.getAbsBottom() <= panel.getAbsBottom() && far.getAbsTop() >= panel.getAbsTop());
        Phone.await(() -> panel.getScrollBar().getValue() > panel.getScrollBar().getMinValue());

        // With auto scrolling off, the up key held on the focused bar must bring the client panel
        // back to top 0; the key is then released so it stops repeating.
        panel.setAutoScrolling(false);
        panel.getScrollBar().setFocus();
        Phone.display().keyPressed(KEYS.KEY_UP);
        Phone.await(() -> panel.getClientPanel().getTop() == 0);
        Phone.display().keyReleased(KEYS.KEY_UP);
    }
}
