package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the ld_user_profile table. Every read looks columns up by name, so column order in
 * the table does not matter, but renaming a column makes getColumnIndexOrThrow throw when the
 * query runs.
 */
@Suppress("UNCHECKED_CAST")
public class LDUserProfileDao_Impl(
  __db: RoomDatabase,
) : LDUserProfileDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLDUserProfileEntity: EntityInsertAdapter<LDUserProfileEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLDUserProfileEntity = object : EntityInsertAdapter<LDUserProfileEntity>()
        {
      // INSERT OR REPLACE turns every insert into an upsert. When a unique key conflicts, SQLite
      // deletes the old row and inserts the new one, so every column is overwritten, and a null
      // entity field clears the stored value.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ld_user_profile` (`userId`,`nickname`,`avatar`,`signature`,`account`,`status`,`allowFriendAdd`,`showOnlineStatus`,`serverUpdatedAt`,`localUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list in createQuery. Adding or
      // reordering a column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: LDUserProfileEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.nickname)
        val _tmpAvatar: String? = entity.avatar
        if (_tmpAvatar == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAvatar)
        }
        val _tmpSignature: String? = entity.signature
        if (_tmpSignature == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSignature)
        }
        val _tmpAccount: String? = entity.account
        if (_tmpAccount == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAccount)
        }
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpStatus.toLong())
        }
        // Booleans are stored as INTEGER 1 or 0. A null Boolean is stored as NULL rather than
        // false, so an unset value survives a round trip.
        val _tmpAllowFriendAdd: Boolean? = entity.allowFriendAdd
        val _tmp: Int?
        if (_tmpAllowFriendAdd == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpAllowFriendAdd) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        val _tmpShowOnlineStatus: Boolean? = entity.showOnlineStatus
        val _tmp_1: Int?
        if (_tmpShowOnlineStatus == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpShowOnlineStatus) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1.toLong())
        }
        statement.bindLong(9, entity.serverUpdatedAt)
        statement.bindLong(10, entity.localUpdatedAt)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction.
   */
  public override suspend fun upsert(item: LDUserProfileEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfLDUserProfileEntity.insert(_connection, item)
  }

  /**
   * The whole list is written in one transaction, so a failure on any item rolls back the items
   * before it. An empty list writes nothing.
   */
  public override suspend fun upsertAll(items: List<LDUserProfileEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLDUserProfileEntity.insert(_connection, items)
  }

  /**
   * Runs on a read-only connection without a transaction. Returns null when no row has this
   * userId.
   */
  public override suspend fun find(userId: String): LDUserProfileEntity? {
    val _sql: String = "SELECT * FROM ld_user_profile WHERE userId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAllowFriendAdd: Int = getColumnIndexOrThrow(_stmt, "allowFriendAdd")
        val _columnIndexOfShowOnlineStatus: Int = getColumnIndexOrThrow(_stmt, "showOnlineStatus")
        val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
        val _result: LDUserProfileEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAllowFriendAdd: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAllowFriendAdd)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAllowFriendAdd).toInt()
          }
          if (_tmp == null) {
            _tmpAllowFriendAdd = null
          } else {
            // Any non-zero stored value reads back as true, for example 2 becomes true. Only 0
            // reads as false.
            _tmpAllowFriendAdd = _tmp != 0
          }
          val _tmpShowOnlineStatus: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfShowOnlineStatus)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfShowOnlineStatus).toInt()
          }
          if (_tmp_1 == null) {
            _tmpShowOnlineStatus = null
          } else {
            _tmpShowOnlineStatus = _tmp_1 != 0
          }
          val _tmpServerUpdatedAt: Long
          _tmpServerUpdatedAt = _stmt.getLong(_columnIndexOfServerUpdatedAt)
          val _tmpLocalUpdatedAt: Long
          _tmpLocalUpdatedAt = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              LDUserProfileEntity(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpSignature,_tmpAccount,_tmpStatus,_tmpAllowFriendAdd,_tmpShowOnlineStatus,_tmpServerUpdatedAt,_tmpLocalUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or step
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built per call because the IN list needs one placeholder per id. Three ids give "IN
   * (?,?,?)". An empty list gives "IN ()", which SQLite accepts and which matches no rows.
   */
  public override suspend fun findByIds(userIds: List<String>): List<LDUserProfileEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM ld_user_profile\n")
    _stringBuilder.append("        WHERE userId IN (")
    val _inputSize: Int = userIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order, starting at position 1 to match the placeholders.
        for (_item: String in userIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAllowFriendAdd: Int = getColumnIndexOrThrow(_stmt, "allowFriendAdd")
        val _columnIndexOfShowOnlineStatus: Int = getColumnIndexOrThrow(_stmt, "showOnlineStatus")
        val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
        val _result: MutableList<LDUserProfileEntity> = mutableListOf()
        // There is no ORDER BY, so rows do not follow the order of userIds. Ids without a row are
        // simply absent. A duplicated id still matches its row only once, so the result can be
        // shorter than the input.
        while (_stmt.step()) {
          val _item_1: LDUserProfileEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAllowFriendAdd: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAllowFriendAdd)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAllowFriendAdd).toInt()
          }
          if (_tmp == null) {
            _tmpAllowFriendAdd = null
          } else {
            _tmpAllowFriendAdd = _tmp != 0
          }
          val _tmpShowOnlineStatus: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfShowOnlineStatus)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfShowOnlineStatus).toInt()
          }
          if (_tmp_1 == null) {
            _tmpShowOnlineStatus = null
          } else {
            _tmpShowOnlineStatus = _tmp_1 != 0
          }
          val _tmpServerUpdatedAt: Long
          _tmpServerUpdatedAt = _stmt.getLong(_columnIndexOfServerUpdatedAt)
          val _tmpLocalUpdatedAt: Long
          _tmpLocalUpdatedAt = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item_1 =
              LDUserProfileEntity(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpSignature,_tmpAccount,_tmpStatus,_tmpAllowFriendAdd,_tmpShowOnlineStatus,_tmpServerUpdatedAt,_tmpLocalUpdatedAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits once when collected and again after each invalidation of ld_user_profile. It emits null
   * while the row is missing or after it is deleted.
   */
  public override fun observe(userId: String): Flow<LDUserProfileEntity?> {
    val _sql: String = "SELECT * FROM ld_user_profile WHERE userId = ? LIMIT 1"
    // Any write to the table triggers a re-query, even a write to another user's row, so
    // consecutive emissions can be equal.
    return createFlow(__db, false, arrayOf("ld_user_profile"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAllowFriendAdd: Int = getColumnIndexOrThrow(_stmt, "allowFriendAdd")
        val _columnIndexOfShowOnlineStatus: Int = getColumnIndexOrThrow(_stmt, "showOnlineStatus")
        val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
        val _result: LDUserProfileEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          }
          val _tmpSignature: String?
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          }
          val _tmpAccount: String?
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpAllowFriendAdd: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAllowFriendAdd)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAllowFriendAdd).toInt()
          }
          if (_tmp == null) {
            _tmpAllowFriendAdd = null
          } else {
            _tmpAllowFriendAdd = _tmp != 0
          }
          val _tmpShowOnlineStatus: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfShowOnlineStatus)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfShowOnlineStatus).toInt()
          }
          if (_tmp_1 == null) {
            _tmpShowOnlineStatus = null
          } else {
            _tmpShowOnlineStatus = _tmp_1 != 0
          }
          val _tmpServerUpdatedAt: Long
          _tmpServerUpdatedAt = _stmt.getLong(_columnIndexOfServerUpdatedAt)
          val _tmpLocalUpdatedAt: Long
          _tmpLocalUpdatedAt = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              LDUserProfileEntity(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpSignature,_tmpAccount,_tmpStatus,_tmpAllowFriendAdd,_tmpShowOnlineStatus,_tmpServerUpdatedAt,_tmpLocalUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object
}
