/*
 * Moves every message whose sendStatus equals oldSendStatus to newSendStatus in one UPDATE. It
 * sets the same stage, error fields and updatedAt on all of them, and returns how many rows it
 * changed.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
class UpdateMessageSendStatusQuery(
  val newSendStatus: Int,
  val transferStage: Int,
  val errorCode: Int?,
  val errorMessage: String?,
  val updatedAt: Long,
  val oldSendStatus: Int
) : Function1<SQLiteConnection, Int> {
  override fun invoke(_connection: SQLiteConnection): Int {
    // The WHERE clause filters only by status, not by message or conversation, so every matching
    // row is rewritten. errorCode and errorMessage are written as given, and a null clears the
    // stored value instead of keeping it.
    val _sql: String = """
        |
        |        UPDATE ld_message
        |        SET sendStatus = ?,
        |            transferStage = ?,
        |            errorCode = ?,
        |            errorMessage = ?,
        |            updatedAt = ?
        |        WHERE sendStatus = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, newSendStatus.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, transferStage.toLong())
      _argIndex = 3
      errorCode?.let {
        _stmt.bindLong(_argIndex, errorCode.toLong())
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 4
      errorMessage?.let {
        _stmt.bindText(_argIndex, errorMessage)
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 5
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 6
      _stmt.bindLong(_argIndex, oldSendStatus.toLong())
      _stmt.step()
      // The count can be any number of rows, and it is 0 when no message is in the old status.
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
