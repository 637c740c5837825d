// Stand-in for the password-recovery web server (app_999videolocker_forgetpass.php): writes the mail it would send into an outbox folder.
package recoveryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers GET /app_999videolocker_forgetpass.php?email=..&pin=.. on 127.0.0.1 by writing the
 * recovery mail (address and PIN) as a numbered file into the outbox folder and answering in
 * plain text. Usage: RecoveryServer [port (default 8080)] [outbox folder (default ./outbox)].
 */
public class RecoveryServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File outbox = new File(args.length > 1 ? args[1] : "outbox");
        HttpServer server = start(port, outbox);
        System.out.println("Recovery server on http://127.0.0.1:" + server.getAddress().getPort()
                + ", outbox " + outbox.getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one); returns it running. */
    public static HttpServer start(int port, File outbox) throws IOException {
        outbox.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app_999videolocker_forgetpass.php", exchange -> handle(exchange, outbox));
        server.start();
        return server;
    }

    private static synchronized void handle(HttpExchange exchange, File outbox) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String email = query.get("email");
        String pin = query.get("pin");
        int status;
        String answer;
        if (email == null || !email.contains("@") || pin == null || pin.isEmpty()) {
            status = 400;
            answer = "missing e-mail address or PIN";
        } else {
            File mail = new File(outbox, (outbox.list().length + 1) + ".txt");
            Files.write(mail.toPath(), ("To: " + email + "\nSubject: Your PIN\n\nYour PIN is: " + pin + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            status = 200;
            answer = "mail sent to " + email;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
