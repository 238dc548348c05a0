/*
 * Adds copy for QuoteMessage, which runs the block against a builder made from this message and
 * returns a new message while the original stays unchanged. Also adds attachmentOrNull, which
 * returns null instead of the default Attachment when hasAttachment is false.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.QuoteMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.QuoteMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline val com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessageOrBuilder.attachmentOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.Attachment?
  get() = if (hasAttachment()) getAttachment() else null
