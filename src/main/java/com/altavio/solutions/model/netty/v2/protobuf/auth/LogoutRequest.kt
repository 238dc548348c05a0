/*
 * Builds immutable Auth.LogoutRequest messages from a receiver block: logoutRequest starts from an
 * empty builder and copy starts from this message's fields, and both build once the block returns.
 */
@file:JvmName("LogoutRequestKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializelogoutRequest")
public inline fun logoutRequest(block: LogoutRequestKt.Dsl.() -> Unit): Auth.LogoutRequest {
  val dsl = LogoutRequestKt.Dsl._create(Auth.LogoutRequest.newBuilder())
  dsl.block()
  return dsl._build()
}

public inline fun Auth.LogoutRequest.copy(block: LogoutRequestKt.Dsl.() -> Unit): Auth.LogoutRequest =
  LogoutRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
