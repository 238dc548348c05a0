package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Partial update keyed by clientMsgId. A null argument leaves the stored value unchanged through
 * COALESCE, so this update cannot clear a column to NULL. updatedAt is always overwritten. Returns
 * 0 when no message has this clientMsgId.
 */
class MessageAttachmentUpdate(
    val attachmentRemoteUrl: String?,
    val attachmentThumbLocalUri: String?,
    val attachmentThumbUrl: String?,
    val attachmentWidth: Int?,
    val attachmentHeight: Int?,
    val updatedAt: Long,
    val clientMsgId: String,
) : (SQLiteConnection) -> Int {
    override fun invoke(_connection: SQLiteConnection): Int {
        val sql = """
        UPDATE ld_message
        SET attachmentRemoteUrl = COALESCE(?, attachmentRemoteUrl),
            attachmentThumbLocalUri = COALESCE(?, attachmentThumbLocalUri),
            attachmentThumbUrl = COALESCE(?, attachmentThumbUrl),
            attachmentWidth = COALESCE(?, attachmentWidth),
            attachmentHeight = COALESCE(?, attachmentHeight),
            updatedAt = ?
        WHERE clientMsgId = ?
        """
        val _stmt = _connection.prepare(sql)
        try {
            if (attachmentRemoteUrl == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, attachmentRemoteUrl)
            }
            if (attachmentThumbLocalUri == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindText(2, attachmentThumbLocalUri)
            }
            if (attachmentThumbUrl == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindText(3, attachmentThumbUrl)
            }
            if (attachmentWidth == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindLong(4, attachmentWidth.toLong())
            }
            if (attachmentHeight == null) {
                _stmt.bindNull(5)
            } else {
                _stmt.bindLong(5, attachmentHeight.toLong())
            }
            _stmt.bindLong(6, updatedAt)
            _stmt.bindText(7, clientMsgId)
            _stmt.step()
            // The changed-row count refers to the last statement on this connection, so it is read
            // right after step.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
