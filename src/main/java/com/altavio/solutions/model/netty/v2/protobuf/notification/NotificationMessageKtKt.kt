/*
 * notificationMessage builds from an empty builder. copy begins from this message's values, so
 * hasGroupId stays true in the result unless the block calls clearGroupId, and the original is
 * untouched.
 */
package com.altavio.solutions.model.netty.v2.protobuf.notification

@JvmName("-initializenotificationMessage")
public inline fun notificationMessage(block: NotificationMessageKt.Dsl.() -> Unit): Notification.NotificationMessage =
  NotificationMessageKt.Dsl._create(Notification.NotificationMessage.newBuilder()).apply { block() }._build()
public inline fun Notification.NotificationMessage.copy(block: NotificationMessageKt.Dsl.() -> Unit): Notification.NotificationMessage =
  NotificationMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
