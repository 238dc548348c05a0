package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal class LDFriendRelationDao_Impl(
  private val database: RoomDatabase,
) : LDFriendRelationDao {
  private val insertionAdapter: EntityInsertAdapter<LDFriendRelationEntity> = object :
      EntityInsertAdapter<LDFriendRelationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ld_friend_relation` (`friendId`,`remark`,`disturbStatus`,`status`,`isBlocked`,`isDeleted`,`serverCreatedAt`,`serverUpdatedAt`,`localUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LDFriendRelationEntity) {
      statement.bindText(1, entity.friendId)
      val _tmpRemark: String? = entity.remark
      if (_tmpRemark == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpRemark)
      }
      statement.bindLong(3, entity.disturbStatus.toLong())
      statement.bindLong(4, entity.status.toLong())
      val _tmp: Int = if (entity.isBlocked) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      val _tmp_1: Int = if (entity.isDeleted) 1 else 0
      statement.bindLong(6, _tmp_1.toLong())
      statement.bindLong(7, entity.serverCreatedAt)
      statement.bindLong(8, entity.serverUpdatedAt)
      statement.bindLong(9, entity.localUpdatedAt)
    }
  }

  public override suspend fun upsert(entity: LDFriendRelationEntity): Unit =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entity)
  }

  public override suspend fun upsertAll(entities: List<LDFriendRelationEntity>): Unit =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entities)
  }

  public override suspend fun find(friendId: String): LDFriendRelationEntity? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(friendId, 9).invoke(_connection) as LDFriendRelationEntity?
    _result
  }

  public override suspend fun findRow(friendId: String): LDFriendRelationRow? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(friendId, 10).invoke(_connection) as LDFriendRelationRow?
    _result
  }

  public override suspend fun deleteByFriendId(friendId: String): Int =
      performSuspending(database, false, true) { _connection ->
    val _result = b_2(friendId, 12).invoke(_connection) as Int
    _result
  }

  public override suspend fun updateStatus(
    friendId: String,
    status: Int,
    isDeleted: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, FriendStatusUpdate(updatedAt, friendId,
      isDeleted, status))

  public override suspend fun updateRemark(
    friendId: String,
    remark: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, RemarkAttachmentUpdate(updatedAt, remark,
      friendId, 0))

  public override suspend fun updateBlocked(
    friendId: String,
    isBlocked: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = ConversationUpdate(updatedAt, friendId, isBlocked, 3).invoke(_connection) as Int
    _result
  }

  public override suspend fun getRows(): List<LDFriendRelationRow> =
      performSuspending(database, true, false) { _connection ->
    val _result = RoomQueryDispatcher(6).invoke(_connection) as List<LDFriendRelationRow>
    _result
  }

  public override fun observeRows(): Flow<List<LDFriendRelationRow>> = createFlow(database, false,
      arrayOf("ld_friend_relation", "ld_user_profile")) { _connection ->
    RoomQueryDispatcher(5).invoke(_connection) as List<LDFriendRelationRow>
  }

  public override suspend fun findByFriendIds(friendIds: List<String>): List<LDFriendRelationEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM ld_friend_relation WHERE friendId IN (")
    appendPlaceholders(_stringBuilder, friendIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(database, true, false) { _connection ->
      DaoQueryCallback(_sql, friendIds, 0).invoke(_connection) as List<LDFriendRelationEntity>
    }
  }

  public override suspend fun findBlocked(): List<LDFriendRelationEntity> =
      performSuspending(database, true, false) { _connection ->
    RoomQueryDispatcher(3).invoke(_connection) as List<LDFriendRelationEntity>
  }

  public override suspend fun maxServerUpdatedAt(): Long =
      performSuspending(database, true, false) { _connection ->
    RoomQueryDispatcher(4).invoke(_connection) as Long
  }

  public override suspend fun maxBlockedServerCreatedAt(): Long =
      performSuspending(database, true, false) { _connection ->
    RoomQueryDispatcher(8).invoke(_connection) as Long
  }

  public override suspend fun updateDisturbStatus(
    userId: String,
    mode: Int,
    timeMs: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    _update(_connection, _SQL_UPDATE_DISTURB_STATUS, mode.toLong(), timeMs, userId)
  }

  public override suspend fun updateServerCreatedAt(friendId: String, serverCreatedAt: Long): Int =
      performSuspending(database, false, true) { _connection ->
    _update(_connection, _SQL_UPDATE_SERVER_CREATED_AT, serverCreatedAt, System.currentTimeMillis(),
        friendId)
  }

  public override suspend fun markDeleted(friendId: String, deletedAt: Long): Int =
      performSuspending(database, false, true) { _connection ->
    _update(_connection, _SQL_MARK_DELETED, deletedAt, friendId)
  }

  public override suspend fun applyHint(
    friendId: String,
    relationVersion: Long,
    status: Int,
    syncedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    _update(_connection, _SQL_APPLY_HINT, status.toLong(), relationVersion, syncedAt, friendId,
        relationVersion)
  }

  public override suspend fun listNoDisturbFriendIds(): List<String> =
      performSuspending(database, true, false) { _connection ->
    RoomQueryDispatcher(7).invoke(_connection) as List<String>
  }

  public override suspend fun updateDisturbStatusByFriendIds(
    friendIds: List<String>,
    disturb: Int,
    lastSyncTime: Long,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE ld_friend_relation SET disturbStatus = ?, localUpdatedAt = ? WHERE friendId IN (")
    appendPlaceholders(_stringBuilder, friendIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(database, false, true, MessageBatchUpdate(_sql, disturb, lastSyncTime,
        friendIds))
  }

  /** Binds Long and String arguments in order, runs the statement and returns the changed rows. */
  private fun _update(_connection: SQLiteConnection, _sql: String, vararg _args: Any): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _args.forEachIndexed { _index, _arg ->
        if (_arg is String) _stmt.bindText(_index + 1, _arg) else _stmt.bindLong(_index + 1, _arg as Long)
      }
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    private const val _SQL_UPDATE_DISTURB_STATUS: String = """
        UPDATE ld_friend_relation
        SET disturbStatus = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
        """

    private const val _SQL_UPDATE_SERVER_CREATED_AT: String = """
        UPDATE ld_friend_relation
        SET serverCreatedAt = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
        """

    private const val _SQL_MARK_DELETED: String = """
        UPDATE ld_friend_relation
        SET isDeleted = 1,
            localUpdatedAt = ?
        WHERE friendId = ?
        """

    private const val _SQL_APPLY_HINT: String = """
        UPDATE ld_friend_relation
        SET status = ?,
            serverUpdatedAt = ?,
            localUpdatedAt = ?
        WHERE friendId = ?
          AND serverUpdatedAt <= ?
        """
  }
}
