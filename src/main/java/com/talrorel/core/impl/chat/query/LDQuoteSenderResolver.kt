/*
 * Collects the distinct, trimmed sender ids of quoted messages and enqueues a profile sync for
 * them under the owner; blank ids are skipped.
 */
package com.talrorel.core.impl.chat.query

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.impl.contact.LDUserProfileManagerImpl

/**
 * Collects the sender IDs of quoted messages and hands them to the user
 * profile manager.
 */
internal object LDQuoteSenderResolver {

    suspend fun resolveQuoteSenders(
        ownerUserId: String,
        messages: List<LDMessage>,
    ) {
        // A blank owner or an empty list returns before any profile call is made.
        if (ownerUserId.isBlank() || messages.isEmpty()) {
            return
        }

        // A linked set drops repeated senders and keeps them in first-seen order.
        val senderIds = linkedSetOf<String>()
        messages.forEach { message ->
            val senderId = message.quote?.senderId?.trim().orEmpty()
            if (senderId.isNotBlank()) {
                senderIds += senderId
            }
        }
        if (senderIds.isEmpty()) {
            return
        }

        LDUserProfileManagerImpl.enqueueMissingUserProfileSync(
            ownerUserId = ownerUserId,
            userIds = senderIds,
        )
    }
}
