/*
 * Lets Kotlin code build a Chat.QuoteMessage with a lambda: quoteMessage wraps a new builder in a
 * Dsl, runs the caller's block and builds the message once the block returns. All properties,
 * presence checks and atUserList functions act on that one wrapped builder, so later assignments
 * in the block overwrite earlier ones. The enum field can be reached both as chatMessageType and
 * as its raw number chatMessageTypeValue. The repeated atUserList is read through a DslList and
 * changed only through its extension functions.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * Java source cannot name the hyphenated JvmName, so this function is for Kotlin callers; a block
 * that throws produces no message.
 */
@kotlin.jvm.JvmName("-initializequoteMessage")
public inline fun quoteMessage(block: com.altavio.solutions.model.netty.v2.protobuf.chat.QuoteMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.QuoteMessageKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage.newBuilder()).apply { block() }._build()
public object QuoteMessageKt {
  // Holds the builder for one quoteMessage or copy call, and instances come only from _create.
  // ProtoDslMarker stops nested DSL blocks from implicitly reaching this receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder and copy functions reference these internal
       * members from callers' code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * build() returns an immutable message taken from the builder's contents at this moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage = _builder.build()

    /**
     * messageId, senderId, receiverId and content are plain strings with no presence methods, so
     * an empty string and an unset field read back the same.
     */
    public var messageId: kotlin.String
      @JvmName("getMessageId")
      get() = _builder.getMessageId()
      @JvmName("setMessageId")
      set(value) {
        _builder.setMessageId(value)
      }
    public fun clearMessageId() {
      _builder.clearMessageId()
    }

    public var senderId: kotlin.String
      @JvmName("getSenderId")
      get() = _builder.getSenderId()
      @JvmName("setSenderId")
      set(value) {
        _builder.setSenderId(value)
      }
    public fun clearSenderId() {
      _builder.clearSenderId()
    }

    public var receiverId: kotlin.String
      @JvmName("getReceiverId")
      get() = _builder.getReceiverId()
      @JvmName("setReceiverId")
      set(value) {
        _builder.setReceiverId(value)
      }
    public fun clearReceiverId() {
      _builder.clearReceiverId()
    }

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * Reads as 0 until set; clearTimestamp resets it to 0.
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * Reads the same field as chatMessageTypeValue. A stored number with no matching constant
     * reads back as UNRECOGNIZED, and assigning UNRECOGNIZED here throws IllegalArgumentException.
     */
    public var chatMessageType: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessageType
      @JvmName("getChatMessageType")
      get() = _builder.getChatMessageType()
      @JvmName("setChatMessageType")
      set(value) {
        _builder.setChatMessageType(value)
      }
    public fun clearChatMessageType() {
      _builder.clearChatMessageType()
    }

    /**
     * Raw number of the enum field, which keeps a value even when no constant matches it. There is
     * no separate clear for it, so clearChatMessageType resets this value too.
     */
    public var chatMessageTypeValue: kotlin.Int
      @JvmName("getChatMessageTypeValue")
      get() = _builder.getChatMessageTypeValue()
      @JvmName("setChatMessageTypeValue")
      set(value) {
        _builder.setChatMessageTypeValue(value)
      }

    /**
     * While unset, the getter returns the default Attachment, not null; check hasAttachment to
     * tell the two cases apart.
     */
    public var attachment: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.Attachment
      @JvmName("getAttachment")
      get() = _builder.getAttachment()
      @JvmName("setAttachment")
      set(value) {
        _builder.setAttachment(value)
      }
    public fun clearAttachment() {
      _builder.clearAttachment()
    }
    /**
     * @return Whether the attachment field is set.
     */
    public fun hasAttachment(): kotlin.Boolean {
      return _builder.hasAttachment()
    }

    /**
     * Accepts any Int and defaults to 0; nothing in the Dsl limits its range.
     */
    public var isGroup: kotlin.Int
      @JvmName("getIsGroup")
      get() = _builder.getIsGroup()
      @JvmName("setIsGroup")
      set(value) {
        _builder.setIsGroup(value)
      }
    public fun clearIsGroup() {
      _builder.clearIsGroup()
    }

    /**
     * Each read wraps the builder's current list in a new DslList; AtUserListProxy is what selects
     * the add, set and clear extensions below for this list.
     */
    public val atUserList: com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAtUserListList()
      )
    /**
     * @param value The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.add(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      // Appends one Chat.AtUser at the end; existing entries keep their indices.
      _builder.addAtUserList(value)
    }
    /**
     * @param value The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAtUserList")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.plusAssign(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      add(value)
    }
    /**
     * @param values The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.addAll(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser>) {
      // Appends all elements in iteration order, and nothing here removes duplicates.
      _builder.addAllAtUserList(values)
    }
    /**
     * @param values The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAtUserList")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.plusAssign(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser>) {
      // Lets callers write atUserList += users, with the same effect as addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The atUserList to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAtUserList")
    public operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.set(index: kotlin.Int, value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      // Replaces one entry: index must be in 0 until size, so on an empty list every set fails.
      _builder.setAtUserList(index, value)
    }
    /**
     * The JvmName gives this clear its own JVM method name, because every DslList clear extension
     * erases to the same signature.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.clear() {
      _builder.clearAtUserList()
    }


    /**
     * Int field that defaults to 0; clearRecall restores 0.
     */
    public var recall: kotlin.Int
      @JvmName("getRecall")
      get() = _builder.getRecall()
      @JvmName("setRecall")
      set(value) {
        _builder.setRecall(value)
      }
    public fun clearRecall() {
      _builder.clearRecall()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AtUserListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
