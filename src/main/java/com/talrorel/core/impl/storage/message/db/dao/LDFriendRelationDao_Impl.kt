package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.b_2
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow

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

  public companion object
}
