/*
 * Updates a message's send status in ld_message in one of three ways picked by mode, returning the
 * number of changed rows. Mode 0 sets status, stage, error code, error message and updatedAt on
 * rows whose clientMsgId or serverMsgId equals messageId. Mode 1 does the same but matches
 * clientMsgId only. Any other mode, chosen by the secondary constructor, prepares caller-supplied
 * SQL and binds status, time, id and an id list, reusing the primary fields with other meanings.
 * Every branch closes its statement in finally.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class UpdateMessageStatusFunction(
    private val status: Int,
    private val stage: Int,
    private val errorCode: Any?,
    private val errorMessage: String?,
    private val updatedAt: Long,
    private val messageId: String,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Maps its arguments onto the primary fields for the SQL branch: sql goes into errorMessage,
     * newIds into errorCode, idCount into stage, and mode is fixed at 2.
     */
    constructor(
        sql: String,
        newStatus: Int,
        newUpdatedAt: Long,
        newMessageId: String,
        newIds: List<String>,
        idCount: Int
    ) : this(newStatus, idCount, newIds, sql, newUpdatedAt, newMessageId, 2)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val conn = p1 as SQLiteConnection
                val _stmt = conn.prepare("\n        UPDATE ld_message\n        SET sendStatus = ?,\n            transferStage = ?,\n            errorCode = ?,\n            errorMessage = ?,\n            updatedAt = ?\n        WHERE clientMsgId = ?\n           OR serverMsgId = ?\n        ")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, status.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, stage.toLong())
                    _argIndex = 3
                    // In modes 0 and 1, errorCode must be null or an Int. Null binds SQL NULL, and
                    // any other type throws ClassCastException.
                    if (errorCode == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, (errorCode as Int).toLong())
                    }
                    _argIndex = 4
                    val _tmpErrorMessage: String? = errorMessage
                    if (_tmpErrorMessage == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpErrorMessage)
                    }
                    _argIndex = 5
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 6
                    _stmt.bindText(_argIndex, messageId)
                    // messageId is bound to both placeholders, so a row matches whether the caller
                    // holds the client id or the server id.
                    _argIndex = 7
                    _stmt.bindText(_argIndex, messageId)
                    _stmt.step()
                    // The count is read from the connection after the single step, so 0 means no
                    // row matched.
                    return getTotalChangedRows(conn)
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val conn = p1 as SQLiteConnection
                // Same update as mode 0 but matching clientMsgId alone, so a server id passed here
                // changes nothing.
                val _stmt = conn.prepare("\n        UPDATE ld_message\n        SET sendStatus = ?,\n            transferStage = ?,\n            errorCode = ?,\n            errorMessage = ?,\n            updatedAt = ?\n        WHERE clientMsgId = ?\n        ")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, status.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, stage.toLong())
                    _argIndex = 3
                    if (errorCode == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, (errorCode as Int).toLong())
                    }
                    _argIndex = 4
                    val _tmpErrorMessage: String? = errorMessage
                    if (_tmpErrorMessage == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpErrorMessage)
                    }
                    _argIndex = 5
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 6
                    _stmt.bindText(_argIndex, messageId)
                    _stmt.step()
                    return getTotalChangedRows(conn)
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                val conn = p1 as SQLiteConnection
                // In this mode errorMessage carries the SQL text, and it is non-null whenever the
                // secondary constructor built the instance.
                val _stmt = conn.prepare(errorMessage!!)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, status.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, updatedAt)
                    _argIndex = 3
                    _stmt.bindText(_argIndex, messageId)
                    _argIndex = 4
                    @Suppress("UNCHECKED_CAST")
                    val _list = errorCode as List<String>
                    for (_item in _list) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex = _argIndex+1
                    }
                    // In this mode 'stage' holds the number of list placeholders
                    _argIndex = 4 + stage
                    // For stage 2 and ids [a, b], the binds are status at 1, updatedAt at 2,
                    // messageId at 3, ids at 4 and 5, then status again at 6.
                    _stmt.bindLong(_argIndex, status.toLong())
                    _stmt.step()
                    return getTotalChangedRows(conn)
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
