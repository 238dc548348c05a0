/*
 * Implements LDMessageSyncCheckpointDao against a RoomDatabase for the ld_sync_checkpoint table.
 * upsert hands the entity to LDMessageSyncCheckpointEntityInsertAdapter on a writable connection
 * inside a transaction. find runs a parameterized SELECT on a read-only connection and maps at
 * most one row. Its SQL repeats the interface's query, with positional placeholders in place of
 * the named ones.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity

@Suppress("UNCHECKED_CAST")
public class LDMessageSyncCheckpointDao_Impl(
  private val database: RoomDatabase,
) : LDMessageSyncCheckpointDao {
  /**
   * Shared by every upsert call; its INSERT OR REPLACE replaces a conflicting row as a whole.
   */
  private val insertionAdapter: EntityInsertAdapter<LDMessageSyncCheckpointEntity> =
      LDMessageSyncCheckpointEntityInsertAdapter()

  /**
   * Returns the row id of the written row, so a new checkpoint can learn the id it was given.
   */
  public override suspend fun upsert(entity: LDMessageSyncCheckpointEntity): Long =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * With no ORDER BY, LIMIT 1 returns an unspecified one of several rows that share scopeType and
   * scopeId. If that pair is unique in the schema, there is at most one row anyway.
   */
  public override suspend fun find(scopeType: String, scopeId: String):
      LDMessageSyncCheckpointEntity? = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(
        "SELECT * FROM ld_sync_checkpoint WHERE scopeType = ? AND scopeId = ? LIMIT 1")
    try {
      _stmt.bindText(1, scopeType)
      _stmt.bindText(2, scopeId)
      // Column positions are resolved by name before stepping, and a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfScopeType: Int = getColumnIndexOrThrow(_stmt, "scopeType")
      val _columnIndexOfScopeId: Int = getColumnIndexOrThrow(_stmt, "scopeId")
      val _columnIndexOfLastServerSeq: Int = getColumnIndexOrThrow(_stmt, "lastServerSeq")
      val _columnIndexOfLastServerTime: Int = getColumnIndexOrThrow(_stmt, "lastServerTime")
      val _columnIndexOfPendingServerSeq: Int = getColumnIndexOrThrow(_stmt, "pendingServerSeq")
      val _columnIndexOfPendingServerTime: Int = getColumnIndexOrThrow(_stmt, "pendingServerTime")
      val _columnIndexOfPendingBatchIndex: Int = getColumnIndexOrThrow(_stmt, "pendingBatchIndex")
      val _columnIndexOfPendingBatchTotal: Int = getColumnIndexOrThrow(_stmt, "pendingBatchTotal")
      val _columnIndexOfPendingTotalCount: Int = getColumnIndexOrThrow(_stmt, "pendingTotalCount")
      val _columnIndexOfLastPullAt: Int = getColumnIndexOrThrow(_stmt, "lastPullAt")
      val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
      val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      // A single step reads the first row, if any; no row yields null instead of an exception.
      val _result: LDMessageSyncCheckpointEntity?
      if (_stmt.step()) {
        // lastError is the only nullable field. The others are read directly, and the Int fields,
        // id included, are narrowed from Long.
        val _tmpLastError: String?
        if (_stmt.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _stmt.getText(_columnIndexOfLastError)
        }
        _result = LDMessageSyncCheckpointEntity(_stmt.getLong(_columnIndexOfId).toInt(),
            _stmt.getText(_columnIndexOfScopeType), _stmt.getText(_columnIndexOfScopeId),
            _stmt.getLong(_columnIndexOfLastServerSeq), _stmt.getLong(_columnIndexOfLastServerTime),
            _stmt.getLong(_columnIndexOfPendingServerSeq),
            _stmt.getLong(_columnIndexOfPendingServerTime),
            _stmt.getLong(_columnIndexOfPendingBatchIndex).toInt(),
            _stmt.getLong(_columnIndexOfPendingBatchTotal).toInt(),
            _stmt.getLong(_columnIndexOfPendingTotalCount).toInt(),
            _stmt.getLong(_columnIndexOfLastPullAt), _stmt.getLong(_columnIndexOfSyncState).toInt(),
            _stmt.getLong(_columnIndexOfRetryCount).toInt(), _tmpLastError,
            _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfUpdatedAt))
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
