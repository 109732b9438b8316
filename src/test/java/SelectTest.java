/*
 * Shows a selection of three members, picks the third and confirms; passes when the main frame
 * shows and functionlib holds user id 1001, the account and "old son" as member.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import locator.LocatorService;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;

public class SelectTest {

    @BeforeClass
    public static void startPhoneAndService() throws Exception {
        LocatorService service = new LocatorService();
        service.addAccount("13800000000", "123456", "13800000000", "father", "old son");
        Phone.useProxy(LocatorService.start(0, service).getAddress().getPort());
        Phone.start("main");
    }

    @Test
    public void confirmingAMemberSavesItsUserIdAndShowsTheMainScreen() throws Exception {
        MyShowSelect form = Phone.show(() -> new MyShowSelect(new String[] {"13800000000", "father", "old son"}));
        // Account is set after construction and before the confirm, whose saved settings include
        // it.
        form.Account = "13800000000";
        Phone.tap(form.radio[2]);
        // Waiting for the selection keeps the confirm from running ahead of the tap.
        Phone.await(() -> form.radio[2].isSelected());
        // the okButton follows the three radio buttons
        Phone.tap(Phone.find(form, Button.class, 3));
        Phone.await(() -> Phone.frame() instanceof MyMainForm);
        functionlib settings = new functionlib();
        assertEquals("1001", settings.getini("Userid", ""));
        assertEquals("13800000000", settings.getini("Account", ""));
        assertEquals("old son", settings.getini("Member", ""));
    }
}
