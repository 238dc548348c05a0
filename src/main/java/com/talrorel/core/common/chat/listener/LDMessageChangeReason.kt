/*
 * Categories for why a message changed, with UNKNOWN as the catch-all.
 */
package com.talrorel.core.common.chat.listener

enum class LDMessageChangeReason {
    CONTENT,
    ATTACHMENT,
    READ_STATE,
    UNKNOWN,
}
