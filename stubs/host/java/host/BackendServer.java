// Replacement for the app's backend: serves stubs/server/www/<host>/<path> over http (80) and https (443) on this machine.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    static final Path ROOT = Paths.get("stubs", "server").toAbsolutePath().normalize();
    static final Path WWW = ROOT.resolve("www");
    static final Map<String, String> TYPES = Map.of("json", "application/json", "php", "application/json",
            "png", "image/png", "zip", "application/zip", "html", "text/html");
    // A system property, not a static field: each Robolectric sandbox loads this class again.
    static final String STARTED = "host.BackendServer.started";

    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance(ROOT.resolve("server.p12").toFile(), password);
            // The first provider's TLS: once Robolectric puts Conscrypt first, the JDK's own fails.
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", BackendServer::serve);
            https.createContext("/", BackendServer::serve);
            // Threads take their daemon state from the thread that makes them, so the servers'
            // threads made by this daemon starter never keep the JVM running.
            Thread starter = new Thread(() -> { http.start(); https.start(); });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(STARTED, "true");
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException("backend server did not start", e);
        }
    }

    static void serve(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                .replaceFirst(":\\d*$", "").toLowerCase(Locale.ROOT);
        // The raw target: as a URI, "//upload//x.png" would read as an authority and a path.
        String target = exchange.getRequestURI().toString().split("[?#]", 2)[0];
        Path file = null;
        try {
            String path = URLDecoder.decode(target.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/+", "/");
            file = WWW.resolve(host).resolve(path.replaceFirst("^/", "")).normalize();
        } catch (IllegalArgumentException e) {
            // a bad escape or a name the file system refuses: not held here
        }
        if (file == null || !file.startsWith(WWW) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "application/octet-stream"));
        byte[] body = Files.readAllBytes(file);
        // A length of 0 would mean chunked; -1 sends an empty body with Content-Length 0.
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
