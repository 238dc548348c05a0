/*
 * Creates a Chat.AtUser from a block, or derives one from an existing message through toBuilder,
 * leaving that message unchanged.
 */
@file:JvmName("AtUserKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.chat

@JvmName("_initializeatUser")
public inline fun atUser(block: AtUserKt.Dsl.() -> Unit): Chat.AtUser {
  val dsl = AtUserKt.Dsl._create(Chat.AtUser.newBuilder())
  dsl.block()
  return dsl._build()
}

public inline fun Chat.AtUser.copy(block: AtUserKt.Dsl.() -> Unit): Chat.AtUser =
  AtUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
