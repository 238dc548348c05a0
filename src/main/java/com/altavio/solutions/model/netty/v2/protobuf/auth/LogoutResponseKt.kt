/*
 * Exposes an Auth.LogoutResponse builder as a Dsl whose properties pass reads, writes and clears
 * straight through to that builder, so the message built at the end holds exactly the values the
 * block set.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LogoutResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.LogoutResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.LogoutResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the inline logoutResponse and copy call this internal method, and
     * JvmSynthetic hides it from Java callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.LogoutResponse = _builder.build()

    public var logoutReason: kotlin.String
      @JvmName("getLogoutReason")
      get() = _builder.getLogoutReason()
      @JvmName("setLogoutReason")
      set(value) {
        _builder.setLogoutReason(value)
      }
    /**
     * Resets logoutReason to the empty string, which is the same value the getter returns when it
     * was never set.
     */
    public fun clearLogoutReason() {
      _builder.clearLogoutReason()
    }

    /**
     * <pre>
     *完成登出原因
     * </pre>
     */
    public var logoutType: kotlin.Int
      @JvmName("getLogoutType")
      get() = _builder.getLogoutType()
      @JvmName("setLogoutType")
      set(value) {
        _builder.setLogoutType(value)
      }
    /**
     * <pre>
     *完成登出原因
     * </pre>
     */
    public fun clearLogoutType() {
      _builder.clearLogoutType()
    }
  }
}
