/*
 * Lets Kotlin code build a Chat.HistoryMessages with a lambda instead of calling its builder
 * directly. historyMessages creates a new builder, wraps it in a Dsl, runs the caller's block
 * against that Dsl and builds the result. Every property and list function inside Dsl reads or
 * writes that one wrapped builder, so changes in the block take effect in order, and later
 * assignments overwrite earlier ones. The two repeated fields are read as DslList views and
 * changed only through extension functions that call the builder's add, set and clear methods.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * The JvmName starts with a hyphen, which Java source cannot name, so this entry point is for
 * Kotlin callers. The block runs once and the message is built only after it returns, so a block
 * that throws produces no message.
 */
@kotlin.jvm.JvmName("-initializehistoryMessages")
public inline fun historyMessages(block: com.altavio.solutions.model.netty.v2.protobuf.chat.HistoryMessagesKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages =
  com.altavio.solutions.model.netty.v2.protobuf.chat.HistoryMessagesKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages.newBuilder()).apply { block() }._build()
public object HistoryMessagesKt {
  // Wraps one builder for the length of a single historyMessages or copy call, and the private
  // constructor means instances come only from _create. ProtoDslMarker is a DslMarker, so inside
  // nested DSL blocks the members of an outer Dsl are not picked up implicitly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline functions, whose
       * bodies are inlined into callers, can still reference them; JvmSynthetic hides them from
       * Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block; build() takes an immutable snapshot of the builder's current contents
     * as the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryMessages = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's current list in a new DslList. The MessagesProxy type
      * argument is what selects the add, set and clear extensions below for this list rather than
      * for readStates.
      */
     public val messages: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMessagesList()
      )
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMessages")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.add(value: com.google.protobuf.ByteString) {
      // Appends at the end, so after two adds the list has size 2 and the first value is at index
      // 0.
      _builder.addMessages(value)
    }
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessages")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.plusAssign(value: com.google.protobuf.ByteString) {
      // Lets callers write messages += bytes; it forwards to add, so both forms behave the same.
      add(value)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessages")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      // Appends every element in iteration order; an empty Iterable leaves the list unchanged.
      _builder.addAllMessages(values)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMessages")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The messages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMessages")
    public operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
      // Replaces an existing element only: index must be in 0 until the current size, so on a
      // two-element list set(2, v) fails rather than appending.
      _builder.setMessages(index, value)
    }
    /**
     * A distinct JvmName is required because clear on messages and clear on readStates both erase
     * to a method taking only a DslList, and the two would otherwise clash on the JVM.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessages")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, MessagesProxy>.clear() {
      _builder.clearMessages()
    }

     /**
      * Follows the same pattern as messages, but the elements are Chat.ReadState messages and
      * ReadStatesProxy tells this list apart.
      */
     public val readStates: com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getReadStatesList()
      )
    /**
     * @param value The readStates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addReadStates")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.add(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState) {
      _builder.addReadStates(value)
    }
    /**
     * @param value The readStates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignReadStates")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.plusAssign(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState) {
      add(value)
    }
    /**
     * @param values The readStates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllReadStates")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.addAll(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState>) {
      _builder.addAllReadStates(values)
    }
    /**
     * @param values The readStates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllReadStates")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.plusAssign(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The readStates to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setReadStates")
    public operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.set(index: kotlin.Int, value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState) {
      // Same index rule as setMessages: only positions 0 until size are valid.
      _builder.setReadStates(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearReadStates")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ReadState, ReadStatesProxy>.clear() {
      _builder.clearReadStates()
    }


    /**
     * Plain scalar that reads 0 before any set; clearTotalCount restores 0.
     */
    public var totalCount: kotlin.Long
      @JvmName("getTotalCount")
      get() = _builder.getTotalCount()
      @JvmName("setTotalCount")
      set(value) {
        _builder.setTotalCount(value)
      }
    public fun clearTotalCount() {
      _builder.clearTotalCount()
    }

    /**
     * batchIndex and batchTotal are independent fields, and nothing in the Dsl checks one against
     * the other.
     */
    public var batchIndex: kotlin.Int
      @JvmName("getBatchIndex")
      get() = _builder.getBatchIndex()
      @JvmName("setBatchIndex")
      set(value) {
        _builder.setBatchIndex(value)
      }
    public fun clearBatchIndex() {
      _builder.clearBatchIndex()
    }

    public var batchTotal: kotlin.Int
      @JvmName("getBatchTotal")
      get() = _builder.getBatchTotal()
      @JvmName("setBatchTotal")
      set(value) {
        _builder.setBatchTotal(value)
      }
    public fun clearBatchTotal() {
      _builder.clearBatchTotal()
    }

    /**
     * Message field with presence: while unset, reading it returns the default DeliveryState
     * instance, not null. Use hasDeliveryCursors to tell an empty value from a missing one.
     */
    public var deliveryCursors: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.DeliveryState
      @JvmName("getDeliveryCursors")
      get() = _builder.getDeliveryCursors()
      @JvmName("setDeliveryCursors")
      set(value) {
        _builder.setDeliveryCursors(value)
      }
    /**
     * After this call, hasDeliveryCursors returns false again.
     */
    public fun clearDeliveryCursors() {
      _builder.clearDeliveryCursors()
    }
    /**
     * @return Whether the deliveryCursors field is set.
     */
    public fun hasDeliveryCursors(): kotlin.Boolean {
      return _builder.hasDeliveryCursors()
    }

    /**
     * A type marker for readStates only; its private constructor means it is never instantiated.
     */
    public class ReadStatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
