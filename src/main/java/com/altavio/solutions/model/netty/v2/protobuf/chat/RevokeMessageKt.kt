/*
 * Gives RevokeMessage a Kotlin builder DSL with a single convId string and a repeated list of
 * message id strings. The Dsl wraps one builder. convId maps to that builder's getter, setter and
 * clear. The list is exposed as messageId, and its add, +=, addAll, indexed set and clear
 * extensions all write through to the same builder. The top-level revokeMessage and copy functions
 * wrap a builder, run the caller's block and build once.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

public object RevokeMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.RevokeMessage = _builder.build()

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

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MessageIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current id list in a new DslList tagged with MessageIdProxy.
      * The extensions below resolve only on lists carrying that tag.
      */
     public val messageId: com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMessageIdList()
      )
    /**
     * @param value The messageId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addMessageId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.add(value: kotlin.String) {
      /**
       * The receiver list is not used. The value is appended on the builder, so it shows up last
       * in the next messageId read, and repeated ids are kept.
       */
      _builder.addMessageId(value)
    }
    /**
     * @param value The messageId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessageId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The messageId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessageId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends the elements of values in iteration order. An empty iterable leaves the list
      // unchanged.
      _builder.addAllMessageId(values)
    }
    /**
     * @param values The messageId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMessageId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The messageId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMessageId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the id at index, which must already exist in the list. For example, ids ["a","b"]
      // with messageId[1] = "c" become ["a","c"].
      _builder.setMessageId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessageId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MessageIdProxy>.clear() {
      // Empties only the repeated id field on the builder; convId keeps its value.
      _builder.clearMessageId()
    }

  }
}
