/*
 * Read progress of a single chat: unknown, delivered or read.
 */
package com.talrorel.core.common.chat.model

public enum class LDSingleChatReadState {
    UNKNOWN,
    DELIVERED,
    READ,
}
