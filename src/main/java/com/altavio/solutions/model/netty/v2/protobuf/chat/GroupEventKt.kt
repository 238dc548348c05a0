/*
 * Offers a Kotlin DSL for building Chat.GroupEvent. Dsl wraps one Chat.GroupEvent.Builder, and
 * every property, clear function and list extension reads or writes that builder directly, with no
 * state of its own. GroupEventKtKt creates a Dsl with _create, runs the caller's block on it, then
 * calls _build, so all writes belong inside the block. The repeated notifyUserIdList is exposed
 * read-only, and changes to it go through member extensions on its DslList.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object GroupEventKt {
  /**
   * The DSL marker stops a nested block from calling this Dsl's members through an outer implicit
   * receiver, and the private constructor leaves _create as the only way to get an instance.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline copy function call this internal factory, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from whatever the block wrote; writes made through this Dsl afterwards
     * reach only the builder, not the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEvent = _builder.build()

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

    public var bulletin: kotlin.String
      @JvmName("getBulletin")
      get() = _builder.getBulletin()
      @JvmName("setBulletin")
      set(value) {
        _builder.setBulletin(value)
      }
    public fun clearBulletin() {
      _builder.clearBulletin()
    }

    /**
     * Returns the constant for the stored number, or UNRECOGNIZED when the number has no constant,
     * which groupEventTypeValue can store.
     */
    public var groupEventType: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.GroupEventType
      @JvmName("getGroupEventType")
      get() = _builder.getGroupEventType()
      @JvmName("setGroupEventType")
      set(value) {
        _builder.setGroupEventType(value)
      }
    public fun clearGroupEventType() {
      _builder.clearGroupEventType()
    }
    /**
     * Raw numeric value of groupEventType.
     */
    public var groupEventTypeValue: kotlin.Int
      /**
       * Same storage as groupEventType: setting 3 here makes groupEventType read the constant
       * numbered 3, and clearGroupEventType resets this value too.
       */
      @JvmName("getGroupEventTypeValue")
      get() = _builder.getGroupEventTypeValue()
      @JvmName("setGroupEventTypeValue")
      set(value) {
        _builder.setGroupEventTypeValue(value)
      }

    public var mode: kotlin.Long
      @JvmName("getMode")
      get() = _builder.getMode()
      @JvmName("setMode")
      set(value) {
        _builder.setMode(value)
      }
    public fun clearMode() {
      _builder.clearMode()
    }

    public var sceneCode: kotlin.Long
      @JvmName("getSceneCode")
      get() = _builder.getSceneCode()
      @JvmName("setSceneCode")
      set(value) {
        _builder.setSceneCode(value)
      }
    public fun clearSceneCode() {
      _builder.clearSceneCode()
    }

    /**
     * Every read builds a new DslList over the builder's list; the list is read-only, so changes
     * go through the member extensions below, which work only inside this Dsl.
     */
    public val notifyUserIdList: com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNotifyUserIdListList()
      )
    /**
     * Adds an entry to notifyUserIdList.
     * @param value The notifyUserIdList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNotifyUserIdList")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.add(value: kotlin.Long) {
      // Appends one id at the end; duplicates stay, so adding 42 twice to an empty list gives [42,
      // 42].
      _builder.addNotifyUserIdList(value)
    }
    /**
     * Adds an entry to notifyUserIdList.
     * @param value The notifyUserIdList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNotifyUserIdList")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * Adds entries to notifyUserIdList.
     * @param values The notifyUserIdList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNotifyUserIdList")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends values in iteration order; an empty Iterable leaves the list as it was.
      _builder.addAllNotifyUserIdList(values)
    }
    /**
     * Adds entries to notifyUserIdList.
     * @param values The notifyUserIdList to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNotifyUserIdList")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Chosen when the right side of += is an Iterable, so notifyUserIdList += listOf(1L, 2L)
      // appends 1 and 2 via addAll.
      addAll(values)
    }
    /**
     * Replaces an entry of notifyUserIdList.
     * @param index The index to set the value at.
     * @param value The notifyUserIdList to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNotifyUserIdList")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Backs notifyUserIdList[i] = id and never appends: on [5, 7], index 1 with 9 gives [5, 9],
      // while index 2 throws IndexOutOfBoundsException.
      _builder.setNotifyUserIdList(index, value)
    }
    /**
     * Empties the repeated field; the JvmName supplies a field-specific JVM name because the proxy
     * type argument is erased.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNotifyUserIdList")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, NotifyUserIdListProxy>.clear() {
      _builder.clearNotifyUserIdList()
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

    public var operatorId: kotlin.String
      @JvmName("getOperatorId")
      get() = _builder.getOperatorId()
      @JvmName("setOperatorId")
      set(value) {
        _builder.setOperatorId(value)
      }
    public fun clearOperatorId() {
      _builder.clearOperatorId()
    }

    public var operatorName: kotlin.String
      @JvmName("getOperatorName")
      get() = _builder.getOperatorName()
      @JvmName("setOperatorName")
      set(value) {
        _builder.setOperatorName(value)
      }
    public fun clearOperatorName() {
      _builder.clearOperatorName()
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

    public var receiverName: kotlin.String
      @JvmName("getReceiverName")
      get() = _builder.getReceiverName()
      @JvmName("setReceiverName")
      set(value) {
        _builder.setReceiverName(value)
      }
    public fun clearReceiverName() {
      _builder.clearReceiverName()
    }

    public var userName: kotlin.String
      @JvmName("getUserName")
      get() = _builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        _builder.setUserName(value)
      }
    public fun clearUserName() {
      _builder.clearUserName()
    }

    public var comment: kotlin.String
      @JvmName("getComment")
      get() = _builder.getComment()
      @JvmName("setComment")
      set(value) {
        _builder.setComment(value)
      }
    public fun clearComment() {
      _builder.clearComment()
    }

    public var groupName: kotlin.String
      @JvmName("getGroupName")
      get() = _builder.getGroupName()
      @JvmName("setGroupName")
      set(value) {
        _builder.setGroupName(value)
      }
    public fun clearGroupName() {
      _builder.clearGroupName()
    }

    /**
     * Never instantiated; it exists only as DslList's second type argument, so the extensions
     * above apply to notifyUserIdList and not to any other DslList of Long.
     */
    public class NotifyUserIdListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
