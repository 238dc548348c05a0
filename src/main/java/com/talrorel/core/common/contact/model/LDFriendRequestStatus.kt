/*
 * Maps raw integer request states to named statuses.
 */
package com.talrorel.core.common.contact.model

enum class LDFriendRequestStatus(val rawValue: Int) {
    Apply(0),
    Accept(1),
    Reject(2),
    Remove(3),
    Unknown(-1);

    companion object {
        private val statusByRawValue = entries.associateBy { it.rawValue }

        fun from(rawValue: Int): LDFriendRequestStatus {
            // Any unmatched value, such as 7, falls back to Unknown, whose own raw value is -1.
            return statusByRawValue[rawValue] ?: Unknown
        }
    }
}
