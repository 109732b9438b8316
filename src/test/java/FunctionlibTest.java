/*
 * Tests functionlib's stored settings and HttpGet. HttpGet's requests go through the proxy
 * settings to a loopback HTTP server, so any host in the URL reaches it and only the path decides
 * the reply.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import valnofen.j2meui.Phone;

public class FunctionlibTest {

    static int serverPort;

    @BeforeClass
    public static void startPhoneAndServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is 200 characters, 3 Chinese and 197 x, which UTF-8 makes 9 + 197 = 206
            // bytes; HttpGet must decode it to give length 200.
            StringBuffer body = new StringBuffer("第一行");
            while (body.length() < 200) {
                body.append('x');
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            // Other paths get 404 with the same body, so the empty result shows the body of a
            // non-200 reply is dropped.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/reply") ? 200 : 404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        serverPort = server.getAddress().getPort();
        Phone.useProxy(serverPort);
        Phone.start("main");
    }

    @Test
    public void settingsKeepANamedStringAndGiveTheDefaultWithoutOne() {
        functionlib settings = new functionlib();
        // Without a value the default comes back; each setini returns true and replaces the
        // earlier value.
        assertEquals("默认", settings.getini("City", "默认"));
        assertTrue(settings.setini("City", "上海"));
        assertEquals("上海", settings.getini("City", "默认"));
        assertTrue(settings.setini("City", "北京"));
        assertEquals("北京", settings.getini("City", "默认"));
    }

    @Test
    public void httpGetGivesTheWholeOfA200ReplyAndNothingOnFailure() throws Exception {
        String reply = functionlib.HttpGet("http://gps.example/reply");
        assertEquals(200, reply.length());
        assertTrue(reply.startsWith("第一行xxx"));
        assertEquals("", functionlib.HttpGet("http://gps.example/missing"));

        // Binding and closing a socket yields a local port with no listener, so the request fails;
        // finally points the proxy back for the other tests.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Phone.useProxy(closed.getLocalPort());
        try {
            assertEquals("", functionlib.HttpGet("http://gps.example/reply"));
        } finally {
            Phone.useProxy(serverPort);
        }
    }
}
