/*
 * Fans contact events out to LDContactListener instances through one shared LDListenerDispatcher
 * and publishes unread counts on a separate replaying shared flow. The online, notification and
 * relation methods pass their IDs through normalizeAll before dispatching. The two profile methods
 * forward IDs as given.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDContactListener
import com.talrorel.core.common.contact.LDFriendRelationChangeReason
import com.talrorel.core.impl.listener.LDListenerDispatcher
import com.talrorel.core.impl.listener.normalizeAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object LDContactEventCenter {

    private val listenerDispatcher = LDListenerDispatcher<LDContactListener>("ContactListener")

    val listeners get() = listenerDispatcher.listeners

    /** The latest unread counts; a new collector gets the last one. */
    val unreadChangedEvents = MutableSharedFlow<LDNotificationUnreadChangedEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun dispatchOnlineFriendIds(onlineFriendIds: Set<String>) {
        // toSet removes any duplicates left after normalization. An empty set is still dispatched,
        // unlike in dispatchNotificationIds.
        val normalizedIds = onlineFriendIds.normalizeAll().toSet()
        listenerDispatcher.dispatch {
            it.onFriendOnlineIdsChanged(normalizedIds)
        }
    }

    fun dispatchNotificationIds(notificationIds: List<String>) {
        val normalizedIds = notificationIds.normalizeAll()
        // Nothing is dispatched when normalization leaves no IDs, so listeners never receive an
        // empty notification list.
        if (normalizedIds.isEmpty()) {
            return
        }
        listenerDispatcher.dispatch {
            it.onContactNotificationChanged(normalizedIds)
        }
    }

    fun dispatchFriendRelationChange(
        reason: LDFriendRelationChangeReason,
        userIds: List<String>
    ) {
        val normalizedUserIds = userIds.normalizeAll()
        // Duplicates are kept here, since the list is not turned into a set.
        listenerDispatcher.dispatch {
            it.onFriendRelationChanged(reason, normalizedUserIds)
        }
    }

    /**
     * The ID reaches listeners unnormalized.
     */
    fun notifySelfProfileChanged(userId: String) {
        listenerDispatcher.dispatch { it.onCurrentUserProfileChanged(userId) }
    }

    /**
     * These IDs are passed through as given, with no normalizeAll step.
     */
    fun notifyUserProfilesChanged(userIds: List<String>) {
        listenerDispatcher.dispatch { it.onFriendProfileChanged(userIds) }
    }
}

/** Unread notification counts: the total and the friend-request part of it. */
internal data class LDNotificationUnreadChangedEvent(
    val totalUnreadCount: Int,
    val friendUnreadCount: Int,
)
