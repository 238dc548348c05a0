/*
 * Writes either the archive timestamp or the pin timestamp of a conversation row, chosen by mode:
 * 0 archives or unarchives, and any other value pins or unpins. invoke binds timestamp, updatedAt
 * and the conversation id to the matching UPDATE, runs it once and returns the number of changed
 * rows, which is 0 when the id is absent.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
class UpdateConversationFlagsQuery(
  val timestamp: Long,
  val conversationId: String,
  val updatedAt: Long,
  val mode: Int
) : Function1<SQLiteConnection, Int> {
  override fun invoke(_connection: SQLiteConnection): Int {
    when (mode) {
      0 -> {
        // Archiving with a positive timestamp also resets pinnedAt to 0, so an archived
        // conversation is not pinned. Binding 0 sets archivedAt to 0 and leaves pinnedAt as it
        // was.
        val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET archivedAt = ?,
        |            pinnedAt = CASE WHEN ? > 0 THEN 0 ELSE pinnedAt END,
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, timestamp)
          _argIndex = 2
          // timestamp is bound twice because it feeds both archivedAt and the pinnedAt test.
          _stmt.bindLong(_argIndex, timestamp)
          _argIndex = 3
          _stmt.bindLong(_argIndex, updatedAt)
          _argIndex = 4
          _stmt.bindText(_argIndex, conversationId)
          _stmt.step()
          return getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Pin mode writes timestamp to pinnedAt as given and leaves archivedAt unchanged.
        val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET pinnedAt = ?,
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, timestamp)
          _argIndex = 2
          _stmt.bindLong(_argIndex, updatedAt)
          _argIndex = 3
          _stmt.bindText(_argIndex, conversationId)
          _stmt.step()
          return getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
