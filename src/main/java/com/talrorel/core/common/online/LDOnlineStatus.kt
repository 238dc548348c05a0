/*
 * Immutable per-user presence record: visibility, online flag, optional activity timestamps and
 * platform list.
 */
package com.talrorel.core.common.online

data class LDOnlineStatus(
    val userId: String,
    val userName: String? = null,
    val visible: Boolean = true,
    val online: Boolean = false,
    val lastActiveAt: Long? = null,
    val lastSeenAt: Long? = null,
    val platforms: List<String> = emptyList()
)
