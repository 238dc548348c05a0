package com.altavio.solutions.model.netty.v2.protobuf.chat;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Chat {
    private Chat() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * <pre>
     * 聊天消息类型
     * </pre>
     *
     * Protobuf enum {@code ChatMessageType}
     */
    public enum ChatMessageType
            implements Internal.EnumLite {
        /**
         * <code>TEXT = 0;</code>
         */
        TEXT(0),
        /**
         * <code>AUDIO = 1;</code>
         */
        AUDIO(1),
        /**
         * <code>IMAGE = 2;</code>
         */
        IMAGE(2),
        /**
         * <code>VIDEO = 3;</code>
         */
        VIDEO(3),
        /**
         * <code>FILE = 4;</code>
         */
        FILE(4),
        /**
         * <code>EMOJI = 5;</code>
         */
        EMOJI(5),
        /**
         * <code>SHARE_CARD = 6;</code>
         */
        SHARE_CARD(6),
        /**
         * <code>CUSTOMIZED = 7;</code>
         */
        CUSTOMIZED(7),
        /**
         * <pre>
         * 透传消息，不入库
         * </pre>
         *
         * <code>PASSTHROUGH = 400;</code>
         */
        PASSTHROUGH(400),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TEXT = 0;</code>
         */
        public static final int TEXT_VALUE = 0;
        /**
         * <code>AUDIO = 1;</code>
         */
        public static final int AUDIO_VALUE = 1;
        /**
         * <code>IMAGE = 2;</code>
         */
        public static final int IMAGE_VALUE = 2;
        /**
         * <code>VIDEO = 3;</code>
         */
        public static final int VIDEO_VALUE = 3;
        /**
         * <code>FILE = 4;</code>
         */
        public static final int FILE_VALUE = 4;
        /**
         * <code>EMOJI = 5;</code>
         */
        public static final int EMOJI_VALUE = 5;
        /**
         * <code>SHARE_CARD = 6;</code>
         */
        public static final int SHARE_CARD_VALUE = 6;
        /**
         * <code>CUSTOMIZED = 7;</code>
         */
        public static final int CUSTOMIZED_VALUE = 7;
        /**
         * <pre>
         * 透传消息，不入库
         * </pre>
         *
         * <code>PASSTHROUGH = 400;</code>
         */
        public static final int PASSTHROUGH_VALUE = 400;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                return Internal.throwCannotGetNumberOfUnrecognized();
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ChatMessageType valueOf(int value) {
            return forNumber(value);
        }

        public static ChatMessageType forNumber(int value) {
            switch (value) {
                case 0: return TEXT;
                case 1: return AUDIO;
                case 2: return IMAGE;
                case 3: return VIDEO;
                case 4: return FILE;
                case 5: return EMOJI;
                case 6: return SHARE_CARD;
                case 7: return CUSTOMIZED;
                case 400: return PASSTHROUGH;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ChatMessageType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                ChatMessageType> internalValueMap =
                    new Internal.EnumLiteMap<ChatMessageType>() {
                        @Override
                        public ChatMessageType findValueByNumber(int number) {
                            return ChatMessageType.forNumber(number);
                        }
                    };

        public static Internal.EnumVerifier 
                internalGetVerifier() {
            return ChatMessageTypeVerifier.INSTANCE;
        }

        private static final class ChatMessageTypeVerifier implements 
                 Internal.EnumVerifier { 
                        static final Internal.EnumVerifier
                                INSTANCE = new ChatMessageTypeVerifier();
                        @Override
                        public boolean isInRange(int number) {
                            return ChatMessageType.forNumber(number) != null;
                        }
                    };

        private final int value;

        private ChatMessageType(int value) {
            this.value = value;
        }

    }

    /**
     * <pre>
     * 指令类型
     * </pre>
     *
     * Protobuf enum {@code CommandType}
     */
    public enum CommandType
            implements Internal.EnumLite {
        /**
         * <code>COMMAND_TYPE_UNSPECIFIED = 0;</code>
         */
        COMMAND_TYPE_UNSPECIFIED(0),
        /**
         * <code>ACCOUNT_BAN = 1;</code>
         */
        ACCOUNT_BAN(1),
        /**
         * <code>DO_NOT_DISTURB = 2;</code>
         */
        DO_NOT_DISTURB(2),
        /**
         * <code>ARCHIVE = 3;</code>
         */
        ARCHIVE(3),
        /**
         * <code>MESSAGE_DELETE = 4;</code>
         */
        MESSAGE_DELETE(4),
        /**
         * <code>USER_ONLINE = 5;</code>
         */
        USER_ONLINE(5),
        /**
         * <code>MESSAGE_MODIFY = 6;</code>
         */
        MESSAGE_MODIFY(6),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>COMMAND_TYPE_UNSPECIFIED = 0;</code>
         */
        public static final int COMMAND_TYPE_UNSPECIFIED_VALUE = 0;
        /**
         * <code>ACCOUNT_BAN = 1;</code>
         */
        public static final int ACCOUNT_BAN_VALUE = 1;
        /**
         * <code>DO_NOT_DISTURB = 2;</code>
         */
        public static final int DO_NOT_DISTURB_VALUE = 2;
        /**
         * <code>ARCHIVE = 3;</code>
         */
        public static final int ARCHIVE_VALUE = 3;
        /**
         * <code>MESSAGE_DELETE = 4;</code>
         */
        public static final int MESSAGE_DELETE_VALUE = 4;
        /**
         * <code>USER_ONLINE = 5;</code>
         */
        public static final int USER_ONLINE_VALUE = 5;
        /**
         * <code>MESSAGE_MODIFY = 6;</code>
         */
        public static final int MESSAGE_MODIFY_VALUE = 6;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                return Internal.throwCannotGetNumberOfUnrecognized();
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CommandType valueOf(int value) {
            return forNumber(value);
        }

        public static CommandType forNumber(int value) {
            switch (value) {
                case 0: return COMMAND_TYPE_UNSPECIFIED;
                case 1: return ACCOUNT_BAN;
                case 2: return DO_NOT_DISTURB;
                case 3: return ARCHIVE;
                case 4: return MESSAGE_DELETE;
                case 5: return USER_ONLINE;
                case 6: return MESSAGE_MODIFY;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<CommandType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                CommandType> internalValueMap =
                    new Internal.EnumLiteMap<CommandType>() {
                        @Override
                        public CommandType findValueByNumber(int number) {
                            return CommandType.forNumber(number);
                        }
                    };

        public static Internal.EnumVerifier 
                internalGetVerifier() {
            return CommandTypeVerifier.INSTANCE;
        }

        private static final class CommandTypeVerifier implements 
                 Internal.EnumVerifier { 
                        static final Internal.EnumVerifier
                                INSTANCE = new CommandTypeVerifier();
                        @Override
                        public boolean isInRange(int number) {
                            return CommandType.forNumber(number) != null;
                        }
                    };

        private final int value;

        private CommandType(int value) {
            this.value = value;
        }

    }

    /**
     * <pre>
     * 群事件类型
     * </pre>
     *
     * Protobuf enum {@code GroupEventType}
     */
    public enum GroupEventType
            implements Internal.EnumLite {
        /**
         * <code>GROUP_EVENT_TYPE_UNSPECIFIED = 0;</code>
         */
        GROUP_EVENT_TYPE_UNSPECIFIED(0),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>GROUP_EVENT_TYPE_UNSPECIFIED = 0;</code>
         */
        public static final int GROUP_EVENT_TYPE_UNSPECIFIED_VALUE = 0;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                return Internal.throwCannotGetNumberOfUnrecognized();
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GroupEventType valueOf(int value) {
            return forNumber(value);
        }

        public static GroupEventType forNumber(int value) {
            switch (value) {
                case 0: return GROUP_EVENT_TYPE_UNSPECIFIED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<GroupEventType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                GroupEventType> internalValueMap =
                    new Internal.EnumLiteMap<GroupEventType>() {
                        @Override
                        public GroupEventType findValueByNumber(int number) {
                            return GroupEventType.forNumber(number);
                        }
                    };

        public static Internal.EnumVerifier 
                internalGetVerifier() {
            return GroupEventTypeVerifier.INSTANCE;
        }

        private static final class GroupEventTypeVerifier implements 
                 Internal.EnumVerifier { 
                        static final Internal.EnumVerifier
                                INSTANCE = new GroupEventTypeVerifier();
                        @Override
                        public boolean isInRange(int number) {
                            return GroupEventType.forNumber(number) != null;
                        }
                    };

        private final int value;

        private GroupEventType(int value) {
            this.value = value;
        }

    }

    public interface MessageAckOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string message_id = 1;</code>
         * @return The messageId.
         */
        String getMessageId();
        /**
         * <code>string message_id = 1;</code>
         * @return The bytes for messageId.
         */
        ByteString
                getMessageIdBytes();

        /**
         * <code>bool success = 2;</code>
         * @return The success.
         */
        boolean getSuccess();

        /**
         * <code>optional string description = 3;</code>
         * @return Whether the description field is set.
         */
        boolean hasDescription();
        /**
         * <code>optional string description = 3;</code>
         * @return The description.
         */
        String getDescription();
        /**
         * <code>optional string description = 3;</code>
         * @return The bytes for description.
         */
        ByteString
                getDescriptionBytes();

        /**
         * <code>int64 sequence = 4;</code>
         * @return The sequence.
         */
        long getSequence();

        /**
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        long getTimestamp();
    }
    /**
     * <pre>
     * 消息回执
     * </pre>
     *
     * Protobuf type {@code MessageAck}
     */
    public  static final class MessageAck extends
            GeneratedMessageLite<
                    MessageAck, MessageAck.Builder> implements
            MessageAckOrBuilder {
        private MessageAck() {
            messageId_ = "";
            description_ = "";
        }
        private int bitField0_;
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        private String messageId_;
        /**
         * <code>string message_id = 1;</code>
         * @return The messageId.
         */
        @Override
        public String getMessageId() {
            return messageId_;
        }
        /**
         * <code>string message_id = 1;</code>
         * @return The bytes for messageId.
         */
        @Override
        public ByteString
                getMessageIdBytes() {
            return ByteString.copyFromUtf8(messageId_);
        }
        /**
         * <code>string message_id = 1;</code>
         * @param value The messageId to set.
         */
        private void setMessageId(
                String value) {
            value.getClass();

            messageId_ = value;
        }
        /**
         * <code>string message_id = 1;</code>
         */
        private void clearMessageId() {

            messageId_ = getDefaultInstance().getMessageId();
        }
        /**
         * <code>string message_id = 1;</code>
         * @param value The bytes for messageId to set.
         */
        private void setMessageIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            messageId_ = value.toStringUtf8();

        }

        public static final int SUCCESS_FIELD_NUMBER = 2;
        private boolean success_;
        /**
         * <code>bool success = 2;</code>
         * @return The success.
         */
        @Override
        public boolean getSuccess() {
            return success_;
        }
        /**
         * <code>bool success = 2;</code>
         * @param value The success to set.
         */
        private void setSuccess(boolean value) {
            
            success_ = value;
        }
        /**
         * <code>bool success = 2;</code>
         */
        private void clearSuccess() {

            success_ = false;
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        private String description_;
        /**
         * <code>optional string description = 3;</code>
         * @return Whether the description field is set.
         */
        @Override
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional string description = 3;</code>
         * @return The description.
         */
        @Override
        public String getDescription() {
            return description_;
        }
        /**
         * <code>optional string description = 3;</code>
         * @return The bytes for description.
         */
        @Override
        public ByteString
                getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }
        /**
         * <code>optional string description = 3;</code>
         * @param value The description to set.
         */
        private void setDescription(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            description_ = value;
        }
        /**
         * <code>optional string description = 3;</code>
         */
        private void clearDescription() {
            bitField0_ = (bitField0_ & ~0x00000001);
            description_ = getDefaultInstance().getDescription();
        }
        /**
         * <code>optional string description = 3;</code>
         * @param value The bytes for description to set.
         */
        private void setDescriptionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int SEQUENCE_FIELD_NUMBER = 4;
        private long sequence_;
        /**
         * <code>int64 sequence = 4;</code>
         * @return The sequence.
         */
        @Override
        public long getSequence() {
            return sequence_;
        }
        /**
         * <code>int64 sequence = 4;</code>
         * @param value The sequence to set.
         */
        private void setSequence(long value) {
            
            sequence_ = value;
        }
        /**
         * <code>int64 sequence = 4;</code>
         */
        private void clearSequence() {

            sequence_ = 0L;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private long timestamp_;
        /**
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>int64 timestamp = 5;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }
        /**
         * <code>int64 timestamp = 5;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static MessageAck parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MessageAck parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MessageAck parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MessageAck parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MessageAck parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MessageAck parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MessageAck parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MessageAck parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageAck parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageAck parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MessageAck parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MessageAck parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MessageAck prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 消息回执
         * </pre>
         *
         * Protobuf type {@code MessageAck}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    MessageAck, Builder> implements
                MessageAckOrBuilder {
            // Construct using MessageAck.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string message_id = 1;</code>
             * @return The messageId.
             */
            @Override
            public String getMessageId() {
                return instance.getMessageId();
            }
            /**
             * <code>string message_id = 1;</code>
             * @return The bytes for messageId.
             */
            @Override
            public ByteString
                    getMessageIdBytes() {
                return instance.getMessageIdBytes();
            }
            /**
             * <code>string message_id = 1;</code>
             * @param value The messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageId(
                    String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }
            /**
             * <code>string message_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }
            /**
             * <code>string message_id = 1;</code>
             * @param value The bytes for messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }

            /**
             * <code>bool success = 2;</code>
             * @return The success.
             */
            @Override
            public boolean getSuccess() {
                return instance.getSuccess();
            }
            /**
             * <code>bool success = 2;</code>
             * @param value The success to set.
             * @return This builder for chaining.
             */
            public Builder setSuccess(boolean value) {
                copyOnWrite();
                instance.setSuccess(value);
                return this;
            }
            /**
             * <code>bool success = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSuccess() {
                copyOnWrite();
                instance.clearSuccess();
                return this;
            }

            /**
             * <code>optional string description = 3;</code>
             * @return Whether the description field is set.
             */
            @Override
            public boolean hasDescription() {
                return instance.hasDescription();
            }
            /**
             * <code>optional string description = 3;</code>
             * @return The description.
             */
            @Override
            public String getDescription() {
                return instance.getDescription();
            }
            /**
             * <code>optional string description = 3;</code>
             * @return The bytes for description.
             */
            @Override
            public ByteString
                    getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }
            /**
             * <code>optional string description = 3;</code>
             * @param value The description to set.
             * @return This builder for chaining.
             */
            public Builder setDescription(
                    String value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }
            /**
             * <code>optional string description = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }
            /**
             * <code>optional string description = 3;</code>
             * @param value The bytes for description to set.
             * @return This builder for chaining.
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }

            /**
             * <code>int64 sequence = 4;</code>
             * @return The sequence.
             */
            @Override
            public long getSequence() {
                return instance.getSequence();
            }
            /**
             * <code>int64 sequence = 4;</code>
             * @param value The sequence to set.
             * @return This builder for chaining.
             */
            public Builder setSequence(long value) {
                copyOnWrite();
                instance.setSequence(value);
                return this;
            }
            /**
             * <code>int64 sequence = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearSequence() {
                copyOnWrite();
                instance.clearSequence();
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>int64 timestamp = 5;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>int64 timestamp = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MessageAck();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "bitField0_",
                            "messageId_",
                            "success_",
                            "description_",
                            "sequence_",
                            "timestamp_",
                        };
                        String info =
                                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0007" +
                                "\u0003\u1208\u0000\u0004\u0002\u0005\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MessageAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (MessageAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MessageAck>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final MessageAck DEFAULT_INSTANCE;
        static {
            MessageAck defaultInstance = new MessageAck();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                MessageAck.class, defaultInstance);
        }

        public static MessageAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MessageAck> PARSER;

        public static Parser<MessageAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AtUserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string user_id = 1;</code>
         * @return The userId.
         */
        String getUserId();
        /**
         * <code>string user_id = 1;</code>
         * @return The bytes for userId.
         */
        ByteString
                getUserIdBytes();

        /**
         * <code>string nickname = 2;</code>
         * @return The nickname.
         */
        String getNickname();
        /**
         * <code>string nickname = 2;</code>
         * @return The bytes for nickname.
         */
        ByteString
                getNicknameBytes();
    }
    /**
     * <pre>
     * &#64;用户
     * </pre>
     *
     * Protobuf type {@code AtUser}
     */
    public  static final class AtUser extends
            GeneratedMessageLite<
                    AtUser, AtUser.Builder> implements
            AtUserOrBuilder {
        private AtUser() {
            userId_ = "";
            nickname_ = "";
        }
        public static final int USER_ID_FIELD_NUMBER = 1;
        private String userId_;
        /**
         * <code>string user_id = 1;</code>
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return userId_;
        }
        /**
         * <code>string user_id = 1;</code>
         * @return The bytes for userId.
         */
        @Override
        public ByteString
                getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string user_id = 1;</code>
         * @param value The userId to set.
         */
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }
        /**
         * <code>string user_id = 1;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string user_id = 1;</code>
         * @param value The bytes for userId to set.
         */
        private void setUserIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int NICKNAME_FIELD_NUMBER = 2;
        private String nickname_;
        /**
         * <code>string nickname = 2;</code>
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            return nickname_;
        }
        /**
         * <code>string nickname = 2;</code>
         * @return The bytes for nickname.
         */
        @Override
        public ByteString
                getNicknameBytes() {
            return ByteString.copyFromUtf8(nickname_);
        }
        /**
         * <code>string nickname = 2;</code>
         * @param value The nickname to set.
         */
        private void setNickname(
                String value) {
            value.getClass();

            nickname_ = value;
        }
        /**
         * <code>string nickname = 2;</code>
         */
        private void clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
        }
        /**
         * <code>string nickname = 2;</code>
         * @param value The bytes for nickname to set.
         */
        private void setNicknameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nickname_ = value.toStringUtf8();

        }

        public static AtUser parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AtUser parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AtUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AtUser parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AtUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AtUser parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AtUser parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AtUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AtUser parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AtUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AtUser parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AtUser parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AtUser prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * &#64;用户
         * </pre>
         *
         * Protobuf type {@code AtUser}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    AtUser, Builder> implements
                AtUserOrBuilder {
            // Construct using AtUser.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string user_id = 1;</code>
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>string user_id = 1;</code>
             * @return The bytes for userId.
             */
            @Override
            public ByteString
                    getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string user_id = 1;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string user_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string user_id = 1;</code>
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string nickname = 2;</code>
             * @return The nickname.
             */
            @Override
            public String getNickname() {
                return instance.getNickname();
            }
            /**
             * <code>string nickname = 2;</code>
             * @return The bytes for nickname.
             */
            @Override
            public ByteString
                    getNicknameBytes() {
                return instance.getNicknameBytes();
            }
            /**
             * <code>string nickname = 2;</code>
             * @param value The nickname to set.
             * @return This builder for chaining.
             */
            public Builder setNickname(
                    String value) {
                copyOnWrite();
                instance.setNickname(value);
                return this;
            }
            /**
             * <code>string nickname = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearNickname() {
                copyOnWrite();
                instance.clearNickname();
                return this;
            }
            /**
             * <code>string nickname = 2;</code>
             * @param value The bytes for nickname to set.
             * @return This builder for chaining.
             */
            public Builder setNicknameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNicknameBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AtUser();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "userId_",
                            "nickname_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AtUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (AtUser.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AtUser>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final AtUser DEFAULT_INSTANCE;
        static {
            AtUser defaultInstance = new AtUser();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                AtUser.class, defaultInstance);
        }

        public static AtUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AtUser> PARSER;

        public static Parser<AtUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AttachmentOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string url = 1;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <code>string url = 1;</code>
         * @return The bytes for url.
         */
        ByteString
                getUrlBytes();

        /**
         * <code>int64 length = 2;</code>
         * @return The length.
         */
        long getLength();

        /**
         * <code>int64 size = 3;</code>
         * @return The size.
         */
        long getSize();

        /**
         * <code>int32 width = 4;</code>
         * @return The width.
         */
        int getWidth();

        /**
         * <code>int32 height = 5;</code>
         * @return The height.
         */
        int getHeight();

        /**
         * <code>string thumb_url = 6;</code>
         * @return The thumbUrl.
         */
        String getThumbUrl();
        /**
         * <code>string thumb_url = 6;</code>
         * @return The bytes for thumbUrl.
         */
        ByteString
                getThumbUrlBytes();

        /**
         * <code>string type = 7;</code>
         * @return The type.
         */
        String getType();
        /**
         * <code>string type = 7;</code>
         * @return The bytes for type.
         */
        ByteString
                getTypeBytes();
    }
    /**
     * <pre>
     * 附件
     * </pre>
     *
     * Protobuf type {@code Attachment}
     */
    public  static final class Attachment extends
            GeneratedMessageLite<
                    Attachment, Attachment.Builder> implements
            AttachmentOrBuilder {
        private Attachment() {
            url_ = "";
            thumbUrl_ = "";
            type_ = "";
        }
        public static final int URL_FIELD_NUMBER = 1;
        private String url_;
        /**
         * <code>string url = 1;</code>
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 1;</code>
         * @return The bytes for url.
         */
        @Override
        public ByteString
                getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 1;</code>
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <code>string url = 1;</code>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 1;</code>
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static final int LENGTH_FIELD_NUMBER = 2;
        private long length_;
        /**
         * <code>int64 length = 2;</code>
         * @return The length.
         */
        @Override
        public long getLength() {
            return length_;
        }
        /**
         * <code>int64 length = 2;</code>
         * @param value The length to set.
         */
        private void setLength(long value) {
            
            length_ = value;
        }
        /**
         * <code>int64 length = 2;</code>
         */
        private void clearLength() {

            length_ = 0L;
        }

        public static final int SIZE_FIELD_NUMBER = 3;
        private long size_;
        /**
         * <code>int64 size = 3;</code>
         * @return The size.
         */
        @Override
        public long getSize() {
            return size_;
        }
        /**
         * <code>int64 size = 3;</code>
         * @param value The size to set.
         */
        private void setSize(long value) {
            
            size_ = value;
        }
        /**
         * <code>int64 size = 3;</code>
         */
        private void clearSize() {

            size_ = 0L;
        }

        public static final int WIDTH_FIELD_NUMBER = 4;
        private int width_;
        /**
         * <code>int32 width = 4;</code>
         * @return The width.
         */
        @Override
        public int getWidth() {
            return width_;
        }
        /**
         * <code>int32 width = 4;</code>
         * @param value The width to set.
         */
        private void setWidth(int value) {
            
            width_ = value;
        }
        /**
         * <code>int32 width = 4;</code>
         */
        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 5;
        private int height_;
        /**
         * <code>int32 height = 5;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }
        /**
         * <code>int32 height = 5;</code>
         * @param value The height to set.
         */
        private void setHeight(int value) {
            
            height_ = value;
        }
        /**
         * <code>int32 height = 5;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int THUMB_URL_FIELD_NUMBER = 6;
        private String thumbUrl_;
        /**
         * <code>string thumb_url = 6;</code>
         * @return The thumbUrl.
         */
        @Override
        public String getThumbUrl() {
            return thumbUrl_;
        }
        /**
         * <code>string thumb_url = 6;</code>
         * @return The bytes for thumbUrl.
         */
        @Override
        public ByteString
                getThumbUrlBytes() {
            return ByteString.copyFromUtf8(thumbUrl_);
        }
        /**
         * <code>string thumb_url = 6;</code>
         * @param value The thumbUrl to set.
         */
        private void setThumbUrl(
                String value) {
            value.getClass();

            thumbUrl_ = value;
        }
        /**
         * <code>string thumb_url = 6;</code>
         */
        private void clearThumbUrl() {

            thumbUrl_ = getDefaultInstance().getThumbUrl();
        }
        /**
         * <code>string thumb_url = 6;</code>
         * @param value The bytes for thumbUrl to set.
         */
        private void setThumbUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            thumbUrl_ = value.toStringUtf8();

        }

        public static final int TYPE_FIELD_NUMBER = 7;
        private String type_;
        /**
         * <code>string type = 7;</code>
         * @return The type.
         */
        @Override
        public String getType() {
            return type_;
        }
        /**
         * <code>string type = 7;</code>
         * @return The bytes for type.
         */
        @Override
        public ByteString
                getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }
        /**
         * <code>string type = 7;</code>
         * @param value The type to set.
         */
        private void setType(
                String value) {
            value.getClass();

            type_ = value;
        }
        /**
         * <code>string type = 7;</code>
         */
        private void clearType() {

            type_ = getDefaultInstance().getType();
        }
        /**
         * <code>string type = 7;</code>
         * @param value The bytes for type to set.
         */
        private void setTypeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();

        }

        public static Attachment parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Attachment parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Attachment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Attachment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Attachment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Attachment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Attachment parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Attachment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Attachment parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Attachment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Attachment parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Attachment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Attachment prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 附件
         * </pre>
         *
         * Protobuf type {@code Attachment}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    Attachment, Builder> implements
                AttachmentOrBuilder {
            // Construct using Attachment.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string url = 1;</code>
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <code>string url = 1;</code>
             * @return The bytes for url.
             */
            @Override
            public ByteString
                    getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <code>string url = 1;</code>
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <code>string url = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 1;</code>
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            /**
             * <code>int64 length = 2;</code>
             * @return The length.
             */
            @Override
            public long getLength() {
                return instance.getLength();
            }
            /**
             * <code>int64 length = 2;</code>
             * @param value The length to set.
             * @return This builder for chaining.
             */
            public Builder setLength(long value) {
                copyOnWrite();
                instance.setLength(value);
                return this;
            }
            /**
             * <code>int64 length = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearLength() {
                copyOnWrite();
                instance.clearLength();
                return this;
            }

            /**
             * <code>int64 size = 3;</code>
             * @return The size.
             */
            @Override
            public long getSize() {
                return instance.getSize();
            }
            /**
             * <code>int64 size = 3;</code>
             * @param value The size to set.
             * @return This builder for chaining.
             */
            public Builder setSize(long value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }
            /**
             * <code>int64 size = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            /**
             * <code>int32 width = 4;</code>
             * @return The width.
             */
            @Override
            public int getWidth() {
                return instance.getWidth();
            }
            /**
             * <code>int32 width = 4;</code>
             * @param value The width to set.
             * @return This builder for chaining.
             */
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            /**
             * <code>int32 width = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            /**
             * <code>int32 height = 5;</code>
             * @return The height.
             */
            @Override
            public int getHeight() {
                return instance.getHeight();
            }
            /**
             * <code>int32 height = 5;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * <code>int32 height = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            /**
             * <code>string thumb_url = 6;</code>
             * @return The thumbUrl.
             */
            @Override
            public String getThumbUrl() {
                return instance.getThumbUrl();
            }
            /**
             * <code>string thumb_url = 6;</code>
             * @return The bytes for thumbUrl.
             */
            @Override
            public ByteString
                    getThumbUrlBytes() {
                return instance.getThumbUrlBytes();
            }
            /**
             * <code>string thumb_url = 6;</code>
             * @param value The thumbUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbUrl(
                    String value) {
                copyOnWrite();
                instance.setThumbUrl(value);
                return this;
            }
            /**
             * <code>string thumb_url = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearThumbUrl() {
                copyOnWrite();
                instance.clearThumbUrl();
                return this;
            }
            /**
             * <code>string thumb_url = 6;</code>
             * @param value The bytes for thumbUrl to set.
             * @return This builder for chaining.
             */
            public Builder setThumbUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setThumbUrlBytes(value);
                return this;
            }

            /**
             * <code>string type = 7;</code>
             * @return The type.
             */
            @Override
            public String getType() {
                return instance.getType();
            }
            /**
             * <code>string type = 7;</code>
             * @return The bytes for type.
             */
            @Override
            public ByteString
                    getTypeBytes() {
                return instance.getTypeBytes();
            }
            /**
             * <code>string type = 7;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>string type = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }
            /**
             * <code>string type = 7;</code>
             * @param value The bytes for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Attachment();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "url_",
                            "length_",
                            "size_",
                            "width_",
                            "height_",
                            "thumbUrl_",
                            "type_",
                        };
                        String info =
                                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
                                "\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0208\u0007\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Attachment> parser = PARSER;
                    if (parser == null) {
                        synchronized (Attachment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Attachment>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final Attachment DEFAULT_INSTANCE;
        static {
            Attachment defaultInstance = new Attachment();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                Attachment.class, defaultInstance);
        }

        public static Attachment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Attachment> PARSER;

        public static Parser<Attachment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ShareCardMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        long getId();

        /**
         * <code>int32 type = 2;</code>
         * @return The type.
         */
        int getType();

        /**
         * <code>string name = 3;</code>
         * @return The name.
         */
        String getName();
        /**
         * <code>string name = 3;</code>
         * @return The bytes for name.
         */
        ByteString
                getNameBytes();

        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        ByteString
                getContentBytes();

        /**
         * <code>string avatar = 5;</code>
         * @return The avatar.
         */
        String getAvatar();
        /**
         * <code>string avatar = 5;</code>
         * @return The bytes for avatar.
         */
        ByteString
                getAvatarBytes();

        /**
         * <code>int64 share_user_id = 6;</code>
         * @return The shareUserId.
         */
        long getShareUserId();
    }
    /**
     * <pre>
     * 分享卡片消息
     * </pre>
     *
     * Protobuf type {@code ShareCardMessage}
     */
    public  static final class ShareCardMessage extends
            GeneratedMessageLite<
                    ShareCardMessage, ShareCardMessage.Builder> implements
            ShareCardMessageOrBuilder {
        private ShareCardMessage() {
            name_ = "";
            content_ = "";
            avatar_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 1;</code>
         * @param value The id to set.
         */
        private void setId(long value) {
            
            id_ = value;
        }
        /**
         * <code>int64 id = 1;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;
        /**
         * <code>int32 type = 2;</code>
         * @return The type.
         */
        @Override
        public int getType() {
            return type_;
        }
        /**
         * <code>int32 type = 2;</code>
         * @param value The type to set.
         */
        private void setType(int value) {
            
            type_ = value;
        }
        /**
         * <code>int32 type = 2;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int NAME_FIELD_NUMBER = 3;
        private String name_;
        /**
         * <code>string name = 3;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * <code>string name = 3;</code>
         * @return The bytes for name.
         */
        @Override
        public ByteString
                getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 3;</code>
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }
        /**
         * <code>string name = 3;</code>
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 3;</code>
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        private String content_;
        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
                getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 4;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 4;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 4;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int AVATAR_FIELD_NUMBER = 5;
        private String avatar_;
        /**
         * <code>string avatar = 5;</code>
         * @return The avatar.
         */
        @Override
        public String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 5;</code>
         * @return The bytes for avatar.
         */
        @Override
        public ByteString
                getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 5;</code>
         * @param value The avatar to set.
         */
        private void setAvatar(
                String value) {
            value.getClass();

            avatar_ = value;
        }
        /**
         * <code>string avatar = 5;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 5;</code>
         * @param value The bytes for avatar to set.
         */
        private void setAvatarBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int SHARE_USER_ID_FIELD_NUMBER = 6;
        private long shareUserId_;
        /**
         * <code>int64 share_user_id = 6;</code>
         * @return The shareUserId.
         */
        @Override
        public long getShareUserId() {
            return shareUserId_;
        }
        /**
         * <code>int64 share_user_id = 6;</code>
         * @param value The shareUserId to set.
         */
        private void setShareUserId(long value) {
            
            shareUserId_ = value;
        }
        /**
         * <code>int64 share_user_id = 6;</code>
         */
        private void clearShareUserId() {

            shareUserId_ = 0L;
        }

        public static ShareCardMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ShareCardMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ShareCardMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ShareCardMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ShareCardMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ShareCardMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ShareCardMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ShareCardMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareCardMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareCardMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ShareCardMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ShareCardMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ShareCardMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 分享卡片消息
         * </pre>
         *
         * Protobuf type {@code ShareCardMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ShareCardMessage, Builder> implements
                ShareCardMessageOrBuilder {
            // Construct using ShareCardMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 id = 1;</code>
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 1;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>int32 type = 2;</code>
             * @return The type.
             */
            @Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <code>int32 type = 2;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>int32 type = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>string name = 3;</code>
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>string name = 3;</code>
             * @return The bytes for name.
             */
            @Override
            public ByteString
                    getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 3;</code>
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 3;</code>
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>string content = 4;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 4;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
                    getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 4;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>string avatar = 5;</code>
             * @return The avatar.
             */
            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 5;</code>
             * @return The bytes for avatar.
             */
            @Override
            public ByteString
                    getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 5;</code>
             * @param value The avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            /**
             * <code>string avatar = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            /**
             * <code>string avatar = 5;</code>
             * @param value The bytes for avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>int64 share_user_id = 6;</code>
             * @return The shareUserId.
             */
            @Override
            public long getShareUserId() {
                return instance.getShareUserId();
            }
            /**
             * <code>int64 share_user_id = 6;</code>
             * @param value The shareUserId to set.
             * @return This builder for chaining.
             */
            public Builder setShareUserId(long value) {
                copyOnWrite();
                instance.setShareUserId(value);
                return this;
            }
            /**
             * <code>int64 share_user_id = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearShareUserId() {
                copyOnWrite();
                instance.clearShareUserId();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ShareCardMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "id_",
                            "type_",
                            "name_",
                            "content_",
                            "avatar_",
                            "shareUserId_",
                        };
                        String info =
                                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ShareCardMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ShareCardMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ShareCardMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final ShareCardMessage DEFAULT_INSTANCE;
        static {
            ShareCardMessage defaultInstance = new ShareCardMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ShareCardMessage.class, defaultInstance);
        }

        public static ShareCardMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ShareCardMessage> PARSER;

        public static Parser<ShareCardMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QuoteMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string message_id = 1;</code>
         * @return The messageId.
         */
        String getMessageId();
        /**
         * <code>string message_id = 1;</code>
         * @return The bytes for messageId.
         */
        ByteString
                getMessageIdBytes();

        /**
         * <code>string sender_id = 2;</code>
         * @return The senderId.
         */
        String getSenderId();
        /**
         * <code>string sender_id = 2;</code>
         * @return The bytes for senderId.
         */
        ByteString
                getSenderIdBytes();

        /**
         * <code>string receiver_id = 3;</code>
         * @return The receiverId.
         */
        String getReceiverId();
        /**
         * <code>string receiver_id = 3;</code>
         * @return The bytes for receiverId.
         */
        ByteString
                getReceiverIdBytes();

        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        ByteString
                getContentBytes();

        /**
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @return The enum numeric value on the wire for chatMessageType.
         */
        int getChatMessageTypeValue();
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @return The chatMessageType.
         */
        ChatMessageType getChatMessageType();

        /**
         * <code>.Attachment attachment = 7;</code>
         * @return Whether the attachment field is set.
         */
        boolean hasAttachment();
        /**
         * <code>.Attachment attachment = 7;</code>
         * @return The attachment.
         */
        Attachment getAttachment();

        /**
         * <code>int32 is_group = 8;</code>
         * @return The isGroup.
         */
        int getIsGroup();

        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        List<AtUser> 
                getAtUserListList();
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        AtUser getAtUserList(int index);
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        int getAtUserListCount();

        /**
         * <code>int32 recall = 10;</code>
         * @return The recall.
         */
        int getRecall();
    }
    /**
     * <pre>
     * 引用消息
     * </pre>
     *
     * Protobuf type {@code QuoteMessage}
     */
    public  static final class QuoteMessage extends
            GeneratedMessageLite<
                    QuoteMessage, QuoteMessage.Builder> implements
            QuoteMessageOrBuilder {
        private QuoteMessage() {
            messageId_ = "";
            senderId_ = "";
            receiverId_ = "";
            content_ = "";
            atUserList_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        private String messageId_;
        /**
         * <code>string message_id = 1;</code>
         * @return The messageId.
         */
        @Override
        public String getMessageId() {
            return messageId_;
        }
        /**
         * <code>string message_id = 1;</code>
         * @return The bytes for messageId.
         */
        @Override
        public ByteString
                getMessageIdBytes() {
            return ByteString.copyFromUtf8(messageId_);
        }
        /**
         * <code>string message_id = 1;</code>
         * @param value The messageId to set.
         */
        private void setMessageId(
                String value) {
            value.getClass();

            messageId_ = value;
        }
        /**
         * <code>string message_id = 1;</code>
         */
        private void clearMessageId() {

            messageId_ = getDefaultInstance().getMessageId();
        }
        /**
         * <code>string message_id = 1;</code>
         * @param value The bytes for messageId to set.
         */
        private void setMessageIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            messageId_ = value.toStringUtf8();

        }

        public static final int SENDER_ID_FIELD_NUMBER = 2;
        private String senderId_;
        /**
         * <code>string sender_id = 2;</code>
         * @return The senderId.
         */
        @Override
        public String getSenderId() {
            return senderId_;
        }
        /**
         * <code>string sender_id = 2;</code>
         * @return The bytes for senderId.
         */
        @Override
        public ByteString
                getSenderIdBytes() {
            return ByteString.copyFromUtf8(senderId_);
        }
        /**
         * <code>string sender_id = 2;</code>
         * @param value The senderId to set.
         */
        private void setSenderId(
                String value) {
            value.getClass();

            senderId_ = value;
        }
        /**
         * <code>string sender_id = 2;</code>
         */
        private void clearSenderId() {

            senderId_ = getDefaultInstance().getSenderId();
        }
        /**
         * <code>string sender_id = 2;</code>
         * @param value The bytes for senderId to set.
         */
        private void setSenderIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            senderId_ = value.toStringUtf8();

        }

        public static final int RECEIVER_ID_FIELD_NUMBER = 3;
        private String receiverId_;
        /**
         * <code>string receiver_id = 3;</code>
         * @return The receiverId.
         */
        @Override
        public String getReceiverId() {
            return receiverId_;
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @return The bytes for receiverId.
         */
        @Override
        public ByteString
                getReceiverIdBytes() {
            return ByteString.copyFromUtf8(receiverId_);
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @param value The receiverId to set.
         */
        private void setReceiverId(
                String value) {
            value.getClass();

            receiverId_ = value;
        }
        /**
         * <code>string receiver_id = 3;</code>
         */
        private void clearReceiverId() {

            receiverId_ = getDefaultInstance().getReceiverId();
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @param value The bytes for receiverId to set.
         */
        private void setReceiverIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            receiverId_ = value.toStringUtf8();

        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        private String content_;
        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
                getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 4;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 4;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 4;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private long timestamp_;
        /**
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>int64 timestamp = 5;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }
        /**
         * <code>int64 timestamp = 5;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int CHAT_MESSAGE_TYPE_FIELD_NUMBER = 6;
        private int chatMessageType_;
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @return The enum numeric value on the wire for chatMessageType.
         */
        @Override
        public int getChatMessageTypeValue() {
            return chatMessageType_;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @return The chatMessageType.
         */
        @Override
        public ChatMessageType getChatMessageType() {
            ChatMessageType result = ChatMessageType.forNumber(chatMessageType_);
            return result == null ? ChatMessageType.UNRECOGNIZED : result;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @param value The enum numeric value on the wire for chatMessageType to set.
         */
        private void setChatMessageTypeValue(int value) {
                chatMessageType_ = value;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         * @param value The chatMessageType to set.
         * @throws IllegalArgumentException if UNRECOGNIZED is provided.
         */
        private void setChatMessageType(ChatMessageType value) {
            chatMessageType_ = value.getNumber();

        }
        /**
         * <code>.ChatMessageType chat_message_type = 6;</code>
         */
        private void clearChatMessageType() {

            chatMessageType_ = 0;
        }

        public static final int ATTACHMENT_FIELD_NUMBER = 7;
        private Attachment attachment_;
        /**
         * <code>.Attachment attachment = 7;</code>
         */
        @Override
        public boolean hasAttachment() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.Attachment attachment = 7;</code>
         */
        @Override
        public Attachment getAttachment() {
            return attachment_ == null ? Attachment.getDefaultInstance() : attachment_;
        }
        /**
         * <code>.Attachment attachment = 7;</code>
         */
        private void setAttachment(Attachment value) {
            value.getClass();
            attachment_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Attachment attachment = 7;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeAttachment(Attachment value) {
            value.getClass();
            if (attachment_ != null &&
                    attachment_ != Attachment.getDefaultInstance()) {
                attachment_ =
                    Attachment.newBuilder(attachment_).mergeFrom(value).buildPartial();
            } else {
                attachment_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Attachment attachment = 7;</code>
         */
        private void clearAttachment() {
            attachment_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int IS_GROUP_FIELD_NUMBER = 8;
        private int isGroup_;
        /**
         * <code>int32 is_group = 8;</code>
         * @return The isGroup.
         */
        @Override
        public int getIsGroup() {
            return isGroup_;
        }
        /**
         * <code>int32 is_group = 8;</code>
         * @param value The isGroup to set.
         */
        private void setIsGroup(int value) {
            
            isGroup_ = value;
        }
        /**
         * <code>int32 is_group = 8;</code>
         */
        private void clearIsGroup() {

            isGroup_ = 0;
        }

        public static final int AT_USER_LIST_FIELD_NUMBER = 9;
        private Internal.ProtobufList<AtUser> atUserList_;
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        @Override
        public List<AtUser> getAtUserListList() {
            return atUserList_;
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        public List<? extends AtUserOrBuilder> 
                getAtUserListOrBuilderList() {
            return atUserList_;
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        @Override
        public int getAtUserListCount() {
            return atUserList_.size();
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        @Override
        public AtUser getAtUserList(int index) {
            return atUserList_.get(index);
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        public AtUserOrBuilder getAtUserListOrBuilder(
                int index) {
            return atUserList_.get(index);
        }
        private void ensureAtUserListIsMutable() {
            Internal.ProtobufList<AtUser> tmp = atUserList_;
            if (!tmp.isModifiable()) {
                atUserList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }

        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void setAtUserList(
                int index, AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.set(index, value);
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void addAtUserList(AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.add(value);
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void addAtUserList(
                int index, AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.add(index, value);
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void addAllAtUserList(
                Iterable<? extends AtUser> values) {
            ensureAtUserListIsMutable();
            AbstractMessageLite.addAll(
                    values, atUserList_);
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void clearAtUserList() {
            atUserList_ = emptyProtobufList();
        }
        /**
         * <code>repeated .AtUser at_user_list = 9;</code>
         */
        private void removeAtUserList(int index) {
            ensureAtUserListIsMutable();
            atUserList_.remove(index);
        }

        public static final int RECALL_FIELD_NUMBER = 10;
        private int recall_;
        /**
         * <code>int32 recall = 10;</code>
         * @return The recall.
         */
        @Override
        public int getRecall() {
            return recall_;
        }
        /**
         * <code>int32 recall = 10;</code>
         * @param value The recall to set.
         */
        private void setRecall(int value) {
            
            recall_ = value;
        }
        /**
         * <code>int32 recall = 10;</code>
         */
        private void clearRecall() {

            recall_ = 0;
        }

        public static QuoteMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuoteMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuoteMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuoteMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuoteMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuoteMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuoteMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuoteMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuoteMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuoteMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QuoteMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuoteMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QuoteMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 引用消息
         * </pre>
         *
         * Protobuf type {@code QuoteMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    QuoteMessage, Builder> implements
                QuoteMessageOrBuilder {
            // Construct using QuoteMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string message_id = 1;</code>
             * @return The messageId.
             */
            @Override
            public String getMessageId() {
                return instance.getMessageId();
            }
            /**
             * <code>string message_id = 1;</code>
             * @return The bytes for messageId.
             */
            @Override
            public ByteString
                    getMessageIdBytes() {
                return instance.getMessageIdBytes();
            }
            /**
             * <code>string message_id = 1;</code>
             * @param value The messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageId(
                    String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }
            /**
             * <code>string message_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }
            /**
             * <code>string message_id = 1;</code>
             * @param value The bytes for messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }

            /**
             * <code>string sender_id = 2;</code>
             * @return The senderId.
             */
            @Override
            public String getSenderId() {
                return instance.getSenderId();
            }
            /**
             * <code>string sender_id = 2;</code>
             * @return The bytes for senderId.
             */
            @Override
            public ByteString
                    getSenderIdBytes() {
                return instance.getSenderIdBytes();
            }
            /**
             * <code>string sender_id = 2;</code>
             * @param value The senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderId(
                    String value) {
                copyOnWrite();
                instance.setSenderId(value);
                return this;
            }
            /**
             * <code>string sender_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSenderId() {
                copyOnWrite();
                instance.clearSenderId();
                return this;
            }
            /**
             * <code>string sender_id = 2;</code>
             * @param value The bytes for senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSenderIdBytes(value);
                return this;
            }

            /**
             * <code>string receiver_id = 3;</code>
             * @return The receiverId.
             */
            @Override
            public String getReceiverId() {
                return instance.getReceiverId();
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @return The bytes for receiverId.
             */
            @Override
            public ByteString
                    getReceiverIdBytes() {
                return instance.getReceiverIdBytes();
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @param value The receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverId(
                    String value) {
                copyOnWrite();
                instance.setReceiverId(value);
                return this;
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearReceiverId() {
                copyOnWrite();
                instance.clearReceiverId();
                return this;
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @param value The bytes for receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReceiverIdBytes(value);
                return this;
            }

            /**
             * <code>string content = 4;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 4;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
                    getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 4;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>int64 timestamp = 5;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>int64 timestamp = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>.ChatMessageType chat_message_type = 6;</code>
             * @return The enum numeric value on the wire for chatMessageType.
             */
            @Override
            public int getChatMessageTypeValue() {
                return instance.getChatMessageTypeValue();
            }
            /**
             * <code>.ChatMessageType chat_message_type = 6;</code>
             * @param value The chatMessageType to set.
             * @throws IllegalArgumentException if UNRECOGNIZED is provided.
             * @return This builder for chaining.
             */
            public Builder setChatMessageTypeValue(int value) {
                copyOnWrite();
                instance.setChatMessageTypeValue(value);
                return this;
            }
            /**
             * <code>.ChatMessageType chat_message_type = 6;</code>
             * @return The chatMessageType.
             */
            @Override
            public ChatMessageType getChatMessageType() {
                return instance.getChatMessageType();
            }
            /**
             * <code>.ChatMessageType chat_message_type = 6;</code>
             * @param value The enum numeric value on the wire for chatMessageType to set.
             * @return This builder for chaining.
             */
            public Builder setChatMessageType(ChatMessageType value) {
                copyOnWrite();
                instance.setChatMessageType(value);
                return this;
            }
            /**
             * <code>.ChatMessageType chat_message_type = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearChatMessageType() {
                copyOnWrite();
                instance.clearChatMessageType();
                return this;
            }

            /**
             * <code>.Attachment attachment = 7;</code>
             */
            @Override
            public boolean hasAttachment() {
                return instance.hasAttachment();
            }
            /**
             * <code>.Attachment attachment = 7;</code>
             */
            @Override
            public Attachment getAttachment() {
                return instance.getAttachment();
            }
            /**
             * <code>.Attachment attachment = 7;</code>
             */
            public Builder setAttachment(Attachment value) {
                copyOnWrite();
                instance.setAttachment(value);
                return this;
                }
            /**
             * <code>.Attachment attachment = 7;</code>
             */
            public Builder setAttachment(
                    Attachment.Builder builderForValue) {
                copyOnWrite();
                instance.setAttachment(builderForValue.build());
                return this;
            }
            /**
             * <code>.Attachment attachment = 7;</code>
             */
            public Builder mergeAttachment(Attachment value) {
                copyOnWrite();
                instance.mergeAttachment(value);
                return this;
            }
            /**
             * <code>.Attachment attachment = 7;</code>
             */
            public Builder clearAttachment() {  copyOnWrite();
                instance.clearAttachment();
                return this;
            }

            /**
             * <code>int32 is_group = 8;</code>
             * @return The isGroup.
             */
            @Override
            public int getIsGroup() {
                return instance.getIsGroup();
            }
            /**
             * <code>int32 is_group = 8;</code>
             * @param value The isGroup to set.
             * @return This builder for chaining.
             */
            public Builder setIsGroup(int value) {
                copyOnWrite();
                instance.setIsGroup(value);
                return this;
            }
            /**
             * <code>int32 is_group = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsGroup() {
                copyOnWrite();
                instance.clearIsGroup();
                return this;
            }

            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            @Override
            public List<AtUser> getAtUserListList() {
                return Collections.unmodifiableList(
                        instance.getAtUserListList());
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            @Override
            public int getAtUserListCount() {
                return instance.getAtUserListCount();
            }/**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            @Override
            public AtUser getAtUserList(int index) {
                return instance.getAtUserList(index);
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder setAtUserList(
                    int index, AtUser value) {
                copyOnWrite();
                instance.setAtUserList(index, value);
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder setAtUserList(
                    int index, AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.setAtUserList(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder addAtUserList(AtUser value) {
                copyOnWrite();
                instance.addAtUserList(value);
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder addAtUserList(
                    int index, AtUser value) {
                copyOnWrite();
                instance.addAtUserList(index, value);
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder addAtUserList(
                    AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.addAtUserList(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder addAtUserList(
                    int index, AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.addAtUserList(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder addAllAtUserList(
                    Iterable<? extends AtUser> values) {
                copyOnWrite();
                instance.addAllAtUserList(values);
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder clearAtUserList() {
                copyOnWrite();
                instance.clearAtUserList();
                return this;
            }
            /**
             * <code>repeated .AtUser at_user_list = 9;</code>
             */
            public Builder removeAtUserList(int index) {
                copyOnWrite();
                instance.removeAtUserList(index);
                return this;
            }

            /**
             * <code>int32 recall = 10;</code>
             * @return The recall.
             */
            @Override
            public int getRecall() {
                return instance.getRecall();
            }
            /**
             * <code>int32 recall = 10;</code>
             * @param value The recall to set.
             * @return This builder for chaining.
             */
            public Builder setRecall(int value) {
                copyOnWrite();
                instance.setRecall(value);
                return this;
            }
            /**
             * <code>int32 recall = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearRecall() {
                copyOnWrite();
                instance.clearRecall();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QuoteMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "bitField0_",
                            "messageId_",
                            "senderId_",
                            "receiverId_",
                            "content_",
                            "timestamp_",
                            "chatMessageType_",
                            "attachment_",
                            "isGroup_",
                            "atUserList_",
                            AtUser.class,
                            "recall_",
                        };
                        String info =
                                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                                "\u0004\u0208\u0005\u0002\u0006\f\u0007\u1009\u0000\b\u0004\t\u001b\n\u0004";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<QuoteMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuoteMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QuoteMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final QuoteMessage DEFAULT_INSTANCE;
        static {
            QuoteMessage defaultInstance = new QuoteMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                QuoteMessage.class, defaultInstance);
        }

        public static QuoteMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<QuoteMessage> PARSER;

        public static Parser<QuoteMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GroupEventOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string sender_id = 1;</code>
         * @return The senderId.
         */
        String getSenderId();
        /**
         * <code>string sender_id = 1;</code>
         * @return The bytes for senderId.
         */
        ByteString
                getSenderIdBytes();

        /**
         * <code>string group_id = 2;</code>
         * @return The groupId.
         */
        String getGroupId();
        /**
         * <code>string group_id = 2;</code>
         * @return The bytes for groupId.
         */
        ByteString
                getGroupIdBytes();

        /**
         * <code>string bulletin = 3;</code>
         * @return The bulletin.
         */
        String getBulletin();
        /**
         * <code>string bulletin = 3;</code>
         * @return The bytes for bulletin.
         */
        ByteString
                getBulletinBytes();

        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @return The enum numeric value on the wire for groupEventType.
         */
        int getGroupEventTypeValue();
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @return The groupEventType.
         */
        GroupEventType getGroupEventType();

        /**
         * <code>int64 mode = 5;</code>
         * @return The mode.
         */
        long getMode();

        /**
         * <code>int64 scene_code = 6;</code>
         * @return The sceneCode.
         */
        long getSceneCode();

        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @return A list containing the notifyUserIdList.
         */
        List<Long> getNotifyUserIdListList();
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @return The count of notifyUserIdList.
         */
        int getNotifyUserIdListCount();
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @param index The index of the element to return.
         * @return The notifyUserIdList at the given index.
         */
        long getNotifyUserIdList(int index);

        /**
         * <code>string user_id = 8;</code>
         * @return The userId.
         */
        String getUserId();
        /**
         * <code>string user_id = 8;</code>
         * @return The bytes for userId.
         */
        ByteString
                getUserIdBytes();

        /**
         * <code>string operator_id = 9;</code>
         * @return The operatorId.
         */
        String getOperatorId();
        /**
         * <code>string operator_id = 9;</code>
         * @return The bytes for operatorId.
         */
        ByteString
                getOperatorIdBytes();

        /**
         * <code>string operator_name = 10;</code>
         * @return The operatorName.
         */
        String getOperatorName();
        /**
         * <code>string operator_name = 10;</code>
         * @return The bytes for operatorName.
         */
        ByteString
                getOperatorNameBytes();

        /**
         * <code>string receiver_id = 11;</code>
         * @return The receiverId.
         */
        String getReceiverId();
        /**
         * <code>string receiver_id = 11;</code>
         * @return The bytes for receiverId.
         */
        ByteString
                getReceiverIdBytes();

        /**
         * <code>string receiver_name = 12;</code>
         * @return The receiverName.
         */
        String getReceiverName();
        /**
         * <code>string receiver_name = 12;</code>
         * @return The bytes for receiverName.
         */
        ByteString
                getReceiverNameBytes();

        /**
         * <code>string user_name = 13;</code>
         * @return The userName.
         */
        String getUserName();
        /**
         * <code>string user_name = 13;</code>
         * @return The bytes for userName.
         */
        ByteString
                getUserNameBytes();

        /**
         * <code>string comment = 14;</code>
         * @return The comment.
         */
        String getComment();
        /**
         * <code>string comment = 14;</code>
         * @return The bytes for comment.
         */
        ByteString
                getCommentBytes();

        /**
         * <code>string group_name = 15;</code>
         * @return The groupName.
         */
        String getGroupName();
        /**
         * <code>string group_name = 15;</code>
         * @return The bytes for groupName.
         */
        ByteString
                getGroupNameBytes();
    }
    /**
     * <pre>
     * 群事件
     * </pre>
     *
     * Protobuf type {@code GroupEvent}
     */
    public  static final class GroupEvent extends
            GeneratedMessageLite<
                    GroupEvent, GroupEvent.Builder> implements
            GroupEventOrBuilder {
        private GroupEvent() {
            senderId_ = "";
            groupId_ = "";
            bulletin_ = "";
            notifyUserIdList_ = emptyLongList();
            userId_ = "";
            operatorId_ = "";
            operatorName_ = "";
            receiverId_ = "";
            receiverName_ = "";
            userName_ = "";
            comment_ = "";
            groupName_ = "";
        }
        public static final int SENDER_ID_FIELD_NUMBER = 1;
        private String senderId_;
        /**
         * <code>string sender_id = 1;</code>
         * @return The senderId.
         */
        @Override
        public String getSenderId() {
            return senderId_;
        }
        /**
         * <code>string sender_id = 1;</code>
         * @return The bytes for senderId.
         */
        @Override
        public ByteString
                getSenderIdBytes() {
            return ByteString.copyFromUtf8(senderId_);
        }
        /**
         * <code>string sender_id = 1;</code>
         * @param value The senderId to set.
         */
        private void setSenderId(
                String value) {
            value.getClass();

            senderId_ = value;
        }
        /**
         * <code>string sender_id = 1;</code>
         */
        private void clearSenderId() {

            senderId_ = getDefaultInstance().getSenderId();
        }
        /**
         * <code>string sender_id = 1;</code>
         * @param value The bytes for senderId to set.
         */
        private void setSenderIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            senderId_ = value.toStringUtf8();

        }

        public static final int GROUP_ID_FIELD_NUMBER = 2;
        private String groupId_;
        /**
         * <code>string group_id = 2;</code>
         * @return The groupId.
         */
        @Override
        public String getGroupId() {
            return groupId_;
        }
        /**
         * <code>string group_id = 2;</code>
         * @return The bytes for groupId.
         */
        @Override
        public ByteString
                getGroupIdBytes() {
            return ByteString.copyFromUtf8(groupId_);
        }
        /**
         * <code>string group_id = 2;</code>
         * @param value The groupId to set.
         */
        private void setGroupId(
                String value) {
            value.getClass();

            groupId_ = value;
        }
        /**
         * <code>string group_id = 2;</code>
         */
        private void clearGroupId() {

            groupId_ = getDefaultInstance().getGroupId();
        }
        /**
         * <code>string group_id = 2;</code>
         * @param value The bytes for groupId to set.
         */
        private void setGroupIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            groupId_ = value.toStringUtf8();

        }

        public static final int BULLETIN_FIELD_NUMBER = 3;
        private String bulletin_;
        /**
         * <code>string bulletin = 3;</code>
         * @return The bulletin.
         */
        @Override
        public String getBulletin() {
            return bulletin_;
        }
        /**
         * <code>string bulletin = 3;</code>
         * @return The bytes for bulletin.
         */
        @Override
        public ByteString
                getBulletinBytes() {
            return ByteString.copyFromUtf8(bulletin_);
        }
        /**
         * <code>string bulletin = 3;</code>
         * @param value The bulletin to set.
         */
        private void setBulletin(
                String value) {
            value.getClass();

            bulletin_ = value;
        }
        /**
         * <code>string bulletin = 3;</code>
         */
        private void clearBulletin() {

            bulletin_ = getDefaultInstance().getBulletin();
        }
        /**
         * <code>string bulletin = 3;</code>
         * @param value The bytes for bulletin to set.
         */
        private void setBulletinBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            bulletin_ = value.toStringUtf8();

        }

        public static final int GROUP_EVENT_TYPE_FIELD_NUMBER = 4;
        private int groupEventType_;
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @return The enum numeric value on the wire for groupEventType.
         */
        @Override
        public int getGroupEventTypeValue() {
            return groupEventType_;
        }
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @return The groupEventType.
         */
        @Override
        public GroupEventType getGroupEventType() {
            GroupEventType result = GroupEventType.forNumber(groupEventType_);
            return result == null ? GroupEventType.UNRECOGNIZED : result;
        }
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @param value The enum numeric value on the wire for groupEventType to set.
         */
        private void setGroupEventTypeValue(int value) {
                groupEventType_ = value;
        }
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         * @param value The groupEventType to set.
         * @throws IllegalArgumentException if UNRECOGNIZED is provided.
         */
        private void setGroupEventType(GroupEventType value) {
            groupEventType_ = value.getNumber();

        }
        /**
         * <code>.GroupEventType group_event_type = 4;</code>
         */
        private void clearGroupEventType() {

            groupEventType_ = 0;
        }

        public static final int MODE_FIELD_NUMBER = 5;
        private long mode_;
        /**
         * <code>int64 mode = 5;</code>
         * @return The mode.
         */
        @Override
        public long getMode() {
            return mode_;
        }
        /**
         * <code>int64 mode = 5;</code>
         * @param value The mode to set.
         */
        private void setMode(long value) {
            
            mode_ = value;
        }
        /**
         * <code>int64 mode = 5;</code>
         */
        private void clearMode() {

            mode_ = 0L;
        }

        public static final int SCENE_CODE_FIELD_NUMBER = 6;
        private long sceneCode_;
        /**
         * <code>int64 scene_code = 6;</code>
         * @return The sceneCode.
         */
        @Override
        public long getSceneCode() {
            return sceneCode_;
        }
        /**
         * <code>int64 scene_code = 6;</code>
         * @param value The sceneCode to set.
         */
        private void setSceneCode(long value) {
            
            sceneCode_ = value;
        }
        /**
         * <code>int64 scene_code = 6;</code>
         */
        private void clearSceneCode() {

            sceneCode_ = 0L;
        }

        public static final int NOTIFY_USER_ID_LIST_FIELD_NUMBER = 7;
        private Internal.LongList notifyUserIdList_;
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @return A list containing the notifyUserIdList.
         */
        @Override
        public List<Long>
                getNotifyUserIdListList() {
            return notifyUserIdList_;
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @return The count of notifyUserIdList.
         */
        @Override
        public int getNotifyUserIdListCount() {
            return notifyUserIdList_.size();
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @param index The index of the element to return.
         * @return The notifyUserIdList at the given index.
         */
        @Override
        public long getNotifyUserIdList(int index) {
            return notifyUserIdList_.getLong(index);
        }
        private int notifyUserIdListMemoizedSerializedSize = -1;
        private void ensureNotifyUserIdListIsMutable() {
            Internal.LongList tmp = notifyUserIdList_;
            if (!tmp.isModifiable()) {
                notifyUserIdList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @param index The index to set the value at.
         * @param value The notifyUserIdList to set.
         */
        private void setNotifyUserIdList(
                int index, long value) {
            ensureNotifyUserIdListIsMutable();
            notifyUserIdList_.setLong(index, value);
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @param value The notifyUserIdList to add.
         */
        private void addNotifyUserIdList(long value) {
            ensureNotifyUserIdListIsMutable();
            notifyUserIdList_.addLong(value);
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         * @param values The notifyUserIdList to add.
         */
        private void addAllNotifyUserIdList(
                Iterable<? extends Long> values) {
            ensureNotifyUserIdListIsMutable();
            AbstractMessageLite.addAll(
                    values, notifyUserIdList_);
        }
        /**
         * <code>repeated int64 notify_user_id_list = 7;</code>
         */
        private void clearNotifyUserIdList() {
            notifyUserIdList_ = emptyLongList();
        }

        public static final int USER_ID_FIELD_NUMBER = 8;
        private String userId_;
        /**
         * <code>string user_id = 8;</code>
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return userId_;
        }
        /**
         * <code>string user_id = 8;</code>
         * @return The bytes for userId.
         */
        @Override
        public ByteString
                getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string user_id = 8;</code>
         * @param value The userId to set.
         */
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }
        /**
         * <code>string user_id = 8;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string user_id = 8;</code>
         * @param value The bytes for userId to set.
         */
        private void setUserIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int OPERATOR_ID_FIELD_NUMBER = 9;
        private String operatorId_;
        /**
         * <code>string operator_id = 9;</code>
         * @return The operatorId.
         */
        @Override
        public String getOperatorId() {
            return operatorId_;
        }
        /**
         * <code>string operator_id = 9;</code>
         * @return The bytes for operatorId.
         */
        @Override
        public ByteString
                getOperatorIdBytes() {
            return ByteString.copyFromUtf8(operatorId_);
        }
        /**
         * <code>string operator_id = 9;</code>
         * @param value The operatorId to set.
         */
        private void setOperatorId(
                String value) {
            value.getClass();

            operatorId_ = value;
        }
        /**
         * <code>string operator_id = 9;</code>
         */
        private void clearOperatorId() {

            operatorId_ = getDefaultInstance().getOperatorId();
        }
        /**
         * <code>string operator_id = 9;</code>
         * @param value The bytes for operatorId to set.
         */
        private void setOperatorIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            operatorId_ = value.toStringUtf8();

        }

        public static final int OPERATOR_NAME_FIELD_NUMBER = 10;
        private String operatorName_;
        /**
         * <code>string operator_name = 10;</code>
         * @return The operatorName.
         */
        @Override
        public String getOperatorName() {
            return operatorName_;
        }
        /**
         * <code>string operator_name = 10;</code>
         * @return The bytes for operatorName.
         */
        @Override
        public ByteString
                getOperatorNameBytes() {
            return ByteString.copyFromUtf8(operatorName_);
        }
        /**
         * <code>string operator_name = 10;</code>
         * @param value The operatorName to set.
         */
        private void setOperatorName(
                String value) {
            value.getClass();

            operatorName_ = value;
        }
        /**
         * <code>string operator_name = 10;</code>
         */
        private void clearOperatorName() {

            operatorName_ = getDefaultInstance().getOperatorName();
        }
        /**
         * <code>string operator_name = 10;</code>
         * @param value The bytes for operatorName to set.
         */
        private void setOperatorNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            operatorName_ = value.toStringUtf8();

        }

        public static final int RECEIVER_ID_FIELD_NUMBER = 11;
        private String receiverId_;
        /**
         * <code>string receiver_id = 11;</code>
         * @return The receiverId.
         */
        @Override
        public String getReceiverId() {
            return receiverId_;
        }
        /**
         * <code>string receiver_id = 11;</code>
         * @return The bytes for receiverId.
         */
        @Override
        public ByteString
                getReceiverIdBytes() {
            return ByteString.copyFromUtf8(receiverId_);
        }
        /**
         * <code>string receiver_id = 11;</code>
         * @param value The receiverId to set.
         */
        private void setReceiverId(
                String value) {
            value.getClass();

            receiverId_ = value;
        }
        /**
         * <code>string receiver_id = 11;</code>
         */
        private void clearReceiverId() {

            receiverId_ = getDefaultInstance().getReceiverId();
        }
        /**
         * <code>string receiver_id = 11;</code>
         * @param value The bytes for receiverId to set.
         */
        private void setReceiverIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            receiverId_ = value.toStringUtf8();

        }

        public static final int RECEIVER_NAME_FIELD_NUMBER = 12;
        private String receiverName_;
        /**
         * <code>string receiver_name = 12;</code>
         * @return The receiverName.
         */
        @Override
        public String getReceiverName() {
            return receiverName_;
        }
        /**
         * <code>string receiver_name = 12;</code>
         * @return The bytes for receiverName.
         */
        @Override
        public ByteString
                getReceiverNameBytes() {
            return ByteString.copyFromUtf8(receiverName_);
        }
        /**
         * <code>string receiver_name = 12;</code>
         * @param value The receiverName to set.
         */
        private void setReceiverName(
                String value) {
            value.getClass();

            receiverName_ = value;
        }
        /**
         * <code>string receiver_name = 12;</code>
         */
        private void clearReceiverName() {

            receiverName_ = getDefaultInstance().getReceiverName();
        }
        /**
         * <code>string receiver_name = 12;</code>
         * @param value The bytes for receiverName to set.
         */
        private void setReceiverNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            receiverName_ = value.toStringUtf8();

        }

        public static final int USER_NAME_FIELD_NUMBER = 13;
        private String userName_;
        /**
         * <code>string user_name = 13;</code>
         * @return The userName.
         */
        @Override
        public String getUserName() {
            return userName_;
        }
        /**
         * <code>string user_name = 13;</code>
         * @return The bytes for userName.
         */
        @Override
        public ByteString
                getUserNameBytes() {
            return ByteString.copyFromUtf8(userName_);
        }
        /**
         * <code>string user_name = 13;</code>
         * @param value The userName to set.
         */
        private void setUserName(
                String value) {
            value.getClass();

            userName_ = value;
        }
        /**
         * <code>string user_name = 13;</code>
         */
        private void clearUserName() {

            userName_ = getDefaultInstance().getUserName();
        }
        /**
         * <code>string user_name = 13;</code>
         * @param value The bytes for userName to set.
         */
        private void setUserNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userName_ = value.toStringUtf8();

        }

        public static final int COMMENT_FIELD_NUMBER = 14;
        private String comment_;
        /**
         * <code>string comment = 14;</code>
         * @return The comment.
         */
        @Override
        public String getComment() {
            return comment_;
        }
        /**
         * <code>string comment = 14;</code>
         * @return The bytes for comment.
         */
        @Override
        public ByteString
                getCommentBytes() {
            return ByteString.copyFromUtf8(comment_);
        }
        /**
         * <code>string comment = 14;</code>
         * @param value The comment to set.
         */
        private void setComment(
                String value) {
            value.getClass();

            comment_ = value;
        }
        /**
         * <code>string comment = 14;</code>
         */
        private void clearComment() {

            comment_ = getDefaultInstance().getComment();
        }
        /**
         * <code>string comment = 14;</code>
         * @param value The bytes for comment to set.
         */
        private void setCommentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            comment_ = value.toStringUtf8();

        }

        public static final int GROUP_NAME_FIELD_NUMBER = 15;
        private String groupName_;
        /**
         * <code>string group_name = 15;</code>
         * @return The groupName.
         */
        @Override
        public String getGroupName() {
            return groupName_;
        }
        /**
         * <code>string group_name = 15;</code>
         * @return The bytes for groupName.
         */
        @Override
        public ByteString
                getGroupNameBytes() {
            return ByteString.copyFromUtf8(groupName_);
        }
        /**
         * <code>string group_name = 15;</code>
         * @param value The groupName to set.
         */
        private void setGroupName(
                String value) {
            value.getClass();

            groupName_ = value;
        }
        /**
         * <code>string group_name = 15;</code>
         */
        private void clearGroupName() {

            groupName_ = getDefaultInstance().getGroupName();
        }
        /**
         * <code>string group_name = 15;</code>
         * @param value The bytes for groupName to set.
         */
        private void setGroupNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            groupName_ = value.toStringUtf8();

        }

        public static GroupEvent parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static GroupEvent parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static GroupEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static GroupEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupEvent parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static GroupEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GroupEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GroupEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static GroupEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GroupEvent prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 群事件
         * </pre>
         *
         * Protobuf type {@code GroupEvent}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    GroupEvent, Builder> implements
                GroupEventOrBuilder {
            // Construct using GroupEvent.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string sender_id = 1;</code>
             * @return The senderId.
             */
            @Override
            public String getSenderId() {
                return instance.getSenderId();
            }
            /**
             * <code>string sender_id = 1;</code>
             * @return The bytes for senderId.
             */
            @Override
            public ByteString
                    getSenderIdBytes() {
                return instance.getSenderIdBytes();
            }
            /**
             * <code>string sender_id = 1;</code>
             * @param value The senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderId(
                    String value) {
                copyOnWrite();
                instance.setSenderId(value);
                return this;
            }
            /**
             * <code>string sender_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSenderId() {
                copyOnWrite();
                instance.clearSenderId();
                return this;
            }
            /**
             * <code>string sender_id = 1;</code>
             * @param value The bytes for senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSenderIdBytes(value);
                return this;
            }

            /**
             * <code>string group_id = 2;</code>
             * @return The groupId.
             */
            @Override
            public String getGroupId() {
                return instance.getGroupId();
            }
            /**
             * <code>string group_id = 2;</code>
             * @return The bytes for groupId.
             */
            @Override
            public ByteString
                    getGroupIdBytes() {
                return instance.getGroupIdBytes();
            }
            /**
             * <code>string group_id = 2;</code>
             * @param value The groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupId(
                    String value) {
                copyOnWrite();
                instance.setGroupId(value);
                return this;
            }
            /**
             * <code>string group_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearGroupId() {
                copyOnWrite();
                instance.clearGroupId();
                return this;
            }
            /**
             * <code>string group_id = 2;</code>
             * @param value The bytes for groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGroupIdBytes(value);
                return this;
            }

            /**
             * <code>string bulletin = 3;</code>
             * @return The bulletin.
             */
            @Override
            public String getBulletin() {
                return instance.getBulletin();
            }
            /**
             * <code>string bulletin = 3;</code>
             * @return The bytes for bulletin.
             */
            @Override
            public ByteString
                    getBulletinBytes() {
                return instance.getBulletinBytes();
            }
            /**
             * <code>string bulletin = 3;</code>
             * @param value The bulletin to set.
             * @return This builder for chaining.
             */
            public Builder setBulletin(
                    String value) {
                copyOnWrite();
                instance.setBulletin(value);
                return this;
            }
            /**
             * <code>string bulletin = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBulletin() {
                copyOnWrite();
                instance.clearBulletin();
                return this;
            }
            /**
             * <code>string bulletin = 3;</code>
             * @param value The bytes for bulletin to set.
             * @return This builder for chaining.
             */
            public Builder setBulletinBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBulletinBytes(value);
                return this;
            }

            /**
             * <code>.GroupEventType group_event_type = 4;</code>
             * @return The enum numeric value on the wire for groupEventType.
             */
            @Override
            public int getGroupEventTypeValue() {
                return instance.getGroupEventTypeValue();
            }
            /**
             * <code>.GroupEventType group_event_type = 4;</code>
             * @param value The groupEventType to set.
             * @throws IllegalArgumentException if UNRECOGNIZED is provided.
             * @return This builder for chaining.
             */
            public Builder setGroupEventTypeValue(int value) {
                copyOnWrite();
                instance.setGroupEventTypeValue(value);
                return this;
            }
            /**
             * <code>.GroupEventType group_event_type = 4;</code>
             * @return The groupEventType.
             */
            @Override
            public GroupEventType getGroupEventType() {
                return instance.getGroupEventType();
            }
            /**
             * <code>.GroupEventType group_event_type = 4;</code>
             * @param value The enum numeric value on the wire for groupEventType to set.
             * @return This builder for chaining.
             */
            public Builder setGroupEventType(GroupEventType value) {
                copyOnWrite();
                instance.setGroupEventType(value);
                return this;
            }
            /**
             * <code>.GroupEventType group_event_type = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearGroupEventType() {
                copyOnWrite();
                instance.clearGroupEventType();
                return this;
            }

            /**
             * <code>int64 mode = 5;</code>
             * @return The mode.
             */
            @Override
            public long getMode() {
                return instance.getMode();
            }
            /**
             * <code>int64 mode = 5;</code>
             * @param value The mode to set.
             * @return This builder for chaining.
             */
            public Builder setMode(long value) {
                copyOnWrite();
                instance.setMode(value);
                return this;
            }
            /**
             * <code>int64 mode = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearMode() {
                copyOnWrite();
                instance.clearMode();
                return this;
            }

            /**
             * <code>int64 scene_code = 6;</code>
             * @return The sceneCode.
             */
            @Override
            public long getSceneCode() {
                return instance.getSceneCode();
            }
            /**
             * <code>int64 scene_code = 6;</code>
             * @param value The sceneCode to set.
             * @return This builder for chaining.
             */
            public Builder setSceneCode(long value) {
                copyOnWrite();
                instance.setSceneCode(value);
                return this;
            }
            /**
             * <code>int64 scene_code = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearSceneCode() {
                copyOnWrite();
                instance.clearSceneCode();
                return this;
            }

            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @return A list containing the notifyUserIdList.
             */
            @Override
            public List<Long>
                    getNotifyUserIdListList() {
                return Collections.unmodifiableList(
                        instance.getNotifyUserIdListList());
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @return The count of notifyUserIdList.
             */
            @Override
            public int getNotifyUserIdListCount() {
                return instance.getNotifyUserIdListCount();
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @param index The index of the element to return.
             * @return The notifyUserIdList at the given index.
             */
            @Override
            public long getNotifyUserIdList(int index) {
                return instance.getNotifyUserIdList(index);
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @param value The notifyUserIdList to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyUserIdList(
                    int index, long value) {
                copyOnWrite();
                instance.setNotifyUserIdList(index, value);
                return this;
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @param value The notifyUserIdList to add.
             * @return This builder for chaining.
             */
            public Builder addNotifyUserIdList(long value) {
                copyOnWrite();
                instance.addNotifyUserIdList(value);
                return this;
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @param values The notifyUserIdList to add.
             * @return This builder for chaining.
             */
            public Builder addAllNotifyUserIdList(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllNotifyUserIdList(values);
                return this;
            }
            /**
             * <code>repeated int64 notify_user_id_list = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearNotifyUserIdList() {
                copyOnWrite();
                instance.clearNotifyUserIdList();
                return this;
            }

            /**
             * <code>string user_id = 8;</code>
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>string user_id = 8;</code>
             * @return The bytes for userId.
             */
            @Override
            public ByteString
                    getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string user_id = 8;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string user_id = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string user_id = 8;</code>
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string operator_id = 9;</code>
             * @return The operatorId.
             */
            @Override
            public String getOperatorId() {
                return instance.getOperatorId();
            }
            /**
             * <code>string operator_id = 9;</code>
             * @return The bytes for operatorId.
             */
            @Override
            public ByteString
                    getOperatorIdBytes() {
                return instance.getOperatorIdBytes();
            }
            /**
             * <code>string operator_id = 9;</code>
             * @param value The operatorId to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorId(
                    String value) {
                copyOnWrite();
                instance.setOperatorId(value);
                return this;
            }
            /**
             * <code>string operator_id = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperatorId() {
                copyOnWrite();
                instance.clearOperatorId();
                return this;
            }
            /**
             * <code>string operator_id = 9;</code>
             * @param value The bytes for operatorId to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOperatorIdBytes(value);
                return this;
            }

            /**
             * <code>string operator_name = 10;</code>
             * @return The operatorName.
             */
            @Override
            public String getOperatorName() {
                return instance.getOperatorName();
            }
            /**
             * <code>string operator_name = 10;</code>
             * @return The bytes for operatorName.
             */
            @Override
            public ByteString
                    getOperatorNameBytes() {
                return instance.getOperatorNameBytes();
            }
            /**
             * <code>string operator_name = 10;</code>
             * @param value The operatorName to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorName(
                    String value) {
                copyOnWrite();
                instance.setOperatorName(value);
                return this;
            }
            /**
             * <code>string operator_name = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperatorName() {
                copyOnWrite();
                instance.clearOperatorName();
                return this;
            }
            /**
             * <code>string operator_name = 10;</code>
             * @param value The bytes for operatorName to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOperatorNameBytes(value);
                return this;
            }

            /**
             * <code>string receiver_id = 11;</code>
             * @return The receiverId.
             */
            @Override
            public String getReceiverId() {
                return instance.getReceiverId();
            }
            /**
             * <code>string receiver_id = 11;</code>
             * @return The bytes for receiverId.
             */
            @Override
            public ByteString
                    getReceiverIdBytes() {
                return instance.getReceiverIdBytes();
            }
            /**
             * <code>string receiver_id = 11;</code>
             * @param value The receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverId(
                    String value) {
                copyOnWrite();
                instance.setReceiverId(value);
                return this;
            }
            /**
             * <code>string receiver_id = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearReceiverId() {
                copyOnWrite();
                instance.clearReceiverId();
                return this;
            }
            /**
             * <code>string receiver_id = 11;</code>
             * @param value The bytes for receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReceiverIdBytes(value);
                return this;
            }

            /**
             * <code>string receiver_name = 12;</code>
             * @return The receiverName.
             */
            @Override
            public String getReceiverName() {
                return instance.getReceiverName();
            }
            /**
             * <code>string receiver_name = 12;</code>
             * @return The bytes for receiverName.
             */
            @Override
            public ByteString
                    getReceiverNameBytes() {
                return instance.getReceiverNameBytes();
            }
            /**
             * <code>string receiver_name = 12;</code>
             * @param value The receiverName to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverName(
                    String value) {
                copyOnWrite();
                instance.setReceiverName(value);
                return this;
            }
            /**
             * <code>string receiver_name = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearReceiverName() {
                copyOnWrite();
                instance.clearReceiverName();
                return this;
            }
            /**
             * <code>string receiver_name = 12;</code>
             * @param value The bytes for receiverName to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReceiverNameBytes(value);
                return this;
            }

            /**
             * <code>string user_name = 13;</code>
             * @return The userName.
             */
            @Override
            public String getUserName() {
                return instance.getUserName();
            }
            /**
             * <code>string user_name = 13;</code>
             * @return The bytes for userName.
             */
            @Override
            public ByteString
                    getUserNameBytes() {
                return instance.getUserNameBytes();
            }
            /**
             * <code>string user_name = 13;</code>
             * @param value The userName to set.
             * @return This builder for chaining.
             */
            public Builder setUserName(
                    String value) {
                copyOnWrite();
                instance.setUserName(value);
                return this;
            }
            /**
             * <code>string user_name = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserName() {
                copyOnWrite();
                instance.clearUserName();
                return this;
            }
            /**
             * <code>string user_name = 13;</code>
             * @param value The bytes for userName to set.
             * @return This builder for chaining.
             */
            public Builder setUserNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserNameBytes(value);
                return this;
            }

            /**
             * <code>string comment = 14;</code>
             * @return The comment.
             */
            @Override
            public String getComment() {
                return instance.getComment();
            }
            /**
             * <code>string comment = 14;</code>
             * @return The bytes for comment.
             */
            @Override
            public ByteString
                    getCommentBytes() {
                return instance.getCommentBytes();
            }
            /**
             * <code>string comment = 14;</code>
             * @param value The comment to set.
             * @return This builder for chaining.
             */
            public Builder setComment(
                    String value) {
                copyOnWrite();
                instance.setComment(value);
                return this;
            }
            /**
             * <code>string comment = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearComment() {
                copyOnWrite();
                instance.clearComment();
                return this;
            }
            /**
             * <code>string comment = 14;</code>
             * @param value The bytes for comment to set.
             * @return This builder for chaining.
             */
            public Builder setCommentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCommentBytes(value);
                return this;
            }

            /**
             * <code>string group_name = 15;</code>
             * @return The groupName.
             */
            @Override
            public String getGroupName() {
                return instance.getGroupName();
            }
            /**
             * <code>string group_name = 15;</code>
             * @return The bytes for groupName.
             */
            @Override
            public ByteString
                    getGroupNameBytes() {
                return instance.getGroupNameBytes();
            }
            /**
             * <code>string group_name = 15;</code>
             * @param value The groupName to set.
             * @return This builder for chaining.
             */
            public Builder setGroupName(
                    String value) {
                copyOnWrite();
                instance.setGroupName(value);
                return this;
            }
            /**
             * <code>string group_name = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearGroupName() {
                copyOnWrite();
                instance.clearGroupName();
                return this;
            }
            /**
             * <code>string group_name = 15;</code>
             * @param value The bytes for groupName to set.
             * @return This builder for chaining.
             */
            public Builder setGroupNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGroupNameBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GroupEvent();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "senderId_",
                            "groupId_",
                            "bulletin_",
                            "groupEventType_",
                            "mode_",
                            "sceneCode_",
                            "notifyUserIdList_",
                            "userId_",
                            "operatorId_",
                            "operatorName_",
                            "receiverId_",
                            "receiverName_",
                            "userName_",
                            "comment_",
                            "groupName_",
                        };
                        String info =
                                "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\f\u0005\u0002\u0006\u0002\u0007%\b\u0208\t\u0208\n\u0208\u000b" +
                                "\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<GroupEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (GroupEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GroupEvent>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final GroupEvent DEFAULT_INSTANCE;
        static {
            GroupEvent defaultInstance = new GroupEvent();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                GroupEvent.class, defaultInstance);
        }

        public static GroupEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GroupEvent> PARSER;

        public static Parser<GroupEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string group_id = 1;</code>
         * @return The groupId.
         */
        String getGroupId();
        /**
         * <code>string group_id = 1;</code>
         * @return The bytes for groupId.
         */
        ByteString
                getGroupIdBytes();

        /**
         * <code>string sender_id = 2;</code>
         * @return The senderId.
         */
        String getSenderId();
        /**
         * <code>string sender_id = 2;</code>
         * @return The bytes for senderId.
         */
        ByteString
                getSenderIdBytes();

        /**
         * <code>string receiver_id = 3;</code>
         * @return The receiverId.
         */
        String getReceiverId();
        /**
         * <code>string receiver_id = 3;</code>
         * @return The bytes for receiverId.
         */
        ByteString
                getReceiverIdBytes();

        /**
         * <pre>
         * 消息序列号
         * </pre>
         *
         * <code>int64 sequence = 4;</code>
         * @return The sequence.
         */
        long getSequence();

        /**
         * <pre>
         * 消息发送时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * <pre>
         * 是否为群聊
         * </pre>
         *
         * <code>int32 is_group = 6;</code>
         * @return The isGroup.
         */
        int getIsGroup();

        /**
         * <pre>
         * 是否归档
         * </pre>
         *
         * <code>int32 is_archive = 7;</code>
         * @return The isArchive.
         */
        int getIsArchive();

        /**
         * <pre>
         * 是否有撤回
         * </pre>
         *
         * <code>int32 recall = 8;</code>
         * @return The recall.
         */
        int getRecall();

        /**
         * <pre>
         * 已读状态
         * </pre>
         *
         * <code>int32 reading_status = 9;</code>
         * @return The readingStatus.
         */
        int getReadingStatus();

        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @return The enum numeric value on the wire for chatMessageType.
         */
        int getChatMessageTypeValue();
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @return The chatMessageType.
         */
        ChatMessageType getChatMessageType();

        /**
         * <code>string content = 11;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 11;</code>
         * @return The bytes for content.
         */
        ByteString
                getContentBytes();

        /**
         * <code>.Attachment attachment = 12;</code>
         * @return Whether the attachment field is set.
         */
        boolean hasAttachment();
        /**
         * <code>.Attachment attachment = 12;</code>
         * @return The attachment.
         */
        Attachment getAttachment();

        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         * @return Whether the quoteMessage field is set.
         */
        boolean hasQuoteMessage();
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         * @return The quoteMessage.
         */
        QuoteMessage getQuoteMessage();

        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         * @return Whether the shareCardMessage field is set.
         */
        boolean hasShareCardMessage();
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         * @return The shareCardMessage.
         */
        ShareCardMessage getShareCardMessage();

        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        List<AtUser> 
                getAtUserListList();
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        AtUser getAtUserList(int index);
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        int getAtUserListCount();

        /**
         * <code>.GroupEvent group_event = 16;</code>
         * @return Whether the groupEvent field is set.
         */
        boolean hasGroupEvent();
        /**
         * <code>.GroupEvent group_event = 16;</code>
         * @return The groupEvent.
         */
        GroupEvent getGroupEvent();

        /**
         * <code>string extra = 17;</code>
         * @return The extra.
         */
        String getExtra();
        /**
         * <code>string extra = 17;</code>
         * @return The bytes for extra.
         */
        ByteString
                getExtraBytes();
    }
    /**
     * <pre>
     * 聊天消息基础信息
     * </pre>
     *
     * Protobuf type {@code ChatMessage}
     */
    public  static final class ChatMessage extends
            GeneratedMessageLite<
                    ChatMessage, ChatMessage.Builder> implements
            ChatMessageOrBuilder {
        private ChatMessage() {
            groupId_ = "";
            senderId_ = "";
            receiverId_ = "";
            content_ = "";
            atUserList_ = emptyProtobufList();
            extra_ = "";
        }
        private int bitField0_;
        public static final int GROUP_ID_FIELD_NUMBER = 1;
        private String groupId_;
        /**
         * <code>string group_id = 1;</code>
         * @return The groupId.
         */
        @Override
        public String getGroupId() {
            return groupId_;
        }
        /**
         * <code>string group_id = 1;</code>
         * @return The bytes for groupId.
         */
        @Override
        public ByteString
                getGroupIdBytes() {
            return ByteString.copyFromUtf8(groupId_);
        }
        /**
         * <code>string group_id = 1;</code>
         * @param value The groupId to set.
         */
        private void setGroupId(
                String value) {
            value.getClass();

            groupId_ = value;
        }
        /**
         * <code>string group_id = 1;</code>
         */
        private void clearGroupId() {

            groupId_ = getDefaultInstance().getGroupId();
        }
        /**
         * <code>string group_id = 1;</code>
         * @param value The bytes for groupId to set.
         */
        private void setGroupIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            groupId_ = value.toStringUtf8();

        }

        public static final int SENDER_ID_FIELD_NUMBER = 2;
        private String senderId_;
        /**
         * <code>string sender_id = 2;</code>
         * @return The senderId.
         */
        @Override
        public String getSenderId() {
            return senderId_;
        }
        /**
         * <code>string sender_id = 2;</code>
         * @return The bytes for senderId.
         */
        @Override
        public ByteString
                getSenderIdBytes() {
            return ByteString.copyFromUtf8(senderId_);
        }
        /**
         * <code>string sender_id = 2;</code>
         * @param value The senderId to set.
         */
        private void setSenderId(
                String value) {
            value.getClass();

            senderId_ = value;
        }
        /**
         * <code>string sender_id = 2;</code>
         */
        private void clearSenderId() {

            senderId_ = getDefaultInstance().getSenderId();
        }
        /**
         * <code>string sender_id = 2;</code>
         * @param value The bytes for senderId to set.
         */
        private void setSenderIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            senderId_ = value.toStringUtf8();

        }

        public static final int RECEIVER_ID_FIELD_NUMBER = 3;
        private String receiverId_;
        /**
         * <code>string receiver_id = 3;</code>
         * @return The receiverId.
         */
        @Override
        public String getReceiverId() {
            return receiverId_;
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @return The bytes for receiverId.
         */
        @Override
        public ByteString
                getReceiverIdBytes() {
            return ByteString.copyFromUtf8(receiverId_);
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @param value The receiverId to set.
         */
        private void setReceiverId(
                String value) {
            value.getClass();

            receiverId_ = value;
        }
        /**
         * <code>string receiver_id = 3;</code>
         */
        private void clearReceiverId() {

            receiverId_ = getDefaultInstance().getReceiverId();
        }
        /**
         * <code>string receiver_id = 3;</code>
         * @param value The bytes for receiverId to set.
         */
        private void setReceiverIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            receiverId_ = value.toStringUtf8();

        }

        public static final int SEQUENCE_FIELD_NUMBER = 4;
        private long sequence_;
        /**
         * <pre>
         * 消息序列号
         * </pre>
         *
         * <code>int64 sequence = 4;</code>
         * @return The sequence.
         */
        @Override
        public long getSequence() {
            return sequence_;
        }
        /**
         * <pre>
         * 消息序列号
         * </pre>
         *
         * <code>int64 sequence = 4;</code>
         * @param value The sequence to set.
         */
        private void setSequence(long value) {
            
            sequence_ = value;
        }
        /**
         * <pre>
         * 消息序列号
         * </pre>
         *
         * <code>int64 sequence = 4;</code>
         */
        private void clearSequence() {

            sequence_ = 0L;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private long timestamp_;
        /**
         * <pre>
         * 消息发送时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <pre>
         * 消息发送时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }
        /**
         * <pre>
         * 消息发送时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int IS_GROUP_FIELD_NUMBER = 6;
        private int isGroup_;
        /**
         * <pre>
         * 是否为群聊
         * </pre>
         *
         * <code>int32 is_group = 6;</code>
         * @return The isGroup.
         */
        @Override
        public int getIsGroup() {
            return isGroup_;
        }
        /**
         * <pre>
         * 是否为群聊
         * </pre>
         *
         * <code>int32 is_group = 6;</code>
         * @param value The isGroup to set.
         */
        private void setIsGroup(int value) {
            
            isGroup_ = value;
        }
        /**
         * <pre>
         * 是否为群聊
         * </pre>
         *
         * <code>int32 is_group = 6;</code>
         */
        private void clearIsGroup() {

            isGroup_ = 0;
        }

        public static final int IS_ARCHIVE_FIELD_NUMBER = 7;
        private int isArchive_;
        /**
         * <pre>
         * 是否归档
         * </pre>
         *
         * <code>int32 is_archive = 7;</code>
         * @return The isArchive.
         */
        @Override
        public int getIsArchive() {
            return isArchive_;
        }
        /**
         * <pre>
         * 是否归档
         * </pre>
         *
         * <code>int32 is_archive = 7;</code>
         * @param value The isArchive to set.
         */
        private void setIsArchive(int value) {
            
            isArchive_ = value;
        }
        /**
         * <pre>
         * 是否归档
         * </pre>
         *
         * <code>int32 is_archive = 7;</code>
         */
        private void clearIsArchive() {

            isArchive_ = 0;
        }

        public static final int RECALL_FIELD_NUMBER = 8;
        private int recall_;
        /**
         * <pre>
         * 是否有撤回
         * </pre>
         *
         * <code>int32 recall = 8;</code>
         * @return The recall.
         */
        @Override
        public int getRecall() {
            return recall_;
        }
        /**
         * <pre>
         * 是否有撤回
         * </pre>
         *
         * <code>int32 recall = 8;</code>
         * @param value The recall to set.
         */
        private void setRecall(int value) {
            
            recall_ = value;
        }
        /**
         * <pre>
         * 是否有撤回
         * </pre>
         *
         * <code>int32 recall = 8;</code>
         */
        private void clearRecall() {

            recall_ = 0;
        }

        public static final int READING_STATUS_FIELD_NUMBER = 9;
        private int readingStatus_;
        /**
         * <pre>
         * 已读状态
         * </pre>
         *
         * <code>int32 reading_status = 9;</code>
         * @return The readingStatus.
         */
        @Override
        public int getReadingStatus() {
            return readingStatus_;
        }
        /**
         * <pre>
         * 已读状态
         * </pre>
         *
         * <code>int32 reading_status = 9;</code>
         * @param value The readingStatus to set.
         */
        private void setReadingStatus(int value) {
            
            readingStatus_ = value;
        }
        /**
         * <pre>
         * 已读状态
         * </pre>
         *
         * <code>int32 reading_status = 9;</code>
         */
        private void clearReadingStatus() {

            readingStatus_ = 0;
        }

        public static final int CHAT_MESSAGE_TYPE_FIELD_NUMBER = 10;
        private int chatMessageType_;
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @return The enum numeric value on the wire for chatMessageType.
         */
        @Override
        public int getChatMessageTypeValue() {
            return chatMessageType_;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @return The chatMessageType.
         */
        @Override
        public ChatMessageType getChatMessageType() {
            ChatMessageType result = ChatMessageType.forNumber(chatMessageType_);
            return result == null ? ChatMessageType.UNRECOGNIZED : result;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @param value The enum numeric value on the wire for chatMessageType to set.
         */
        private void setChatMessageTypeValue(int value) {
                chatMessageType_ = value;
        }
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         * @param value The chatMessageType to set.
         * @throws IllegalArgumentException if UNRECOGNIZED is provided.
         */
        private void setChatMessageType(ChatMessageType value) {
            chatMessageType_ = value.getNumber();

        }
        /**
         * <code>.ChatMessageType chat_message_type = 10;</code>
         */
        private void clearChatMessageType() {

            chatMessageType_ = 0;
        }

        public static final int CONTENT_FIELD_NUMBER = 11;
        private String content_;
        /**
         * <code>string content = 11;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 11;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
                getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 11;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 11;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 11;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int ATTACHMENT_FIELD_NUMBER = 12;
        private Attachment attachment_;
        /**
         * <code>.Attachment attachment = 12;</code>
         */
        @Override
        public boolean hasAttachment() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.Attachment attachment = 12;</code>
         */
        @Override
        public Attachment getAttachment() {
            return attachment_ == null ? Attachment.getDefaultInstance() : attachment_;
        }
        /**
         * <code>.Attachment attachment = 12;</code>
         */
        private void setAttachment(Attachment value) {
            value.getClass();
            attachment_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Attachment attachment = 12;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeAttachment(Attachment value) {
            value.getClass();
            if (attachment_ != null &&
                    attachment_ != Attachment.getDefaultInstance()) {
                attachment_ =
                    Attachment.newBuilder(attachment_).mergeFrom(value).buildPartial();
            } else {
                attachment_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.Attachment attachment = 12;</code>
         */
        private void clearAttachment() {
            attachment_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int QUOTE_MESSAGE_FIELD_NUMBER = 13;
        private QuoteMessage quoteMessage_;
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         */
        @Override
        public boolean hasQuoteMessage() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         */
        @Override
        public QuoteMessage getQuoteMessage() {
            return quoteMessage_ == null ? QuoteMessage.getDefaultInstance() : quoteMessage_;
        }
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         */
        private void setQuoteMessage(QuoteMessage value) {
            value.getClass();
            quoteMessage_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeQuoteMessage(QuoteMessage value) {
            value.getClass();
            if (quoteMessage_ != null &&
                    quoteMessage_ != QuoteMessage.getDefaultInstance()) {
                quoteMessage_ =
                    QuoteMessage.newBuilder(quoteMessage_).mergeFrom(value).buildPartial();
            } else {
                quoteMessage_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.QuoteMessage quote_message = 13;</code>
         */
        private void clearQuoteMessage() {
            quoteMessage_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int SHARE_CARD_MESSAGE_FIELD_NUMBER = 14;
        private ShareCardMessage shareCardMessage_;
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         */
        @Override
        public boolean hasShareCardMessage() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         */
        @Override
        public ShareCardMessage getShareCardMessage() {
            return shareCardMessage_ == null ? ShareCardMessage.getDefaultInstance() : shareCardMessage_;
        }
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         */
        private void setShareCardMessage(ShareCardMessage value) {
            value.getClass();
            shareCardMessage_ = value;
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeShareCardMessage(ShareCardMessage value) {
            value.getClass();
            if (shareCardMessage_ != null &&
                    shareCardMessage_ != ShareCardMessage.getDefaultInstance()) {
                shareCardMessage_ =
                    ShareCardMessage.newBuilder(shareCardMessage_).mergeFrom(value).buildPartial();
            } else {
                shareCardMessage_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.ShareCardMessage share_card_message = 14;</code>
         */
        private void clearShareCardMessage() {
            shareCardMessage_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int AT_USER_LIST_FIELD_NUMBER = 15;
        private Internal.ProtobufList<AtUser> atUserList_;
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        @Override
        public List<AtUser> getAtUserListList() {
            return atUserList_;
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        public List<? extends AtUserOrBuilder> 
                getAtUserListOrBuilderList() {
            return atUserList_;
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        @Override
        public int getAtUserListCount() {
            return atUserList_.size();
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        @Override
        public AtUser getAtUserList(int index) {
            return atUserList_.get(index);
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        public AtUserOrBuilder getAtUserListOrBuilder(
                int index) {
            return atUserList_.get(index);
        }
        private void ensureAtUserListIsMutable() {
            Internal.ProtobufList<AtUser> tmp = atUserList_;
            if (!tmp.isModifiable()) {
                atUserList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }

        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void setAtUserList(
                int index, AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.set(index, value);
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void addAtUserList(AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.add(value);
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void addAtUserList(
                int index, AtUser value) {
            value.getClass();
            ensureAtUserListIsMutable();
            atUserList_.add(index, value);
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void addAllAtUserList(
                Iterable<? extends AtUser> values) {
            ensureAtUserListIsMutable();
            AbstractMessageLite.addAll(
                    values, atUserList_);
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void clearAtUserList() {
            atUserList_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 需要&#64;的用户列表
         * </pre>
         *
         * <code>repeated .AtUser at_user_list = 15;</code>
         */
        private void removeAtUserList(int index) {
            ensureAtUserListIsMutable();
            atUserList_.remove(index);
        }

        public static final int GROUP_EVENT_FIELD_NUMBER = 16;
        private GroupEvent groupEvent_;
        /**
         * <code>.GroupEvent group_event = 16;</code>
         */
        @Override
        public boolean hasGroupEvent() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.GroupEvent group_event = 16;</code>
         */
        @Override
        public GroupEvent getGroupEvent() {
            return groupEvent_ == null ? GroupEvent.getDefaultInstance() : groupEvent_;
        }
        /**
         * <code>.GroupEvent group_event = 16;</code>
         */
        private void setGroupEvent(GroupEvent value) {
            value.getClass();
            groupEvent_ = value;
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.GroupEvent group_event = 16;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeGroupEvent(GroupEvent value) {
            value.getClass();
            if (groupEvent_ != null &&
                    groupEvent_ != GroupEvent.getDefaultInstance()) {
                groupEvent_ =
                    GroupEvent.newBuilder(groupEvent_).mergeFrom(value).buildPartial();
            } else {
                groupEvent_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.GroupEvent group_event = 16;</code>
         */
        private void clearGroupEvent() {
            groupEvent_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int EXTRA_FIELD_NUMBER = 17;
        private String extra_;
        /**
         * <code>string extra = 17;</code>
         * @return The extra.
         */
        @Override
        public String getExtra() {
            return extra_;
        }
        /**
         * <code>string extra = 17;</code>
         * @return The bytes for extra.
         */
        @Override
        public ByteString
                getExtraBytes() {
            return ByteString.copyFromUtf8(extra_);
        }
        /**
         * <code>string extra = 17;</code>
         * @param value The extra to set.
         */
        private void setExtra(
                String value) {
            value.getClass();

            extra_ = value;
        }
        /**
         * <code>string extra = 17;</code>
         */
        private void clearExtra() {

            extra_ = getDefaultInstance().getExtra();
        }
        /**
         * <code>string extra = 17;</code>
         * @param value The bytes for extra to set.
         */
        private void setExtraBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            extra_ = value.toStringUtf8();

        }

        public static ChatMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ChatMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 聊天消息基础信息
         * </pre>
         *
         * Protobuf type {@code ChatMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ChatMessage, Builder> implements
                ChatMessageOrBuilder {
            // Construct using ChatMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string group_id = 1;</code>
             * @return The groupId.
             */
            @Override
            public String getGroupId() {
                return instance.getGroupId();
            }
            /**
             * <code>string group_id = 1;</code>
             * @return The bytes for groupId.
             */
            @Override
            public ByteString
                    getGroupIdBytes() {
                return instance.getGroupIdBytes();
            }
            /**
             * <code>string group_id = 1;</code>
             * @param value The groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupId(
                    String value) {
                copyOnWrite();
                instance.setGroupId(value);
                return this;
            }
            /**
             * <code>string group_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGroupId() {
                copyOnWrite();
                instance.clearGroupId();
                return this;
            }
            /**
             * <code>string group_id = 1;</code>
             * @param value The bytes for groupId to set.
             * @return This builder for chaining.
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGroupIdBytes(value);
                return this;
            }

            /**
             * <code>string sender_id = 2;</code>
             * @return The senderId.
             */
            @Override
            public String getSenderId() {
                return instance.getSenderId();
            }
            /**
             * <code>string sender_id = 2;</code>
             * @return The bytes for senderId.
             */
            @Override
            public ByteString
                    getSenderIdBytes() {
                return instance.getSenderIdBytes();
            }
            /**
             * <code>string sender_id = 2;</code>
             * @param value The senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderId(
                    String value) {
                copyOnWrite();
                instance.setSenderId(value);
                return this;
            }
            /**
             * <code>string sender_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSenderId() {
                copyOnWrite();
                instance.clearSenderId();
                return this;
            }
            /**
             * <code>string sender_id = 2;</code>
             * @param value The bytes for senderId to set.
             * @return This builder for chaining.
             */
            public Builder setSenderIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSenderIdBytes(value);
                return this;
            }

            /**
             * <code>string receiver_id = 3;</code>
             * @return The receiverId.
             */
            @Override
            public String getReceiverId() {
                return instance.getReceiverId();
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @return The bytes for receiverId.
             */
            @Override
            public ByteString
                    getReceiverIdBytes() {
                return instance.getReceiverIdBytes();
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @param value The receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverId(
                    String value) {
                copyOnWrite();
                instance.setReceiverId(value);
                return this;
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearReceiverId() {
                copyOnWrite();
                instance.clearReceiverId();
                return this;
            }
            /**
             * <code>string receiver_id = 3;</code>
             * @param value The bytes for receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReceiverIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 消息序列号
             * </pre>
             *
             * <code>int64 sequence = 4;</code>
             * @return The sequence.
             */
            @Override
            public long getSequence() {
                return instance.getSequence();
            }
            /**
             * <pre>
             * 消息序列号
             * </pre>
             *
             * <code>int64 sequence = 4;</code>
             * @param value The sequence to set.
             * @return This builder for chaining.
             */
            public Builder setSequence(long value) {
                copyOnWrite();
                instance.setSequence(value);
                return this;
            }
            /**
             * <pre>
             * 消息序列号
             * </pre>
             *
             * <code>int64 sequence = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearSequence() {
                copyOnWrite();
                instance.clearSequence();
                return this;
            }

            /**
             * <pre>
             * 消息发送时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <pre>
             * 消息发送时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <pre>
             * 消息发送时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <pre>
             * 是否为群聊
             * </pre>
             *
             * <code>int32 is_group = 6;</code>
             * @return The isGroup.
             */
            @Override
            public int getIsGroup() {
                return instance.getIsGroup();
            }
            /**
             * <pre>
             * 是否为群聊
             * </pre>
             *
             * <code>int32 is_group = 6;</code>
             * @param value The isGroup to set.
             * @return This builder for chaining.
             */
            public Builder setIsGroup(int value) {
                copyOnWrite();
                instance.setIsGroup(value);
                return this;
            }
            /**
             * <pre>
             * 是否为群聊
             * </pre>
             *
             * <code>int32 is_group = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsGroup() {
                copyOnWrite();
                instance.clearIsGroup();
                return this;
            }

            /**
             * <pre>
             * 是否归档
             * </pre>
             *
             * <code>int32 is_archive = 7;</code>
             * @return The isArchive.
             */
            @Override
            public int getIsArchive() {
                return instance.getIsArchive();
            }
            /**
             * <pre>
             * 是否归档
             * </pre>
             *
             * <code>int32 is_archive = 7;</code>
             * @param value The isArchive to set.
             * @return This builder for chaining.
             */
            public Builder setIsArchive(int value) {
                copyOnWrite();
                instance.setIsArchive(value);
                return this;
            }
            /**
             * <pre>
             * 是否归档
             * </pre>
             *
             * <code>int32 is_archive = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsArchive() {
                copyOnWrite();
                instance.clearIsArchive();
                return this;
            }

            /**
             * <pre>
             * 是否有撤回
             * </pre>
             *
             * <code>int32 recall = 8;</code>
             * @return The recall.
             */
            @Override
            public int getRecall() {
                return instance.getRecall();
            }
            /**
             * <pre>
             * 是否有撤回
             * </pre>
             *
             * <code>int32 recall = 8;</code>
             * @param value The recall to set.
             * @return This builder for chaining.
             */
            public Builder setRecall(int value) {
                copyOnWrite();
                instance.setRecall(value);
                return this;
            }
            /**
             * <pre>
             * 是否有撤回
             * </pre>
             *
             * <code>int32 recall = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearRecall() {
                copyOnWrite();
                instance.clearRecall();
                return this;
            }

            /**
             * <pre>
             * 已读状态
             * </pre>
             *
             * <code>int32 reading_status = 9;</code>
             * @return The readingStatus.
             */
            @Override
            public int getReadingStatus() {
                return instance.getReadingStatus();
            }
            /**
             * <pre>
             * 已读状态
             * </pre>
             *
             * <code>int32 reading_status = 9;</code>
             * @param value The readingStatus to set.
             * @return This builder for chaining.
             */
            public Builder setReadingStatus(int value) {
                copyOnWrite();
                instance.setReadingStatus(value);
                return this;
            }
            /**
             * <pre>
             * 已读状态
             * </pre>
             *
             * <code>int32 reading_status = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearReadingStatus() {
                copyOnWrite();
                instance.clearReadingStatus();
                return this;
            }

            /**
             * <code>.ChatMessageType chat_message_type = 10;</code>
             * @return The enum numeric value on the wire for chatMessageType.
             */
            @Override
            public int getChatMessageTypeValue() {
                return instance.getChatMessageTypeValue();
            }
            /**
             * <code>.ChatMessageType chat_message_type = 10;</code>
             * @param value The chatMessageType to set.
             * @throws IllegalArgumentException if UNRECOGNIZED is provided.
             * @return This builder for chaining.
             */
            public Builder setChatMessageTypeValue(int value) {
                copyOnWrite();
                instance.setChatMessageTypeValue(value);
                return this;
            }
            /**
             * <code>.ChatMessageType chat_message_type = 10;</code>
             * @return The chatMessageType.
             */
            @Override
            public ChatMessageType getChatMessageType() {
                return instance.getChatMessageType();
            }
            /**
             * <code>.ChatMessageType chat_message_type = 10;</code>
             * @param value The enum numeric value on the wire for chatMessageType to set.
             * @return This builder for chaining.
             */
            public Builder setChatMessageType(ChatMessageType value) {
                copyOnWrite();
                instance.setChatMessageType(value);
                return this;
            }
            /**
             * <code>.ChatMessageType chat_message_type = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearChatMessageType() {
                copyOnWrite();
                instance.clearChatMessageType();
                return this;
            }

            /**
             * <code>string content = 11;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 11;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
                    getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 11;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 11;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>.Attachment attachment = 12;</code>
             */
            @Override
            public boolean hasAttachment() {
                return instance.hasAttachment();
            }
            /**
             * <code>.Attachment attachment = 12;</code>
             */
            @Override
            public Attachment getAttachment() {
                return instance.getAttachment();
            }
            /**
             * <code>.Attachment attachment = 12;</code>
             */
            public Builder setAttachment(Attachment value) {
                copyOnWrite();
                instance.setAttachment(value);
                return this;
                }
            /**
             * <code>.Attachment attachment = 12;</code>
             */
            public Builder setAttachment(
                    Attachment.Builder builderForValue) {
                copyOnWrite();
                instance.setAttachment(builderForValue.build());
                return this;
            }
            /**
             * <code>.Attachment attachment = 12;</code>
             */
            public Builder mergeAttachment(Attachment value) {
                copyOnWrite();
                instance.mergeAttachment(value);
                return this;
            }
            /**
             * <code>.Attachment attachment = 12;</code>
             */
            public Builder clearAttachment() {  copyOnWrite();
                instance.clearAttachment();
                return this;
            }

            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            @Override
            public boolean hasQuoteMessage() {
                return instance.hasQuoteMessage();
            }
            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            @Override
            public QuoteMessage getQuoteMessage() {
                return instance.getQuoteMessage();
            }
            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            public Builder setQuoteMessage(QuoteMessage value) {
                copyOnWrite();
                instance.setQuoteMessage(value);
                return this;
                }
            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            public Builder setQuoteMessage(
                    QuoteMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setQuoteMessage(builderForValue.build());
                return this;
            }
            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            public Builder mergeQuoteMessage(QuoteMessage value) {
                copyOnWrite();
                instance.mergeQuoteMessage(value);
                return this;
            }
            /**
             * <code>.QuoteMessage quote_message = 13;</code>
             */
            public Builder clearQuoteMessage() {  copyOnWrite();
                instance.clearQuoteMessage();
                return this;
            }

            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            @Override
            public boolean hasShareCardMessage() {
                return instance.hasShareCardMessage();
            }
            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            @Override
            public ShareCardMessage getShareCardMessage() {
                return instance.getShareCardMessage();
            }
            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            public Builder setShareCardMessage(ShareCardMessage value) {
                copyOnWrite();
                instance.setShareCardMessage(value);
                return this;
                }
            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            public Builder setShareCardMessage(
                    ShareCardMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setShareCardMessage(builderForValue.build());
                return this;
            }
            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            public Builder mergeShareCardMessage(ShareCardMessage value) {
                copyOnWrite();
                instance.mergeShareCardMessage(value);
                return this;
            }
            /**
             * <code>.ShareCardMessage share_card_message = 14;</code>
             */
            public Builder clearShareCardMessage() {  copyOnWrite();
                instance.clearShareCardMessage();
                return this;
            }

            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            @Override
            public List<AtUser> getAtUserListList() {
                return Collections.unmodifiableList(
                        instance.getAtUserListList());
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            @Override
            public int getAtUserListCount() {
                return instance.getAtUserListCount();
            }/**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            @Override
            public AtUser getAtUserList(int index) {
                return instance.getAtUserList(index);
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder setAtUserList(
                    int index, AtUser value) {
                copyOnWrite();
                instance.setAtUserList(index, value);
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder setAtUserList(
                    int index, AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.setAtUserList(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder addAtUserList(AtUser value) {
                copyOnWrite();
                instance.addAtUserList(value);
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder addAtUserList(
                    int index, AtUser value) {
                copyOnWrite();
                instance.addAtUserList(index, value);
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder addAtUserList(
                    AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.addAtUserList(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder addAtUserList(
                    int index, AtUser.Builder builderForValue) {
                copyOnWrite();
                instance.addAtUserList(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder addAllAtUserList(
                    Iterable<? extends AtUser> values) {
                copyOnWrite();
                instance.addAllAtUserList(values);
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder clearAtUserList() {
                copyOnWrite();
                instance.clearAtUserList();
                return this;
            }
            /**
             * <pre>
             * 需要&#64;的用户列表
             * </pre>
             *
             * <code>repeated .AtUser at_user_list = 15;</code>
             */
            public Builder removeAtUserList(int index) {
                copyOnWrite();
                instance.removeAtUserList(index);
                return this;
            }

            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            @Override
            public boolean hasGroupEvent() {
                return instance.hasGroupEvent();
            }
            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            @Override
            public GroupEvent getGroupEvent() {
                return instance.getGroupEvent();
            }
            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            public Builder setGroupEvent(GroupEvent value) {
                copyOnWrite();
                instance.setGroupEvent(value);
                return this;
                }
            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            public Builder setGroupEvent(
                    GroupEvent.Builder builderForValue) {
                copyOnWrite();
                instance.setGroupEvent(builderForValue.build());
                return this;
            }
            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            public Builder mergeGroupEvent(GroupEvent value) {
                copyOnWrite();
                instance.mergeGroupEvent(value);
                return this;
            }
            /**
             * <code>.GroupEvent group_event = 16;</code>
             */
            public Builder clearGroupEvent() {  copyOnWrite();
                instance.clearGroupEvent();
                return this;
            }

            /**
             * <code>string extra = 17;</code>
             * @return The extra.
             */
            @Override
            public String getExtra() {
                return instance.getExtra();
            }
            /**
             * <code>string extra = 17;</code>
             * @return The bytes for extra.
             */
            @Override
            public ByteString
                    getExtraBytes() {
                return instance.getExtraBytes();
            }
            /**
             * <code>string extra = 17;</code>
             * @param value The extra to set.
             * @return This builder for chaining.
             */
            public Builder setExtra(
                    String value) {
                copyOnWrite();
                instance.setExtra(value);
                return this;
            }
            /**
             * <code>string extra = 17;</code>
             * @return This builder for chaining.
             */
            public Builder clearExtra() {
                copyOnWrite();
                instance.clearExtra();
                return this;
            }
            /**
             * <code>string extra = 17;</code>
             * @param value The bytes for extra to set.
             * @return This builder for chaining.
             */
            public Builder setExtraBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExtraBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "bitField0_",
                            "groupId_",
                            "senderId_",
                            "receiverId_",
                            "sequence_",
                            "timestamp_",
                            "isGroup_",
                            "isArchive_",
                            "recall_",
                            "readingStatus_",
                            "chatMessageType_",
                            "content_",
                            "attachment_",
                            "quoteMessage_",
                            "shareCardMessage_",
                            "atUserList_",
                            AtUser.class,
                            "groupEvent_",
                            "extra_",
                        };
                        String info =
                                "\u0000\u0011\u0000\u0001\u0001\u0011\u0011\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\f" +
                                "\u000b\u0208\f\u1009\u0000\r\u1009\u0001\u000e\u1009\u0002\u000f\u001b\u0010\u1009" +
                                "\u0003\u0011\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChatMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ChatMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final ChatMessage DEFAULT_INSTANCE;
        static {
            ChatMessage defaultInstance = new ChatMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ChatMessage.class, defaultInstance);
        }

        public static ChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChatMessage> PARSER;

        public static Parser<ChatMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ReadStateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 seq = 1;</code>
         * @return The seq.
         */
        long getSeq();

        /**
         * <code>string conv_id = 2;</code>
         * @return The convId.
         */
        String getConvId();
        /**
         * <code>string conv_id = 2;</code>
         * @return The bytes for convId.
         */
        ByteString
                getConvIdBytes();

        /**
         * <code>string user_id = 3;</code>
         * @return The userId.
         */
        String getUserId();
        /**
         * <code>string user_id = 3;</code>
         * @return The bytes for userId.
         */
        ByteString
                getUserIdBytes();
    }
    /**
     * <pre>
     * 已读标记
     * </pre>
     *
     * Protobuf type {@code ReadState}
     */
    public  static final class ReadState extends
            GeneratedMessageLite<
                    ReadState, ReadState.Builder> implements
            ReadStateOrBuilder {
        private ReadState() {
            convId_ = "";
            userId_ = "";
        }
        public static final int SEQ_FIELD_NUMBER = 1;
        private long seq_;
        /**
         * <code>int64 seq = 1;</code>
         * @return The seq.
         */
        @Override
        public long getSeq() {
            return seq_;
        }
        /**
         * <code>int64 seq = 1;</code>
         * @param value The seq to set.
         */
        private void setSeq(long value) {
            
            seq_ = value;
        }
        /**
         * <code>int64 seq = 1;</code>
         */
        private void clearSeq() {

            seq_ = 0L;
        }

        public static final int CONV_ID_FIELD_NUMBER = 2;
        private String convId_;
        /**
         * <code>string conv_id = 2;</code>
         * @return The convId.
         */
        @Override
        public String getConvId() {
            return convId_;
        }
        /**
         * <code>string conv_id = 2;</code>
         * @return The bytes for convId.
         */
        @Override
        public ByteString
                getConvIdBytes() {
            return ByteString.copyFromUtf8(convId_);
        }
        /**
         * <code>string conv_id = 2;</code>
         * @param value The convId to set.
         */
        private void setConvId(
                String value) {
            value.getClass();

            convId_ = value;
        }
        /**
         * <code>string conv_id = 2;</code>
         */
        private void clearConvId() {

            convId_ = getDefaultInstance().getConvId();
        }
        /**
         * <code>string conv_id = 2;</code>
         * @param value The bytes for convId to set.
         */
        private void setConvIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            convId_ = value.toStringUtf8();

        }

        public static final int USER_ID_FIELD_NUMBER = 3;
        private String userId_;
        /**
         * <code>string user_id = 3;</code>
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return userId_;
        }
        /**
         * <code>string user_id = 3;</code>
         * @return The bytes for userId.
         */
        @Override
        public ByteString
                getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string user_id = 3;</code>
         * @param value The userId to set.
         */
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }
        /**
         * <code>string user_id = 3;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string user_id = 3;</code>
         * @param value The bytes for userId to set.
         */
        private void setUserIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static ReadState parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ReadState parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadState parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ReadState parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadState parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ReadState parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadState parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ReadState parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadState parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReadState parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ReadState parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ReadState parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ReadState prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 已读标记
         * </pre>
         *
         * Protobuf type {@code ReadState}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ReadState, Builder> implements
                ReadStateOrBuilder {
            // Construct using ReadState.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 seq = 1;</code>
             * @return The seq.
             */
            @Override
            public long getSeq() {
                return instance.getSeq();
            }
            /**
             * <code>int64 seq = 1;</code>
             * @param value The seq to set.
             * @return This builder for chaining.
             */
            public Builder setSeq(long value) {
                copyOnWrite();
                instance.setSeq(value);
                return this;
            }
            /**
             * <code>int64 seq = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeq() {
                copyOnWrite();
                instance.clearSeq();
                return this;
            }

            /**
             * <code>string conv_id = 2;</code>
             * @return The convId.
             */
            @Override
            public String getConvId() {
                return instance.getConvId();
            }
            /**
             * <code>string conv_id = 2;</code>
             * @return The bytes for convId.
             */
            @Override
            public ByteString
                    getConvIdBytes() {
                return instance.getConvIdBytes();
            }
            /**
             * <code>string conv_id = 2;</code>
             * @param value The convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvId(
                    String value) {
                copyOnWrite();
                instance.setConvId(value);
                return this;
            }
            /**
             * <code>string conv_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearConvId() {
                copyOnWrite();
                instance.clearConvId();
                return this;
            }
            /**
             * <code>string conv_id = 2;</code>
             * @param value The bytes for convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConvIdBytes(value);
                return this;
            }

            /**
             * <code>string user_id = 3;</code>
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>string user_id = 3;</code>
             * @return The bytes for userId.
             */
            @Override
            public ByteString
                    getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string user_id = 3;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string user_id = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string user_id = 3;</code>
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReadState();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "seq_",
                            "convId_",
                            "userId_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
                                "\u0003\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ReadState> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReadState.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ReadState>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final ReadState DEFAULT_INSTANCE;
        static {
            ReadState defaultInstance = new ReadState();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ReadState.class, defaultInstance);
        }

        public static ReadState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ReadState> PARSER;

        public static Parser<ReadState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DeliveryStateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        String getConvId();
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        ByteString
                getConvIdBytes();

        /**
         * <code>int64 seq = 2;</code>
         * @return The seq.
         */
        long getSeq();
    }
    /**
     * <pre>
     * 送达标记
     * </pre>
     *
     * Protobuf type {@code DeliveryState}
     */
    public  static final class DeliveryState extends
            GeneratedMessageLite<
                    DeliveryState, DeliveryState.Builder> implements
            DeliveryStateOrBuilder {
        private DeliveryState() {
            convId_ = "";
        }
        public static final int CONV_ID_FIELD_NUMBER = 1;
        private String convId_;
        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        @Override
        public String getConvId() {
            return convId_;
        }
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        @Override
        public ByteString
                getConvIdBytes() {
            return ByteString.copyFromUtf8(convId_);
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The convId to set.
         */
        private void setConvId(
                String value) {
            value.getClass();

            convId_ = value;
        }
        /**
         * <code>string conv_id = 1;</code>
         */
        private void clearConvId() {

            convId_ = getDefaultInstance().getConvId();
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The bytes for convId to set.
         */
        private void setConvIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            convId_ = value.toStringUtf8();

        }

        public static final int SEQ_FIELD_NUMBER = 2;
        private long seq_;
        /**
         * <code>int64 seq = 2;</code>
         * @return The seq.
         */
        @Override
        public long getSeq() {
            return seq_;
        }
        /**
         * <code>int64 seq = 2;</code>
         * @param value The seq to set.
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

        public static DeliveryState parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DeliveryState parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeliveryState parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DeliveryState parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeliveryState parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DeliveryState parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeliveryState parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DeliveryState parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeliveryState parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeliveryState parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeliveryState parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DeliveryState parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeliveryState prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 送达标记
         * </pre>
         *
         * Protobuf type {@code DeliveryState}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    DeliveryState, Builder> implements
                DeliveryStateOrBuilder {
            // Construct using DeliveryState.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string conv_id = 1;</code>
             * @return The convId.
             */
            @Override
            public String getConvId() {
                return instance.getConvId();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return The bytes for convId.
             */
            @Override
            public ByteString
                    getConvIdBytes() {
                return instance.getConvIdBytes();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvId(
                    String value) {
                copyOnWrite();
                instance.setConvId(value);
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearConvId() {
                copyOnWrite();
                instance.clearConvId();
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The bytes for convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConvIdBytes(value);
                return this;
            }

            /**
             * <code>int64 seq = 2;</code>
             * @return The seq.
             */
            @Override
            public long getSeq() {
                return instance.getSeq();
            }
            /**
             * <code>int64 seq = 2;</code>
             * @param value The seq to set.
             * @return This builder for chaining.
             */
            public Builder setSeq(long value) {
                copyOnWrite();
                instance.setSeq(value);
                return this;
            }
            /**
             * <code>int64 seq = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeq() {
                copyOnWrite();
                instance.clearSeq();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeliveryState();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "convId_",
                            "seq_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DeliveryState> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeliveryState.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeliveryState>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final DeliveryState DEFAULT_INSTANCE;
        static {
            DeliveryState defaultInstance = new DeliveryState();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                DeliveryState.class, defaultInstance);
        }

        public static DeliveryState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeliveryState> PARSER;

        public static Parser<DeliveryState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HistoryMessagesOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated bytes messages = 1;</code>
         * @return A list containing the messages.
         */
        List<ByteString> getMessagesList();
        /**
         * <code>repeated bytes messages = 1;</code>
         * @return The count of messages.
         */
        int getMessagesCount();
        /**
         * <code>repeated bytes messages = 1;</code>
         * @param index The index of the element to return.
         * @return The messages at the given index.
         */
        ByteString getMessages(int index);

        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        List<ReadState> 
                getReadStatesList();
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        ReadState getReadStates(int index);
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        int getReadStatesCount();

        /**
         * <code>int64 total_count = 3;</code>
         * @return The totalCount.
         */
        long getTotalCount();

        /**
         * <code>int32 batch_index = 4;</code>
         * @return The batchIndex.
         */
        int getBatchIndex();

        /**
         * <code>int32 batch_total = 5;</code>
         * @return The batchTotal.
         */
        int getBatchTotal();

        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         * @return Whether the deliveryCursors field is set.
         */
        boolean hasDeliveryCursors();
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         * @return The deliveryCursors.
         */
        DeliveryState getDeliveryCursors();
    }
    /**
     * <pre>
     * 历史消息：每条为一个 IMMessage 的字节
     * </pre>
     *
     * Protobuf type {@code HistoryMessages}
     */
    public  static final class HistoryMessages extends
            GeneratedMessageLite<
                    HistoryMessages, HistoryMessages.Builder> implements
            HistoryMessagesOrBuilder {
        private HistoryMessages() {
            messages_ = emptyProtobufList();
            readStates_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int MESSAGES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ByteString> messages_;
        /**
         * <code>repeated bytes messages = 1;</code>
         * @return A list containing the messages.
         */
        @Override
        public List<ByteString>
                getMessagesList() {
            return messages_;
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         * @return The count of messages.
         */
        @Override
        public int getMessagesCount() {
            return messages_.size();
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         * @param index The index of the element to return.
         * @return The messages at the given index.
         */
        @Override
        public ByteString getMessages(int index) {
            return messages_.get(index);
        }
        private void ensureMessagesIsMutable() {
            Internal.ProtobufList<ByteString> tmp = messages_;
            if (!tmp.isModifiable()) {
                messages_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         * @param index The index to set the value at.
         * @param value The messages to set.
         */
        private void setMessages(
                int index, ByteString value) {
            value.getClass();
    ensureMessagesIsMutable();
            messages_.set(index, value);
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         * @param value The messages to add.
         */
        private void addMessages(ByteString value) {
            value.getClass();
    ensureMessagesIsMutable();
            messages_.add(value);
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         * @param values The messages to add.
         */
        private void addAllMessages(
                Iterable<? extends ByteString> values) {
            ensureMessagesIsMutable();
            AbstractMessageLite.addAll(
                    values, messages_);
        }
        /**
         * <code>repeated bytes messages = 1;</code>
         */
        private void clearMessages() {
            messages_ = emptyProtobufList();
        }

        public static final int READ_STATES_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ReadState> readStates_;
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        @Override
        public List<ReadState> getReadStatesList() {
            return readStates_;
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        public List<? extends ReadStateOrBuilder> 
                getReadStatesOrBuilderList() {
            return readStates_;
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        @Override
        public int getReadStatesCount() {
            return readStates_.size();
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        @Override
        public ReadState getReadStates(int index) {
            return readStates_.get(index);
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        public ReadStateOrBuilder getReadStatesOrBuilder(
                int index) {
            return readStates_.get(index);
        }
        private void ensureReadStatesIsMutable() {
            Internal.ProtobufList<ReadState> tmp = readStates_;
            if (!tmp.isModifiable()) {
                readStates_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }

        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void setReadStates(
                int index, ReadState value) {
            value.getClass();
            ensureReadStatesIsMutable();
            readStates_.set(index, value);
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void addReadStates(ReadState value) {
            value.getClass();
            ensureReadStatesIsMutable();
            readStates_.add(value);
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void addReadStates(
                int index, ReadState value) {
            value.getClass();
            ensureReadStatesIsMutable();
            readStates_.add(index, value);
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void addAllReadStates(
                Iterable<? extends ReadState> values) {
            ensureReadStatesIsMutable();
            AbstractMessageLite.addAll(
                    values, readStates_);
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void clearReadStates() {
            readStates_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ReadState read_states = 2;</code>
         */
        private void removeReadStates(int index) {
            ensureReadStatesIsMutable();
            readStates_.remove(index);
        }

        public static final int TOTAL_COUNT_FIELD_NUMBER = 3;
        private long totalCount_;
        /**
         * <code>int64 total_count = 3;</code>
         * @return The totalCount.
         */
        @Override
        public long getTotalCount() {
            return totalCount_;
        }
        /**
         * <code>int64 total_count = 3;</code>
         * @param value The totalCount to set.
         */
        private void setTotalCount(long value) {
            
            totalCount_ = value;
        }
        /**
         * <code>int64 total_count = 3;</code>
         */
        private void clearTotalCount() {

            totalCount_ = 0L;
        }

        public static final int BATCH_INDEX_FIELD_NUMBER = 4;
        private int batchIndex_;
        /**
         * <code>int32 batch_index = 4;</code>
         * @return The batchIndex.
         */
        @Override
        public int getBatchIndex() {
            return batchIndex_;
        }
        /**
         * <code>int32 batch_index = 4;</code>
         * @param value The batchIndex to set.
         */
        private void setBatchIndex(int value) {
            
            batchIndex_ = value;
        }
        /**
         * <code>int32 batch_index = 4;</code>
         */
        private void clearBatchIndex() {

            batchIndex_ = 0;
        }

        public static final int BATCH_TOTAL_FIELD_NUMBER = 5;
        private int batchTotal_;
        /**
         * <code>int32 batch_total = 5;</code>
         * @return The batchTotal.
         */
        @Override
        public int getBatchTotal() {
            return batchTotal_;
        }
        /**
         * <code>int32 batch_total = 5;</code>
         * @param value The batchTotal to set.
         */
        private void setBatchTotal(int value) {
            
            batchTotal_ = value;
        }
        /**
         * <code>int32 batch_total = 5;</code>
         */
        private void clearBatchTotal() {

            batchTotal_ = 0;
        }

        public static final int DELIVERY_CURSORS_FIELD_NUMBER = 6;
        private DeliveryState deliveryCursors_;
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         */
        @Override
        public boolean hasDeliveryCursors() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         */
        @Override
        public DeliveryState getDeliveryCursors() {
            return deliveryCursors_ == null ? DeliveryState.getDefaultInstance() : deliveryCursors_;
        }
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         */
        private void setDeliveryCursors(DeliveryState value) {
            value.getClass();
            deliveryCursors_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeDeliveryCursors(DeliveryState value) {
            value.getClass();
            if (deliveryCursors_ != null &&
                    deliveryCursors_ != DeliveryState.getDefaultInstance()) {
                deliveryCursors_ =
                    DeliveryState.newBuilder(deliveryCursors_).mergeFrom(value).buildPartial();
            } else {
                deliveryCursors_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.DeliveryState delivery_cursors = 6;</code>
         */
        private void clearDeliveryCursors() {
            deliveryCursors_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static HistoryMessages parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryMessages parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessages parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryMessages parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessages parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryMessages parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessages parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryMessages parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryMessages parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryMessages parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryMessages parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryMessages parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryMessages prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 历史消息：每条为一个 IMMessage 的字节
         * </pre>
         *
         * Protobuf type {@code HistoryMessages}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    HistoryMessages, Builder> implements
                HistoryMessagesOrBuilder {
            // Construct using HistoryMessages.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated bytes messages = 1;</code>
             * @return A list containing the messages.
             */
            @Override
            public List<ByteString>
                    getMessagesList() {
                return Collections.unmodifiableList(
                        instance.getMessagesList());
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @return The count of messages.
             */
            @Override
            public int getMessagesCount() {
                return instance.getMessagesCount();
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @param index The index of the element to return.
             * @return The messages at the given index.
             */
            @Override
            public ByteString getMessages(int index) {
                return instance.getMessages(index);
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @param value The messages to set.
             * @return This builder for chaining.
             */
            public Builder setMessages(
                    int index, ByteString value) {
                copyOnWrite();
                instance.setMessages(index, value);
                return this;
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @param value The messages to add.
             * @return This builder for chaining.
             */
            public Builder addMessages(ByteString value) {
                copyOnWrite();
                instance.addMessages(value);
                return this;
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @param values The messages to add.
             * @return This builder for chaining.
             */
            public Builder addAllMessages(
                    Iterable<? extends ByteString> values) {
                copyOnWrite();
                instance.addAllMessages(values);
                return this;
            }
            /**
             * <code>repeated bytes messages = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMessages() {
                copyOnWrite();
                instance.clearMessages();
                return this;
            }

            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            @Override
            public List<ReadState> getReadStatesList() {
                return Collections.unmodifiableList(
                        instance.getReadStatesList());
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            @Override
            public int getReadStatesCount() {
                return instance.getReadStatesCount();
            }/**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            @Override
            public ReadState getReadStates(int index) {
                return instance.getReadStates(index);
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder setReadStates(
                    int index, ReadState value) {
                copyOnWrite();
                instance.setReadStates(index, value);
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder setReadStates(
                    int index, ReadState.Builder builderForValue) {
                copyOnWrite();
                instance.setReadStates(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder addReadStates(ReadState value) {
                copyOnWrite();
                instance.addReadStates(value);
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder addReadStates(
                    int index, ReadState value) {
                copyOnWrite();
                instance.addReadStates(index, value);
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder addReadStates(
                    ReadState.Builder builderForValue) {
                copyOnWrite();
                instance.addReadStates(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder addReadStates(
                    int index, ReadState.Builder builderForValue) {
                copyOnWrite();
                instance.addReadStates(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder addAllReadStates(
                    Iterable<? extends ReadState> values) {
                copyOnWrite();
                instance.addAllReadStates(values);
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder clearReadStates() {
                copyOnWrite();
                instance.clearReadStates();
                return this;
            }
            /**
             * <code>repeated .ReadState read_states = 2;</code>
             */
            public Builder removeReadStates(int index) {
                copyOnWrite();
                instance.removeReadStates(index);
                return this;
            }

            /**
             * <code>int64 total_count = 3;</code>
             * @return The totalCount.
             */
            @Override
            public long getTotalCount() {
                return instance.getTotalCount();
            }
            /**
             * <code>int64 total_count = 3;</code>
             * @param value The totalCount to set.
             * @return This builder for chaining.
             */
            public Builder setTotalCount(long value) {
                copyOnWrite();
                instance.setTotalCount(value);
                return this;
            }
            /**
             * <code>int64 total_count = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalCount() {
                copyOnWrite();
                instance.clearTotalCount();
                return this;
            }

            /**
             * <code>int32 batch_index = 4;</code>
             * @return The batchIndex.
             */
            @Override
            public int getBatchIndex() {
                return instance.getBatchIndex();
            }
            /**
             * <code>int32 batch_index = 4;</code>
             * @param value The batchIndex to set.
             * @return This builder for chaining.
             */
            public Builder setBatchIndex(int value) {
                copyOnWrite();
                instance.setBatchIndex(value);
                return this;
            }
            /**
             * <code>int32 batch_index = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearBatchIndex() {
                copyOnWrite();
                instance.clearBatchIndex();
                return this;
            }

            /**
             * <code>int32 batch_total = 5;</code>
             * @return The batchTotal.
             */
            @Override
            public int getBatchTotal() {
                return instance.getBatchTotal();
            }
            /**
             * <code>int32 batch_total = 5;</code>
             * @param value The batchTotal to set.
             * @return This builder for chaining.
             */
            public Builder setBatchTotal(int value) {
                copyOnWrite();
                instance.setBatchTotal(value);
                return this;
            }
            /**
             * <code>int32 batch_total = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearBatchTotal() {
                copyOnWrite();
                instance.clearBatchTotal();
                return this;
            }

            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            @Override
            public boolean hasDeliveryCursors() {
                return instance.hasDeliveryCursors();
            }
            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            @Override
            public DeliveryState getDeliveryCursors() {
                return instance.getDeliveryCursors();
            }
            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            public Builder setDeliveryCursors(DeliveryState value) {
                copyOnWrite();
                instance.setDeliveryCursors(value);
                return this;
                }
            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            public Builder setDeliveryCursors(
                    DeliveryState.Builder builderForValue) {
                copyOnWrite();
                instance.setDeliveryCursors(builderForValue.build());
                return this;
            }
            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            public Builder mergeDeliveryCursors(DeliveryState value) {
                copyOnWrite();
                instance.mergeDeliveryCursors(value);
                return this;
            }
            /**
             * <code>.DeliveryState delivery_cursors = 6;</code>
             */
            public Builder clearDeliveryCursors() {  copyOnWrite();
                instance.clearDeliveryCursors();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryMessages();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "bitField0_",
                            "messages_",
                            "readStates_",
                            ReadState.class,
                            "totalCount_",
                            "batchIndex_",
                            "batchTotal_",
                            "deliveryCursors_",
                        };
                        String info =
                                "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u001c\u0002\u001b" +
                                "\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u1009\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<HistoryMessages> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryMessages.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HistoryMessages>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final HistoryMessages DEFAULT_INSTANCE;
        static {
            HistoryMessages defaultInstance = new HistoryMessages();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                HistoryMessages.class, defaultInstance);
        }

        public static HistoryMessages getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<HistoryMessages> PARSER;

        public static Parser<HistoryMessages> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatCommandOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        String getConvId();
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        ByteString
                getConvIdBytes();

        /**
         * <code>.CommandType command_type = 2;</code>
         * @return The enum numeric value on the wire for commandType.
         */
        int getCommandTypeValue();
        /**
         * <code>.CommandType command_type = 2;</code>
         * @return The commandType.
         */
        CommandType getCommandType();

        /**
         * <code>int64 mode = 3;</code>
         * @return The mode.
         */
        long getMode();

        /**
         * <code>string operator_id = 4;</code>
         * @return The operatorId.
         */
        String getOperatorId();
        /**
         * <code>string operator_id = 4;</code>
         * @return The bytes for operatorId.
         */
        ByteString
                getOperatorIdBytes();

        /**
         * <code>string target_id = 5;</code>
         * @return The targetId.
         */
        String getTargetId();
        /**
         * <code>string target_id = 5;</code>
         * @return The bytes for targetId.
         */
        ByteString
                getTargetIdBytes();

        /**
         * <code>int64 seq = 6;</code>
         * @return The seq.
         */
        long getSeq();

        /**
         * <code>string reason = 7;</code>
         * @return The reason.
         */
        String getReason();
        /**
         * <code>string reason = 7;</code>
         * @return The bytes for reason.
         */
        ByteString
                getReasonBytes();

        /**
         * <code>string content = 8;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 8;</code>
         * @return The bytes for content.
         */
        ByteString
                getContentBytes();

        /**
         * <code>optional bytes payload = 9;</code>
         * @return Whether the payload field is set.
         */
        boolean hasPayload();
        /**
         * <code>optional bytes payload = 9;</code>
         * @return The payload.
         */
        ByteString getPayload();

        /**
         * <code>int64 timestamp = 10;</code>
         * @return The timestamp.
         */
        long getTimestamp();
    }
    /**
     * <pre>
     * 指令
     * </pre>
     *
     * Protobuf type {@code ChatCommand}
     */
    public  static final class ChatCommand extends
            GeneratedMessageLite<
                    ChatCommand, ChatCommand.Builder> implements
            ChatCommandOrBuilder {
        private ChatCommand() {
            convId_ = "";
            operatorId_ = "";
            targetId_ = "";
            reason_ = "";
            content_ = "";
            payload_ = ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int CONV_ID_FIELD_NUMBER = 1;
        private String convId_;
        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        @Override
        public String getConvId() {
            return convId_;
        }
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        @Override
        public ByteString
                getConvIdBytes() {
            return ByteString.copyFromUtf8(convId_);
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The convId to set.
         */
        private void setConvId(
                String value) {
            value.getClass();

            convId_ = value;
        }
        /**
         * <code>string conv_id = 1;</code>
         */
        private void clearConvId() {

            convId_ = getDefaultInstance().getConvId();
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The bytes for convId to set.
         */
        private void setConvIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            convId_ = value.toStringUtf8();

        }

        public static final int COMMAND_TYPE_FIELD_NUMBER = 2;
        private int commandType_;
        /**
         * <code>.CommandType command_type = 2;</code>
         * @return The enum numeric value on the wire for commandType.
         */
        @Override
        public int getCommandTypeValue() {
            return commandType_;
        }
        /**
         * <code>.CommandType command_type = 2;</code>
         * @return The commandType.
         */
        @Override
        public CommandType getCommandType() {
            CommandType result = CommandType.forNumber(commandType_);
            return result == null ? CommandType.UNRECOGNIZED : result;
        }
        /**
         * <code>.CommandType command_type = 2;</code>
         * @param value The enum numeric value on the wire for commandType to set.
         */
        private void setCommandTypeValue(int value) {
                commandType_ = value;
        }
        /**
         * <code>.CommandType command_type = 2;</code>
         * @param value The commandType to set.
         * @throws IllegalArgumentException if UNRECOGNIZED is provided.
         */
        private void setCommandType(CommandType value) {
            commandType_ = value.getNumber();

        }
        /**
         * <code>.CommandType command_type = 2;</code>
         */
        private void clearCommandType() {

            commandType_ = 0;
        }

        public static final int MODE_FIELD_NUMBER = 3;
        private long mode_;
        /**
         * <code>int64 mode = 3;</code>
         * @return The mode.
         */
        @Override
        public long getMode() {
            return mode_;
        }
        /**
         * <code>int64 mode = 3;</code>
         * @param value The mode to set.
         */
        private void setMode(long value) {
            
            mode_ = value;
        }
        /**
         * <code>int64 mode = 3;</code>
         */
        private void clearMode() {

            mode_ = 0L;
        }

        public static final int OPERATOR_ID_FIELD_NUMBER = 4;
        private String operatorId_;
        /**
         * <code>string operator_id = 4;</code>
         * @return The operatorId.
         */
        @Override
        public String getOperatorId() {
            return operatorId_;
        }
        /**
         * <code>string operator_id = 4;</code>
         * @return The bytes for operatorId.
         */
        @Override
        public ByteString
                getOperatorIdBytes() {
            return ByteString.copyFromUtf8(operatorId_);
        }
        /**
         * <code>string operator_id = 4;</code>
         * @param value The operatorId to set.
         */
        private void setOperatorId(
                String value) {
            value.getClass();

            operatorId_ = value;
        }
        /**
         * <code>string operator_id = 4;</code>
         */
        private void clearOperatorId() {

            operatorId_ = getDefaultInstance().getOperatorId();
        }
        /**
         * <code>string operator_id = 4;</code>
         * @param value The bytes for operatorId to set.
         */
        private void setOperatorIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            operatorId_ = value.toStringUtf8();

        }

        public static final int TARGET_ID_FIELD_NUMBER = 5;
        private String targetId_;
        /**
         * <code>string target_id = 5;</code>
         * @return The targetId.
         */
        @Override
        public String getTargetId() {
            return targetId_;
        }
        /**
         * <code>string target_id = 5;</code>
         * @return The bytes for targetId.
         */
        @Override
        public ByteString
                getTargetIdBytes() {
            return ByteString.copyFromUtf8(targetId_);
        }
        /**
         * <code>string target_id = 5;</code>
         * @param value The targetId to set.
         */
        private void setTargetId(
                String value) {
            value.getClass();

            targetId_ = value;
        }
        /**
         * <code>string target_id = 5;</code>
         */
        private void clearTargetId() {

            targetId_ = getDefaultInstance().getTargetId();
        }
        /**
         * <code>string target_id = 5;</code>
         * @param value The bytes for targetId to set.
         */
        private void setTargetIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            targetId_ = value.toStringUtf8();

        }

        public static final int SEQ_FIELD_NUMBER = 6;
        private long seq_;
        /**
         * <code>int64 seq = 6;</code>
         * @return The seq.
         */
        @Override
        public long getSeq() {
            return seq_;
        }
        /**
         * <code>int64 seq = 6;</code>
         * @param value The seq to set.
         */
        private void setSeq(long value) {
            
            seq_ = value;
        }
        /**
         * <code>int64 seq = 6;</code>
         */
        private void clearSeq() {

            seq_ = 0L;
        }

        public static final int REASON_FIELD_NUMBER = 7;
        private String reason_;
        /**
         * <code>string reason = 7;</code>
         * @return The reason.
         */
        @Override
        public String getReason() {
            return reason_;
        }
        /**
         * <code>string reason = 7;</code>
         * @return The bytes for reason.
         */
        @Override
        public ByteString
                getReasonBytes() {
            return ByteString.copyFromUtf8(reason_);
        }
        /**
         * <code>string reason = 7;</code>
         * @param value The reason to set.
         */
        private void setReason(
                String value) {
            value.getClass();

            reason_ = value;
        }
        /**
         * <code>string reason = 7;</code>
         */
        private void clearReason() {

            reason_ = getDefaultInstance().getReason();
        }
        /**
         * <code>string reason = 7;</code>
         * @param value The bytes for reason to set.
         */
        private void setReasonBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            reason_ = value.toStringUtf8();

        }

        public static final int CONTENT_FIELD_NUMBER = 8;
        private String content_;
        /**
         * <code>string content = 8;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 8;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
                getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 8;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 8;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 8;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int PAYLOAD_FIELD_NUMBER = 9;
        private ByteString payload_;
        /**
         * <code>optional bytes payload = 9;</code>
         * @return Whether the payload field is set.
         */
        @Override
        public boolean hasPayload() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional bytes payload = 9;</code>
         * @return The payload.
         */
        @Override
        public ByteString getPayload() {
            return payload_;
        }
        /**
         * <code>optional bytes payload = 9;</code>
         * @param value The payload to set.
         */
        private void setPayload(ByteString value) {
            value.getClass();
    bitField0_ |= 0x00000001;
            payload_ = value;
        }
        /**
         * <code>optional bytes payload = 9;</code>
         */
        private void clearPayload() {
            bitField0_ = (bitField0_ & ~0x00000001);
            payload_ = getDefaultInstance().getPayload();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 10;
        private long timestamp_;
        /**
         * <code>int64 timestamp = 10;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>int64 timestamp = 10;</code>
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }
        /**
         * <code>int64 timestamp = 10;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static ChatCommand parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatCommand parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatCommand parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatCommand parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatCommand parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChatCommand parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatCommand parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatCommand parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatCommand parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatCommand parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatCommand parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChatCommand parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ChatCommand prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 指令
         * </pre>
         *
         * Protobuf type {@code ChatCommand}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ChatCommand, Builder> implements
                ChatCommandOrBuilder {
            // Construct using ChatCommand.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string conv_id = 1;</code>
             * @return The convId.
             */
            @Override
            public String getConvId() {
                return instance.getConvId();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return The bytes for convId.
             */
            @Override
            public ByteString
                    getConvIdBytes() {
                return instance.getConvIdBytes();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvId(
                    String value) {
                copyOnWrite();
                instance.setConvId(value);
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearConvId() {
                copyOnWrite();
                instance.clearConvId();
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The bytes for convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConvIdBytes(value);
                return this;
            }

            /**
             * <code>.CommandType command_type = 2;</code>
             * @return The enum numeric value on the wire for commandType.
             */
            @Override
            public int getCommandTypeValue() {
                return instance.getCommandTypeValue();
            }
            /**
             * <code>.CommandType command_type = 2;</code>
             * @param value The commandType to set.
             * @throws IllegalArgumentException if UNRECOGNIZED is provided.
             * @return This builder for chaining.
             */
            public Builder setCommandTypeValue(int value) {
                copyOnWrite();
                instance.setCommandTypeValue(value);
                return this;
            }
            /**
             * <code>.CommandType command_type = 2;</code>
             * @return The commandType.
             */
            @Override
            public CommandType getCommandType() {
                return instance.getCommandType();
            }
            /**
             * <code>.CommandType command_type = 2;</code>
             * @param value The enum numeric value on the wire for commandType to set.
             * @return This builder for chaining.
             */
            public Builder setCommandType(CommandType value) {
                copyOnWrite();
                instance.setCommandType(value);
                return this;
            }
            /**
             * <code>.CommandType command_type = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCommandType() {
                copyOnWrite();
                instance.clearCommandType();
                return this;
            }

            /**
             * <code>int64 mode = 3;</code>
             * @return The mode.
             */
            @Override
            public long getMode() {
                return instance.getMode();
            }
            /**
             * <code>int64 mode = 3;</code>
             * @param value The mode to set.
             * @return This builder for chaining.
             */
            public Builder setMode(long value) {
                copyOnWrite();
                instance.setMode(value);
                return this;
            }
            /**
             * <code>int64 mode = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearMode() {
                copyOnWrite();
                instance.clearMode();
                return this;
            }

            /**
             * <code>string operator_id = 4;</code>
             * @return The operatorId.
             */
            @Override
            public String getOperatorId() {
                return instance.getOperatorId();
            }
            /**
             * <code>string operator_id = 4;</code>
             * @return The bytes for operatorId.
             */
            @Override
            public ByteString
                    getOperatorIdBytes() {
                return instance.getOperatorIdBytes();
            }
            /**
             * <code>string operator_id = 4;</code>
             * @param value The operatorId to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorId(
                    String value) {
                copyOnWrite();
                instance.setOperatorId(value);
                return this;
            }
            /**
             * <code>string operator_id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperatorId() {
                copyOnWrite();
                instance.clearOperatorId();
                return this;
            }
            /**
             * <code>string operator_id = 4;</code>
             * @param value The bytes for operatorId to set.
             * @return This builder for chaining.
             */
            public Builder setOperatorIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOperatorIdBytes(value);
                return this;
            }

            /**
             * <code>string target_id = 5;</code>
             * @return The targetId.
             */
            @Override
            public String getTargetId() {
                return instance.getTargetId();
            }
            /**
             * <code>string target_id = 5;</code>
             * @return The bytes for targetId.
             */
            @Override
            public ByteString
                    getTargetIdBytes() {
                return instance.getTargetIdBytes();
            }
            /**
             * <code>string target_id = 5;</code>
             * @param value The targetId to set.
             * @return This builder for chaining.
             */
            public Builder setTargetId(
                    String value) {
                copyOnWrite();
                instance.setTargetId(value);
                return this;
            }
            /**
             * <code>string target_id = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTargetId() {
                copyOnWrite();
                instance.clearTargetId();
                return this;
            }
            /**
             * <code>string target_id = 5;</code>
             * @param value The bytes for targetId to set.
             * @return This builder for chaining.
             */
            public Builder setTargetIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTargetIdBytes(value);
                return this;
            }

            /**
             * <code>int64 seq = 6;</code>
             * @return The seq.
             */
            @Override
            public long getSeq() {
                return instance.getSeq();
            }
            /**
             * <code>int64 seq = 6;</code>
             * @param value The seq to set.
             * @return This builder for chaining.
             */
            public Builder setSeq(long value) {
                copyOnWrite();
                instance.setSeq(value);
                return this;
            }
            /**
             * <code>int64 seq = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeq() {
                copyOnWrite();
                instance.clearSeq();
                return this;
            }

            /**
             * <code>string reason = 7;</code>
             * @return The reason.
             */
            @Override
            public String getReason() {
                return instance.getReason();
            }
            /**
             * <code>string reason = 7;</code>
             * @return The bytes for reason.
             */
            @Override
            public ByteString
                    getReasonBytes() {
                return instance.getReasonBytes();
            }
            /**
             * <code>string reason = 7;</code>
             * @param value The reason to set.
             * @return This builder for chaining.
             */
            public Builder setReason(
                    String value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }
            /**
             * <code>string reason = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }
            /**
             * <code>string reason = 7;</code>
             * @param value The bytes for reason to set.
             * @return This builder for chaining.
             */
            public Builder setReasonBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReasonBytes(value);
                return this;
            }

            /**
             * <code>string content = 8;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 8;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
                    getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 8;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 8;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>optional bytes payload = 9;</code>
             * @return Whether the payload field is set.
             */
            @Override
            public boolean hasPayload() {
                return instance.hasPayload();
            }
            /**
             * <code>optional bytes payload = 9;</code>
             * @return The payload.
             */
            @Override
            public ByteString getPayload() {
                return instance.getPayload();
            }
            /**
             * <code>optional bytes payload = 9;</code>
             * @param value The payload to set.
             * @return This builder for chaining.
             */
            public Builder setPayload(ByteString value) {
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }
            /**
             * <code>optional bytes payload = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            /**
             * <code>int64 timestamp = 10;</code>
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <code>int64 timestamp = 10;</code>
             * @param value The timestamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>int64 timestamp = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatCommand();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "bitField0_",
                            "convId_",
                            "commandType_",
                            "mode_",
                            "operatorId_",
                            "targetId_",
                            "seq_",
                            "reason_",
                            "content_",
                            "payload_",
                            "timestamp_",
                        };
                        String info =
                                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0002" +
                                "\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0208\b\u0208\t\u100a\u0000\n\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChatCommand> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatCommand.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ChatCommand>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final ChatCommand DEFAULT_INSTANCE;
        static {
            ChatCommand defaultInstance = new ChatCommand();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                ChatCommand.class, defaultInstance);
        }

        public static ChatCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChatCommand> PARSER;

        public static Parser<ChatCommand> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HistoryCommandsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        List<ChatCommand> 
                getCommandsList();
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        ChatCommand getCommands(int index);
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        int getCommandsCount();

        /**
         * <code>int32 batch_index = 2;</code>
         * @return The batchIndex.
         */
        int getBatchIndex();

        /**
         * <code>int32 batch_total = 3;</code>
         * @return The batchTotal.
         */
        int getBatchTotal();

        /**
         * <code>int64 total_count = 4;</code>
         * @return The totalCount.
         */
        long getTotalCount();
    }
    /**
     * <pre>
     * 历史指令
     * </pre>
     *
     * Protobuf type {@code HistoryCommands}
     */
    public  static final class HistoryCommands extends
            GeneratedMessageLite<
                    HistoryCommands, HistoryCommands.Builder> implements
            HistoryCommandsOrBuilder {
        private HistoryCommands() {
            commands_ = emptyProtobufList();
        }
        public static final int COMMANDS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ChatCommand> commands_;
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        @Override
        public List<ChatCommand> getCommandsList() {
            return commands_;
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        public List<? extends ChatCommandOrBuilder> 
                getCommandsOrBuilderList() {
            return commands_;
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        @Override
        public int getCommandsCount() {
            return commands_.size();
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        @Override
        public ChatCommand getCommands(int index) {
            return commands_.get(index);
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        public ChatCommandOrBuilder getCommandsOrBuilder(
                int index) {
            return commands_.get(index);
        }
        private void ensureCommandsIsMutable() {
            Internal.ProtobufList<ChatCommand> tmp = commands_;
            if (!tmp.isModifiable()) {
                commands_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }

        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void setCommands(
                int index, ChatCommand value) {
            value.getClass();
            ensureCommandsIsMutable();
            commands_.set(index, value);
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void addCommands(ChatCommand value) {
            value.getClass();
            ensureCommandsIsMutable();
            commands_.add(value);
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void addCommands(
                int index, ChatCommand value) {
            value.getClass();
            ensureCommandsIsMutable();
            commands_.add(index, value);
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void addAllCommands(
                Iterable<? extends ChatCommand> values) {
            ensureCommandsIsMutable();
            AbstractMessageLite.addAll(
                    values, commands_);
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void clearCommands() {
            commands_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ChatCommand commands = 1;</code>
         */
        private void removeCommands(int index) {
            ensureCommandsIsMutable();
            commands_.remove(index);
        }

        public static final int BATCH_INDEX_FIELD_NUMBER = 2;
        private int batchIndex_;
        /**
         * <code>int32 batch_index = 2;</code>
         * @return The batchIndex.
         */
        @Override
        public int getBatchIndex() {
            return batchIndex_;
        }
        /**
         * <code>int32 batch_index = 2;</code>
         * @param value The batchIndex to set.
         */
        private void setBatchIndex(int value) {
            
            batchIndex_ = value;
        }
        /**
         * <code>int32 batch_index = 2;</code>
         */
        private void clearBatchIndex() {

            batchIndex_ = 0;
        }

        public static final int BATCH_TOTAL_FIELD_NUMBER = 3;
        private int batchTotal_;
        /**
         * <code>int32 batch_total = 3;</code>
         * @return The batchTotal.
         */
        @Override
        public int getBatchTotal() {
            return batchTotal_;
        }
        /**
         * <code>int32 batch_total = 3;</code>
         * @param value The batchTotal to set.
         */
        private void setBatchTotal(int value) {
            
            batchTotal_ = value;
        }
        /**
         * <code>int32 batch_total = 3;</code>
         */
        private void clearBatchTotal() {

            batchTotal_ = 0;
        }

        public static final int TOTAL_COUNT_FIELD_NUMBER = 4;
        private long totalCount_;
        /**
         * <code>int64 total_count = 4;</code>
         * @return The totalCount.
         */
        @Override
        public long getTotalCount() {
            return totalCount_;
        }
        /**
         * <code>int64 total_count = 4;</code>
         * @param value The totalCount to set.
         */
        private void setTotalCount(long value) {
            
            totalCount_ = value;
        }
        /**
         * <code>int64 total_count = 4;</code>
         */
        private void clearTotalCount() {

            totalCount_ = 0L;
        }

        public static HistoryCommands parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryCommands parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryCommands parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryCommands parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryCommands parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryCommands parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryCommands parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryCommands parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryCommands parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryCommands parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryCommands parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryCommands parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryCommands prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 历史指令
         * </pre>
         *
         * Protobuf type {@code HistoryCommands}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    HistoryCommands, Builder> implements
                HistoryCommandsOrBuilder {
            // Construct using HistoryCommands.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            @Override
            public List<ChatCommand> getCommandsList() {
                return Collections.unmodifiableList(
                        instance.getCommandsList());
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            @Override
            public int getCommandsCount() {
                return instance.getCommandsCount();
            }/**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            @Override
            public ChatCommand getCommands(int index) {
                return instance.getCommands(index);
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder setCommands(
                    int index, ChatCommand value) {
                copyOnWrite();
                instance.setCommands(index, value);
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder setCommands(
                    int index, ChatCommand.Builder builderForValue) {
                copyOnWrite();
                instance.setCommands(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder addCommands(ChatCommand value) {
                copyOnWrite();
                instance.addCommands(value);
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder addCommands(
                    int index, ChatCommand value) {
                copyOnWrite();
                instance.addCommands(index, value);
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder addCommands(
                    ChatCommand.Builder builderForValue) {
                copyOnWrite();
                instance.addCommands(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder addCommands(
                    int index, ChatCommand.Builder builderForValue) {
                copyOnWrite();
                instance.addCommands(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder addAllCommands(
                    Iterable<? extends ChatCommand> values) {
                copyOnWrite();
                instance.addAllCommands(values);
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder clearCommands() {
                copyOnWrite();
                instance.clearCommands();
                return this;
            }
            /**
             * <code>repeated .ChatCommand commands = 1;</code>
             */
            public Builder removeCommands(int index) {
                copyOnWrite();
                instance.removeCommands(index);
                return this;
            }

            /**
             * <code>int32 batch_index = 2;</code>
             * @return The batchIndex.
             */
            @Override
            public int getBatchIndex() {
                return instance.getBatchIndex();
            }
            /**
             * <code>int32 batch_index = 2;</code>
             * @param value The batchIndex to set.
             * @return This builder for chaining.
             */
            public Builder setBatchIndex(int value) {
                copyOnWrite();
                instance.setBatchIndex(value);
                return this;
            }
            /**
             * <code>int32 batch_index = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearBatchIndex() {
                copyOnWrite();
                instance.clearBatchIndex();
                return this;
            }

            /**
             * <code>int32 batch_total = 3;</code>
             * @return The batchTotal.
             */
            @Override
            public int getBatchTotal() {
                return instance.getBatchTotal();
            }
            /**
             * <code>int32 batch_total = 3;</code>
             * @param value The batchTotal to set.
             * @return This builder for chaining.
             */
            public Builder setBatchTotal(int value) {
                copyOnWrite();
                instance.setBatchTotal(value);
                return this;
            }
            /**
             * <code>int32 batch_total = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBatchTotal() {
                copyOnWrite();
                instance.clearBatchTotal();
                return this;
            }

            /**
             * <code>int64 total_count = 4;</code>
             * @return The totalCount.
             */
            @Override
            public long getTotalCount() {
                return instance.getTotalCount();
            }
            /**
             * <code>int64 total_count = 4;</code>
             * @param value The totalCount to set.
             * @return This builder for chaining.
             */
            public Builder setTotalCount(long value) {
                copyOnWrite();
                instance.setTotalCount(value);
                return this;
            }
            /**
             * <code>int64 total_count = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotalCount() {
                copyOnWrite();
                instance.clearTotalCount();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryCommands();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "commands_",
                            ChatCommand.class,
                            "batchIndex_",
                            "batchTotal_",
                            "totalCount_",
                        };
                        String info =
                                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u0004" +
                                "\u0003\u0004\u0004\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<HistoryCommands> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryCommands.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HistoryCommands>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final HistoryCommands DEFAULT_INSTANCE;
        static {
            HistoryCommands defaultInstance = new HistoryCommands();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                HistoryCommands.class, defaultInstance);
        }

        public static HistoryCommands getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<HistoryCommands> PARSER;

        public static Parser<HistoryCommands> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RevokeMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        String getConvId();
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        ByteString
                getConvIdBytes();

        /**
         * <code>repeated string message_id = 2;</code>
         * @return A list containing the messageId.
         */
        List<String>
                getMessageIdList();
        /**
         * <code>repeated string message_id = 2;</code>
         * @return The count of messageId.
         */
        int getMessageIdCount();
        /**
         * <code>repeated string message_id = 2;</code>
         * @param index The index of the element to return.
         * @return The messageId at the given index.
         */
        String getMessageId(int index);
        /**
         * <code>repeated string message_id = 2;</code>
         * @param index The index of the element to return.
         * @return The messageId at the given index.
         */
        ByteString
                getMessageIdBytes(int index);
    }
    /**
     * <pre>
     * 撤回消息
     * </pre>
     *
     * Protobuf type {@code RevokeMessage}
     */
    public  static final class RevokeMessage extends
            GeneratedMessageLite<
                    RevokeMessage, RevokeMessage.Builder> implements
            RevokeMessageOrBuilder {
        private RevokeMessage() {
            convId_ = "";
            messageId_ = emptyProtobufList();
        }
        public static final int CONV_ID_FIELD_NUMBER = 1;
        private String convId_;
        /**
         * <code>string conv_id = 1;</code>
         * @return The convId.
         */
        @Override
        public String getConvId() {
            return convId_;
        }
        /**
         * <code>string conv_id = 1;</code>
         * @return The bytes for convId.
         */
        @Override
        public ByteString
                getConvIdBytes() {
            return ByteString.copyFromUtf8(convId_);
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The convId to set.
         */
        private void setConvId(
                String value) {
            value.getClass();

            convId_ = value;
        }
        /**
         * <code>string conv_id = 1;</code>
         */
        private void clearConvId() {

            convId_ = getDefaultInstance().getConvId();
        }
        /**
         * <code>string conv_id = 1;</code>
         * @param value The bytes for convId to set.
         */
        private void setConvIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            convId_ = value.toStringUtf8();

        }

        public static final int MESSAGE_ID_FIELD_NUMBER = 2;
        private Internal.ProtobufList<String> messageId_;
        /**
         * <code>repeated string message_id = 2;</code>
         * @return A list containing the messageId.
         */
        @Override
        public List<String> getMessageIdList() {
            return messageId_;
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @return The count of messageId.
         */
        @Override
        public int getMessageIdCount() {
            return messageId_.size();
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param index The index of the element to return.
         * @return The messageId at the given index.
         */
        @Override
        public String getMessageId(int index) {
            return messageId_.get(index);
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param index The index of the value to return.
         * @return The bytes of the messageId at the given index.
         */
        @Override
        public ByteString
                getMessageIdBytes(int index) {
            return ByteString.copyFromUtf8(
                    messageId_.get(index));
        }
        private void ensureMessageIdIsMutable() {
            Internal.ProtobufList<String> tmp =
                    messageId_;  if (!tmp.isModifiable()) {
                messageId_ =
                        GeneratedMessageLite.mutableCopy(tmp);
             }
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param index The index to set the value at.
         * @param value The messageId to set.
         */
        private void setMessageId(
                int index, String value) {
            value.getClass();
            ensureMessageIdIsMutable();
            messageId_.set(index, value);
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param value The messageId to add.
         */
        private void addMessageId(
                String value) {
            value.getClass();
            ensureMessageIdIsMutable();
            messageId_.add(value);
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param values The messageId to add.
         */
        private void addAllMessageId(
                Iterable<String> values) {
            ensureMessageIdIsMutable();
            AbstractMessageLite.addAll(
                    values, messageId_);
        }
        /**
         * <code>repeated string message_id = 2;</code>
         */
        private void clearMessageId() {
            messageId_ = emptyProtobufList();
        }
        /**
         * <code>repeated string message_id = 2;</code>
         * @param value The bytes of the messageId to add.
         */
        private void addMessageIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            ensureMessageIdIsMutable();
            messageId_.add(value.toStringUtf8());
        }

        public static RevokeMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RevokeMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RevokeMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RevokeMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RevokeMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RevokeMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RevokeMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RevokeMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RevokeMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RevokeMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RevokeMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RevokeMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(RevokeMessage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 撤回消息
         * </pre>
         *
         * Protobuf type {@code RevokeMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    RevokeMessage, Builder> implements
                RevokeMessageOrBuilder {
            // Construct using RevokeMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string conv_id = 1;</code>
             * @return The convId.
             */
            @Override
            public String getConvId() {
                return instance.getConvId();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return The bytes for convId.
             */
            @Override
            public ByteString
                    getConvIdBytes() {
                return instance.getConvIdBytes();
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvId(
                    String value) {
                copyOnWrite();
                instance.setConvId(value);
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearConvId() {
                copyOnWrite();
                instance.clearConvId();
                return this;
            }
            /**
             * <code>string conv_id = 1;</code>
             * @param value The bytes for convId to set.
             * @return This builder for chaining.
             */
            public Builder setConvIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConvIdBytes(value);
                return this;
            }

            /**
             * <code>repeated string message_id = 2;</code>
             * @return A list containing the messageId.
             */
            @Override
            public List<String>
                    getMessageIdList() {
                return Collections.unmodifiableList(
                        instance.getMessageIdList());
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @return The count of messageId.
             */
            @Override
            public int getMessageIdCount() {
                return instance.getMessageIdCount();
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param index The index of the element to return.
             * @return The messageId at the given index.
             */
            @Override
            public String getMessageId(int index) {
                return instance.getMessageId(index);
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param index The index of the value to return.
             * @return The bytes of the messageId at the given index.
             */
            @Override
            public ByteString
                    getMessageIdBytes(int index) {
                return instance.getMessageIdBytes(index);
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param index The index to set the value at.
             * @param value The messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageId(
                    int index, String value) {
                copyOnWrite();
                instance.setMessageId(index, value);
                return this;
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param value The messageId to add.
             * @return This builder for chaining.
             */
            public Builder addMessageId(
                    String value) {
                copyOnWrite();
                instance.addMessageId(value);
                return this;
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param values The messageId to add.
             * @return This builder for chaining.
             */
            public Builder addAllMessageId(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllMessageId(values);
                return this;
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }
            /**
             * <code>repeated string message_id = 2;</code>
             * @param value The bytes of the messageId to add.
             * @return This builder for chaining.
             */
            public Builder addMessageIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addMessageIdBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"ThrowNull"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RevokeMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "convId_",
                            "messageId_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a" +
                                "";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RevokeMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RevokeMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RevokeMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // SET_MEMOIZED_IS_INITIALIZED is never called for this message.
                // So it can do anything. Combine with default case for smaller codegen.
                case SET_MEMOIZED_IS_INITIALIZED:
            }
            // Should never happen. Generates tight code to throw an exception.
            throw null;
        }


        private static final RevokeMessage DEFAULT_INSTANCE;
        static {
            RevokeMessage defaultInstance = new RevokeMessage();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                RevokeMessage.class, defaultInstance);
        }

        public static RevokeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<RevokeMessage> PARSER;

        public static Parser<RevokeMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    static {
    }

}
