/*
 * Binds an LDMessageEntity to the ld_message INSERT used by LDMessageDao_Impl's upsert and
 * upsertAll. Room's EntityInsertAdapter prepares the text from createQuery, calls bind for each
 * entity in turn and steps the statement. So bind must fill exactly the 39 placeholders, in the
 * order the column list names them.
 */
package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity

/**
 * Holds no fields, so one instance can serve every insert. INSERT OR REPLACE deletes any existing
 * row that conflicts on the primary key or a unique constraint and inserts this one. Every column
 * therefore takes the entity's value, nulls included, and nothing is merged from the old row.
 */
internal class LDMessageEntityInsertAdapter : EntityInsertAdapter<LDMessageEntity>() {
  // nullif(?, 0) lets a localId of 0 fall back to an auto-generated row id.
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ld_message` (`localId`,`clientMsgId`,`serverMsgId`,`conversationId`,`senderId`,`receiverId`,`messageType`,`content`,`payloadJson`,`atUserBytes`,`quoteMessageBytes`,`quoteMessageId`,`quoteMessageState`,`shareCardMessageBytes`,`attachmentLocalUri`,`attachmentThumbLocalUri`,`attachmentRemoteUrl`,`attachmentThumbUrl`,`attachmentWidth`,`attachmentHeight`,`mimeType`,`fileName`,`durationSec`,`totalBytes`,`seq`,`serverTime`,`localTime`,`orderKey`,`direction`,`sendStatus`,`transferStage`,`progress`,`isDeleted`,`isArchived`,`errorCode`,`errorMessage`,`ackTime`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Positions 1 to 39 mirror the column list. A null field is bound with bindNull so the column
   * stores SQL NULL, which the dao's readers map back to null.
   */
  protected override fun bind(statement: SQLiteStatement, entity: LDMessageEntity) {
    statement.bindLong(1, entity.localId)
    statement.bindText(2, entity.clientMsgId)
    val _tmpServerMsgId: String? = entity.serverMsgId
    if (_tmpServerMsgId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpServerMsgId)
    }
    // conversationId, senderId and receiverId are non-null and bound directly. The binding order
    // must match the column list exactly, or values land in the wrong columns.
    statement.bindText(4, entity.conversationId)
    statement.bindText(5, entity.senderId)
    statement.bindText(6, entity.receiverId)
    // messageType, like the other Int fields, is widened to Long because SQLite integers are bound
    // as 64-bit values.
    statement.bindLong(7, entity.messageType.toLong())
    statement.bindText(8, entity.content)
    val _tmpPayloadJson: String? = entity.payloadJson
    if (_tmpPayloadJson == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPayloadJson)
    }
    val _tmpAtUserBytes: ByteArray? = entity.atUserBytes
    if (_tmpAtUserBytes == null) {
      statement.bindNull(10)
    } else {
      statement.bindBlob(10, _tmpAtUserBytes)
    }
    val _tmpQuoteMessageBytes: ByteArray? = entity.quoteMessageBytes
    if (_tmpQuoteMessageBytes == null) {
      statement.bindNull(11)
    } else {
      statement.bindBlob(11, _tmpQuoteMessageBytes)
    }
    val _tmpQuoteMessageId: String? = entity.quoteMessageId
    if (_tmpQuoteMessageId == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpQuoteMessageId)
    }
    // quoteMessageState is non-null on the entity and is always written, unlike quoteMessageId
    // before it.
    statement.bindLong(13, entity.quoteMessageState.toLong())
    val _tmpShareCardMessageBytes: ByteArray? = entity.shareCardMessageBytes
    if (_tmpShareCardMessageBytes == null) {
      statement.bindNull(14)
    } else {
      statement.bindBlob(14, _tmpShareCardMessageBytes)
    }
    val _tmpAttachmentLocalUri: String? = entity.attachmentLocalUri
    if (_tmpAttachmentLocalUri == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpAttachmentLocalUri)
    }
    val _tmpAttachmentThumbLocalUri: String? = entity.attachmentThumbLocalUri
    if (_tmpAttachmentThumbLocalUri == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpAttachmentThumbLocalUri)
    }
    val _tmpAttachmentRemoteUrl: String? = entity.attachmentRemoteUrl
    if (_tmpAttachmentRemoteUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpAttachmentRemoteUrl)
    }
    val _tmpAttachmentThumbUrl: String? = entity.attachmentThumbUrl
    if (_tmpAttachmentThumbUrl == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpAttachmentThumbUrl)
    }
    val _tmpAttachmentWidth: Int? = entity.attachmentWidth
    if (_tmpAttachmentWidth == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpAttachmentWidth.toLong())
    }
    val _tmpAttachmentHeight: Int? = entity.attachmentHeight
    if (_tmpAttachmentHeight == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpAttachmentHeight.toLong())
    }
    val _tmpMimeType: String? = entity.mimeType
    if (_tmpMimeType == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpMimeType)
    }
    val _tmpFileName: String? = entity.fileName
    if (_tmpFileName == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpFileName)
    }
    val _tmpDurationSec: Long? = entity.durationSec
    if (_tmpDurationSec == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpDurationSec)
    }
    val _tmpTotalBytes: Long? = entity.totalBytes
    if (_tmpTotalBytes == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpTotalBytes)
    }
    val _tmpSeq: Long? = entity.seq
    if (_tmpSeq == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpSeq)
    }
    val _tmpServerTime: Long? = entity.serverTime
    if (_tmpServerTime == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpServerTime)
    }
    // From here the non-null timing and status fields are bound directly, with the Int ones
    // widened to Long.
    statement.bindLong(27, entity.localTime)
    statement.bindLong(28, entity.orderKey)
    statement.bindLong(29, entity.direction.toLong())
    statement.bindLong(30, entity.sendStatus.toLong())
    statement.bindLong(31, entity.transferStage.toLong())
    statement.bindLong(32, entity.progress.toLong())
    // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
    val _tmp: Int = if (entity.isDeleted) 1 else 0
    statement.bindLong(33, _tmp.toLong())
    val _tmp_1: Int = if (entity.isArchived) 1 else 0
    statement.bindLong(34, _tmp_1.toLong())
    val _tmpErrorCode: Int? = entity.errorCode
    if (_tmpErrorCode == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpErrorCode.toLong())
    }
    val _tmpErrorMessage: String? = entity.errorMessage
    if (_tmpErrorMessage == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpErrorMessage)
    }
    val _tmpAckTime: Long? = entity.ackTime
    if (_tmpAckTime == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, _tmpAckTime)
    }
    // createdAt is written from the entity like every other column. A replacing upsert therefore
    // keeps the old createdAt only if the caller copied it into the entity.
    statement.bindLong(38, entity.createdAt)
    statement.bindLong(39, entity.updatedAt)
  }
}
