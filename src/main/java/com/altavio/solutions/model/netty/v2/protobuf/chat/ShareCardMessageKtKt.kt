/*
 * These are the entry points for ShareCardMessage. shareCardMessage builds from an empty builder,
 * and copy builds from toBuilder() of an existing card. For example, for a card whose name is "A",
 * copy { content = "B" } gives a new card with name "A" and content "B", and the original card is
 * unchanged.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * <pre>
 * 分享卡片消息
 * </pre>
 *
 * Protobuf type `ShareCardMessage`
 */
@kotlin.jvm.JvmName("-initializeshareCardMessage")
public inline fun shareCardMessage(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ShareCardMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ShareCardMessageKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage.newBuilder()).apply { block() }._build()
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ShareCardMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ShareCardMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
