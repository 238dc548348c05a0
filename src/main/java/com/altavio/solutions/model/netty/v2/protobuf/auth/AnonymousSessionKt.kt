/*
 * Builds Auth.AnonymousSession messages from a Kotlin block. The top-level function and the copy
 * extension each wrap a protobuf builder in a Dsl, run the caller's block on it, then call _build
 * to get the immutable message. The Dsl keeps no state of its own, so every property read or write
 * goes straight to the wrapped builder.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

@JvmName("_initializeanonymousSession")
public inline fun anonymousSession(block: AnonymousSessionKt.Dsl.() -> Unit): Auth.AnonymousSession =
  AnonymousSessionKt.Dsl._create(Auth.AnonymousSession.newBuilder()).apply { block() }._build()
public object AnonymousSessionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.AnonymousSession.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.AnonymousSession.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.AnonymousSession = _builder.build()

    public var shortCode: kotlin.String
      @JvmName("getShortCode")
      get() = _builder.shortCode
      @JvmName("setShortCode")
      set(value) {
        _builder.shortCode = value
      }
    public fun clearShortCode() {
      _builder.clearShortCode()
    }
  }
}
/**
 * Starts from toBuilder, so fields the block leaves alone keep the receiver's values, and the
 * receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Auth.AnonymousSession.copy(block: AnonymousSessionKt.Dsl.() -> Unit): Auth.AnonymousSession =
  AnonymousSessionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
