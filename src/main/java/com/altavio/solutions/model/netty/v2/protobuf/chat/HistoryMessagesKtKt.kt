/*
 * Adds two helpers on HistoryMessages. deliveryCursorsOrNull checks hasDeliveryCursors first, so
 * an unset field gives null instead of the default instance. copy runs the block against a builder
 * made from this message and returns a new message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

public inline val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessagesOrBuilder.deliveryCursorsOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState?
  get() = if (hasDeliveryCursors()) getDeliveryCursors() else null

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.HistoryMessagesKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages =
  com.altavio.solutions.model.netty.v2.protobuf.chat.HistoryMessagesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
