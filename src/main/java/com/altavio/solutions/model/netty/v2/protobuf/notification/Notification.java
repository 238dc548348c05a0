package com.altavio.solutions.model.netty.v2.protobuf.notification;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Notification {
    private Notification() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code NotificationType}
     */
    public enum NotificationType
            implements Internal.EnumLite {
        /**
         * <code>FRIEND_APPLY = 0;</code>
         */
        FRIEND_APPLY(0),
        /**
         * <code>FRIEND_ACCEPT = 1;</code>
         */
        FRIEND_ACCEPT(1),
        /**
         * <code>FRIEND_REJECT = 2;</code>
         */
        FRIEND_REJECT(2),
        /**
         * <code>FRIEND_REMOVE = 3;</code>
         */
        FRIEND_REMOVE(3),
        /**
         * <code>GROUP_APPLY = 100;</code>
         */
        GROUP_APPLY(100),
        /**
         * <code>GROUP_APPLY_ACCEPT = 101;</code>
         */
        GROUP_APPLY_ACCEPT(101),
        /**
         * <code>GROUP_APPLY_REJECT = 102;</code>
         */
        GROUP_APPLY_REJECT(102),
        /**
         * <code>GROUP_JOIN = 103;</code>
         */
        GROUP_JOIN(103),
        /**
         * <code>GROUP_JOIN_ACCEPT = 104;</code>
         */
        GROUP_JOIN_ACCEPT(104),
        /**
         * <code>GROUP_JOIN_REJECT = 105;</code>
         */
        GROUP_JOIN_REJECT(105),
        /**
         * <code>GROUP_REMOVE = 110;</code>
         */
        GROUP_REMOVE(110),
        /**
         * <code>GROUP_DISSOLVE = 120;</code>
         */
        GROUP_DISSOLVE(120),
        /**
         * <code>GROUP_EXIT = 131;</code>
         */
        GROUP_EXIT(131),
        /**
         * <code>GROUP_BANNED = 132;</code>
         */
        GROUP_BANNED(132),
        /**
         * <code>GROUP_UNBANNED = 133;</code>
         */
        GROUP_UNBANNED(133),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>FRIEND_APPLY = 0;</code>
         */
        public static final int FRIEND_APPLY_VALUE = 0;

        /**
         * <code>FRIEND_ACCEPT = 1;</code>
         */
        public static final int FRIEND_ACCEPT_VALUE = 1;

        /**
         * <code>FRIEND_REJECT = 2;</code>
         */
        public static final int FRIEND_REJECT_VALUE = 2;

        /**
         * <code>FRIEND_REMOVE = 3;</code>
         */
        public static final int FRIEND_REMOVE_VALUE = 3;

        /**
         * <code>GROUP_APPLY = 100;</code>
         */
        public static final int GROUP_APPLY_VALUE = 100;

        /**
         * <code>GROUP_APPLY_ACCEPT = 101;</code>
         */
        public static final int GROUP_APPLY_ACCEPT_VALUE = 101;

        /**
         * <code>GROUP_APPLY_REJECT = 102;</code>
         */
        public static final int GROUP_APPLY_REJECT_VALUE = 102;

        /**
         * <code>GROUP_JOIN = 103;</code>
         */
        public static final int GROUP_JOIN_VALUE = 103;

        /**
         * <code>GROUP_JOIN_ACCEPT = 104;</code>
         */
        public static final int GROUP_JOIN_ACCEPT_VALUE = 104;

        /**
         * <code>GROUP_JOIN_REJECT = 105;</code>
         */
        public static final int GROUP_JOIN_REJECT_VALUE = 105;

        /**
         * <code>GROUP_REMOVE = 110;</code>
         */
        public static final int GROUP_REMOVE_VALUE = 110;

        /**
         * <code>GROUP_DISSOLVE = 120;</code>
         */
        public static final int GROUP_DISSOLVE_VALUE = 120;

        /**
         * <code>GROUP_EXIT = 131;</code>
         */
        public static final int GROUP_EXIT_VALUE = 131;

        /**
         * <code>GROUP_BANNED = 132;</code>
         */
        public static final int GROUP_BANNED_VALUE = 132;

        /**
         * <code>GROUP_UNBANNED = 133;</code>
         */
        public static final int GROUP_UNBANNED_VALUE = 133;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NotificationType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static NotificationType forNumber(int value) {
            switch (value) {
                case 0: return FRIEND_APPLY;
                case 1: return FRIEND_ACCEPT;
                case 2: return FRIEND_REJECT;
                case 3: return FRIEND_REMOVE;
                case 100: return GROUP_APPLY;
                case 101: return GROUP_APPLY_ACCEPT;
                case 102: return GROUP_APPLY_REJECT;
                case 103: return GROUP_JOIN;
                case 104: return GROUP_JOIN_ACCEPT;
                case 105: return GROUP_JOIN_REJECT;
                case 110: return GROUP_REMOVE;
                case 120: return GROUP_DISSOLVE;
                case 131: return GROUP_EXIT;
                case 132: return GROUP_BANNED;
                case 133: return GROUP_UNBANNED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<NotificationType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                NotificationType> internalValueMap =
                new Internal.EnumLiteMap<NotificationType>() {
                    public NotificationType findValueByNumber(int number) {
                        return NotificationType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return NotificationTypeVerifier.INSTANCE;
        }

        public static final class NotificationTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new NotificationTypeVerifier();

            private NotificationTypeVerifier() {}

            public boolean isInRange(int number) {
                return NotificationType.forNumber(number) != null;
            }
        }

        private final int value;

        private NotificationType(int value) {
            this.value = value;
        }
    }

    public interface HistoryNotificationsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        List<NotificationMessage>
        getNotificationsList();
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        NotificationMessage getNotifications(int index);
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        int getNotificationsCount();

        /**
         * <code>int64 total_count = 2;</code>
         */
        long getTotalCount();

        /**
         * <code>int32 batch_index = 3;</code>
         */
        int getBatchIndex();

        /**
         * <code>int32 batch_total = 4;</code>
         */
        int getBatchTotal();

        /**
         * <code>int32 group_undelivered_count = 5;</code>
         */
        int getGroupUndeliveredCount();
    }
    /**
     * Protobuf type {@code HistoryNotifications}
     */
    public  static final class HistoryNotifications extends
            GeneratedMessageLite<
                    HistoryNotifications, HistoryNotifications.Builder> implements
            HistoryNotificationsOrBuilder {
        private HistoryNotifications() {
            notifications_ = emptyProtobufList();
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        public static final int NOTIFICATIONS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<NotificationMessage> notifications_;

        @Override
        public List<NotificationMessage> getNotificationsList() {
            return notifications_;
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        public List<? extends NotificationMessageOrBuilder>
        getNotificationsOrBuilderList() {
            return notifications_;
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        public  int getNotificationsCount() {
            return notifications_.size();
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        public  NotificationMessage getNotifications(int index) {
            return notifications_.get(index);
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        public  NotificationMessageOrBuilder getNotificationsOrBuilder(
                int index) {
            return notifications_.get(index);
        }
        private void ensureNotificationsIsMutable() {
            Internal.ProtobufList<NotificationMessage> tmp = notifications_;
            if (!tmp.isModifiable()) {
                notifications_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void setNotifications(
                int index, NotificationMessage value) {
            value.getClass();
            ensureNotificationsIsMutable();
            notifications_.set(index, value);
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void addNotifications(NotificationMessage value) {
            value.getClass();
            ensureNotificationsIsMutable();
            notifications_.add(value);
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void addNotifications(
                int index, NotificationMessage value) {
            value.getClass();
            ensureNotificationsIsMutable();
            notifications_.add(index, value);
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void addAllNotifications(
                Iterable<? extends NotificationMessage> values) {
            ensureNotificationsIsMutable();
            AbstractMessageLite.addAll(
                    values, notifications_);
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void clearNotifications() {
            notifications_ = emptyProtobufList();
        }
        /**
         * <code>repeated .NotificationMessage notifications = 1;</code>
         */
        private void removeNotifications(int index) {
            ensureNotificationsIsMutable();
            notifications_.remove(index);
        }

        public static final int TOTAL_COUNT_FIELD_NUMBER = 2;
        private long totalCount_;
        /**
         * <code>int64 total_count = 2;</code>
         */
        public  long getTotalCount() {
            return totalCount_;
        }
        /**
         * <code>int64 total_count = 2;</code>
         */
        private void setTotalCount(long value) {

            totalCount_ = value;
        }
        /**
         * <code>int64 total_count = 2;</code>
         */
        private void clearTotalCount() {

            totalCount_ = 0L;
        }

        public static final int BATCH_INDEX_FIELD_NUMBER = 3;
        private int batchIndex_;
        /**
         * <code>int32 batch_index = 3;</code>
         */
        public  int getBatchIndex() {
            return batchIndex_;
        }
        /**
         * <code>int32 batch_index = 3;</code>
         */
        private void setBatchIndex(int value) {

            batchIndex_ = value;
        }
        /**
         * <code>int32 batch_index = 3;</code>
         */
        private void clearBatchIndex() {

            batchIndex_ = 0;
        }

        public static final int BATCH_TOTAL_FIELD_NUMBER = 4;
        private int batchTotal_;
        /**
         * <code>int32 batch_total = 4;</code>
         */
        public  int getBatchTotal() {
            return batchTotal_;
        }
        /**
         * <code>int32 batch_total = 4;</code>
         */
        private void setBatchTotal(int value) {

            batchTotal_ = value;
        }
        /**
         * <code>int32 batch_total = 4;</code>
         */
        private void clearBatchTotal() {

            batchTotal_ = 0;
        }

        public static final int GROUP_UNDELIVERED_COUNT_FIELD_NUMBER = 5;
        private int groupUndeliveredCount_;
        /**
         * <code>int32 group_undelivered_count = 5;</code>
         */
        public  int getGroupUndeliveredCount() {
            return groupUndeliveredCount_;
        }
        /**
         * <code>int32 group_undelivered_count = 5;</code>
         */
        private void setGroupUndeliveredCount(int value) {

            groupUndeliveredCount_ = value;
        }
        /**
         * <code>int32 group_undelivered_count = 5;</code>
         */
        private void clearGroupUndeliveredCount() {

            groupUndeliveredCount_ = 0;
        }

        public static HistoryNotifications parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryNotifications parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryNotifications parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryNotifications parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryNotifications parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryNotifications parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryNotifications parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryNotifications parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryNotifications parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryNotifications parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryNotifications parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryNotifications parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryNotifications prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code HistoryNotifications}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HistoryNotifications, Builder> implements
                HistoryNotificationsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            @Override
            public List<NotificationMessage> getNotificationsList() {
                return Collections.unmodifiableList(
                        instance.getNotificationsList());
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            @Override
            public  int getNotificationsCount() {
                return instance.getNotificationsCount();
            }/**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            @Override
            public  NotificationMessage getNotifications(int index) {
                return instance.getNotifications(index);
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder setNotifications(
                    int index, NotificationMessage value) {
                copyOnWrite();
                instance.setNotifications(index, value);
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder setNotifications(
                    int index, NotificationMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setNotifications(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder addNotifications(NotificationMessage value) {
                copyOnWrite();
                instance.addNotifications(value);
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder addNotifications(
                    int index, NotificationMessage value) {
                copyOnWrite();
                instance.addNotifications(index, value);
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder addNotifications(
                    NotificationMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addNotifications(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder addNotifications(
                    int index, NotificationMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addNotifications(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder addAllNotifications(
                    Iterable<? extends NotificationMessage> values) {
                copyOnWrite();
                instance.addAllNotifications(values);
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder clearNotifications() {
                copyOnWrite();
                instance.clearNotifications();
                return this;
            }
            /**
             * <code>repeated .NotificationMessage notifications = 1;</code>
             */
            public Builder removeNotifications(int index) {
                copyOnWrite();
                instance.removeNotifications(index);
                return this;
            }

            /**
             * <code>int64 total_count = 2;</code>
             */
            @Override
            public  long getTotalCount() {
                return instance.getTotalCount();
            }
            /**
             * <code>int64 total_count = 2;</code>
             */
            public Builder setTotalCount(long value) {
                copyOnWrite();
                instance.setTotalCount(value);
                return this;
            }
            /**
             * <code>int64 total_count = 2;</code>
             */
            public Builder clearTotalCount() {
                copyOnWrite();
                instance.clearTotalCount();
                return this;
            }

            /**
             * <code>int32 batch_index = 3;</code>
             */
            @Override
            public  int getBatchIndex() {
                return instance.getBatchIndex();
            }
            /**
             * <code>int32 batch_index = 3;</code>
             */
            public Builder setBatchIndex(int value) {
                copyOnWrite();
                instance.setBatchIndex(value);
                return this;
            }
            /**
             * <code>int32 batch_index = 3;</code>
             */
            public Builder clearBatchIndex() {
                copyOnWrite();
                instance.clearBatchIndex();
                return this;
            }

            /**
             * <code>int32 batch_total = 4;</code>
             */
            @Override
            public  int getBatchTotal() {
                return instance.getBatchTotal();
            }
            /**
             * <code>int32 batch_total = 4;</code>
             */
            public Builder setBatchTotal(int value) {
                copyOnWrite();
                instance.setBatchTotal(value);
                return this;
            }
            /**
             * <code>int32 batch_total = 4;</code>
             */
            public Builder clearBatchTotal() {
                copyOnWrite();
                instance.clearBatchTotal();
                return this;
            }

            /**
             * <code>int32 group_undelivered_count = 5;</code>
             */
            @Override
            public  int getGroupUndeliveredCount() {
                return instance.getGroupUndeliveredCount();
            }
            /**
             * <code>int32 group_undelivered_count = 5;</code>
             */
            public Builder setGroupUndeliveredCount(int value) {
                copyOnWrite();
                instance.setGroupUndeliveredCount(value);
                return this;
            }
            /**
             * <code>int32 group_undelivered_count = 5;</code>
             */
            public Builder clearGroupUndeliveredCount() {
                copyOnWrite();
                instance.clearGroupUndeliveredCount();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryNotifications();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "notifications_",
                            NotificationMessage.class,
                            "totalCount_",
                            "batchIndex_",
                            "batchTotal_",
                            "groupUndeliveredCount_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b" +
                                    "\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryNotifications> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryNotifications.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final HistoryNotifications DEFAULT_INSTANCE;
        static {
            HistoryNotifications defaultInstance = new HistoryNotifications();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    HistoryNotifications.class, defaultInstance);
        }

        public static HistoryNotifications getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryNotifications> PARSER;

        public static com.google.protobuf.Parser<HistoryNotifications> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NotificationMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        int getNotificationTypeValue();
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        NotificationType getNotificationType();

        /**
         * <code>int64 seq = 2;</code>
         */
        long getSeq();

        /**
         * <code>optional int64 group_id = 3;</code>
         */
        boolean hasGroupId();
        /**
         * <code>optional int64 group_id = 3;</code>
         */
        long getGroupId();

        /**
         * <code>int64 request_id = 4;</code>
         */
        long getRequestId();

        /**
         * <code>int64 user_id = 5;</code>
         */
        long getUserId();

        /**
         * <code>int64 operator_id = 6;</code>
         */
        long getOperatorId();

        /**
         * <code>int64 status = 7;</code>
         */
        long getStatus();

        /**
         * <code>int64 created_at = 8;</code>
         */
        long getCreatedAt();

        /**
         * <code>int64 updated_at = 9;</code>
         */
        long getUpdatedAt();

        /**
         * <code>string user_name = 10;</code>
         */
        String getUserName();
        /**
         * <code>string user_name = 10;</code>
         */
        ByteString
        getUserNameBytes();

        /**
         * <code>string operator_name = 11;</code>
         */
        String getOperatorName();
        /**
         * <code>string operator_name = 11;</code>
         */
        ByteString
        getOperatorNameBytes();

        /**
         * <code>string group_name = 12;</code>
         */
        String getGroupName();
        /**
         * <code>string group_name = 12;</code>
         */
        ByteString
        getGroupNameBytes();

        /**
         * <code>int64 scene_code = 13;</code>
         */
        long getSceneCode();

        /**
         * <code>int64 sharer_id = 14;</code>
         */
        long getSharerId();

        /**
         * <code>string sharer_name = 16;</code>
         */
        String getSharerName();
        /**
         * <code>string sharer_name = 16;</code>
         */
        ByteString
        getSharerNameBytes();

        /**
         * <code>int64 parent_request_id = 17;</code>
         */
        long getParentRequestId();
    }
    /**
     * Protobuf type {@code NotificationMessage}
     */
    public  static final class NotificationMessage extends
            GeneratedMessageLite<
                    NotificationMessage, NotificationMessage.Builder> implements
            NotificationMessageOrBuilder {
        private NotificationMessage() {
            userName_ = "";
            operatorName_ = "";
            groupName_ = "";
            sharerName_ = "";
        }
        // Presence bits of optional fields; bit 0 is group_id.
        private int bitField0_;
        public static final int NOTIFICATIONTYPE_FIELD_NUMBER = 1;
        private int notificationType_;
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        @Override
        public int getNotificationTypeValue() {
            return notificationType_;
        }
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        @Override
        public  NotificationType getNotificationType() {
            NotificationType result = NotificationType.forNumber(notificationType_);
            return result == null ? NotificationType.UNRECOGNIZED : result;
        }
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        private void setNotificationTypeValue(int value) {
            notificationType_ = value;
        }
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        private void setNotificationType(NotificationType value) {
            notificationType_ = value.getNumber();

        }
        /**
         * <code>.NotificationType notificationType = 1;</code>
         */
        private void clearNotificationType() {

            notificationType_ = 0;
        }

        public static final int SEQ_FIELD_NUMBER = 2;
        private long seq_;
        /**
         * <code>int64 seq = 2;</code>
         */
        public  long getSeq() {
            return seq_;
        }
        /**
         * <code>int64 seq = 2;</code>
         */
        private void setSeq(long value) {

            seq_ = value;
        }
        /**
         * <code>int64 seq = 2;</code>
         */
        private void clearSeq() {

            seq_ = 0L;
        }

        public static final int GROUP_ID_FIELD_NUMBER = 3;
        private long groupId_;
        /**
         * <code>optional int64 group_id = 3;</code>
         */
        public  boolean hasGroupId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int64 group_id = 3;</code>
         */
        public  long getGroupId() {
            return groupId_;
        }
        /**
         * <code>optional int64 group_id = 3;</code>
         */
        private void setGroupId(long value) {
            bitField0_ |= 0x00000001;
            groupId_ = value;
        }
        /**
         * <code>optional int64 group_id = 3;</code>
         */
        private void clearGroupId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            groupId_ = 0L;
        }

        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        private long requestId_;
        /**
         * <code>int64 request_id = 4;</code>
         */
        @Override
        public  long getRequestId() {
            return requestId_;
        }
        /**
         * <code>int64 request_id = 4;</code>
         */
        private void setRequestId(long value) {

            requestId_ = value;
        }
        /**
         * <code>int64 request_id = 4;</code>
         */
        private void clearRequestId() {

            requestId_ = 0L;
        }

        public static final int USER_ID_FIELD_NUMBER = 5;
        private long userId_;
        /**
         * <code>int64 user_id = 5;</code>
         */
        @Override
        public  long getUserId() {
            return userId_;
        }
        /**
         * <code>int64 user_id = 5;</code>
         */
        private void setUserId(long value) {

            userId_ = value;
        }
        /**
         * <code>int64 user_id = 5;</code>
         */
        private void clearUserId() {

            userId_ = 0L;
        }

        public static final int OPERATOR_ID_FIELD_NUMBER = 6;
        private long operatorId_;
        /**
         * <code>int64 operator_id = 6;</code>
         */
        @Override
        public  long getOperatorId() {
            return operatorId_;
        }
        /**
         * <code>int64 operator_id = 6;</code>
         */
        private void setOperatorId(long value) {

            operatorId_ = value;
        }
        /**
         * <code>int64 operator_id = 6;</code>
         */
        private void clearOperatorId() {

            operatorId_ = 0L;
        }

        public static final int STATUS_FIELD_NUMBER = 7;
        private long status_;
        /**
         * <code>int64 status = 7;</code>
         */
        @Override
        public  long getStatus() {
            return status_;
        }
        /**
         * <code>int64 status = 7;</code>
         */
        private void setStatus(long value) {

            status_ = value;
        }
        /**
         * <code>int64 status = 7;</code>
         */
        private void clearStatus() {

            status_ = 0L;
        }

        public static final int CREATED_AT_FIELD_NUMBER = 8;
        private long createdAt_;
        /**
         * <code>int64 created_at = 8;</code>
         */
        @Override
        public  long getCreatedAt() {
            return createdAt_;
        }
        /**
         * <code>int64 created_at = 8;</code>
         */
        private void setCreatedAt(long value) {

            createdAt_ = value;
        }
        /**
         * <code>int64 created_at = 8;</code>
         */
        private void clearCreatedAt() {

            createdAt_ = 0L;
        }

        public static final int UPDATED_AT_FIELD_NUMBER = 9;
        private long updatedAt_;
        /**
         * <code>int64 updated_at = 9;</code>
         */
        @Override
        public  long getUpdatedAt() {
            return updatedAt_;
        }
        /**
         * <code>int64 updated_at = 9;</code>
         */
        private void setUpdatedAt(long value) {

            updatedAt_ = value;
        }
        /**
         * <code>int64 updated_at = 9;</code>
         */
        private void clearUpdatedAt() {

            updatedAt_ = 0L;
        }

        public static final int USER_NAME_FIELD_NUMBER = 10;
        private String userName_;
        /**
         * <code>string user_name = 10;</code>
         */
        @Override
        public String getUserName() {
            return userName_;
        }
        /**
         * <code>string user_name = 10;</code>
         */
        @Override
        public ByteString
        getUserNameBytes() {
            return ByteString.copyFromUtf8(userName_);
        }
        /**
         * <code>string user_name = 10;</code>
         */
        private void setUserName(
                String value) {
            value.getClass();

            userName_ = value;
        }
        /**
         * <code>string user_name = 10;</code>
         */
        private void clearUserName() {

            userName_ = getDefaultInstance().getUserName();
        }
        /**
         * <code>string user_name = 10;</code>
         */
        private void setUserNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            userName_ = value.toStringUtf8();

        }

        public static final int OPERATOR_NAME_FIELD_NUMBER = 11;
        private String operatorName_;
        /**
         * <code>string operator_name = 11;</code>
         */
        @Override
        public String getOperatorName() {
            return operatorName_;
        }
        /**
         * <code>string operator_name = 11;</code>
         */
        @Override
        public ByteString
        getOperatorNameBytes() {
            return ByteString.copyFromUtf8(operatorName_);
        }
        /**
         * <code>string operator_name = 11;</code>
         */
        private void setOperatorName(
                String value) {
            value.getClass();

            operatorName_ = value;
        }
        /**
         * <code>string operator_name = 11;</code>
         */
        private void clearOperatorName() {

            operatorName_ = getDefaultInstance().getOperatorName();
        }
        /**
         * <code>string operator_name = 11;</code>
         */
        private void setOperatorNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            operatorName_ = value.toStringUtf8();

        }

        public static final int GROUP_NAME_FIELD_NUMBER = 12;
        private String groupName_;
        /**
         * <code>string group_name = 12;</code>
         */
        @Override
        public String getGroupName() {
            return groupName_;
        }
        /**
         * <code>string group_name = 12;</code>
         */
        @Override
        public ByteString
        getGroupNameBytes() {
            return ByteString.copyFromUtf8(groupName_);
        }
        /**
         * <code>string group_name = 12;</code>
         */
        private void setGroupName(
                String value) {
            value.getClass();

            groupName_ = value;
        }
        /**
         * <code>string group_name = 12;</code>
         */
        private void clearGroupName() {

            groupName_ = getDefaultInstance().getGroupName();
        }
        /**
         * <code>string group_name = 12;</code>
         */
        private void setGroupNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            groupName_ = value.toStringUtf8();

        }

        public static final int SCENE_CODE_FIELD_NUMBER = 13;
        private long sceneCode_;
        /**
         * <code>int64 scene_code = 13;</code>
         */
        @Override
        public  long getSceneCode() {
            return sceneCode_;
        }
        /**
         * <code>int64 scene_code = 13;</code>
         */
        private void setSceneCode(long value) {

            sceneCode_ = value;
        }
        /**
         * <code>int64 scene_code = 13;</code>
         */
        private void clearSceneCode() {

            sceneCode_ = 0L;
        }

        public static final int SHARER_ID_FIELD_NUMBER = 14;
        private long sharerId_;
        /**
         * <code>int64 sharer_id = 14;</code>
         */
        @Override
        public  long getSharerId() {
            return sharerId_;
        }
        /**
         * <code>int64 sharer_id = 14;</code>
         */
        private void setSharerId(long value) {

            sharerId_ = value;
        }
        /**
         * <code>int64 sharer_id = 14;</code>
         */
        private void clearSharerId() {

            sharerId_ = 0L;
        }

        public static final int SHARER_NAME_FIELD_NUMBER = 16;
        private String sharerName_;
        /**
         * <code>string sharer_name = 16;</code>
         */
        @Override
        public String getSharerName() {
            return sharerName_;
        }
        /**
         * <code>string sharer_name = 16;</code>
         */
        @Override
        public ByteString
        getSharerNameBytes() {
            return ByteString.copyFromUtf8(sharerName_);
        }
        /**
         * <code>string sharer_name = 16;</code>
         */
        private void setSharerName(
                String value) {
            value.getClass();

            sharerName_ = value;
        }
        /**
         * <code>string sharer_name = 16;</code>
         */
        private void clearSharerName() {

            sharerName_ = getDefaultInstance().getSharerName();
        }
        /**
         * <code>string sharer_name = 16;</code>
         */
        private void setSharerNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sharerName_ = value.toStringUtf8();

        }

        public static final int PARENT_REQUEST_ID_FIELD_NUMBER = 17;
        private long parentRequestId_;
        /**
         * <code>int64 parent_request_id = 17;</code>
         */
        @Override
        public  long getParentRequestId() {
            return parentRequestId_;
        }
        /**
         * <code>int64 parent_request_id = 17;</code>
         */
        private void setParentRequestId(long value) {

            parentRequestId_ = value;
        }
        /**
         * <code>int64 parent_request_id = 17;</code>
         */
        private void clearParentRequestId() {

            parentRequestId_ = 0L;
        }

        public static NotificationMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NotificationMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NotificationMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NotificationMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NotificationMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NotificationMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NotificationMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NotificationMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NotificationMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NotificationMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NotificationMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NotificationMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NotificationMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code NotificationMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NotificationMessage, Builder> implements
                NotificationMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.NotificationType notificationType = 1;</code>
             */
            @Override
            public int getNotificationTypeValue() {
                return instance.getNotificationTypeValue();
            }
            /**
             * <code>.NotificationType notificationType = 1;</code>
             */
            public Builder setNotificationTypeValue(int value) {
                copyOnWrite();
                instance.setNotificationTypeValue(value);
                return this;
            }
            /**
             * <code>.NotificationType notificationType = 1;</code>
             */
            @Override
            public NotificationType getNotificationType() {
                return instance.getNotificationType();
            }
            /**
             * <code>.NotificationType notificationType = 1;</code>
             */
            public Builder setNotificationType(NotificationType value) {
                copyOnWrite();
                instance.setNotificationType(value);
                return this;
            }
            /**
             * <code>.NotificationType notificationType = 1;</code>
             */
            public Builder clearNotificationType() {
                copyOnWrite();
                instance.clearNotificationType();
                return this;
            }

            /**
             * <code>int64 seq = 2;</code>
             */
            @Override
            public  long getSeq() {
                return instance.getSeq();
            }
            /**
             * <code>int64 seq = 2;</code>
             */
            public Builder setSeq(long value) {
                copyOnWrite();
                instance.setSeq(value);
                return this;
            }
            /**
             * <code>int64 seq = 2;</code>
             */
            public Builder clearSeq() {
                copyOnWrite();
                instance.clearSeq();
                return this;
            }

            /**
             * <code>optional int64 group_id = 3;</code>
             */
            @Override
            public  boolean hasGroupId() {
                return instance.hasGroupId();
            }
            /**
             * <code>optional int64 group_id = 3;</code>
             */
            @Override
            public  long getGroupId() {
                return instance.getGroupId();
            }
            /**
             * <code>optional int64 group_id = 3;</code>
             */
            public Builder setGroupId(long value) {
                copyOnWrite();
                instance.setGroupId(value);
                return this;
            }
            /**
             * <code>optional int64 group_id = 3;</code>
             */
            public Builder clearGroupId() {
                copyOnWrite();
                instance.clearGroupId();
                return this;
            }

            /**
             * <code>int64 request_id = 4;</code>
             */
            @Override
            public  long getRequestId() {
                return instance.getRequestId();
            }
            /**
             * <code>int64 request_id = 4;</code>
             */
            public Builder setRequestId(long value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             * <code>int64 request_id = 4;</code>
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }

            /**
             * <code>int64 user_id = 5;</code>
             */
            @Override
            public  long getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>int64 user_id = 5;</code>
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>int64 user_id = 5;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>int64 operator_id = 6;</code>
             */
            @Override
            public  long getOperatorId() {
                return instance.getOperatorId();
            }
            /**
             * <code>int64 operator_id = 6;</code>
             */
            public Builder setOperatorId(long value) {
                copyOnWrite();
                instance.setOperatorId(value);
                return this;
            }
            /**
             * <code>int64 operator_id = 6;</code>
             */
            public Builder clearOperatorId() {
                copyOnWrite();
                instance.clearOperatorId();
                return this;
            }

            /**
             * <code>int64 status = 7;</code>
             */
            @Override
            public  long getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int64 status = 7;</code>
             */
            public Builder setStatus(long value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int64 status = 7;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>int64 created_at = 8;</code>
             */
            @Override
            public  long getCreatedAt() {
                return instance.getCreatedAt();
            }
            /**
             * <code>int64 created_at = 8;</code>
             */
            public Builder setCreatedAt(long value) {
                copyOnWrite();
                instance.setCreatedAt(value);
                return this;
            }
            /**
             * <code>int64 created_at = 8;</code>
             */
            public Builder clearCreatedAt() {
                copyOnWrite();
                instance.clearCreatedAt();
                return this;
            }

            /**
             * <code>int64 updated_at = 9;</code>
             */
            @Override
            public  long getUpdatedAt() {
                return instance.getUpdatedAt();
            }
            /**
             * <code>int64 updated_at = 9;</code>
             */
            public Builder setUpdatedAt(long value) {
                copyOnWrite();
                instance.setUpdatedAt(value);
                return this;
            }
            /**
             * <code>int64 updated_at = 9;</code>
             */
            public Builder clearUpdatedAt() {
                copyOnWrite();
                instance.clearUpdatedAt();
                return this;
            }

            /**
             * <code>string user_name = 10;</code>
             */
            @Override
            public String getUserName() {
                return instance.getUserName();
            }
            /**
             * <code>string user_name = 10;</code>
             */
            @Override
            public ByteString
            getUserNameBytes() {
                return instance.getUserNameBytes();
            }
            /**
             * <code>string user_name = 10;</code>
             */
            public Builder setUserName(
                    String value) {
                copyOnWrite();
                instance.setUserName(value);
                return this;
            }
            /**
             * <code>string user_name = 10;</code>
             */
            public Builder clearUserName() {
                copyOnWrite();
                instance.clearUserName();
                return this;
            }
            /**
             * <code>string user_name = 10;</code>
             */
            public Builder setUserNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserNameBytes(value);
                return this;
            }

            /**
             * <code>string operator_name = 11;</code>
             */
            @Override
            public String getOperatorName() {
                return instance.getOperatorName();
            }
            /**
             * <code>string operator_name = 11;</code>
             */
            @Override
            public ByteString
            getOperatorNameBytes() {
                return instance.getOperatorNameBytes();
            }
            /**
             * <code>string operator_name = 11;</code>
             */
            public Builder setOperatorName(
                    String value) {
                copyOnWrite();
                instance.setOperatorName(value);
                return this;
            }
            /**
             * <code>string operator_name = 11;</code>
             */
            public Builder clearOperatorName() {
                copyOnWrite();
                instance.clearOperatorName();
                return this;
            }
            /**
             * <code>string operator_name = 11;</code>
             */
            public Builder setOperatorNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOperatorNameBytes(value);
                return this;
            }

            /**
             * <code>string group_name = 12;</code>
             */
            @Override
            public String getGroupName() {
                return instance.getGroupName();
            }
            /**
             * <code>string group_name = 12;</code>
             */
            @Override
            public ByteString
            getGroupNameBytes() {
                return instance.getGroupNameBytes();
            }
            /**
             * <code>string group_name = 12;</code>
             */
            public Builder setGroupName(
                    String value) {
                copyOnWrite();
                instance.setGroupName(value);
                return this;
            }
            /**
             * <code>string group_name = 12;</code>
             */
            public Builder clearGroupName() {
                copyOnWrite();
                instance.clearGroupName();
                return this;
            }
            /**
             * <code>string group_name = 12;</code>
             */
            public Builder setGroupNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGroupNameBytes(value);
                return this;
            }

            /**
             * <code>int64 scene_code = 13;</code>
             */
            @Override
            public  long getSceneCode() {
                return instance.getSceneCode();
            }
            /**
             * <code>int64 scene_code = 13;</code>
             */
            public Builder setSceneCode(long value) {
                copyOnWrite();
                instance.setSceneCode(value);
                return this;
            }
            /**
             * <code>int64 scene_code = 13;</code>
             */
            public Builder clearSceneCode() {
                copyOnWrite();
                instance.clearSceneCode();
                return this;
            }

            /**
             * <code>int64 sharer_id = 14;</code>
             */
            @Override
            public  long getSharerId() {
                return instance.getSharerId();
            }
            /**
             * <code>int64 sharer_id = 14;</code>
             */
            public Builder setSharerId(long value) {
                copyOnWrite();
                instance.setSharerId(value);
                return this;
            }
            /**
             * <code>int64 sharer_id = 14;</code>
             */
            public Builder clearSharerId() {
                copyOnWrite();
                instance.clearSharerId();
                return this;
            }

            /**
             * <code>string sharer_name = 16;</code>
             */
            @Override
            public String getSharerName() {
                return instance.getSharerName();
            }
            /**
             * <code>string sharer_name = 16;</code>
             */
            @Override
            public ByteString
            getSharerNameBytes() {
                return instance.getSharerNameBytes();
            }
            /**
             * <code>string sharer_name = 16;</code>
             */
            public Builder setSharerName(
                    String value) {
                copyOnWrite();
                instance.setSharerName(value);
                return this;
            }
            /**
             * <code>string sharer_name = 16;</code>
             */
            public Builder clearSharerName() {
                copyOnWrite();
                instance.clearSharerName();
                return this;
            }
            /**
             * <code>string sharer_name = 16;</code>
             */
            public Builder setSharerNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSharerNameBytes(value);
                return this;
            }

            /**
             * <code>int64 parent_request_id = 17;</code>
             */
            @Override
            public  long getParentRequestId() {
                return instance.getParentRequestId();
            }
            /**
             * <code>int64 parent_request_id = 17;</code>
             */
            public Builder setParentRequestId(long value) {
                copyOnWrite();
                instance.setParentRequestId(value);
                return this;
            }
            /**
             * <code>int64 parent_request_id = 17;</code>
             */
            public Builder clearParentRequestId() {
                copyOnWrite();
                instance.clearParentRequestId();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NotificationMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "notificationType_",
                            "seq_",
                            "groupId_",
                            "requestId_",
                            "userId_",
                            "operatorId_",
                            "status_",
                            "createdAt_",
                            "updatedAt_",
                            "userName_",
                            "operatorName_",
                            "groupName_",
                            "sceneCode_",
                            "sharerId_",
                            "sharerName_",
                            "parentRequestId_",
                    };
                    String info =
                            "\u0000\u0010\u0000\u0001\u0001\u0011\u0010\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\u0002\u0003\u1002\u0000\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u0002" +
                                    "\b\u0002\t\u0002\n\u0208\u000b\u0208\f\u0208\r\u0002\u000e\u0002" +
                                    "\u0010\u0208\u0011\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NotificationMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (NotificationMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final NotificationMessage DEFAULT_INSTANCE;
        static {
            NotificationMessage defaultInstance = new NotificationMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NotificationMessage.class, defaultInstance);
        }

        public static NotificationMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NotificationMessage> PARSER;

        public static com.google.protobuf.Parser<NotificationMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
