/*
 * user builds a message from an empty builder; copy starts from this message's values and leaves
 * the original unchanged.
 */
package com.altavio.solutions.model.netty.v2.protobuf.common

@JvmName("-initializeuser")
public inline fun user(block: UserKt.Dsl.() -> Unit): Common.User =
  UserKt.Dsl._create(Common.User.newBuilder()).apply { block() }._build()
public inline fun Common.User.copy(block: UserKt.Dsl.() -> Unit): Common.User =
  UserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
