package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/**
 * Runs a message-list query on a given connection. The sql must use this placeholder layout:
 * position 1 for key, then paramCount placeholders for params, then another paramCount
 * placeholders for the same params. With paramCount 3, key goes to 1, params to 2 through 4 and
 * again to 5 through 7, which makes 7 in total. paramCount is expected to equal params.size,
 * otherwise the second range starts at the wrong position.
 */
class MessageListQuery(
    val sql: String,
    val key: String,
    val params: List<String>,
    val paramCount: Int,
) : (SQLiteConnection) -> List<LDMessageEntity> {
    override fun invoke(_connection: SQLiteConnection): List<LDMessageEntity> {
        val _stmt = _connection.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, key)
            // Position 1 belongs to key, so params start at 2.
            _argIndex = 2
            for (_item in params) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // The same values fill a second placeholder list that follows the first one.
            _argIndex = paramCount + 2
            // With paramCount 2, the first pass fills 2 and 3 and this pass fills 4 and 5.
            for (_item_1 in params) {
                _stmt.bindText(_argIndex, _item_1)
                _argIndex++
            }
            // The sql must select every column named below, for example with SELECT *. A missing
            // column makes getColumnIndexOrThrow throw before any row is read.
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
            val _columnIndexOfQuoteMessageState = getColumnIndexOrThrow(_stmt, "quoteMessageState")
            val _columnIndexOfShareCardMessageBytes = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
            val _columnIndexOfAttachmentLocalUri = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
            val _columnIndexOfAttachmentThumbLocalUri = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
            val _columnIndexOfAttachmentRemoteUrl = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
            val _columnIndexOfAttachmentThumbUrl = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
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
            val _result = ArrayList<LDMessageEntity>()
            while (_stmt.step()) {
                val _tmpLocalId: Long = _stmt.getLong(_columnIndexOfLocalId)
                val _tmpClientMsgId: String = _stmt.getText(_columnIndexOfClientMsgId)
                val _tmpServerMsgId: String? =
                    if (_stmt.isNull(_columnIndexOfServerMsgId)) null else _stmt.getText(_columnIndexOfServerMsgId)
                val _tmpConversationId: String = _stmt.getText(_columnIndexOfConversationId)
                val _tmpSenderId: String = _stmt.getText(_columnIndexOfSenderId)
                val _tmpReceiverId: String = _stmt.getText(_columnIndexOfReceiverId)
                // Integer columns are narrowed with toInt, which keeps only the low 32 bits.
                val _tmpMessageType: Int = _stmt.getLong(_columnIndexOfMessageType).toInt()
                val _tmpContent: String = _stmt.getText(_columnIndexOfContent)
                val _tmpPayloadJson: String? =
                    if (_stmt.isNull(_columnIndexOfPayloadJson)) null else _stmt.getText(_columnIndexOfPayloadJson)
                val _tmpAtUserBytes: ByteArray? =
                    if (_stmt.isNull(_columnIndexOfAtUserBytes)) null else _stmt.getBlob(_columnIndexOfAtUserBytes)
                val _tmpQuoteMessageBytes: ByteArray? =
                    if (_stmt.isNull(_columnIndexOfQuoteMessageBytes)) null else _stmt.getBlob(_columnIndexOfQuoteMessageBytes)
                val _tmpQuoteMessageId: String? =
                    if (_stmt.isNull(_columnIndexOfQuoteMessageId)) null else _stmt.getText(_columnIndexOfQuoteMessageId)
                // quoteMessageState is read without a null check, unlike quoteMessageId, so the
                // column is treated as non-null.
                val _tmpQuoteMessageState: Int = _stmt.getLong(_columnIndexOfQuoteMessageState).toInt()
                val _tmpShareCardMessageBytes: ByteArray? =
                    if (_stmt.isNull(_columnIndexOfShareCardMessageBytes)) null else _stmt.getBlob(_columnIndexOfShareCardMessageBytes)
                val _tmpAttachmentLocalUri: String? =
                    if (_stmt.isNull(_columnIndexOfAttachmentLocalUri)) null else _stmt.getText(_columnIndexOfAttachmentLocalUri)
                val _tmpAttachmentThumbLocalUri: String? =
                    if (_stmt.isNull(_columnIndexOfAttachmentThumbLocalUri)) null else _stmt.getText(_columnIndexOfAttachmentThumbLocalUri)
                val _tmpAttachmentRemoteUrl: String? =
                    if (_stmt.isNull(_columnIndexOfAttachmentRemoteUrl)) null else _stmt.getText(_columnIndexOfAttachmentRemoteUrl)
                val _tmpAttachmentThumbUrl: String? =
                    if (_stmt.isNull(_columnIndexOfAttachmentThumbUrl)) null else _stmt.getText(_columnIndexOfAttachmentThumbUrl)
                val _tmpAttachmentWidth: Int? =
                    if (_stmt.isNull(_columnIndexOfAttachmentWidth)) null else _stmt.getLong(_columnIndexOfAttachmentWidth).toInt()
                val _tmpAttachmentHeight: Int? =
                    if (_stmt.isNull(_columnIndexOfAttachmentHeight)) null else _stmt.getLong(_columnIndexOfAttachmentHeight).toInt()
                val _tmpMimeType: String? =
                    if (_stmt.isNull(_columnIndexOfMimeType)) null else _stmt.getText(_columnIndexOfMimeType)
                val _tmpFileName: String? =
                    if (_stmt.isNull(_columnIndexOfFileName)) null else _stmt.getText(_columnIndexOfFileName)
                val _tmpDurationSec: Long? =
                    if (_stmt.isNull(_columnIndexOfDurationSec)) null else _stmt.getLong(_columnIndexOfDurationSec)
                val _tmpTotalBytes: Long? =
                    if (_stmt.isNull(_columnIndexOfTotalBytes)) null else _stmt.getLong(_columnIndexOfTotalBytes)
                val _tmpSeq: Long? =
                    if (_stmt.isNull(_columnIndexOfSeq)) null else _stmt.getLong(_columnIndexOfSeq)
                val _tmpServerTime: Long? =
                    if (_stmt.isNull(_columnIndexOfServerTime)) null else _stmt.getLong(_columnIndexOfServerTime)
                val _tmpLocalTime: Long = _stmt.getLong(_columnIndexOfLocalTime)
                val _tmpOrderKey: Long = _stmt.getLong(_columnIndexOfOrderKey)
                val _tmpDirection: Int = _stmt.getLong(_columnIndexOfDirection).toInt()
                val _tmpSendStatus: Int = _stmt.getLong(_columnIndexOfSendStatus).toInt()
                val _tmpTransferStage: Int = _stmt.getLong(_columnIndexOfTransferStage).toInt()
                val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
                // Flags read as true for any non-zero value. Only 0 reads as false.
                val _tmpIsDeleted: Boolean = _stmt.getLong(_columnIndexOfIsDeleted).toInt() != 0
                val _tmpIsArchived: Boolean = _stmt.getLong(_columnIndexOfIsArchived).toInt() != 0
                val _tmpErrorCode: Int? =
                    if (_stmt.isNull(_columnIndexOfErrorCode)) null else _stmt.getLong(_columnIndexOfErrorCode).toInt()
                val _tmpErrorMessage: String? =
                    if (_stmt.isNull(_columnIndexOfErrorMessage)) null else _stmt.getText(_columnIndexOfErrorMessage)
                val _tmpAckTime: Long? =
                    if (_stmt.isNull(_columnIndexOfAckTime)) null else _stmt.getLong(_columnIndexOfAckTime)
                val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long = _stmt.getLong(_columnIndexOfUpdatedAt)
                // Arguments are positional and must follow LDMessageEntity's parameter order.
                // Swapping two arguments of the same type still compiles.
                _result.add(
                    LDMessageEntity(
                        _tmpLocalId, _tmpClientMsgId, _tmpServerMsgId, _tmpConversationId, _tmpSenderId,
                        _tmpReceiverId, _tmpMessageType, _tmpContent, _tmpPayloadJson, _tmpAtUserBytes,
                        _tmpQuoteMessageBytes, _tmpQuoteMessageId, _tmpQuoteMessageState, _tmpShareCardMessageBytes,
                        _tmpAttachmentLocalUri, _tmpAttachmentThumbLocalUri, _tmpAttachmentRemoteUrl,
                        _tmpAttachmentThumbUrl, _tmpAttachmentWidth, _tmpAttachmentHeight, _tmpMimeType,
                        _tmpFileName, _tmpDurationSec, _tmpTotalBytes, _tmpSeq, _tmpServerTime, _tmpLocalTime,
                        _tmpOrderKey, _tmpDirection, _tmpSendStatus, _tmpTransferStage, _tmpProgress,
                        _tmpIsDeleted, _tmpIsArchived, _tmpErrorCode, _tmpErrorMessage, _tmpAckTime,
                        _tmpCreatedAt, _tmpUpdatedAt
                    )
                )
            }
            // Rows keep the order the sql yields. This class adds no sorting, and no matching rows
            // gives an empty list.
            return _result
        } finally {
            // Closing in finally releases the statement even when binding, a lookup or step
            // throws.
            _stmt.close()
        }
    }
}
