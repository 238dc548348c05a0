package com.media.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, analytics area: the event collector at
 * {@code POST /api/eventTracking/batchReport.json?appId=<id>}, body a JSON array of event objects.
 * It keeps every event of every accepted batch with the appId it came under, and refuses (503) as
 * many coming batches as a test asks for with {@link #refuseNext(int)}.
 */
public final class AnalyticsArea implements Area {

    public static final String PATH = "/api/eventTracking/batchReport.json";

    private final List<JsonObject> events = new ArrayList<>();
    private int toRefuse;
    private int refused;

    @Override
    public void install(StubServer server) {
        server.route(PATH, this::handle);
    }

    /** The next count batches are answered 503 and not kept. */
    public synchronized void refuseNext(int count) {
        toRefuse = count;
    }

    public synchronized int refused() {
        return refused;
    }

    /** The events received under appId, in the order they arrived. */
    public synchronized List<JsonObject> events(String appId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events) {
            if (appId.equals(event.get("appId").getAsString())) found.add(event.get("event").getAsJsonObject());
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            StubServer.send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String appId = StubServer.query(exchange).get("appId");
        if (appId == null || appId.isEmpty()) {
            reply(exchange, 400, "appId missing");
            return;
        }
        JsonArray batch;
        try {
            JsonElement parsed = JsonParser.parseString(new String(StubServer.body(exchange), StandardCharsets.UTF_8));
            batch = parsed.getAsJsonArray();
            for (JsonElement event : batch) event.getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 400, "body is not a JSON array of events");
            return;
        }
        synchronized (this) {
            if (toRefuse > 0) {
                toRefuse--;
                refused++;
                reply(exchange, 503, "batch refused");
                return;
            }
            for (JsonElement event : batch) {
                JsonObject kept = new JsonObject();
                kept.addProperty("appId", appId);
                kept.add("event", event);
                events.add(kept);
            }
        }
        reply(exchange, 200, "ok, " + batch.size() + " events");
    }

    private static void reply(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code == 200 ? 0 : code);
        answer.addProperty("msg", message);
        StubServer.send(exchange, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
