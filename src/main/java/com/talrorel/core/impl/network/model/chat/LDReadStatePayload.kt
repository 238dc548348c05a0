/*
 * Records a sequence number for a user within a conversation; every field is nullable and defaults
 * to null.
 */
package com.talrorel.core.impl.network.model.chat

data class LDReadStatePayload(
    val convId: String? = null,
    val userId: String? = null,
    val seq: Long? = null,
)
