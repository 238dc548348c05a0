/*
 * Builds Chat.HistoryCommands either from an empty builder or from an existing message's current
 * values, applying a HistoryCommandsKt.Dsl block before building the result.
 */
@file:JvmName("HistoryCommandsKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.chat

public fun _initializehistoryCommands(
  block: HistoryCommandsKt.Dsl.() -> Unit,
): Chat.HistoryCommands =
  HistoryCommandsKt.Dsl._create(Chat.HistoryCommands.newBuilder()).apply { block() }._build()
public inline fun Chat.HistoryCommands.copy(block: HistoryCommandsKt.Dsl.() -> Unit): Chat.HistoryCommands =
  HistoryCommandsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
