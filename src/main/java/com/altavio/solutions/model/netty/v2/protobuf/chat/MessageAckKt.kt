/*
 * Lets Kotlin code build a Chat.MessageAck with a lambda: messageAck wraps a new builder in a Dsl,
 * runs the block and then builds. Each Dsl property reads or writes that single builder, and each
 * clear function resets one field to its default.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * Runs the block once on a new builder. Fields the block never sets keep their defaults; for
 * example, success stays false and sequence stays 0.
 */
@kotlin.jvm.JvmName("-initializemessageAck")
public inline fun messageAck(block: com.altavio.solutions.model.netty.v2.protobuf.chat.MessageAckKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck =
  com.altavio.solutions.model.netty.v2.protobuf.chat.MessageAckKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck.newBuilder()).apply { block() }._build()
public object MessageAckKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck = _builder.build()

    /**
     * The setter's non-null String type rules out null here; clearMessageId resets the field to
     * the empty string.
     */
    public var messageId: kotlin.String
      @JvmName("getMessageId")
      get() = _builder.getMessageId()
      @JvmName("setMessageId")
      set(value) {
        _builder.setMessageId(value)
      }
    public fun clearMessageId() {
      _builder.clearMessageId()
    }

    public var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    public fun clearSuccess() {
      _builder.clearSuccess()
    }

    /**
     * Unlike messageId, description tracks presence. After description = "", hasDescription is
     * true; after clearDescription it is false, although both read back as an empty string.
     */
    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    public fun clearDescription() {
      _builder.clearDescription()
    }
    /**
     * @return Whether the description field is set.
     */
    public fun hasDescription(): kotlin.Boolean {
      return _builder.hasDescription()
    }

    /**
     * sequence and timestamp are independent Long fields; the Dsl neither orders nor compares
     * them.
     */
    public var sequence: kotlin.Long
      @JvmName("getSequence")
      get() = _builder.getSequence()
      @JvmName("setSequence")
      set(value) {
        _builder.setSequence(value)
      }
    public fun clearSequence() {
      _builder.clearSequence()
    }

    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
  }
}
