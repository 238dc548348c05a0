/*
 * Runs a caller-supplied SELECT on a SQLite connection and turns each result row into an
 * LDMessageEntity. The caller builds the query with the SQL text and its arguments, then invokes
 * it with an open connection. invoke binds the conversation id, the list of ids and one trailing
 * integer in placeholder order. It then looks up every entity column by name once, steps through
 * the rows and builds one entity per row. The prepared statement belongs to invoke and is closed
 * before it returns or throws, so nothing outlives a call.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/**
 * Holds the SQL and its arguments, and as a Function1 it can be passed wherever a
 * connection-to-result function is expected. The SQL must order its placeholders this way: the
 * conversation id, then idCount slots for the ids, then one slot for extraValue. Its result set
 * must also expose every column read below under exactly the names used.
 */
@Suppress("ktlint")
class SelectMessagesQuery(
  val sql: String,
  val conversationId: String,
  val ids: List<String>,
  val idCount: Int,
  val extraValue: Int
) : Function1<SQLiteConnection, List<LDMessageEntity>> {
  /**
   * Returns one entity per row, in the order SQLite yields them, or an empty list when no row
   * matches. Any exception from preparing, binding or reading propagates after the statement has
   * been closed.
   */
  override fun invoke(_connection: SQLiteConnection): List<LDMessageEntity> {
    val _sql: String = sql
    // prepare compiles the SQL here, so an error in the SQL text surfaces at this call, before any
    // argument is bound.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholder indexes start at 1, as in SQLite, and the conversation id always takes slot 1.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, conversationId)
      _argIndex = 2
      // Each id takes the next slot starting at 2, so three ids fill slots 2, 3 and 4. An empty
      // list binds nothing here.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The last slot is computed from idCount rather than from how many ids the loop bound, so
      // idCount is expected to equal ids.size. For example, with idCount 3 the value goes to slot
      // 5, right after the last id in slot 4.
      _argIndex = 2 + idCount
      // The Int is widened to Long because SQLite binds integers as 64-bit values.
      _stmt.bindLong(_argIndex, extraValue.toLong())
      // Each column index is looked up by name once, before the loop, so every row reads by
      // position. getColumnIndexOrThrow fails if the result set lacks the column, which ties this
      // code to the column names the SQL returns, not to their order.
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
      val _columnIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
      val _columnIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
      val _columnIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
      val _columnIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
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
      // step moves to the next row and returns false once the rows run out, so a query with no
      // matching rows skips the loop and returns the empty list.
      while (_stmt.step()) {
        val _item_1: LDMessageEntity
        val _tmpLocalId: Long
        // Columns whose entity field is non-null are read directly with no isNull check, so the
        // query is expected never to return NULL in them.
        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        val _tmpClientMsgId: String
        _tmpClientMsgId = _stmt.getText(_columnIndexOfClientMsgId)
        // Every nullable column follows one pattern: isNull is checked first, so a SQL NULL
        // becomes Kotlin null instead of whatever the typed getter would return for it.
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
        // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
        // bits, so a stored value outside the Int range wraps rather than failing.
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
          // Blob columns come back as raw byte arrays and nothing here parses them.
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
          // For nullable integers the isNull check runs before narrowing, so a missing width stays
          // null instead of becoming a number.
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
        val _tmpIsDeleted: Boolean
        // Booleans are stored as integers, and any non-zero value reads as true: 1 and 2 both give
        // true, and only 0 gives false.
        _tmpIsDeleted = _stmt.getLong(_columnIndexOfIsDeleted).toInt() != 0
        val _tmpIsArchived: Boolean
        _tmpIsArchived = _stmt.getLong(_columnIndexOfIsArchived).toInt() != 0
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
        // The constructor arguments are positional, so their order here must match the parameter
        // order of LDMessageEntity exactly. Adding or reordering a column means changing the index
        // lookup, the read block and this call together. Neighbouring parameters of the same type,
        // such as the many Long and String fields, would still compile if swapped.
        _item_1 =
            LDMessageEntity(_tmpLocalId,_tmpClientMsgId,_tmpServerMsgId,_tmpConversationId,_tmpSenderId,_tmpReceiverId,_tmpMessageType,_tmpContent,_tmpPayloadJson,_tmpAtUserBytes,_tmpQuoteMessageBytes,_tmpQuoteMessageId,_tmpQuoteMessageState,_tmpShareCardMessageBytes,_tmpAttachmentLocalUri,_tmpAttachmentThumbLocalUri,_tmpAttachmentRemoteUrl,_tmpAttachmentThumbUrl,_tmpAttachmentWidth,_tmpAttachmentHeight,_tmpMimeType,_tmpFileName,_tmpDurationSec,_tmpTotalBytes,_tmpSeq,_tmpServerTime,_tmpLocalTime,_tmpOrderKey,_tmpDirection,_tmpSendStatus,_tmpTransferStage,_tmpProgress,_tmpIsDeleted,_tmpIsArchived,_tmpErrorCode,_tmpErrorMessage,_tmpAckTime,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closing in finally releases the statement whether the loop finishes or a read throws. The
      // connection itself stays open and remains the caller's.
      _stmt.close()
    }
  }
}
