package com.talrorel.core.impl.contact

import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification.NotificationType

internal val friendNotificationTypes: List<Int> = listOf(
    NotificationType.FRIEND_APPLY,
    NotificationType.FRIEND_ACCEPT,
    NotificationType.FRIEND_REJECT,
    NotificationType.FRIEND_REMOVE
).map { it.number }

internal val friendApplyTypeNumber: Int = NotificationType.FRIEND_APPLY.number
