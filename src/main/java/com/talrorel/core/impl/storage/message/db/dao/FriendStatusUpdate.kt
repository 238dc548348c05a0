package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class FriendStatusUpdate(
    private val updatedAt: Long,
    private val friendId: String,
    private val deleted: Boolean,
    private val status: Int
) : (SQLiteConnection) -> Int {
    /**
     * Binds status, isDeleted as 1 or 0, localUpdatedAt and friendId, in placeholder order. The
     * returned Int comes from getTotalChangedRows after step, not from step.
     */
    override fun invoke(connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_friend_relation
        SET status = ?,
            isDeleted = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
        """
        return connection.prepare(sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindLong(_argIndex, status.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, if (deleted) 1L else 0L)
            _argIndex = 3
            _stmt.bindLong(_argIndex, updatedAt)
            _argIndex = 4
            _stmt.bindText(_argIndex, friendId)
            _stmt.step()
            getTotalChangedRows(connection)
        }
    }
}
