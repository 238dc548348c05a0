package com.media.stubserver.im;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server part: what the messaging stand-in keeps. Users with their tokens, every stored
 * chat message under one server-wide sequence, and each user's read and delivery cursor per
 * conversation. Conversation ids follow the client's form: "d:" + the two user ids sorted, joined by '_'.
 * Beside the chat: friend requests and friendships, each user's blacklist, the notifications each user
 * is sent (under one server-wide notification sequence), profiles, whether a user shows as online or
 * takes friend requests, and the files uploaded to it.
 */
public final class ImState {

    /** One stored message; frame is the whole IMMessage as delivered, with its sequence set. */
    public static final class StoredMessage {
        public final long seq;
        public final String messageId;
        public final String convId;
        public final String senderId;
        public final String receiverId;
        public final String content;
        public final long timestamp;
        public volatile byte[] frame;
        public volatile boolean recalled;

        StoredMessage(long seq, String messageId, String convId, String senderId, String receiverId,
                      String content, long timestamp, byte[] frame) {
            this.seq = seq;
            this.messageId = messageId;
            this.convId = convId;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.content = content;
            this.timestamp = timestamp;
            this.frame = frame;
        }

        public boolean involves(String userId) {
            return senderId.equals(userId) || receiverId.equals(userId);
        }

        public String peerOf(String userId) {
            return senderId.equals(userId) ? receiverId : senderId;
        }
    }

    private final Map<String, String> userByToken = new ConcurrentHashMap<>();
    private final List<StoredMessage> messages = new ArrayList<>();
    private final Map<String, Map<String, Long>> readCursors = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> deliveryCursors = new ConcurrentHashMap<>();
    private long lastSeq;

    /** Registers a user and the token it logs in with (a test or the start does this). */
    public void addUser(String userId, String token) {
        userByToken.put(token, userId);
    }

    /** Whether some token belongs to the user. */
    public boolean userIdKnown(String userId) {
        return userByToken.containsValue(userId);
    }

    /** The user a token belongs to, or null. */
    public String userForToken(String token) {
        return token == null ? null : userByToken.get(token.trim());
    }

    public static String directConvId(String a, String b) {
        return a.compareTo(b) <= 0 ? "d:" + a + "_" + b : "d:" + b + "_" + a;
    }

    /** Stores a message under the next sequence; frameFor builds its delivered frame from that sequence. */
    public synchronized StoredMessage store(String messageId, String senderId, String receiverId, String content,
                                            long timestamp, java.util.function.LongFunction<byte[]> frameFor) {
        for (StoredMessage existing : messages) {
            // a resent message (same id, same sender) keeps its first sequence
            if (existing.messageId.equals(messageId) && existing.senderId.equals(senderId)) return existing;
        }
        long seq = ++lastSeq;
        StoredMessage message = new StoredMessage(seq, messageId, directConvId(senderId, receiverId), senderId,
                receiverId, content, timestamp, frameFor.apply(seq));
        messages.add(message);
        return message;
    }

    public synchronized StoredMessage find(String messageId) {
        for (StoredMessage message : messages) {
            if (message.messageId.equals(messageId)) return message;
        }
        return null;
    }

    /** Messages of the user (sent or received) with a sequence above afterSeq, oldest first; convId null for all. */
    public synchronized List<StoredMessage> messagesFor(String userId, String convId, long afterSeq) {
        List<StoredMessage> result = new ArrayList<>();
        for (StoredMessage message : messages) {
            if (message.seq > afterSeq && message.involves(userId) && (convId == null || convId.equals(message.convId))) {
                result.add(message);
            }
        }
        return result;
    }

    /** Conversations the user has messages in. */
    public synchronized List<String> conversationsOf(String userId) {
        TreeSet<String> ids = new TreeSet<>();
        for (StoredMessage message : messages) {
            if (message.involves(userId)) ids.add(message.convId);
        }
        return new ArrayList<>(ids);
    }

    /** Moves the user's read cursor in the conversation forward (never back); returns the cursor. */
    public long markRead(String convId, String userId, long seq) {
        return advance(readCursors, convId, userId, seq);
    }

    public long readCursor(String convId, String userId) {
        return cursor(readCursors, convId, userId);
    }

    public long markDelivered(String convId, String userId, long seq) {
        return advance(deliveryCursors, convId, userId, seq);
    }

    public long deliveryCursor(String convId, String userId) {
        return cursor(deliveryCursors, convId, userId);
    }

    /** Messages sent to the user that are above its read cursor in their conversation. */
    public synchronized int unreadCount(String userId, String convId) {
        long cursor = readCursor(convId, userId);
        int count = 0;
        for (StoredMessage message : messages) {
            if (message.convId.equals(convId) && message.receiverId.equals(userId) && message.seq > cursor
                    && !message.recalled) {
                count++;
            }
        }
        return count;
    }

