/*
 * Builds Auth.LoginResponse messages, which report success, an error message and an optional User.
 * The builder block and copy work through a Dsl around one protobuf builder. The user field also
 * tracks whether it is present, which hasUser and the userOrNull extension expose.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializeloginResponse")
public inline fun loginResponse(block: LoginResponseKt.Dsl.() -> Unit): Auth.LoginResponse =
  LoginResponseKt.Dsl._create(Auth.LoginResponse.newBuilder()).apply { block() }._build()
public object LoginResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.LoginResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.LoginResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.LoginResponse = _builder.build()

    /**
     * success and errorMessage are separate fields, and nothing here keeps them consistent with
     * each other, such as clearing the message when success is true.
     */
    public var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.success
      @JvmName("setSuccess")
      set(value) {
        _builder.success = value
      }
    public fun clearSuccess() {
      _builder.clearSuccess()
    }

    public var errorMessage: kotlin.String
      @JvmName("getErrorMessage")
      get() = _builder.errorMessage
      @JvmName("setErrorMessage")
      set(value) {
        _builder.errorMessage = value
      }
    public fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }

    /**
     * Reading user when it was never set returns a default User instance, not null. Use hasUser or
     * userOrNull to tell an absent user from an empty one.
     */
    public var user: com.altavio.solutions.model.netty.v2.protobuf.common.Common.User
      @JvmName("getUser")
      get() = _builder.user
      @JvmName("setUser")
      set(value) {
        _builder.user = value
      }
    /**
     * After this, hasUser returns false and the getter falls back to the default instance.
     */
    public fun clearUser() {
      _builder.clearUser()
    }
    /**
     * @return Whether the user field is set.
     */
    public fun hasUser(): kotlin.Boolean {
      return _builder.hasUser()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun Auth.LoginResponse.copy(block: LoginResponseKt.Dsl.() -> Unit): Auth.LoginResponse =
  LoginResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both messages and builders through the OrBuilder interface, and turns the presence
 * check into a nullable result so callers can use ?. and ?: without testing hasUser first.
 */
public val Auth.LoginResponseOrBuilder.userOrNull: com.altavio.solutions.model.netty.v2.protobuf.common.Common.User?
  get() = if (hasUser()) getUser() else null
