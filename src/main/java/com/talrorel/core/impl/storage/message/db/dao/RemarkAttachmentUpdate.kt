/*
 * Runs one of two fixed UPDATE statements chosen by kind and returns the changed-row count after a
 * single step. Kind 0 sets a friend relation's remark and localUpdatedAt by friendId; any other
 * kind writes the same remark value into a message's attachmentLocalUri and updatedAt, matching id
 * against either message id column.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class RemarkAttachmentUpdate(
    private val updatedAt: Long,
    private val remark: String?,
    private val id: String,
    private val kind: Int
) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        return when (kind) {
            0 -> {
                val sql = """
        UPDATE ld_friend_relation
        SET remark = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
        """
                connection.prepare(sql).use { _stmt ->
                    var _argIndex = 1
                    // A null remark binds SQL NULL, setting the column to NULL rather than leaving
                    // it unchanged.
                    if (remark == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, remark)
                    }
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 3
                    _stmt.bindText(_argIndex, id)
                    _stmt.step()
                    // The returned Int comes from getTotalChangedRows, not from step.
                    getTotalChangedRows(connection)
                }
            }
            else -> {
                val sql = """
        UPDATE ld_message
        SET attachmentLocalUri = ?,
            updatedAt = ?
        WHERE clientMsgId = ?
           OR serverMsgId = ?
        """
                connection.prepare(sql).use { _stmt ->
                    var _argIndex = 1
                    if (remark == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, remark)
                    }
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 3
                    // id is bound twice so a row matches on either clientMsgId or serverMsgId; if
                    // one row holds it as clientMsgId and another as serverMsgId, both change and
                    // 2 is returned.
                    _stmt.bindText(_argIndex, id)
                    _argIndex = 4
                    _stmt.bindText(_argIndex, id)
                    _stmt.step()
                    getTotalChangedRows(connection)
                }
            }
        }
    }
}
