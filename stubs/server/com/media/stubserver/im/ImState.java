package com.media.stubserver.im;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server part: what the messaging stand-in keeps. Users with their tokens, every stored
 * chat message under one server-wide sequence, and each user's read and delivery cursor per
 * conversation. Conversation ids follow the client's form: "d:" + the two user ids sorted, joined by '_'.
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

    private static long advance(Map<String, Map<String, Long>> cursors, String convId, String userId, long seq) {
        return cursors.computeIfAbsent(convId, k -> new ConcurrentHashMap<>()).merge(userId, seq, Math::max);
    }

    private static long cursor(Map<String, Map<String, Long>> cursors, String convId, String userId) {
        Map<String, Long> byUser = cursors.get(convId);
        Long value = byUser == null ? null : byUser.get(userId);
        return value == null ? 0L : value;
    }
}
