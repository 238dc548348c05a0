/*
 * Sets the unread count of a conversation and advances its local read position, matching the row
 * by conversation id. It runs one UPDATE and returns how many rows changed.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
class UpdateConversationUnreadQuery(
  val unreadCount: Int,
  val localReadSeq: Long,
  val localReadTime: Long,
  val updatedAt: Long,
  val conversationId: String
) : Function1<SQLiteConnection, Int> {
  override fun invoke(_connection: SQLiteConnection): Int {
    // unreadCount is written as given, whether it is lower or higher than before. localReadSeq and
    // localReadTime move only forward: a stored seq of 50 with 40 bound stays 50, and with 55
    // bound becomes 55. Each of these two is bound twice, once for the comparison and once as the
    // new value.
    val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET unreadCount = ?,
        |            localReadSeq = CASE WHEN localReadSeq > ? THEN localReadSeq ELSE ? END,
        |            localReadTime = CASE WHEN localReadTime > ? THEN localReadTime ELSE ? END,
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unreadCount.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, localReadSeq)
      _argIndex = 3
      _stmt.bindLong(_argIndex, localReadSeq)
      _argIndex = 4
      _stmt.bindLong(_argIndex, localReadTime)
      _argIndex = 5
      _stmt.bindLong(_argIndex, localReadTime)
      _argIndex = 6
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 7
      _stmt.bindText(_argIndex, conversationId)
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
