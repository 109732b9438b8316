/*
 * A small working replacement for the locator web service that the MIDlet main calls at
 * gps.example and www.locator.example, which can't be had. It serves GET /getgpsinfo.aspx with
 * info=100 (login), info=101 (register) and info=5 (user id) from its own store, on a loopback
 * port:
 *
 *   java -cp target/locator-stubs.jar locator.LocatorService <port> [accounts file]
 *
 * The accounts file has a line per account: "account password member,member,...". The emulator
 * reaches the service with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so the app's URLs
 * stay as they are.
 */
package locator;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LocatorService implements HttpHandler {

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, List<String>> members = new HashMap<>();
    /** One id per account and member, handed out on the first request for it. */
    private final Map<String, Integer> userIds = new HashMap<>();
    private int nextUserId = 1001;

    public synchronized void addAccount(String account, String password, String... memberNames) {
        passwords.put(account, password);
        members.put(account, new ArrayList<>(Arrays.asList(memberNames)));
    }

    /** Lines of "account password member,member,..."; blank lines and # comments are skipped. */
    public void load(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3 && !parts[0].startsWith("#")) {
                addAccount(parts[0], parts[1], parts[2].split(","));
            }
        }
    }

    /** The reply to one request's info parameter, its parts split at "|". */
    synchronized String reply(String info) {
        String[] parts = info.split("\\|", -1);
        String account = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("100") && parts.length > 2 && parts[2].equals(passwords.get(account))) {
            return "OK|" + String.join(",", members.get(account));
        }
        if (parts[0].equals("101") && parts.length > 2 && !passwords.containsKey(account)) {
            addAccount(account, parts[2], account);
            return "OK";
        }
        if (parts[0].equals("5") && parts.length > 2 && members.containsKey(account) && members.get(account).contains(parts[2])) {
            String member = account + "|" + parts[2];
            Integer id = userIds.get(member);
            if (id == null) {
                id = nextUserId++;
                userIds.put(member, id);
            }
            return "OK|" + id + "@";
        }
        return "ERROR";
    }

    public void handle(HttpExchange exchange) throws IOException {
        String info = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("info=")) {
                info = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        byte[] body = reply(info).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static HttpServer start(int port, LocatorService service) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getgpsinfo.aspx", service);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        LocatorService service = new LocatorService();
        if (args.length > 1) {
            service.load(args[1]);
        }
        HttpServer server = start(Integer.parseInt(args[0]), service);
        System.out.println("locator service on 127.0.0.1:" + server.getAddress().getPort());
    }
}
