/*
 * Edit fields from a modify command, where null means the stored value is kept.
 */
package com.talrorel.core.impl.storage.chat

internal data class MessageModifyPayload(
    val content: String?,
    val extra: String?
)
