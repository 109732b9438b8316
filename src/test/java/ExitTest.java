/*
 * Starts main, shows a main frame and taps its second button, exit; passes once main is no longer
 * the current MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;

public class ExitTest {

    @Test
    public void exitEndsTheProgram() throws Exception {
        Phone.start("main");
        MyMainForm form = Phone.show(MyMainForm::new);
        Phone.tap(Phone.find(form, Button.class, 1));
        Phone.await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof main));
    }
}
