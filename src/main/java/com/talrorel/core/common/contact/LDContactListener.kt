package com.talrorel.core.common.contact

/**
 * Contact callbacks, delivered on the main thread. Every method has an empty default.
 */
interface LDContactListener {
    fun onContactNotificationReceived(notifications: List<Any?>) {}

    fun onContactNotificationChanged(notifications: List<Any?>) {}

    fun onFriendProfileChanged(profiles: List<Any?>) {}

    fun onNotificationUnreadCountChanged(unreadCount: Int, pendingCount: Int) {}

    fun onFriendOnlineIdsChanged(userIds: Set<String>) {}

    fun onCurrentUserProfileChanged(userId: String) {}

    fun onFriendRelationChanged(reason: LDFriendRelationChangeReason, userIds: List<String>) {}
}
