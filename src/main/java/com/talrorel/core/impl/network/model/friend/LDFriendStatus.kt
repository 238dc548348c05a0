/*
 * Maps integer friend status codes to named enum cases.
 */
package com.talrorel.core.impl.network.model.friend

enum class LDFriendStatus(val rawValue: Int) {
    Normal(0),
    Deleted(1),
    Blocked(2),
    Unknown(-1);

    companion object {
        private val statusByRawValue = entries.associateBy { it.rawValue }
        /**
         * Null or unlisted codes, such as 5, resolve to Unknown.
         */
        fun from(integer: Int?): LDFriendStatus =
            statusByRawValue[integer] ?: Unknown
    }
}
