/*
 * Extends ChatMessage and its builder with copy and with null-returning views of the four
 * message-typed fields. copy starts a builder from this message's values, lets the block edit them
 * through ChatMessageKt.Dsl, and builds a new message, leaving the original unchanged. Each OrNull
 * property checks the matching has function, so an unset field yields null instead of its default
 * instance. Because they are declared on ChatMessageOrBuilder, they work on both built messages
 * and builders, which is how the Dsl's OrNull properties reach them.
 */
@file:JvmName("ChatMessageKtKt")
@file:JvmMultifileClass

package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.jvm.JvmSynthetic
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessageOrBuilder.attachmentOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.Attachment?
  get() = if (hasAttachment()) getAttachment() else null

public val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessageOrBuilder.quoteMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage?
  get() = if (hasQuoteMessage()) getQuoteMessage() else null

public val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessageOrBuilder.shareCardMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage?
  get() = if (hasShareCardMessage()) getShareCardMessage() else null

public val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessageOrBuilder.groupEventOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent?
  get() = if (hasGroupEvent()) getGroupEvent() else null
