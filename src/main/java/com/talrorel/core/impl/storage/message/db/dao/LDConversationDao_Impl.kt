package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.a_2
import androidx.room.support.b_2
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord

/**
 * Reads pass (true, false) to performSuspending: a read-only connection without a transaction.
 * Writes pass (false, true): a writable connection inside a transaction.
 */
@Suppress("UNCHECKED_CAST")
internal class LDConversationDao_Impl(
  private val database: RoomDatabase,
) : LDConversationDao {
  /**
   * INSERT OR IGNORE keeps an existing row untouched; insertAndReturnId then gives -1.
   */
  private val insertionAdapter: EntityInsertAdapter<LDConversationRecord> = object :
      EntityInsertAdapter<LDConversationRecord>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `ld_conversation` (`conversationId`,`scene`,`targetId`,`peerUserId`,`senderId`,`receiverId`,`lastMessageClientMsgId`,`latestSeq`,`lastOrderKey`,`unreadCount`,`localReadSeq`,`localReadTime`,`remoteDeliverySeq`,`remoteDeliveryTime`,`remoteReadSeq`,`remoteReadTime`,`remoteReadUserId`,`pinnedAt`,`hiddenByUser`,`hiddenByBlock`,`totalUnreadSuppressedReason`,`unreadPolicyVersion`,`archivedAt`,`archivedPinnedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LDConversationRecord) {
      statement.bindText(1, entity.conversationId)
      statement.bindLong(2, entity.scene.toLong())
      statement.bindText(3, entity.targetId)
      val _tmpPeerUserId: String? = entity.peerUserId
      if (_tmpPeerUserId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpPeerUserId)
      }
      statement.bindText(5, entity.senderId)
      statement.bindText(6, entity.receiverId)
      val _tmpLastMessageClientMsgId: String? = entity.lastMessageClientMsgId
      if (_tmpLastMessageClientMsgId == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpLastMessageClientMsgId)
      }
      statement.bindLong(8, entity.latestSeq)
      statement.bindLong(9, entity.lastOrderKey)
      statement.bindLong(10, entity.unreadCount.toLong())
      statement.bindLong(11, entity.localReadSeq)
      statement.bindLong(12, entity.localReadTime)
      statement.bindLong(13, entity.remoteDeliverySeq)
      statement.bindLong(14, entity.remoteDeliveryTime)
      statement.bindLong(15, entity.remoteReadSeq)
      statement.bindLong(16, entity.remoteReadTime)
      val _tmpRemoteReadUserId: String? = entity.remoteReadUserId
      if (_tmpRemoteReadUserId == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpRemoteReadUserId)
      }
      statement.bindLong(18, entity.pinnedAt)
      val _tmp: Int = if (entity.hiddenByUser) 1 else 0
      statement.bindLong(19, _tmp.toLong())
      val _tmp_1: Int = if (entity.hiddenByBlock) 1 else 0
      statement.bindLong(20, _tmp_1.toLong())
      statement.bindLong(21, entity.totalUnreadSuppressedReason.toLong())
      statement.bindLong(22, entity.unreadPolicyVersion.toLong())
      statement.bindLong(23, entity.archivedAt)
      statement.bindLong(24, entity.archivedPinnedAt)
      statement.bindLong(25, entity.createdAt)
      statement.bindLong(26, entity.updatedAt)
    }
  }

  public override suspend fun insertIgnore(entity: LDConversationRecord): Long =
      performSuspending(database, false, true) { _connection ->
    insertionAdapter.insertAndReturnId(_connection, entity)
  }

  public override suspend fun findByConversationId(conversationId: String): LDConversationEntity?
      = performSuspending(database, true, false) { _connection ->
    val _result = b_2(conversationId, 4).invoke(_connection) as LDConversationEntity?
    _result
  }

  public override suspend fun findListRow(conversationId: String): LDConversationListQueryRow? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(conversationId, 3).invoke(_connection) as LDConversationListQueryRow?
    _result
  }

  public override suspend fun findSingleChatListRow(conversationId: String):
      LDConversationListQueryRow? = performSuspending(database, true, false) { _connection ->
    val _result = b_2(conversationId, 5).invoke(_connection) as LDConversationListQueryRow?
    _result
  }

  public override suspend fun deleteByConversationId(conversationId: String): Int =
      performSuspending(database, false, true) { _connection ->
    val _result = b_2(conversationId, 7).invoke(_connection) as Int
    _result
  }

  public override suspend fun listArchivedTargetIds(scene: Int): List<String> =
      performSuspending(database, true, false) { _connection ->
    val _result = a_2(scene, 2).invoke(_connection) as List<String>
    _result
  }

  public override suspend fun updateConversationEnvelope(
    conversationId: String,
    scene: Int,
    targetId: String,
    peerUserId: String?,
    senderId: String,
    receiverId: String,
    hiddenByUser: Boolean,
    hiddenByBlock: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, UpdateConversationTargetQuery(scene, targetId,
      peerUserId, senderId, receiverId, hiddenByUser, hiddenByBlock, updatedAt, conversationId))

  public override suspend fun updateMessageProjection(
    conversationId: String,
    lastMessageClientMsgId: String?,
    lastOrderKey: Long,
    latestSeq: Long,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true,
      UpdateConversationCursorQuery(lastMessageClientMsgId, lastOrderKey, latestSeq, updatedAt,
      conversationId))

  public override suspend fun updateLocalReadState(
    conversationId: String,
    unreadCount: Int,
    localReadSeq: Long,
    localReadTime: Long,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, UpdateConversationUnreadQuery(unreadCount,
      localReadSeq, localReadTime, updatedAt, conversationId))

  public override suspend fun updateRemoteReadState(
    convId: String,
    remoteReadSeq: Long,
    stateSeq: Long,
    remoteReadUserId: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, UpdateConversationCursorQuery(remoteReadSeq,
      stateSeq, remoteReadUserId, updatedAt, convId))

  public override suspend fun recountSingleChatUnread(
    selfUserId: String,
    includeArchived: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = ConversationUpdate(updatedAt, selfUserId, includeArchived).invoke(_connection) as Int
    _result
  }

  public override suspend fun updatePinnedState(
    conversationIdValue: String,
    pinnedAtValue: Long,
    updatedAtValue: Long,
  ): Int = performSuspending(database, false, true, UpdateConversationFlagsQuery(pinnedAtValue,
      conversationIdValue, updatedAtValue, 1))

  public override suspend fun updateArchivedState(
    conversationId: String,
    archivedAt: Long,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true, UpdateConversationFlagsQuery(archivedAt,
      conversationId, updatedAt, 0))

  public override suspend fun updateHiddenByUser(
    conversationId: String,
    hidden: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = ConversationUpdate(updatedAt, conversationId, hidden, 1).invoke(_connection) as Int
    _result
  }

  public override suspend fun updateHiddenByBlock(
    conversationId: String,
    hidden: Boolean,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = ConversationUpdate(updatedAt, conversationId, hidden, 2).invoke(_connection) as Int
    _result
  }

  public override suspend fun sumUnreadByTarget(
    scene: Int,
    targetId: String,
    includeArchived: Boolean,
  ): Int = performSuspending(database, true, false) { _connection ->
    val _result = ConversationStatQuery(includeArchived, scene, targetId).invoke(_connection) as Int
    _result
  }

  public override suspend fun listConversationRows(): List<LDConversationListQueryRow> =
      performSuspending(database, true, false) { _connection ->
    val _result = RoomQueryDispatcher(0).invoke(_connection) as List<LDConversationListQueryRow>
    _result
  }

  public override suspend fun listConversationIdsByPeer(scene: Int, peerUserId: String):
      List<String> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_LIST_CONVERSATION_IDS_BY_PEER)
    try {
      _stmt.bindLong(1, scene.toLong())
      _stmt.bindText(2, peerUserId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateRemoteDeliveryState(
    convId: String,
    remoteDeliveredSeq: Long,
    stateSeq: Long,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_UPDATE_REMOTE_DELIVERY_STATE)
    try {
      _stmt.bindLong(1, remoteDeliveredSeq)
      _stmt.bindLong(2, remoteDeliveredSeq)
      _stmt.bindLong(3, stateSeq)
      _stmt.bindLong(4, updatedAt)
      _stmt.bindText(5, convId)
      _stmt.bindLong(6, remoteDeliveredSeq)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun sumTotalUnread(includeArchived: Boolean): Int =
      performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_SUM_TOTAL_UNREAD)
    try {
      _stmt.bindLong(1, if (includeArchived) 1L else 0L)
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    private const val _SQL_LIST_CONVERSATION_IDS_BY_PEER: String = """
        SELECT conversationId FROM ld_conversation
        WHERE scene = ?
          AND COALESCE(NULLIF(peerUserId, ''), targetId) = ?
        """

    private const val _SQL_UPDATE_REMOTE_DELIVERY_STATE: String = """
        UPDATE ld_conversation
        SET remoteDeliverySeq = CASE WHEN remoteDeliverySeq < ? THEN ? ELSE remoteDeliverySeq END,
            remoteDeliveryTime = ?,
            updatedAt = ?
        WHERE conversationId = ?
          AND remoteDeliverySeq < ?
        """

    private const val _SQL_SUM_TOTAL_UNREAD: String = """
        SELECT COALESCE(SUM(CASE
            WHEN conv.hiddenByUser = 0
             AND conv.hiddenByBlock = 0
             AND COALESCE(rel.disturbStatus, 0) = 0
             AND conv.totalUnreadSuppressedReason = 0
             AND (? OR conv.archivedAt = 0)
            THEN conv.unreadCount
            ELSE 0
        END), 0)
        FROM ld_conversation conv
        LEFT JOIN ld_friend_relation rel
            ON rel.friendId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)
        WHERE conv.scene = 0
        """
  }
}
