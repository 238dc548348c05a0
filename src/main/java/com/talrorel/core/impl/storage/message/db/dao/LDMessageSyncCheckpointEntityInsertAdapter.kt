/*
 * Binds an LDMessageSyncCheckpointEntity to the INSERT OR REPLACE used by
 * LDMessageSyncCheckpointDao_Impl.upsert, filling the 16 placeholders in column-list order.
 * nullif(?, 0) turns an id of 0 into NULL before it reaches the table.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity

internal class LDMessageSyncCheckpointEntityInsertAdapter :
    EntityInsertAdapter<LDMessageSyncCheckpointEntity>() {
  /**
   * REPLACE deletes a conflicting row first, so every column, createdAt included, takes the
   * entity's value.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ld_sync_checkpoint` (`id`,`scopeType`,`scopeId`,`lastServerSeq`,`lastServerTime`,`pendingServerSeq`,`pendingServerTime`,`pendingBatchIndex`,`pendingBatchTotal`,`pendingTotalCount`,`lastPullAt`,`syncState`,`retryCount`,`lastError`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: LDMessageSyncCheckpointEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.scopeType)
    statement.bindText(3, entity.scopeId)
    statement.bindLong(4, entity.lastServerSeq)
    statement.bindLong(5, entity.lastServerTime)
    statement.bindLong(6, entity.pendingServerSeq)
    statement.bindLong(7, entity.pendingServerTime)
    statement.bindLong(8, entity.pendingBatchIndex.toLong())
    statement.bindLong(9, entity.pendingBatchTotal.toLong())
    statement.bindLong(10, entity.pendingTotalCount.toLong())
    statement.bindLong(11, entity.lastPullAt)
    statement.bindLong(12, entity.syncState.toLong())
    statement.bindLong(13, entity.retryCount.toLong())
    // lastError is the only nullable column and is bound as SQL NULL when absent.
    val _tmpLastError: String? = entity.lastError
    if (_tmpLastError == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpLastError)
    }
    statement.bindLong(15, entity.createdAt)
    statement.bindLong(16, entity.updatedAt)
  }
}
