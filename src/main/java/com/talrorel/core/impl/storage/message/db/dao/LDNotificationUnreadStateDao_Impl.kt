package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity

@Suppress("UNCHECKED_CAST")
public class LDNotificationUnreadStateDao_Impl(
  private val database: RoomDatabase,
) : LDNotificationUnreadStateDao {
  private val insertionAdapter: EntityInsertAdapter<LDNotificationUnreadStateEntity> = object :
      EntityInsertAdapter<LDNotificationUnreadStateEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ld_notification_unread_state` (`scope`,`readSeq`,`maxSeq`,`unreadCount`,`lastReadAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LDNotificationUnreadStateEntity) {
      statement.bindText(1, entity.scope)
      statement.bindLong(2, entity.readSeq)
      statement.bindLong(3, entity.maxSeq)
      statement.bindLong(4, entity.unreadCount.toLong())
      statement.bindLong(5, entity.lastReadAt)
      statement.bindLong(6, entity.createdAt)
      statement.bindLong(7, entity.updatedAt)
    }
  }

  public override suspend fun upsert(entity: LDNotificationUnreadStateEntity): Unit =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entity)
  }

  public override suspend fun find(scope: String): LDNotificationUnreadStateEntity? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(scope, 21).invoke(_connection) as LDNotificationUnreadStateEntity?
    _result
  }

  public companion object
}
