/*
 * Builds Chat.DeliveryState messages by running a DSL block over a builder that starts either
 * empty or from an existing message's fields.
 */
@file:JvmName("DeliveryStateKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.chat

public fun _initializedeliveryState(
  block: DeliveryStateKt.Dsl.() -> Unit,
): Chat.DeliveryState =
  DeliveryStateKt.Dsl._create(Chat.DeliveryState.newBuilder()).apply { block() }._build()
public inline fun Chat.DeliveryState.copy(block: DeliveryStateKt.Dsl.() -> Unit): Chat.DeliveryState =
  DeliveryStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
