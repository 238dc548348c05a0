/*
 * historyNotifications builds from an empty builder; copy starts from this message's values,
 * including its notifications list, so adds in the block append to the existing entries rather
 * than replacing them.
 */
package com.altavio.solutions.model.netty.v2.protobuf.notification

@JvmName("-initializehistoryNotifications")
public inline fun historyNotifications(block: HistoryNotificationsKt.Dsl.() -> Unit): Notification.HistoryNotifications =
  HistoryNotificationsKt.Dsl._create(Notification.HistoryNotifications.newBuilder()).apply { block() }._build()
public inline fun Notification.HistoryNotifications.copy(block: HistoryNotificationsKt.Dsl.() -> Unit): Notification.HistoryNotifications =
  HistoryNotificationsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
