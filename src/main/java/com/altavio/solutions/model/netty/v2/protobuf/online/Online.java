package com.altavio.solutions.model.netty.v2.protobuf.online;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Online {

private Online() {
}

public static void registerAllExtensions(ExtensionRegistryLite registry) {
}

public interface UserOnlineStatusMessageOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    long getLastActiveAt();

    long getLastSeenAt();

    boolean getOnline();

    String getPlatforms(int index);

    ByteString getPlatformsBytes(int index);

    int getPlatformsCount();

    List<String> getPlatformsList();

    long getSceneId();

    String getSceneType();

    ByteString getSceneTypeBytes();

    long getUserId();

    String getUserName();

    ByteString getUserNameBytes();

    boolean getVisible();

    @Override
    boolean isInitialized();
}

public static final class UserOnlineStatusMessage extends GeneratedMessageLite<Online.UserOnlineStatusMessage, Online.UserOnlineStatusMessage.Builder> implements Online.UserOnlineStatusMessageOrBuilder {
    public static final int LAST_ACTIVE_AT_FIELD_NUMBER = 5;
    public static final int LAST_SEEN_AT_FIELD_NUMBER = 6;
    public static final int ONLINE_FIELD_NUMBER = 4;
    private static final Online.UserOnlineStatusMessage DEFAULT_INSTANCE;
    public static final int PLATFORMS_FIELD_NUMBER = 7;
    private static volatile Parser<Online.UserOnlineStatusMessage> PARSER = null;
    public static final int SCENE_ID_FIELD_NUMBER = 9;
    public static final int SCENE_TYPE_FIELD_NUMBER = 8;
    public static final int USER_ID_FIELD_NUMBER = 1;
    public static final int USER_NAME_FIELD_NUMBER = 2;
    public static final int VISIBLE_FIELD_NUMBER = 3;
    private long lastActiveAt_;
    private long lastSeenAt_;
    private boolean online_;
    private Internal.ProtobufList<String> platforms_ = GeneratedMessageLite.emptyProtobufList();
    private long sceneId_;
    private String sceneType_ = "";
    private long userId_;
    private String userName_ = "";
    private boolean visible_;

    static {
        Online.UserOnlineStatusMessage userOnlineStatusMessage = new Online.UserOnlineStatusMessage();
        DEFAULT_INSTANCE = userOnlineStatusMessage;
        GeneratedMessageLite.registerDefaultInstance(Online.UserOnlineStatusMessage.class, userOnlineStatusMessage);
    }

    private UserOnlineStatusMessage() {
    }

    private void addAllPlatforms(Iterable<String> values) {
        this.ensurePlatformsIsMutable();
        AbstractMessageLite.addAll(values, this.platforms_);
    }

    private void addPlatforms(String value) {
        value.getClass();
        this.ensurePlatformsIsMutable();
        this.platforms_.add(value);
    }

