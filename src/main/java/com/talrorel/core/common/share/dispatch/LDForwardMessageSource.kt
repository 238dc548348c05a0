/*
 * Describes a message to forward, either as a loaded LDMessage or as a bare id, each with an
 * optional text override.
 */
package com.talrorel.core.common.share.dispatch

import com.talrorel.core.common.message.model.LDMessage

sealed interface LDForwardMessageSource {
    /**
     * Both variants set this to the message id, so one message gives the same key whichever
     * variant carries it.
     */
    val key: String

    data class Message(
        val message: LDMessage,
        val textOverride: String? = null,
    ) : LDForwardMessageSource {
        override val key: String = message.messageId
    }

    data class MessageId(
        val messageId: String,
        val textOverride: String? = null,
    ) : LDForwardMessageSource {
        override val key: String = messageId
    }
}
