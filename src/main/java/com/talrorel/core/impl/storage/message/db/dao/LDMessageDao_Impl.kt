/*
 * Implements LDMessageDao on top of a RoomDatabase, reading and writing the ld_message table. Each
 * suspend method runs its work through performSuspending. Writes ask for a writable connection
 * inside a transaction, and reads ask for a read-only connection without one. Hand-written
 * statements are prepared, bound by 1-based position in the order their placeholders appear,
 * stepped, and closed in a finally block; the hand-written updates then return
 * getTotalChangedRows. Methods that take an id list build their SQL with appendPlaceholders before
 * the connection is taken. Rows of SELECT * become LDMessageEntity through readMessageEntities, or
 * inline inside the Flow that observeConversationMessages returns.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.support.a_2
import androidx.room.support.b_2
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.conversation.ConversationActionFunction
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import kotlinx.coroutines.flow.Flow

/**
 * Takes the database that every query in this class runs against. The unchecked-cast suppression
 * covers the casts of invoke results to generic List types, which cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
public class LDMessageDao_Impl(
  private val database: RoomDatabase,
) : LDMessageDao {
  /**
   * One adapter instance serves both upsert and upsertAll. Because its statement is INSERT OR
   * REPLACE, an upsert overwrites every column of a conflicting row instead of merging fields.
   */
  private val insertionAdapter: EntityInsertAdapter<LDMessageEntity> = LDMessageEntityInsertAdapter()

  /**
   * Returns the row id the adapter reports for the written row, so callers can learn the id given
   * to a newly inserted message.
   */
  public override suspend fun upsert(entity: LDMessageEntity): Long = performSuspending(database, false, true) { _connection ->
    insertionAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * The whole list is inserted inside one transaction, so an exception on any entity rolls back
   * the entities already written in this call. An empty list writes nothing.
   */
  public override suspend fun upsertAll(entities: List<LDMessageEntity>): Unit = performSuspending(database, false, true) { _connection ->
    insertionAdapter.insert(_connection, entities)
  }

  /**
   * The values to write are handed to UpdateMessageAckQuery first and clientMsgId last. seq and
   * serverTime may be null, while ackTime and updatedAt may not.
   */
  public override suspend fun markSentByClientMsgId(
    clientMsgId: String,
    sendStatus: Int,
    transferStage: Int,
    progress: Int,
    serverMsgId: String,
    seq: Long?,
    serverTime: Long?,
    ackTime: Long,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = UpdateMessageAckQuery(sendStatus, transferStage, progress, serverMsgId, seq,
        serverTime, ackTime, updatedAt, clientMsgId).invoke(_connection)
    _result.toInt()
  }

  /**
   * markFailedByClientId and markFailedByMessageId hand UpdateMessageStatusFunction the same
   * values and differ only in the id passed and the final argument, 1 here and 0 there. errorCode
   * and errorMessage may be null.
   */
  public override suspend fun markFailedByClientId(
    clientMsgId: String,
    sendStatus: Int,
    transferStage: Int,
    errorCode: Int?,
    errorMessage: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = UpdateMessageStatusFunction(sendStatus, transferStage, errorCode, errorMessage,
        updatedAt, clientMsgId, 1).invoke(_connection) as Int
    _result.toInt()
  }

  public override suspend fun markFailedByMessageId(
    messageId: String,
    sendStatus: Int,
    transferStage: Int,
    errorCode: Int?,
    errorMessage: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = UpdateMessageStatusFunction(sendStatus, transferStage, errorCode, errorMessage,
        updatedAt, messageId, 0).invoke(_connection) as Int
    _result.toInt()
  }

  /**
   * Unlike updateTransferProgress, the SQL also sets errorCode and errorMessage to NULL, so a
   * message restarted after a failure no longer carries the old error. The result is the number of
   * rows changed, 0 when no row has this clientMsgId.
   */
  public override suspend fun restartOutgoingMessage(
    clientMsgId: String,
    sendStatus: Int,
    transferStage: Int,
    progress: Int,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_RESTART_OUTGOING_MESSAGE)
    // Positions follow the placeholders of _SQL_RESTART_OUTGOING_MESSAGE: sendStatus,
    // transferStage, progress and updatedAt from the SET list, then clientMsgId from the WHERE
    // clause. Reordering either side writes values into the wrong columns without any error.
    try {
      _stmt.bindLong(1, sendStatus.toLong())
      _stmt.bindLong(2, transferStage.toLong())
      _stmt.bindLong(3, progress.toLong())
      _stmt.bindLong(4, updatedAt)
      _stmt.bindText(5, clientMsgId)
      _stmt.step()
      // getTotalChangedRows reports the changes made by the most recent statement on this
      // connection, so it has to be read right after step and before anything else runs on the
      // connection.
      getTotalChangedRows(_connection)
    } finally {
      // Closing in finally releases the prepared statement even when a bind or the step throws.
      _stmt.close()
    }
  }

  /**
   * Writes the same four values as restartOutgoingMessage, with the same bind order, but leaves
   * errorCode and errorMessage as they are. Returns the rows changed, 0 for an unknown
   * clientMsgId.
   */
  public override suspend fun updateTransferProgress(
    clientMsgId: String,
    sendStatus: Int,
    transferStage: Int,
    progress: Int,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_UPDATE_TRANSFER_PROGRESS)
    try {
      _stmt.bindLong(1, sendStatus.toLong())
      _stmt.bindLong(2, transferStage.toLong())
      _stmt.bindLong(3, progress.toLong())
      _stmt.bindLong(4, updatedAt)
      _stmt.bindText(5, clientMsgId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each attachment field and both sizes may be null. MessageAttachmentUpdate receives them first,
   * then updatedAt, with clientMsgId last.
   */
  public override suspend fun updateOutgoingAttachmentMeta(
    clientMsgId: String,
    attachmentRemoteUrl: String?,
    attachmentThumbLocalUri: String?,
    attachmentThumbUrl: String?,
    attachmentWidth: Int?,
    attachmentHeight: Int?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = MessageAttachmentUpdate(attachmentRemoteUrl, attachmentThumbLocalUri,
        attachmentThumbUrl, attachmentWidth, attachmentHeight, updatedAt, clientMsgId)
        .invoke(_connection)
    _result.toInt()
  }

  /**
   * Keyed by messageId rather than clientMsgId, and attachmentLocalUri may be null.
   * RemarkAttachmentUpdate gets updatedAt before the uri, then the id and 1.
   */
  public override suspend fun updateAttachmentLocalUriByMessageId(
    messageId: String,
    attachmentLocalUri: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = RemarkAttachmentUpdate(updatedAt, attachmentLocalUri, messageId, 1)
        .invoke(_connection)
    _result.toInt()
  }

  /**
   * Returns rows in the given sendStatus whose updatedAt is strictly before the cutoff, oldest
   * first, with localId breaking ties. A row updated exactly at updatedAtBefore is not returned.
   */
  public override suspend fun findStuckSendingMessages(sendStatus: Int, updatedAtBefore: Long):
      List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_FIND_STUCK_SENDING_MESSAGES)
    try {
      _stmt.bindLong(1, sendStatus.toLong())
      _stmt.bindLong(2, updatedAtBefore)
      readMessageEntities(_stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The values to write come first, and oldSendStatus and updatedAtBefore come last.
   * failInterruptedSending below takes no time cutoff and hands UpdateMessageSendStatusQuery only
   * oldSendStatus after the values.
   */
  public override suspend fun failStuckSending(
    oldSendStatus: Int,
    newSendStatus: Int,
    newTransferStage: Int,
    updatedAtBefore: Long,
    errorCode: Int?,
    errorMessage: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = UpdateSendStatusFunction(newSendStatus, newTransferStage, errorCode, errorMessage,
        updatedAt, oldSendStatus, updatedAtBefore).invoke(_connection) as Int
    _result.toInt()
  }

  public override suspend fun failInterruptedSending(
    oldSendStatus: Int,
    newSendStatus: Int,
    newTransferStage: Int,
    errorCode: Int?,
    errorMessage: String?,
    updatedAt: Long,
  ): Int = performSuspending(database, false, true) { _connection ->
    val _result = UpdateMessageSendStatusQuery(newSendStatus, newTransferStage, errorCode,
        errorMessage, updatedAt, oldSendStatus).invoke(_connection)
    _result.toInt()
  }

  public override suspend fun findByClientMsgId(clientMsgId: String): LDMessageEntity? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(clientMsgId, 15).invoke(_connection) as LDMessageEntity?
    _result
  }

  public override suspend fun findByMessageId(messageId: String): LDMessageEntity? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(messageId, 17).invoke(_connection) as LDMessageEntity?
    _result
  }

  /**
   * The SQL is built per call before the connection is taken and holds 1 + 2n parameters:
   * conversationId, then the n ids for clientMsgId and the same n ids again for serverMsgId. With
   * 3 ids that is 7.
   */
  public override suspend fun findByMessageIds(conversationId: String, messageIds: List<String>):
      List<LDMessageEntity> {
    // The id list is matched against both clientMsgId and serverMsgId, so placeholders appear twice.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        SELECT * FROM ld_message\n        WHERE conversationId = ?\n          AND (clientMsgId IN (")
    val _inputSize: Int = messageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") OR serverMsgId IN (")
    appendPlaceholders(_stringBuilder, messageIds.size)
    val _sql: String = _stringBuilder.append("))").append("\n").append("        ").toString()
    return performSuspending(database, true, false) { _connection ->
      val _result = MessageListQuery(_sql, conversationId, messageIds, _inputSize)
          .invoke(_connection)
      _result
    }
  }

  public override suspend fun findSendingMessages(sendStatus: Int): List<LDMessageEntity> =
      performSuspending(database, true, false) { _connection ->
    val _result = a_2(sendStatus, 3).invoke(_connection) as List<LDMessageEntity>
    _result
  }

  /**
   * There is no conversation filter here. The query returns each matching row's clientMsgId, so an
   * id found only through serverMsgId comes back as that row's clientMsgId rather than as the id
   * passed in. The SQL holds 2n parameters, for example 4 for two ids.
   */
  public override suspend fun findExistingMessageIds(messageIds: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        SELECT clientMsgId FROM ld_message\n        WHERE clientMsgId IN (")
    val _inputSize: Int = messageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("           OR serverMsgId IN (")
    appendPlaceholders(_stringBuilder, messageIds.size)
    val _sql: String = _stringBuilder.append(")").append("\n").append("        ").toString()
    return performSuspending(database, true, false) { _connection ->
      val _result = AiHomeFunction(_sql, messageIds, _inputSize, 0).invoke(_connection) as
          List<String>
      _result
    }
  }

  public override suspend fun findConversationIdByMessageId(messageId: String): String? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(messageId, 14).invoke(_connection) as String?
    _result
  }

  public override suspend fun findLatestVisibleMessage(conversationId: String): LDMessageEntity?
      = performSuspending(database, true, false) { _connection ->
    val _result = b_2(conversationId, 16).invoke(_connection) as LDMessageEntity?
    _result
  }

  public override suspend fun findLatestSeqIncludingDeleted(conversationId: String): Long? =
      performSuspending(database, true, false) { _connection ->
    val _result = b_2(conversationId, 13).invoke(_connection) as Long?
    _result
  }

  public override suspend fun findGlobalMaxSeq(): Long? = performSuspending(database, true, false)
      { _connection ->
    val _result = RoomQueryDispatcher(9).invoke(_connection) as Long?
    _result
  }

  /**
   * Not a suspend function: createFlow re-runs the whole query each time Room marks ld_message as
   * changed and emits the full list again. Unlike the paging queries there is no isDeleted filter,
   * so soft-deleted rows are included with isDeleted true. localId orders rows that share an
   * orderKey.
   */
  public override fun observeConversationMessages(conversationId: String): Flow<List<LDMessageEntity>> {
    val _sql: String =
        "SELECT * FROM ld_message WHERE conversationId = ? ORDER BY orderKey ASC, localId ASC"
    return createFlow(database, false, arrayOf("ld_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, conversationId)
        // Column positions are looked up by name once per run, before the row loop.
        // getColumnIndexOrThrow throws if a column is missing from the result.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfClientMsgId: Int = getColumnIndexOrThrow(_stmt, "clientMsgId")
        val _columnIndexOfServerMsgId: Int = getColumnIndexOrThrow(_stmt, "serverMsgId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfAtUserBytes: Int = getColumnIndexOrThrow(_stmt, "atUserBytes")
        val _columnIndexOfQuoteMessageBytes: Int = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
        val _columnIndexOfQuoteMessageId: Int = getColumnIndexOrThrow(_stmt, "quoteMessageId")
        val _columnIndexOfQuoteMessageState: Int = getColumnIndexOrThrow(_stmt, "quoteMessageState")
        val _columnIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt,
            "shareCardMessageBytes")
        val _columnIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
        val _columnIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt,
            "attachmentThumbLocalUri")
        val _columnIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt,
            "attachmentRemoteUrl")
        val _columnIndexOfAttachmentThumbUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
        val _columnIndexOfAttachmentWidth: Int = getColumnIndexOrThrow(_stmt, "attachmentWidth")
        val _columnIndexOfAttachmentHeight: Int = getColumnIndexOrThrow(_stmt, "attachmentHeight")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "serverTime")
        val _columnIndexOfLocalTime: Int = getColumnIndexOrThrow(_stmt, "localTime")
        val _columnIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
        val _columnIndexOfTransferStage: Int = getColumnIndexOrThrow(_stmt, "transferStage")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfAckTime: Int = getColumnIndexOrThrow(_stmt, "ackTime")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<LDMessageEntity> = mutableListOf()
        // Each step advances one row. Columns the entity declares non-null are read directly,
        // while nullable ones are checked with isNull first so that SQL NULL maps to Kotlin null.
        while (_stmt.step()) {
          val _item: LDMessageEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpClientMsgId: String
          _tmpClientMsgId = _stmt.getText(_columnIndexOfClientMsgId)
          val _tmpServerMsgId: String?
          if (_stmt.isNull(_columnIndexOfServerMsgId)) {
            _tmpServerMsgId = null
          } else {
            _tmpServerMsgId = _stmt.getText(_columnIndexOfServerMsgId)
          }
          val _tmpConversationId: String
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          val _tmpSenderId: String
          _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          val _tmpReceiverId: String
          _tmpReceiverId = _stmt.getText(_columnIndexOfReceiverId)
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_columnIndexOfMessageType).toInt()
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfPayloadJson)) {
            _tmpPayloadJson = null
          } else {
            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          }
          val _tmpAtUserBytes: ByteArray?
          if (_stmt.isNull(_columnIndexOfAtUserBytes)) {
            _tmpAtUserBytes = null
          } else {
            _tmpAtUserBytes = _stmt.getBlob(_columnIndexOfAtUserBytes)
          }
          val _tmpQuoteMessageBytes: ByteArray?
          if (_stmt.isNull(_columnIndexOfQuoteMessageBytes)) {
            _tmpQuoteMessageBytes = null
          } else {
            _tmpQuoteMessageBytes = _stmt.getBlob(_columnIndexOfQuoteMessageBytes)
          }
          val _tmpQuoteMessageId: String?
          if (_stmt.isNull(_columnIndexOfQuoteMessageId)) {
            _tmpQuoteMessageId = null
          } else {
            _tmpQuoteMessageId = _stmt.getText(_columnIndexOfQuoteMessageId)
          }
          val _tmpQuoteMessageState: Int
          _tmpQuoteMessageState = _stmt.getLong(_columnIndexOfQuoteMessageState).toInt()
          val _tmpShareCardMessageBytes: ByteArray?
          if (_stmt.isNull(_columnIndexOfShareCardMessageBytes)) {
            _tmpShareCardMessageBytes = null
          } else {
            _tmpShareCardMessageBytes = _stmt.getBlob(_columnIndexOfShareCardMessageBytes)
          }
          val _tmpAttachmentLocalUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentLocalUri)) {
            _tmpAttachmentLocalUri = null
          } else {
            _tmpAttachmentLocalUri = _stmt.getText(_columnIndexOfAttachmentLocalUri)
          }
          val _tmpAttachmentThumbLocalUri: String?
          if (_stmt.isNull(_columnIndexOfAttachmentThumbLocalUri)) {
            _tmpAttachmentThumbLocalUri = null
          } else {
            _tmpAttachmentThumbLocalUri = _stmt.getText(_columnIndexOfAttachmentThumbLocalUri)
          }
          val _tmpAttachmentRemoteUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentRemoteUrl)) {
            _tmpAttachmentRemoteUrl = null
          } else {
            _tmpAttachmentRemoteUrl = _stmt.getText(_columnIndexOfAttachmentRemoteUrl)
          }
          val _tmpAttachmentThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentThumbUrl)) {
            _tmpAttachmentThumbUrl = null
          } else {
            _tmpAttachmentThumbUrl = _stmt.getText(_columnIndexOfAttachmentThumbUrl)
          }
          val _tmpAttachmentWidth: Int?
          if (_stmt.isNull(_columnIndexOfAttachmentWidth)) {
            _tmpAttachmentWidth = null
          } else {
            _tmpAttachmentWidth = _stmt.getLong(_columnIndexOfAttachmentWidth).toInt()
          }
          val _tmpAttachmentHeight: Int?
          if (_stmt.isNull(_columnIndexOfAttachmentHeight)) {
            _tmpAttachmentHeight = null
          } else {
            _tmpAttachmentHeight = _stmt.getLong(_columnIndexOfAttachmentHeight).toInt()
          }
          val _tmpMimeType: String?
          if (_stmt.isNull(_columnIndexOfMimeType)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpDurationSec: Long?
          if (_stmt.isNull(_columnIndexOfDurationSec)) {
            _tmpDurationSec = null
          } else {
            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
          }
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpSeq: Long?
          if (_stmt.isNull(_columnIndexOfSeq)) {
            _tmpSeq = null
          } else {
            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
          }
          val _tmpServerTime: Long?
          if (_stmt.isNull(_columnIndexOfServerTime)) {
            _tmpServerTime = null
          } else {
            _tmpServerTime = _stmt.getLong(_columnIndexOfServerTime)
          }
          val _tmpLocalTime: Long
          _tmpLocalTime = _stmt.getLong(_columnIndexOfLocalTime)
          val _tmpOrderKey: Long
          _tmpOrderKey = _stmt.getLong(_columnIndexOfOrderKey)
          val _tmpDirection: Int
          _tmpDirection = _stmt.getLong(_columnIndexOfDirection).toInt()
          val _tmpSendStatus: Int
          _tmpSendStatus = _stmt.getLong(_columnIndexOfSendStatus).toInt()
          val _tmpTransferStage: Int
          _tmpTransferStage = _stmt.getLong(_columnIndexOfTransferStage).toInt()
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          // isDeleted and isArchived are stored as integers, and any nonzero value reads as true.
          val _tmpIsDeleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp != 0
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpErrorCode: Int?
          if (_stmt.isNull(_columnIndexOfErrorCode)) {
            _tmpErrorCode = null
          } else {
            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpAckTime: Long?
          if (_stmt.isNull(_columnIndexOfAckTime)) {
            _tmpAckTime = null
          } else {
            _tmpAckTime = _stmt.getLong(_columnIndexOfAckTime)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The constructor takes its arguments by position, in the same order as the names list
          // in readMessageEntities. A new column has to be added at the same place in both
          // mappings.
          _item =
              LDMessageEntity(_tmpLocalId,_tmpClientMsgId,_tmpServerMsgId,_tmpConversationId,_tmpSenderId,_tmpReceiverId,_tmpMessageType,_tmpContent,_tmpPayloadJson,_tmpAtUserBytes,_tmpQuoteMessageBytes,_tmpQuoteMessageId,_tmpQuoteMessageState,_tmpShareCardMessageBytes,_tmpAttachmentLocalUri,_tmpAttachmentThumbLocalUri,_tmpAttachmentRemoteUrl,_tmpAttachmentThumbUrl,_tmpAttachmentWidth,_tmpAttachmentHeight,_tmpMimeType,_tmpFileName,_tmpDurationSec,_tmpTotalBytes,_tmpSeq,_tmpServerTime,_tmpLocalTime,_tmpOrderKey,_tmpDirection,_tmpSendStatus,_tmpTransferStage,_tmpProgress,_tmpIsDeleted,_tmpIsArchived,_tmpErrorCode,_tmpErrorMessage,_tmpAckTime,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The inner query takes the limit rows just below the anchor, newest first, and the outer query
   * flips them to ascending order. With orderKeys 1 to 10, anchor 8 and limit 3, the inner query
   * yields 7, 6, 5 and the result is 5, 6, 7. Comparisons are strict here and in pageAfter, so
   * rows whose orderKey equals the anchor appear in neither page. Deleted rows are skipped.
   */
  public override suspend fun pageBefore(
    conversationId: String,
    anchorOrderKey: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_PAGE_BEFORE)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, anchorOrderKey)
      _stmt.bindLong(3, limit.toLong())
      readMessageEntities(_stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Ascending order with LIMIT already yields the rows nearest above the anchor, so no subquery is
   * needed: orderKeys 1 to 10, anchor 8 and limit 3 give 9, 10. A negative limit removes the cap
   * in SQLite.
   */
  public override suspend fun pageAfter(
    conversationId: String,
    anchorOrderKey: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_PAGE_AFTER)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, anchorOrderKey)
      _stmt.bindLong(3, limit.toLong())
      readMessageEntities(_stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same shape as pageBefore, newest first and then reversed, but keyed on seq. Rows with a NULL
   * seq never appear in either seq page, whatever their orderKey.
   */
  public override suspend fun pageBySeqBefore(
    conversationId: String,
    anchorSeq: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_PAGE_BY_SEQ_BEFORE)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, anchorSeq)
      _stmt.bindLong(3, limit.toLong())
      readMessageEntities(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun pageBySeqAfter(
    conversationId: String,
    anchorSeq: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_PAGE_BY_SEQ_AFTER)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, anchorSeq)
      _stmt.bindLong(3, limit.toLong())
      readMessageEntities(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getConversationLatest(conversationId: String, limit: Int):
      List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _result = ConversationActionFunction(conversationId, limit, 1).invoke(_connection) as
        List<LDMessageEntity>
    _result
  }

  /**
   * pageBeforeByOrderAnchor and pageAfterByOrderAnchor hand MessageDbAction the same arguments
   * except the last, 2 here and 1 there. Unlike pageBefore, they also pass the anchor's localId.
   */
  public override suspend fun pageBeforeByOrderAnchor(
    conversationId: String,
    anchorOrderKey: Long,
    anchorLocalId: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _result = MessageDbAction(conversationId, anchorOrderKey, anchorLocalId, limit, 2)
        .invoke(_connection) as List<LDMessageEntity>
    _result
  }

  public override suspend fun pageAfterByOrderAnchor(
    conversationId: String,
    anchorOrderKey: Long,
    anchorLocalId: Long,
    limit: Int,
  ): List<LDMessageEntity> = performSuspending(database, true, false) { _connection ->
    val _result = MessageDbAction(conversationId, anchorOrderKey, anchorLocalId, limit, 1)
        .invoke(_connection) as List<LDMessageEntity>
    _result
  }

  /**
   * Only rows from other senders with a positive seq and a non-empty serverMsgId count. MAX over
   * no matching rows still yields one row holding NULL, which the isNull check turns into null.
   */
  public override suspend fun findLatestIncomingSeq(
    conversationId: String,
    selfId: String,
    includeDeleted: Boolean,
  ): Long? = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_FIND_LATEST_INCOMING_SEQ)
    try {
      _stmt.bindText(1, conversationId)
      // The flag is bound as 1 or 0. So the clause (? OR isDeleted = 0) lets every row through
      // when includeDeleted is true, and only undeleted rows when it is false.
      _stmt.bindLong(2, if (includeDeleted) 1L else 0L)
      _stmt.bindText(3, selfId)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same filters as findLatestIncomingSeq, plus seq <= the given seq, bound last at position 4.
   * With incoming seqs 3, 7 and 12 and seq 10 the result is 7; with seq 2 it is null.
   */
  public override suspend fun findLatestIncomingSeqAtOrBefore(
    conversationId: String,
    selfId: String,
    seq: Long,
    includeDeleted: Boolean,
  ): Long? = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_FIND_LATEST_INCOMING_SEQ_AT_OR_BEFORE)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, if (includeDeleted) 1L else 0L)
      _stmt.bindText(3, selfId)
      _stmt.bindLong(4, seq)
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts rows from other senders whose seq is greater than the given seq, with a NULL seq
   * treated as 0: with others' seqs 4, 6 and 9 and seq 5, the count is 2. Unlike
   * findLatestIncomingSeq it does not look at serverMsgId. Its placeholder order also differs,
   * with seq second and the flag third.
   */
  public override suspend fun countUnreadAfterSeq(
    conversationId: String,
    selfId: String,
    seq: Long,
    includeDeleted: Boolean,
  ): Int = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_SQL_COUNT_UNREAD_AFTER_SEQ)
    try {
      _stmt.bindText(1, conversationId)
      _stmt.bindLong(2, seq)
      _stmt.bindLong(3, if (includeDeleted) 1L else 0L)
      _stmt.bindText(4, selfId)
      // COUNT(*) returns one row even when nothing matches, so an empty match still reads 0 from
      // that row. The 0 fallback applies only when step yields no row.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the state on messages of the conversation whose quoteMessageId is in the list and whose
   * state differs. Rows already in that state keep their updatedAt and are not counted in the
   * result. Rows with a NULL quoteMessageId never match the IN list. An empty list leaves IN ()
   * empty, which SQLite treats as matching nothing, so the result is 0.
   */
  public override suspend fun markQuotedMessagesState(
    conversationId: String,
    quoteMessageIds: List<String>,
    quoteMessageState: Int,
    updatedAt: Long,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        UPDATE ld_message\n        SET quoteMessageState = ?,\n            updatedAt = ?\n        WHERE conversationId = ?\n          AND quoteMessageId IN (")
    val _inputSize: Int = quoteMessageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The != clause comes after the IN list, so its placeholder is always the last one, at
    // position 4 + n.
    val _sql: String = _stringBuilder.append(")").append("\n").append("          AND quoteMessageState != ").append("?")
        .append("\n").append("        ").toString()
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, quoteMessageState.toLong())
        _stmt.bindLong(2, updatedAt)
        _stmt.bindText(3, conversationId)
        // The ids fill positions 4 through 3 + n, and the state is bound a second time right after
        // them for the != clause. With 2 ids they sit at 4 and 5, and the state at 6.
        var _argIndex: Int = 4
        for (_item: String in quoteMessageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.bindLong(4 + _inputSize, quoteMessageState.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A soft delete: rows stay in the table with isDeleted = 1 and a new updatedAt. pageBefore,
   * pageAfter and the seq pages drop them, while observeConversationMessages and queries given
   * includeDeleted = true still see them. The SQL holds 2 + 2n parameters, with updatedAt and
   * conversationId first.
   */
  public override suspend fun markMessagesDeleted(
    conversationId: String,
    referenceIds: List<String>,
    updatedAt: Long,
  ): Int {
    // The id list is matched against both clientMsgId and serverMsgId, so placeholders appear twice.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        UPDATE ld_message\n        SET isDeleted = 1,\n            updatedAt = ?\n        WHERE conversationId = ?\n          AND (clientMsgId IN (")
    val _inputSize: Int = referenceIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") OR serverMsgId IN (")
    appendPlaceholders(_stringBuilder, referenceIds.size)
    val _sql: String = _stringBuilder.append("))").append("\n").append("        ").toString()
    return performSuspending(database, false, true) { _connection ->
      val _result = ExecuteStatementFunction(_sql, updatedAt, conversationId, referenceIds,
          _inputSize).invoke(_connection) as Int
      _result
    }
  }

  public override suspend fun searchTextMessagesByConversation(
    keyword: String,
    messageType: Int,
    includeArchived: Boolean,
  ): List<LDConversationTextSearchStatEntity> = performSuspending(database, true, false) { _connection ->
    val _result = ConversationStatQuery(messageType, keyword, includeArchived).invoke(_connection) as
        List<LDConversationTextSearchStatEntity>
    _result
  }

  public override suspend fun findLatestTextMessageMatch(
    conversationId: String,
    matchedText: String,
    messageType: Int,
    includeArchived: Boolean,
  ): LDMessageEntity? = performSuspending(database, true, false) { _connection ->
    val _result = FindLatestMessageFunction(conversationId, messageType, includeArchived,
        matchedText).invoke(_connection) as LDMessageEntity?
    _result
  }

  /**
   * Uses the same WHERE clause as markQuotedMessagesState, so it returns the rows that call would
   * change for the same conversation, ids and state. The SQL holds n + 2 parameters:
   * conversationId, the ids, then the state.
   */
  public override suspend fun findMessagesByQuoteMessageIdsWithDifferentState(
    conversationId: String,
    quoteMessageIds: List<String>,
    quoteMessageState: Int,
  ): List<LDMessageEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        SELECT * FROM ld_message\n        WHERE conversationId = ?\n          AND quoteMessageId IN (")
    val _inputSize: Int = quoteMessageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(")").append("\n").append("          AND quoteMessageState != ").append("?")
        .append("\n").append("        ").toString()
    return performSuspending(database, true, false) { _connection ->
      val _result = SelectMessagesQuery(_sql, conversationId, quoteMessageIds, _inputSize,
          quoteMessageState).invoke(_connection)
      _result
    }
  }

  /**
   * This runs in a write transaction and returns the number of rows deleted.
   */
  public override suspend fun deleteByConversationId(conversationId: String): Int =
      performSuspending(database, false, true) { _connection ->
    val _result = b_2(conversationId, 19).invoke(_connection) as Int
    _result
  }

  /**
   * Reads every row of a SELECT * FROM ld_message statement, resolving the columns by name once.
   */
  private fun readMessageEntities(_stmt: SQLiteStatement): List<LDMessageEntity> {
    val _names: List<String> = listOf("localId", "clientMsgId", "serverMsgId", "conversationId",
        "senderId", "receiverId", "messageType", "content", "payloadJson", "atUserBytes",
        "quoteMessageBytes", "quoteMessageId", "quoteMessageState", "shareCardMessageBytes",
        "attachmentLocalUri", "attachmentThumbLocalUri", "attachmentRemoteUrl", "attachmentThumbUrl",
        "attachmentWidth", "attachmentHeight", "mimeType", "fileName", "durationSec", "totalBytes",
        "seq", "serverTime", "localTime", "orderKey", "direction", "sendStatus", "transferStage",
        "progress", "isDeleted", "isArchived", "errorCode", "errorMessage", "ackTime", "createdAt",
        "updatedAt")
    val _c: IntArray = IntArray(_names.size) { getColumnIndexOrThrow(_stmt, _names[it]) }
    // The helpers map SQL NULL to null for the nullable fields. Columns the entity declares
    // non-null are read straight from the statement in the constructor call.
    fun text(i: Int): String? = if (_stmt.isNull(_c[i])) null else _stmt.getText(_c[i])
    fun blob(i: Int): ByteArray? = if (_stmt.isNull(_c[i])) null else _stmt.getBlob(_c[i])
    fun long(i: Int): Long? = if (_stmt.isNull(_c[i])) null else _stmt.getLong(_c[i])
    val _result: MutableList<LDMessageEntity> = mutableListOf()
    while (_stmt.step()) {
      // Arguments are positional and index-matched to _names. Positions 18, 19 and 34 are narrowed
      // from Long to Int, and 32 and 33 become booleans through != 0. The plain getLong reads at
      // 6, 12 and 28 to 31 are also narrowed to Int.
      _result.add(LDMessageEntity(_stmt.getLong(_c[0]), _stmt.getText(_c[1]), text(2),
          _stmt.getText(_c[3]), _stmt.getText(_c[4]), _stmt.getText(_c[5]),
          _stmt.getLong(_c[6]).toInt(), _stmt.getText(_c[7]), text(8), blob(9), blob(10), text(11),
          _stmt.getLong(_c[12]).toInt(), blob(13), text(14), text(15), text(16), text(17),
          long(18)?.toInt(), long(19)?.toInt(), text(20), text(21), long(22), long(23), long(24),
          long(25), _stmt.getLong(_c[26]), _stmt.getLong(_c[27]), _stmt.getLong(_c[28]).toInt(),
          _stmt.getLong(_c[29]).toInt(), _stmt.getLong(_c[30]).toInt(),
          _stmt.getLong(_c[31]).toInt(), _stmt.getLong(_c[32]).toInt() != 0,
          _stmt.getLong(_c[33]).toInt() != 0, long(34)?.toInt(), text(35), long(36),
          _stmt.getLong(_c[37]), _stmt.getLong(_c[38])))
    }
    return _result
  }

  /**
   * Holds the fixed SQL for the statements prepared above. Column names must match the ld_message
   * schema, and placeholder order decides the bind positions each method uses.
   */
  public companion object {
    private const val _SQL_RESTART_OUTGOING_MESSAGE: String = """
        UPDATE ld_message
        SET sendStatus = ?,
            transferStage = ?,
            progress = ?,
            errorCode = NULL,
            errorMessage = NULL,
            updatedAt = ?
        WHERE clientMsgId = ?
        """

    private const val _SQL_UPDATE_TRANSFER_PROGRESS: String = """
        UPDATE ld_message
        SET sendStatus = ?,
            transferStage = ?,
            progress = ?,
            updatedAt = ?
        WHERE clientMsgId = ?
        """

    private const val _SQL_FIND_STUCK_SENDING_MESSAGES: String = """
        SELECT * FROM ld_message
        WHERE sendStatus = ?
          AND updatedAt < ?
        ORDER BY updatedAt ASC, localId ASC
        """

    /**
     * LIMIT applies inside the subquery, before the re-sort, which is what keeps the rows nearest
     * the anchor rather than the oldest ones.
     */
    private const val _SQL_PAGE_BEFORE: String = """
        SELECT * FROM (
            SELECT * FROM ld_message
            WHERE conversationId = ?
              AND isDeleted = 0
              AND orderKey < ?
            ORDER BY orderKey DESC, localId DESC
            LIMIT ?
        )
        ORDER BY orderKey ASC, localId ASC
        """

    private const val _SQL_PAGE_AFTER: String = """
        SELECT * FROM ld_message
        WHERE conversationId = ?
          AND isDeleted = 0
          AND orderKey > ?
        ORDER BY orderKey ASC, localId ASC
        LIMIT ?
        """

    private const val _SQL_PAGE_BY_SEQ_BEFORE: String = """
        SELECT * FROM (
            SELECT * FROM ld_message
            WHERE conversationId = ?
              AND isDeleted = 0
              AND seq IS NOT NULL
              AND seq < ?
            ORDER BY seq DESC, localId DESC
            LIMIT ?
        )
        ORDER BY seq ASC, localId ASC
        """

    private const val _SQL_PAGE_BY_SEQ_AFTER: String = """
        SELECT * FROM ld_message
        WHERE conversationId = ?
          AND isDeleted = 0
          AND seq IS NOT NULL
          AND seq > ?
        ORDER BY seq ASC, localId ASC
        LIMIT ?
        """

    /**
     * Same WHERE clause as the AtOrBefore query without its final seq bound. MAX ignores NULLs and
     * the COALESCE filters already exclude them, so the result is NULL only when no row qualifies.
     */
    private const val _SQL_FIND_LATEST_INCOMING_SEQ: String = """
        SELECT MAX(seq) FROM ld_message
        WHERE conversationId = ?
          AND (? OR isDeleted = 0)
          AND COALESCE(seq, 0) > 0
          AND COALESCE(serverMsgId, '') <> ''
          AND senderId <> ?
        """

    private const val _SQL_FIND_LATEST_INCOMING_SEQ_AT_OR_BEFORE: String = """
        SELECT MAX(seq) FROM ld_message
        WHERE conversationId = ?
          AND (? OR isDeleted = 0)
          AND COALESCE(seq, 0) > 0
          AND COALESCE(serverMsgId, '') <> ''
          AND senderId <> ?
          AND seq <= ?
        """

    private const val _SQL_COUNT_UNREAD_AFTER_SEQ: String = """
        SELECT COUNT(*) FROM ld_message
        WHERE conversationId = ?
          AND COALESCE(seq, 0) > ?
          AND (? OR isDeleted = 0)
          AND senderId <> ?
        """
  }
}
