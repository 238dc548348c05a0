/*
 * Provides a Kotlin builder scope for a HistoryNotifications message, which holds a repeated list
 * of NotificationMessage entries plus counters for totals and batch position. Reads and writes
 * pass straight to the wrapped builder, so list edits and scalar assignments made in the same
 * block all land in one message. The repeated field is exposed as a DslList tagged with
 * NotificationsProxy. The add, plusAssign, set and clear extensions are declared on exactly that
 * tagged type, so they apply only to this field's list. _build then turns the builder into the
 * immutable message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.notification

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

public object HistoryNotificationsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Notification.HistoryNotifications.Builder
  ) {
    public companion object {
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Notification.HistoryNotifications.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Notification.HistoryNotifications = _builder.build()

    /**
     * Type marker for the notifications list.
     */
    public class NotificationsProxy private constructor() : DslProxy()

     /**
      * Each read wraps the builder's current notifications list; the wrapper is read-only, so
      * changes go through the extension functions below, which call the builder directly.
      */
     public val notifications: com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNotificationsList()
      )
    /**
     * @param value The notifications to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNotifications")
    public fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.add(value: Notification.NotificationMessage) {
      _builder.addNotifications(value)
    }
    /**
     * @param value The notifications to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNotifications")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.plusAssign(value: Notification.NotificationMessage) {
      // This is an inlined alias, so notifications += message works; it behaves exactly like add.
      add(value)
    }
    /**
     * @param values The notifications to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNotifications")
    public fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.addAll(values: kotlin.collections.Iterable<Notification.NotificationMessage>) {
      _builder.addAllNotifications(values)
    }
    /**
     * @param values The notifications to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNotifications")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.plusAssign(values: kotlin.collections.Iterable<Notification.NotificationMessage>) {
      // This overload is chosen for notifications += someList because the argument is an Iterable,
      // and it appends every element in order after the existing entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The notifications to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNotifications")
    public operator fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.set(index: kotlin.Int, value: Notification.NotificationMessage) {
      // Replaces the entry at an index that must already exist in the list; this never appends.
      _builder.setNotifications(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNotifications")
    public fun com.google.protobuf.kotlin.DslList<Notification.NotificationMessage, NotificationsProxy>.clear() {
      // Removes every entry at once; the scalar counters below keep their values.
      _builder.clearNotifications()
    }


    /**
     * Unset counters read 0, the protobuf default; totalCount is a Long while the batch fields are
     * Int, so copying a count from one to the other needs an explicit conversion.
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

    public var groupUndeliveredCount: kotlin.Int
      @JvmName("getGroupUndeliveredCount")
      get() = _builder.getGroupUndeliveredCount()
      @JvmName("setGroupUndeliveredCount")
      set(value) {
        _builder.setGroupUndeliveredCount(value)
      }
    public fun clearGroupUndeliveredCount() {
      _builder.clearGroupUndeliveredCount()
    }
  }
}
