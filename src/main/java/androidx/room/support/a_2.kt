/*
 * A single function object that runs one of six unrelated actions on its argument, chosen by
 * typeId, with the Int value as the only parameter each action uses. Branches 0, 1, 4 and the
 * fallback act by side effect and fall through to return Unit, while branches 2 and 3 read rows
 * from a SQLite connection and return the resulting list instead. Every branch casts p1 without
 * checking it, so the caller must pass an object whose runtime type matches the chosen branch, or
 * a ClassCastException is thrown. Any typeId outside 0 to 4 reaches the ad-image branch, so a new
 * branch needs its own number placed before the else.
 */
package androidx.room.support

import android.widget.ImageView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.drake.brv.BindingAdapter
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.media.blued_app.entity.AdBean
import com.media.blued_app.ext.loadBannerImage

/**
 * 通用 Lambda 操作分派器，通过 typeId 跨类型复用代码
 *
 * typeId 说明：
 * 0: 以 value 调用 SupportSQLiteDatabase 的操作
 * 1: 会话未读统计通知
 * 2: 查询指定 scene 下所有已归档会话的 targetId
 * 3: 查询指定发送状态的所有消息
 * 4: 为 RecyclerView 条目指定宽度
 * 其他: 为指定 ImageView 加载广告图片
 */