    // ---- contacts, notifications, presence, uploads ----

    /** Friend-request notification types, as the client numbers them (FRIEND_APPLY, FRIEND_ACCEPT, FRIEND_REJECT). */
    public static final int FRIEND_APPLY = 0;
    public static final int FRIEND_ACCEPT = 1;
    public static final int FRIEND_REJECT = 2;

    /** A friend request; status 0 pending, 1 accepted, 2 rejected. */
    public static final class FriendRequest {
        public final long id;
        public final String fromId;
        public final String toId;
        public final String message;
        public final long createdAt;
        public volatile int status;
        public volatile long updatedAt;

        FriendRequest(long id, String fromId, String toId, String message, long createdAt) {
            this.id = id;
            this.fromId = fromId;
            this.toId = toId;
            this.message = message;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    /** One side of a friendship; status 0 normal, 1 deleted. */
    public static final class Relation {
        public final String friendId;
        public final long createdAt;
        public volatile String remark;
        public volatile int status;
        public volatile int disturbStatus;
        public volatile boolean archived;
        public volatile long updatedAt;

        Relation(String friendId, long createdAt) {
            this.friendId = friendId;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    /** A notification sent to ownerId; userId is the applicant, operatorId the one who decides. */
    public static final class StoredNotification {
        public final long seq;
        public final String ownerId;
        public final int type;
        public final long requestId;
        public final String userId;
        public final String operatorId;
        public final long status;
        public final long createdAt;

        StoredNotification(long seq, String ownerId, int type, long requestId, String userId, String operatorId,
                           long status, long createdAt) {
            this.seq = seq;
            this.ownerId = ownerId;
            this.type = type;
            this.requestId = requestId;
            this.userId = userId;
            this.operatorId = operatorId;
            this.status = status;
            this.createdAt = createdAt;
        }
    }

    private final Map<Long, FriendRequest> friendRequests = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Relation>> relations = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> blacklists = new ConcurrentHashMap<>();
    private final List<StoredNotification> notifications = new ArrayList<>();
    private final Map<String, Boolean> onlineVisible = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    private final Map<String, Boolean> allowFriendAdd = new ConcurrentHashMap<>();
    private long lastRequestId;
    private long lastNotificationSeq;

    /**
     * Files a friend request from one user to another and notifies the other; refused (null) to oneself,
     * between friends, when the other has blacklisted the sender or takes no requests. A pending request is reused.
     */
    public synchronized FriendRequest requestFriend(String fromId, String toId, String message) {
        if (fromId.equals(toId) || areFriends(fromId, toId) || isBlocked(toId, fromId) || !allowsFriendAdd(toId)) return null;
        for (FriendRequest request : friendRequests.values()) {
            if (request.status == 0 && request.fromId.equals(fromId) && request.toId.equals(toId)) return request;
        }
        long now = System.currentTimeMillis();
        FriendRequest request = new FriendRequest(++lastRequestId, fromId, toId, message, now);
        friendRequests.put(request.id, request);
        notify(toId, FRIEND_APPLY, request, now);
        return request;
    }

    /** The addressee accepts or rejects a pending request; accepting makes both friends. Null when not theirs to decide. */
    public synchronized FriendRequest decideFriendRequest(long requestId, String userId, boolean accept) {
        FriendRequest request = friendRequests.get(requestId);
        if (request == null || !request.toId.equals(userId) || request.status != 0) return null;
        long now = System.currentTimeMillis();
        request.status = accept ? 1 : 2;
        request.updatedAt = now;
        if (accept) {
            befriend(request.fromId, request.toId, now);
            befriend(request.toId, request.fromId, now);
        }
        notify(request.fromId, accept ? FRIEND_ACCEPT : FRIEND_REJECT, request, now);
        return request;
    }

    private void befriend(String userId, String friendId, long now) {
        Relation relation = relations.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .compute(friendId, (k, old) -> old == null || old.status != 0 ? new Relation(friendId, now) : old);
        relation.updatedAt = now;
    }

    private void notify(String ownerId, int type, FriendRequest request, long now) {
        notifications.add(new StoredNotification(++lastNotificationSeq, ownerId, type, request.id, request.fromId,
                request.toId, request.status, now));
    }

    public FriendRequest friendRequest(long requestId) {
        return friendRequests.get(requestId);
    }

    /** Pending requests addressed to the user. */
    public synchronized List<FriendRequest> pendingRequestsFor(String userId) {
        List<FriendRequest> result = new ArrayList<>();
        for (FriendRequest request : friendRequests.values()) {
            if (request.status == 0 && request.toId.equals(userId)) result.add(request);
        }
        return result;
    }

    public boolean areFriends(String userId, String friendId) {
        Relation relation = relations.getOrDefault(userId, Map.of()).get(friendId);
        return relation != null && relation.status == 0;
    }

    /** The user's friendships (deleted ones included, so a sync learns of them) changed after the given time. */
    public synchronized List<Relation> relationsOf(String userId, long changedAfter) {
        List<Relation> result = new ArrayList<>();
        for (Relation relation : relations.getOrDefault(userId, Map.of()).values()) {
            if (relation.updatedAt > changedAfter) result.add(relation);
        }
        return result;
    }

    /** Ends the friendship on both sides; false when there was none. */
    public synchronized boolean removeFriend(String userId, String friendId) {
        if (!areFriends(userId, friendId)) return false;
        long now = System.currentTimeMillis();
        for (Relation relation : new Relation[]{relations.get(userId).get(friendId), relations.getOrDefault(friendId, Map.of()).get(userId)}) {
            if (relation == null) continue;
            relation.status = 1;
            relation.updatedAt = now;
        }
        return true;
    }

    public synchronized boolean setRemark(String userId, String friendId, String remark) {
        if (!areFriends(userId, friendId)) return false;
        Relation relation = relations.get(userId).get(friendId);
        relation.remark = remark;
        relation.updatedAt = System.currentTimeMillis();
        return true;
    }

    /** Sets the user's do-not-disturb status or archive flag for a friend; false when not friends. */
    public synchronized boolean setChatSetting(String userId, String friendId, Integer disturbStatus, Boolean archived) {
        if (!areFriends(userId, friendId)) return false;
        Relation relation = relations.get(userId).get(friendId);
        if (disturbStatus != null) relation.disturbStatus = disturbStatus;
        if (archived != null) relation.archived = archived;
        relation.updatedAt = System.currentTimeMillis();
        return true;
    }

    public void block(String userId, String blockedId) {
        blacklists.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).putIfAbsent(blockedId, System.currentTimeMillis());
    }

    public boolean unblock(String userId, String blockedId) {
        return blacklists.getOrDefault(userId, Map.of()).remove(blockedId) != null;
    }

    public boolean isBlocked(String userId, String blockedId) {
        return blacklists.getOrDefault(userId, Map.of()).containsKey(blockedId);
    }

    /** The users the user has blacklisted, with when; oldest first. */
    public List<Map.Entry<String, Long>> blacklistOf(String userId) {
        List<Map.Entry<String, Long>> result = new ArrayList<>(blacklists.getOrDefault(userId, Map.of()).entrySet());
        result.sort(Map.Entry.comparingByValue());
        return result;
    }

    /** Notifications sent to the user above afterSeq, oldest first; type null for all types. */
    public synchronized List<StoredNotification> notificationsFor(String ownerId, long afterSeq, Integer type) {
        List<StoredNotification> result = new ArrayList<>();
        for (StoredNotification notification : notifications) {
            if (notification.ownerId.equals(ownerId) && notification.seq > afterSeq
                    && (type == null || type == notification.type)) {
                result.add(notification);
            }
        }
        return result;
    }

    /** The user's profile fields (name, signature, imgUrl), as the user last saved them. */
    public Map<String, String> profile(String userId) {
        return profiles.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
    }

    public void setAllowFriendAdd(String userId, boolean allow) {
        allowFriendAdd.put(userId, allow);
    }

    public boolean allowsFriendAdd(String userId) {
        return allowFriendAdd.getOrDefault(userId, true);
    }

    public void setOnlineVisible(String userId, boolean visible) {
        onlineVisible.put(userId, visible);
    }

    public boolean isOnlineVisible(String userId) {
        return onlineVisible.getOrDefault(userId, true);
    }

    /** Keeps an uploaded file; returns its name (a fresh id with the given extension). */
    public String storeUpload(byte[] content, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + (extension.isEmpty() ? "" : "." + extension);
        uploads.put(name, content);
        return name;
    }

    public byte[] upload(String name) {
        return uploads.get(name);
    }

    private static long advance(Map<String, Map<String, Long>> cursors, String convId, String userId, long seq) {
        return cursors.computeIfAbsent(convId, k -> new ConcurrentHashMap<>()).merge(userId, seq, Math::max);
    }

    private static long cursor(Map<String, Map<String, Long>> cursors, String convId, String userId) {
        Map<String, Long> byUser = cursors.get(convId);
        Long value = byUser == null ? null : byUser.get(userId);
        return value == null ? 0L : value;
    }
}
