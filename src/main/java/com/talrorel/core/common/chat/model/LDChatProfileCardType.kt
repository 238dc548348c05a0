/*
 * Enumerates profile card types; it declares a single value, User.
 */
package com.talrorel.core.common.chat.model

enum class LDChatProfileCardType {
    User
}
