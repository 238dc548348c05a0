package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.util.appendPlaceholders
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.models.LDNotificationRow

@Suppress("UNCHECKED_CAST")
internal class LDNotificationDao_Impl(
  private val database: RoomDatabase,
) : LDNotificationDao {
  /**
   * A localId of 0 becomes NULL so that SQLite assigns one. A row with the same requestId is
   * replaced whole.
   */
  private val insertionAdapter: EntityInsertAdapter<LDNotificationEntity> = object :
      EntityInsertAdapter<LDNotificationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ld_notification` (`localId`,`requestId`,`seq`,`notificationType`,`sceneCode`,`userId`,`userName`,`operatorId`,`operatorName`,`sharerId`,`sharerName`,`parentRequestId`,`status`,`localActionState`,`localActionAt`,`serverCreatedAt`,`serverUpdatedAt`,`localCreatedAt`,`localUpdatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LDNotificationEntity) {
      statement.bindLong(1, entity.localId)
      bindTextOrNull(statement, 2, entity.requestId)
      bindLongOrNull(statement, 3, entity.seq)
      statement.bindLong(4, entity.notificationType.toLong())
      bindLongOrNull(statement, 5, entity.sceneCode)
      statement.bindText(6, entity.userId)
      bindTextOrNull(statement, 7, entity.userName)
      statement.bindText(8, entity.operatorId)
      bindTextOrNull(statement, 9, entity.operatorName)
      bindTextOrNull(statement, 10, entity.sharerId)
      bindTextOrNull(statement, 11, entity.sharerName)
      bindTextOrNull(statement, 12, entity.parentRequestId)
      statement.bindLong(13, entity.status)
      statement.bindLong(14, entity.localActionState.toLong())
      bindLongOrNull(statement, 15, entity.localActionAt)
      bindLongOrNull(statement, 16, entity.serverCreatedAt)
      bindLongOrNull(statement, 17, entity.serverUpdatedAt)
      statement.bindLong(18, entity.localCreatedAt)
      statement.bindLong(19, entity.localUpdatedAt)
    }

    private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
      if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
      if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }
  }

  public override suspend fun upsert(entity: LDNotificationEntity): Long =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insertAndReturnId(_connection, entity)
  }

  public override suspend fun upsertAll(entities: List<LDNotificationEntity>): Unit =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entities)
  }

  public override suspend fun findByRequestId(requestId: String): LDNotificationEntity? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(requestId, 20).invoke(_connection) as LDNotificationEntity?
    _result
  }

  public override suspend fun getRowsByTypes(types: List<Int>): List<LDNotificationRow> {
    val _sql: String = _typeFilteredSql(_SQL_ROWS_PREFIX, "n.notificationType", types,
        "\n        ORDER BY COALESCE(n.serverCreatedAt, n.localCreatedAt) DESC, n.localId DESC")
    return performSuspending(database, true, false) { _connection ->
      DaoQueryCallback(_sql, types, 1).invoke(_connection) as List<LDNotificationRow>
    }
  }

  public override suspend fun findMaxSeqByTypes(types: List<Int>): Long {
    val _sql: String = _typeFilteredSql("SELECT COALESCE(MAX(seq), 0) FROM ld_notification WHERE 1 = 1",
        "notificationType", types, "")
    return performSuspending(database, true, false) { _connection ->
      DaoQueryCallback(_sql, types, 3).invoke(_connection) as Long
    }
  }

  public override suspend fun countAfterSeqByTypes(types: List<Int>, seq: Long): Int {
    val _sql: String = _typeFilteredSql(
        "SELECT COUNT(*) FROM ld_notification WHERE COALESCE(seq, 0) > ?", "notificationType", types,
        "")
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, seq)
        types.forEachIndexed { _index, _type -> _stmt.bindLong(_index + 2, _type.toLong()) }
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateDecisionParticipants(
    requestId: String,
    notificationType: Int,
    status: Int,
    userId: String,
    userName: String?,
    operatorId: String,
    operatorName: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_UPDATE_DECISION_PARTICIPANTS)
    try {
      _stmt.bindLong(1, notificationType.toLong())
      _stmt.bindLong(2, status.toLong())
      _stmt.bindText(3, userId)
      if (userName == null) _stmt.bindNull(4) else _stmt.bindText(4, userName)
      _stmt.bindText(5, operatorId)
      if (operatorName == null) _stmt.bindNull(6) else _stmt.bindText(6, operatorName)
      _stmt.bindLong(7, updatedAt)
      _stmt.bindLong(8, updatedAt)
      _stmt.bindText(9, requestId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /** Appends "AND column IN (?, ...)" for a non-empty type list; an empty list filters nothing. */
  private fun _typeFilteredSql(
    _prefix: String,
    _column: String,
    types: List<Int>,
    _suffix: String,
  ): String {
    val _stringBuilder: StringBuilder = StringBuilder(_prefix)
    if (types.isNotEmpty()) {
      _stringBuilder.append(" AND ").append(_column).append(" IN (")
      appendPlaceholders(_stringBuilder, types.size)
      _stringBuilder.append(")")
    }
    return _stringBuilder.append(_suffix).toString()
  }

  public companion object {
    /** The 26 columns in the order DaoQueryCallback reads them into LDNotificationRow. */
    private const val _SQL_ROWS_PREFIX: String = """
        SELECT n.localId, n.requestId, n.seq, n.notificationType, n.sceneCode, n.userId,
               n.userName, n.operatorId, n.operatorName, n.sharerId, n.sharerName,
               sharerProfile.nickname, sharerProfile.avatar, n.parentRequestId, n.status,
               n.serverCreatedAt, n.serverUpdatedAt, n.localCreatedAt, n.localUpdatedAt,
               userRelation.remark, userProfile.nickname, userProfile.avatar,
               operatorRelation.remark, operatorProfile.nickname, operatorProfile.avatar,
               sharerRelation.remark
        FROM ld_notification n
        LEFT JOIN ld_user_profile userProfile ON userProfile.userId = n.userId
        LEFT JOIN ld_user_profile operatorProfile ON operatorProfile.userId = n.operatorId
        LEFT JOIN ld_user_profile sharerProfile ON sharerProfile.userId = n.sharerId
        LEFT JOIN ld_friend_relation userRelation ON userRelation.friendId = n.userId
        LEFT JOIN ld_friend_relation operatorRelation ON operatorRelation.friendId = n.operatorId
        LEFT JOIN ld_friend_relation sharerRelation ON sharerRelation.friendId = n.sharerId
        WHERE 1 = 1"""

    private const val _SQL_UPDATE_DECISION_PARTICIPANTS: String = """
        UPDATE ld_notification
        SET notificationType = ?,
            status = ?,
            userId = ?,
            userName = ?,
            operatorId = ?,
            operatorName = ?,
            localActionAt = ?,
            localUpdatedAt = ?
        WHERE requestId = ?
        """
  }
}
