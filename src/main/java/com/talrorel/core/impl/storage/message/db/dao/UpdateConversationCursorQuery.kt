/*
 * Updates the cursor columns of a conversation row in one of two ways, chosen by which public
 * constructor built the query. The constructor whose first parameter is a Long records remote read
 * progress, and the one whose first parameter is the nullable String records the last message.
 * Both store their values in shared fields whose meaning depends on mode. invoke prepares the
 * matching UPDATE, binds the fields, runs it once and returns how many rows changed, which is 0
 * when no conversation has that id.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The private constructor keeps mode tied to what the fields mean. In mode 1, primarySeq and
 * secondarySeq carry the read seq and the read time; in mode 0 they carry the order key and the
 * latest seq.
 */
@Suppress("ktlint")
class UpdateConversationCursorQuery private constructor(
  val mode: Int,
  val primarySeq: Long,
  val secondarySeq: Long,
  val clientMsgIdOrUserId: String?,
  val updatedAt: Long,
  val conversationId: String
) : Function1<SQLiteConnection, Int> {
  /**
   * Remote-read overload; the type of its first parameter is what tells it apart from the other
   * overload.
   */
  public constructor(
    lastSeq: Long,
    lastTime: Long,
    lastClientMsgIdOrUserId: String?,
    updatedAt: Long,
    conversationId: String,
  ) : this(
      1, lastSeq, lastTime, lastClientMsgIdOrUserId, updatedAt, conversationId
  )

  public constructor(
    lastClientMsgIdOrUserId: String?,
    lastOrderKey: Long,
    latestSeq: Long,
    updatedAt: Long,
    conversationId: String,
  ) : this(
      0, lastOrderKey, latestSeq, lastClientMsgIdOrUserId, updatedAt, conversationId
  )

  public override fun invoke(_connection: SQLiteConnection): Int {
    when (mode) {
      0 -> {
        // lastMessageClientMsgId and lastOrderKey are overwritten outright, even with NULL.
        // latestSeq never moves backward: a stored 10 with 7 bound keeps 10, and with 12 bound
        // becomes 12. A stored NULL fails the comparison, so it takes the bound value.
        val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET lastMessageClientMsgId = ?,
        |            lastOrderKey = ?,
        |            latestSeq = CASE WHEN latestSeq > ? THEN latestSeq ELSE ? END,
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          clientMsgIdOrUserId?.let {
            _stmt.bindText(_argIndex, clientMsgIdOrUserId)
          } ?:
              _stmt.bindNull(_argIndex)
          _argIndex = 2
          _stmt.bindLong(_argIndex, primarySeq)
          _argIndex = 3
          _stmt.bindLong(_argIndex, secondarySeq)
          _argIndex = 4
          // The same value fills both CASE slots, once for the comparison and once as the
          // replacement.
          _stmt.bindLong(_argIndex, secondarySeq)
          _argIndex = 5
          _stmt.bindLong(_argIndex, updatedAt)
          _argIndex = 6
          _stmt.bindText(_argIndex, conversationId)
          _stmt.step()
          // getTotalChangedRows reports the rows changed by the most recent statement on this
          // connection, so it has to run right after step, before anything else executes there.
          return getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Read seq and read time each move only forward, using the same keep-the-larger CASE.
        // remoteReadUserId keeps its stored value when null is bound, because COALESCE picks the
        // first non-null argument.
        val _sql: String = """
        |
        |        UPDATE ld_conversation
        |        SET remoteReadSeq = CASE
        |                WHEN remoteReadSeq > ? THEN remoteReadSeq
        |                ELSE ?
        |            END,
        |            remoteReadTime = CASE
        |                WHEN remoteReadTime > ? THEN remoteReadTime
        |                ELSE ?
        |            END,
        |            remoteReadUserId = COALESCE(?, remoteReadUserId),
        |            updatedAt = ?
        |        WHERE conversationId = ?
        |        
        """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, primarySeq)
          _argIndex = 2
          _stmt.bindLong(_argIndex, primarySeq)
          _argIndex = 3
          _stmt.bindLong(_argIndex, secondarySeq)
          _argIndex = 4
          _stmt.bindLong(_argIndex, secondarySeq)
          _argIndex = 5
          clientMsgIdOrUserId?.let {
            _stmt.bindText(_argIndex, clientMsgIdOrUserId)
          } ?:
              _stmt.bindNull(_argIndex)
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
  }
}
