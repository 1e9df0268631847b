// Stand-in for the app's API server (not available): answers the app's https://api.example/public/,
// http://app.example/public/ and https://backend.example/public/ paths inside the test JVM, in memory.
// The hosts reach it by the proxy settings start() makes, not by changed URLs: an HttpServer for plain
// HTTP (routed by the path of the absolute-form request) and a CONNECT tunnel to an HttpsServer whose
// key store (target/tls/server.p12, CN=backend.example, also for api.example) is also the tests' trust store.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {

    /** One endpoint: returns the data of a status-1 envelope (or a Raw answer), or throws Failure. */
    public interface Handler {
        Object handle(Request req);
    }

    /** An answer sent as it is, outside the envelope (a served file, a page). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final String PREFIX = "/public/";
    private static final String UPLOADS = "uploads/";
    private static ApiServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });

    private ApiServer() {
    }

    /** When the last request arrived (ms): tests wait for a quiet server before the next test. */
    public static volatile long lastRequest;

    /** The paths that received a session id over plain HTTP: the tests expect none. */
    public static final Set<String> plainSessions = ConcurrentHashMap.newKeySet();

    /** Starts the stand-in once per JVM and points the app's hosts at it. */
    public static synchronized ApiServer start() {
        if (instance != null) {
            return instance;
        }
        ApiServer server = new ApiServer();
        CoreRoutes.register(server);
        HomeRoutes.register(server);
        DealRoutes.register(server);
        BookRoutes.register(server);
        Store.reset();
        try {
            server.listen();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        instance = server;
        return server;
    }

    /** Registers the handler of a path after /public/, e.g. "member/app/login/index". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serve);
        https.setExecutor(pool);
        https.start();

        ServerSocket tunnel = new ServerSocket(0, 50, loopback);
        int target = https.getAddress().getPort();
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    pool.execute(() -> connect(client, loopback, target));
                } catch (IOException e) {
                    return;
                }
            }
        }, "api-stand-in-tunnel");
        acceptor.setDaemon(true);
        acceptor.start();

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/tls/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Answers a CONNECT request and then pipes the bytes both ways to the HTTPS server. */
    private void connect(Socket client, InetAddress host, int port) {
        try {
            InputStream in = client.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            Socket server = new Socket(host, port);
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                    .getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            Handler handler = route == null ? null : routes.get(route);
            if (route != null && route.startsWith(UPLOADS)) {
                Request.Upload upload = Store.upload(route.substring(UPLOADS.length()));
                if (upload != null) {
                    send(exchange, 200, upload.contentType, upload.bytes);
                    return;
                }
            }
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = Request.read(exchange);
            if (!(exchange instanceof HttpsExchange) && request.params.containsKey("sessionid")) {
                plainSessions.add(route);
            }
            lastRequest = System.currentTimeMillis();
            JsonObject envelope = new JsonObject();
            synchronized (Store.class) {
                Object data;
                try {
                    data = handler.handle(request);
                } catch (Failure f) {
                    envelope.addProperty("status", f.status);
                    envelope.addProperty("message", f.getMessage());
                    data = null;
                }
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                    return;
                }
                if (!envelope.has("status")) {
                    envelope.addProperty("status", 1);
                    envelope.addProperty("message", "ok");
                }
                envelope.add("data", gson.toJsonTree(data));
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
