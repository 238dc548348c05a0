package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * mode selects the statement: 0 recounts unread, 1 sets hiddenByUser, 2 sets hiddenByBlock, and
 * any other value sets isBlocked in ld_friend_relation. What key and flag mean depends on the
 * mode.
 */
class ConversationUpdate : (SQLiteConnection) -> Any? {
    val mode: Int
    val updatedAt: Long
    val key: String
    val flag: Boolean

    /**
     * This constructor always selects mode 0.
     */
    constructor(updatedAt: Long, key: String, flag: Boolean) {
        this.mode = 0
        this.updatedAt = updatedAt
        this.key = key
        this.flag = flag
    }

    constructor(updatedAt: Long, key: String, flag: Boolean, mode: Int) {
        this.mode = mode
        this.updatedAt = updatedAt
        this.key = key
        this.flag = flag
    }

    override fun invoke(connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> invoke0(connection)
            1 -> invoke1(connection)
            2 -> invoke2(connection)
            else -> invoke3(connection)
        }
    }

    /**
     * Recomputes unreadCount for every scene-0 conversation except conversationId '0'. Hidden
     * conversations get 0. Otherwise it counts non-deleted messages whose seq is above
     * localReadSeq and whose sender is not '', '0' or key. flag true includes archived messages.
     * With localReadSeq 10, messages at seq 9, 11 and 12 from others and one at 13 from key give
     * 2. Messages with a NULL seq never count.
     */
    private fun invoke0(connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_conversation
        SET unreadCount = CASE
                WHEN hiddenByUser = 1 OR hiddenByBlock = 1 THEN 0
                ELSE (
                    SELECT COUNT(*)
                    FROM ld_message msg
                    WHERE msg.conversationId = ld_conversation.conversationId
                      AND msg.isDeleted = 0
                      AND (? OR msg.isArchived = 0)
                      AND msg.senderId != ''
                      AND msg.senderId != '0'
                      AND msg.senderId != ?
                      AND msg.seq IS NOT NULL
                      AND msg.seq > ld_conversation.localReadSeq
                )
            END,
            updatedAt = ?
        WHERE scene = 0
          AND conversationId != '0'
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            // flag is bound as 1 or 0 so that "? OR msg.isArchived = 0" passes every row when it
            // is 1.
            val _tmp = if (flag) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            _argIndex = 3
            _stmt.bindLong(_argIndex, updatedAt)
            _stmt.step()
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets hiddenByUser for the conversation whose id is key. unreadCount is not recomputed here;
     * mode 0 does that.
     */
    private fun invoke1(connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_conversation
        SET hiddenByUser = ?,
            updatedAt = ?
        WHERE conversationId = ?
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            val _tmp = if (flag) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, updatedAt)
            _argIndex = 3
            _stmt.bindText(_argIndex, key)
            _stmt.step()
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    private fun invoke2(connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_conversation
        SET hiddenByBlock = ?,
            updatedAt = ?
        WHERE conversationId = ?
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            val _tmp = if (flag) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, updatedAt)
            _argIndex = 3
            _stmt.bindText(_argIndex, key)
            _stmt.step()
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writes ld_friend_relation, not ld_conversation. key is matched against friendId, and
     * updatedAt goes into localUpdatedAt.
     */
    private fun invoke3(connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_friend_relation
        SET isBlocked = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
        """
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            val _tmp = if (flag) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, updatedAt)
            _argIndex = 3
            _stmt.bindText(_argIndex, key)
            _stmt.step()
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }
}
