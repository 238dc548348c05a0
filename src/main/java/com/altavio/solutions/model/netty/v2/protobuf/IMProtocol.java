package com.altavio.solutions.model.netty.v2.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth;
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat;
import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification;
import com.altavio.solutions.model.netty.v2.protobuf.online.Online;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IMProtocol {
    private IMProtocol() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }


    public static final class Header extends GeneratedMessageLite<Header, Header.Builder> implements HeaderOrBuilder {
        private static final Header DEFAULT_INSTANCE;
        private static volatile Parser<Header> PARSER;
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        private String messageId_ = "";
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;
        public static final int VERSION_FIELD_NUMBER = 3;
        private int version_;
        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;
        public static final int SUCCESS_FIELD_NUMBER = 5;
        private boolean success_;

        private Header() {
        }

        public String getMessageId() {
            return this.messageId_;
        }

        public ByteString getMessageIdBytes() {
            return ByteString.copyFromUtf8(this.messageId_);
        }

        private void setMessageId(String value) {
            value.getClass();
            this.messageId_ = value;
        }

        private void clearMessageId() {
            this.messageId_ = getDefaultInstance().getMessageId();
        }

        private void setMessageIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.messageId_ = value.toStringUtf8();
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0L;
        }

        public int getVersion() {
            return this.version_;
        }

        private void setVersion(int value) {
            this.version_ = value;
        }

        private void clearVersion() {
            this.version_ = 0;
        }

        public int getStatus() {
            return this.status_;
        }

        private void setStatus(int value) {
            this.status_ = value;
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public boolean getSuccess() {
            return this.success_;
        }

        private void setSuccess(boolean value) {
            this.success_ = value;
        }

        private void clearSuccess() {
            this.success_ = false;
        }

        public static Header parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Header parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Header parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Header parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Header parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Header parseFrom(InputStream input) throws IOException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Header parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Header parseDelimitedFrom(InputStream input) throws IOException {
            return (Header) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Header parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Header) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Header parseFrom(CodedInputStream input) throws IOException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Header parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Header) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Header prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Header getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Header> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Header();
                case NEW_BUILDER:
                    return new Builder(0);
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"messageId_", "timestamp_", "version_", "status_", "success_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Header> tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (Header.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = (Parser) (PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE));
                            }
                        }
                    }

                    return tmpParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        // Static accessors through which the Builder mutates the private fields.
        public static void clearMessageIdOf(Header message) {
            message.clearMessageId();
        }

        public static void clearStatusOf(Header message) {
            message.clearStatus();
        }

        public static void clearSuccessOf(Header message) {
            message.clearSuccess();
        }

        public static void clearTimestampOf(Header message) {
            message.clearTimestamp();
        }

        public static void clearVersionOf(Header message) {
            message.clearVersion();
        }

        public static void setMessageIdOf(Header message, String value) {
            message.setMessageId(value);
        }

        public static void setMessageIdBytesOf(Header message, ByteString value) {
            message.setMessageIdBytes(value);
        }

        public static void setStatusOf(Header message, int value) {
            message.setStatus(value);
        }

        public static void setSuccessOf(Header message, boolean value) {
            message.setSuccess(value);
        }

        public static void setTimestampOf(Header message, long value) {
            message.setTimestamp(value);
        }

        public static void setVersionOf(Header message, int value) {
            message.setVersion(value);
        }

        public static Header defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Header();
            GeneratedMessageLite.registerDefaultInstance(Header.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Header, Builder> implements HeaderOrBuilder {
            private Builder() {
                super(Header.defaultInstance());
            }

            public String getMessageId() {
                return ((Header) this.instance).getMessageId();
            }

            public ByteString getMessageIdBytes() {
                return ((Header) this.instance).getMessageIdBytes();
            }

            public Builder setMessageId(String value) {
                this.copyOnWrite();
                Header.setMessageIdOf((Header) this.instance, value);
                return this;
            }

            public Builder clearMessageId() {
                this.copyOnWrite();
                Header.clearMessageIdOf((Header) this.instance);
                return this;
            }

            public Builder setMessageIdBytes(ByteString value) {
                this.copyOnWrite();
                Header.setMessageIdBytesOf((Header) this.instance, value);
                return this;
            }

            public long getTimestamp() {
                return ((Header) this.instance).getTimestamp();
            }

            public Builder setTimestamp(long value) {
                this.copyOnWrite();
                Header.setTimestampOf((Header) this.instance, value);
                return this;
            }

            public Builder clearTimestamp() {
                this.copyOnWrite();
                Header.clearTimestampOf((Header) this.instance);
                return this;
            }

            public int getVersion() {
                return ((Header) this.instance).getVersion();
            }

            public Builder setVersion(int value) {
                this.copyOnWrite();
                Header.setVersionOf((Header) this.instance, value);
                return this;
            }

            public Builder clearVersion() {
                this.copyOnWrite();
                Header.clearVersionOf((Header) this.instance);
                return this;
            }

            public int getStatus() {
                return ((Header) this.instance).getStatus();
            }

            public Builder setStatus(int value) {
                this.copyOnWrite();
                Header.setStatusOf((Header) this.instance, value);
                return this;
            }

            public Builder clearStatus() {
                this.copyOnWrite();
                Header.clearStatusOf((Header) this.instance);
                return this;
            }

            public boolean getSuccess() {
                return ((Header) this.instance).getSuccess();
            }

            public Builder setSuccess(boolean value) {
                this.copyOnWrite();
                Header.setSuccessOf((Header) this.instance, value);
                return this;
            }

            public Builder clearSuccess() {
                this.copyOnWrite();
                Header.clearSuccessOf((Header) this.instance);
                return this;
            }

            public Builder(int ignored) {
                this();
            }
        }
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getMessageId();

        ByteString getMessageIdBytes();

        long getTimestamp();

        int getVersion();

        int getStatus();

        boolean getSuccess();

        @Override
        boolean isInitialized();
    }

    public static final class IMMessage extends GeneratedMessageLite<IMMessage, IMMessage.Builder> implements IMMessageOrBuilder {
        private int bitField0_;
        private Header header_;
        public static final int HEADER_FIELD_NUMBER = 1;
        private int bodyCase_;
        private Object body_;
        public static final int LOGIN_REQUEST_FIELD_NUMBER = 1001;
        public static final int LOGIN_RESPONSE_FIELD_NUMBER = 1002;
        public static final int LOGOUT_REQUEST_FIELD_NUMBER = 1003;
        public static final int LOGOUT_RESPONSE_FIELD_NUMBER = 1004;
        public static final int ANONYMOUS_SESSION_REQUEST_FIELD_NUMBER = 1005;
        public static final int ANONYMOUS_SESSION_RESPONSE_FIELD_NUMBER = 1006;
        public static final int HEARTBEAT_FIELD_NUMBER = 6;
        public static final int MESSAGE_ACK_FIELD_NUMBER = 2000;
        public static final int CHAT_MESSAGE_FIELD_NUMBER = 2001;
        public static final int HISTORY_MESSAGES_FIELD_NUMBER = 2002;
        public static final int CHAT_COMMAND_FIELD_NUMBER = 2003;
        public static final int HISTORY_COMMANDS_FIELD_NUMBER = 2004;
        public static final int REVOKE_MESSAGE_FIELD_NUMBER = 2005;
        public static final int READ_STATE_FIELD_NUMBER = 2101;
        public static final int DELIVERY_STATE_FIELD_NUMBER = 2102;
        public static final int NOTIFICATION_FIELD_NUMBER = 3001;
        public static final int HISTORY_NOTIFICATIONS_FIELD_NUMBER = 3002;
        public static final int USER_ONLINE_STATUS_FIELD_NUMBER = 3003;
        private static final IMMessage DEFAULT_INSTANCE;
        private static volatile Parser<IMMessage> PARSER;

        private IMMessage() {
            this.bodyCase_ = 0;
        }

        public boolean hasHeader() {
            return (this.bitField0_ & 1) != 0;
        }

        public Header getHeader() {
            return this.header_ == null ? Header.getDefaultInstance() : this.header_;
        }

        private void setHeader(Header value) {
            value.getClass();
            this.header_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeHeader(Header value) {
            value.getClass();
            if (this.header_ != null && this.header_ != Header.getDefaultInstance()) {
                this.header_ = (Header) ((Header.Builder) Header.newBuilder(this.header_)).mergeFrom(value).buildPartial();
            } else {
                this.header_ = value;
            }

            this.bitField0_ |= 1;
        }

        private void clearHeader() {
            this.header_ = null;
            this.bitField0_ &= -2;
        }

        public IMMessage.BodyCase getBodyCase() {
            return IMMessage.BodyCase.forNumber(this.bodyCase_);
        }

        private void clearBody() {
            this.bodyCase_ = 0;
            this.body_ = null;
        }

        public boolean hasLoginRequest() {
            return this.bodyCase_ == 1001;
        }

        public Auth.LoginRequest getLoginRequest() {
            return this.bodyCase_ == 1001 ? (Auth.LoginRequest) this.body_ : Auth.LoginRequest.getDefaultInstance();
        }

        private void setLoginRequest(Auth.LoginRequest value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1001;
        }

        private void mergeLoginRequest(Auth.LoginRequest value) {
            value.getClass();
            if (this.bodyCase_ == 1001 && this.body_ != Auth.LoginRequest.getDefaultInstance()) {
                this.body_ = ((Auth.LoginRequest.Builder) Auth.LoginRequest.newBuilder((Auth.LoginRequest) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1001;
        }

        private void clearLoginRequest() {
            if (this.bodyCase_ == 1001) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasLoginResponse() {
            return this.bodyCase_ == 1002;
        }

        public Auth.LoginResponse getLoginResponse() {
            return this.bodyCase_ == 1002 ? (Auth.LoginResponse) this.body_ : Auth.LoginResponse.getDefaultInstance();
        }

        private void setLoginResponse(Auth.LoginResponse value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1002;
        }

        private void mergeLoginResponse(Auth.LoginResponse value) {
            value.getClass();
            if (this.bodyCase_ == 1002 && this.body_ != Auth.LoginResponse.getDefaultInstance()) {
                this.body_ = ((Auth.LoginResponse.Builder) Auth.LoginResponse.newBuilder((Auth.LoginResponse) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1002;
        }

        private void clearLoginResponse() {
            if (this.bodyCase_ == 1002) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasLogoutRequest() {
            return this.bodyCase_ == 1003;
        }

        public Auth.LogoutRequest getLogoutRequest() {
            return this.bodyCase_ == 1003 ? (Auth.LogoutRequest) this.body_ : Auth.LogoutRequest.getDefaultInstance();
        }

        private void setLogoutRequest(Auth.LogoutRequest value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1003;
        }

        private void mergeLogoutRequest(Auth.LogoutRequest value) {
            value.getClass();
            if (this.bodyCase_ == 1003 && this.body_ != Auth.LogoutRequest.getDefaultInstance()) {
                this.body_ = ((Auth.LogoutRequest.Builder) Auth.LogoutRequest.newBuilder((Auth.LogoutRequest) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1003;
        }

        private void clearLogoutRequest() {
            if (this.bodyCase_ == 1003) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasLogoutResponse() {
            return this.bodyCase_ == 1004;
        }

        public Auth.LogoutResponse getLogoutResponse() {
            return this.bodyCase_ == 1004 ? (Auth.LogoutResponse) this.body_ : Auth.LogoutResponse.getDefaultInstance();
        }

        private void setLogoutResponse(Auth.LogoutResponse value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1004;
        }

        private void mergeLogoutResponse(Auth.LogoutResponse value) {
            value.getClass();
            if (this.bodyCase_ == 1004 && this.body_ != Auth.LogoutResponse.getDefaultInstance()) {
                this.body_ = ((Auth.LogoutResponse.Builder) Auth.LogoutResponse.newBuilder((Auth.LogoutResponse) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1004;
        }

        private void clearLogoutResponse() {
            if (this.bodyCase_ == 1004) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasAnonymousSessionRequest() {
            return this.bodyCase_ == 1005;
        }

        public Auth.AnonymousSession getAnonymousSessionRequest() {
            return this.bodyCase_ == 1005 ? (Auth.AnonymousSession) this.body_ : Auth.AnonymousSession.getDefaultInstance();
        }

        private void setAnonymousSessionRequest(Auth.AnonymousSession value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1005;
        }

        private void mergeAnonymousSessionRequest(Auth.AnonymousSession value) {
            value.getClass();
            if (this.bodyCase_ == 1005 && this.body_ != Auth.AnonymousSession.getDefaultInstance()) {
                this.body_ = ((Auth.AnonymousSession.Builder) Auth.AnonymousSession.newBuilder((Auth.AnonymousSession) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1005;
        }

        private void clearAnonymousSessionRequest() {
            if (this.bodyCase_ == 1005) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasAnonymousSessionResponse() {
            return this.bodyCase_ == 1006;
        }

        public Auth.AnonymouseSessionResponse getAnonymousSessionResponse() {
            return this.bodyCase_ == 1006 ? (Auth.AnonymouseSessionResponse) this.body_ : Auth.AnonymouseSessionResponse.getDefaultInstance();
        }

        private void setAnonymousSessionResponse(Auth.AnonymouseSessionResponse value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 1006;
        }

        private void mergeAnonymousSessionResponse(Auth.AnonymouseSessionResponse value) {
            value.getClass();
            if (this.bodyCase_ == 1006 && this.body_ != Auth.AnonymouseSessionResponse.getDefaultInstance()) {
                this.body_ = ((Auth.AnonymouseSessionResponse.Builder) Auth.AnonymouseSessionResponse.newBuilder((Auth.AnonymouseSessionResponse) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 1006;
        }

        private void clearAnonymousSessionResponse() {
            if (this.bodyCase_ == 1006) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasHeartbeat() {
            return this.bodyCase_ == 6;
        }

        public String getHeartbeat() {
            return this.bodyCase_ == 6 ? (String) this.body_ : "";
        }

        public ByteString getHeartbeatBytes() {
            return ByteString.copyFromUtf8(this.bodyCase_ == 6 ? (String) this.body_ : "");
        }

        private void setHeartbeat(String value) {
            value.getClass();
            this.bodyCase_ = 6;
            this.body_ = value;
        }

        private void setHeartbeatBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.body_ = value.toStringUtf8();
            this.bodyCase_ = 6;
        }

        private void clearHeartbeat() {
            if (this.bodyCase_ == 6) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasMessageAck() {
            return this.bodyCase_ == 2000;
        }

        public Chat.MessageAck getMessageAck() {
            return this.bodyCase_ == 2000 ? (Chat.MessageAck) this.body_ : Chat.MessageAck.getDefaultInstance();
        }

        private void setMessageAck(Chat.MessageAck value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2000;
        }

        private void mergeMessageAck(Chat.MessageAck value) {
            value.getClass();
            if (this.bodyCase_ == 2000 && this.body_ != Chat.MessageAck.getDefaultInstance()) {
                this.body_ = ((Chat.MessageAck.Builder) Chat.MessageAck.newBuilder((Chat.MessageAck) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2000;
        }

        private void clearMessageAck() {
            if (this.bodyCase_ == 2000) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasChatMessage() {
            return this.bodyCase_ == 2001;
        }

        public Chat.ChatMessage getChatMessage() {
            return this.bodyCase_ == 2001 ? (Chat.ChatMessage) this.body_ : Chat.ChatMessage.getDefaultInstance();
        }

        private void setChatMessage(Chat.ChatMessage value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2001;
        }

        private void mergeChatMessage(Chat.ChatMessage value) {
            value.getClass();
            if (this.bodyCase_ == 2001 && this.body_ != Chat.ChatMessage.getDefaultInstance()) {
                this.body_ = ((Chat.ChatMessage.Builder) Chat.ChatMessage.newBuilder((Chat.ChatMessage) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2001;
        }

        private void clearChatMessage() {
            if (this.bodyCase_ == 2001) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasHistoryMessages() {
            return this.bodyCase_ == 2002;
        }

        public Chat.HistoryMessages getHistoryMessages() {
            return this.bodyCase_ == 2002 ? (Chat.HistoryMessages) this.body_ : Chat.HistoryMessages.getDefaultInstance();
        }

        private void setHistoryMessages(Chat.HistoryMessages value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2002;
        }

        private void mergeHistoryMessages(Chat.HistoryMessages value) {
            value.getClass();
            if (this.bodyCase_ == 2002 && this.body_ != Chat.HistoryMessages.getDefaultInstance()) {
                this.body_ = ((Chat.HistoryMessages.Builder) Chat.HistoryMessages.newBuilder((Chat.HistoryMessages) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2002;
        }

        private void clearHistoryMessages() {
            if (this.bodyCase_ == 2002) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasChatCommand() {
            return this.bodyCase_ == 2003;
        }

        public Chat.ChatCommand getChatCommand() {
            return this.bodyCase_ == 2003 ? (Chat.ChatCommand) this.body_ : Chat.ChatCommand.getDefaultInstance();
        }

        private void setChatCommand(Chat.ChatCommand value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2003;
        }

        private void mergeChatCommand(Chat.ChatCommand value) {
            value.getClass();
            if (this.bodyCase_ == 2003 && this.body_ != Chat.ChatCommand.getDefaultInstance()) {
                this.body_ = ((Chat.ChatCommand.Builder) Chat.ChatCommand.newBuilder((Chat.ChatCommand) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2003;
        }

        private void clearChatCommand() {
            if (this.bodyCase_ == 2003) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasHistoryCommands() {
            return this.bodyCase_ == 2004;
        }

        public Chat.HistoryCommands getHistoryCommands() {
            return this.bodyCase_ == 2004 ? (Chat.HistoryCommands) this.body_ : Chat.HistoryCommands.getDefaultInstance();
        }

        private void setHistoryCommands(Chat.HistoryCommands value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2004;
        }

        private void mergeHistoryCommands(Chat.HistoryCommands value) {
            value.getClass();
            if (this.bodyCase_ == 2004 && this.body_ != Chat.HistoryCommands.getDefaultInstance()) {
                this.body_ = ((Chat.HistoryCommands.Builder) Chat.HistoryCommands.newBuilder((Chat.HistoryCommands) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2004;
        }

        private void clearHistoryCommands() {
            if (this.bodyCase_ == 2004) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasRevokeMessage() {
            return this.bodyCase_ == 2005;
        }

        public Chat.RevokeMessage getRevokeMessage() {
            return this.bodyCase_ == 2005 ? (Chat.RevokeMessage) this.body_ : Chat.RevokeMessage.getDefaultInstance();
        }

        private void setRevokeMessage(Chat.RevokeMessage value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2005;
        }

        private void mergeRevokeMessage(Chat.RevokeMessage value) {
            value.getClass();
            if (this.bodyCase_ == 2005 && this.body_ != Chat.RevokeMessage.getDefaultInstance()) {
                this.body_ = ((Chat.RevokeMessage.Builder) Chat.RevokeMessage.newBuilder((Chat.RevokeMessage) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2005;
        }

        private void clearRevokeMessage() {
            if (this.bodyCase_ == 2005) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasReadState() {
            return this.bodyCase_ == 2101;
        }

        public Chat.ReadState getReadState() {
            return this.bodyCase_ == 2101 ? (Chat.ReadState) this.body_ : Chat.ReadState.getDefaultInstance();
        }

        private void setReadState(Chat.ReadState value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2101;
        }

        private void mergeReadState(Chat.ReadState value) {
            value.getClass();
            if (this.bodyCase_ == 2101 && this.body_ != Chat.ReadState.getDefaultInstance()) {
                this.body_ = ((Chat.ReadState.Builder) Chat.ReadState.newBuilder((Chat.ReadState) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2101;
        }

        private void clearReadState() {
            if (this.bodyCase_ == 2101) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasDeliveryState() {
            return this.bodyCase_ == 2102;
        }

        public Chat.DeliveryState getDeliveryState() {
            return this.bodyCase_ == 2102 ? (Chat.DeliveryState) this.body_ : Chat.DeliveryState.getDefaultInstance();
        }

        private void setDeliveryState(Chat.DeliveryState value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 2102;
        }

        private void mergeDeliveryState(Chat.DeliveryState value) {
            value.getClass();
            if (this.bodyCase_ == 2102 && this.body_ != Chat.DeliveryState.getDefaultInstance()) {
                this.body_ = ((Chat.DeliveryState.Builder) Chat.DeliveryState.newBuilder((Chat.DeliveryState) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 2102;
        }

        private void clearDeliveryState() {
            if (this.bodyCase_ == 2102) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasNotification() {
            return this.bodyCase_ == 3001;
        }

        public Notification.NotificationMessage getNotification() {
            return this.bodyCase_ == 3001 ? (Notification.NotificationMessage) this.body_ : Notification.NotificationMessage.getDefaultInstance();
        }

        private void setNotification(Notification.NotificationMessage value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 3001;
        }

        private void mergeNotification(Notification.NotificationMessage value) {
            value.getClass();
            if (this.bodyCase_ == 3001 && this.body_ != Notification.NotificationMessage.getDefaultInstance()) {
                this.body_ = ((Notification.NotificationMessage.Builder) Notification.NotificationMessage.newBuilder((Notification.NotificationMessage) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 3001;
        }

        private void clearNotification() {
            if (this.bodyCase_ == 3001) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasHistoryNotifications() {
            return this.bodyCase_ == 3002;
        }

        public Notification.HistoryNotifications getHistoryNotifications() {
            return this.bodyCase_ == 3002 ? (Notification.HistoryNotifications) this.body_ : Notification.HistoryNotifications.getDefaultInstance();
        }

        private void setHistoryNotifications(Notification.HistoryNotifications value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 3002;
        }

        private void mergeHistoryNotifications(Notification.HistoryNotifications value) {
            value.getClass();
            if (this.bodyCase_ == 3002 && this.body_ != Notification.HistoryNotifications.getDefaultInstance()) {
                this.body_ = ((Notification.HistoryNotifications.Builder) Notification.HistoryNotifications.newBuilder((Notification.HistoryNotifications) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 3002;
        }

        private void clearHistoryNotifications() {
            if (this.bodyCase_ == 3002) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public boolean hasUserOnlineStatus() {
            return this.bodyCase_ == 3003;
        }

        public Online.UserOnlineStatusMessage getUserOnlineStatus() {
            return this.bodyCase_ == 3003 ? (Online.UserOnlineStatusMessage) this.body_ : Online.UserOnlineStatusMessage.getDefaultInstance();
        }

        private void setUserOnlineStatus(Online.UserOnlineStatusMessage value) {
            value.getClass();
            this.body_ = value;
            this.bodyCase_ = 3003;
        }

        private void mergeUserOnlineStatus(Online.UserOnlineStatusMessage value) {
            value.getClass();
            if (this.bodyCase_ == 3003 && this.body_ != Online.UserOnlineStatusMessage.getDefaultInstance()) {
                this.body_ = ((Online.UserOnlineStatusMessage.Builder) Online.UserOnlineStatusMessage.newBuilder((Online.UserOnlineStatusMessage) this.body_).mergeFrom(value)).buildPartial();
            } else {
                this.body_ = value;
            }

            this.bodyCase_ = 3003;
        }

        private void clearUserOnlineStatus() {
            if (this.bodyCase_ == 3003) {
                this.bodyCase_ = 0;
                this.body_ = null;
            }

        }

        public static IMMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IMMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IMMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IMMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IMMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IMMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IMMessage parseFrom(InputStream input) throws IOException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IMMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IMMessage parseDelimitedFrom(InputStream input) throws IOException {
            return (IMMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IMMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IMMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IMMessage parseFrom(CodedInputStream input) throws IOException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IMMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IMMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(IMMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static IMMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IMMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IMMessage();
                case NEW_BUILDER:
                    return new Builder(0);
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"body_", "bodyCase_", "bitField0_", "header_", Auth.LoginRequest.class, Auth.LoginResponse.class, Auth.LogoutRequest.class, Auth.LogoutResponse.class, Auth.AnonymousSession.class, Auth.AnonymouseSessionResponse.class, Chat.MessageAck.class, Chat.ChatMessage.class, Chat.HistoryMessages.class, Chat.ChatCommand.class, Chat.HistoryCommands.class, Chat.RevokeMessage.class, Chat.ReadState.class, Chat.DeliveryState.class, Notification.NotificationMessage.class, Notification.HistoryNotifications.class, Online.UserOnlineStatusMessage.class};
                    String info = "\u0000\u0013\u0001\u0001\u0001\u0bbb\u0013\u0000\u0000\u0000\u0001\u1009\u0000\u0006\u023b\u0000\u03e9<\u0000\u03ea<\u0000\u03eb<\u0000\u03ec<\u0000\u03ed<\u0000\u03ee<\u0000\u07d0<\u0000\u07d1<\u0000\u07d2<\u0000\u07d3<\u0000\u07d4<\u0000\u07d5<\u0000\u0835<\u0000\u0836<\u0000\u0bb9<\u0000\u0bba<\u0000\u0bbb<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<IMMessage> tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (IMMessage.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = (Parser) (PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE));
                            }
                        }
                    }

                    return tmpParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        // Static accessors through which the Builder mutates the private fields.
        public static void clearRevokeMessageOf(IMMessage message) {
            message.clearRevokeMessage();
        }

        public static void clearUserOnlineStatusOf(IMMessage message) {
            message.clearUserOnlineStatus();
        }

        public static void mergeAnonymousSessionRequestOf(IMMessage message, Auth.AnonymousSession value) {
            message.mergeAnonymousSessionRequest(value);
        }

        public static void mergeAnonymousSessionResponseOf(IMMessage message, Auth.AnonymouseSessionResponse value) {
            message.mergeAnonymousSessionResponse(value);
        }

        public static void mergeChatCommandOf(IMMessage message, Chat.ChatCommand value) {
            message.mergeChatCommand(value);
        }

        public static void mergeChatMessageOf(IMMessage message, Chat.ChatMessage value) {
            message.mergeChatMessage(value);
        }

        public static void mergeDeliveryStateOf(IMMessage message, Chat.DeliveryState value) {
            message.mergeDeliveryState(value);
        }

        public static void mergeHeaderOf(IMMessage message, Header value) {
            message.mergeHeader(value);
        }

        public static void mergeHistoryCommandsOf(IMMessage message, Chat.HistoryCommands value) {
            message.mergeHistoryCommands(value);
        }

        public static void mergeHistoryMessagesOf(IMMessage message, Chat.HistoryMessages value) {
            message.mergeHistoryMessages(value);
        }

        public static void mergeHistoryNotificationsOf(IMMessage message, Notification.HistoryNotifications value) {
            message.mergeHistoryNotifications(value);
        }

        public static void mergeLoginRequestOf(IMMessage message, Auth.LoginRequest value) {
            message.mergeLoginRequest(value);
        }

        public static void mergeLoginResponseOf(IMMessage message, Auth.LoginResponse value) {
            message.mergeLoginResponse(value);
        }

        public static void mergeLogoutRequestOf(IMMessage message, Auth.LogoutRequest value) {
            message.mergeLogoutRequest(value);
        }

        public static void mergeLogoutResponseOf(IMMessage message, Auth.LogoutResponse value) {
            message.mergeLogoutResponse(value);
        }

        public static void mergeMessageAckOf(IMMessage message, Chat.MessageAck value) {
            message.mergeMessageAck(value);
        }

        public static void mergeNotificationOf(IMMessage message, Notification.NotificationMessage value) {
            message.mergeNotification(value);
        }

        public static void mergeReadStateOf(IMMessage message, Chat.ReadState value) {
            message.mergeReadState(value);
        }

        public static void mergeRevokeMessageOf(IMMessage message, Chat.RevokeMessage value) {
            message.mergeRevokeMessage(value);
        }

        public static void mergeUserOnlineStatusOf(IMMessage message, Online.UserOnlineStatusMessage value) {
            message.mergeUserOnlineStatus(value);
        }

        public static void setAnonymousSessionRequestOf(IMMessage message, Auth.AnonymousSession value) {
            message.setAnonymousSessionRequest(value);
        }

        public static void setAnonymousSessionResponseOf(IMMessage message, Auth.AnonymouseSessionResponse value) {
            message.setAnonymousSessionResponse(value);
        }

        public static void setChatCommandOf(IMMessage message, Chat.ChatCommand value) {
            message.setChatCommand(value);
        }

        public static void setChatMessageOf(IMMessage message, Chat.ChatMessage value) {
            message.setChatMessage(value);
        }

        public static void setDeliveryStateOf(IMMessage message, Chat.DeliveryState value) {
            message.setDeliveryState(value);
        }

        public static void setHeaderOf(IMMessage message, Header value) {
            message.setHeader(value);
        }

        public static void setHeartbeatOf(IMMessage message, String value) {
            message.setHeartbeat(value);
        }

        public static void setHeartbeatBytesOf(IMMessage message, ByteString value) {
            message.setHeartbeatBytes(value);
        }

        public static void setHistoryCommandsOf(IMMessage message, Chat.HistoryCommands value) {
            message.setHistoryCommands(value);
        }

        public static void clearAnonymousSessionRequestOf(IMMessage message) {
            message.clearAnonymousSessionRequest();
        }

        public static void setHistoryMessagesOf(IMMessage message, Chat.HistoryMessages value) {
            message.setHistoryMessages(value);
        }

        public static void clearAnonymousSessionResponseOf(IMMessage message) {
            message.clearAnonymousSessionResponse();
        }

        public static void setHistoryNotificationsOf(IMMessage message, Notification.HistoryNotifications value) {
            message.setHistoryNotifications(value);
        }

        public static void setLoginRequestOf(IMMessage message, Auth.LoginRequest value) {
            message.setLoginRequest(value);
        }

        public static void setLoginResponseOf(IMMessage message, Auth.LoginResponse value) {
            message.setLoginResponse(value);
        }

        public static void clearBodyOf(IMMessage message) {
            message.clearBody();
        }

        public static void setLogoutRequestOf(IMMessage message, Auth.LogoutRequest value) {
            message.setLogoutRequest(value);
        }

        public static void clearChatCommandOf(IMMessage message) {
            message.clearChatCommand();
        }

        public static void setLogoutResponseOf(IMMessage message, Auth.LogoutResponse value) {
            message.setLogoutResponse(value);
        }

        public static void setMessageAckOf(IMMessage message, Chat.MessageAck value) {
            message.setMessageAck(value);
        }

        public static void clearChatMessageOf(IMMessage message) {
            message.clearChatMessage();
        }

        public static void setNotificationOf(IMMessage message, Notification.NotificationMessage value) {
            message.setNotification(value);
        }

        public static void clearDeliveryStateOf(IMMessage message) {
            message.clearDeliveryState();
        }

        public static void setReadStateOf(IMMessage message, Chat.ReadState value) {
            message.setReadState(value);
        }

        public static void clearHeaderOf(IMMessage message) {
            message.clearHeader();
        }

        public static void setRevokeMessageOf(IMMessage message, Chat.RevokeMessage value) {
            message.setRevokeMessage(value);
        }

        public static void clearHeartbeatOf(IMMessage message) {
            message.clearHeartbeat();
        }

        public static void setUserOnlineStatusOf(IMMessage message, Online.UserOnlineStatusMessage value) {
            message.setUserOnlineStatus(value);
        }

        public static void clearHistoryCommandsOf(IMMessage message) {
            message.clearHistoryCommands();
        }

        public static IMMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearHistoryMessagesOf(IMMessage message) {
            message.clearHistoryMessages();
        }

        public static void clearHistoryNotificationsOf(IMMessage message) {
            message.clearHistoryNotifications();
        }

        public static void clearLoginRequestOf(IMMessage message) {
            message.clearLoginRequest();
        }

        public static void clearLoginResponseOf(IMMessage message) {
            message.clearLoginResponse();
        }

        public static void clearLogoutRequestOf(IMMessage message) {
            message.clearLogoutRequest();
        }

        public static void clearLogoutResponseOf(IMMessage message) {
            message.clearLogoutResponse();
        }

        public static void clearMessageAckOf(IMMessage message) {
            message.clearMessageAck();
        }

        public static void clearNotificationOf(IMMessage message) {
            message.clearNotification();
        }

        public static void clearReadStateOf(IMMessage message) {
            message.clearReadState();
        }

        static {
            DEFAULT_INSTANCE = new IMMessage();
            GeneratedMessageLite.registerDefaultInstance(IMMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IMMessage, Builder> implements IMMessageOrBuilder {
            private Builder() {
                super(IMMessage.defaultInstance());
            }

            public boolean hasHeader() {
                return ((IMMessage) this.instance).hasHeader();
            }

            public Header getHeader() {
                return ((IMMessage) this.instance).getHeader();
            }

            public Builder setHeader(Header value) {
                this.copyOnWrite();
                IMMessage.setHeaderOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setHeader(Header.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setHeaderOf((IMMessage) this.instance, (Header) builderForValue.build());
                return this;
            }

            public Builder mergeHeader(Header value) {
                this.copyOnWrite();
                IMMessage.mergeHeaderOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearHeader() {
                this.copyOnWrite();
                IMMessage.clearHeaderOf((IMMessage) this.instance);
                return this;
            }

            public IMMessage.BodyCase getBodyCase() {
                return ((IMMessage) this.instance).getBodyCase();
            }

            public Builder clearBody() {
                this.copyOnWrite();
                IMMessage.clearBodyOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasLoginRequest() {
                return ((IMMessage) this.instance).hasLoginRequest();
            }

            public Auth.LoginRequest getLoginRequest() {
                return ((IMMessage) this.instance).getLoginRequest();
            }

            public Builder setLoginRequest(Auth.LoginRequest value) {
                this.copyOnWrite();
                IMMessage.setLoginRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setLoginRequest(Auth.LoginRequest.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setLoginRequestOf((IMMessage) this.instance, (Auth.LoginRequest) builderForValue.build());
                return this;
            }

            public Builder mergeLoginRequest(Auth.LoginRequest value) {
                this.copyOnWrite();
                IMMessage.mergeLoginRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearLoginRequest() {
                this.copyOnWrite();
                IMMessage.clearLoginRequestOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasLoginResponse() {
                return ((IMMessage) this.instance).hasLoginResponse();
            }

            public Auth.LoginResponse getLoginResponse() {
                return ((IMMessage) this.instance).getLoginResponse();
            }

            public Builder setLoginResponse(Auth.LoginResponse value) {
                this.copyOnWrite();
                IMMessage.setLoginResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setLoginResponse(Auth.LoginResponse.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setLoginResponseOf((IMMessage) this.instance, (Auth.LoginResponse) builderForValue.build());
                return this;
            }

            public Builder mergeLoginResponse(Auth.LoginResponse value) {
                this.copyOnWrite();
                IMMessage.mergeLoginResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearLoginResponse() {
                this.copyOnWrite();
                IMMessage.clearLoginResponseOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasLogoutRequest() {
                return ((IMMessage) this.instance).hasLogoutRequest();
            }

            public Auth.LogoutRequest getLogoutRequest() {
                return ((IMMessage) this.instance).getLogoutRequest();
            }

            public Builder setLogoutRequest(Auth.LogoutRequest value) {
                this.copyOnWrite();
                IMMessage.setLogoutRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setLogoutRequest(Auth.LogoutRequest.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setLogoutRequestOf((IMMessage) this.instance, (Auth.LogoutRequest) builderForValue.build());
                return this;
            }

            public Builder mergeLogoutRequest(Auth.LogoutRequest value) {
                this.copyOnWrite();
                IMMessage.mergeLogoutRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearLogoutRequest() {
                this.copyOnWrite();
                IMMessage.clearLogoutRequestOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasLogoutResponse() {
                return ((IMMessage) this.instance).hasLogoutResponse();
            }

            public Auth.LogoutResponse getLogoutResponse() {
                return ((IMMessage) this.instance).getLogoutResponse();
            }

            public Builder setLogoutResponse(Auth.LogoutResponse value) {
                this.copyOnWrite();
                IMMessage.setLogoutResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setLogoutResponse(Auth.LogoutResponse.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setLogoutResponseOf((IMMessage) this.instance, (Auth.LogoutResponse) builderForValue.build());
                return this;
            }

            public Builder mergeLogoutResponse(Auth.LogoutResponse value) {
                this.copyOnWrite();
                IMMessage.mergeLogoutResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearLogoutResponse() {
                this.copyOnWrite();
                IMMessage.clearLogoutResponseOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasAnonymousSessionRequest() {
                return ((IMMessage) this.instance).hasAnonymousSessionRequest();
            }

            public Auth.AnonymousSession getAnonymousSessionRequest() {
                return ((IMMessage) this.instance).getAnonymousSessionRequest();
            }

            public Builder setAnonymousSessionRequest(Auth.AnonymousSession value) {
                this.copyOnWrite();
                IMMessage.setAnonymousSessionRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setAnonymousSessionRequest(Auth.AnonymousSession.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setAnonymousSessionRequestOf((IMMessage) this.instance, (Auth.AnonymousSession) builderForValue.build());
                return this;
            }

            public Builder mergeAnonymousSessionRequest(Auth.AnonymousSession value) {
                this.copyOnWrite();
                IMMessage.mergeAnonymousSessionRequestOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearAnonymousSessionRequest() {
                this.copyOnWrite();
                IMMessage.clearAnonymousSessionRequestOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasAnonymousSessionResponse() {
                return ((IMMessage) this.instance).hasAnonymousSessionResponse();
            }

            public Auth.AnonymouseSessionResponse getAnonymousSessionResponse() {
                return ((IMMessage) this.instance).getAnonymousSessionResponse();
            }

            public Builder setAnonymousSessionResponse(Auth.AnonymouseSessionResponse value) {
                this.copyOnWrite();
                IMMessage.setAnonymousSessionResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setAnonymousSessionResponse(Auth.AnonymouseSessionResponse.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setAnonymousSessionResponseOf((IMMessage) this.instance, (Auth.AnonymouseSessionResponse) builderForValue.build());
                return this;
            }

            public Builder mergeAnonymousSessionResponse(Auth.AnonymouseSessionResponse value) {
                this.copyOnWrite();
                IMMessage.mergeAnonymousSessionResponseOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearAnonymousSessionResponse() {
                this.copyOnWrite();
                IMMessage.clearAnonymousSessionResponseOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasHeartbeat() {
                return ((IMMessage) this.instance).hasHeartbeat();
            }

            public String getHeartbeat() {
                return ((IMMessage) this.instance).getHeartbeat();
            }

            public ByteString getHeartbeatBytes() {
                return ((IMMessage) this.instance).getHeartbeatBytes();
            }

            public Builder setHeartbeat(String value) {
                this.copyOnWrite();
                IMMessage.setHeartbeatOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setHeartbeatBytes(ByteString value) {
                this.copyOnWrite();
                IMMessage.setHeartbeatBytesOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearHeartbeat() {
                this.copyOnWrite();
                IMMessage.clearHeartbeatOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasMessageAck() {
                return ((IMMessage) this.instance).hasMessageAck();
            }

            public Chat.MessageAck getMessageAck() {
                return ((IMMessage) this.instance).getMessageAck();
            }

            public Builder setMessageAck(Chat.MessageAck value) {
                this.copyOnWrite();
                IMMessage.setMessageAckOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setMessageAck(Chat.MessageAck.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setMessageAckOf((IMMessage) this.instance, (Chat.MessageAck) builderForValue.build());
                return this;
            }

            public Builder mergeMessageAck(Chat.MessageAck value) {
                this.copyOnWrite();
                IMMessage.mergeMessageAckOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearMessageAck() {
                this.copyOnWrite();
                IMMessage.clearMessageAckOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasChatMessage() {
                return ((IMMessage) this.instance).hasChatMessage();
            }

            public Chat.ChatMessage getChatMessage() {
                return ((IMMessage) this.instance).getChatMessage();
            }

            public Builder setChatMessage(Chat.ChatMessage value) {
                this.copyOnWrite();
                IMMessage.setChatMessageOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setChatMessage(Chat.ChatMessage.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setChatMessageOf((IMMessage) this.instance, (Chat.ChatMessage) builderForValue.build());
                return this;
            }

            public Builder mergeChatMessage(Chat.ChatMessage value) {
                this.copyOnWrite();
                IMMessage.mergeChatMessageOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearChatMessage() {
                this.copyOnWrite();
                IMMessage.clearChatMessageOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasHistoryMessages() {
                return ((IMMessage) this.instance).hasHistoryMessages();
            }

            public Chat.HistoryMessages getHistoryMessages() {
                return ((IMMessage) this.instance).getHistoryMessages();
            }

            public Builder setHistoryMessages(Chat.HistoryMessages value) {
                this.copyOnWrite();
                IMMessage.setHistoryMessagesOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setHistoryMessages(Chat.HistoryMessages.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setHistoryMessagesOf((IMMessage) this.instance, (Chat.HistoryMessages) builderForValue.build());
                return this;
            }

            public Builder mergeHistoryMessages(Chat.HistoryMessages value) {
                this.copyOnWrite();
                IMMessage.mergeHistoryMessagesOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearHistoryMessages() {
                this.copyOnWrite();
                IMMessage.clearHistoryMessagesOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasChatCommand() {
                return ((IMMessage) this.instance).hasChatCommand();
            }

            public Chat.ChatCommand getChatCommand() {
                return ((IMMessage) this.instance).getChatCommand();
            }

            public Builder setChatCommand(Chat.ChatCommand value) {
                this.copyOnWrite();
                IMMessage.setChatCommandOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setChatCommand(Chat.ChatCommand.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setChatCommandOf((IMMessage) this.instance, (Chat.ChatCommand) builderForValue.build());
                return this;
            }

            public Builder mergeChatCommand(Chat.ChatCommand value) {
                this.copyOnWrite();
                IMMessage.mergeChatCommandOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearChatCommand() {
                this.copyOnWrite();
                IMMessage.clearChatCommandOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasHistoryCommands() {
                return ((IMMessage) this.instance).hasHistoryCommands();
            }

            public Chat.HistoryCommands getHistoryCommands() {
                return ((IMMessage) this.instance).getHistoryCommands();
            }

            public Builder setHistoryCommands(Chat.HistoryCommands value) {
                this.copyOnWrite();
                IMMessage.setHistoryCommandsOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setHistoryCommands(Chat.HistoryCommands.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setHistoryCommandsOf((IMMessage) this.instance, (Chat.HistoryCommands) builderForValue.build());
                return this;
            }

            public Builder mergeHistoryCommands(Chat.HistoryCommands value) {
                this.copyOnWrite();
                IMMessage.mergeHistoryCommandsOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearHistoryCommands() {
                this.copyOnWrite();
                IMMessage.clearHistoryCommandsOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasRevokeMessage() {
                return ((IMMessage) this.instance).hasRevokeMessage();
            }

            public Chat.RevokeMessage getRevokeMessage() {
                return ((IMMessage) this.instance).getRevokeMessage();
            }

            public Builder setRevokeMessage(Chat.RevokeMessage value) {
                this.copyOnWrite();
                IMMessage.setRevokeMessageOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setRevokeMessage(Chat.RevokeMessage.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setRevokeMessageOf((IMMessage) this.instance, (Chat.RevokeMessage) builderForValue.build());
                return this;
            }

            public Builder mergeRevokeMessage(Chat.RevokeMessage value) {
                this.copyOnWrite();
                IMMessage.mergeRevokeMessageOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearRevokeMessage() {
                this.copyOnWrite();
                IMMessage.clearRevokeMessageOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasReadState() {
                return ((IMMessage) this.instance).hasReadState();
            }

            public Chat.ReadState getReadState() {
                return ((IMMessage) this.instance).getReadState();
            }

            public Builder setReadState(Chat.ReadState value) {
                this.copyOnWrite();
                IMMessage.setReadStateOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setReadState(Chat.ReadState.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setReadStateOf((IMMessage) this.instance, (Chat.ReadState) builderForValue.build());
                return this;
            }

            public Builder mergeReadState(Chat.ReadState value) {
                this.copyOnWrite();
                IMMessage.mergeReadStateOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearReadState() {
                this.copyOnWrite();
                IMMessage.clearReadStateOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasDeliveryState() {
                return ((IMMessage) this.instance).hasDeliveryState();
            }

            public Chat.DeliveryState getDeliveryState() {
                return ((IMMessage) this.instance).getDeliveryState();
            }

            public Builder setDeliveryState(Chat.DeliveryState value) {
                this.copyOnWrite();
                IMMessage.setDeliveryStateOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setDeliveryState(Chat.DeliveryState.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setDeliveryStateOf((IMMessage) this.instance, (Chat.DeliveryState) builderForValue.build());
                return this;
            }

            public Builder mergeDeliveryState(Chat.DeliveryState value) {
                this.copyOnWrite();
                IMMessage.mergeDeliveryStateOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearDeliveryState() {
                this.copyOnWrite();
                IMMessage.clearDeliveryStateOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasNotification() {
                return ((IMMessage) this.instance).hasNotification();
            }

            public Notification.NotificationMessage getNotification() {
                return ((IMMessage) this.instance).getNotification();
            }

            public Builder setNotification(Notification.NotificationMessage value) {
                this.copyOnWrite();
                IMMessage.setNotificationOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setNotification(Notification.NotificationMessage.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setNotificationOf((IMMessage) this.instance, (Notification.NotificationMessage) builderForValue.build());
                return this;
            }

            public Builder mergeNotification(Notification.NotificationMessage value) {
                this.copyOnWrite();
                IMMessage.mergeNotificationOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearNotification() {
                this.copyOnWrite();
                IMMessage.clearNotificationOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasHistoryNotifications() {
                return ((IMMessage) this.instance).hasHistoryNotifications();
            }

            public Notification.HistoryNotifications getHistoryNotifications() {
                return ((IMMessage) this.instance).getHistoryNotifications();
            }

            public Builder setHistoryNotifications(Notification.HistoryNotifications value) {
                this.copyOnWrite();
                IMMessage.setHistoryNotificationsOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setHistoryNotifications(Notification.HistoryNotifications.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setHistoryNotificationsOf((IMMessage) this.instance, (Notification.HistoryNotifications) builderForValue.build());
                return this;
            }

            public Builder mergeHistoryNotifications(Notification.HistoryNotifications value) {
                this.copyOnWrite();
                IMMessage.mergeHistoryNotificationsOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearHistoryNotifications() {
                this.copyOnWrite();
                IMMessage.clearHistoryNotificationsOf((IMMessage) this.instance);
                return this;
            }

            public boolean hasUserOnlineStatus() {
                return ((IMMessage) this.instance).hasUserOnlineStatus();
            }

            public Online.UserOnlineStatusMessage getUserOnlineStatus() {
                return ((IMMessage) this.instance).getUserOnlineStatus();
            }

            public Builder setUserOnlineStatus(Online.UserOnlineStatusMessage value) {
                this.copyOnWrite();
                IMMessage.setUserOnlineStatusOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder setUserOnlineStatus(Online.UserOnlineStatusMessage.Builder builderForValue) {
                this.copyOnWrite();
                IMMessage.setUserOnlineStatusOf((IMMessage) this.instance, (Online.UserOnlineStatusMessage) builderForValue.build());
                return this;
            }

            public Builder mergeUserOnlineStatus(Online.UserOnlineStatusMessage value) {
                this.copyOnWrite();
                IMMessage.mergeUserOnlineStatusOf((IMMessage) this.instance, value);
                return this;
            }

            public Builder clearUserOnlineStatus() {
                this.copyOnWrite();
                IMMessage.clearUserOnlineStatusOf((IMMessage) this.instance);
                return this;
            }

            public Builder(int ignored) {
                this();
            }
        }

        public static enum BodyCase {
            LOGIN_REQUEST(1001),
            LOGIN_RESPONSE(1002),
            LOGOUT_REQUEST(1003),
            LOGOUT_RESPONSE(1004),
            ANONYMOUS_SESSION_REQUEST(1005),
            ANONYMOUS_SESSION_RESPONSE(1006),
            MESSAGE_ACK(2000),
            CHAT_MESSAGE(2001),
            HISTORY_MESSAGES(2002),
            CHAT_COMMAND(2003),
            HISTORY_COMMANDS(2004),
            REVOKE_MESSAGE(2005),
            READ_STATE(2101),
            DELIVERY_STATE(2102),
            NOTIFICATION(3001),
            HISTORY_NOTIFICATIONS(3002),
            USER_ONLINE_STATUS(3003),
            HEARTBEAT(6),
            BODY_NOT_SET(0);

            private final int value;

            private BodyCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static BodyCase valueOf(int value) {
                return forNumber(value);
            }

            public static BodyCase forNumber(int value) {
                switch (value) {
                    case 0:
                        return BODY_NOT_SET;
                    case 6:
                        return HEARTBEAT;
                    case 1001:
                        return LOGIN_REQUEST;
                    case 1002:
                        return LOGIN_RESPONSE;
                    case 1003:
                        return LOGOUT_REQUEST;
                    case 1004:
                        return LOGOUT_RESPONSE;
                    case 1005:
                        return ANONYMOUS_SESSION_REQUEST;
                    case 1006:
                        return ANONYMOUS_SESSION_RESPONSE;
                    case 2000:
                        return MESSAGE_ACK;
                    case 2001:
                        return CHAT_MESSAGE;
                    case 2002:
                        return HISTORY_MESSAGES;
                    case 2003:
                        return CHAT_COMMAND;
                    case 2004:
                        return HISTORY_COMMANDS;
                    case 2005:
                        return REVOKE_MESSAGE;
                    case 2101:
                        return READ_STATE;
                    case 2102:
                        return DELIVERY_STATE;
                    case 3001:
                        return NOTIFICATION;
                    case 3002:
                        return HISTORY_NOTIFICATIONS;
                    case 3003:
                        return USER_ONLINE_STATUS;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }
    }

    public interface IMMessageOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasHeader();

        Header getHeader();

        IMMessage.BodyCase getBodyCase();

        boolean hasLoginRequest();

        Auth.LoginRequest getLoginRequest();

        boolean hasLoginResponse();

        Auth.LoginResponse getLoginResponse();

        boolean hasLogoutRequest();

        Auth.LogoutRequest getLogoutRequest();

        boolean hasLogoutResponse();

        Auth.LogoutResponse getLogoutResponse();

        boolean hasAnonymousSessionRequest();

        Auth.AnonymousSession getAnonymousSessionRequest();

        boolean hasAnonymousSessionResponse();

        Auth.AnonymouseSessionResponse getAnonymousSessionResponse();

        boolean hasHeartbeat();

        String getHeartbeat();

        ByteString getHeartbeatBytes();

        boolean hasMessageAck();

        Chat.MessageAck getMessageAck();

        boolean hasChatMessage();

        Chat.ChatMessage getChatMessage();

        boolean hasHistoryMessages();

        Chat.HistoryMessages getHistoryMessages();

        boolean hasChatCommand();

        Chat.ChatCommand getChatCommand();

        boolean hasHistoryCommands();

        Chat.HistoryCommands getHistoryCommands();

        boolean hasRevokeMessage();

        Chat.RevokeMessage getRevokeMessage();

        boolean hasReadState();

        Chat.ReadState getReadState();

        boolean hasDeliveryState();

        Chat.DeliveryState getDeliveryState();

        boolean hasNotification();

        Notification.NotificationMessage getNotification();

        boolean hasHistoryNotifications();

        Notification.HistoryNotifications getHistoryNotifications();

        boolean hasUserOnlineStatus();

        Online.UserOnlineStatusMessage getUserOnlineStatus();

        @Override
        boolean isInitialized();
    }
}
