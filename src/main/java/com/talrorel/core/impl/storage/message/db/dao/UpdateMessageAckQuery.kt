/*
 * Records the outcome of a server acknowledgement on the message found by its client id, and
 * returns the number of rows changed.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
class UpdateMessageAckQuery(
  val sendStatus: Int,
  val transferStage: Int,
  val progress: Int,
  val serverMsgId: String?,
  val seq: Long?,
  val serverTime: Long?,
  val ackTime: Long,
  val updatedAt: Long,
  val clientMsgId: String
) : Function1<SQLiteConnection, Int> {
  override fun invoke(_connection: SQLiteConnection): Int {
    // Status, stage, progress, ackTime and updatedAt are always overwritten. serverMsgId, seq and
    // serverTime keep their stored values when null is bound, because COALESCE returns the first
    // non-null argument, so a partial ack never erases what an earlier one set. errorCode and
    // errorMessage are always cleared.
    val _sql: String = """
        |
        |        UPDATE ld_message
        |        SET sendStatus = ?,
        |            transferStage = ?,
        |            progress = ?,
        |            serverMsgId = COALESCE(?, serverMsgId),
        |            seq = COALESCE(?, seq),
        |            serverTime = COALESCE(?, serverTime),
        |            ackTime = ?,
        |            errorCode = NULL,
        |            errorMessage = NULL,
        |            updatedAt = ?
        |        WHERE clientMsgId = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, sendStatus.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, transferStage.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, progress.toLong())
      _argIndex = 4
      serverMsgId?.let {
        _stmt.bindText(_argIndex, serverMsgId)
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 5
      // seq and serverTime are nullable Longs, so null binds SQL NULL, which the COALESCE above
      // turns into keeping the old value.
      seq?.let {
        _stmt.bindLong(_argIndex, seq)
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 6
      serverTime?.let {
        _stmt.bindLong(_argIndex, serverTime)
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 7
      _stmt.bindLong(_argIndex, ackTime)
      _argIndex = 8
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 9
      _stmt.bindText(_argIndex, clientMsgId)
      _stmt.step()
      // 0 means no message carries this clientMsgId, and more than 1 means several messages share
      // it.
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
