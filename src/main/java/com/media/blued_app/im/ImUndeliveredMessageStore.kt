/*
 * Keeps a per-conversation set of client message ids for failed outgoing messages, stored as MMKV
 * string sets under a key built from the trimmed conversation id. Each write reads the whole set,
 * adds to it, and encodes it again only if something new was added. A blank conversation id turns
 * every method into a no-op or a false result.
 */
package com.media.blued_app.im

import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.message.model.LDMessage
import com.media.common.base.util.mmkv

/** Per-conversation undelivered outgoing message ids, kept in app storage. */
object ImUndeliveredMessageStore {

    private fun storageKey(conversationId: String): String =
        "im_undelivered_msg_${conversationId.trim()}"

    /**
     * Copies the stored set into a new mutable set so it can be changed; a missing key gives an
     * empty set.
     */
    private fun readIds(conversationId: String): MutableSet<String> {
        val json = mmkv().decodeStringSet(storageKey(conversationId), null)
        val ids = mutableSetOf<String>()
        json?.let { ids.addAll(it) }
        return ids
    }

    fun clear(conversationId: String) {
        val id = conversationId.trim()
        if (id.isEmpty()) return
        mmkv().removeValueForKey(storageKey(id))
    }

    fun isMarked(conversationId: String, clientMsgId: String): Boolean {
        val convKey = conversationId.trim()
        val idKey = clientMsgId.trim()
        if (convKey.isEmpty() || idKey.isEmpty()) return false
        return readIds(convKey).contains(idKey)
    }

    fun mark(conversationId: String, clientMsgId: String) {
        val convKey = conversationId.trim()
        val idKey = clientMsgId.trim()
        if (convKey.isEmpty() || idKey.isEmpty()) return
        val ids = readIds(convKey)
        // Encodes only when the id is new, so marking the same id twice writes once.
        if (ids.add(idKey)) {
            mmkv().encode(storageKey(convKey), ids)
        }
    }

    fun trackFailedMessages(conversationId: String, messages: List<LDMessage>) {
        val convKey = conversationId.trim()
        if (convKey.isEmpty()) return
        val ids = readIds(convKey)
        var changed = false
        for (message in messages) {
            // Only outgoing messages with FAILED status count; their clientMsgId is added
            // untrimmed, unlike in mark.
            if (!message.isOutgoing || message.sendStatus != LDSendStatus.FAILED) continue
            if (ids.add(message.clientMsgId)) {
                changed = true
            }
        }
        if (changed) {
            mmkv().encode(storageKey(convKey), ids)
        }
    }
}
