package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDConversationUnreadStatEntity

@Suppress("UNCHECKED_CAST")
internal class LDConversationUnreadStatDao_Impl(
  private val database: RoomDatabase,
) : LDConversationUnreadStatDao {
  private val insertionAdapter: EntityInsertAdapter<LDConversationUnreadStatEntity> = object :
      EntityInsertAdapter<LDConversationUnreadStatEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ld_conversation_unread_stat` (`scope`,`totalUnread`,`updatedAt`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LDConversationUnreadStatEntity) {
      statement.bindText(1, entity.scope)
      statement.bindLong(2, entity.totalUnread.toLong())
      statement.bindLong(3, entity.updatedAt)
    }
  }

  public override suspend fun upsert(entity: LDConversationUnreadStatEntity): Unit =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entity)
  }

  public override suspend fun findTotalUnread(scope: String): Int? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(scope, 8).invoke(_connection) as Int?
    _result
  }

  public companion object
}
