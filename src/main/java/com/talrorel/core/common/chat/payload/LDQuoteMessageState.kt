/*
 * Three states a quoted source message can have; quotes default to NORMAL.
 */
package com.talrorel.core.common.chat.payload

enum class LDQuoteMessageState {
    NORMAL,
    DELETED,
    REVOKED
}
