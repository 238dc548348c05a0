/*
 * Lists the reasons a friend relation can change.
 */
package com.talrorel.core.common.contact

enum class LDFriendRelationChangeReason {
    SYNCED,
    ADDED,
    REMOVED,
    UPDATED,
    BLOCKED,
    UNBLOCKED,
    UNKNOWN
}
