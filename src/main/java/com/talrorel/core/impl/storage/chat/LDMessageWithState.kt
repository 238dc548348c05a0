/*
 * A message row paired with its conversation row; the conversation may be absent.
 */
package com.talrorel.core.impl.storage.chat

import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

internal data class LDMessageWithState(
    val message: LDMessageEntity,
    val conversation: LDConversationEntity?
)
