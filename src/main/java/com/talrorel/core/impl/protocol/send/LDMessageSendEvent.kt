/*
 * Lists the states a message send task can report as one sealed type, so a when over it can be
 * exhaustive. Three stages carry an integer progress, and success carries optional URLs and image
 * size.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.common.error.LDFailure

internal sealed interface LDMessageSendEvent {
    data class Queued(val taskId: String, val messageId: String?) : LDMessageSendEvent
    data class Preparing(val taskId: String, val messageId: String?) : LDMessageSendEvent
    data class Compressing(val taskId: String, val messageId: String?, val progress: Int) : LDMessageSendEvent
    data class Uploading(val taskId: String, val messageId: String?, val progress: Int) : LDMessageSendEvent
    data class Dispatching(val taskId: String, val messageId: String?, val progress: Int) : LDMessageSendEvent
    data class Success(
        val taskId: String,
        val messageId: String?,
        val remoteUrl: String?,
        val thumbUrl: String?,
        val coverUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null
    ) : LDMessageSendEvent
    data class Failed(val taskId: String, val messageId: String?, val failure: LDFailure?) : LDMessageSendEvent
    /**
     * Unlike the other states, both IDs here are nullable and default to null.
     */
    data class Cancelled(val taskId: String? = null, val messageId: String? = null) : LDMessageSendEvent
}
