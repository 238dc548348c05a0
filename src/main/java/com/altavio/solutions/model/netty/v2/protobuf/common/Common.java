package com.altavio.solutions.model.netty.v2.protobuf.common;

public final class Common {
    private Common() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public enum DevicePlatform
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MOBILE = 0;</code>
         */
        MOBILE(0),
        /**
         * <code>WEB = 1;</code>
         */
        WEB(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>MOBILE = 0;</code>
         */
        public static final int MOBILE_VALUE = 0;
        /**
         * <code>WEB = 1;</code>
         */
        public static final int WEB_VALUE = 1;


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
        @java.lang.Deprecated
        public static DevicePlatform valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static DevicePlatform forNumber(int value) {
            switch (value) {
                case 0: return MOBILE;
                case 1: return WEB;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<DevicePlatform>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DevicePlatform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<DevicePlatform>() {
                    @java.lang.Override
                    public DevicePlatform findValueByNumber(int number) {
                        return DevicePlatform.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return DevicePlatformVerifier.INSTANCE;
        }

        public static final class DevicePlatformVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new DevicePlatformVerifier();

            private DevicePlatformVerifier() {}

            @java.lang.Override
            public boolean isInRange(int number) {
                return DevicePlatform.forNumber(number) != null;
            }
        };

        private final int value;

        private DevicePlatform(int value) {
            this.value = value;
        }
    }

    public interface UserOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string user_id = 1;</code>
         * @return The userId.
         */
        java.lang.String getUserId();
        /**
         * <code>string user_id = 1;</code>
         * @return The bytes for userId.
         */
        com.google.protobuf.ByteString
        getUserIdBytes();

        /**
         * <code>string username = 2;</code>
         * @return The username.
         */
        java.lang.String getUsername();
        /**
         * <code>string username = 2;</code>
         * @return The bytes for username.
         */
        com.google.protobuf.ByteString
        getUsernameBytes();

        /**
         * <code>string avatar = 3;</code>
         * @return The avatar.
         */
        java.lang.String getAvatar();
        /**
         * <code>string avatar = 3;</code>
         * @return The bytes for avatar.
         */
        com.google.protobuf.ByteString
        getAvatarBytes();

        /**
         * <code>int64 birthday = 4;</code>
         * @return The birthday.
         */
        long getBirthday();

        /**
         * <code>int64 created_at = 5;</code>
         * @return The createdAt.
         */
        long getCreatedAt();

        /**
         * <code>int64 enable = 6;</code>
         * @return The enable.
         */
        long getEnable();

        /**
         * <code>string im_token = 7;</code>
         * @return The imToken.
         */
        java.lang.String getImToken();
        /**
         * <code>string im_token = 7;</code>
         * @return The bytes for imToken.
         */
        com.google.protobuf.ByteString
        getImTokenBytes();

        /**
         * <code>string phone = 8;</code>
         * @return The phone.
         */
        java.lang.String getPhone();
        /**
         * <code>string phone = 8;</code>
         * @return The bytes for phone.
         */
        com.google.protobuf.ByteString
        getPhoneBytes();

        /**
         * <code>string signature = 9;</code>
         * @return The signature.
         */
        java.lang.String getSignature();
        /**
         * <code>string signature = 9;</code>
         * @return The bytes for signature.
         */
        com.google.protobuf.ByteString
        getSignatureBytes();

        /**
         * <code>string user_code = 10;</code>
         * @return The userCode.
         */
        java.lang.String getUserCode();
        /**
         * <code>string user_code = 10;</code>
         * @return The bytes for userCode.
         */
        com.google.protobuf.ByteString
        getUserCodeBytes();
    }
    public  static final class User extends
            com.google.protobuf.GeneratedMessageLite<
                    User, User.Builder> implements
            UserOrBuilder {
        private User() {
            userId_ = "";
            username_ = "";
            avatar_ = "";
            imToken_ = "";
            phone_ = "";
            signature_ = "";
            userCode_ = "";
        }
        public static final int USER_ID_FIELD_NUMBER = 1;
        private java.lang.String userId_;
        /**
         * <code>string user_id = 1;</code>
         * @return The userId.
         */
        @java.lang.Override
        public java.lang.String getUserId() {
            return userId_;
        }
        /**
         * <code>string user_id = 1;</code>
         * @return The bytes for userId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string user_id = 1;</code>
         * @param value The userId to set.
         */
        private void setUserId(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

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
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        private java.lang.String username_;
        /**
         * <code>string username = 2;</code>
         * @return The username.
         */
        @java.lang.Override
        public java.lang.String getUsername() {
            return username_;
        }
        /**
         * <code>string username = 2;</code>
         * @return The bytes for username.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUsernameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(username_);
        }
        /**
         * <code>string username = 2;</code>
         * @param value The username to set.
         */
        private void setUsername(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            username_ = value;
        }
        /**
         * <code>string username = 2;</code>
         */
        private void clearUsername() {

            username_ = getDefaultInstance().getUsername();
        }
        /**
         * <code>string username = 2;</code>
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();

        }

        public static final int AVATAR_FIELD_NUMBER = 3;
        private java.lang.String avatar_;
        /**
         * <code>string avatar = 3;</code>
         * @return The avatar.
         */
        @java.lang.Override
        public java.lang.String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 3;</code>
         * @return The bytes for avatar.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 3;</code>
         * @param value The avatar to set.
         */
        private void setAvatar(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            avatar_ = value;
        }
        /**
         * <code>string avatar = 3;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 3;</code>
         * @param value The bytes for avatar to set.
         */
        private void setAvatarBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int BIRTHDAY_FIELD_NUMBER = 4;
        private long birthday_;
        /**
         * <code>int64 birthday = 4;</code>
         * @return The birthday.
         */
        @java.lang.Override
        public long getBirthday() {
            return birthday_;
        }
        /**
         * <code>int64 birthday = 4;</code>
         * @param value The birthday to set.
         */
        private void setBirthday(long value) {

            birthday_ = value;
        }
        /**
         * <code>int64 birthday = 4;</code>
         */
        private void clearBirthday() {

            birthday_ = 0L;
        }

        public static final int CREATED_AT_FIELD_NUMBER = 5;
        private long createdAt_;
        /**
         * <code>int64 created_at = 5;</code>
         * @return The createdAt.
         */
        @java.lang.Override
        public long getCreatedAt() {
            return createdAt_;
        }
        /**
         * <code>int64 created_at = 5;</code>
         * @param value The createdAt to set.
         */
        private void setCreatedAt(long value) {

            createdAt_ = value;
        }
        /**
         * <code>int64 created_at = 5;</code>
         */
        private void clearCreatedAt() {

            createdAt_ = 0L;
        }

        public static final int ENABLE_FIELD_NUMBER = 6;
        private long enable_;
        /**
         * <code>int64 enable = 6;</code>
         * @return The enable.
         */
        @java.lang.Override
        public long getEnable() {
            return enable_;
        }
        /**
         * <code>int64 enable = 6;</code>
         * @param value The enable to set.
         */
        private void setEnable(long value) {

            enable_ = value;
        }
        /**
         * <code>int64 enable = 6;</code>
         */
        private void clearEnable() {

            enable_ = 0L;
        }

        public static final int IMTOKEN_FIELD_NUMBER = 7;
        private java.lang.String imToken_;
        /**
         * <code>string im_token = 7;</code>
         * @return The imToken.
         */
        @java.lang.Override
        public java.lang.String getImToken() {
            return imToken_;
        }
        /**
         * <code>string im_token = 7;</code>
         * @return The bytes for imToken.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getImTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(imToken_);
        }
        /**
         * <code>string im_token = 7;</code>
         * @param value The imToken to set.
         */
        private void setImToken(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            imToken_ = value;
        }
        /**
         * <code>string im_token = 7;</code>
         */
        private void clearImToken() {

            imToken_ = getDefaultInstance().getImToken();
        }
        /**
         * <code>string im_token = 7;</code>
         * @param value The bytes for imToken to set.
         */
        private void setImTokenBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            imToken_ = value.toStringUtf8();

        }

        public static final int PHONE_FIELD_NUMBER = 8;
        private java.lang.String phone_;
        /**
         * <code>string phone = 8;</code>
         * @return The phone.
         */
        @java.lang.Override
        public java.lang.String getPhone() {
            return phone_;
        }
        /**
         * <code>string phone = 8;</code>
         * @return The bytes for phone.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPhoneBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(phone_);
        }
        /**
         * <code>string phone = 8;</code>
         * @param value The phone to set.
         */
        private void setPhone(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            phone_ = value;
        }
        /**
         * <code>string phone = 8;</code>
         */
        private void clearPhone() {

            phone_ = getDefaultInstance().getPhone();
        }
        /**
         * <code>string phone = 8;</code>
         * @param value The bytes for phone to set.
         */
        private void setPhoneBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            phone_ = value.toStringUtf8();

        }

        public static final int SIGNATURE_FIELD_NUMBER = 9;
        private java.lang.String signature_;
        /**
         * <code>string signature = 9;</code>
         * @return The signature.
         */
        @java.lang.Override
        public java.lang.String getSignature() {
            return signature_;
        }
        /**
         * <code>string signature = 9;</code>
         * @return The bytes for signature.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSignatureBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(signature_);
        }
        /**
         * <code>string signature = 9;</code>
         * @param value The signature to set.
         */
        private void setSignature(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            signature_ = value;
        }
        /**
         * <code>string signature = 9;</code>
         */
        private void clearSignature() {

            signature_ = getDefaultInstance().getSignature();
        }
        /**
         * <code>string signature = 9;</code>
         * @param value The bytes for signature to set.
         */
        private void setSignatureBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            signature_ = value.toStringUtf8();

        }

