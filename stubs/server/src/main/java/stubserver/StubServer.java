// Stand-in for the app's backend server: a small HTTP server on the JDK's com.sun.net.httpserver
// that answers the endpoints of the app's Retrofit interfaces at the root of its address, from
// state kept in memory and seeded from resources/stubserver/seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Start with {@code StubServer.start(0)} (0 picks a free port on 127.0.0.1), point the app at
 * {@link #baseUrl()}, and {@link #stop()} when done. The seeded user signs in with
 * demo@example.com / demo1234 (see seed.json).
 */
public final class StubServer {
    /** One request as the server got it. */
    public record Recorded(String method, String path, String query, String body) {
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private volatile Store store = new Store();
    private final Router router = new Router();
    private final List<Recorded> requests = new ArrayList<>();
    private final AtomicInteger unanswered = new AtomicInteger();

    private StubServer(String host, int port) throws IOException {
        Access.routes(router);
        Tasks.routes(router);
        Social.routes(router);
        Content.routes(router);
        Crm.routes(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer("127.0.0.1", port);
    }

    /** Starts a server on the given address (such as "0.0.0.0") and port. */
    public static StubServer start(String host, int port) throws IOException {
        return new StubServer(host, port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app takes as its base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The kept state, for tests that check what the server got. Lock on it while reading. */
    public Store store() {
        return store;
    }

    /** The requests got so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Forgets what was posted and the requests got: the state is the seeded one again. Tokens issued stay valid: the
     * app's process keeps what it holds in its statics between tests (HeadersInterceptorBridge's interceptor).
     */
    public void reset() {
        Store fresh = new Store();
        Store old = store;
        synchronized (old) {
            fresh.accessTokens.putAll(old.accessTokens);
            fresh.refreshTokens.putAll(old.refreshTokens);
        }
        store = fresh;
        synchronized (requests) {
            requests.clear();
        }
    }

    /** How many requests the server got and has not answered yet. */
    public int unanswered() {
        return unanswered.get();
    }

    /** The mails the server "sent" (verification, password recovery, contact us), as JSON text. */
    public List<String> outbox() {
        Store store = this.store;
        synchronized (store) {
            List<String> r = new ArrayList<>();
            for (JsonObject m : store.table("emails")) r.add(m.toString());
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        unanswered.incrementAndGet();
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Store store = this.store;
            Req q = new Req(store, ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            boolean text = ct == null || ct.contains("json") || ct.contains("form-urlencoded") || ct.startsWith("text");
            synchronized (requests) {
                requests.add(new Recorded(q.method, "/" + q.path, q.rawQuery, text ? q.text() : "<" + body.length + " bytes>"));
            }
            synchronized (store) {
                res = dispatch(q);
            }
            if (res.location() != null) ex.getResponseHeaders().set("Location", res.location());
            if (res.contentType() != null) ex.getResponseHeaders().set("Content-Type", res.contentType());
            boolean empty = res.status() == 204 || res.status() == 302 || "HEAD".equals(q.method);
            ex.sendResponseHeaders(res.status(), empty ? -1 : res.body().length);
            if (!empty) try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body());
            }
        } finally {
            unanswered.decrementAndGet();
        }
    }

    private Res dispatch(Req q) {
        try {
            Router.Route route = router.match(q);
            if (route == null) throw new ApiError(404, "No route found for \"" + q.method + " /" + q.path + "\".");
            String auth = q.header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                q.token = auth.substring(7).trim();
                q.user = q.store.userOfToken(q.token);
            }
            if (!route.open() && q.user == null) {
                if (q.token == null) throw ApiError.oauth(401, "access_denied", "OAuth2 authentication required");
                if (q.store.tokenExpired(q.token)) throw ApiError.oauth(401, "invalid_grant", "The access token provided has expired.");
                throw ApiError.oauth(401, "invalid_grant", "The access token provided is invalid.");
            }
            Object out = route.handler().handle(q);
            if (out == null) return Res.noContent();
            if (out instanceof Res r) return r;
            return Res.json(200, (JsonElement) out);
        } catch (ApiError e) {
            return Res.json(e.status, e.body);
        } catch (Exception e) {
            ApiError err = new ApiError(500, String.valueOf(e));
            return Res.json(500, err.body);
        }
    }

    /** Starts the server alone: {@code java stubserver.StubServer [port] [host]} (8080 and 127.0.0.1 by default). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        StubServer s = start(host, port);
        System.out.println("Stand-in backend listening on http://" + host + ":" + s.port() + "/ (user demo@example.com / demo1234)");
        System.out.flush();
        Thread.currentThread().join();
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
