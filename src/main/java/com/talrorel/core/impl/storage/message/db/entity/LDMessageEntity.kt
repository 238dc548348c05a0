package com.talrorel.core.impl.storage.message.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One message row of the ld_message table. localId is generated: a row inserted with the default 0
 * gets the next one from SQLite. Generated equals and hashCode compare the ByteArray fields by
 * reference, so copies with equal bytes are not equal.
 */
@Entity(tableName = "ld_message")
data class LDMessageEntity(
    @PrimaryKey(autoGenerate = true) val localId: Long= 0,
    val clientMsgId: String,
    val serverMsgId: String? = null,
    val conversationId: String,
    val senderId: String,
    val receiverId: String,
    val messageType: Int,
    val content: String = "",
    val payloadJson: String? = null,
    val atUserBytes: ByteArray? = null,
    val quoteMessageBytes: ByteArray? = null,
    @ColumnInfo  val quoteMessageId: String? = null,
    @ColumnInfo  val quoteMessageState: Int = 0,
    val shareCardMessageBytes: ByteArray? = null,
    val attachmentLocalUri: String? = null,
    val attachmentThumbLocalUri: String? = null,
    val attachmentRemoteUrl: String? = null,
    val attachmentThumbUrl: String? = null,
    val attachmentWidth: Int? = null,
    val attachmentHeight: Int? = null,
    val mimeType: String? = null,
    val fileName: String? = null,
    val durationSec: Long? = null,
    val totalBytes: Long? = null,
    val seq: Long? = null,
    val serverTime: Long? = null,
    val localTime: Long,
    val orderKey: Long,
    val direction: Int,
    val sendStatus: Int,
    val transferStage: Int,
    val progress: Int,
    val isDeleted: Boolean = false,
    @ColumnInfo val isArchived: Boolean = false,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val ackTime: Long? = null,
    val createdAt: Long,
    val updatedAt: Long
)
