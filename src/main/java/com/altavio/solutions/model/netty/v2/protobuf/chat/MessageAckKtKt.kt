package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.MessageAckKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.MessageAck =
  com.altavio.solutions.model.netty.v2.protobuf.chat.MessageAckKt.Dsl._create(this.toBuilder()).apply { block() }._build()
