/*
 * A message row built from an incoming frame, tagged with a scene number.
 */
package com.talrorel.core.impl.storage.chat

import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

internal data class LDIncomingMessageEntry(
    val scene: Int,
    val message: LDMessageEntity
)
