/*
 * Builds Chat.ChatMessage messages through a Kotlin DSL. chatMessage starts from an empty builder,
 * runs the block on a Dsl wrapping it, and builds the result. Scalar and string properties pass
 * straight to the builder. The message-typed fields also offer has checks, and three of them have
 * OrNull properties that return null when unset instead of a default instance. The repeated
 * at-user field is exposed as a DslList whose add, set and clear extensions write through to the
 * builder. The OrNull properties rely on the ChatMessageOrBuilder extensions in the file that also
 * supplies copy, and that file shares this JVM facade class.
 */
@file:JvmName("ChatMessageKtKt")
@file:JvmMultifileClass

package com.altavio.solutions.model.netty.v2.protobuf.chat

/**
 * The hyphen at the start of the JvmName keeps Java from calling this function. For example,
 * chatMessage { senderId = "a"; sequence = 7L } builds a message with those two fields set and
 * every other field at its empty-builder value.
 */
@kotlin.jvm.JvmName("-initializechatMessage")
public inline fun chatMessage(block: com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage =
  com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage.newBuilder())
    .apply { block() }._build()
/**
 * 聊天消息基础信息
 */
public object ChatMessageKt {
  // ProtoDslMarker stops an outer Dsl's members from being reached implicitly inside a nested DSL
  // block. Because the constructor is private, every instance comes from _create.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message, so edits made to the builder later leave it unchanged.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ChatMessage = _builder.build()

