/*
 * Ties a message and conversation to a user and a numeric state; each field may be null.
 */
package com.talrorel.core.impl.network.model.chat

data class LDDeliveryStatePayload(
    val messageId: String? = null,
    val convId: String? = null,
    val userId: String? = null,
    val state: Long? = null,
)
