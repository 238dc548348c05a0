/*
 * Wraps a Chat.HistoryCommands.Builder in a Kotlin DSL so callers fill a list of Chat.ChatCommand
 * messages and three numeric fields inside a block. Dsl keeps no state besides the builder: each
 * property and list extension forwards straight to it, and _build turns the accumulated writes
 * into the message. HistoryCommandsKtKt drives the sequence _create, block, _build.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object HistoryCommandsKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.HistoryCommands = _builder.build()

    /**
     * Re-wrapped on every read; entries keep insertion order, and the list can only be changed
     * through the member extensions that follow.
     */
    public val commands: com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCommandsList()
      )
    /**
     * Adds a command.
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCommands")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.add(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand) {
      // Appends one command at the end; the plusAssign operator below routes commands += cmd here.
      _builder.addCommands(value)
    }
    /**
     * Adds a command.
     * @param value The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCommands")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.plusAssign(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand) {
      add(value)
    }
    /**
     * Adds several commands.
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCommands")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.addAll(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand>) {
      // Appends values in iteration order, so adding [a, b] to [x] gives [x, a, b].
      _builder.addAllCommands(values)
    }
    /**
     * Adds several commands.
     * @param values The commands to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCommands")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.plusAssign(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand>) {
      // Picked for an Iterable right-hand side, so commands += listOf(a, b) goes through addAll.
      addAll(values)
    }
    /**
     * Replaces a command.
     * @param index The index to set the value at.
     * @param value The commands to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCommands")
    public operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.set(index: kotlin.Int, value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand) {
      // Enables commands[i] = cmd; i must be an existing index, so a list of two commands accepts
      // 0 or 1 and throws IndexOutOfBoundsException for 2.
      _builder.setCommands(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCommands")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatCommand, CommandsProxy>.clear() {
      // Removes every command while leaving batchIndex, batchTotal and totalCount as they are.
      _builder.clearCommands()
    }

    /**
     * Each counter forwards to the builder field with no range check in this Dsl; the matching
     * clear function restores the field's default.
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
     * Type tag only: its private constructor means it is never instantiated, and it confines the
     * extensions above to the commands list.
     */
    public class CommandsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
