package com.talrorel.core.impl.chat.query

import com.talrorel.core.impl.storage.chat.LDChatRepository

/**
 * Per-conversation values used when querying chat messages.
 */
internal data class LDChatMessageQueryContext(
    val ownerUserId: String,
    val chatRepository: LDChatRepository,
    val scene: Int?,
    val lastMessageSeq: Long,
    val remoteDeliverySeq: Long,
    val remoteReadSeq: Long,
)
