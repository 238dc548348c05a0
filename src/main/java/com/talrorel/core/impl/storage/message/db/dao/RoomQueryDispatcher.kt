/*
 * Runs one operation per instance, picked by the integer mode passed to the constructor, each time
 * invoke is called with a single untyped argument. Modes 0 to 9 take an open SQLiteConnection,
 * prepare one SQL statement, map every row into a list or a single value, and close the statement
 * before returning. Modes 10 to 19 are small transforms on snapshots, map entries, bytes, pairs
 * and strings, and modes 20 to 28 bind list item views or update global user and analytics state.
 * No state is kept between calls except the mode. The caller must pass the argument type that the
 * chosen mode casts to.
 */
package com.talrorel.core.impl.storage.message.db.dao

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.drarelia.analyticssdk.enums.UserTypeEnum
import com.drarelia.analyticssdk.manager.UserManager
import com.drake.brv.BindingAdapter
import com.talrorel.core.impl.storage.conversation.query.LDConversationDetailQueryRow
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.transfer.LDTransferManager
import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import com.talrorel.core.impl.transfer.LDTransferTaskState
import com.talrorel.core.impl.transfer.download.LDDownloadedFileIndex
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.Items
import com.media.blued_app.databinding.ItemAppVerticalBinding
import com.media.blued_app.databinding.ItemMine3Binding
import com.media.blued_app.databinding.ItemSiteBinding
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.loadImage
import com.media.blued_app.im.ImInitializer
import com.media.blued_app.utils.AnalyticsHelper
import java.util.Locale
import net.media.app.R

/**
 * Implements Function1 so an instance can be handed to any API that expects a lambda; the mode
 * chosen at construction fixes which branch of invoke runs for the whole life of the instance.
 * Every branch starts with an unchecked cast of p1, so passing the wrong type throws
 * ClassCastException before any work is done, and the result is returned as Any? that the caller
 * must cast back to the type that branch produces.
 */
class RoomQueryDispatcher(val mode: Int) : Function1<Any?, Any?> {

