/*
 * Holds a user's profile: userId and nickname are required, and every other field defaults to
 * null.
 */
package com.talrorel.core.common.contact.model

data class LDUserProfile(
    val userId: String,
    val nickname: String,
    val avatar: String? = null,
    val signature: String? = null,
    val accountId: String? = null,
    val allowFriendAdd: Boolean? = null,
    val showOnlineStatus: Boolean? = null,
)
