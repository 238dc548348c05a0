/*
 * Carries one sequenced piece of content between a sender and a receiver in a conversation, with a
 * timestamp; every field defaults to null.
 */
package com.talrorel.core.impl.network.model.chat

data class LDInboxRecord(
    val seq: Long? = null,
    val convId: String? = null,
    val senderId: String? = null,
    val receiverId: String? = null,
    val content: String? = null,
    val timestamp: Long? = null,
)
