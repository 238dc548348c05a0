@file:JvmName("LoginResponseKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.auth

import com.altavio.solutions.model.netty.v2.protobuf.common.Common

@JvmName("_initializeloginResponse")
public inline fun loginResponse(block: LoginResponseKt.Dsl.() -> Unit): Auth.LoginResponse {
  val dsl = LoginResponseKt.Dsl._create(Auth.LoginResponse.newBuilder())
  dsl.block()
  return dsl._build()
}

/**
 * The receiver is left unchanged.
 */
public inline fun Auth.LoginResponse.copy(block: LoginResponseKt.Dsl.() -> Unit): Auth.LoginResponse =
  LoginResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when user is unset, unlike getUser(), which returns the default instance instead.
 */
public val Auth.LoginResponseOrBuilder.userOrNull: Common.User?
  get() = if (hasUser()) getUser() else null
