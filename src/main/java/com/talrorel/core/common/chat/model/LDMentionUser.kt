/*
 * Holds a user to mention by id; the nickname may be omitted.
 */
package com.talrorel.core.common.chat.model

public data class LDMentionUser(
    val userId: String,
    val nickname: String = "",
) {
    public companion object
}
