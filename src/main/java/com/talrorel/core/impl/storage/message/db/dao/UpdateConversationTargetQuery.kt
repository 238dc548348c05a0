/*
 * Overwrites the routing columns of a conversation row with the values the query was built with,
 * matching the row by conversation id. Those columns are scene, target, peer, sender, receiver and
 * the two hidden flags. invoke binds them in placeholder order, runs the UPDATE once and returns
 * the number of changed rows.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
class UpdateConversationTargetQuery(
  val scene: Int,
  val targetId: String,
  val peerUserId: String?,
  val senderId: String,
  val receiverId: String,
  val hiddenByUser: Boolean,
  val hiddenByBlock: Boolean,
  val updatedAt: Long,
  val conversationId: String
) : Function1<SQLiteConnection, Int> {
  override fun invoke(_connection: SQLiteConnection): Int {
    val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET scene = ?,
        |            targetId = ?,
        |            peerUserId = ?,
        |            senderId = ?,
        |            receiverId = ?,
        |            hiddenByUser = ?,
        |            hiddenByBlock = ?,
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, scene.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, targetId)
      _argIndex = 3
      // A null peerUserId binds SQL NULL, so it clears the stored peer rather than keeping it.
      peerUserId?.let {
        _stmt.bindText(_argIndex, peerUserId)
      } ?:
          _stmt.bindNull(_argIndex)
      _argIndex = 4
      _stmt.bindText(_argIndex, senderId)
      _argIndex = 5
      _stmt.bindText(_argIndex, receiverId)
      _argIndex = 6
      // SQLite has no boolean type, so each flag is stored as 1 or 0.
      _stmt.bindLong(_argIndex, if (hiddenByUser) 1L else 0L)
      _argIndex = 7
      _stmt.bindLong(_argIndex, if (hiddenByBlock) 1L else 0L)
      _argIndex = 8
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 9
      _stmt.bindText(_argIndex, conversationId)
      _stmt.step()
      // Returns 0 when no conversation has this id, which lets the caller tell a missing row from
      // an updated one.
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
