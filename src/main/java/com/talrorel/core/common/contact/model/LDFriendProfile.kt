/*
 * Holds one friend's profile and relation flags; only userId is required, and everything else
 * defaults to null, false or 0.
 */
package com.talrorel.core.common.contact.model

data class LDFriendProfile(
    val userId: String,
    val avatar: String? = null,
    val remark: String? = null,
    val nickname: String? = null,
    val signature: String? = null,
    val accountId: String? = null,
    val isFriend: Boolean = false,
    val noDisturbEnabled: Boolean = false,
    val status: Int = 0,
    val blocked: Boolean = false,
    val updatedAt: Long = 0L,
)
