/*
 * Creates a Chat.GroupEvent from a fresh builder, or a changed copy of an existing one, by running
 * a GroupEventKt.Dsl block.
 */
@file:JvmName("GroupEventKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.chat

public fun _initializegroupEvent(
  block: GroupEventKt.Dsl.() -> Unit,
): Chat.GroupEvent =
  GroupEventKt.Dsl._create(Chat.GroupEvent.newBuilder()).apply { block() }._build()
public inline fun Chat.GroupEvent.copy(block: GroupEventKt.Dsl.() -> Unit): Chat.GroupEvent =
  GroupEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
