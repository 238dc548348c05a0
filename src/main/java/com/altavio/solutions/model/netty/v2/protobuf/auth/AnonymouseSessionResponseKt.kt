/*
 * Builds Auth.AnonymouseSessionResponse messages, which carry a single token string. A fresh
 * builder or the toBuilder of an existing message is wrapped in a Dsl, the caller's block sets
 * fields on it, and _build turns it into the finished message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializeanonymouseSessionResponse")
public inline fun anonymouseSessionResponse(block: AnonymouseSessionResponseKt.Dsl.() -> Unit): Auth.AnonymouseSessionResponse =
  AnonymouseSessionResponseKt.Dsl._create(Auth.AnonymouseSessionResponse.newBuilder()).apply { block() }._build()
public object AnonymouseSessionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.AnonymouseSessionResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.AnonymouseSessionResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.AnonymouseSessionResponse = _builder.build()

    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.token
      @JvmName("setToken")
      set(value) {
        _builder.token = value
      }
    /**
     * Resets token to the field's default instead of keeping the last value set in this builder.
     */
    public fun clearToken() {
      _builder.clearToken()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun Auth.AnonymouseSessionResponse.copy(block: AnonymouseSessionResponseKt.Dsl.() -> Unit): Auth.AnonymouseSessionResponse =
  AnonymouseSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
