/*
 * Drives the login frame against a LocatorService with two accounts, reached through the proxy
 * settings via a loopback HTTP server. The gate lets a test hold every reply, and reply, when not
 * null, replaces the service's answer with a fixed body. Tests check where a good login leads,
 * that the toolkit loop keeps running during the request, and the messages for refused, empty or
 * failed logins.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import locator.LocatorService;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.Label;
import valnofen.j2meui.snail.widgets.TextBox;

public class LoginTest {

    static int servicePort;
    /** The service's replies wait for the gate; a reply set here stands in for the service's. */
    static volatile CountDownLatch gate = new CountDownLatch(0);
    static volatile String reply;

    @BeforeClass
    public static void startPhoneAndService() throws Exception {
        LocatorService service = new LocatorService();
        service.addAccount("13800000000", "123456", "13800000000", "father", "son");
        // Twelve names of 15 or 16 characters, 182 characters before separators, give a member
        // list well past 128 bytes.
        String[] many = new String[12];
        for (int i = 0; i < many.length; i++) {
            many[i] = "member-number-" + i;
        }
        service.addAccount("13900000000", "123456", many);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // The default latch has count 0, so replies pass at once.
                gate.await();
            } catch (InterruptedException e) {
            }
            if (reply == null) {
                service.handle(exchange);
                return;
            }
            byte[] body = reply.getBytes("UTF-8");
            // HttpServer takes -1 as no body, while 0 would mean a chunked one, so an empty reply
            // goes out with -1.
            exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        servicePort = server.getAddress().getPort();
        Phone.useProxy(servicePort);
        Phone.start("main");
    }

    /** A new login frame, filled in and its 登陆 tapped; returns its status label. */
    static Label logIn(String account, String password) throws Exception {
        MyLogin form = Phone.show(MyLogin::new);
        Phone.edit(Phone.find(form, TextBox.class, 0), account, "确定");
        Phone.edit(Phone.find(form, TextBox.class, 1), password, "确定");
        Phone.tap(Phone.find(form, Button.class, 0));
        return Phone.find(form, Label.class, 1);
    }

    @Test
    public void aGoodLoginOpensTheSelectionOfTheAccountsMembers() throws Exception {
        logIn("13800000000", "123456");
        Phone.await(() -> Phone.frame() instanceof MyShowSelect);
        MyShowSelect select = (MyShowSelect) Phone.frame();
        assertEquals("13800000000", select.Account);
        // The first account's three members give three radio buttons, the last holding "son".
        assertEquals(3, select.radioCount);
        assertEquals("son", Phone.find(select, valnofen.j2meui.snail.widgets.RadioButton.class, 2).getText());

        // a list longer than 128 bytes arrives whole
        logIn("13900000000", "123456");
        // The second login opens another selection frame, so the wait looks for one other than the
        // first.
        Phone.await(() -> Phone.frame() != select && Phone.frame() instanceof MyShowSelect);
        assertEquals(12, ((MyShowSelect) Phone.frame()).radioCount);
        assertEquals("member-number-11", ((MyShowSelect) Phone.frame()).radio[11].getText());
    }

    @Test
    public void theLoopGoesOnWhileTheLoginWaitsForTheService() throws Exception {
        gate = new CountDownLatch(1);
        try {
            // The status shows the waiting text while the gate holds the reply, and onLoop returns
            // only if the loop still runs blocks. The finally opens the gate so the server thread
            // and later tests go on.
            Label status = logIn("13800000000", "123456");
            Phone.await(() -> status.getText().equals("正在登陆..."));
            Phone.onLoop(() -> { });
        } finally {
            gate.countDown();
        }
        Phone.await(() -> Phone.frame() instanceof MyShowSelect);
    }

    @Test
    public void anEmptyReplyIsARefusalAndABareOKALogin() throws Exception {
        try {
            reply = "";
            Label empty = logIn("13800000000", "123456");
            Phone.await(() -> empty.getText().equals("用户名密码错误！"));
            reply = "OK";
            logIn("13800000000", "123456");
            Phone.await(() -> Phone.frame() instanceof MyShowSelect);
        } finally {
            // Reset so later tests reach the service again.
            reply = null;
        }
    }

    @Test
    public void refusedLoginsSayWhy() throws Exception {
        // An empty password and a wrong one each get their own message; a closed port makes the
        // request fail with a network message.
        Label status = logIn("13800000000", "");
        Phone.await(() -> status.getText().equals("帐号和密码不能为空"));
        Label wrong = logIn("13800000000", "654321");
        Phone.await(() -> wrong.getText().equals("用户名密码错误！"));
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Phone.useProxy(closed.getLocalPort());
        try {
            Label offline = logIn("13800000000", "123456");
            Phone.await(() -> offline.getText().equals("连接网络出错."));
        } finally {
            Phone.useProxy(servicePort);
        }
    }

    @Test
    public void registerOpensTheRegistrationWhoseBackReturns() throws Exception {
        MyLogin form = Phone.show(MyLogin::new);
        // The second Button opens registration, whose second Button leads back to this same frame
        // object.
        Phone.tap(Phone.find(form, Button.class, 1));
        Phone.await(() -> Phone.frame() instanceof MyReg);
        Phone.tap(Phone.find(Phone.frame(), Button.class, 1));
        Phone.await(() -> Phone.frame() == form);
    }
}