class a_2(
    val value: Int,
    val typeId: Int
) : Function1<Any?, Any?> {

    /**
     * The meaning of value depends on the branch: a database version, an unread count, a scene, a
     * send status, a width in pixels or a view id.
     */
    override fun invoke(p1: Any?): Any? {
        when (typeId) {
            // Writes value straight into the database version, and no check on value is made here.
            0 -> {
                (p1 as SupportSQLiteDatabase).version = value
            }
            1 -> {
                val listener = p1 as LDConversationListener
                // 未读数为负时按 0 通知
                val unread = if (value < 0) 0 else value
                // For example, value -3 reaches the listener as 0 and value 7 reaches it as 7; the
                // listener is called once per invoke.
                listener.onTotalUnreadCountChanged(unread)
            }
            2 -> {
                // 查询给定 scene 下所有已归档会话的 targetId
                val statement = (p1 as SQLiteConnection).prepare(
                    """
        SELECT targetId
        FROM ld_conversation
        WHERE scene = ?
          AND archivedAt > 0
        """.trimIndent()
                )
                // The try/finally closes the prepared statement on every exit path, including when
                // binding or stepping throws, so the statement is not left open on the connection.
                return try {
                    // SQLite parameters are 1-based, so index 1 binds the single ? to the scene;
                    // value is widened to Long because integers are bound as Long.
                    statement.bindLong(1, value.toLong())
                    // The list stays empty rather than null when no archived conversation matches
                    // the scene.
                    val result = mutableListOf<String>()
                    // step() returns true while a row is available and false once the result is
                    // exhausted, so each matching row is read exactly once.
                    while (statement.step()) {
                        // Column 0 is targetId, the only column selected; the query has no ORDER
                        // BY, so the list order is whatever SQLite returns.
                        result += statement.getText(0)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            3 -> {
                // 查询发送状态为 value 的所有消息
                val statement = (p1 as SQLiteConnection).prepare(
                    """
        SELECT * FROM ld_message
        WHERE sendStatus = ?
        """.trimIndent()
                )
                // Uses the same close-in-finally pattern as branch 2, so the statement is released
                // even if a column lookup or a row read throws.
                return try {
                    statement.bindLong(1, value.toLong())
                    // Column positions are resolved by name once, before the loop, because SELECT
                    // * does not fix a column order; getColumnIndexOrThrow throws when a name is
                    // absent, so a renamed or dropped column fails here instead of reading the
                    // wrong slot.
                    val localIdOffset = getColumnIndexOrThrow(statement, "localId")
                    val clientMsgIdOffset = getColumnIndexOrThrow(statement, "clientMsgId")
                    val serverMsgIdOffset = getColumnIndexOrThrow(statement, "serverMsgId")
                    val conversationIdOffset = getColumnIndexOrThrow(statement, "conversationId")
                    val senderIdOffset = getColumnIndexOrThrow(statement, "senderId")
                    val receiverIdOffset = getColumnIndexOrThrow(statement, "receiverId")
                    val messageTypeOffset = getColumnIndexOrThrow(statement, "messageType")
                    val contentOffset = getColumnIndexOrThrow(statement, "content")
                    val payloadJsonOffset = getColumnIndexOrThrow(statement, "payloadJson")
                    val atUserBytesOffset = getColumnIndexOrThrow(statement, "atUserBytes")
                    val quoteMessageBytesOffset = getColumnIndexOrThrow(statement, "quoteMessageBytes")
                    val quoteMessageIdOffset = getColumnIndexOrThrow(statement, "quoteMessageId")
                    val quoteMessageStateOffset = getColumnIndexOrThrow(statement, "quoteMessageState")
                    val shareCardMessageBytesOffset = getColumnIndexOrThrow(statement, "shareCardMessageBytes")
                    val attachmentLocalUriOffset = getColumnIndexOrThrow(statement, "attachmentLocalUri")
                    val attachmentThumbLocalUriOffset = getColumnIndexOrThrow(statement, "attachmentThumbLocalUri")
                    val attachmentRemoteUrlOffset = getColumnIndexOrThrow(statement, "attachmentRemoteUrl")
                    val attachmentThumbUrlOffset = getColumnIndexOrThrow(statement, "attachmentThumbUrl")
                    val attachmentWidthOffset = getColumnIndexOrThrow(statement, "attachmentWidth")
                    val attachmentHeightOffset = getColumnIndexOrThrow(statement, "attachmentHeight")
                    val mimeTypeOffset = getColumnIndexOrThrow(statement, "mimeType")
                    val fileNameOffset = getColumnIndexOrThrow(statement, "fileName")
                    val durationSecOffset = getColumnIndexOrThrow(statement, "durationSec")
                    val totalBytesOffset = getColumnIndexOrThrow(statement, "totalBytes")
                    val seqOffset = getColumnIndexOrThrow(statement, "seq")
                    val serverTimeOffset = getColumnIndexOrThrow(statement, "serverTime")
                    val localTimeOffset = getColumnIndexOrThrow(statement, "localTime")
                    val orderKeyOffset = getColumnIndexOrThrow(statement, "orderKey")
                    val directionOffset = getColumnIndexOrThrow(statement, "direction")
                    val sendStatusOffset = getColumnIndexOrThrow(statement, "sendStatus")
                    val transferStageOffset = getColumnIndexOrThrow(statement, "transferStage")
                    val progressOffset = getColumnIndexOrThrow(statement, "progress")
                    val isDeletedOffset = getColumnIndexOrThrow(statement, "isDeleted")
                    val isArchivedOffset = getColumnIndexOrThrow(statement, "isArchived")
                    val errorCodeOffset = getColumnIndexOrThrow(statement, "errorCode")
                    val errorMessageOffset = getColumnIndexOrThrow(statement, "errorMessage")
                    val ackTimeOffset = getColumnIndexOrThrow(statement, "ackTime")
                    val createdAtOffset = getColumnIndexOrThrow(statement, "createdAt")
                    val updatedAtOffset = getColumnIndexOrThrow(statement, "updatedAt")
                    // The list is empty when no message has this sendStatus.
                    val result = mutableListOf<LDMessageEntity>()
                    while (statement.step()) {
                        // Columns read with a plain getter and no isNull check, such as localId,
                        // clientMsgId and content, are expected to always hold a value; nullable
                        // columns are guarded so that a SQL NULL becomes Kotlin null rather than
                        // whatever the plain getter would return.
                        val localId = statement.getLong(localIdOffset)
                        val clientMsgId = statement.getText(clientMsgIdOffset)
                        val serverMsgId = if (statement.isNull(serverMsgIdOffset)) {
                            null
                        } else {
                            statement.getText(serverMsgIdOffset)
                        }
                        val conversationId = statement.getText(conversationIdOffset)
                        val senderId = statement.getText(senderIdOffset)
                        val receiverId = statement.getText(receiverIdOffset)
                        // SQLite hands integers back as 64-bit values, so Int fields are read with
                        // getLong and narrowed with toInt, which keeps only the low 32 bits of a
                        // larger stored number.
                        val messageType = statement.getLong(messageTypeOffset).toInt()
                        val content = statement.getText(contentOffset)
                        val payloadJson = if (statement.isNull(payloadJsonOffset)) {
                            null
                        } else {
                            statement.getText(payloadJsonOffset)
                        }
                        // BLOB columns come back as byte arrays from getBlob, and only when the
                        // column is not NULL.
                        val atUserBytes = if (statement.isNull(atUserBytesOffset)) {
                            null
                        } else {
                            statement.getBlob(atUserBytesOffset)
                        }
                        val quoteMessageBytes = if (statement.isNull(quoteMessageBytesOffset)) {
                            null
                        } else {
                            statement.getBlob(quoteMessageBytesOffset)
                        }
                        val quoteMessageId = if (statement.isNull(quoteMessageIdOffset)) {
                            null
                        } else {
                            statement.getText(quoteMessageIdOffset)
                        }
                        // This field is read without a null check, so it is expected to hold a
                        // value even on rows where quoteMessageId above is NULL.
                        val quoteMessageState = statement.getLong(quoteMessageStateOffset).toInt()
                        val shareCardMessageBytes = if (statement.isNull(shareCardMessageBytesOffset)) {
                            null
                        } else {
                            statement.getBlob(shareCardMessageBytesOffset)
                        }
                        val attachmentLocalUri = if (statement.isNull(attachmentLocalUriOffset)) {
                            null
                        } else {
                            statement.getText(attachmentLocalUriOffset)
                        }
                        val attachmentThumbLocalUri = if (statement.isNull(attachmentThumbLocalUriOffset)) {
                            null
                        } else {
                            statement.getText(attachmentThumbLocalUriOffset)
                        }
                        val attachmentRemoteUrl = if (statement.isNull(attachmentRemoteUrlOffset)) {
                            null
                        } else {
                            statement.getText(attachmentRemoteUrlOffset)
                        }
                        val attachmentThumbUrl = if (statement.isNull(attachmentThumbUrlOffset)) {
                            null
                        } else {
                            statement.getText(attachmentThumbUrlOffset)
                        }
                        // Attachment dimensions stay null on rows without them, so a caller can
                        // tell a missing size apart from a stored size of 0.
                        val attachmentWidth = if (statement.isNull(attachmentWidthOffset)) {
                            null
                        } else {
                            statement.getLong(attachmentWidthOffset).toInt()
                        }
                        val attachmentHeight = if (statement.isNull(attachmentHeightOffset)) {
                            null
                        } else {
                            statement.getLong(attachmentHeightOffset).toInt()
                        }
                        val mimeType = if (statement.isNull(mimeTypeOffset)) {
                            null
                        } else {
                            statement.getText(mimeTypeOffset)
                        }
                        val fileName = if (statement.isNull(fileNameOffset)) {
                            null
                        } else {
                            statement.getText(fileNameOffset)
                        }
                        // Optional Long fields keep their full 64-bit value, with no narrowing.
                        val durationSec = if (statement.isNull(durationSecOffset)) {
                            null
                        } else {
                            statement.getLong(durationSecOffset)
                        }
                        val totalBytes = if (statement.isNull(totalBytesOffset)) {
                            null
                        } else {
                            statement.getLong(totalBytesOffset)
                        }
                        val seq = if (statement.isNull(seqOffset)) {
                            null
                        } else {
                            statement.getLong(seqOffset)
                        }
                        val serverTime = if (statement.isNull(serverTimeOffset)) {
                            null
                        } else {
                            statement.getLong(serverTimeOffset)
                        }
                        val localTime = statement.getLong(localTimeOffset)
                        val orderKey = statement.getLong(orderKeyOffset)
                        val direction = statement.getLong(directionOffset).toInt()
                        val sendStatus = statement.getLong(sendStatusOffset).toInt()
                        val transferStage = statement.getLong(transferStageOffset).toInt()
                        val progress = statement.getLong(progressOffset).toInt()
                        // Flags are stored as integers; any non-zero value, such as 1, becomes
                        // true, and only 0 becomes false.
                        val isDeleted = statement.getLong(isDeletedOffset).toInt() != 0
                        val isArchived = statement.getLong(isArchivedOffset).toInt() != 0
                        val errorCode = if (statement.isNull(errorCodeOffset)) {
                            null
                        } else {
                            statement.getLong(errorCodeOffset).toInt()
                        }
                        val errorMessage = if (statement.isNull(errorMessageOffset)) {
                            null
                        } else {
                            statement.getText(errorMessageOffset)
                        }
                        val ackTime = if (statement.isNull(ackTimeOffset)) {
                            null
                        } else {
                            statement.getLong(ackTimeOffset)
                        }
                        val createdAt = statement.getLong(createdAtOffset)
                        val updatedAt = statement.getLong(updatedAtOffset)
                        // Arguments are passed by position, so their order must match the
                        // LDMessageEntity constructor exactly; swapping two fields of the same
                        // type, such as senderId and receiverId, would still compile and would
                        // silently mix up the data.
                        result += LDMessageEntity(
                            localId,
                            clientMsgId,
                            serverMsgId,
                            conversationId,
                            senderId,
                            receiverId,
                            messageType,
                            content,
                            payloadJson,
                            atUserBytes,
                            quoteMessageBytes,
                            quoteMessageId,
                            quoteMessageState,
                            shareCardMessageBytes,
                            attachmentLocalUri,
                            attachmentThumbLocalUri,
                            attachmentRemoteUrl,
                            attachmentThumbUrl,
                            attachmentWidth,
                            attachmentHeight,
                            mimeType,
                            fileName,
                            durationSec,
                            totalBytes,
                            seq,
                            serverTime,
                            localTime,
                            orderKey,
                            direction,
                            sendStatus,
                            transferStage,
                            progress,
                            isDeleted,
                            isArchived,
                            errorCode,
                            errorMessage,
                            ackTime,
                            createdAt,
                            updatedAt
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // Only a positive width is applied; zero or a negative value leaves the item's
                // current layout width as it is, so value 0 keeps the original width.
                val holder = p1 as BindingAdapter.BindingViewHolder
                val width = value
                if (width > 0) {
                    holder.itemView.apply {
                        // The item view must already have layout params, since they are read and
                        // changed in place; assigning them back makes the view lay out again with
                        // the new width.
                        layoutParams = layoutParams.apply { this.width = width }
                    }
                }
            }
            else -> {
                // 转型 AdBean 并向指定 ImageView 加载图片
                val adBean = (p1 as BindingAdapter.BindingViewHolder).getModel<Any?>() as AdBean
                // value is used as a view id looked up inside the item view, and the holder's
                // model must be an AdBean or the cast above throws; the image source passed on is
                // the bean's content field.
                p1.itemView.findViewById<ImageView>(value).loadBannerImage(adBean.content)
            }
        }
        // Branches 0, 1, 4 and the fallback reach this line, while branches 2 and 3 have already
        // returned their lists.
        return Unit
    }
}
