/*
 * Adds copy to ChatCommand. toBuilder starts from this message's values, the block edits them
 * through the same Dsl, and a new message is returned while the original stays unchanged.
 */
@file:JvmName("ChatCommandKtKt")
@file:JvmMultifileClass

package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.jvm.JvmSynthetic
public inline fun com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand.copy(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ChatCommandKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ChatCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
