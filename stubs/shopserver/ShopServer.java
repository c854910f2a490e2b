/*
 * Replacement of the app's shop server: an HTTP server on 127.0.0.1 answering the app's requests under
 * /index.php/interfaces/<path> from a State loaded from the seed file, serving the files it stores
 * under /upload/, and one admin path, /admin/ship, that ships a paid order.
 * Run: mvn -q exec:java -Dexec.mainClass=shopserver.ShopServer -Dexec.classpathScope=compile -Dexec.args=<port>
 * In tests: ShopServer server = ShopServer.start(0); ... server.state ...; server.stop();
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer implements HttpHandler {
    public static final String PREFIX = "/index.php/interfaces/";
    /** The seed file, relative to the project root. */
    public static final String SEED = "stubs/shopserver/seed.json";

    /** Everything the server holds; tests may read and change it between requests (synchronize on it). */
    public final State state;
    /** The folder the uploaded files are stored in, under their relative paths. */
    public final File root;
    private final HttpServer http;
    private final AtomicInteger fileCount = new AtomicInteger();

    private ShopServer(int port, String seed) throws Exception {
        String text = new String(Files.readAllBytes(new File(seed).toPath()), StandardCharsets.UTF_8);
        state = new State(new JSONObject(text));
        root = Files.createTempDirectory("shopserver").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server with a fresh state from the seed file; port 0 picks a free port. */
    public static ShopServer start(int port) throws Exception {
        return new ShopServer(port, SEED);
    }

    public static ShopServer start(int port, String seed) throws Exception {
        return new ShopServer(port, seed);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as the system property helper.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** Stops the server and deletes the files it stored. */
    public void stop() {
        http.stop(0);
        delete(root);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            File file = new File(root, path);
            if (path.startsWith("/upload/") && file.isFile()) {
                byte[] data = Request.readAll(new FileInputStream(file));
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), data);
                return;
            }
            Request r = new Request(exchange, root, fileCount);
            synchronized (state) {
                String inlet = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
                String page = inlet == null ? null : Pages.page(state, inlet, r);
                if (path.equals("/admin/ship")) {
                    send(exchange, 200, "application/json; charset=utf-8", state.ship(r).toString().getBytes(StandardCharsets.UTF_8));
                } else if (inlet == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (inlet.equals("member/invite_poster")) {
                    send(exchange, 200, "image/png", Pages.poster(r.get("code"), r.inlet("member/invite?code=" + r.get("code"))));
                } else if (page != null) {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", state.api(inlet, r).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Arguments: the port (0 or none for a free one), then optionally the seed file. */
    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : SEED);
        System.out.println("Shop server running; helper.server=" + server.url());
    }
}
