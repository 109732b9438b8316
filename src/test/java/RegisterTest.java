/*
 * Drives the registration frame against a LocatorService holding one account, started on a free
 * port and reached through the proxy settings. The first three TextBoxes take phone, password and
 * confirmation, the first Button submits and the second Label shows the status.
 */
import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

import locator.LocatorService;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.Label;
import valnofen.j2meui.snail.widgets.TextBox;

public class RegisterTest {

    static int servicePort;

    @BeforeClass
    public static void startPhoneAndService() throws Exception {
        LocatorService service = new LocatorService();
        service.addAccount("13800000000", "123456", "13800000000");
        servicePort = LocatorService.start(0, service).getAddress().getPort();
        Phone.useProxy(servicePort);
        Phone.start("main");
    }

    MyReg form;

    Label fillIn(String phone, String password, String confirmation) throws Exception {
        form = Phone.show(MyReg::new);
        Phone.edit(Phone.find(form, TextBox.class, 0), phone, "确定");
        Phone.edit(Phone.find(form, TextBox.class, 1), password, "确定");
        Phone.edit(Phone.find(form, TextBox.class, 2), confirmation, "确定");
        Phone.tap(Phone.find(form, Button.class, 0));
        return Phone.find(form, Label.class, 1);
    }

    /**
     * A refusal shows its message and leaves this frame shown.
     */
    void assertRefused(String phone, String password, String confirmation, String why) throws Exception {
        Label status = fillIn(phone, password, confirmation);
        Phone.await(() -> status.getText().equals(why));
        assertEquals(form, Phone.frame());
    }

    @Test
    public void registeringANewPhoneSavesTheUserAndShowsTheMainScreen() throws Exception {
        fillIn("13911112222", "pw 1", "pw 1");
        Phone.await(() -> Phone.frame() instanceof MyMainForm);
        // Queries the service directly with the new phone and the password "pw 1", each | encoded
        // as %7C and the space as %20; the OK reply shows the account now exists.
        URL login = new URL("http://127.0.0.1:" + servicePort + "/getgpsinfo.aspx?info=100%7C13911112222%7Cpw%201%7C0000");
        try (Scanner in = new Scanner(login.openStream(), "UTF-8")) {
            assertEquals("OK|13911112222", in.nextLine());
        }
        functionlib settings = new functionlib();
        // The new phone is saved as both account and member.
        assertEquals("1001", settings.getini("Userid", ""));
        assertEquals("13911112222", settings.getini("Account", ""));
        assertEquals("13911112222", settings.getini("Member", ""));
    }

    @Test
    public void theInputIsCheckedBeforeAnyRequest() throws Exception {
        // Empty phone, a number beginning with 2, empty password, empty confirmation and a
        // different confirmation each get their own message.
        assertRefused("", "pw1", "pw1", "手机号码不能为空");
        assertRefused("23911112222", "pw1", "pw1", "输入的手机号码有误");
        assertRefused("13911112222", "", "pw1", "密码不能为空");
        assertRefused("13911112222", "pw1", "", "请再次输入密码");
        assertRefused("13911112222", "pw1", "pw2", "两次密码输入不一致");
    }

    @Test
    public void aTakenPhoneIsRefused() throws Exception {
        // The phone of the service's existing account is refused as taken.
        assertRefused("13800000000", "pw1", "pw1", "失败：帐号被占用。");
    }
}
