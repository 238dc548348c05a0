package com.media.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in server for the servers the app, its messaging library and its analytics library talk to.
 * It listens on 127.0.0.1 only, keeps its state in memory and in its data folder, and hands each
 * request to the area whose path prefix is the longest match. Areas: media (static files, encoded
 * bodies), analytics (the event collector); the app API and messaging areas are added beside them.
 *
 * <p>On its own: {@code StubServer [--port N] [--dir FOLDER]} (port 0 or none picks a free one).
 */
public final class StubServer {

    /** Answers one request routed to it. */
    public interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    public final File dir;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Area> areas = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(File dir) {
        this.dir = dir;
    }

    /** The server with every area, its data under dir. */
    public static StubServer standard(File dir) {
        return new StubServer(dir)
                .add(new MediaArea(new File(dir, "media"), MediaArea.APP_KEY))
                .add(new AnalyticsArea())
                .add(new com.media.stubserver.api.ApiArea(com.media.stubserver.api.ApiState.fromSeed()))
                .add(com.media.stubserver.im.ImArea.fromSettings(new com.media.stubserver.im.ImState()));
    }

    public StubServer add(Area area) {
        areas.add(area);
        area.install(this);
        return this;
    }

    /** Routes requests whose path starts with prefix to handler; the longest prefix wins. */
    public void route(String prefix, Handler handler) {
        if (routes.putIfAbsent(prefix, handler) != null) {
            throw new IllegalStateException("path taken: " + prefix);
        }
    }

    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) return type.cast(area);
        }
        throw new IllegalArgumentException("no area " + type.getSimpleName());
    }

    /** Starts listening on 127.0.0.1:port; port 0 picks a free port. */
    public synchronized StubServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        dir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The full address of a path on this server, e.g. url("/media/a.m3u8"). */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public synchronized void stop() {
        for (Area area : areas) area.stop();
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String best = null;
            for (String prefix : routes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best != null) {
                routes.get(best).handle(exchange);
            } else if (path.equals("/")) {
                // A client that checks the host is up (HEAD or GET on the root) gets 200.
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- helpers for areas ----

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Sends a whole answer; a HEAD request gets the headers and no body. */
    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        File dir = new File("target/stub-server");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--dir")) dir = new File(args[i + 1]);
        }
        StubServer server = standard(dir).start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server on " + server.url("/") + " data in " + dir.getAbsolutePath());
        Thread.currentThread().join();
    }
}
