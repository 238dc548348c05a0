package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity

@Suppress("UNCHECKED_CAST")
public class LDNotificationDao_Impl(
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

  public companion object
}
