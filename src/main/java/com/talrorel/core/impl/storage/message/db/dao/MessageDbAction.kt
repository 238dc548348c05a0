/*
 * Runs three SQL operations on a SQLite connection: archiving a conversation row, and reading a
 * forward or a backward page of a conversation's messages by keyset pagination. MessageDbAction
 * holds the arguments for whichever operation was chosen in five fields and, when called with a
 * connection, dispatches on its operation code to one of the three private functions. Each
 * function prepares a statement, binds its parameters by position, steps through it and closes it
 * in a finally block. The two read functions map rows to LDMessageEntity in the same way, and the
 * archive constructor reuses the numeric fields to carry timestamps and the scene.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/**
 * Sets archivedAt and updatedAt on the conversation matching scene and targetId, and clears
 * pinnedAt only when archivedAt is positive. It returns how many rows the update changed. For
 * example, archivedAt = 5000 sets pinnedAt to 0, while archivedAt = 0 (or a negative value) leaves
 * pinnedAt as it was and only rewrites the two timestamps.
 */
private fun messageDao_archiveConversation_SQLiteConnection(
    connection: SQLiteConnection,
    archivedAt: Long,
    updatedAt: Long,
    scene: Int,
    targetId: String,
): Int {
    // archivedAt appears twice, once as the new value and once in the CASE test, so the statement
    // has five placeholders for four distinct values.
    val _sql: String = """
        UPDATE ld_conversation
        SET archivedAt = ?,
            pinnedAt = CASE WHEN ? > 0 THEN 0 ELSE pinnedAt END,
            updatedAt = ?
        WHERE scene = ?
          AND targetId = ?
        """
    // The statement is prepared before the try, so if preparing fails there is no statement to
    // close.
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite placeholders are numbered from 1, and this counter follows the order of the question
    // marks in the SQL above.
    var _argIndex: Int = 1
    try {
        _stmt.bindLong(_argIndex, archivedAt)
        _argIndex = 2
        // This second binding of archivedAt feeds the CASE comparison that decides whether
        // pinnedAt is reset. Dropping it would shift every later parameter by one position.
        _stmt.bindLong(_argIndex, archivedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 4
        // Integer parameters are bound as 64-bit values, so the Int scene is widened first.
        _stmt.bindLong(_argIndex, scene.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, targetId)
        // An UPDATE produces no result rows, so step only executes it and its return value is
        // ignored.
        _stmt.step()
        // The count comes from the connection's record of rows changed by the statement that just
        // ran. It is 0 when no conversation has this scene and targetId, so callers can detect a
        // missing row.
        return getTotalChangedRows(connection)
    } finally {
        // Closing in finally releases the prepared statement even when binding or executing
        // throws.
        _stmt.close()
    }
}

/**
 * Returns up to limit non-deleted messages of one conversation that come strictly after the cursor
 * pair (lastOrderKey, lastLocalId), oldest first. The pair is compared lexicographically: with a
 * cursor of (10, 7), rows (10, 8) and (11, 1) qualify, but (10, 7) and (9, 99) do not. The last
 * row of one page can be passed back as the next cursor.
 */
private fun messageDao_listPullMessageWindow_SQLiteConnection(
    connection: SQLiteConnection,
    conversationId: String,
    lastOrderKey: Long,
    lastLocalId: Long,
    limit: Int,
): List<LDMessageEntity> {
    // The localId tie-break lets rows that share an orderKey be split across pages without being
    // skipped or repeated. The ORDER BY must use the same two keys in the same direction as the
    // WHERE comparison for that to hold. In SQLite, LIMIT 0 returns no rows and a negative LIMIT
    // removes the cap.
    val _sql: String = """
        SELECT * FROM ld_message
        WHERE conversationId = ?
          AND isDeleted = 0
          AND (
              orderKey > ?
              OR (orderKey = ? AND localId > ?)
          )
        ORDER BY orderKey ASC, localId ASC
        LIMIT ?
        """
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
        // Positions 2 and 3 both receive lastOrderKey, because the SQL compares orderKey once with
        // > and once with =.
        _stmt.bindText(_argIndex, conversationId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastOrderKey)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastOrderKey)
        _argIndex = 4
        _stmt.bindLong(_argIndex, lastLocalId)
        _argIndex = 5
        // limit is bound as an ordinary parameter, so the page size can change without changing
        // the SQL text.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up once by name, before the loop, so the physical column
        // order of ld_message does not matter. getColumnIndexOrThrow fails at once if SELECT *
        // lacks any column the entity needs.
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
        // The list stays empty when nothing lies past the cursor, so an empty page means the end
        // has been reached.
        val _result: MutableList<LDMessageEntity> = mutableListOf<LDMessageEntity>()
        // step returns true once for each result row and false when the rows run out.
        while (_stmt.step()) {
            val _item: LDMessageEntity
            val _tmpLocalId: Long
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
            val _tmpClientMsgId: String
            // Columns that map to non-null entity fields are read directly, with no NULL check.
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
            // Integer columns come back as Long and are narrowed with toInt, which keeps only the
            // low 32 bits if a stored value falls outside the Int range.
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
            // quoteMessageState is read without a NULL check, unlike quoteMessageId, so it maps to
            // a non-null Int.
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
                // Width and height are nullable Ints: NULL stays null, and any other value is
                // narrowed from Long.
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
            // orderKey and localId are read here exactly as stored, so the last item's pair can
            // serve directly as the next cursor.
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
            // Booleans are stored as integers, and any nonzero value reads as true. The WHERE
            // clause keeps only isDeleted = 0, so this value is always false in this result.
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
            // Arguments are passed by position in the order read above, so they must follow the
            // parameter order of LDMessageEntity's constructor. If two adjacent parameters of the
            // same type were swapped there, values would land in the wrong fields without any
            // error.
            _item = LDMessageEntity(_tmpLocalId,_tmpClientMsgId,_tmpServerMsgId,_tmpConversationId,_tmpSenderId,_tmpReceiverId,_tmpMessageType,_tmpContent,_tmpPayloadJson,_tmpAtUserBytes,_tmpQuoteMessageBytes,_tmpQuoteMessageId,_tmpQuoteMessageState,_tmpShareCardMessageBytes,_tmpAttachmentLocalUri,_tmpAttachmentThumbLocalUri,_tmpAttachmentRemoteUrl,_tmpAttachmentThumbUrl,_tmpAttachmentWidth,_tmpAttachmentHeight,_tmpMimeType,_tmpFileName,_tmpDurationSec,_tmpTotalBytes,_tmpSeq,_tmpServerTime,_tmpLocalTime,_tmpOrderKey,_tmpDirection,_tmpSendStatus,_tmpTransferStage,_tmpProgress,_tmpIsDeleted,_tmpIsArchived,_tmpErrorCode,_tmpErrorMessage,_tmpAckTime,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
        }
        // The list is already in ascending (orderKey, localId) order, the same order the cursor
        // comparison uses.
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Returns up to limit non-deleted messages that come strictly before the cursor pair
 * (beforeOrderKey, beforeLocalId), still ordered oldest first. For example, with orderKeys 1 to
 * 10, each with localId 1, a cursor of (8, 1) and a limit of 3, the inner query takes 7, 6 and 5,
 * and the outer query returns 5, 6 and 7. The first row of a result can be passed back as the
 * cursor for the next older page.
 */
private fun messageDao_listBackwardMessagePage_SQLiteConnection(
    connection: SQLiteConnection,
    conversationId: String,
    beforeOrderKey: Long,
    beforeLocalId: Long,
    limit: Int,
): List<LDMessageEntity> {
    // The inner query sorts in descending order so that LIMIT keeps the rows nearest the cursor
    // rather than the oldest ones in the conversation. The outer query then restores ascending
    // order so that callers receive rows in the same order as the forward page.
    val _sql: String = """
        SELECT * FROM (
            SELECT * FROM ld_message
            WHERE conversationId = ?
              AND isDeleted = 0
              AND (
                  orderKey < ?
                  OR (orderKey = ? AND localId < ?)
              )
            ORDER BY orderKey DESC, localId DESC
            LIMIT ?
        )
        ORDER BY orderKey ASC, localId ASC
        """
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
        // The binding order matches the placeholders: the conversation, the orderKey for < and for
        // =, the localId for the tie-break, then the inner LIMIT.
        _stmt.bindText(_argIndex, conversationId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, beforeOrderKey)
        _argIndex = 3
        _stmt.bindLong(_argIndex, beforeOrderKey)
        _argIndex = 4
        _stmt.bindLong(_argIndex, beforeLocalId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column names are resolved against the outer SELECT *, which passes through every column
        // of ld_message unchanged, so the mapping is the same as in the forward query.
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
        // An empty list means no message lies before the cursor, which marks the start of the
        // conversation.
        val _result: MutableList<LDMessageEntity> = mutableListOf<LDMessageEntity>()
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
            // quoteMessageState is read as a non-null Int here too, with no NULL check.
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
            val _tmpIsDeleted: Boolean
            // As in the forward query, the filter on isDeleted = 0 means this field is always
            // false in the returned entities.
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
            // This uses the same positional constructor call as the forward query, so any change
            // to LDMessageEntity's parameter order must be applied to both places.
            _item = LDMessageEntity(_tmpLocalId,_tmpClientMsgId,_tmpServerMsgId,_tmpConversationId,_tmpSenderId,_tmpReceiverId,_tmpMessageType,_tmpContent,_tmpPayloadJson,_tmpAtUserBytes,_tmpQuoteMessageBytes,_tmpQuoteMessageId,_tmpQuoteMessageState,_tmpShareCardMessageBytes,_tmpAttachmentLocalUri,_tmpAttachmentThumbLocalUri,_tmpAttachmentRemoteUrl,_tmpAttachmentThumbUrl,_tmpAttachmentWidth,_tmpAttachmentHeight,_tmpMimeType,_tmpFileName,_tmpDurationSec,_tmpTotalBytes,_tmpSeq,_tmpServerTime,_tmpLocalTime,_tmpOrderKey,_tmpDirection,_tmpSendStatus,_tmpTransferStage,_tmpProgress,_tmpIsDeleted,_tmpIsArchived,_tmpErrorCode,_tmpErrorMessage,_tmpAckTime,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
        }
        // Returned in ascending order after the outer ORDER BY, so the first element is the oldest
        // row in the page.
        return _result
    } finally {
        _stmt.close()
    }
}

// Runs one of the DAO queries on a connection; operation 0 archives a conversation,
// 1 pages forward through messages, anything else pages backward.
internal class MessageDbAction(
  private val conversationId: String,
  private val orderKey: Long,
  private val localId: Long,
  private val limit: Int,
  private val operation: Int,
) : (SQLiteConnection) -> Any {
  /**
   * Builds an archive action by placing its values in the general-purpose fields: targetId goes
   * into conversationId, archivedAt into orderKey, updatedAt into localId and scene into limit,
   * with operation 0. The parameter order here differs from the primary constructor, so named
   * arguments help avoid mixing up the two Long timestamps.
   */
  constructor(
    archivedAt: Long,
    targetId: String,
    updatedAt: Long,
    scene: Int,
  ) : this(targetId, archivedAt, updatedAt, scene, 0)
  /**
   * The result type depends on the operation code: an Int row count for 0 and a List of
   * LDMessageEntity for the others, so callers must cast according to the code they chose. Any
   * code other than 0 or 1 falls through to the backward page.
   */
  override fun invoke(connection: SQLiteConnection): Any = when (operation) {
    // This reverses the field reuse from the archive constructor, reading orderKey as archivedAt,
    // localId as updatedAt and limit as scene.
    0 -> messageDao_archiveConversation_SQLiteConnection(connection =
    connection,
    archivedAt = orderKey,
    updatedAt = localId,
    scene = limit,
    targetId = conversationId)
    // Operation 1 passes the cursor fields directly as the forward window's last-seen pair and
    // page size.
    1 -> messageDao_listPullMessageWindow_SQLiteConnection(connection = connection,
    conversationId = conversationId,
    lastOrderKey = orderKey,
    lastLocalId = localId,
    limit = limit)
    else ->
        messageDao_listBackwardMessagePage_SQLiteConnection(connection
    = connection,
    conversationId = conversationId,
    beforeOrderKey = orderKey,
    beforeLocalId = localId,
    limit = limit)
  }
}