    public var groupId: kotlin.String
      @JvmName("getGroupId")
      get() = _builder.getGroupId()
      @JvmName("setGroupId")
      set(value) {
        _builder.setGroupId(value)
      }
    public fun clearGroupId() {
      _builder.clearGroupId()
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

    /**
     * 消息序列号
     */
    public var sequence: kotlin.Long
      @JvmName("getSequence")
      get() = _builder.getSequence()
      @JvmName("setSequence")
      set(value) {
        _builder.setSequence(value)
      }
    /**
     * 消息序列号
     */
    public fun clearSequence() {
      _builder.clearSequence()
    }

    /**
     * 消息发送时间戳
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * 消息发送时间戳
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * 是否为群聊
     */
    public var isGroup: kotlin.Int
      /**
       * isGroup, isArchive, recall and readingStatus are stored as Int, not Boolean, so callers
       * write and compare numbers. Nothing in this Dsl limits which values are accepted.
       */
      @JvmName("getIsGroup")
      get() = _builder.getIsGroup()
      @JvmName("setIsGroup")
      set(value) {
        _builder.setIsGroup(value)
      }
    /**
     * 是否为群聊
     */
    public fun clearIsGroup() {
      _builder.clearIsGroup()
    }

    /**
     * 是否归档
     */
    public var isArchive: kotlin.Int
      @JvmName("getIsArchive")
      get() = _builder.getIsArchive()
      @JvmName("setIsArchive")
      set(value) {
        _builder.setIsArchive(value)
      }
    /**
     * 是否归档
     */
    public fun clearIsArchive() {
      _builder.clearIsArchive()
    }

    /**
     * 是否有撤回
     */
    public var recall: kotlin.Int
      @JvmName("getRecall")
      get() = _builder.getRecall()
      @JvmName("setRecall")
      set(value) {
        _builder.setRecall(value)
      }
    /**
     * 是否有撤回
     */
    public fun clearRecall() {
      _builder.clearRecall()
    }

    /**
     * 已读状态
     */
    public var readingStatus: kotlin.Int
      @JvmName("getReadingStatus")
      get() = _builder.getReadingStatus()
      @JvmName("setReadingStatus")
      set(value) {
        _builder.setReadingStatus(value)
      }
    /**
     * 已读状态
     */
    public fun clearReadingStatus() {
      _builder.clearReadingStatus()
    }

    /**
     * This is the same field seen two ways: chatMessageType gives a ChatMessageType constant, and
     * the Value functions below give its raw number. A number set through setChatMessageTypeValue
     * that has no matching constant reads back here as UNRECOGNIZED.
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
     * @return The enum numeric value on the wire for chatMessageType.
     */
    @JvmName("getChatMessageTypeValue")
    public fun getChatMessageTypeValue(): kotlin.Int {
      return _builder.getChatMessageTypeValue()
    }
    /**
     * @param value The enum numeric value on the wire for chatMessageType to set.
     */
    @JvmName("setChatMessageTypeValue")
    public fun setChatMessageTypeValue(value: kotlin.Int) {
      _builder.setChatMessageTypeValue(value)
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
     * Reading attachment while hasAttachment is false returns the Attachment default instance, not
     * null, so check hasAttachment when presence matters. clearAttachment makes the field unset
     * again.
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

    public var quoteMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage
      @JvmName("getQuoteMessage")
      get() = _builder.getQuoteMessage()
      @JvmName("setQuoteMessage")
      set(value) {
        _builder.setQuoteMessage(value)
      }
    public fun clearQuoteMessage() {
      _builder.clearQuoteMessage()
    }
    /**
     * @return Whether the quoteMessage field is set.
     */
    public fun hasQuoteMessage(): kotlin.Boolean {
      return _builder.hasQuoteMessage()
    }
    /**
     * Declared as an extension on Dsl so the block can simply write quoteMessageOrNull. It
     * forwards to the ChatMessageOrBuilder extension, which returns null when hasQuoteMessage is
     * false and otherwise returns the stored QuoteMessage.
     */
    public val com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl.quoteMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.QuoteMessage?
      get() = _builder.quoteMessageOrNull

    public var shareCardMessage: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage
      @JvmName("getShareCardMessage")
      get() = _builder.getShareCardMessage()
      @JvmName("setShareCardMessage")
      set(value) {
        _builder.setShareCardMessage(value)
      }
    public fun clearShareCardMessage() {
      _builder.clearShareCardMessage()
    }
    /**
     * @return Whether the shareCardMessage field is set.
     */
    public fun hasShareCardMessage(): kotlin.Boolean {
      return _builder.hasShareCardMessage()
    }
    /**
     * Works like quoteMessageOrNull: it is null until shareCardMessage is assigned, and null again
     * after clearShareCardMessage.
     */
    public val com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl.shareCardMessageOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage?
      get() = _builder.shareCardMessageOrNull

    /**
     * Each read wraps the builder's current list in a new DslList. The AtUserListProxy type
     * parameter ties the add, set and clear extensions below to this field, so atUserList += user
     * ends up calling addAtUserList on the builder. For example, two adds followed by
     * atUserList[1] = u replaces the second entry, and the index must lie within the current list
     * size.
     */
    public val atUserList: com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAtUserListList()
      )
    /**
     * 需要@的用户列表
     *
     * @param value The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.add(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      _builder.addAtUserList(value)
    }
    /**
     * 需要@的用户列表
     *
     * @param value The atUserList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAtUserList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.plusAssign(value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      // Declared inline so that += reduces to the add call above. The suppression covers inlining
      // a function that takes no lambda.
      add(value)
    }
    /**
     * 需要@的用户列表
     *
     * @param values The at_user_list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.addAll(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser>) {
      // Appends the values in their iteration order after any existing entries, and an empty
      // iterable leaves the list as it was.
      _builder.addAllAtUserList(values)
    }
    /**
     * 需要@的用户列表
     *
     * @param values The at_user_list to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAtUserList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.plusAssign(values: kotlin.collections.Iterable<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser>) {
      addAll(values)
    }
    /**
     * 需要@的用户列表
     *
     * @param index The index to set the value at.
     * @param value The atUserList to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAtUserList")
    public operator fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.set(index: kotlin.Int, value: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser) {
      _builder.setAtUserList(index, value)
    }
    /**
     * 需要@的用户列表
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAtUserList")
    public fun com.google.protobuf.kotlin.DslList<com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.AtUser, AtUserListProxy>.clear() {
      // Empties the entire at-user list. The DslList receiver only selects which repeated field is
      // cleared.
      _builder.clearAtUserList()
    }

    /**
     * groupEvent follows the same presence rules as attachment: the getter returns a default
     * instance when the field is unset, so use hasGroupEvent or groupEventOrNull to tell the cases
     * apart.
     */
    public var groupEvent: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent
      @JvmName("getGroupEvent")
      get() = _builder.getGroupEvent()
      @JvmName("setGroupEvent")
      set(value) {
        _builder.setGroupEvent(value)
      }
    public fun clearGroupEvent() {
      _builder.clearGroupEvent()
    }
    /**
     * @return Whether the groupEvent field is set.
     */
    public fun hasGroupEvent(): kotlin.Boolean {
      return _builder.hasGroupEvent()
    }
    /**
     * Returns null until groupEvent is assigned, because the ChatMessageOrBuilder extension it
     * delegates to checks hasGroupEvent first.
     */
    public val com.altavio.solutions.model.netty.v2.protobuf.chat.ChatMessageKt.Dsl.groupEventOrNull: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent?
      get() = _builder.groupEventOrNull

    public var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    public fun clearExtra() {
      _builder.clearExtra()
    }
    /**
     * Its private constructor means no instance is ever created. The class serves only as the type
     * tag that separates this field's DslList extensions from those of other lists.
     */
    public class AtUserListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
