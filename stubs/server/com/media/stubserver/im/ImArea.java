package com.media.stubserver.im;

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol;
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth;
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat;
import com.altavio.solutions.model.netty.v2.protobuf.common.Common;
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification;
import com.altavio.solutions.model.netty.v2.protobuf.online.Online;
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
 * reach the peer (a read also the reader's other sockets, its userId naming the reader's peer, as the client
 * reads it); a heartbeat "ping" is answered with "pong". Presence is pushed (UserOnlineStatus, scene FRIEND) to
 * a user at login for each of its friends, and to a user's friends when it logs in, leaves or hides. The chat
 * HTTP paths (inbox, undelivered, delivered, read) answer under /im-customer/ with the {code, message, data}
 * envelope after the signed headers are checked as the client signs them (sign = md5(query + body + timestamps + salt),
 * envTimestamps = AES/ECB of the zero-padded timestamps). The salt and key are the settings
 * {@link #SIGN_SALT_PROPERTY} and {@link #AES_KEY_PROPERTY}, the same ones the client reads. The router the client
 * learns this server's addresses from is {@link ImRouter}, on its own path.
 * <p>The contact paths keep their state in {@link ImState}: friend requests (v2/friend/add, friend/pending,
 * friend/confirm, friend/reject), each filed or decided request also a notification to the other user
 * (pushed as a Notification frame to its open sockets, replayed above the login's notification cursor and
 * listed by message/notifications), friendships (friend/list, friend/delete, friend/remark, v2/friend/updateDisturb,
 * v2/friend/archive, and v2/group/setting/list, which lists the friends so marked: there are no groups), the blacklist
 * (friend/blacklist, /add, /remove, /check), profiles (userDetail, userDetail/updateUserInfo, user/updateHeadImg,
 * v2/user/allowFriendAdd), presence (v2/user/presence/status/batch: a user with an open, logged-in socket who
 * has not hidden itself with v2/user/onlineVisibility), sync/friendship/exist.e (whether two users are friends),
 * and uploads: sts/uploadTicket
 * names this server itself as the store, upload/image|video|audio|file take a multipart "file" part (signed
 * with an empty body, as the client signs them) and answer its address under {@link #FILES_PREFIX}, where a
 * plain GET serves the same bytes back.
 */
public final class ImArea implements Area {

    public static final String SIGN_SALT_PROPERTY = "talrorel.im.signSalt";
    public static final String AES_KEY_PROPERTY = "talrorel.im.aesKey";
    public static final String HTTP_PREFIX = "/im-customer/";
    public static final String FILES_PREFIX = "/im-files/";

    public final ImState state;
    private final String signSalt;
    private final String aesKey;
    private final Gson gson = new Gson();
    private final WebSocketServer webSocket = new WebSocketServer(new SocketListener());
    private final Map<String, Set<WebSocketServer.Connection>> socketsByUser = new ConcurrentHashMap<>();
    private final Set<String> endedSessions = ConcurrentHashMap.newKeySet();
    private final Set<String> refusedUsers = ConcurrentHashMap.newKeySet();
    private StubServer server;
    private ImRouter router;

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
        server.route(FILES_PREFIX, this::serveUpload);
        this.server = server;
        router = new ImRouter(this::wsUrl);
        server.route(router.path(), router::handle);
    }

    @Override
    public void stop() {
        webSocket.stop();
    }

    /** The HTTP address of the server this area is installed in (its chat paths and router are under it). */
    public String baseUrl() {
        return server.url("");
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + webSocket.port() + "/ws";
    }

    /** Test hook: the router's next answer carries a gateway list naming wsUrl, swapped in after it was signed. */
    public void forgeNextRouterAnswer(String wsUrl) {
        router.forgeNextAnswer(wsUrl);
    }

    /** Whether a forged router answer is still to be sent. */
    public boolean routerForgeryPending() {
        return router.forgeryPending();
    }

    /**
     * Test hook: the server ends the user's sessions: its sockets are closed and count as not logged in, and
     * the next login with its token is refused (later ones are accepted again); returns how many sessions ended.
     */
    public int endSessions(String userId) {
        endedSessions.add(userId);
        Set<WebSocketServer.Connection> ended = socketsByUser.getOrDefault(userId, Set.of());
        socketsByUser.remove(userId);
        for (WebSocketServer.Connection socket : ended) {
            socket.attachment = null;
            socket.close(1008, "session ended");
        }
        pushPresence(userId);
        return ended.size();
    }

    /** Test hook: every login with the user's token is refused (refused true) until this is called with false. */
    public void refuseLogins(String userId, boolean refused) {
        if (refused) refusedUsers.add(userId); else refusedUsers.remove(userId);
    }

    /** Whether a socket of the user is logged in. */
    public boolean loggedIn(String userId) {
        return !sockets(userId).isEmpty();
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
                if (sockets((String) userId).isEmpty()) pushPresence((String) userId);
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
                forwardRead(connection, userId, read.getConvId(), cursor);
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
        if (userId == null || endedSessions.remove(userId) || refusedUsers.contains(userId)) {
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
        replayHistory(connection, userId, request.getRetrievalSeq(), request.getNotificationSeq());
        for (ImState.Relation relation : state.relationsOf(userId, 0)) {
            if (relation.status == 0) connection.sendBinary(presenceFrame(relation.friendId));
        }
        pushPresence(userId);
    }

    /** Whether the user shows as online, as the client reads presence: its friends' scene, named by its profile. */
    private byte[] presenceFrame(String userId) {
        boolean visible = state.isOnlineVisible(userId);
        return IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setUserOnlineStatus(Online.UserOnlineStatusMessage.newBuilder().setUserId(Long.parseLong(userId))
                        .setUserName(state.profile(userId).getOrDefault("name", "")).setSceneType("FRIEND")
                        .setVisible(visible).setOnline(visible && !sockets(userId).isEmpty()))
                .build().toByteArray();
    }

    /** Tells the user's friends on their open sockets whether it is online now. */
    private void pushPresence(String userId) {
        byte[] frame = presenceFrame(userId);
        for (ImState.Relation relation : state.relationsOf(userId, 0)) {
            if (relation.status != 0) continue;
            for (WebSocketServer.Connection socket : sockets(relation.friendId)) socket.sendBinary(frame);
        }
    }

    /**
     * Sends what the user has above its retrieval cursor, the read cursors of its conversations, an empty
     * command batch, and the user's notifications above its notification cursor.
     */
    private void replayHistory(WebSocketServer.Connection connection, String userId, long retrievalSeq, long notificationSeq) {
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
                // as the client reads it: the userId names the reader's peer
                if (read > 0) batch.addReadStates(Chat.ReadState.newBuilder().setConvId(convId).setSeq(read).setUserId(peerIn(convId, member)));
            }
        }
        batch.setDeliveryCursors(Chat.DeliveryState.newBuilder().setSeq(highest));
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryMessages(batch).build().toByteArray());
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryCommands(Chat.HistoryCommands.newBuilder().setBatchIndex(0).setBatchTotal(1).setTotalCount(0))
                .build().toByteArray());
        connection.sendBinary(IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setHistoryNotifications(historyNotifications(state.notificationsFor(userId, notificationSeq, null)))
                .build().toByteArray());
    }

    private static Notification.HistoryNotifications.Builder historyNotifications(List<ImState.StoredNotification> notifications) {
        Notification.HistoryNotifications.Builder batch = Notification.HistoryNotifications.newBuilder()
                .setBatchIndex(0).setBatchTotal(1).setTotalCount(notifications.size());
        for (ImState.StoredNotification notification : notifications) batch.addNotifications(notificationMessage(notification));
        return batch;
    }

    private static Notification.NotificationMessage notificationMessage(ImState.StoredNotification notification) {
        return Notification.NotificationMessage.newBuilder()
                .setNotificationTypeValue(notification.type).setSeq(notification.seq).setRequestId(notification.requestId)
                .setUserId(Long.parseLong(notification.userId)).setOperatorId(Long.parseLong(notification.operatorId))
                .setStatus(notification.status).setCreatedAt(notification.createdAt).setUpdatedAt(notification.createdAt)
                .build();
    }

    /** Pushes the owner's notifications above seq to its open sockets. */
    private void pushNotifications(String ownerId, long afterSeq) {
        for (ImState.StoredNotification notification : state.notificationsFor(ownerId, afterSeq, null)) {
            byte[] frame = IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                    .setNotification(notificationMessage(notification)).build().toByteArray();
            for (WebSocketServer.Connection socket : sockets(ownerId)) socket.sendBinary(frame);
        }
    }

    private long lastNotificationSeq(String ownerId) {
        List<ImState.StoredNotification> all = state.notificationsFor(ownerId, 0, null);
        return all.isEmpty() ? 0 : all.get(all.size() - 1).seq;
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

    /**
     * A read up to cursor, told to the reader's peer and the reader's other sockets. The client reads a
     * ReadState whose userId is the conversation's peer as its own read of incoming messages, and one whose
     * userId is itself as the peer's read of its outgoing ones: so the userId names the reader's peer.
     */
    private void forwardRead(WebSocketServer.Connection from, String reader, String convId, long cursor) {
        byte[] frame = IMProtocol.IMMessage.newBuilder().setHeader(header(newId(), 200, true))
                .setReadState(Chat.ReadState.newBuilder().setConvId(convId).setSeq(cursor).setUserId(peerIn(convId, reader)))
                .build().toByteArray();
        forwardToPeer(reader, convId, frame);
        for (WebSocketServer.Connection socket : sockets(reader)) {
            if (socket != from) socket.sendBinary(frame);
        }
    }

    /** The other member of a direct conversation. */
    private static String peerIn(String convId, String userId) {
        for (String member : participants(convId)) {
            if (!member.equals(userId)) return member;
        }
        return userId;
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
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        // a multipart upload is signed with an empty body
        if (!signatureValid(exchange, multipart ? new byte[0] : body)) {
            envelope(exchange, 403, "sign invalid", null);
            return;
        }
        Map<String, String> query = StubServer.query(exchange);
        JsonObject json = body.length == 0 || multipart ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (path.startsWith("upload/") && !path.equals("upload/config")) {
            upload(exchange, path, body, contentType);
            return;
        }
        if (contactPath(exchange, userId, path, query, json)) return;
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
                forwardRead(null, userId, convId, cursor);
                envelope(exchange, 0, "ok", new JsonArray());
                break;
            }
            default:
                envelope(exchange, 404, "no such path: " + path, null);
        }
    }

    /** The contact, notification, presence and upload-ticket paths; false for a path that is none of them. */
    private boolean contactPath(HttpExchange exchange, String userId, String path, Map<String, String> query, JsonObject json)
            throws IOException {
        switch (path) {
            case "v2/friend/add": {
                String friendId = String.valueOf(param(query, json, "friendId"));
                long before = lastNotificationSeq(friendId);
                ImState.FriendRequest request = state.userIdKnown(friendId)
                        ? state.requestFriend(userId, friendId, param(query, json, "message")) : null;
                if (request == null) {
                    envelope(exchange, 400, "cannot send this friend request", null);
                } else {
                    pushNotifications(friendId, before);
                    envelope(exchange, 0, "ok", true);
                }
                return true;
            }
            case "friend/confirm":
            case "friend/reject": {
                String requestId = param(query, json, "requestId");
                ImState.FriendRequest known = requestId == null || !requestId.matches("\\d+") ? null
                        : state.friendRequest(Long.parseLong(requestId));
                long before = known == null ? 0 : lastNotificationSeq(known.fromId);
                ImState.FriendRequest request = known == null ? null
                        : state.decideFriendRequest(known.id, userId, path.equals("friend/confirm"));
                if (request == null) {
                    envelope(exchange, 400, "no pending request of this user: " + requestId, null);
                } else {
                    pushNotifications(request.fromId, before);
                    envelope(exchange, 0, "ok", true);
                }
                return true;
            }
            case "friend/pending": {
                JsonArray pending = new JsonArray();
                for (ImState.FriendRequest request : state.pendingRequestsFor(userId)) {
                    pending.add(row("id", request.id, "friendId", Long.parseLong(request.fromId), "message", request.message,
                            "status", request.status, "createdAt", request.createdAt, "updatedAt", request.updatedAt));
                }
                envelope(exchange, 0, "ok", pending);
                return true;
            }
            case "friend/list": {
                JsonArray friends = new JsonArray();
                String now = param(query, json, "now");
                for (ImState.Relation relation : state.relationsOf(userId, now == null ? 0 : Long.parseLong(now))) {
                    friends.add(row("friendId", Long.parseLong(relation.friendId), "remark", relation.remark, "status", relation.status,
                            "disturbStatus", relation.disturbStatus, "createdAt", relation.createdAt, "updatedAt", relation.updatedAt));
                }
                envelope(exchange, 0, "ok", friends);
                return true;
            }
            case "sync/friendship/exist.e":
                envelope(exchange, 0, "ok", state.areFriends(userId, String.valueOf(param(query, json, "friendId"))));
                return true;
            case "friend/delete":
                answerDone(exchange, state.removeFriend(userId, String.valueOf(param(query, json, "friendId"))), "not a friend");
                return true;
            case "friend/remark":
                answerDone(exchange, state.setRemark(userId, String.valueOf(param(query, json, "friendId")),
                        param(query, json, "remark")), "not a friend");
                return true;
            case "v2/friend/updateDisturb":
            case "v2/friend/archive": {
                String friendId = String.valueOf(param(query, json, "friendId"));
                String disturb = param(query, json, "disturbStatus");
                String archive = param(query, json, "archive");
                answerDone(exchange, state.setChatSetting(userId, friendId,
                        path.endsWith("updateDisturb") && disturb != null ? Integer.valueOf((int) Double.parseDouble(disturb)) : null,
                        path.endsWith("archive") && archive != null ? Boolean.valueOf(archive) : null), "not a friend");
                return true;
            }
            case "v2/group/setting/list": {
                // no groups here: the settings are the user's friends marked archived or do-not-disturb
                JsonArray archived = new JsonArray();
                JsonArray noDisturb = new JsonArray();
                for (ImState.Relation relation : state.relationsOf(userId, 0)) {
                    if (relation.status != 0) continue;
                    if (relation.archived) archived.add(Long.parseLong(relation.friendId));
                    if (relation.disturbStatus != 0) noDisturb.add(Long.parseLong(relation.friendId));
                }
                JsonObject settings = new JsonObject();
                for (String name : List.of("archive", "noDisturb")) {
                    JsonObject setting = new JsonObject();
                    setting.add("friendIds", name.equals("archive") ? archived : noDisturb);
                    setting.add("groupIds", new JsonArray());
                    settings.add(name, setting);
                }
                envelope(exchange, 0, "ok", settings);
                return true;
            }
            case "friend/blacklist": {
                JsonArray blocked = new JsonArray();
                String now = param(query, json, "now");
                for (Map.Entry<String, Long> entry : state.blacklistOf(userId)) {
                    if (now != null && entry.getValue() <= Long.parseLong(now)) continue;
                    blocked.add(row("blockedUserId", Long.parseLong(entry.getKey()), "createdAt", entry.getValue()));
                }
                envelope(exchange, 0, "ok", blocked);
                return true;
            }
            case "friend/blacklist/add": {
                String blockedId = param(query, json, "blockedUserId");
                boolean allowed = blockedId != null && !blockedId.equals(userId) && state.userIdKnown(blockedId);
                if (allowed) state.block(userId, blockedId);
                answerDone(exchange, allowed, "cannot blacklist this user");
                return true;
            }
            case "friend/blacklist/remove":
                answerDone(exchange, state.unblock(userId, String.valueOf(param(query, json, "blockedUserId"))), "not blacklisted");
                return true;
            case "friend/blacklist/check":
                envelope(exchange, 0, "ok", state.isBlocked(userId, String.valueOf(param(query, json, "blockedUserId"))));
                return true;
            case "message/notifications": {
                String seq = param(query, json, "seq");
                String type = param(query, json, "type");
                List<ImState.StoredNotification> notifications = state.notificationsFor(userId,
                        seq == null ? 0 : Long.parseLong(seq), type == null ? null : Integer.valueOf(type));
                JsonArray items = new JsonArray();
                for (ImState.StoredNotification notification : notifications) {
                    items.add(row("notificationType", notification.type, "seq", notification.seq,
                            "requestId", String.valueOf(notification.requestId), "userId", notification.userId,
                            "operatorId", notification.operatorId, "status", notification.status,
                            "createdAt", notification.createdAt, "updatedAt", notification.createdAt));
                }
                JsonObject page = new JsonObject();
                page.add("notifications", items);
                page.addProperty("totalCount", notifications.size());
                page.addProperty("batchIndex", 0);
                page.addProperty("batchTotal", 1);
                JsonArray pages = new JsonArray();
                pages.add(page);
                JsonObject data = new JsonObject();
                data.add("data", pages);
                data.addProperty("nextSeq", notifications.isEmpty() ? (seq == null ? 0 : Long.parseLong(seq))
                        : notifications.get(notifications.size() - 1).seq);
                data.addProperty("hasMore", false);
                envelope(exchange, 0, "ok", data);
                return true;
            }
            case "v2/user/presence/status/batch": {
                JsonArray statuses = new JsonArray();
                if (json.has("userIds")) {
                    for (com.google.gson.JsonElement id : json.getAsJsonArray("userIds")) {
                        String other = id.getAsString();
                        boolean visible = state.isOnlineVisible(other);
                        JsonObject status = new JsonObject();
                        status.addProperty("userId", id.getAsLong());
                        status.addProperty("visible", visible);
                        status.addProperty("online", visible && !sockets(other).isEmpty());
                        statuses.add(status);
                    }
                }
                envelope(exchange, 0, "ok", statuses);
                return true;
            }
            case "v2/user/onlineVisibility":
            case "v2/user/allowFriendAdd": {
                String name = path.endsWith("onlineVisibility") ? "showOnlineStatus" : "allowFriendAdd";
                String value = param(query, json, name);
                if (value == null) {
                    envelope(exchange, 400, name + " required", null);
                } else if (name.equals("showOnlineStatus")) {
                    state.setOnlineVisible(userId, Boolean.parseBoolean(value));
                    pushPresence(userId);
                    envelope(exchange, 0, "ok", null);
                } else {
                    state.setAllowFriendAdd(userId, Boolean.parseBoolean(value));
                    envelope(exchange, 0, "ok", null);
                }
                return true;
            }
            case "userDetail": {
                String id = param(query, json, "data");
                if (id == null || !state.userIdKnown(id)) {
                    envelope(exchange, 404, "no such user: " + id, null);
                    return true;
                }
                Map<String, String> profile = state.profile(id);
                JsonObject detail = new JsonObject();
                detail.addProperty("id", Long.parseLong(id));
                detail.addProperty("accountId", id);
                detail.addProperty("name", profile.getOrDefault("name", ""));
                detail.addProperty("signature", profile.getOrDefault("signature", ""));
                detail.addProperty("imgUrl", profile.getOrDefault("imgUrl", ""));
                detail.addProperty("allowFriendAdd", state.allowsFriendAdd(id));
                detail.addProperty("showOnlineStatus", state.isOnlineVisible(id));
                envelope(exchange, 0, "ok", detail);
                return true;
            }
            case "userDetail/updateUserInfo":
            case "user/updateHeadImg": {
                for (String field : List.of("name", "signature", "imgUrl")) {
                    String value = param(query, json, field);
                    if (value != null) state.profile(userId).put(field, value);
                }
                envelope(exchange, 0, "ok", null);
                return true;
            }
            case "sts/uploadTicket": {
                // no outside store here: the ticket names this server, which takes the multipart uploads
                JsonObject ticket = new JsonObject();
                ticket.addProperty("uploadType", "SERVER");
                ticket.addProperty("baseUrl", server.url(FILES_PREFIX));
                ticket.addProperty("bucket", "im");
                envelope(exchange, 0, "ok", ticket);
                return true;
            }
            case "upload/config": {
                JsonObject config = new JsonObject();
                config.addProperty("baseUrl", server.url(FILES_PREFIX));
                envelope(exchange, 0, "ok", config);
                return true;
            }
            default:
                return false;
        }
    }

    /** A JSON object of the names and values given in turn (a null value as JSON null). */
    private JsonObject row(Object... namesAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.add((String) namesAndValues[i], gson.toJsonTree(namesAndValues[i + 1]));
        }
        return row;
    }

    private void answerDone(HttpExchange exchange, boolean done, String refusal) throws IOException {
        if (done) {
            envelope(exchange, 0, "ok", true);
        } else {
            envelope(exchange, 400, refusal, null);
        }
    }

    /** Keeps the multipart "file" part and answers {data: its address}. */
    private void upload(HttpExchange exchange, String path, byte[] body, String contentType) throws IOException {
        String kind = path.substring("upload/".length());
        if (!List.of("image", "video", "audio", "file").contains(kind) || contentType == null || !contentType.startsWith("multipart/")) {
            envelope(exchange, 404, "no such upload path: " + path, null);
            return;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
            String headers = part.substring(0, headersEnd);
            int nameAt = headers.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
            String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
            // the part's content ends with the CRLF before the next boundary
            byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = state.storeUpload(content, extension);
            JsonObject data = new JsonObject();
            data.addProperty("data", server.url(FILES_PREFIX + name));
            envelope(exchange, 0, "ok", data);
            return;
        }
        envelope(exchange, 400, "a multipart part named file is required", null);
    }

    /** Serves an uploaded file back as it was sent. */
    private void serveUpload(HttpExchange exchange) throws IOException {
        byte[] content = state.upload(exchange.getRequestURI().getPath().substring(FILES_PREFIX.length()));
        if (content == null) {
            StubServer.send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            StubServer.send(exchange, 200, "application/octet-stream", content);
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
