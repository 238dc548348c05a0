/*
 * Gives receiver blocks property access to a Chat.AtUser builder, with userId and nickname each
 * forwarding get, set and clear to it.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object AtUserKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Chat.AtUser.Builder
  ) {
    /**
     * Creates Dsl instances for the inline builder functions, so callers outside this module reach
     * it only through atUser and copy.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Chat.AtUser.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Chat.AtUser = _builder.build()

    /**
     * <pre>
     *@的用户id:-1 代表@所有人
     * </pre>
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     *@的用户id:-1 代表@所有人
     * </pre>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * Clearing resets nickname to the empty string; because these properties are typed as non-null
     * String, an absent value is written by clearing rather than by assigning null.
     */
    public var nickname: kotlin.String
      @JvmName("getNickname")
      get() = _builder.getNickname()
      @JvmName("setNickname")
      set(value) {
        _builder.setNickname(value)
      }
    public fun clearNickname() {
      _builder.clearNickname()
    }
  }
}
