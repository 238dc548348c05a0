/*
 * Wraps one ReadState builder in a Kotlin DSL receiver, so that seq, convId and userId can be
 * read, assigned and cleared with property syntax inside a block. Every accessor forwards straight
 * to that builder, and the Dsl keeps no values of its own. The top-level readState and copy
 * functions create it through _create, run the block, then call _build.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

public object ReadStateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so a Dsl can only come from here. PublishedApi lets the public
       * inline readState and copy call this factory even though it is internal.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a new message built from the builder's current values. Setters called on this Dsl
     * after this point change the builder, not a message that was already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState = _builder.build()

    public var seq: kotlin.Long
      @JvmName("getSeq")
      get() = _builder.getSeq()
      @JvmName("setSeq")
      set(value) {
        _builder.setSeq(value)
      }
    public fun clearSeq() {
      _builder.clearSeq()
    }

    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    public fun clearConvId() {
      _builder.clearConvId()
    }

    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }
  }
}
