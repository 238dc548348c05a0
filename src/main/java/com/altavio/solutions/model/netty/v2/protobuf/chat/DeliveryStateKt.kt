/*
 * Wraps a Chat.DeliveryState builder in a Kotlin DSL that exposes its convId and seq fields. Each
 * field has a property that reads and writes the builder, plus a clear function. A Dsl is made
 * only through _create from an existing builder, and _build turns that builder's current values
 * into a DeliveryState message. Fields set between those two calls therefore appear in the result.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

public object DeliveryStateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState = _builder.build()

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
  }
}
