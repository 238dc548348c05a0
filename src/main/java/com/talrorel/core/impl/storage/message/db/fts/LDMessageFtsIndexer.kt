/*
 * Keeps an FTS4 full-text table of message text in step with message entities. indexMessages
 * narrows a batch to TEXT messages that are not deleted and have content. It creates the virtual
 * table when this instance has not yet done so, then rewrites each message's row, matched by
 * clientMsgId.
 */
package com.talrorel.core.impl.storage.message.db.fts

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * tableCreated is per instance and set once the CREATE has run, so another indexer, or a caller
 * that comes before it is set, reruns the CREATE, which IF NOT EXISTS makes harmless.
 */
internal class LDMessageFtsIndexer(private val db: LDMessageDatabase) {
    private val tableCreated = AtomicBoolean(false)

    fun indexMessages(messages: List<LDMessageEntity>) {
        val textMessages = messages.asSequence()
            .filter { it.messageType == Chat.ChatMessageType.TEXT.number }
            .filter { !it.isDeleted }
            .filter { it.content.isNotEmpty() }
            .toList()
        // A batch with no qualifying message returns before any database work, so such a batch
        // never creates the table.
        if (textMessages.isEmpty()) return
        if (!tableCreated.get()) {
            val statement = """
                CREATE VIRTUAL TABLE IF NOT EXISTS ld_message_fts
                USING fts4(
                    clientMsgId TEXT,
                    conversationId TEXT,
                    content TEXT
                )
            """.trimIndent()
            db.openHelper.writableDatabase.execSQL(statement)
            tableCreated.set(true)
        }
        val dbConn = db.openHelper.writableDatabase
        // Deleting before inserting means reindexing a clientMsgId replaces its row instead of
        // adding a second one, since an FTS4 table has no unique key to conflict on.
        textMessages.forEach { msg ->
            dbConn.execSQL(
                "DELETE FROM ld_message_fts WHERE clientMsgId = ?",
                arrayOf(msg.clientMsgId)
            )
            dbConn.execSQL(
                "INSERT INTO ld_message_fts(clientMsgId, conversationId, content) VALUES (?, ?, ?)",
                arrayOf(msg.clientMsgId, msg.conversationId, msg.content)
            )
        }
    }
}
