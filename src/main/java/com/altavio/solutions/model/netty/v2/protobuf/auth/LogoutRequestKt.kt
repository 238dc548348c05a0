/*
 * Lets receiver blocks read, assign and clear Auth.LogoutRequest fields as Kotlin properties;
 * every accessor forwards straight to the wrapped builder, so _build captures whatever the block
 * left.
 */
package com.altavio.solutions.model.netty.v2.protobuf.auth

import com.altavio.solutions.model.netty.v2.protobuf.common.Common

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LogoutRequestKt {
  /**
   * The private constructor leaves _create as the only way to get a Dsl, and ProtoDslMarker keeps
   * nested blocks from implicitly reaching an outer Dsl's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Auth.LogoutRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Auth.LogoutRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Auth.LogoutRequest = _builder.build()

    /**
     * Shares one field with devicePlatformValue, so setting either one changes what both read
     * back.
     */
    public var devicePlatform: Common.DevicePlatform
      @JvmName("getDevicePlatform")
      get() = _builder.getDevicePlatform()
      @JvmName("setDevicePlatform")
      set(value) {
        _builder.setDevicePlatform(value)
      }
    public fun clearDevicePlatform() {
      _builder.clearDevicePlatform()
    }
    /**
     * @return The enum numeric value on the wire for devicePlatform.
     */
    public var devicePlatformValue: kotlin.Int
      @JvmName("getDevicePlatformValue")
      get() = _builder.getDevicePlatformValue()
      @JvmName("setDevicePlatformValue")
      set(value) {
        _builder.setDevicePlatformValue(value)
      }
  }
}
