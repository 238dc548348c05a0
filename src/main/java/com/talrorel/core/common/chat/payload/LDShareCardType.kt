/*
 * Kinds of target a share card can point at; only User exists.
 */
package com.talrorel.core.common.chat.payload

enum class LDShareCardType {
    User
}
