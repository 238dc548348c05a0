/*
 * Builds Auth.LogoutResponse messages from a receiver block; the file's JVM name keeps these
 * top-level functions from clashing with the class of the LogoutResponseKt object.
 */
@file:JvmName("LogoutResponseKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializelogoutResponse")
public inline fun logoutResponse(block: LogoutResponseKt.Dsl.() -> Unit): Auth.LogoutResponse {
  val dsl = LogoutResponseKt.Dsl._create(Auth.LogoutResponse.newBuilder())
  dsl.block()
  return dsl._build()
}

public inline fun Auth.LogoutResponse.copy(block: LogoutResponseKt.Dsl.() -> Unit): Auth.LogoutResponse =
  LogoutResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
