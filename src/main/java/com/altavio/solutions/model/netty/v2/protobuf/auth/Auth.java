package com.altavio.solutions.model.netty.v2.protobuf.auth;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.altavio.solutions.model.netty.v2.protobuf.common.Common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Auth {
  private Auth() {}

  public interface AnonymousSessionOrBuilder extends
      MessageLiteOrBuilder {

    String getShortCode();
    ByteString getShortCodeBytes();
  }
  public  static final class AnonymousSession extends
      GeneratedMessageLite<
          AnonymousSession, AnonymousSession.Builder> implements
      AnonymousSessionOrBuilder {
    private AnonymousSession() {
      shortCode_ = "";
    }
    public static final int SHORTCODE_FIELD_NUMBER = 1;
    private String shortCode_;
    @Override
    public String getShortCode() {
      return shortCode_;
    }
    @Override
    public ByteString
        getShortCodeBytes() {
      return ByteString.copyFromUtf8(shortCode_);
    }
    private void setShortCode(
        String value) {
      value.getClass();
  
      shortCode_ = value;
    }
    private void clearShortCode() {

      shortCode_ = getDefaultInstance().getShortCode();
    }
    private void setShortCodeBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      shortCode_ = value.toStringUtf8();

    }

    public static AnonymousSession parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymousSession parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymousSession parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymousSession parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymousSession parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymousSession parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymousSession parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnonymousSession parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnonymousSession parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AnonymousSession parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnonymousSession parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnonymousSession parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnonymousSession.Builder newBuilder() {
      return (AnonymousSession.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AnonymousSession.Builder newBuilder(AnonymousSession prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AnonymousSession, Builder> implements
        AnonymousSessionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getShortCode() {
        return instance.getShortCode();
      }
      @Override
      public ByteString
          getShortCodeBytes() {
        return instance.getShortCodeBytes();
      }
      public Builder setShortCode(
          String value) {
        copyOnWrite();
        instance.setShortCode(value);
        return this;
      }
      public Builder clearShortCode() {
        copyOnWrite();
        instance.clearShortCode();
        return this;
      }
      public Builder setShortCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setShortCodeBytes(value);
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
          return new AnonymousSession();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "shortCode_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AnonymousSession> parser = PARSER;
          if (parser == null) {
            synchronized (AnonymousSession.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AnonymousSession>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final AnonymousSession DEFAULT_INSTANCE = new AnonymousSession();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        AnonymousSession.class, DEFAULT_INSTANCE);
    }
  
    public static AnonymousSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<AnonymousSession> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  
  
    private static volatile Parser<AnonymousSession> PARSER;
  
  }

  public interface AnonymouseSessionResponseOrBuilder extends
      MessageLiteOrBuilder {

    String getToken();
    ByteString getTokenBytes();
  }
  public  static final class AnonymouseSessionResponse extends
      GeneratedMessageLite<
          AnonymouseSessionResponse, AnonymouseSessionResponse.Builder> implements
      AnonymouseSessionResponseOrBuilder {
    private AnonymouseSessionResponse() {
      token_ = "";
    }
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;
    @Override
    public String getToken() {
      return token_;
    }
    @Override
    public ByteString
        getTokenBytes() {
      return ByteString.copyFromUtf8(token_);
    }
    private void setToken(
        String value) {
      value.getClass();
  
      token_ = value;
    }
    private void clearToken() {

      token_ = getDefaultInstance().getToken();
    }
    private void setTokenBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();

    }

    public static AnonymouseSessionResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymouseSessionResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymouseSessionResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymouseSessionResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymouseSessionResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnonymouseSessionResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnonymouseSessionResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnonymouseSessionResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnonymouseSessionResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AnonymouseSessionResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnonymouseSessionResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnonymouseSessionResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnonymouseSessionResponse.Builder newBuilder() {
      return (AnonymouseSessionResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AnonymouseSessionResponse.Builder newBuilder(AnonymouseSessionResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AnonymouseSessionResponse, Builder> implements
        AnonymouseSessionResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getToken() {
        return instance.getToken();
      }
      @Override
      public ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      public Builder setTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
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
          return new AnonymouseSessionResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "token_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AnonymouseSessionResponse> parser = PARSER;
          if (parser == null) {
            synchronized (AnonymouseSessionResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AnonymouseSessionResponse>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final AnonymouseSessionResponse DEFAULT_INSTANCE = new AnonymouseSessionResponse();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        AnonymouseSessionResponse.class, DEFAULT_INSTANCE);
    }
  
    public static AnonymouseSessionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<AnonymouseSessionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  
  
    private static volatile Parser<AnonymouseSessionResponse> PARSER;
  
  }

  public interface LoginRequestOrBuilder extends
      MessageLiteOrBuilder {

    String getToken();
    ByteString getTokenBytes();

    int getDevicePlatformValue();
    Common.DevicePlatform getDevicePlatform();

    long getRetrievalSeq();

    long getNotificationSeq();

    long getNotificationTimestamp();

    long getCommandSeq();
  }
  public  static final class LoginRequest extends
      GeneratedMessageLite<
          LoginRequest, LoginRequest.Builder> implements
      LoginRequestOrBuilder {
    private LoginRequest() {
      token_ = "";
    }
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;
    @Override
    public String getToken() {
      return token_;
    }
    @Override
    public ByteString
        getTokenBytes() {
      return ByteString.copyFromUtf8(token_);
    }
    private void setToken(
        String value) {
      value.getClass();
  
      token_ = value;
    }
    private void clearToken() {

      token_ = getDefaultInstance().getToken();
    }
    private void setTokenBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();

    }

    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 2;
    private int devicePlatform_;
    @Override
    public int getDevicePlatformValue() {
      return devicePlatform_;
    }
    @Override
    public Common.DevicePlatform getDevicePlatform() {
      Common.DevicePlatform result = Common.DevicePlatform.forNumber(devicePlatform_);
      return result == null ? Common.DevicePlatform.UNRECOGNIZED : result;
    }
    private void setDevicePlatformValue(int value) {
        devicePlatform_ = value;
    }
    private void setDevicePlatform(Common.DevicePlatform value) {
      devicePlatform_ = value.getNumber();

    }
    private void clearDevicePlatform() {

      devicePlatform_ = 0;
    }

    public static final int RETRIEVAL_SEQ_FIELD_NUMBER = 3;
    private long retrievalSeq_;
    @Override
    public long getRetrievalSeq() {
      return retrievalSeq_;
    }
    private void setRetrievalSeq(long value) {
      retrievalSeq_ = value;
    }
    private void clearRetrievalSeq() {

      retrievalSeq_ = 0L;
    }

    public static final int NOTIFICATION_SEQ_FIELD_NUMBER = 4;
    private long notificationSeq_;
    @Override
    public long getNotificationSeq() {
      return notificationSeq_;
    }
    private void setNotificationSeq(long value) {
      notificationSeq_ = value;
    }
    private void clearNotificationSeq() {

      notificationSeq_ = 0L;
    }

    public static final int NOTIFICATION_TIMESTAMP_FIELD_NUMBER = 5;
    private long notificationTimestamp_;
    @Override
    public long getNotificationTimestamp() {
      return notificationTimestamp_;
    }
    private void setNotificationTimestamp(long value) {
      notificationTimestamp_ = value;
    }
    private void clearNotificationTimestamp() {

      notificationTimestamp_ = 0L;
    }

    public static final int COMMAND_SEQ_FIELD_NUMBER = 6;
    private long commandSeq_;
    @Override
    public long getCommandSeq() {
      return commandSeq_;
    }
    private void setCommandSeq(long value) {
      commandSeq_ = value;
    }
    private void clearCommandSeq() {

      commandSeq_ = 0L;
    }

    public static LoginRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LoginRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginRequest parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LoginRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRequest.Builder newBuilder() {
      return (LoginRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static LoginRequest.Builder newBuilder(LoginRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LoginRequest, Builder> implements
        LoginRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getToken() {
        return instance.getToken();
      }
      @Override
      public ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      public Builder setTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      @Override
      public int getDevicePlatformValue() {
        return instance.getDevicePlatformValue();
      }
      public Builder setDevicePlatformValue(int value) {
        copyOnWrite();
        instance.setDevicePlatformValue(value);
        return this;
      }
      @Override
      public Common.DevicePlatform getDevicePlatform() {
        return instance.getDevicePlatform();
      }
      public Builder setDevicePlatform(Common.DevicePlatform value) {
        copyOnWrite();
        instance.setDevicePlatform(value);
        return this;
      }
      public Builder clearDevicePlatform() {
        copyOnWrite();
        instance.clearDevicePlatform();
        return this;
      }

      @Override
      public long getRetrievalSeq() {
        return instance.getRetrievalSeq();
      }
      public Builder setRetrievalSeq(long value) {
        copyOnWrite();
        instance.setRetrievalSeq(value);
        return this;
      }
      public Builder clearRetrievalSeq() {
        copyOnWrite();
        instance.clearRetrievalSeq();
        return this;
      }

      @Override
      public long getNotificationSeq() {
        return instance.getNotificationSeq();
      }
      public Builder setNotificationSeq(long value) {
        copyOnWrite();
        instance.setNotificationSeq(value);
        return this;
      }
      public Builder clearNotificationSeq() {
        copyOnWrite();
        instance.clearNotificationSeq();
        return this;
      }

      @Override
      public long getNotificationTimestamp() {
        return instance.getNotificationTimestamp();
      }
      public Builder setNotificationTimestamp(long value) {
        copyOnWrite();
        instance.setNotificationTimestamp(value);
        return this;
      }
      public Builder clearNotificationTimestamp() {
        copyOnWrite();
        instance.clearNotificationTimestamp();
        return this;
      }

      @Override
      public long getCommandSeq() {
        return instance.getCommandSeq();
      }
      public Builder setCommandSeq(long value) {
        copyOnWrite();
        instance.setCommandSeq(value);
        return this;
      }
      public Builder clearCommandSeq() {
        copyOnWrite();
        instance.clearCommandSeq();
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
          return new LoginRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "token_",
              "devicePlatform_",
              "retrievalSeq_",
              "notificationSeq_",
              "notificationTimestamp_",
              "commandSeq_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\f\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<LoginRequest> parser = PARSER;
          if (parser == null) {
            synchronized (LoginRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LoginRequest>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final LoginRequest DEFAULT_INSTANCE = new LoginRequest();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        LoginRequest.class, DEFAULT_INSTANCE);
    }
  
    public static LoginRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LoginRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  
  
    private static volatile Parser<LoginRequest> PARSER;
  
  }

  public interface LoginResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean getSuccess();

    boolean hasUser();
    Common.User getUser();

    String getErrorMessage();
    ByteString getErrorMessageBytes();
  }
  public  static final class LoginResponse extends
      GeneratedMessageLite<
          LoginResponse, LoginResponse.Builder> implements
      LoginResponseOrBuilder {
    private LoginResponse() {
      errorMessage_ = "";
    }
    private int bitField0_;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;
    @Override
    public boolean getSuccess() {
      return success_;
    }
    private void setSuccess(boolean value) {
      
      success_ = value;
    }
    private void clearSuccess() {

      success_ = false;
    }

    public static final int USER_FIELD_NUMBER = 4;
    private Common.User user_;
    @Override
    public boolean hasUser() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public Common.User getUser() {
      return user_ == null ? Common.User.getDefaultInstance() : user_;
    }
    private void setUser(Common.User value) {
      value.getClass();
  user_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeUser(Common.User value) {
      value.getClass();
  if (user_ != null &&
          user_ != Common.User.getDefaultInstance()) {
        user_ =
          Common.User.newBuilder(user_).mergeFrom(value).buildPartial();
      } else {
        user_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearUser() {  user_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;
    private String errorMessage_;
    @Override
    public String getErrorMessage() {
      return errorMessage_;
    }
    @Override
    public ByteString
        getErrorMessageBytes() {
      return ByteString.copyFromUtf8(errorMessage_);
    }
    private void setErrorMessage(
        String value) {
      value.getClass();
  
      errorMessage_ = value;
    }
    private void clearErrorMessage() {

      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    private void setErrorMessageBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      errorMessage_ = value.toStringUtf8();

    }

    public static LoginResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LoginResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LoginResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LoginResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginResponse.Builder newBuilder() {
      return (LoginResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static LoginResponse.Builder newBuilder(LoginResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LoginResponse, Builder> implements
        LoginResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean getSuccess() {
        return instance.getSuccess();
      }
      public Builder setSuccess(boolean value) {
        copyOnWrite();
        instance.setSuccess(value);
        return this;
      }
      public Builder clearSuccess() {
        copyOnWrite();
        instance.clearSuccess();
        return this;
      }

      @Override
      public boolean hasUser() {
        return instance.hasUser();
      }
      @Override
      public Common.User getUser() {
        return instance.getUser();
      }
      public Builder setUser(Common.User value) {
        copyOnWrite();
        instance.setUser(value);
        return this;
        }
      public Builder setUser(
          Common.User.Builder builderForValue) {
        copyOnWrite();
        instance.setUser(builderForValue.build());
        return this;
      }
      public Builder mergeUser(Common.User value) {
        copyOnWrite();
        instance.mergeUser(value);
        return this;
      }
      public Builder clearUser() {  copyOnWrite();
        instance.clearUser();
        return this;
      }

      @Override
      public String getErrorMessage() {
        return instance.getErrorMessage();
      }
      @Override
      public ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      public Builder setErrorMessage(
          String value) {
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      public Builder setErrorMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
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
          return new LoginResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "success_",
              "errorMessage_",
              "user_",
            };
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0004\u0003\u0000\u0000\u0000\u0001\u0007\u0003" +
                "\u0208\u0004\u1009\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<LoginResponse> parser = PARSER;
          if (parser == null) {
            synchronized (LoginResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LoginResponse>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final LoginResponse DEFAULT_INSTANCE = new LoginResponse();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        LoginResponse.class, DEFAULT_INSTANCE);
    }
  
    public static LoginResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LoginResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  
  
    private static volatile Parser<LoginResponse> PARSER;
  
  }

  public interface LogoutRequestOrBuilder extends
      MessageLiteOrBuilder {

    int getDevicePlatformValue();
    Common.DevicePlatform getDevicePlatform();
  }
  public  static final class LogoutRequest extends
      GeneratedMessageLite<
          LogoutRequest, LogoutRequest.Builder> implements
      LogoutRequestOrBuilder {
    private LogoutRequest() {
    }
    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 1;
    private int devicePlatform_;
    @Override
    public int getDevicePlatformValue() {
      return devicePlatform_;
    }
    @Override
    public Common.DevicePlatform getDevicePlatform() {
      Common.DevicePlatform result = Common.DevicePlatform.forNumber(devicePlatform_);
      return result == null ? Common.DevicePlatform.UNRECOGNIZED : result;
    }
    private void setDevicePlatformValue(int value) {
        devicePlatform_ = value;
    }
    private void setDevicePlatform(Common.DevicePlatform value) {
      devicePlatform_ = value.getNumber();

    }
    private void clearDevicePlatform() {

      devicePlatform_ = 0;
    }

    public static LogoutRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogoutRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogoutRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogoutRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogoutRequest parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogoutRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogoutRequest.Builder newBuilder() {
      return (LogoutRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static LogoutRequest.Builder newBuilder(LogoutRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LogoutRequest, Builder> implements
        LogoutRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getDevicePlatformValue() {
        return instance.getDevicePlatformValue();
      }
      public Builder setDevicePlatformValue(int value) {
        copyOnWrite();
        instance.setDevicePlatformValue(value);
        return this;
      }
      @Override
      public Common.DevicePlatform getDevicePlatform() {
        return instance.getDevicePlatform();
      }
      public Builder setDevicePlatform(Common.DevicePlatform value) {
        copyOnWrite();
        instance.setDevicePlatform(value);
        return this;
      }
      public Builder clearDevicePlatform() {
        copyOnWrite();
        instance.clearDevicePlatform();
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
          return new LogoutRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "devicePlatform_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<LogoutRequest> parser = PARSER;
          if (parser == null) {
            synchronized (LogoutRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LogoutRequest>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final LogoutRequest DEFAULT_INSTANCE = new LogoutRequest();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        LogoutRequest.class, DEFAULT_INSTANCE);
    }
  
    public static LogoutRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LogoutRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  
  
    private static volatile Parser<LogoutRequest> PARSER;
  
  }

  public interface LogoutResponseOrBuilder extends
      MessageLiteOrBuilder {

    String getLogoutReason();
    ByteString getLogoutReasonBytes();

    int getLogoutType();
  }
  public  static final class LogoutResponse extends
      GeneratedMessageLite<
          LogoutResponse, LogoutResponse.Builder> implements
      LogoutResponseOrBuilder {
    private LogoutResponse() {
      logoutReason_ = "";
    }
    public static final int LOGOUT_REASON_FIELD_NUMBER = 1;
    private String logoutReason_;
    @Override
    public String getLogoutReason() {
      return logoutReason_;
    }
    @Override
    public ByteString
        getLogoutReasonBytes() {
      return ByteString.copyFromUtf8(logoutReason_);
    }
    private void setLogoutReason(
        String value) {
      value.getClass();
  
      logoutReason_ = value;
    }
    private void clearLogoutReason() {

      logoutReason_ = getDefaultInstance().getLogoutReason();
    }
    private void setLogoutReasonBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      logoutReason_ = value.toStringUtf8();

    }

    public static final int LOGOUT_TYPE_FIELD_NUMBER = 2;
    private int logoutType_;
    @Override
    public int getLogoutType() {
      return logoutType_;
    }
    private void setLogoutType(int value) {
      
      logoutType_ = value;
    }
    private void clearLogoutType() {

      logoutType_ = 0;
    }

    public static LogoutResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static LogoutResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogoutResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogoutResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogoutResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogoutResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogoutResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LogoutResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogoutResponse.Builder newBuilder() {
      return (LogoutResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static LogoutResponse.Builder newBuilder(LogoutResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LogoutResponse, Builder> implements
        LogoutResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getLogoutReason() {
        return instance.getLogoutReason();
      }
      @Override
      public ByteString
          getLogoutReasonBytes() {
        return instance.getLogoutReasonBytes();
      }
      public Builder setLogoutReason(
          String value) {
        copyOnWrite();
        instance.setLogoutReason(value);
        return this;
      }
      public Builder clearLogoutReason() {
        copyOnWrite();
        instance.clearLogoutReason();
        return this;
      }
      public Builder setLogoutReasonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLogoutReasonBytes(value);
        return this;
      }

      @Override
      public int getLogoutType() {
        return instance.getLogoutType();
      }
      public Builder setLogoutType(int value) {
        copyOnWrite();
        instance.setLogoutType(value);
        return this;
      }
      public Builder clearLogoutType() {
        copyOnWrite();
        instance.clearLogoutType();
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
          return new LogoutResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "logoutReason_",
              "logoutType_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<LogoutResponse> parser = PARSER;
          if (parser == null) {
            synchronized (LogoutResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LogoutResponse>(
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
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
    }


    private static final LogoutResponse DEFAULT_INSTANCE = new LogoutResponse();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        LogoutResponse.class, DEFAULT_INSTANCE);
    }

    public static LogoutResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LogoutResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }


    private static volatile Parser<LogoutResponse> PARSER;

  }


  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

}
