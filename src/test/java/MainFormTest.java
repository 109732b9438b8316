/*
 * A fresh start of main shows the login frame. With user id, account and member saved through
 * functionlib, another startApp shows the main frame instead, its labels built from the saved
 * values. The about test checks the about frame and its way back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import valnofen.j2meui.KeyboardAdaptor;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.Label;

public class MainFormTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start("main");
        Phone.await(() -> Phone.frame() instanceof MyLogin);
    }

    @Test
    public void aStartWithASavedUserShowsTheMainScreenWithIt() throws Exception {
        // Distinct values let each label show which setting it got.
        functionlib settings = new functionlib();
        settings.setini("Userid", "1001");
        settings.setini("Account", "13800000000");
        settings.setini("Member", "妈妈");
        // the phone starts the MIDlet again, as after a pause
        MIDletBridge.getMIDletAccess().startApp();
        Phone.await(() -> Phone.frame() instanceof MyMainForm);
        MyMainForm form = (MyMainForm) Phone.frame();
        assertEquals("1001", form.Userid);
        assertEquals("帐号：13800000000", Phone.find(form, Label.class, 0).getText());
        assertEquals("成员：妈妈", Phone.find(form, Label.class, 1).getText());
        assertEquals("用户id：1001", Phone.find(form, Label.class, 2).getText());
    }

    @Test
    public void aboutOpensTheAboutFrameWhoseBackKeyReturns() throws Exception {
        MyMainForm form = Phone.show(MyMainForm::new);
        Phone.tap(Phone.find(form, Button.class, 0));
        Phone.await(() -> Phone.frame() instanceof MyAboutForm);
        // KEY_RKEY is the default keyboard adaptor's right soft key; the wait needs the very same
        // frame object back.
        Phone.key(KeyboardAdaptor.getDefaultAdaptor().KEY_RKEY);
        Phone.await(() -> Phone.frame() == form);
    }
}
