/*
 * Builds Chat.ChatCommand messages through a Kotlin DSL. chatCommand creates an empty builder,
 * wraps it in a Dsl, runs the caller's block against it and returns the built message. Every Dsl
 * property and clear call reads or writes that one wrapped builder, so assignments take effect in
 * order and a later one overwrites an earlier one. The two @file annotations merge this file with
 * the file holding copy into one JVM facade class named ChatCommandKtKt.
 */
@file:JvmName("ChatCommandKtKt")
@file:JvmMultifileClass

package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * Java cannot call this function because its JvmName begins with a hyphen. For example,
 * chatCommand { convId = "x"; seq = 5L } yields a ChatCommand with those two fields set. Every
 * other field keeps the value of a fresh newBuilder.
 */
@kotlin.jvm.JvmName("-initializechatCommand")
public inline fun chatCommand(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ChatCommandKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ChatCommandKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand.newBuilder()).apply { block() }._build()

public object ChatCommandKt {
  // OptIn allows use of builder API that is restricted to this kind of DSL. ProtoDslMarker keeps
  // an outer Dsl receiver from being used implicitly inside a nested DSL block. The private
  // constructor means a Dsl can only come from _create.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable snapshot of the builder, so writes made to the builder afterwards do
     * not change a message that was already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand = _builder.build()

    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    public fun clearConvId() {
      _builder.clearConvId()
    }

    /**
     * commandType and the two Value functions below read and write the same field. If
     * setCommandTypeValue stores a number that matches no CommandType constant, this getter
     * reports UNRECOGNIZED instead of failing.
     */
    public var commandType: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.CommandType
      @JvmName("getCommandType")
      get() = _builder.getCommandType()
      @JvmName("setCommandType")
      set(value) {
        _builder.setCommandType(value)
      }
    public fun clearCommandType() {
      _builder.clearCommandType()
    }
    /**
     * @return The enum numeric value on the wire for commandType.
     */
    @JvmName("getCommandTypeValue")
    public fun getCommandTypeValue(): Int {
      return _builder.getCommandTypeValue()
    }
    /**
     * @param value The enum numeric value on the wire for commandType to set.
     */
    @JvmName("setCommandTypeValue")
    public fun setCommandTypeValue(value: Int) {
      _builder.setCommandTypeValue(value)
    }

    public var mode: kotlin.Long
      @JvmName("getMode")
      get() = _builder.getMode()
      @JvmName("setMode")
      set(value) {
        _builder.setMode(value)
      }
    public fun clearMode() {
      _builder.clearMode()
    }

    public var operatorId: kotlin.String
      @JvmName("getOperatorId")
      get() = _builder.getOperatorId()
      @JvmName("setOperatorId")
      set(value) {
        _builder.setOperatorId(value)
      }
    public fun clearOperatorId() {
      _builder.clearOperatorId()
    }

    public var targetId: kotlin.String
      @JvmName("getTargetId")
      get() = _builder.getTargetId()
      @JvmName("setTargetId")
      set(value) {
        _builder.setTargetId(value)
      }
    public fun clearTargetId() {
      _builder.clearTargetId()
    }

    public var seq: kotlin.Long
      @JvmName("getSeq")
      get() = _builder.getSeq()
      @JvmName("setSeq")
      set(value) {
        _builder.setSeq(value)
      }
    public fun clearSeq() {
      _builder.clearSeq()
    }

    public var reason: kotlin.String
      @JvmName("getReason")
      get() = _builder.getReason()
      @JvmName("setReason")
      set(value) {
        _builder.setReason(value)
      }
    public fun clearReason() {
      _builder.clearReason()
    }

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * Of the fields in this Dsl, only payload tracks presence. hasPayload reports whether it was
     * set, and clearPayload makes hasPayload false again even though getPayload still returns an
     * empty ByteString.
     */
    public var payload: com.google.protobuf.ByteString
      @JvmName("getPayload")
      get() = _builder.getPayload()
      @JvmName("setPayload")
      set(value) {
        _builder.setPayload(value)
      }
    public fun clearPayload() {
      _builder.clearPayload()
    }
    /**
     * @return Whether the payload field is set.
     */
    public fun hasPayload(): kotlin.Boolean {
      return _builder.hasPayload()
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
