/*
 * Builds Auth.LoginRequest messages, which carry a token, a device platform, three sequence
 * counters and a notification timestamp. The caller's block writes each value straight into one
 * wrapped builder, and _build then produces the message. Both the top-level function and copy use
 * the same Dsl, and differ only in whether they start from an empty builder or from an existing
 * message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializeloginRequest")
public inline fun loginRequest(block: LoginRequestKt.Dsl.() -> Unit): Auth.LoginRequest =
  LoginRequestKt.Dsl._create(Auth.LoginRequest.newBuilder()).apply { block() }._build()
public object LoginRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.LoginRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.LoginRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.LoginRequest = _builder.build()

    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.token
      @JvmName("setToken")
      set(value) {
        _builder.token = value
      }
    public fun clearToken() {
      _builder.clearToken()
    }

    /**
     * devicePlatform and devicePlatformValue are two views of one field. Setting either one
     * changes what the other returns, and clearDevicePlatform resets both.
     */
    public var devicePlatform: com.altavio.solutions.model.netty.v2.protobuf.common.Common.DevicePlatform
      @JvmName("getDevicePlatform")
      get() = _builder.devicePlatform
      /**
       * The enum setter cannot hold an unknown number, and protobuf's builder rejects UNRECOGNIZED
       * here, so raw numbers must go through devicePlatformValue.
       */
      @JvmName("setDevicePlatform")
      set(value) {
        _builder.devicePlatform = value
      }
    /**
     * Raw numeric value of the device platform enum.
     */
    public var devicePlatformValue: kotlin.Int
      @JvmName("getDevicePlatformValue")
      get() = _builder.devicePlatformValue
      /**
       * Accepts any Int, even one with no matching enum constant. The number is kept, and the
       * typed getter then reports it as UNRECOGNIZED.
       */
      @JvmName("setDevicePlatformValue")
      set(value) {
        _builder.devicePlatformValue = value
      }
    public fun clearDevicePlatform() {
      _builder.clearDevicePlatform()
    }

    /**
     * The Long fields are copied into the builder unchecked, and nothing here ties the sequence
     * numbers or the timestamp to each other, so any order between them is up to the caller.
     */
    public var retrievalSeq: kotlin.Long
      @JvmName("getRetrievalSeq")
      get() = _builder.retrievalSeq
      @JvmName("setRetrievalSeq")
      set(value) {
        _builder.retrievalSeq = value
      }
    public fun clearRetrievalSeq() {
      _builder.clearRetrievalSeq()
    }

    public var notificationSeq: kotlin.Long
      @JvmName("getNotificationSeq")
      get() = _builder.notificationSeq
      @JvmName("setNotificationSeq")
      set(value) {
        _builder.notificationSeq = value
      }
    public fun clearNotificationSeq() {
      _builder.clearNotificationSeq()
    }

    public var notificationTimestamp: kotlin.Long
      @JvmName("getNotificationTimestamp")
      get() = _builder.notificationTimestamp
      @JvmName("setNotificationTimestamp")
      set(value) {
        _builder.notificationTimestamp = value
      }
    public fun clearNotificationTimestamp() {
      _builder.clearNotificationTimestamp()
    }

    public var commandSeq: kotlin.Long
      @JvmName("getCommandSeq")
      get() = _builder.commandSeq
      @JvmName("setCommandSeq")
      set(value) {
        _builder.commandSeq = value
      }
    public fun clearCommandSeq() {
      _builder.clearCommandSeq()
    }
  }
}
/**
 * For example, request.copy { commandSeq = 5 } yields a message equal to request except that
 * commandSeq is 5.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Auth.LoginRequest.copy(block: LoginRequestKt.Dsl.() -> Unit): Auth.LoginRequest =
  LoginRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
