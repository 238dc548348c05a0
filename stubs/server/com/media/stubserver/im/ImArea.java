package com.media.stubserver.im;

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol;
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth;
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat;
import com.altavio.solutions.model.netty.v2.protobuf.common.Common;
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.stubserver.Area;
import com.media.stubserver.StubServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server part: the messaging server. A WebSocket (its own port on 127.0.0.1, {@link #wsUrl()})
 * carries one protobuf IMMessage per binary frame: LoginRequest is answered with LoginResponse after the
 * token is checked, then the history above the login cursors is replayed (HistoryMessages, HistoryCommands,
 * HistoryNotifications); each ChatMessage gets a sequence, is stored, acked with MessageAck and delivered
 * to the receiver's open sockets; ReadState, DeliveryState and RevokeMessage move the stored state and
 * reach the peer; a heartbeat "ping" is answered with "pong". The chat HTTP paths (inbox, undelivered,
 * delivered, read) answer under /im-customer/ with the {code, message, data} envelope after the signed
 * headers are checked as the client signs them (sign = md5(query + body + timestamps + salt),
 * envTimestamps = AES/ECB of the zero-padded timestamps). The salt and key are the settings
 * {@link #SIGN_SALT_PROPERTY} and {@link #AES_KEY_PROPERTY}, the same ones the client reads. The router the client
 * learns this server's addresses from is {@link ImRouter}, on its own path.
 */
public final class ImArea implements Area {

    public static final String SIGN_SALT_PROPERTY = "talrorel.im.signSalt";
    public static final String AES_KEY_PROPERTY = "talrorel.im.aesKey";
    public static final String HTTP_PREFIX = "/im-customer/";

    public final ImState state;
    private final String signSalt;
    private final String aesKey;
    private final Gson gson = new Gson();
    private final WebSocketServer webSocket = new WebSocketServer(new SocketListener());
    private final Map<String, Set<WebSocketServer.Connection>> socketsByUser = new ConcurrentHashMap<>();

    public ImArea(ImState state, String signSalt, String aesKey) {
        this.state = state;
        this.signSalt = signSalt == null ? "" : signSalt;
        this.aesKey = aesKey == null ? "" : aesKey;
    }

    /** The area with the salt and key from the settings (system properties). */
    public static ImArea fromSettings(ImState state) {
        return new ImArea(state, System.getProperty(SIGN_SALT_PROPERTY, ""), System.getProperty(AES_KEY_PROPERTY, ""));
    }

    @Override
    public void install(StubServer server) {
        try {
            webSocket.start(0);
        } catch (IOException e) {
            throw new IllegalStateException("messaging socket did not start", e);
        }
        server.route(HTTP_PREFIX, this::handleHttp);
        ImRouter router = new ImRouter(this::wsUrl);
        server.route(router.path(), router::handle);
    }

    @Override
    public void stop() {
        webSocket.stop();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + webSocket.port() + "/ws";
    }

    // ---- WebSocket ----

    private final class SocketListener implements WebSocketServer.Listener {
        @Override
        public void onOpen(WebSocketServer.Connection connection) {
        }

        @Override
        public void onBinary(WebSocketServer.Connection connection, byte[] payload) {
            IMProtocol.IMMessage message;
            try {
                message = IMProtocol.IMMessage.parseFrom(payload);
            } catch (Exception e) {
                connection.close(1003, "not an IMMessage");
                return;
            }
            handleFrame(connection, message);
        }

        @Override
        public void onClose(WebSocketServer.Connection connection) {
            Object userId = connection.attachment;
            if (userId != null) {
                Set<WebSocketServer.Connection> sockets = socketsByUser.get(userId);
                if (sockets != null) sockets.remove(connection);
            }
        }
    }

    private void handleFrame(WebSocketServer.Connection connection, IMProtocol.IMMessage message) {
        String userId = (String) connection.attachment;
        switch (message.getBodyCase()) {
            case LOGIN_REQUEST:
                login(connection, message);
                return;
            case HEARTBEAT:
                connection.sendBinary(IMProtocol.IMMessage.newBuilder()
                        .setHeader(header(message.getHeader().getMessageId(), 200, true))
                        .setHeartbeat("pong").build().toByteArray());
                return;
            default:
                break;
        }
        if (userId == null) {
            // every other frame needs a logged-in socket
            connection.sendBinary(IMProtocol.IMMessage.newBuilder()
                    .setHeader(header(message.getHeader().getMessageId(), 401, false))
                    .setLoginResponse(Auth.LoginResponse.newBuilder().setSuccess(false).setErrorMessage("not logged in"))
                    .build().toByteArray());
            return;
        }
        switch (message.getBodyCase()) {
            case CHAT_MESSAGE:
                chat(connection, userId, message);
                break;
            case READ_STATE: {
                Chat.ReadState read = message.getReadState();
                long cursor = state.markRead(read.getConvId(), userId, read.getSeq());
                forwardToPeer(userId, read.getConvId(), IMProtocol.IMMessage.newBuilder()
                        .setHeader(header(newId(), 200, true))
                        .setReadState(Chat.ReadState.newBuilder().setConvId(read.getConvId()).setSeq(cursor).setUserId(userId))
                        .build().toByteArray());
                break;
            }
            case DELIVERY_STATE: {
                Chat.DeliveryState delivery = message.getDeliveryState();
                long cursor = state.markDelivered(delivery.getConvId(), userId, delivery.getSeq());
                forwardToPeer(userId, delivery.getConvId(), IMProtocol.IMMessage.newBuilder()
                        .setHeader(header(newId(), 200, true))
                        .setDeliveryState(Chat.DeliveryState.newBuilder().setConvId(delivery.getConvId()).setSeq(cursor))
                        .build().toByteArray());
                break;
            }
            case REVOKE_MESSAGE:
                revoke(connection, userId, message);
                break;
            case LOGOUT_REQUEST:
                connection.sendBinary(IMProtocol.IMMessage.newBuilder()
                        .setHeader(header(message.getHeader().getMessageId(), 200, true))
                        .setLogoutResponse(Auth.LogoutResponse.newBuilder().setLogoutReason("logout"))
                        .build().toByteArray());
                connection.close(1000, "logout");
                break;
            default:
                break;
        }
    }

    private void login(WebSocketServer.Connection connection, IMProtocol.IMMessage message) {
        Auth.LoginRequest request = message.getLoginRequest();
        String userId = state.userForToken(request.getToken());
        String requestId = message.getHeader().getMessageId();
        if (userId == null) {
            connection.sendBinary(IMProtocol.IMMessage.newBuilder()
                    .setHeader(header(requestId, 401, false))
                    .setLoginResponse(Auth.LoginResponse.newBuilder().setSuccess(false).setErrorMessage("invalid token"))
                    .build().toByteArray());
            connection.close(1008, "invalid token");
            return;
        }
        connection.attachment = userId;
        socketsByUser.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(connection);
        connection.sendBinary(IMProtocol.IMMessage.newBuilder()
                .setHeader(header(requestId, 200, true))
                .setLoginResponse(Auth.LoginResponse.newBuilder().setSuccess(true)
                        .setUser(Common.User.newBuilder().setUserId(userId).setImToken(request.getToken())))
                .build().toByteArray());
        replayHistory(connection, userId, request.getRetrievalSeq());
    }

    /** Sends what the user has above its retrieval cursor, the read cursors of its conversations, and empty command/notification batches. */
    private void replayHistory(WebSocketServer.Connection connection, String userId, long retrievalSeq) {
        List<ImState.StoredMessage> history = state.messagesFor(userId, null, retrievalSeq);
        Chat.HistoryMessages.Builder batch = Chat.HistoryMessages.newBuilder()
                .setTotalCount(history.size()).setBatchIndex(0).setBatchTotal(1);
        long highest = retrievalSeq;
        for (ImState.StoredMessage stored : history) {
            batch.addMessages(com.google.protobuf.ByteString.copyFrom(stored.frame));
            highest = Math.max(highest, stored.seq);
        }
        for (String convId : state.conversationsOf(userId)) {
            for (String member : participants(convId)) {
                long read = state.readCursor(convId, member);
                if (read > 0) batch.addReadStates(Chat.ReadState.newBuilder().setConvId(convId).setSeq(read).setUserId(member));
            }
        }
        batch.setDeliveryCursors(Chat.DeliveryState.newBuilder().setSeq(highest));
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryMessages(batch).build().toByteArray());
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryCommands(Chat.HistoryCommands.newBuilder().setBatchIndex(0).setBatchTotal(1).setTotalCount(0))
                .build().toByteArray());
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryNotifications(Notification.HistoryNotifications.newBuilder().setBatchIndex(0).setBatchTotal(1).setTotalCount(0))
                .build().toByteArray());
    }

    private void chat(WebSocketServer.Connection connection, String userId, IMProtocol.IMMessage message) {
        Chat.ChatMessage chat = message.getChatMessage();
        String messageId = message.getHeader().getMessageId();
        String receiverId = chat.getReceiverId();
        if (!userId.equals(chat.getSenderId()) || receiverId.isEmpty() || messageId.isEmpty()) {
            connection.sendBinary(ack(messageId, false, "sender must be the logged-in user and name a receiver", 0, 0));
            return;
        }
        long now = System.currentTimeMillis();
        ImState.StoredMessage stored = state.store(messageId, userId, receiverId, chat.getContent(), now, seq ->
                IMProtocol.IMMessage.newBuilder()
                        .setHeader(header(messageId, 200, true).toBuilder().setTimestamp(now))
                        .setChatMessage(chat.toBuilder().setSequence(seq).setTimestamp(now))
                        .build().toByteArray());
        connection.sendBinary(ack(messageId, true, "", stored.seq, stored.timestamp));
        for (WebSocketServer.Connection socket : sockets(receiverId)) socket.sendBinary(stored.frame);
    }

    /** Recalls the listed messages of this sender and tells the peer; an id that is not the sender's fails the ack. */
    private void revoke(WebSocketServer.Connection connection, String userId, IMProtocol.IMMessage message) {
        Chat.RevokeMessage revoke = message.getRevokeMessage();
        String requestId = message.getHeader().getMessageId();
        List<ImState.StoredMessage> targets = new ArrayList<>();
        for (String messageId : revoke.getMessageIdList()) {
            ImState.StoredMessage stored = state.find(messageId);
            if (stored == null || !stored.senderId.equals(userId)) {
                connection.sendBinary(ack(requestId, false, "no such message of this sender: " + messageId, 0, 0));
                return;
            }
            targets.add(stored);
        }
        for (ImState.StoredMessage stored : targets) {
            stored.recalled = true;
            try {
                IMProtocol.IMMessage frame = IMProtocol.IMMessage.parseFrom(stored.frame);
                stored.frame = frame.toBuilder().setChatMessage(frame.getChatMessage().toBuilder().setRecall(1)).build().toByteArray();
            } catch (Exception ignored) {
                // the stored frame was written by this class and always parses
            }
            forwardToPeer(userId, stored.convId, IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                    .setRevokeMessage(Chat.RevokeMessage.newBuilder().setConvId(stored.convId).addMessageId(stored.messageId))
                    .build().toByteArray());
        }
        connection.sendBinary(ack(requestId, true, "", 0, System.currentTimeMillis()));
    }

    private void forwardToPeer(String userId, String convId, byte[] frame) {
        for (String member : participants(convId)) {
            if (member.equals(userId)) continue;
            for (WebSocketServer.Connection socket : sockets(member)) socket.sendBinary(frame);
        }
    }

    private Set<WebSocketServer.Connection> sockets(String userId) {
        return socketsByUser.getOrDefault(userId, Set.of());
    }

    private static List<String> participants(String convId) {
        List<String> members = new ArrayList<>();
        if (convId.startsWith("d:")) {
            String pair = convId.substring(2);
            int split = pair.indexOf('_');
            if (split > 0) {
                members.add(pair.substring(0, split));
                members.add(pair.substring(split + 1));
            }
        }
        return members;
    }

    private static byte[] ack(String messageId, boolean success, String description, long seq, long timestamp) {
        return IMProtocol.IMMessage.newBuilder()
                .setHeader(header(messageId, success ? 200 : 400, success))
                .setMessageAck(Chat.MessageAck.newBuilder().setMessageId(messageId).setSuccess(success)
                        .setDescription(description).setSequence(seq).setTimestamp(timestamp))
                .build().toByteArray();
    }

    private static IMProtocol.Header header(String messageId, int status, boolean success) {
        return IMProtocol.Header.newBuilder().setMessageId(messageId).setTimestamp(System.currentTimeMillis())
                .setStatus(status).setSuccess(success).build();
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    // ---- HTTP chat paths ----

    private void handleHttp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(HTTP_PREFIX.length());
        byte[] body = StubServer.body(exchange);
        String userId = state.userForToken(exchange.getRequestHeaders().getFirst("token"));
        if (userId == null) {
            envelope(exchange, 401, "token invalid", null);
            return;
        }
        if (!signatureValid(exchange, body)) {
            envelope(exchange, 403, "sign invalid", null);
            return;
        }
        Map<String, String> query = StubServer.query(exchange);
        JsonObject json = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (path) {
            case "api/chat/inbox": {
                String convId = param(query, json, "convId");
                envelope(exchange, 0, "ok", records(state.messagesFor(userId, convId, 0)));
                break;
            }
            case "api/chat/undelivered/messages": {
                String convId = param(query, json, "convId");
                List<ImState.StoredMessage> undelivered = new ArrayList<>();
                for (ImState.StoredMessage message : state.messagesFor(userId, convId, 0)) {
                    if (message.receiverId.equals(userId) && message.seq > state.deliveryCursor(message.convId, userId)) {
                        undelivered.add(message);
                    }
                }
                envelope(exchange, 0, "ok", records(undelivered));
                break;
            }
            case "api/chat/messages/delivered": {
                ImState.StoredMessage message = state.find(param(query, json, "messageId"));
                if (message == null || !message.involves(userId)) {
                    envelope(exchange, 404, "no such message", null);
                    return;
                }
                state.markDelivered(message.convId, userId, message.seq);
                envelope(exchange, 0, "ok", new JsonArray());
                break;
            }
            case "api/chat/messages/read": {
                String convId = param(query, json, "convId");
                String seq = param(query, json, "seq");
                if (convId == null || seq == null || !participants(convId).contains(userId)) {
                    envelope(exchange, 400, "convId and seq of an own conversation required", null);
                    return;
                }
                long cursor = state.markRead(convId, userId, (long) Double.parseDouble(seq));
                forwardToPeer(userId, convId, IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                        .setReadState(Chat.ReadState.newBuilder().setConvId(convId).setSeq(cursor).setUserId(userId))
                        .build().toByteArray());
                envelope(exchange, 0, "ok", new JsonArray());
                break;
            }
            default:
                envelope(exchange, 404, "no such path: " + path, null);
        }
    }

    private JsonObject records(List<ImState.StoredMessage> messages) {
        JsonArray records = new JsonArray();
        for (ImState.StoredMessage message : messages) {
            JsonObject record = new JsonObject();
            record.addProperty("seq", message.seq);
            record.addProperty("convId", message.convId);
            record.addProperty("senderId", message.senderId);
            record.addProperty("receiverId", message.receiverId);
            record.addProperty("content", message.content);
            record.addProperty("timestamp", message.timestamp);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", messages.size());
        return data;
    }

    private static String param(Map<String, String> query, JsonObject json, String name) {
        if (query.containsKey(name)) return query.get(name);
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /** The client's signing: md5(query + body + timestamps + salt) in lower-case hex, and envTimestamps = AES(timestamps). */
    private boolean signatureValid(HttpExchange exchange, byte[] body) {
        String timestamp = exchange.getRequestHeaders().getFirst("timestamps");
        String sign = exchange.getRequestHeaders().getFirst("sign");
        String envTimestamp = exchange.getRequestHeaders().getFirst("envTimestamps");
        if (timestamp == null || sign == null || envTimestamp == null) return false;
        StringBuilder query = new StringBuilder();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                if (query.length() > 0) query.append('&');
                query.append(URLDecoder.decode(pair, StandardCharsets.UTF_8));
            }
        }
        String source = query + new String(body, StandardCharsets.UTF_8) + timestamp + signSalt;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.ROOT, "%02x", b));
            if (!hex.toString().equals(sign)) return false;
            return expectedEnvTimestamp(timestamp).equals(envTimestamp);
        } catch (Exception e) {
            return false;
        }
    }

    private String expectedEnvTimestamp(String timestamp) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = timestamp.getBytes(StandardCharsets.UTF_8);
            int block = cipher.getBlockSize();
            int remainder = plain.length % block;
            byte[] padded = new byte[plain.length + (remainder != 0 ? block - remainder : block)];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            // the client sends the plain timestamp when it has no usable key
            return timestamp;
        }
    }

    private void envelope(HttpExchange exchange, int code, String message, Object data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data == null ? null : gson.toJsonTree(data));
        StubServer.send(exchange, code == 401 ? 401 : 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
