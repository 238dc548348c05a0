package com.talrorel.core.impl.conversation

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

// mode 0 notifies a listener of the unread count; any other mode loads the latest `count` messages of the conversation.
class ConversationActionFunction(
    private val conversationId: String,
    private val count: Int,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * The argument's type depends on mode: a listener for mode 0, a SQLiteConnection otherwise.
     * Passing the other kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val listener = p1 as LDConversationListener
                // A negative count is reported as zero, so -3 reaches the listener as 0.
                listener.onConversationUnreadChanged(conversationId, if (count < 0) 0 else count)
                // Returns Unit so both branches fit the Any? result of Function1.
                return Unit
            }
            else -> {
                val _connection = p1 as SQLiteConnection
                // The inner query takes the newest `count` non-deleted rows, with ties on orderKey
                // broken by seq and then localId. The outer query flips them back to ascending
                // order. Example: with 50 messages and count 20, messages 31 to 50 come back
                // oldest first. A count of 0 gives an empty list, and SQLite treats a negative
                // LIMIT as no limit.
                val _stmt =
                    _connection.prepare("\n        SELECT * FROM (\n            SELECT * FROM ld_message\n            WHERE conversationId = ?\n              AND isDeleted = 0\n            ORDER BY orderKey DESC, seq DESC, localId DESC\n            LIMIT ?\n        )\n        ORDER BY orderKey ASC, seq ASC, localId ASC\n        ")
                // Stays empty when the conversation has no matching rows.
                val _result = kotlin.collections.arrayListOf<LDMessageEntity>()
                try {
                    // Placeholders are 1-based and bound in the order they appear: conversationId
                    // first, then the limit.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, conversationId)
                    _argIndex++
                    _stmt.bindLong(_argIndex, count.toLong())
                    // Column indexes are resolved once, before the row loop. A missing column
                    // throws here, before any row is read.
                    val _columnIndexOfLocalId = getColumnIndexOrThrow(_stmt, "localId")
                    val _columnIndexOfClientMsgId = getColumnIndexOrThrow(_stmt, "clientMsgId")
                    val _columnIndexOfServerMsgId = getColumnIndexOrThrow(_stmt, "serverMsgId")
                    val _columnIndexOfConversationId = getColumnIndexOrThrow(_stmt, "conversationId")
                    val _columnIndexOfSenderId = getColumnIndexOrThrow(_stmt, "senderId")
                    val _columnIndexOfReceiverId = getColumnIndexOrThrow(_stmt, "receiverId")
                    val _columnIndexOfMessageType = getColumnIndexOrThrow(_stmt, "messageType")
                    val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
                    val _columnIndexOfPayloadJson = getColumnIndexOrThrow(_stmt, "payloadJson")
                    val _columnIndexOfAtUserBytes = getColumnIndexOrThrow(_stmt, "atUserBytes")
                    val _columnIndexOfQuoteMessageBytes = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
                    val _columnIndexOfQuoteMessageId = getColumnIndexOrThrow(_stmt, "quoteMessageId")
                    val _columnIndexOfQuoteMessageState =
                        getColumnIndexOrThrow(_stmt, "quoteMessageState")
                    val _columnIndexOfShareCardMessageBytes =
                        getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
                    val _columnIndexOfAttachmentLocalUri =
                        getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
                    val _columnIndexOfAttachmentThumbLocalUri =
                        getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
                    val _columnIndexOfAttachmentRemoteUrl =
                        getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
                    val _columnIndexOfAttachmentThumbUrl =
                        getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
                    val _columnIndexOfAttachmentWidth = getColumnIndexOrThrow(_stmt, "attachmentWidth")
                    val _columnIndexOfAttachmentHeight = getColumnIndexOrThrow(_stmt, "attachmentHeight")
                    val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfDurationSec = getColumnIndexOrThrow(_stmt, "durationSec")
                    val _columnIndexOfTotalBytes = getColumnIndexOrThrow(_stmt, "totalBytes")
                    val _columnIndexOfSeq = getColumnIndexOrThrow(_stmt, "seq")
                    val _columnIndexOfServerTime = getColumnIndexOrThrow(_stmt, "serverTime")
                    val _columnIndexOfLocalTime = getColumnIndexOrThrow(_stmt, "localTime")
                    val _columnIndexOfOrderKey = getColumnIndexOrThrow(_stmt, "orderKey")
                    val _columnIndexOfDirection = getColumnIndexOrThrow(_stmt, "direction")
                    val _columnIndexOfSendStatus = getColumnIndexOrThrow(_stmt, "sendStatus")
                    val _columnIndexOfTransferStage = getColumnIndexOrThrow(_stmt, "transferStage")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfIsArchived = getColumnIndexOrThrow(_stmt, "isArchived")
                    val _columnIndexOfErrorCode = getColumnIndexOrThrow(_stmt, "errorCode")
                    val _columnIndexOfErrorMessage = getColumnIndexOrThrow(_stmt, "errorMessage")
                    val _columnIndexOfAckTime = getColumnIndexOrThrow(_stmt, "ackTime")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    // step() returns false once the rows run out, which ends the loop.
                    while (_stmt.step()) {
                        var _tmpLocalId: Long
                        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
                        var _tmpClientMsgId: String
                        // Columns read without an isNull check are expected to be non-null in the
                        // table.
                        _tmpClientMsgId = _stmt.getText(_columnIndexOfClientMsgId)
                        var _tmpServerMsgId: String?
                        if (_stmt.isNull(_columnIndexOfServerMsgId)) {
                            _tmpServerMsgId = null
                        } else {
                            _tmpServerMsgId = _stmt.getText(_columnIndexOfServerMsgId)
                        }
                        var _tmpConversationId: String
                        _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
                        var _tmpSenderId: String
                        _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
                        var _tmpReceiverId: String
                        _tmpReceiverId = _stmt.getText(_columnIndexOfReceiverId)
                        val _tmpMessageType: Int
                        // toInt() keeps only the low 32 bits, so a stored value outside the Int
                        // range wraps around.
                        _tmpMessageType = _stmt.getLong(_columnIndexOfMessageType).toInt()
                        var _tmpContent: String
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                        var _tmpPayloadJson: String?
                        if (_stmt.isNull(_columnIndexOfPayloadJson)) {
                            _tmpPayloadJson = null
                        } else {
                            _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
                        }
                        var _tmpAtUserBytes: ByteArray?
                        if (_stmt.isNull(_columnIndexOfAtUserBytes)) {
                            _tmpAtUserBytes = null
                        } else {
                            _tmpAtUserBytes = _stmt.getBlob(_columnIndexOfAtUserBytes)
                        }
                        var _tmpQuoteMessageBytes: ByteArray?
                        if (_stmt.isNull(_columnIndexOfQuoteMessageBytes)) {
                            _tmpQuoteMessageBytes = null
                        } else {
                            _tmpQuoteMessageBytes = _stmt.getBlob(_columnIndexOfQuoteMessageBytes)
                        }
                        var _tmpQuoteMessageId: String?
                        if (_stmt.isNull(_columnIndexOfQuoteMessageId)) {
                            _tmpQuoteMessageId = null
                        } else {
                            _tmpQuoteMessageId = _stmt.getText(_columnIndexOfQuoteMessageId)
                        }
                        val _tmpQuoteMessageState: Int
                        _tmpQuoteMessageState = _stmt.getLong(_columnIndexOfQuoteMessageState).toInt()
                        var _tmpShareCardMessageBytes: ByteArray?
                        if (_stmt.isNull(_columnIndexOfShareCardMessageBytes)) {
                            _tmpShareCardMessageBytes = null
                        } else {
                            _tmpShareCardMessageBytes = _stmt.getBlob(_columnIndexOfShareCardMessageBytes)
                        }
                        var _tmpAttachmentLocalUri: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentLocalUri)) {
                            _tmpAttachmentLocalUri = null
                        } else {
                            _tmpAttachmentLocalUri = _stmt.getText(_columnIndexOfAttachmentLocalUri)
                        }
                        var _tmpAttachmentThumbLocalUri: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentThumbLocalUri)) {
                            _tmpAttachmentThumbLocalUri = null
                        } else {
                            _tmpAttachmentThumbLocalUri =
                                _stmt.getText(_columnIndexOfAttachmentThumbLocalUri)
                        }
                        var _tmpAttachmentRemoteUrl: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentRemoteUrl)) {
                            _tmpAttachmentRemoteUrl = null
                        } else {
                            _tmpAttachmentRemoteUrl = _stmt.getText(_columnIndexOfAttachmentRemoteUrl)
                        }
                        var _tmpAttachmentThumbUrl: String?
                        if (_stmt.isNull(_columnIndexOfAttachmentThumbUrl)) {
                            _tmpAttachmentThumbUrl = null
                        } else {
                            _tmpAttachmentThumbUrl = _stmt.getText(_columnIndexOfAttachmentThumbUrl)
                        }
                        var _tmpAttachmentWidth: Int?
                        if (_stmt.isNull(_columnIndexOfAttachmentWidth)) {
                            _tmpAttachmentWidth = null
                        } else {
                            _tmpAttachmentWidth = _stmt.getLong(_columnIndexOfAttachmentWidth).toInt()
                        }
                        var _tmpAttachmentHeight: Int?
                        if (_stmt.isNull(_columnIndexOfAttachmentHeight)) {
                            _tmpAttachmentHeight = null
                        } else {
                            _tmpAttachmentHeight = _stmt.getLong(_columnIndexOfAttachmentHeight).toInt()
                        }
                        var _tmpMimeType: String?
                        if (_stmt.isNull(_columnIndexOfMimeType)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                        }
                        var _tmpFileName: String?
                        if (_stmt.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        }
                        var _tmpDurationSec: Long?
                        if (_stmt.isNull(_columnIndexOfDurationSec)) {
                            _tmpDurationSec = null
                        } else {
                            _tmpDurationSec = _stmt.getLong(_columnIndexOfDurationSec)
                        }
                        var _tmpTotalBytes: Long?
                        if (_stmt.isNull(_columnIndexOfTotalBytes)) {
                            _tmpTotalBytes = null
                        } else {
                            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
                        }
                        var _tmpSeq: Long?
                        if (_stmt.isNull(_columnIndexOfSeq)) {
                            _tmpSeq = null
                        } else {
                            _tmpSeq = _stmt.getLong(_columnIndexOfSeq)
                        }
                        var _tmpServerTime: Long?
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
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp != 0
                        val _tmpIsArchived: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
                        _tmpIsArchived = _tmp_1 != 0
                        var _tmpErrorCode: Int?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
                        }
                        var _tmpErrorMessage: String?
                        if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                        }
                        var _tmpAckTime: Long?
                        if (_stmt.isNull(_columnIndexOfAckTime)) {
                            _tmpAckTime = null
                        } else {
                            _tmpAckTime = _stmt.getLong(_columnIndexOfAckTime)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // Arguments are positional, so their order must follow the LDMessageEntity
                        // constructor parameters exactly.
                        _result.add(
                            LDMessageEntity(
                                _tmpLocalId, _tmpClientMsgId, _tmpServerMsgId, _tmpConversationId,
                                _tmpSenderId, _tmpReceiverId, _tmpMessageType, _tmpContent,
                                _tmpPayloadJson, _tmpAtUserBytes, _tmpQuoteMessageBytes,
                                _tmpQuoteMessageId, _tmpQuoteMessageState,
                                _tmpShareCardMessageBytes, _tmpAttachmentLocalUri,
                                _tmpAttachmentThumbLocalUri, _tmpAttachmentRemoteUrl,
                                _tmpAttachmentThumbUrl, _tmpAttachmentWidth, _tmpAttachmentHeight,
                                _tmpMimeType, _tmpFileName, _tmpDurationSec, _tmpTotalBytes, _tmpSeq,
                                _tmpServerTime, _tmpLocalTime, _tmpOrderKey, _tmpDirection,
                                _tmpSendStatus, _tmpTransferStage, _tmpProgress, _tmpIsDeleted,
                                _tmpIsArchived, _tmpErrorCode, _tmpErrorMessage, _tmpAckTime,
                                _tmpCreatedAt, _tmpUpdatedAt
                            )
                        )
                    }
                } finally {
                    // Runs even when a read throws, so the statement is always released. The
                    // connection itself belongs to the caller and is left open.
                    _stmt.close()
                }
                // The list is in ascending orderKey, seq, localId order.
                return _result
            }
        }
    }
}
