package com.media.stubserver.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.stubserver.Area;
import com.media.stubserver.MediaArea;
import com.media.stubserver.StubServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server, app API area: every path the app posts to under {@code /app/} (the app's base URL
 * points here), and the upload service under {@code /upload/}.
 * <ul>
 *   <li>Requests: the app's ParamBody, {@code {"data": {...}, "deviceId": ..., "token": "<token>_<userId>"}}
 *   AES/ECB/PKCS5Padding-encrypted with the key the app names (a plain JSON or form body is read too).</li>
 *   <li>Answers: the envelope {@code {status: "y"|"n", data, error, errorCode}}, encrypted with the same key.
 *   A missing, unknown or expired token is answered with errorCode 2002 (the app then logs the device in
 *   through {@code user/login} and sends the request again).</li>
 *   <li>Uploads: images in one multipart POST, files in chunks; answers {@code {status: true|false, error,
 *   data}} in plain JSON; stored files are served back through the media area.</li>
 * </ul>
 * What the paths answer comes from {@link ApiState} (the seed data and what clients changed since).
 */
public final class ApiArea implements Area {

    public static final String PATH = "/app/";
    public static final String UPLOAD_PATH = "/upload/";
    /** The key the app's ParamBody and AesResponseBodyConverter name. */
    public static final String KEY = "REPLACE_WITH_KEY";
    /** errorCode of an answer to a request whose token is missing or expired. */
    public static final int TOKEN_EXPIRED = 2002;

    public final ApiState state;
    private final ApiPaths paths;
    private StubServer server;
    private final Map<String, String> imTokens = new java.util.concurrent.ConcurrentHashMap<>();

    public ApiArea(ApiState state) {
        this.state = state;
        this.paths = new ApiPaths(state);
    }

    @Override
    public void install(StubServer server) {
        this.server = server;
        server.route(PATH, this::handle);
        server.route(UPLOAD_PATH, this::upload);
    }

    /** The address the app's base URL is set to. */
    public String baseUrl() {
        return server.url(PATH);
    }

    /** Thrown by a path to answer status "n" with this code and message. */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as a path sees it. */
    public static final class Call {
        public final String path;
        public final JsonObject data;
        public final String deviceId;
        /** The logged-in user, or null on the paths that need none. */
        public final JsonObject user;

        Call(String path, JsonObject data, String deviceId, JsonObject user) {
            this.path = path;
            this.data = data;
            this.deviceId = deviceId;
            this.user = user;
        }

