/*
 * Sealed with two variants, so a when over it needs no else branch.
 */
package com.talrorel.core.common.chat.listener

/**
 * 消息状态更新（送达/已读）。
 */
sealed interface LDMessageStateChange {
    data class DeliveryState(
        val maxSeq: Long,
    ) : LDMessageStateChange

    data class ReadState(
        val maxSeq: Long,
    ) : LDMessageStateChange
}
