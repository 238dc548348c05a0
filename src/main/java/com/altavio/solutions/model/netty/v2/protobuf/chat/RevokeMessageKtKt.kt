/*
 * These are the entry points for RevokeMessage. revokeMessage fills a fresh builder through the
 * DSL block. copy starts from toBuilder() of an existing message, so ids added in the block go
 * after the ids already present instead of replacing them.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * <pre>
 * 撤回消息
 * </pre>
 *
 * Protobuf type `RevokeMessage`
 */
@kotlin.jvm.JvmName("-initializerevokeMessage")
public inline fun revokeMessage(block: com.altavio.solutions.model.netty.v2.protobuf.chat.RevokeMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.RevokeMessageKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage.newBuilder()).apply { block() }._build()
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.RevokeMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.RevokeMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
