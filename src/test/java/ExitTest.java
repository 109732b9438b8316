import org.junit.Test;
import org.microemu.MIDletBridge;

import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;

public class ExitTest {

    @Test
    public void exitEndsTheProgram() throws Exception {
        Phone.start("main");
        AutoCloseable loop = Phone.holdLoop();
        MyMainForm form = new MyMainForm();
        form.show();
        loop.close();
        Phone.tap(Phone.find(form, Button.class, 1));
        Phone.await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof main));
    }
}