    /**
     * Returns every friend relation with the friend's profile nickname and avatar attached, as a
     * list of LDFriendRelationRow in the order given by the SQL. Mode 6 calls this, and mode 5
     * repeats the same SQL and mapping inline, so a change to one copy does not reach the other.
     * The LEFT JOIN keeps relations that have no profile row; for those, nickname and avatar come
     * back as NULL and are mapped to null below.
     */
    private fun queryAllFriendRelations(p1: Any?): Any {
        val conn = p1 as SQLiteConnection
        // Sorting is newest serverCreatedAt first; ties fall to serverUpdatedAt and then to
        // localUpdatedAt, which is used only for ordering and is not among the selected columns.
        // Rows equal on all three keys have no fixed relative order.
        val _stmt: SQLiteStatement = conn.prepare("""
        SELECT
            rel.friendId AS friendId,
            profile.nickname AS nickname,
            profile.avatar AS avatar,
            rel.remark AS remark,
            rel.disturbStatus AS disturbStatus,
            rel.status AS status,
            rel.isBlocked AS isBlocked,
            rel.isDeleted AS isDeleted,
            rel.serverCreatedAt AS serverCreatedAt,
            rel.serverUpdatedAt AS serverUpdatedAt
        FROM ld_friend_relation rel
        LEFT JOIN ld_user_profile profile
            ON profile.userId = rel.friendId
        ORDER BY rel.serverCreatedAt DESC, rel.serverUpdatedAt DESC, rel.localUpdatedAt DESC
        """)
        // The finally block closes the prepared statement whether the loop finishes normally or a
        // getter throws partway through a row, so the statement is never left open on the
        // connection.
        try {
            val _result = mutableListOf<LDFriendRelationRow>()
            // step moves to the next row and returns false once the rows run out, so an empty
            // ld_friend_relation table gives an empty list rather than null.
            while (_stmt.step()) {
                val _item: LDFriendRelationRow
                val _tmpFriendId: String
                // The column numbers used here follow the order of the SELECT list, friendId
                // first; adding, removing or moving a selected column means renumbering every read
                // below it.
                _tmpFriendId = _stmt.getText(0)
                // Nullable fields are checked with isNull first so a missing profile or an unset
                // remark becomes a Kotlin null instead of being read as text.
                val _tmpNickname: String?
                if (_stmt.isNull(1)) {
                    _tmpNickname = null
                } else {
                    _tmpNickname = _stmt.getText(1)
                }
                val _tmpAvatar: String?
                if (_stmt.isNull(2)) {
                    _tmpAvatar = null
                } else {
                    _tmpAvatar = _stmt.getText(2)
                }
                val _tmpRemark: String?
                if (_stmt.isNull(3)) {
                    _tmpRemark = null
                } else {
                    _tmpRemark = _stmt.getText(3)
                }
                val _tmpDisturbStatus: Int
                // Integer columns come back as Long and are narrowed with toInt; a stored value
                // beyond the Int range would wrap rather than fail.
                _tmpDisturbStatus = _stmt.getLong(4).toInt()
                val _tmpStatus: Int
                _tmpStatus = _stmt.getLong(5).toInt()
                val _tmpIsBlocked: Boolean
                // Flags are stored as integers and any nonzero value counts as true, so a stored 2
                // reads as true and only 0 reads as false.
                _tmpIsBlocked = _stmt.getLong(6).toInt() != 0
                val _tmpIsDeleted: Boolean
                _tmpIsDeleted = _stmt.getLong(7).toInt() != 0
                val _tmpServerCreatedAt: Long
                _tmpServerCreatedAt = _stmt.getLong(8)
                val _tmpServerUpdatedAt: Long
                _tmpServerUpdatedAt = _stmt.getLong(9)
                // Arguments are passed by position, so their order must match the parameter order
                // of LDFriendRelationRow, not just the column order of the query.
                _item = LDFriendRelationRow(_tmpFriendId,_tmpNickname,_tmpAvatar,_tmpRemark,_tmpDisturbStatus,_tmpStatus,_tmpIsBlocked,_tmpIsDeleted,_tmpServerCreatedAt,_tmpServerUpdatedAt)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block first, so the statement is
            // closed before the list reaches the caller.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The value of the matching when branch is the result of the call; modes with side effects
     * only return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        // Builds the conversation list: conversations with scene 0, each joined to its last
        // message, the peer's friend relation and the peer's profile, read into
        // LDConversationListQueryRow. Rows whose conversationId is the text '0' are left out, and
        // no archivedAt filter is applied, so archived conversations are included along with their
        // archivedAt and archivedPinnedAt values.
        0 -> {
            val conn = p1 as SQLiteConnection
            // The title takes a non-empty remark, otherwise the nickname, otherwise NULL; the
            // inner NULLIF also gives NULL when the nickname equals targetId, so nickname "u42"
            // with targetId "u42" and no remark yields a null title. The relation and profile are
            // joined on peerUserId, falling back to targetId when peerUserId is NULL or empty;
            // peerUserId "" with targetId "t9" joins on "t9". A conversation whose
            // lastMessageClientMsgId matches no message still appears, with the message columns
            // NULL except those wrapped in COALESCE. Higher pinnedAt sorts first, then
            // lastOrderKey, createdAt and finally conversationId, which makes the order fully
            // determined.
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT
            conv.conversationId AS conversationId,
            conv.scene AS scene,
            conv.targetId AS targetId,
            COALESCE(NULLIF(rel.remark, ''), NULLIF(NULLIF(prof.nickname, ''), conv.targetId)) AS title,
            prof.avatar AS avatar,
            
    last_msg.clientMsgId AS lastMessageClientMsgId,
    COALESCE(last_msg.serverMsgId, last_msg.clientMsgId) AS lastMessageId,
    COALESCE(last_msg.messageType, 0) AS lastMessageType,
    COALESCE(last_msg.content, '') AS lastMessageContent,
    last_msg.payloadJson AS lastMessagePayloadJson,
    last_msg.atUserBytes AS lastMessageAtUserBytes,
    last_msg.quoteMessageBytes AS lastMessageQuoteMessageBytes,
    last_msg.quoteMessageId AS lastMessageQuoteMessageId,
    last_msg.quoteMessageState AS lastMessageQuoteMessageState,
    last_msg.shareCardMessageBytes AS lastMessageShareCardMessageBytes,
    last_msg.attachmentLocalUri AS lastMessageAttachmentLocalUri,
    last_msg.attachmentThumbLocalUri AS lastMessageAttachmentThumbLocalUri,
    last_msg.attachmentRemoteUrl AS lastMessageAttachmentRemoteUrl,
    last_msg.attachmentThumbUrl AS lastMessageAttachmentThumbUrl,
    last_msg.attachmentWidth AS lastMessageAttachmentWidth,
    last_msg.attachmentHeight AS lastMessageAttachmentHeight,
    last_msg.mimeType AS lastMessageMimeType,
    last_msg.fileName AS lastMessageFileName,
    last_msg.durationSec AS lastMessageDurationSec,
    last_msg.totalBytes AS lastMessageTotalBytes,
    COALESCE(last_msg.seq, 0) AS lastMessageSeq,
    COALESCE(last_msg.serverTime, last_msg.localTime, 0) AS lastMessageTime,
    conv.lastOrderKey AS lastOrderKey,
    last_msg.senderId AS lastMessageSenderId,
    last_msg.receiverId AS lastMessageReceiverId,
    last_msg.direction AS lastMessageDirection,
    last_msg.sendStatus AS lastMessageSendStatus,
    last_msg.transferStage AS lastMessageTransferStage,
    last_msg.progress AS lastMessageProgress,
    last_msg.isDeleted AS lastMessageIsDeleted,
    last_msg.isArchived AS lastMessageIsArchived,
    last_msg.errorCode AS lastMessageErrorCode,
    last_msg.errorMessage AS lastMessageErrorMessage,
    last_msg.ackTime AS lastMessageAckTime,
    last_msg.createdAt AS lastMessageCreatedAt,
    last_msg.updatedAt AS lastMessageUpdatedAt
,
            conv.localReadSeq AS localReadSeq,
            conv.unreadCount AS unreadCount,
            CASE WHEN COALESCE(rel.disturbStatus, 0) = 1 THEN 1 ELSE 0 END AS isMuted,
            conv.pinnedAt AS pinnedAt,
            conv.archivedAt AS archivedAt,
            conv.archivedPinnedAt AS archivedPinnedAt,
            conv.hiddenByUser AS hiddenByUser,
            conv.hiddenByBlock AS hiddenByBlock
        FROM ld_conversation conv
        
    LEFT JOIN ld_message last_msg
        ON last_msg.clientMsgId = conv.lastMessageClientMsgId

        
    LEFT JOIN ld_friend_relation rel
        ON rel.friendId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)
    LEFT JOIN ld_user_profile prof
        ON prof.userId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)

        WHERE conv.scene = 0
          AND conv.conversationId != '0'
        ORDER BY conv.pinnedAt DESC, conv.lastOrderKey DESC, conv.createdAt DESC, conv.conversationId DESC
        """)
            // Closing happens in finally so a failed read of any of the 49 columns still releases
            // the statement.
            try {
                val _result = mutableListOf<LDConversationListQueryRow>()
                while (_stmt.step()) {
                    val _item: LDConversationListQueryRow
                    val _tmpConversationId: String
                    // Indices 0 to 48 follow the SELECT list in order; the 41 last-message columns
                    // run from index 5 to index 40 with lastOrderKey at 27 among them.
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(2)
                    val _tmpTitle: String?
                    if (_stmt.isNull(3)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(3)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(4)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(4)
                    }
                    // NULL here means the LEFT JOIN found no message for the conversation's
                    // lastMessageClientMsgId; all other nullable last-message fields are then null
                    // too.
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(5)) {
                        _tmpLastMessageClientMsgId = null
                    } else {
                        _tmpLastMessageClientMsgId = _stmt.getText(5)
                    }
                    // Comes from COALESCE in the SQL: the server message id when the message has
                    // one, otherwise its client id, so it is null only when no message row was
                    // joined.
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageId = null
                    } else {
                        _tmpLastMessageId = _stmt.getText(6)
                    }
                    val _tmpLastMessageType: Int
                    // Read without a null check because the SQL wraps messageType in COALESCE with
                    // 0, so a conversation without a last message gets type 0.
                    _tmpLastMessageType = _stmt.getLong(7).toInt()
                    val _tmpLastMessageContent: String
                    // Likewise safe to read as non-null text: COALESCE turns a missing or NULL
                    // content into the empty string.
                    _tmpLastMessageContent = _stmt.getText(8)
                    val _tmpLastMessagePayloadJson: String?
                    if (_stmt.isNull(9)) {
                        _tmpLastMessagePayloadJson = null
                    } else {
                        _tmpLastMessagePayloadJson = _stmt.getText(9)
                    }
                    // Byte columns are read with getBlob and kept as raw ByteArray; nothing here
                    // parses them.
                    val _tmpLastMessageAtUserBytes: ByteArray?
                    if (_stmt.isNull(10)) {
                        _tmpLastMessageAtUserBytes = null
                    } else {
                        _tmpLastMessageAtUserBytes = _stmt.getBlob(10)
                    }
                    val _tmpLastMessageQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(11)) {
                        _tmpLastMessageQuoteMessageBytes = null
                    } else {
                        _tmpLastMessageQuoteMessageBytes = _stmt.getBlob(11)
                    }
                    val _tmpLastMessageQuoteMessageId: String?
                    if (_stmt.isNull(12)) {
                        _tmpLastMessageQuoteMessageId = null
                    } else {
                        _tmpLastMessageQuoteMessageId = _stmt.getText(12)
                    }
                    val _tmpLastMessageQuoteMessageState: Int?
                    if (_stmt.isNull(13)) {
                        _tmpLastMessageQuoteMessageState = null
                    } else {
                        _tmpLastMessageQuoteMessageState = _stmt.getLong(13).toInt()
                    }
                    val _tmpLastMessageShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(14)) {
                        _tmpLastMessageShareCardMessageBytes = null
                    } else {
                        _tmpLastMessageShareCardMessageBytes = _stmt.getBlob(14)
                    }
                    val _tmpLastMessageAttachmentLocalUri: String?
                    if (_stmt.isNull(15)) {
                        _tmpLastMessageAttachmentLocalUri = null
                    } else {
                        _tmpLastMessageAttachmentLocalUri = _stmt.getText(15)
                    }
                    val _tmpLastMessageAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(16)) {
                        _tmpLastMessageAttachmentThumbLocalUri = null
                    } else {
                        _tmpLastMessageAttachmentThumbLocalUri = _stmt.getText(16)
                    }
                    val _tmpLastMessageAttachmentRemoteUrl: String?
                    if (_stmt.isNull(17)) {
                        _tmpLastMessageAttachmentRemoteUrl = null
                    } else {
                        _tmpLastMessageAttachmentRemoteUrl = _stmt.getText(17)
                    }
                    val _tmpLastMessageAttachmentThumbUrl: String?
                    if (_stmt.isNull(18)) {
                        _tmpLastMessageAttachmentThumbUrl = null
                    } else {
                        _tmpLastMessageAttachmentThumbUrl = _stmt.getText(18)
                    }
                    val _tmpLastMessageAttachmentWidth: Int?
                    if (_stmt.isNull(19)) {
                        _tmpLastMessageAttachmentWidth = null
                    } else {
                        _tmpLastMessageAttachmentWidth = _stmt.getLong(19).toInt()
                    }
                    val _tmpLastMessageAttachmentHeight: Int?
                    if (_stmt.isNull(20)) {
                        _tmpLastMessageAttachmentHeight = null
                    } else {
                        _tmpLastMessageAttachmentHeight = _stmt.getLong(20).toInt()
                    }
                    val _tmpLastMessageMimeType: String?
                    if (_stmt.isNull(21)) {
                        _tmpLastMessageMimeType = null
                    } else {
                        _tmpLastMessageMimeType = _stmt.getText(21)
                    }
                    val _tmpLastMessageFileName: String?
                    if (_stmt.isNull(22)) {
                        _tmpLastMessageFileName = null
                    } else {
                        _tmpLastMessageFileName = _stmt.getText(22)
                    }
                    val _tmpLastMessageDurationSec: Long?
                    if (_stmt.isNull(23)) {
                        _tmpLastMessageDurationSec = null
                    } else {
                        _tmpLastMessageDurationSec = _stmt.getLong(23)
                    }
                    val _tmpLastMessageTotalBytes: Long?
                    if (_stmt.isNull(24)) {
                        _tmpLastMessageTotalBytes = null
                    } else {
                        _tmpLastMessageTotalBytes = _stmt.getLong(24)
                    }
                    val _tmpLastMessageSeq: Long
                    // seq is COALESCEd to 0 in the SQL, so no last message gives 0 rather than
                    // null.
                    _tmpLastMessageSeq = _stmt.getLong(25)
                    val _tmpLastMessageTime: Long
                    // Time prefers serverTime, then localTime, then 0; a message with serverTime
                    // NULL and localTime 1700 yields 1700.
                    _tmpLastMessageTime = _stmt.getLong(26)
                    val _tmpLastOrderKey: Long
                    // lastOrderKey comes straight from the conversation row and is read with no
                    // null check; it is also the second sort key of the query.
                    _tmpLastOrderKey = _stmt.getLong(27)
                    val _tmpLastMessageSenderId: String?
                    if (_stmt.isNull(28)) {
                        _tmpLastMessageSenderId = null
                    } else {
                        _tmpLastMessageSenderId = _stmt.getText(28)
                    }
                    val _tmpLastMessageReceiverId: String?
                    if (_stmt.isNull(29)) {
                        _tmpLastMessageReceiverId = null
                    } else {
                        _tmpLastMessageReceiverId = _stmt.getText(29)
                    }
                    val _tmpLastMessageDirection: Int?
                    if (_stmt.isNull(30)) {
                        _tmpLastMessageDirection = null
                    } else {
                        _tmpLastMessageDirection = _stmt.getLong(30).toInt()
                    }
                    val _tmpLastMessageSendStatus: Int?
                    if (_stmt.isNull(31)) {
                        _tmpLastMessageSendStatus = null
                    } else {
                        _tmpLastMessageSendStatus = _stmt.getLong(31).toInt()
                    }
                    val _tmpLastMessageTransferStage: Int?
                    if (_stmt.isNull(32)) {
                        _tmpLastMessageTransferStage = null
                    } else {
                        _tmpLastMessageTransferStage = _stmt.getLong(32).toInt()
                    }
                    val _tmpLastMessageProgress: Int?
                    if (_stmt.isNull(33)) {
                        _tmpLastMessageProgress = null
                    } else {
                        _tmpLastMessageProgress = _stmt.getLong(33).toInt()
                    }
                    // Stays a nullable Boolean so that no joined message (null) can be told apart
                    // from a message that is not deleted (false).
                    val _tmpLastMessageIsDeleted: Boolean?
                    if (_stmt.isNull(34)) {
                        _tmpLastMessageIsDeleted = null
                    } else {
                        _tmpLastMessageIsDeleted = _stmt.getLong(34).toInt() != 0
                    }
                    val _tmpLastMessageIsArchived: Boolean?
                    if (_stmt.isNull(35)) {
                        _tmpLastMessageIsArchived = null
                    } else {
                        _tmpLastMessageIsArchived = _stmt.getLong(35).toInt() != 0
                    }
                    val _tmpLastMessageErrorCode: Int?
                    if (_stmt.isNull(36)) {
                        _tmpLastMessageErrorCode = null
                    } else {
                        _tmpLastMessageErrorCode = _stmt.getLong(36).toInt()
                    }
                    val _tmpLastMessageErrorMessage: String?
                    if (_stmt.isNull(37)) {
                        _tmpLastMessageErrorMessage = null
                    } else {
                        _tmpLastMessageErrorMessage = _stmt.getText(37)
                    }
                    val _tmpLastMessageAckTime: Long?
                    if (_stmt.isNull(38)) {
                        _tmpLastMessageAckTime = null
                    } else {
                        _tmpLastMessageAckTime = _stmt.getLong(38)
                    }
                    val _tmpLastMessageCreatedAt: Long?
                    if (_stmt.isNull(39)) {
                        _tmpLastMessageCreatedAt = null
                    } else {
                        _tmpLastMessageCreatedAt = _stmt.getLong(39)
                    }
                    val _tmpLastMessageUpdatedAt: Long?
                    if (_stmt.isNull(40)) {
                        _tmpLastMessageUpdatedAt = null
                    } else {
                        _tmpLastMessageUpdatedAt = _stmt.getLong(40)
                    }
                    val _tmpLocalReadSeq: Long
                    _tmpLocalReadSeq = _stmt.getLong(41)
                    val _tmpUnreadCount: Int
                    _tmpUnreadCount = _stmt.getLong(42).toInt()
                    val _tmpIsMuted: Boolean
                    // The CASE in the SQL yields only 0 or 1, true exactly when the relation's
                    // disturbStatus is 1; a conversation with no relation row reads as not muted
                    // because disturbStatus is COALESCEd to 0.
                    _tmpIsMuted = _stmt.getLong(43).toInt() != 0
                    val _tmpPinnedAt: Long
                    // pinnedAt, archivedAt and archivedPinnedAt are read as plain Long with no
                    // null check.
                    _tmpPinnedAt = _stmt.getLong(44)
                    val _tmpArchivedAt: Long
                    _tmpArchivedAt = _stmt.getLong(45)
                    val _tmpArchivedPinnedAt: Long
                    _tmpArchivedPinnedAt = _stmt.getLong(46)
                    val _tmpHiddenByUser: Boolean
                    // hiddenByUser and hiddenByBlock are carried into the row as flags; the query
                    // does not filter on them, so hidden conversations are still returned.
                    _tmpHiddenByUser = _stmt.getLong(47).toInt() != 0
                    val _tmpHiddenByBlock: Boolean
                    _tmpHiddenByBlock = _stmt.getLong(48).toInt() != 0
                    // The constructor order differs from the column order: localReadSeq,
                    // unreadCount, isMuted and pinnedAt come before lastMessageTime, and the
                    // hidden flags come before archivedAt and archivedPinnedAt. Keep to the
                    // parameter order of LDConversationListQueryRow when adding a field.
                    _item = LDConversationListQueryRow(_tmpConversationId,_tmpScene,_tmpTargetId,_tmpTitle,_tmpAvatar,_tmpLastMessageClientMsgId,_tmpLastMessageId,_tmpLastMessageType,_tmpLastMessageContent,_tmpLastMessagePayloadJson,_tmpLastMessageAtUserBytes,_tmpLastMessageQuoteMessageBytes,_tmpLastMessageQuoteMessageId,_tmpLastMessageQuoteMessageState,_tmpLastMessageShareCardMessageBytes,_tmpLastMessageAttachmentLocalUri,_tmpLastMessageAttachmentThumbLocalUri,_tmpLastMessageAttachmentRemoteUrl,_tmpLastMessageAttachmentThumbUrl,_tmpLastMessageAttachmentWidth,_tmpLastMessageAttachmentHeight,_tmpLastMessageMimeType,_tmpLastMessageFileName,_tmpLastMessageDurationSec,_tmpLastMessageTotalBytes,_tmpLastMessageSeq,_tmpLocalReadSeq,_tmpUnreadCount,_tmpIsMuted,_tmpPinnedAt,_tmpLastMessageTime,_tmpLastOrderKey,_tmpLastMessageSenderId,_tmpLastMessageReceiverId,_tmpLastMessageDirection,_tmpLastMessageSendStatus,_tmpLastMessageTransferStage,_tmpLastMessageProgress,_tmpLastMessageIsDeleted,_tmpLastMessageIsArchived,_tmpLastMessageErrorCode,_tmpLastMessageErrorMessage,_tmpLastMessageAckTime,_tmpLastMessageCreatedAt,_tmpLastMessageUpdatedAt,_tmpHiddenByUser,_tmpHiddenByBlock,_tmpArchivedAt,_tmpArchivedPinnedAt)
                    _result.add(_item)
                }
                // The filled list is the value of this branch and becomes the return value of
                // invoke.
                _result
            } finally {
                _stmt.close()
            }
        }
        // Builds the detail variant into LDConversationDetailQueryRow: it also selects peerUserId
        // and keeps only scene 0 conversations whose archivedAt is 0, without excluding
        // conversationId '0'. archivedAt and archivedPinnedAt are not selected, so the result has
        // 48 columns instead of 49.
        1 -> {
            val conn = p1 as SQLiteConnection
            // Title, joins, COALESCE defaults and sort order are the same as in mode 0; only the
            // peerUserId column, the WHERE clause and the missing archive columns differ.
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT
            conv.conversationId AS conversationId,
            conv.scene AS scene,
            conv.targetId AS targetId,
            conv.peerUserId AS peerUserId,
            COALESCE(NULLIF(rel.remark, ''), NULLIF(NULLIF(prof.nickname, ''), conv.targetId)) AS title,
            prof.avatar AS avatar,
            
    last_msg.clientMsgId AS lastMessageClientMsgId,
    COALESCE(last_msg.serverMsgId, last_msg.clientMsgId) AS lastMessageId,
    COALESCE(last_msg.messageType, 0) AS lastMessageType,
    COALESCE(last_msg.content, '') AS lastMessageContent,
    last_msg.payloadJson AS lastMessagePayloadJson,
    last_msg.atUserBytes AS lastMessageAtUserBytes,
    last_msg.quoteMessageBytes AS lastMessageQuoteMessageBytes,
    last_msg.quoteMessageId AS lastMessageQuoteMessageId,
    last_msg.quoteMessageState AS lastMessageQuoteMessageState,
    last_msg.shareCardMessageBytes AS lastMessageShareCardMessageBytes,
    last_msg.attachmentLocalUri AS lastMessageAttachmentLocalUri,
    last_msg.attachmentThumbLocalUri AS lastMessageAttachmentThumbLocalUri,
    last_msg.attachmentRemoteUrl AS lastMessageAttachmentRemoteUrl,
    last_msg.attachmentThumbUrl AS lastMessageAttachmentThumbUrl,
    last_msg.attachmentWidth AS lastMessageAttachmentWidth,
    last_msg.attachmentHeight AS lastMessageAttachmentHeight,
    last_msg.mimeType AS lastMessageMimeType,
    last_msg.fileName AS lastMessageFileName,
    last_msg.durationSec AS lastMessageDurationSec,
    last_msg.totalBytes AS lastMessageTotalBytes,
    COALESCE(last_msg.seq, 0) AS lastMessageSeq,
    COALESCE(last_msg.serverTime, last_msg.localTime, 0) AS lastMessageTime,
    conv.lastOrderKey AS lastOrderKey,
    last_msg.senderId AS lastMessageSenderId,
    last_msg.receiverId AS lastMessageReceiverId,
    last_msg.direction AS lastMessageDirection,
    last_msg.sendStatus AS lastMessageSendStatus,
    last_msg.transferStage AS lastMessageTransferStage,
    last_msg.progress AS lastMessageProgress,
    last_msg.isDeleted AS lastMessageIsDeleted,
    last_msg.isArchived AS lastMessageIsArchived,
    last_msg.errorCode AS lastMessageErrorCode,
    last_msg.errorMessage AS lastMessageErrorMessage,
    last_msg.ackTime AS lastMessageAckTime,
    last_msg.createdAt AS lastMessageCreatedAt,
    last_msg.updatedAt AS lastMessageUpdatedAt
,
            conv.localReadSeq AS localReadSeq,
            conv.unreadCount AS unreadCount,
            CASE WHEN COALESCE(rel.disturbStatus, 0) = 1 THEN 1 ELSE 0 END AS isMuted,
            conv.pinnedAt AS pinnedAt,
            conv.hiddenByUser AS hiddenByUser,
            conv.hiddenByBlock AS hiddenByBlock
        FROM ld_conversation conv
        
    LEFT JOIN ld_message last_msg
        ON last_msg.clientMsgId = conv.lastMessageClientMsgId

        
    LEFT JOIN ld_friend_relation rel
        ON rel.friendId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)
    LEFT JOIN ld_user_profile prof
        ON prof.userId = COALESCE(NULLIF(conv.peerUserId, ''), conv.targetId)

        WHERE conv.scene = 0
          AND conv.archivedAt = 0
        ORDER BY conv.pinnedAt DESC, conv.lastOrderKey DESC, conv.createdAt DESC, conv.conversationId DESC
        """)
            try {
                val _result = mutableListOf<LDConversationDetailQueryRow>()
                while (_stmt.step()) {
                    val _item: LDConversationDetailQueryRow
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(2)
                    // peerUserId sits at index 3 and shifts every later column one place compared
                    // with mode 0. It is the raw stored value, so it may be an empty string even
                    // though the joins fell back to targetId.
                    val _tmpPeerUserId: String?
                    if (_stmt.isNull(3)) {
                        _tmpPeerUserId = null
                    } else {
                        _tmpPeerUserId = _stmt.getText(3)
                    }
                    // Title is at index 4 here against index 3 in mode 0; copying a read between
                    // the two branches needs the index adjusted.
                    val _tmpTitle: String?
                    if (_stmt.isNull(4)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(4)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(5)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(5)
                    }
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageClientMsgId = null
                    } else {
                        _tmpLastMessageClientMsgId = _stmt.getText(6)
                    }
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(7)) {
                        _tmpLastMessageId = null
                    } else {
                        _tmpLastMessageId = _stmt.getText(7)
                    }
                    val _tmpLastMessageType: Int
                    // Type, content, seq and time keep the non-null guarantees that COALESCE gives
                    // them in the SQL.
                    _tmpLastMessageType = _stmt.getLong(8).toInt()
                    val _tmpLastMessageContent: String
                    _tmpLastMessageContent = _stmt.getText(9)
                    val _tmpLastMessagePayloadJson: String?
                    if (_stmt.isNull(10)) {
                        _tmpLastMessagePayloadJson = null
                    } else {
                        _tmpLastMessagePayloadJson = _stmt.getText(10)
                    }
                    val _tmpLastMessageAtUserBytes: ByteArray?
                    if (_stmt.isNull(11)) {
                        _tmpLastMessageAtUserBytes = null
                    } else {
                        _tmpLastMessageAtUserBytes = _stmt.getBlob(11)
                    }
                    val _tmpLastMessageQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(12)) {
                        _tmpLastMessageQuoteMessageBytes = null
                    } else {
                        _tmpLastMessageQuoteMessageBytes = _stmt.getBlob(12)
                    }
                    val _tmpLastMessageQuoteMessageId: String?
                    if (_stmt.isNull(13)) {
                        _tmpLastMessageQuoteMessageId = null
                    } else {
                        _tmpLastMessageQuoteMessageId = _stmt.getText(13)
                    }
                    val _tmpLastMessageQuoteMessageState: Int?
                    if (_stmt.isNull(14)) {
                        _tmpLastMessageQuoteMessageState = null
                    } else {
                        _tmpLastMessageQuoteMessageState = _stmt.getLong(14).toInt()
                    }
                    val _tmpLastMessageShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(15)) {
                        _tmpLastMessageShareCardMessageBytes = null
                    } else {
                        _tmpLastMessageShareCardMessageBytes = _stmt.getBlob(15)
                    }
                    val _tmpLastMessageAttachmentLocalUri: String?
                    if (_stmt.isNull(16)) {
                        _tmpLastMessageAttachmentLocalUri = null
                    } else {
                        _tmpLastMessageAttachmentLocalUri = _stmt.getText(16)
                    }
                    val _tmpLastMessageAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(17)) {
                        _tmpLastMessageAttachmentThumbLocalUri = null
                    } else {
                        _tmpLastMessageAttachmentThumbLocalUri = _stmt.getText(17)
                    }
                    val _tmpLastMessageAttachmentRemoteUrl: String?
                    if (_stmt.isNull(18)) {
                        _tmpLastMessageAttachmentRemoteUrl = null
                    } else {
                        _tmpLastMessageAttachmentRemoteUrl = _stmt.getText(18)
                    }
                    val _tmpLastMessageAttachmentThumbUrl: String?
                    if (_stmt.isNull(19)) {
                        _tmpLastMessageAttachmentThumbUrl = null
                    } else {
                        _tmpLastMessageAttachmentThumbUrl = _stmt.getText(19)
                    }
                    val _tmpLastMessageAttachmentWidth: Int?
                    if (_stmt.isNull(20)) {
                        _tmpLastMessageAttachmentWidth = null
                    } else {
                        _tmpLastMessageAttachmentWidth = _stmt.getLong(20).toInt()
                    }
                    val _tmpLastMessageAttachmentHeight: Int?
                    if (_stmt.isNull(21)) {
                        _tmpLastMessageAttachmentHeight = null
                    } else {
                        _tmpLastMessageAttachmentHeight = _stmt.getLong(21).toInt()
                    }
                    val _tmpLastMessageMimeType: String?
                    if (_stmt.isNull(22)) {
                        _tmpLastMessageMimeType = null
                    } else {
                        _tmpLastMessageMimeType = _stmt.getText(22)
                    }
                    val _tmpLastMessageFileName: String?
                    if (_stmt.isNull(23)) {
                        _tmpLastMessageFileName = null
                    } else {
                        _tmpLastMessageFileName = _stmt.getText(23)
                    }
                    val _tmpLastMessageDurationSec: Long?
                    if (_stmt.isNull(24)) {
                        _tmpLastMessageDurationSec = null
                    } else {
                        _tmpLastMessageDurationSec = _stmt.getLong(24)
                    }
                    val _tmpLastMessageTotalBytes: Long?
                    if (_stmt.isNull(25)) {
                        _tmpLastMessageTotalBytes = null
                    } else {
                        _tmpLastMessageTotalBytes = _stmt.getLong(25)
                    }
                    val _tmpLastMessageSeq: Long
                    _tmpLastMessageSeq = _stmt.getLong(26)
                    val _tmpLastMessageTime: Long
                    _tmpLastMessageTime = _stmt.getLong(27)
                    val _tmpLastOrderKey: Long
                    _tmpLastOrderKey = _stmt.getLong(28)
                    val _tmpLastMessageSenderId: String?
                    if (_stmt.isNull(29)) {
                        _tmpLastMessageSenderId = null
                    } else {
                        _tmpLastMessageSenderId = _stmt.getText(29)
                    }
                    val _tmpLastMessageReceiverId: String?
                    if (_stmt.isNull(30)) {
                        _tmpLastMessageReceiverId = null
                    } else {
                        _tmpLastMessageReceiverId = _stmt.getText(30)
                    }
                    val _tmpLastMessageDirection: Int?
                    if (_stmt.isNull(31)) {
                        _tmpLastMessageDirection = null
                    } else {
                        _tmpLastMessageDirection = _stmt.getLong(31).toInt()
                    }
                    val _tmpLastMessageSendStatus: Int?
                    if (_stmt.isNull(32)) {
                        _tmpLastMessageSendStatus = null
                    } else {
                        _tmpLastMessageSendStatus = _stmt.getLong(32).toInt()
                    }
                    val _tmpLastMessageTransferStage: Int?
                    if (_stmt.isNull(33)) {
                        _tmpLastMessageTransferStage = null
                    } else {
                        _tmpLastMessageTransferStage = _stmt.getLong(33).toInt()
                    }
                    val _tmpLastMessageProgress: Int?
                    if (_stmt.isNull(34)) {
                        _tmpLastMessageProgress = null
                    } else {
                        _tmpLastMessageProgress = _stmt.getLong(34).toInt()
                    }
                    val _tmpLastMessageIsDeleted: Boolean?
                    if (_stmt.isNull(35)) {
                        _tmpLastMessageIsDeleted = null
                    } else {
                        _tmpLastMessageIsDeleted = _stmt.getLong(35).toInt() != 0
                    }
                    val _tmpLastMessageIsArchived: Boolean?
                    if (_stmt.isNull(36)) {
                        _tmpLastMessageIsArchived = null
                    } else {
                        _tmpLastMessageIsArchived = _stmt.getLong(36).toInt() != 0
                    }
                    val _tmpLastMessageErrorCode: Int?
                    if (_stmt.isNull(37)) {
                        _tmpLastMessageErrorCode = null
                    } else {
                        _tmpLastMessageErrorCode = _stmt.getLong(37).toInt()
                    }
                    val _tmpLastMessageErrorMessage: String?
                    if (_stmt.isNull(38)) {
                        _tmpLastMessageErrorMessage = null
                    } else {
                        _tmpLastMessageErrorMessage = _stmt.getText(38)
                    }
                    val _tmpLastMessageAckTime: Long?
                    if (_stmt.isNull(39)) {
                        _tmpLastMessageAckTime = null
                    } else {
                        _tmpLastMessageAckTime = _stmt.getLong(39)
                    }
                    val _tmpLastMessageCreatedAt: Long?
                    if (_stmt.isNull(40)) {
                        _tmpLastMessageCreatedAt = null
                    } else {
                        _tmpLastMessageCreatedAt = _stmt.getLong(40)
                    }
                    val _tmpLastMessageUpdatedAt: Long?
                    if (_stmt.isNull(41)) {
                        _tmpLastMessageUpdatedAt = null
                    } else {
                        _tmpLastMessageUpdatedAt = _stmt.getLong(41)
                    }
                    val _tmpLocalReadSeq: Long
                    _tmpLocalReadSeq = _stmt.getLong(42)
                    val _tmpUnreadCount: Int
                    _tmpUnreadCount = _stmt.getLong(43).toInt()
                    val _tmpIsMuted: Boolean
                    _tmpIsMuted = _stmt.getLong(44).toInt() != 0
                    val _tmpPinnedAt: Long
                    // pinnedAt at 45 and the two hidden flags at 46 and 47 are the last columns;
                    // nothing follows them because the archive columns are not selected.
                    _tmpPinnedAt = _stmt.getLong(45)
                    val _tmpHiddenByUser: Boolean
                    _tmpHiddenByUser = _stmt.getLong(46).toInt() != 0
                    val _tmpHiddenByBlock: Boolean
                    _tmpHiddenByBlock = _stmt.getLong(47).toInt() != 0
                    // As in mode 0, the arguments follow the parameter order of
                    // LDConversationDetailQueryRow, with peerUserId fourth and the hidden flags
                    // last.
                    _item = LDConversationDetailQueryRow(_tmpConversationId,_tmpScene,_tmpTargetId,_tmpPeerUserId,_tmpTitle,_tmpAvatar,_tmpLastMessageClientMsgId,_tmpLastMessageId,_tmpLastMessageType,_tmpLastMessageContent,_tmpLastMessagePayloadJson,_tmpLastMessageAtUserBytes,_tmpLastMessageQuoteMessageBytes,_tmpLastMessageQuoteMessageId,_tmpLastMessageQuoteMessageState,_tmpLastMessageShareCardMessageBytes,_tmpLastMessageAttachmentLocalUri,_tmpLastMessageAttachmentThumbLocalUri,_tmpLastMessageAttachmentRemoteUrl,_tmpLastMessageAttachmentThumbUrl,_tmpLastMessageAttachmentWidth,_tmpLastMessageAttachmentHeight,_tmpLastMessageMimeType,_tmpLastMessageFileName,_tmpLastMessageDurationSec,_tmpLastMessageTotalBytes,_tmpLastMessageSeq,_tmpLocalReadSeq,_tmpUnreadCount,_tmpIsMuted,_tmpPinnedAt,_tmpLastMessageTime,_tmpLastOrderKey,_tmpLastMessageSenderId,_tmpLastMessageReceiverId,_tmpLastMessageDirection,_tmpLastMessageSendStatus,_tmpLastMessageTransferStage,_tmpLastMessageProgress,_tmpLastMessageIsDeleted,_tmpLastMessageIsArchived,_tmpLastMessageErrorCode,_tmpLastMessageErrorMessage,_tmpLastMessageAckTime,_tmpLastMessageCreatedAt,_tmpLastMessageUpdatedAt,_tmpHiddenByUser,_tmpHiddenByBlock)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Returns only blocked friends, where isBlocked is 1, with profile nickname and avatar
        // attached through the same LEFT JOIN used for the full list. Unlike the full list, ties
        // after serverCreatedAt and serverUpdatedAt are broken by friendId in ascending order, so
        // the order is fully determined.
        2 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT
            rel.friendId AS friendId,
            profile.nickname AS nickname,
            profile.avatar AS avatar,
            rel.remark AS remark,
            rel.disturbStatus AS disturbStatus,
            rel.status AS status,
            rel.isBlocked AS isBlocked,
            rel.isDeleted AS isDeleted,
            rel.serverCreatedAt AS serverCreatedAt,
            rel.serverUpdatedAt AS serverUpdatedAt
        FROM ld_friend_relation rel
        LEFT JOIN ld_user_profile profile
            ON profile.userId = rel.friendId
        WHERE rel.isBlocked = 1
        ORDER BY rel.serverCreatedAt DESC, rel.serverUpdatedAt DESC, rel.friendId ASC
        """)
            try {
                val _result = mutableListOf<LDFriendRelationRow>()
                while (_stmt.step()) {
                    val _item: LDFriendRelationRow
                    val _tmpFriendId: String
                    // The mapping matches queryAllFriendRelations column for column, indices 0 to
                    // 9.
                    _tmpFriendId = _stmt.getText(0)
                    val _tmpNickname: String?
                    if (_stmt.isNull(1)) {
                        _tmpNickname = null
                    } else {
                        _tmpNickname = _stmt.getText(1)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(2)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(2)
                    }
                    val _tmpRemark: String?
                    if (_stmt.isNull(3)) {
                        _tmpRemark = null
                    } else {
                        _tmpRemark = _stmt.getText(3)
                    }
                    val _tmpDisturbStatus: Int
                    _tmpDisturbStatus = _stmt.getLong(4).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(5).toInt()
                    val _tmpIsBlocked: Boolean
                    _tmpIsBlocked = _stmt.getLong(6).toInt() != 0
                    val _tmpIsDeleted: Boolean
                    _tmpIsDeleted = _stmt.getLong(7).toInt() != 0
                    val _tmpServerCreatedAt: Long
                    _tmpServerCreatedAt = _stmt.getLong(8)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(9)
                    // Each row becomes an LDFriendRelationRow whose isBlocked is always true,
                    // since the WHERE clause admits only stored value 1.
                    _item = LDFriendRelationRow(_tmpFriendId,_tmpNickname,_tmpAvatar,_tmpRemark,_tmpDisturbStatus,_tmpStatus,_tmpIsBlocked,_tmpIsDeleted,_tmpServerCreatedAt,_tmpServerUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Reads the same blocked relations as mode 2 but as LDFriendRelationEntity straight from
        // ld_friend_relation, without the profile join. Because SELECT * gives columns in table
        // order, each index is looked up by name before the loop instead of being assumed.
        3 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT * FROM ld_friend_relation
        WHERE isBlocked = 1
        ORDER BY serverCreatedAt DESC, serverUpdatedAt DESC, friendId ASC
        """)
            try {
                // getColumnIndexOrThrow fails when the named column is absent, so a renamed column
                // stops the query before any row is read instead of reading the wrong column.
                val _columnIndexOfFriendId: Int = getColumnIndexOrThrow(_stmt, "friendId")
                val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
                val _columnIndexOfDisturbStatus: Int = getColumnIndexOrThrow(_stmt, "disturbStatus")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "isBlocked")
                val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _columnIndexOfServerCreatedAt: Int = getColumnIndexOrThrow(_stmt, "serverCreatedAt")
                val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
                // localUpdatedAt is part of the entity, unlike the row type, so this mode is the
                // one that returns it.
                val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
                val _result = mutableListOf<LDFriendRelationEntity>()
                while (_stmt.step()) {
                    val _item: LDFriendRelationEntity
                    val _tmpFriendId: String
                    _tmpFriendId = _stmt.getText(_columnIndexOfFriendId)
                    val _tmpRemark: String?
                    if (_stmt.isNull(_columnIndexOfRemark)) {
                        _tmpRemark = null
                    } else {
                        _tmpRemark = _stmt.getText(_columnIndexOfRemark)
                    }
                    val _tmpDisturbStatus: Int
                    _tmpDisturbStatus = _stmt.getLong(_columnIndexOfDisturbStatus).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                    val _tmpIsBlocked: Boolean
                    // The integer is read into a temporary before the nonzero test; the effect is
                    // the same as the single-expression form used in the other modes.
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsBlocked).toInt()
                    _tmpIsBlocked = _tmp != 0
                    val _tmpIsDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                    _tmpIsDeleted = _tmp_1 != 0
                    val _tmpServerCreatedAt: Long
                    _tmpServerCreatedAt = _stmt.getLong(_columnIndexOfServerCreatedAt)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(_columnIndexOfServerUpdatedAt)
                    val _tmpLocalUpdatedAt: Long
                    _tmpLocalUpdatedAt = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
                    // Nine arguments in the entity's parameter order, ending with localUpdatedAt.
                    _item =
                        LDFriendRelationEntity(_tmpFriendId,_tmpRemark,_tmpDisturbStatus,_tmpStatus,_tmpIsBlocked,_tmpIsDeleted,_tmpServerCreatedAt,_tmpServerUpdatedAt,_tmpLocalUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Returns the largest serverUpdatedAt among all relations, or 0 when there are none. An
        // aggregate with no GROUP BY always produces one row, and IFNULL turns the NULL that MAX
        // gives on an empty table into 0, so an empty table yields 0 either way.
        4 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT IFNULL(MAX(serverUpdatedAt), 0)
        FROM ld_friend_relation
        """)
            try {
                val _result: Long
                // The else branch returns 0 should step report no row, matching the empty-table
                // value from IFNULL.
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp
                } else {
                    _result = 0L
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Same SQL, ordering and mapping as queryAllFriendRelations, which mode 6 calls, and it
        // returns the same list type.
        5 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT
            rel.friendId AS friendId,
            profile.nickname AS nickname,
            profile.avatar AS avatar,
            rel.remark AS remark,
            rel.disturbStatus AS disturbStatus,
            rel.status AS status,
            rel.isBlocked AS isBlocked,
            rel.isDeleted AS isDeleted,
            rel.serverCreatedAt AS serverCreatedAt,
            rel.serverUpdatedAt AS serverUpdatedAt
        FROM ld_friend_relation rel
        LEFT JOIN ld_user_profile profile
            ON profile.userId = rel.friendId
        ORDER BY rel.serverCreatedAt DESC, rel.serverUpdatedAt DESC, rel.localUpdatedAt DESC
        """)
            try {
                val _result = mutableListOf<LDFriendRelationRow>()
                while (_stmt.step()) {
                    val _item: LDFriendRelationRow
                    val _tmpFriendId: String
                    _tmpFriendId = _stmt.getText(0)
                    val _tmpNickname: String?
                    if (_stmt.isNull(1)) {
                        _tmpNickname = null
                    } else {
                        _tmpNickname = _stmt.getText(1)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(2)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(2)
                    }
                    val _tmpRemark: String?
                    if (_stmt.isNull(3)) {
                        _tmpRemark = null
                    } else {
                        _tmpRemark = _stmt.getText(3)
                    }
                    val _tmpDisturbStatus: Int
                    _tmpDisturbStatus = _stmt.getLong(4).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(5).toInt()
                    val _tmpIsBlocked: Boolean
                    _tmpIsBlocked = _stmt.getLong(6).toInt() != 0
                    val _tmpIsDeleted: Boolean
                    _tmpIsDeleted = _stmt.getLong(7).toInt() != 0
                    val _tmpServerCreatedAt: Long
                    _tmpServerCreatedAt = _stmt.getLong(8)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(9)
                    _item = LDFriendRelationRow(_tmpFriendId,_tmpNickname,_tmpAvatar,_tmpRemark,_tmpDisturbStatus,_tmpStatus,_tmpIsBlocked,_tmpIsDeleted,_tmpServerCreatedAt,_tmpServerUpdatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Delegates to the helper, which returns the full friend list with profiles.
        6 -> queryAllFriendRelations(p1)
        // Returns the friendIds whose disturbStatus is 1, the same test that sets isMuted in modes
        // 0 and 1. There is no ORDER BY, so callers get the ids in whatever order SQLite produces
        // and should not rely on it.
        7 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT friendId
        FROM ld_friend_relation
        WHERE disturbStatus = 1
        """)
            try {
                val _result = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    // friendId is read without a null check; an empty result gives an empty list.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Returns the largest serverCreatedAt among blocked relations, or 0 when nothing is
        // blocked; IFNULL supplies that 0, since MAX over zero rows is NULL.
        8 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT IFNULL(MAX(serverCreatedAt), 0)
        FROM ld_friend_relation
        WHERE isBlocked = 1
        """)
            try {
                val _result: Long
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp
                } else {
                    _result = 0L
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Returns the highest seq among messages whose isDeleted is 0, or null when there are
        // none. There is no IFNULL here, unlike modes 4 and 8, so callers must handle null rather
        // than 0.
        9 -> {
            val conn = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = conn.prepare("""
        SELECT MAX(seq) FROM ld_message
        WHERE isDeleted = 0
        """)
            try {
                val _result: Long?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Takes a Long and returns true only when it is above zero; 0 and negative values give
        // false.
        10 -> (p1 as Long) > 0L
        // Takes an LDTransferTaskSnapshot and returns a Boolean. The state is compared by equality
        // against the nine listed states, so a state of any other kind, or any state not in the
        // list, makes the result true.
        11 -> {
            val state = (p1 as LDTransferTaskSnapshot).state
            // A task counts as active until it reaches a success, failure or cancelled state
            !(state == LDTransferTaskState.SendMedia.Success
                || state == LDTransferTaskState.SendMedia.Failed
                || state == LDTransferTaskState.SendMedia.Cancelled
                || state == LDTransferTaskState.SendFile.Success
                || state == LDTransferTaskState.SendFile.Failed
                || state == LDTransferTaskState.SendFile.Cancelled
                || state == LDTransferTaskState.Download.Success
                || state == LDTransferTaskState.Download.Failed
                || state == LDTransferTaskState.Download.Cancelled)
        }
        // Takes an LDTransferTaskSnapshot and returns its taskId unchanged.
        12 -> (p1 as LDTransferTaskSnapshot).taskId
        // Takes a Throwable and, whatever the error is, sets LDTransferManager.started to false;
        // the throwable is not inspected, logged or rethrown, and the branch returns Unit.
        13 -> {
            p1 as Throwable
            LDTransferManager.started.set(false)
            Unit
        }
        // Takes a map entry and returns its key cast to String; a key of any other type, or a null
        // key, throws ClassCastException.
        14 -> (p1 as Map.Entry<*, *>).key as String
        15 -> (p1 as Map.Entry<*, *>).key as String
        // Formats one byte as two lowercase hex digits with a leading zero, so 10 gives "0a".
        // Java's formatter treats a negative Byte as unsigned for %x, so -1 gives "ff" rather than
        // a longer string.
        16 -> "%02x".format(p1 as Byte)
        17 -> "%02x".format(p1 as Byte)
        // Takes a Pair of strings and builds a key=value fragment from its two encoded halves. A
        // blank value drops the equals sign and value, so ("size", " ") gives only the encoded
        // key, because isBlank also treats whitespace-only text as blank.
        18 -> {
            @Suppress("UNCHECKED_CAST")
            val pair = p1 as Pair<String, String>
            val (key, value) = pair
            // with brings LDDownloadedFileIndex into scope as receiver so its encodeSafely
            // extension can be called on both strings.
            with(LDDownloadedFileIndex) {
                if (value.isBlank()) {
                    key.encodeSafely()
                } else {
                    key.encodeSafely() + "=" + value.encodeSafely()
                }
            }
        }
        // Takes a nullable String; null becomes the empty string, and Locale.ROOT keeps the
        // lowercasing independent of the device locale, so "ABC" gives "abc" on every device.
        19 -> (p1 as String?).orEmpty().lowercase(Locale.ROOT)
        // Binds an ItemMine3Binding row from its Items model. A non-empty url is loaded into the
        // image view, otherwise the icon resource is shown, so a null url and an empty url both
        // fall back to item.icon.
        20 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val binding = holder.getBinding<ItemMine3Binding>()
            val item = holder.getModel<Items>()
            if (!item.url.isNullOrEmpty()) {
                binding.iv.loadImage(item.url)
            } else {
                binding.iv.setImageResource(item.icon)
            }
            Unit
        }
        // Binds a TagItem row by filling txt_tag with the movie_tag string resource formatted with
        // the tag name; the view is looked up again with findViewById on each bind.
        21 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val model = holder.getModel<TagItem>()
            val textView = holder.itemView.findViewById<TextView>(R.id.txt_tag)
            textView.text = holder.context.getString(R.string.movie_tag, model.name)
            Unit
        }
        // Binds a PaymentItem row: loads its icon, sets its name, and mirrors isSelect onto both
        // the ll_group container and the iv_select image, so the row and its marker always show
        // the same selection state.
        22 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val type = holder.getModel<PaymentItem>()
            val view = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
            val selectView = holder.itemView.findViewById<ImageView>(R.id.iv_select)
            holder.itemView.findViewById<View>(R.id.ll_group).isSelected = type.isSelect
            view.loadImage(type.ico)
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = type.name
            selectView.isSelected = type.isSelect
            Unit
        }
        23 -> {
            p1 as View
            Unit
        }
        24 -> {
            p1 as Drawable
            Unit
        }
        25 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            holder.getBinding<ItemAppVerticalBinding>()
            Unit
        }
        // Takes a UserInfo, stores it in GlobalData and hands it to ImInitializer. The id is then
        // read back from GlobalData, and analytics sync plus the user-type update happen only when
        // that id is non-empty. A null isVip counts as false and yields UserTypeEnum.NORMAL.
        26 -> {
            val info = p1 as UserInfo
            GlobalData.userInfo = info
            ImInitializer.applyFromUserInfo(info)
            val userId = GlobalData.userInfo?.id.orEmpty()
            if (userId.isNotEmpty()) {
                AnalyticsHelper.syncAnalyticsUser()
                UserManager.updateUserType(if (GlobalData.userInfo?.isVip ?: false) UserTypeEnum.VIP else UserTypeEnum.NORMAL)
            }
            Unit
        }
        27 -> {
            val view = p1 as View
            // Opens the site URL held in GlobalData's system info; the clicked view gives only the context.
            AdRouter.openUrl(view.context, GlobalData.systemInfo?.siteUrl)
            Unit
        }
        // Binds an ItemSiteBinding row by setting the button text to the row's model, which must
        // be a CharSequence.
        28 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val binding = holder.getBinding<ItemSiteBinding>()
            binding.btn.text = holder.getModel<CharSequence>()
            Unit
        }
        else -> {
            // For any mode not listed above, the argument itself is returned after a cast to
            // String, so a non-String argument throws ClassCastException.
            p1 as String
        }
    }
}
