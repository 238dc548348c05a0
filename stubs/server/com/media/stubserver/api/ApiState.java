package com.media.stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.stubserver.MediaArea;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in server, app API area: its state. Content (videos, comics, novels, posts, up-owners, tags,
 * plans, products, ...) starts from the seed data file; users, sessions, relations (favourites, likes,
 * follows, history, purchases), comments, posts, orders and uploads are what clients did since.
 * Every method is synchronized: paths are answered on several threads.
 */
public final class ApiState {

    /** The seed data file, beside this area's sources. */
    public static final String SEED = "stubs/server/seed/api.json";
    /** The seed on the classpath, where the build copies it. */
    public static final String SEED_RESOURCE = "/stubserver/api.json";

    public final JsonObject seed;
    public final Captchas captchas = new Captchas();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> deviceUsers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** Account name to {password, user id}; kept apart from the users so that no answer shows it. */
    private final Map<String, String[]> accounts = new LinkedHashMap<>();
    private final Map<String, Set<String>> relations = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    private final Map<String, ByteArrayOutputStream> chunks = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(9000);

    public ApiState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement user : array("users")) {
            users.put(user.getAsJsonObject().get("user_id").getAsString(), user.getAsJsonObject());
        }
    }

    /** The seed from the classpath, else from the file found from the working folder upwards. */
    public static ApiState fromSeed() {
        try (InputStream in = ApiState.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new ApiState(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File file = new File(dir, SEED);
                if (file.isFile()) {
                    return new ApiState(JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no seed data: " + SEED);
    }

    public synchronized JsonArray array(String kind) {
        JsonElement value = seed.get(kind);
        if (value == null) {
            value = new JsonArray();
            seed.add(kind, value);
        }
        return value.getAsJsonArray();
    }

    public synchronized JsonObject find(String kind, String id) {
        for (JsonElement item : array(kind)) {
            JsonElement itemId = item.getAsJsonObject().get(kind.equals("users") ? "user_id" : "id");
            if (itemId != null && itemId.getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- users and sessions ----

    /** The user of this device (made on its first login, or the account it last signed in to) with a new token. */
    public synchronized JsonObject login(String deviceId) {
        if (deviceId.isEmpty()) throw new ApiArea.Failure(1001, "device_id is required");
        String userId = deviceUsers.get(deviceId);
        if (userId == null) {
            userId = newUser();
            deviceUsers.put(deviceId, userId);
        }
        return session(userId);
    }

    /** Registers an account (a new user) or signs in to one; either way a new session of its user. */
    public synchronized JsonObject account(String name, String password, boolean register) {
        if (name.isEmpty() || password.isEmpty()) throw new ApiArea.Failure(1001, "account and password are required");
        String[] account = accounts.get(name);
        if (register) {
            if (account != null) throw new ApiArea.Failure(1003, "account name taken");
            String userId = newUser();
            users.get(userId).addProperty("account_name", name);
            accounts.put(name, new String[] {password, userId});
            return session(userId);
        }
        if (account == null || !account[0].equals(password)) throw new ApiArea.Failure(1004, "wrong account or password");
        return session(account[1]);
    }

    /** The session's user made this device's: its next login (system/info, user/login) is to that account. */
    public synchronized JsonObject bind(String deviceId, JsonObject session) {
        if (!deviceId.isEmpty()) deviceUsers.put(deviceId, session.get("user_id").getAsString());
        return session;
    }

    /** A new session of the user whose credential (the code of its credential QR) this is. */
    public synchronized JsonObject credential(String code) {
        for (JsonObject user : users.values()) {
            if (user.has("account_slat") && user.get("account_slat").getAsString().equals(code)) {
                return session(user.get("user_id").getAsString());
            }
        }
        throw new ApiArea.Failure(1004, "no account for this credential");
    }

    private String newUser() {
        String userId = newId();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("id", userId);
        user.addProperty("username", "u" + userId);
        user.addProperty("nickname", "User " + userId);
        user.addProperty("img", "");
        user.addProperty("is_vip", false);
        user.addProperty("balance", "0");
        user.addProperty("group_end_time", "");
        user.addProperty("account_slat", UUID.randomUUID().toString().replace("-", ""));
        users.put(userId, user);
        array("users").add(user);
        return userId;
    }

    private JsonObject session(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_id", userId);
        answer.addProperty("token", token);
        answer.addProperty("is_valid", true);
        answer.addProperty("expired_at", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        answer.addProperty("username", users.get(userId).get("username").getAsString());
        answer.addProperty("channel_name", "stub");
        answer.addProperty("set_pwd", false);
        return answer;
    }

    /** The user whose session the request's "<token>_<userId>" names, or null. */
    public synchronized JsonObject userOfToken(String token) {
        int cut = token.lastIndexOf('_');
        String userId = tokens.get(cut < 0 ? token : token.substring(0, cut));
        return userId == null ? null : users.get(userId);
    }

    /** Ends every session: the next request of each client is answered with 2002. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    public synchronized JsonObject user(String userId) {
        return users.get(userId);
    }

    public synchronized int balance(JsonObject user) {
        return (int) Double.parseDouble(user.get("balance").getAsString());
    }

    public synchronized void addBalance(JsonObject user, int coins) {
        user.addProperty("balance", String.valueOf(balance(user) + coins));
    }

    public synchronized boolean isVip(JsonObject user) {
        return user.get("is_vip").getAsBoolean();
    }

    // ---- relations: favourite, like, follow, history, bought ----

    private Set<String> relation(String userId, String kind) {
        return relations.computeIfAbsent(userId + "|" + kind, key -> new LinkedHashSet<>());
    }

    /** Switches the relation on or off; true when it is on now. */
    public synchronized boolean toggle(String userId, String kind, String id) {
        Set<String> set = relation(userId, kind);
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    public synchronized void add(String userId, String kind, String id) {
        Set<String> set = relation(userId, kind);
        set.remove(id);
        set.add(id);
    }

    public synchronized boolean has(String userId, String kind, String id) {
        return relation(userId, kind).contains(id);
    }

    /** The ids in the relation, latest first. */
    public synchronized List<String> ids(String userId, String kind) {
        List<String> list = new ArrayList<>(relation(userId, kind));
        java.util.Collections.reverse(list);
        return list;
    }

    public synchronized int count(String kind, String id) {
        int count = 0;
        for (Map.Entry<String, Set<String>> entry : relations.entrySet()) {
            if (entry.getKey().endsWith("|" + kind) && entry.getValue().contains(id)) count++;
        }
        return count;
    }

    // ---- orders ----

    /** A new unpaid order; what it gives once paid is kept with it. */
    public synchronized JsonObject order(String userId, String type, String productId, JsonObject grant) {
        JsonObject order = new JsonObject();
        String id = newId();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", "SN" + id);
        order.addProperty("order_type", type);
        order.addProperty("product_id", productId);
        order.addProperty("user_id", userId);
        order.addProperty("pay_status", "pending");
        order.addProperty("pay_at", 0L);
        order.add("grant", grant);
        orders.put(id, order);
        return order;
    }

    public synchronized JsonObject order(String id) {
        return orders.get(id);
    }

    /** The user's orders, oldest first. */
    public synchronized List<JsonObject> orders(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("user_id").getAsString().equals(userId)) list.add(order);
        }
        return list;
    }

    /** Marks the order paid (a test's own call; nothing in the API does it) and gives what it bought. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        if (order.get("pay_status").getAsString().equals("success")) return;
        order.addProperty("pay_status", "success");
        order.addProperty("pay_at", System.currentTimeMillis() / 1000);
        JsonObject user = users.get(order.get("user_id").getAsString());
        JsonObject grant = order.getAsJsonObject("grant");
        if (grant.has("coins")) addBalance(user, grant.get("coins").getAsInt());
        if (grant.has("vip_days")) {
            user.addProperty("is_vip", true);
            user.addProperty("group_name", grant.get("group_name").getAsString());
            long end = System.currentTimeMillis() / 1000 + grant.get("vip_days").getAsLong() * 86400;
            user.addProperty("group_end_time", dateTime(end));
        }
    }

    /** A time (epoch seconds) as the screens show it: "yyyy-MM-dd HH:mm:ss", in this server's zone. */
    public static String dateTime(long epochSeconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()));
    }

    // ---- uploads ----

    public synchronized JsonObject storeImage(String name, byte[] bytes, MediaArea media, String mediaUrl) {
        String id = newId();
        String path = "uploads/" + id + "-" + safe(name);
        try {
            media.put(path, bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("file", mediaUrl + path);
        file.addProperty("file_small", mediaUrl + path);
        file.addProperty("file_name", name);
        file.addProperty("file_status", "done");
        uploads.put(id, file);
        return file;
    }

    /** One chunk (index from 1); the last one stores the file and answers its id. */
    public synchronized JsonObject storeChunk(String hash, String name, int index, int count, byte[] bytes,
                                              MediaArea media, String mediaUrl) {
        if (hash.isEmpty()) throw new IllegalArgumentException("missing file_hash");
        ByteArrayOutputStream buffer = chunks.computeIfAbsent(hash, key -> new ByteArrayOutputStream());
        buffer.writeBytes(bytes);
        JsonObject answer = new JsonObject();
        answer.addProperty("chunk_index", index);
        if (index < count) return answer;
        chunks.remove(hash);
        JsonObject file = storeImage(name, buffer.toByteArray(), media, mediaUrl);
        file.addProperty("file_m3u8", file.get("file").getAsString());
        file.addProperty("file_preview_m3u8", file.get("file").getAsString());
        return file;
    }

    public synchronized JsonObject uploadedFile(String id) {
        JsonObject file = uploads.get(id);
        if (file == null) throw new ApiArea.Failure(404, "no such file");
        return file;
    }

    private static String safe(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
