/*
 * These are the entry points for ReadState. readState fills an empty builder. copy starts from
 * toBuilder() of an existing message, so fields the block leaves alone keep their old values, and
 * the receiver itself is unchanged.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * <pre>
 * 已读标记
 * </pre>
 *
 * Protobuf type `ReadState`
 */
@kotlin.jvm.JvmName("-initializereadState")
public inline fun readState(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ReadStateKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ReadStateKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState.newBuilder()).apply { block() }._build()
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ReadStateKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ReadStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
