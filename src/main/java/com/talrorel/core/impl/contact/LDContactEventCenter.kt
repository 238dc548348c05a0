package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDFriendRelationChangeReason
import com.talrorel.core.impl.listener.LDListenerDispatcher
import com.talrorel.core.impl.listener.normalizeAll

internal object LDContactEventCenter {

    private val listenerDispatcher = LDListenerDispatcher<Any>("ContactListener")

    fun dispatchOnlineFriendIds(onlineFriendIds: Set<Any>) {
        // Re-collected as a set after normalizing, so ids that only become equal once normalized
        // reach listeners once.
        val normalizedIds = onlineFriendIds.normalizeAll().toSet()
        listenerDispatcher.dispatch {
            onLDContactOnlineStatesChanged(normalizedIds)
        }
    }

    fun dispatchNotificationIds(notificationIds: List<Any>) {
        val normalizedIds = notificationIds.normalizeAll()
        // Only this event is skipped when nothing remains after normalizing; the other two
        // dispatch even an empty list.
        if (normalizedIds.isEmpty()) {
            return
        }
        listenerDispatcher.dispatch {
            onLDContactNotificationIdsChanged(normalizedIds)
        }
    }

    fun dispatchFriendRelationChange(
        reason: LDFriendRelationChangeReason,
        userIds: List<Any>
    ) {
        val normalizedUserIds = userIds.normalizeAll()
        // Ids are normalized once, before dispatch, so every listener sees the same list.
        listenerDispatcher.dispatch {
            onLDFriendRelationChanged(reason, normalizedUserIds)
        }
    }
}