    private void addPlatformsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensurePlatformsIsMutable();
        this.platforms_.add(value.toStringUtf8());
    }

    private void clearLastActiveAt() {
        this.lastActiveAt_ = 0L;
    }

    private void clearLastSeenAt() {
        this.lastSeenAt_ = 0L;
    }

    private void clearOnline() {
        this.online_ = false;
    }

    private void clearPlatforms() {
        this.platforms_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearSceneId() {
        this.sceneId_ = 0L;
    }

    private void clearSceneType() {
        this.sceneType_ = Online.UserOnlineStatusMessage.getDefaultInstance().getSceneType();
    }

    private void clearUserId() {
        this.userId_ = 0L;
    }

    private void clearUserName() {
        this.userName_ = Online.UserOnlineStatusMessage.getDefaultInstance().getUserName();
    }

    private void clearVisible() {
        this.visible_ = false;
    }

    public static void appendAllPlatforms(Online.UserOnlineStatusMessage instance, Iterable values) {
        instance.addAllPlatforms(values);
    }

    public static void appendPlatform(Online.UserOnlineStatusMessage instance, String value) {
        instance.addPlatforms(value);
    }

    public static void appendPlatformBytes(Online.UserOnlineStatusMessage instance, ByteString value) {
        instance.addPlatformsBytes(value);
    }

    public static void assignLastActiveAt(Online.UserOnlineStatusMessage instance, long value) {
        instance.setLastActiveAt(value);
    }

    public static void assignLastSeenAt(Online.UserOnlineStatusMessage instance, long value) {
        instance.setLastSeenAt(value);
    }

    public static void assignOnline(Online.UserOnlineStatusMessage instance, boolean value) {
        instance.setOnline(value);
    }

    public static void assignPlatform(Online.UserOnlineStatusMessage instance, int index, String value) {
        instance.setPlatforms(index, value);
    }

    public static void assignSceneId(Online.UserOnlineStatusMessage instance, long value) {
        instance.setSceneId(value);
    }

    public static void assignSceneType(Online.UserOnlineStatusMessage instance, String value) {
        instance.setSceneType(value);
    }

    public static void assignSceneTypeBytes(Online.UserOnlineStatusMessage instance, ByteString value) {
        instance.setSceneTypeBytes(value);
    }

    public static void assignUserId(Online.UserOnlineStatusMessage instance, long value) {
        instance.setUserId(value);
    }

    public static void assignUserName(Online.UserOnlineStatusMessage instance, String value) {
        instance.setUserName(value);
    }

    public static void assignUserNameBytes(Online.UserOnlineStatusMessage instance, ByteString value) {
        instance.setUserNameBytes(value);
    }

    public static void assignVisible(Online.UserOnlineStatusMessage instance, boolean value) {
        instance.setVisible(value);
    }

    public static Online.UserOnlineStatusMessage defaultInstance() {
        return Online.UserOnlineStatusMessage.DEFAULT_INSTANCE;
    }

    private void ensurePlatformsIsMutable() {
        Internal.ProtobufList<String> platforms = this.platforms_;
        if(!platforms.isModifiable()) {
            this.platforms_ = GeneratedMessageLite.mutableCopy(platforms);
        }
    }

    public static Online.UserOnlineStatusMessage getDefaultInstance() {
        return Online.UserOnlineStatusMessage.DEFAULT_INSTANCE;
    }

    public static void resetLastActiveAt(Online.UserOnlineStatusMessage instance) {
        instance.clearLastActiveAt();
    }

    public static void resetLastSeenAt(Online.UserOnlineStatusMessage instance) {
        instance.clearLastSeenAt();
    }

    public static void resetOnline(Online.UserOnlineStatusMessage instance) {
        instance.clearOnline();
    }

    public static void resetPlatforms(Online.UserOnlineStatusMessage instance) {
        instance.clearPlatforms();
    }

    public static void resetSceneId(Online.UserOnlineStatusMessage instance) {
        instance.clearSceneId();
    }

    public static void resetSceneType(Online.UserOnlineStatusMessage instance) {
        instance.clearSceneType();
    }

    public static void resetUserId(Online.UserOnlineStatusMessage instance) {
        instance.clearUserId();
    }

    public static void resetUserName(Online.UserOnlineStatusMessage instance) {
        instance.clearUserName();
    }

    public static void resetVisible(Online.UserOnlineStatusMessage instance) {
        instance.clearVisible();
    }

    private void setLastActiveAt(long value) {
        this.lastActiveAt_ = value;
    }

    private void setLastSeenAt(long value) {
        this.lastSeenAt_ = value;
    }

    private void setOnline(boolean value) {
        this.online_ = value;
    }

    private void setPlatforms(int index, String value) {
        value.getClass();
        this.ensurePlatformsIsMutable();
        this.platforms_.set(index, value);
    }

    private void setSceneId(long value) {
        this.sceneId_ = value;
    }

    private void setSceneType(String value) {
        value.getClass();
        this.sceneType_ = value;
    }

    private void setSceneTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sceneType_ = value.toStringUtf8();
    }

    private void setUserId(long value) {
        this.userId_ = value;
    }

    private void setUserName(String value) {
        value.getClass();
        this.userName_ = value;
    }

    private void setUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userName_ = value.toStringUtf8();
    }

    private void setVisible(boolean value) {
        this.visible_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Online.UserOnlineStatusMessage();
            }
            case NEW_BUILDER: {
                return new Builder(0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fieldNames = {"userId_", "userName_", "visible_", "online_", "lastActiveAt_", "lastSeenAt_", "platforms_", "sceneType_", "sceneId_"};
                return GeneratedMessageLite.newMessageInfo(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0002\u0006\u0002\u0007\u021A\b\u0208\t\u0002", fieldNames);
            }
            case GET_DEFAULT_INSTANCE: {
                return Online.UserOnlineStatusMessage.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Online.UserOnlineStatusMessage> parser = Online.UserOnlineStatusMessage.PARSER;
                if(parser == null) {
                    synchronized(Online.UserOnlineStatusMessage.class) {
                        parser = Online.UserOnlineStatusMessage.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceBasedParser<>(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE);
                            Online.UserOnlineStatusMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public long getLastActiveAt() {
        return this.lastActiveAt_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public long getLastSeenAt() {
        return this.lastSeenAt_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public boolean getOnline() {
        return this.online_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public String getPlatforms(int index) {
        return this.platforms_.get(index);
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public ByteString getPlatformsBytes(int index) {
        return ByteString.copyFromUtf8(this.platforms_.get(index));
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public int getPlatformsCount() {
        return this.platforms_.size();
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public List<String> getPlatformsList() {
        return this.platforms_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public long getSceneId() {
        return this.sceneId_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public String getSceneType() {
        return this.sceneType_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public ByteString getSceneTypeBytes() {
        return ByteString.copyFromUtf8(this.sceneType_);
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public long getUserId() {
        return this.userId_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public String getUserName() {
        return this.userName_;
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
    public boolean getVisible() {
        return this.visible_;
    }

    public static Builder newBuilder() {
        return (Builder)Online.UserOnlineStatusMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Online.UserOnlineStatusMessage prototype) {
        return (Builder)Online.UserOnlineStatusMessage.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Online.UserOnlineStatusMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input);
    }

    public static Online.UserOnlineStatusMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Online.UserOnlineStatusMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data);
    }

    public static Online.UserOnlineStatusMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Online.UserOnlineStatusMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data);
    }

    public static Online.UserOnlineStatusMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Online.UserOnlineStatusMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input);
    }

    public static Online.UserOnlineStatusMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Online.UserOnlineStatusMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input);
    }

    public static Online.UserOnlineStatusMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Online.UserOnlineStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data);
    }

    public static Online.UserOnlineStatusMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Online.UserOnlineStatusMessage.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Online.UserOnlineStatusMessage> parser() {
        return Online.UserOnlineStatusMessage.DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Online.UserOnlineStatusMessage, Online.UserOnlineStatusMessage.Builder> implements Online.UserOnlineStatusMessageOrBuilder {
        private Builder() {
            super(Online.UserOnlineStatusMessage.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public Builder addAllPlatforms(Iterable<String> values) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.appendAllPlatforms(this.instance, values);
            return this;
        }

        public Builder addPlatforms(String value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.appendPlatform(this.instance, value);
            return this;
        }

        public Builder addPlatformsBytes(ByteString value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.appendPlatformBytes(this.instance, value);
            return this;
        }

        public Builder clearLastActiveAt() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetLastActiveAt(this.instance);
            return this;
        }

        public Builder clearLastSeenAt() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetLastSeenAt(this.instance);
            return this;
        }

        public Builder clearOnline() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetOnline(this.instance);
            return this;
        }

        public Builder clearPlatforms() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetPlatforms(this.instance);
            return this;
        }

        public Builder clearSceneId() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetSceneId(this.instance);
            return this;
        }

        public Builder clearSceneType() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetSceneType(this.instance);
            return this;
        }

        public Builder clearUserId() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetUserId(this.instance);
            return this;
        }

        public Builder clearUserName() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetUserName(this.instance);
            return this;
        }

        public Builder clearVisible() {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.resetVisible(this.instance);
            return this;
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public long getLastActiveAt() {
            return this.instance.getLastActiveAt();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public long getLastSeenAt() {
            return this.instance.getLastSeenAt();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public boolean getOnline() {
            return this.instance.getOnline();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public String getPlatforms(int index) {
            return this.instance.getPlatforms(index);
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public ByteString getPlatformsBytes(int index) {
            return this.instance.getPlatformsBytes(index);
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public int getPlatformsCount() {
            return this.instance.getPlatformsCount();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public List<String> getPlatformsList() {
            return Collections.unmodifiableList(((Online.UserOnlineStatusMessage)this.instance).getPlatformsList());
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public long getSceneId() {
            return this.instance.getSceneId();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public String getSceneType() {
            return this.instance.getSceneType();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public ByteString getSceneTypeBytes() {
            return this.instance.getSceneTypeBytes();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public long getUserId() {
            return this.instance.getUserId();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public String getUserName() {
            return this.instance.getUserName();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public ByteString getUserNameBytes() {
            return this.instance.getUserNameBytes();
        }

        @Override  // com.altavio.solutions.model.netty.v2.protobuf.online.Online$UserOnlineStatusMessageOrBuilder
        public boolean getVisible() {
            return this.instance.getVisible();
        }

        public Builder setLastActiveAt(long value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignLastActiveAt(this.instance, value);
            return this;
        }

        public Builder setLastSeenAt(long value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignLastSeenAt(this.instance, value);
            return this;
        }

        public Builder setOnline(boolean value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignOnline(this.instance, value);
            return this;
        }

        public Builder setPlatforms(int index, String value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignPlatform(this.instance, index, value);
            return this;
        }

        public Builder setSceneId(long value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignSceneId(this.instance, value);
            return this;
        }

        public Builder setSceneType(String value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignSceneType(this.instance, value);
            return this;
        }

        public Builder setSceneTypeBytes(ByteString value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignSceneTypeBytes(this.instance, value);
            return this;
        }

        public Builder setUserId(long value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignUserId(this.instance, value);
            return this;
        }

        public Builder setUserName(String value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignUserName(this.instance, value);
            return this;
        }

        public Builder setUserNameBytes(ByteString value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignUserNameBytes(this.instance, value);
            return this;
        }

        public Builder setVisible(boolean value) {
            this.copyOnWrite();
            Online.UserOnlineStatusMessage.assignVisible(this.instance, value);
            return this;
        }
    }

}

}