        public String str(String key) {
            JsonElement value = data.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public int integer(String key, int fallback) {
            try {
                String value = str(key);
                return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String userId() {
            return user == null ? "" : user.get("user_id").getAsString();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject envelope = new JsonObject();
        try {
            JsonObject request = readRequest(StubServer.body(exchange), exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject data = request.has("data") && request.get("data").isJsonObject()
                    ? request.getAsJsonObject("data") : new JsonObject();
            String deviceId = request.has("deviceId") && !request.get("deviceId").isJsonNull()
                    ? request.get("deviceId").getAsString() : "";
            JsonObject user = null;
            if (!paths.open(path)) {
                user = state.userOfToken(request.has("token") && !request.get("token").isJsonNull()
                        ? request.get("token").getAsString() : "");
                if (user == null) throw new Failure(TOKEN_EXPIRED, "token expired");
            }
            JsonElement answer = paths.answer(new Call(path, data, deviceId, user));
            if (answer == null) {
                StubServer.send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("system/info")) {
                // The upload service's addresses are this server's.
                JsonObject info = answer.getAsJsonObject();
                info.addProperty("upload_image_url", server.url(UPLOAD_PATH + "image"));
                info.addProperty("upload_file_url", server.url(UPLOAD_PATH + "file"));
                info.addProperty("upload_file_query_url", server.url(UPLOAD_PATH + "query"));
            }
            if (path.equals("user/info")) imCredentials(answer.getAsJsonObject(), user);
            if (path.equals("novel/chapterDetail")) novelContent(answer.getAsJsonObject());
            // A copy: the answer may be the seed's own items.
            answer = answer.deepCopy();
            mediaAddresses(answer);
            envelope.addProperty("status", "y");
            envelope.add("data", answer);
        } catch (Failure failure) {
            envelope.addProperty("status", "n");
            envelope.addProperty("error", failure.getMessage());
            envelope.addProperty("errorCode", failure.code);
        }
        StubServer.send(exchange, 200, "application/octet-stream", crypt(Cipher.ENCRYPT_MODE,
                envelope.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The messaging login of the user, when this server runs the messaging area too: its messaging id is
     * its user id, its token one the messaging area now accepts, and the addresses are this server's; the
     * messaging profile takes the account's nickname and avatar.
     */
    private void imCredentials(JsonObject info, JsonObject user) {
        com.media.stubserver.im.ImArea im;
        try {
            im = server.area(com.media.stubserver.im.ImArea.class);
        } catch (IllegalArgumentException e) {
            return;
        }
        String userId = user.get("user_id").getAsString();
        // a JWT-shaped token: the messaging client reads the user id from its payload
        String token = imTokens.computeIfAbsent(userId, id -> jwtPart("{\"alg\":\"none\"}") + "."
                + jwtPart("{\"userId\":\"" + id + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}") + "."
                + java.util.UUID.randomUUID().toString().replace("-", ""));
        im.state.addUser(userId, token);
        String img = user.has("img") ? user.get("img").getAsString() : "";
        im.state.profile(userId).put("name", user.has("nickname") ? user.get("nickname").getAsString() : "");
        im.state.profile(userId).put("imgUrl", img.startsWith(MediaArea.PATH) ? server.url(img) : img);
        JsonObject base = new JsonObject();
        base.addProperty("im_user_id", userId);
        base.addProperty("token", token);
        base.addProperty("ws_url", im.wsUrl());
        base.addProperty("host_domain_url", server.url(""));
        base.addProperty("client_id", "app");
        base.addProperty("client_secret", KEY);
        info.addProperty("im_user_id", userId);
        info.add("im_base_info", base);
    }

    /**
     * A novel chapter's content as the readers fetch it, the address of a file in the media area: an audio
     * chapter's own file, or a text chapter's text, stored there encrypted with the app's key.
     */
    private void novelContent(JsonObject answer) throws IOException {
        JsonObject chapter = answer.getAsJsonObject("chapter");
        String content = chapter.get("content").getAsString();
        if (!answer.has("is_audio") || !answer.get("is_audio").getAsBoolean()) {
            String file = "novels/" + chapter.get("id").getAsString() + ".txt";
            server.area(MediaArea.class).put(file, crypt(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8)));
            content = MediaArea.PATH + file;
        }
        chapter.addProperty("content", server.url(content));
    }

    /** The fields that name a media file (images, comic pages, playlists, ads, web pages), which the app loads as they are. */
    private static final java.util.Set<String> MEDIA_FIELDS = java.util.Set.of("img", "img_x", "img_y", "image",
            "video_link", "content", "m3u8_url", "preview_m3u8_url", "bg_img", "sys_img", "head_img", "image_url", "video_url",
            "auth_url", "url", "f");

    /** Gives the media fields that name a file of this server's media area ("/media/...") as its full address. */
    private void mediaAddresses(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) mediaAddresses(item);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (MEDIA_FIELDS.contains(field.getKey()) && value.isJsonPrimitive()
                        && value.getAsString().startsWith(MediaArea.PATH)) {
                    field.setValue(new com.google.gson.JsonPrimitive(server.url(value.getAsString())));
                } else {
                    mediaAddresses(value);
                }
            }
        }
    }

    private static String jwtPart(String json) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's ParamBody (encrypted JSON), or a plain JSON or form body. */
    static JsonObject readRequest(byte[] body, String contentType) {
        if (body.length == 0) return new JsonObject();
        String text;
        try {
            text = new String(crypt(Cipher.DECRYPT_MODE, body), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = new String(body, StandardCharsets.UTF_8);
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> entry : form(text).entrySet()) data.addProperty(entry.getKey(), entry.getValue());
            JsonObject request = new JsonObject();
            request.add("data", data);
            return request;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "unreadable request");
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** AES/ECB/PKCS5Padding with the app's key; IllegalArgumentException when the bytes don't decrypt. */
    public static byte[] crypt(int mode, byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- upload service ----

    private void upload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(UPLOAD_PATH.length());
        JsonObject answer = new JsonObject();
        try {
            byte[] body = StubServer.body(exchange);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject file;
            if (path.equals("query")) {
                JsonObject request = readRequest(body, contentType);
                JsonObject data = request.has("data") ? request.getAsJsonObject("data") : request;
                file = state.uploadedFile(data.has("id") ? data.get("id").getAsString() : "");
            } else {
                Multipart form = Multipart.parse(body, contentType);
                byte[] bytes = form.files.get("file");
                if (bytes == null) throw new Failure(400, "no file");
                String name = form.field("file_name");
                if (path.equals("image")) {
                    file = state.storeImage(name, bytes, server.area(MediaArea.class), server.url(MediaArea.PATH));
                } else if (path.equals("file")) {
                    file = state.storeChunk(form.field("file_hash"), name, Integer.parseInt(form.field("chunk_index")),
                            Integer.parseInt(form.field("chunk_count")), bytes, server.area(MediaArea.class),
                            server.url(MediaArea.PATH));
                } else {
                    StubServer.send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            answer.addProperty("status", true);
            answer.add("data", file);
        } catch (Failure | IllegalArgumentException failure) {
            answer.addProperty("status", false);
            answer.addProperty("error", failure.getMessage());
        }
        StubServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