        public static final int USER_CODE_FIELD_NUMBER = 10;
        private java.lang.String userCode_;
        /**
         * <code>string user_code = 10;</code>
         * @return The userCode.
         */
        @java.lang.Override
        public java.lang.String getUserCode() {
            return userCode_;
        }
        /**
         * <code>string user_code = 10;</code>
         * @return The bytes for userCode.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(userCode_);
        }
        /**
         * <code>string user_code = 10;</code>
         * @param value The userCode to set.
         */
        private void setUserCode(
                java.lang.String value) {
            java.lang.Class<?> valueClass = value.getClass();

            userCode_ = value;
        }
        /**
         * <code>string user_code = 10;</code>
         */
        private void clearUserCode() {

            userCode_ = getDefaultInstance().getUserCode();
        }
        /**
         * <code>string user_code = 10;</code>
         * @param value The bytes for userCode to set.
         */
        private void setUserCodeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            userCode_ = value.toStringUtf8();

        }

        public static User parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static User parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static User parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static User parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static User parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static User parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static User parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static User parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static User parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static User parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static User parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static User parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(User prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        User, Builder> implements
                UserOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string user_id = 1;</code>
             * @return The userId.
             */
            @java.lang.Override
            public java.lang.String getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>string user_id = 1;</code>
             * @return The bytes for userId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string user_id = 1;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    java.lang.String value) {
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string username = 2;</code>
             * @return The username.
             */
            @java.lang.Override
            public java.lang.String getUsername() {
                return instance.getUsername();
            }
            /**
             * <code>string username = 2;</code>
             * @return The bytes for username.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            /**
             * <code>string username = 2;</code>
             * @param value The username to set.
             * @return This builder for chaining.
             */
            public Builder setUsername(
                    java.lang.String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            /**
             * <code>string username = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            /**
             * <code>string username = 2;</code>
             * @param value The bytes for username to set.
             * @return This builder for chaining.
             */
            public Builder setUsernameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            /**
             * <code>string avatar = 3;</code>
             * @return The avatar.
             */
            @java.lang.Override
            public java.lang.String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 3;</code>
             * @return The bytes for avatar.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 3;</code>
             * @param value The avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatar(
                    java.lang.String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            /**
             * <code>string avatar = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            /**
             * <code>string avatar = 3;</code>
             * @param value The bytes for avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatarBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>int64 birthday = 4;</code>
             * @return The birthday.
             */
            @java.lang.Override
            public long getBirthday() {
                return instance.getBirthday();
            }
            /**
             * <code>int64 birthday = 4;</code>
             * @param value The birthday to set.
             * @return This builder for chaining.
             */
            public Builder setBirthday(long value) {
                copyOnWrite();
                instance.setBirthday(value);
                return this;
            }
            /**
             * <code>int64 birthday = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearBirthday() {
                copyOnWrite();
                instance.clearBirthday();
                return this;
            }

            /**
             * <code>int64 created_at = 5;</code>
             * @return The createdAt.
             */
            @java.lang.Override
            public long getCreatedAt() {
                return instance.getCreatedAt();
            }
            /**
             * <code>int64 created_at = 5;</code>
             * @param value The createdAt to set.
             * @return This builder for chaining.
             */
            public Builder setCreatedAt(long value) {
                copyOnWrite();
                instance.setCreatedAt(value);
                return this;
            }
            /**
             * <code>int64 created_at = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearCreatedAt() {
                copyOnWrite();
                instance.clearCreatedAt();
                return this;
            }

            /**
             * <code>int64 enable = 6;</code>
             * @return The enable.
             */
            @java.lang.Override
            public long getEnable() {
                return instance.getEnable();
            }
            /**
             * <code>int64 enable = 6;</code>
             * @param value The enable to set.
             * @return This builder for chaining.
             */
            public Builder setEnable(long value) {
                copyOnWrite();
                instance.setEnable(value);
                return this;
            }
            /**
             * <code>int64 enable = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearEnable() {
                copyOnWrite();
                instance.clearEnable();
                return this;
            }

            /**
             * <code>string im_token = 7;</code>
             * @return The imToken.
             */
            @java.lang.Override
            public java.lang.String getImToken() {
                return instance.getImToken();
            }
            /**
             * <code>string im_token = 7;</code>
             * @return The bytes for imToken.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getImTokenBytes() {
                return instance.getImTokenBytes();
            }
            /**
             * <code>string im_token = 7;</code>
             * @param value The imToken to set.
             * @return This builder for chaining.
             */
            public Builder setImToken(
                    java.lang.String value) {
                copyOnWrite();
                instance.setImToken(value);
                return this;
            }
            /**
             * <code>string im_token = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearImToken() {
                copyOnWrite();
                instance.clearImToken();
                return this;
            }
            /**
             * <code>string im_token = 7;</code>
             * @param value The bytes for imToken to set.
             * @return This builder for chaining.
             */
            public Builder setImTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setImTokenBytes(value);
                return this;
            }

            /**
             * <code>string phone = 8;</code>
             * @return The phone.
             */
            @java.lang.Override
            public java.lang.String getPhone() {
                return instance.getPhone();
            }
            /**
             * <code>string phone = 8;</code>
             * @return The bytes for phone.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getPhoneBytes() {
                return instance.getPhoneBytes();
            }
            /**
             * <code>string phone = 8;</code>
             * @param value The phone to set.
             * @return This builder for chaining.
             */
            public Builder setPhone(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPhone(value);
                return this;
            }
            /**
             * <code>string phone = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearPhone() {
                copyOnWrite();
                instance.clearPhone();
                return this;
            }
            /**
             * <code>string phone = 8;</code>
             * @param value The bytes for phone to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPhoneBytes(value);
                return this;
            }

            /**
             * <code>string signature = 9;</code>
             * @return The signature.
             */
            @java.lang.Override
            public java.lang.String getSignature() {
                return instance.getSignature();
            }
            /**
             * <code>string signature = 9;</code>
             * @return The bytes for signature.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getSignatureBytes() {
                return instance.getSignatureBytes();
            }
            /**
             * <code>string signature = 9;</code>
             * @param value The signature to set.
             * @return This builder for chaining.
             */
            public Builder setSignature(
                    java.lang.String value) {
                copyOnWrite();
                instance.setSignature(value);
                return this;
            }
            /**
             * <code>string signature = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearSignature() {
                copyOnWrite();
                instance.clearSignature();
                return this;
            }
            /**
             * <code>string signature = 9;</code>
             * @param value The bytes for signature to set.
             * @return This builder for chaining.
             */
            public Builder setSignatureBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSignatureBytes(value);
                return this;
            }

            /**
             * <code>string user_code = 10;</code>
             * @return The userCode.
             */
            @java.lang.Override
            public java.lang.String getUserCode() {
                return instance.getUserCode();
            }
            /**
             * <code>string user_code = 10;</code>
             * @return The bytes for userCode.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getUserCodeBytes() {
                return instance.getUserCodeBytes();
            }
            /**
             * <code>string user_code = 10;</code>
             * @param value The userCode to set.
             * @return This builder for chaining.
             */
            public Builder setUserCode(
                    java.lang.String value) {
                copyOnWrite();
                instance.setUserCode(value);
                return this;
            }
            /**
             * <code>string user_code = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserCode() {
                copyOnWrite();
                instance.clearUserCode();
                return this;
            }
            /**
             * <code>string user_code = 10;</code>
             * @param value The bytes for userCode to set.
             * @return This builder for chaining.
             */
            public Builder setUserCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUserCodeBytes(value);
                return this;
            }
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new User();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "userId_",
                            "username_",
                            "avatar_",
                            "birthday_",
                            "createdAt_",
                            "enable_",
                            "imToken_",
                            "phone_",
                            "signature_",
                            "userCode_",
                    };
                    java.lang.String info =
                            "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u0002\u0005" +
                                    "\u0002\u0006\u0002\u0007Ȉ\bȈ\tȈ\nȈ";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<User> parser = PARSER;
                    if (parser == null) {
                        synchronized (User.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<User>(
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


        private static final User DEFAULT_INSTANCE;
        static {
            User defaultInstance = new User();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    User.class, defaultInstance);
        }

        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<User> PARSER;

        public static com.google.protobuf.Parser<User> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
