/*
 * Runs one of twenty-six fixed operations, chosen by a, each driven by the single string b. They
 * cover one raw SQL execution, three in-memory string checks, single-row lookups, one list query
 * and three deletes over conversation, message, friend, notification and profile tables. invoke
 * takes one untyped argument, casts it to what the chosen branch needs, and returns that branch's
 * result as Any?. Every SQLiteConnection branch follows the same order: prepare the SQL, bind b at
 * each placeholder, step, copy columns into plain values, then close the statement in finally.
 * Lookups return null when no row matches, the list query returns an empty list, and deletes
 * return a changed-row count.
 */
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talrorel.core.impl.protocol.send.LDPersistedSendTask
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow

/**
 * One instance runs exactly one query or check, chosen by a when invoke is called. b is the single
 * string that case uses: run as SQL, compared against, or bound to every ? in the SQL. Both are
 * set once at construction, so an instance always runs the same case with the same string.
 */
class b_2(
    @JvmField val b: String,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    /**
     * Each call evaluates the when once and returns the chosen branch's last expression. Nothing
     * is kept between calls, so calling the same instance twice on one connection runs its SQL
     * twice. Every branch casts p1 before anything else, so a wrong argument type throws before
     * any statement is prepared. A String passed where a SQLiteConnection is expected is one
     * example, and a SQLiteConnection passed to case 1 is another.
     */
    override fun invoke(p1: Any?): Any? = when(a) {
        0 -> {
            // This is the only case that takes a SupportSQLiteDatabase; every query case takes a
            // SQLiteConnection instead. b is run as one SQL statement; the case returns Unit.
            val supportDb = p1 as SupportSQLiteDatabase
            // b is passed as the whole statement with no bind arguments, so it has to be complete
            // SQL on its own. execSQL is for statements that produce no rows. A malformed
            // statement shows up as an exception thrown from this call, not as a returned value,
            // so callers see failure only by catching.
            supportDb.execSQL(b)
          }
        // Cases 1 and 2 prepare no statement and read no table. Each returns a Boolean worked out
        // in memory from p1 and b alone, so they can be called without any open connection.
        1 -> {
            // A null or non-String p1 makes this cast throw. The check therefore answers false
            // only when p1 is a String that differs from b; any other argument ends in an
            // exception instead of a result.
            val conversationId = p1 as String
            // This is exact, case-sensitive equality with no trimming. With b "c42", the input
            // "c42" gives true, while "C42" and "c42 " (trailing space) both give false.
            conversationId == b
            }
        2 -> {
            // p1 has to be a non-null LDPersistedSendTask. Anything else, including null, throws
            // at this cast before the comparison runs.
            val task = p1 as LDPersistedSendTask
            // Only senderId is trimmed; b is compared exactly as stored. With b "u7", a senderId
            // of "  u7 " trims to "u7" and matches. If b itself began or ended with whitespace, no
            // trimmed senderId could equal it, because trim removes whitespace at both ends.
            task.senderId.trim() == b
           }
        // Case 3 returns one LDConversationListQueryRow for the conversation whose id equals b, or
        // null when the table has no such conversation. The row combines conversation state, the
        // last message and a display title.
        3 -> {
            // From this case through case 24, p1 must be a SQLiteConnection. Each branch prepares
            // its own statement on that connection and closes it before the branch's value is
            // returned, so no statement opened here outlives the call.
            val connection = p1 as SQLiteConnection
            // ld_conversation drives the query. Three LEFT JOINs add the last message (matched on
            // client message id), the friend relation and the user profile, so a conversation with
            // none of these still yields a row, with those columns NULL. The relation and profile
            // joins use peerUserId when it is non-empty and targetId otherwise: peerUserId '' with
            // targetId 'u5' joins on 'u5'. SELECT order fixes positions 0 to 48 read below, so
            // moving or inserting a column here shifts every later index.
            val _sql: String = """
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

        WHERE conv.conversationId = ?
        LIMIT 1
        """
            // prepare sits before the try. If it throws, no statement exists and nothing needs
            // closing; once it returns, the finally below is what releases the statement on every
            // later path.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            // The try covers binding, stepping and every column read. An exception in any of these
            // still reaches the single close in finally.
            try {
                // Bind positions count from 1, while the column reads below count from 0. This
                // statement has one placeholder, so only position 1 is bound.
                var _argIndex: Int = 1
                // b is bound as a text value rather than pasted into the SQL. Quotes or other
                // special characters in b are therefore compared literally as part of the id and
                // do not change the statement's structure.
                _stmt.bindText(_argIndex, b)
                // step returns true when a row is ready. The id match plus LIMIT 1 allows at most
                // one row, so step is called only once here, and a false result selects the null
                // branch below.
                val _result: LDConversationListQueryRow? = if (_stmt.step()) {
                    val _tmpConversationId: String
                    // Columns that come from ld_conversation itself are read without isNull
                    // checks. Only columns that an outer join can leave NULL, or that the row type
                    // declares nullable, are checked first.
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    // SQLite hands integers back as Long, and toInt keeps only the low 32 bits. A
                    // scene of 3 stays 3, but a stored 4294967297 would become 1 and 2147483648
                    // would become -2147483648.
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    // targetId is the same value that the relation and profile joins fall back on
                    // when peerUserId is empty or NULL, so it decides which friend and profile
                    // data this row carries.
                    _tmpTargetId = _stmt.getText(2)
                    // title is worked out in the SQL. A non-empty remark wins; otherwise a
                    // non-empty nickname is used unless it equals targetId. Remark 'Ann' gives
                    // 'Ann'; remark '' with nickname 'Bo' gives 'Bo'. No remark plus a nickname
                    // that is '' or equal to targetId gives NULL, which arrives here as null, not
                    // as targetId.
                    val _tmpTitle: String?
                    if (_stmt.isNull(3)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(3)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(4)) {
                        // avatar comes straight from the profile join. It is null both when the
                        // profile row has no avatar and when no profile row matched.
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(4)
                    }
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(5)) {
                        // This id is last_msg.clientMsgId, not the conversation's stored pointer.
                        // When the stored pointer names a message that is not in ld_message, the
                        // join finds nothing and this is null.
                        _tmpLastMessageClientMsgId = null
                    } else {
                        _tmpLastMessageClientMsgId = _stmt.getText(5)
                    }
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageId = null
                    } else {
                        // lastMessageId prefers the server id and falls back to the client id.
                        // Server 's100' with client 'c1' gives 's100'; server NULL gives 'c1'; no
                        // joined message gives null.
                        _tmpLastMessageId = _stmt.getText(6)
                    }
                    val _tmpLastMessageType: Int
                    // COALESCE in the SQL turns an absent message type into 0, so this column is
                    // never NULL and is read without a check. A 0 here covers both a stored type
                    // of 0 and no message at all.
                    _tmpLastMessageType = _stmt.getLong(7).toInt()
                    val _tmpLastMessageContent: String
                    // content is read as non-null because the SQL replaces a NULL content, or an
                    // absent message, with the empty string.
                    _tmpLastMessageContent = _stmt.getText(8)
                    val _tmpLastMessagePayloadJson: String?
                    if (_stmt.isNull(9)) {
                        _tmpLastMessagePayloadJson = null
                    } else {
                        // payloadJson is kept as raw text. Nothing in this branch parses it, so
                        // its shape is up to whatever reads the row later.
                        _tmpLastMessagePayloadJson = _stmt.getText(9)
                    }
                    val _tmpLastMessageAtUserBytes: ByteArray?
                    if (_stmt.isNull(10)) {
                        _tmpLastMessageAtUserBytes = null
                    } else {
                        // Blob columns are copied out as byte arrays while the statement is still
                        // open. The arrays are not decoded here, and they are null when the
                        // message has none or no message joined.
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
                        // Like every last_msg column without a COALESCE, quoteMessageState is
                        // nullable here because the outer join can leave it NULL.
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
                        // Width and height are narrowed to Int with toInt, so a stored value
                        // beyond the Int range would wrap instead of failing.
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
                        // durationSec and totalBytes stay Long. They are not narrowed like the
                        // other integer columns, so large sizes keep their full value.
                        _tmpLastMessageDurationSec = _stmt.getLong(23)
                    }
                    val _tmpLastMessageTotalBytes: Long?
                    if (_stmt.isNull(24)) {
                        _tmpLastMessageTotalBytes = null
                    } else {
                        _tmpLastMessageTotalBytes = _stmt.getLong(24)
                    }
                    val _tmpLastMessageSeq: Long
                    // The SQL maps an absent seq to 0. A last message stored without seq, and a
                    // conversation with no joined message, both report 0 here.
                    _tmpLastMessageSeq = _stmt.getLong(25)
                    val _tmpLastMessageTime: Long
                    // lastMessageTime tries serverTime, then localTime, then 0. serverTime NULL
                    // with localTime 1700 gives 1700; both NULL, or no joined message, gives 0.
                    _tmpLastMessageTime = _stmt.getLong(26)
                    val _tmpLastOrderKey: Long
                    // lastOrderKey comes from ld_conversation, not from the message. It keeps its
                    // stored value even when no message row was joined.
                    _tmpLastOrderKey = _stmt.getLong(27)
                    val _tmpLastMessageSenderId: String?
                    if (_stmt.isNull(28)) {
                        _tmpLastMessageSenderId = null
                    } else {
                        // Sender and receiver ids come from the joined message. They are null when
                        // no message matched.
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
                        // direction, send status, transfer stage and progress are Int?, so a
                        // conversation with no joined message gives null for each rather than 0.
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
                    val _tmpLastMessageIsDeleted: Boolean?
                    if (_stmt.isNull(34)) {
                        _tmpLastMessageIsDeleted = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(34).toInt()
                        // Integer flags become Booleans by testing for non-zero. 0 gives false,
                        // while 1 or 2 give true. NULL from an absent message gives null, so this
                        // value has three states.
                        _tmpLastMessageIsDeleted = _tmp != 0
                    }
                    val _tmpLastMessageIsArchived: Boolean?
                    if (_stmt.isNull(35)) {
                        _tmpLastMessageIsArchived = null
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(35).toInt()
                        // isArchived follows the same rule as isDeleted: non-zero is true, 0 is
                        // false, and NULL stays null.
                        _tmpLastMessageIsArchived = _tmp_1 != 0
                    }
                    val _tmpLastMessageErrorCode: Int?
                    if (_stmt.isNull(36)) {
                        _tmpLastMessageErrorCode = null
                    } else {
                        // errorCode stays nullable, so a message with no stored code can be told
                        // apart from one whose code is 0.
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
                        // ackTime and the two message timestamps after it are nullable Longs,
                        // copied without conversion.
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
                    // localReadSeq and unreadCount come from ld_conversation and are read without
                    // null checks, unlike the message columns above.
                    _tmpLocalReadSeq = _stmt.getLong(41)
                    val _tmpUnreadCount: Int
                    // unreadCount is narrowed with toInt, so a stored 7 stays 7.
                    _tmpUnreadCount = _stmt.getLong(42).toInt()
                    val _tmpIsMuted: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(43).toInt()
                    // The CASE in the SQL yields only 0 or 1. disturbStatus 1 gives true, while
                    // disturbStatus 0 or 2, or no relation row at all, gives false.
                    _tmpIsMuted = _tmp_2 != 0
                    val _tmpPinnedAt: Long
                    // pinnedAt, archivedAt and archivedPinnedAt are plain Longs read from
                    // ld_conversation without null checks.
                    _tmpPinnedAt = _stmt.getLong(44)
                    val _tmpArchivedAt: Long
                    _tmpArchivedAt = _stmt.getLong(45)
                    val _tmpArchivedPinnedAt: Long
                    _tmpArchivedPinnedAt = _stmt.getLong(46)
                    val _tmpHiddenByUser: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(47).toInt()
                    // hiddenByUser and hiddenByBlock are non-null flags, and any non-zero stored
                    // value makes them true.
                    _tmpHiddenByUser = _tmp_3 != 0
                    val _tmpHiddenByBlock: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(48).toInt()
                    _tmpHiddenByBlock = _tmp_4 != 0
                    // Named arguments let this list follow a different order from the SELECT;
                    // localReadSeq, for example, comes before lastMessageSenderId here. Only the
                    // positions used in the reads above must match the SQL.
                    LDConversationListQueryRow(
                        conversationId = _tmpConversationId,
                        scene = _tmpScene,
                        targetId = _tmpTargetId,
                        title = _tmpTitle,
                        avatar = _tmpAvatar,
                        lastMessageClientMsgId = _tmpLastMessageClientMsgId,
                        lastMessageId = _tmpLastMessageId,
                        lastMessageType = _tmpLastMessageType,
                        lastMessageContent = _tmpLastMessageContent,
                        lastMessagePayloadJson = _tmpLastMessagePayloadJson,
                        lastMessageAtUserBytes = _tmpLastMessageAtUserBytes,
                        lastMessageQuoteMessageBytes = _tmpLastMessageQuoteMessageBytes,
                        lastMessageQuoteMessageId = _tmpLastMessageQuoteMessageId,
                        lastMessageQuoteMessageState = _tmpLastMessageQuoteMessageState,
                        lastMessageShareCardMessageBytes = _tmpLastMessageShareCardMessageBytes,
                        lastMessageAttachmentLocalUri = _tmpLastMessageAttachmentLocalUri,
                        lastMessageAttachmentThumbLocalUri = _tmpLastMessageAttachmentThumbLocalUri,
                        lastMessageAttachmentRemoteUrl = _tmpLastMessageAttachmentRemoteUrl,
                        lastMessageAttachmentThumbUrl = _tmpLastMessageAttachmentThumbUrl,
                        lastMessageAttachmentWidth = _tmpLastMessageAttachmentWidth,
                        lastMessageAttachmentHeight = _tmpLastMessageAttachmentHeight,
                        lastMessageMimeType = _tmpLastMessageMimeType,
                        lastMessageFileName = _tmpLastMessageFileName,
                        lastMessageDurationSec = _tmpLastMessageDurationSec,
                        lastMessageTotalBytes = _tmpLastMessageTotalBytes,
                        lastMessageSeq = _tmpLastMessageSeq,
                        lastMessageTime = _tmpLastMessageTime,
                        lastOrderKey = _tmpLastOrderKey,
                        localReadSeq = _tmpLocalReadSeq,
                        unreadCount = _tmpUnreadCount,
                        isMuted = _tmpIsMuted,
                        lastMessageSenderId = _tmpLastMessageSenderId,
                        lastMessageReceiverId = _tmpLastMessageReceiverId,
                        lastMessageDirection = _tmpLastMessageDirection,
                        lastMessageSendStatus = _tmpLastMessageSendStatus,
                        lastMessageTransferStage = _tmpLastMessageTransferStage,
                        lastMessageProgress = _tmpLastMessageProgress,
                        lastMessageIsDeleted = _tmpLastMessageIsDeleted,
                        lastMessageIsArchived = _tmpLastMessageIsArchived,
                        lastMessageErrorCode = _tmpLastMessageErrorCode,
                        lastMessageErrorMessage = _tmpLastMessageErrorMessage,
                        lastMessageAckTime = _tmpLastMessageAckTime,
                        lastMessageCreatedAt = _tmpLastMessageCreatedAt,
                        lastMessageUpdatedAt = _tmpLastMessageUpdatedAt,
                        pinnedAt = _tmpPinnedAt,
                        archivedAt = _tmpArchivedAt,
                        archivedPinnedAt = _tmpArchivedPinnedAt,
                        hiddenByUser = _tmpHiddenByUser,
                        hiddenByBlock = _tmpHiddenByBlock,
                    )
                } else {
                    // A conversation id that is not stored gives null rather than an exception.
                    null
                }
                // _result is the value of the try expression. The finally runs after it is
                // computed, so every field has already been copied out of the statement when close
                // runs.
                _result
            } finally {
                // close runs on every path, including when step or a read throws. After the
                // statement is released, such an exception continues on to the caller.
                _stmt.close()
            }
          }
        // Case 4 returns the stored conversation record for id b as an LDConversationEntity. Only
        // the message join is used, so this record carries no friend relation, profile, title or
        // mute flag.
        4 -> {
            val connection = p1 as SQLiteConnection
            // The query selects thirty columns, at positions 0 to 29. Unlike case 3,
            // lastMessageClientMsgId comes from ld_conversation, so a stored pointer is kept even
            // when no message row has that id. lastMessageId, type, time and seq are derived from
            // the joined message and fall back to NULL or 0.
            val _sql: String = """
        SELECT
            
    conv.conversationId AS conversationId,
    conv.scene AS scene,
    conv.targetId AS targetId,
    conv.peerUserId AS peerUserId,
    conv.senderId AS senderId,
    conv.receiverId AS receiverId,
    conv.lastMessageClientMsgId AS lastMessageClientMsgId,
    COALESCE(last_msg.serverMsgId, last_msg.clientMsgId) AS lastMessageId,
    COALESCE(last_msg.messageType, 0) AS lastMessageType,
    COALESCE(last_msg.serverTime, last_msg.localTime, 0) AS lastMessageTime,
    COALESCE(last_msg.seq, 0) AS lastMessageSeq,
    conv.latestSeq AS latestSeq,
    conv.lastOrderKey AS lastOrderKey,
    conv.unreadCount AS unreadCount,
    conv.localReadSeq AS localReadSeq,
    conv.localReadTime AS localReadTime,
    conv.remoteDeliverySeq AS remoteDeliverySeq,
    conv.remoteDeliveryTime AS remoteDeliveryTime,
    conv.remoteReadSeq AS remoteReadSeq,
    conv.remoteReadTime AS remoteReadTime,
    conv.remoteReadUserId AS remoteReadUserId,
    conv.pinnedAt AS pinnedAt,
    conv.hiddenByUser AS hiddenByUser,
    conv.hiddenByBlock AS hiddenByBlock,
    conv.totalUnreadSuppressedReason AS totalUnreadSuppressedReason,
    conv.unreadPolicyVersion AS unreadPolicyVersion,
    conv.archivedAt AS archivedAt,
    conv.archivedPinnedAt AS archivedPinnedAt,
    conv.createdAt AS createdAt,
    conv.updatedAt AS updatedAt

        FROM ld_conversation conv
        
    LEFT JOIN ld_message last_msg
        ON last_msg.clientMsgId = conv.lastMessageClientMsgId

        WHERE conv.conversationId = ?
        LIMIT 1
        """
            // The statement is prepared once per call and closed in the finally below.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Binding b at position 1 fills the single placeholder in the WHERE clause.
                _stmt.bindText(_argIndex, b)
                // At most one row can match, so a single step decides between an entity and null.
                val _result: LDConversationEntity? = if (_stmt.step()) {
                    val _tmpConversationId: String
                    // conversationId, scene and targetId are read as non-null values from the
                    // conversation row.
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(2)
                    val _tmpPeerUserId: String?
                    if (_stmt.isNull(3)) {
                        _tmpPeerUserId = null
                    } else {
                        // peerUserId is returned exactly as stored, so an empty string stays empty
                        // here. The joins in case 3 instead treat '' like NULL and fall back to
                        // targetId.
                        _tmpPeerUserId = _stmt.getText(3)
                    }
                    val _tmpSenderId: String
                    // senderId and receiverId are conversation columns read without null checks.
                    _tmpSenderId = _stmt.getText(4)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(5)
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageClientMsgId = null
                    } else {
                        // This is the conversation's own stored client id. Case 3 takes the same
                        // field from the joined message instead.
                        _tmpLastMessageClientMsgId = _stmt.getText(6)
                    }
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(7)) {
                        _tmpLastMessageId = null
                    } else {
                        // The server id comes first, then the client id, both from the joined
                        // message. With no joined message both are NULL and this is null.
                        _tmpLastMessageId = _stmt.getText(7)
                    }
                    val _tmpLastMessageType: Int
                    // An absent message type becomes 0 in the SQL, so no isNull check is needed.
                    _tmpLastMessageType = _stmt.getLong(8).toInt()
                    val _tmpLastMessageTime: Long
                    // Time falls back from serverTime to localTime to 0, as in case 3.
                    _tmpLastMessageTime = _stmt.getLong(9)
                    val _tmpLastMessageSeq: Long
                    // lastMessageSeq is the joined message's seq, or 0. It is separate from the
                    // latestSeq read next.
                    _tmpLastMessageSeq = _stmt.getLong(10)
                    val _tmpLatestSeq: Long
                    // latestSeq is a conversation column, so it can differ from lastMessageSeq.
                    // For example, latestSeq 12 with a last message of seq 9 gives 12 and 9, and
                    // latestSeq 12 with no joined message gives 12 and 0.
                    _tmpLatestSeq = _stmt.getLong(11)
                    val _tmpLastOrderKey: Long
                    _tmpLastOrderKey = _stmt.getLong(12)
                    val _tmpUnreadCount: Int
                    // unreadCount is narrowed to Int, while the other counters and times in this
                    // block stay Long.
                    _tmpUnreadCount = _stmt.getLong(13).toInt()
                    val _tmpLocalReadSeq: Long
                    _tmpLocalReadSeq = _stmt.getLong(14)
                    val _tmpLocalReadTime: Long
                    _tmpLocalReadTime = _stmt.getLong(15)
                    val _tmpRemoteDeliverySeq: Long
                    // The remote delivery and read markers are copied as Longs with no checks.
                    _tmpRemoteDeliverySeq = _stmt.getLong(16)
                    val _tmpRemoteDeliveryTime: Long
                    _tmpRemoteDeliveryTime = _stmt.getLong(17)
                    val _tmpRemoteReadSeq: Long
                    _tmpRemoteReadSeq = _stmt.getLong(18)
                    val _tmpRemoteReadTime: Long
                    _tmpRemoteReadTime = _stmt.getLong(19)
                    val _tmpRemoteReadUserId: String?
                    if (_stmt.isNull(20)) {
                        _tmpRemoteReadUserId = null
                    } else {
                        // remoteReadUserId is the one nullable text column among the read markers.
                        _tmpRemoteReadUserId = _stmt.getText(20)
                    }
                    val _tmpPinnedAt: Long
                    _tmpPinnedAt = _stmt.getLong(21)
                    val _tmpHiddenByUser: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(22).toInt()
                    // Both hidden flags read as true for any non-zero stored value.
                    _tmpHiddenByUser = _tmp != 0
                    val _tmpHiddenByBlock: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(23).toInt()
                    _tmpHiddenByBlock = _tmp_1 != 0
                    val _tmpTotalUnreadSuppressedReason: Int
                    // The suppressed-reason code and the policy version are kept as plain numbers;
                    // this branch gives them no meaning.
                    _tmpTotalUnreadSuppressedReason = _stmt.getLong(24).toInt()
                    val _tmpUnreadPolicyVersion: Int
                    _tmpUnreadPolicyVersion = _stmt.getLong(25).toInt()
                    val _tmpArchivedAt: Long
                    _tmpArchivedAt = _stmt.getLong(26)
                    val _tmpArchivedPinnedAt: Long
                    // archivedAt and archivedPinnedAt are plain Longs from the conversation row.
                    _tmpArchivedPinnedAt = _stmt.getLong(27)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(28)
                    val _tmpUpdatedAt: Long
                    // createdAt and updatedAt close the column list at positions 28 and 29.
                    _tmpUpdatedAt = _stmt.getLong(29)
                    // All thirty values go into the entity by name, so its parameter order does
                    // not need to match the SELECT.
                    LDConversationEntity(
                        conversationId = _tmpConversationId,
                        scene = _tmpScene,
                        targetId = _tmpTargetId,
                        peerUserId = _tmpPeerUserId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        lastMessageClientMsgId = _tmpLastMessageClientMsgId,
                        lastMessageId = _tmpLastMessageId,
                        lastMessageType = _tmpLastMessageType,
                        lastMessageTime = _tmpLastMessageTime,
                        lastMessageSeq = _tmpLastMessageSeq,
                        latestSeq = _tmpLatestSeq,
                        lastOrderKey = _tmpLastOrderKey,
                        unreadCount = _tmpUnreadCount,
                        localReadSeq = _tmpLocalReadSeq,
                        localReadTime = _tmpLocalReadTime,
                        remoteDeliverySeq = _tmpRemoteDeliverySeq,
                        remoteDeliveryTime = _tmpRemoteDeliveryTime,
                        remoteReadSeq = _tmpRemoteReadSeq,
                        remoteReadTime = _tmpRemoteReadTime,
                        remoteReadUserId = _tmpRemoteReadUserId,
                        pinnedAt = _tmpPinnedAt,
                        hiddenByUser = _tmpHiddenByUser,
                        hiddenByBlock = _tmpHiddenByBlock,
                        totalUnreadSuppressedReason = _tmpTotalUnreadSuppressedReason,
                        unreadPolicyVersion = _tmpUnreadPolicyVersion,
                        archivedAt = _tmpArchivedAt,
                        archivedPinnedAt = _tmpArchivedPinnedAt,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // An id with no conversation row gives null.
                    null
                }
                // The entity is returned only after every column has been copied out.
                _result
            } finally {
                // The statement is released on success and on failure alike.
                _stmt.close()
            }
          }
        // Case 5 builds the same 49-column LDConversationListQueryRow as case 3, with one extra
        // condition on scene.
        5 -> {
            val connection = p1 as SQLiteConnection
            // conv.scene = 0 is tested together with the id. If b names a conversation whose scene
            // is 1, no row matches and this case returns null where case 3 would return a row.
            // Positions 0 to 48 follow the same SELECT order as case 3.
            val _sql: String = """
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
          AND conv.conversationId = ?
        LIMIT 1
        """
            // The statement is prepared per call and closed in the finally below.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b fills the only placeholder, the conversation id; the scene value 0 is written
                // into the SQL text itself.
                _stmt.bindText(_argIndex, b)
                // A true step means the id exists and its scene is 0.
                val _result: LDConversationListQueryRow? = if (_stmt.step()) {
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    // Because of the WHERE filter, any row that reaches this read has scene 0.
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(2)
                    val _tmpTitle: String?
                    if (_stmt.isNull(3)) {
                        _tmpTitle = null
                    } else {
                        // title follows the same remark-then-nickname rule as case 3 and is null
                        // when neither gives a usable name.
                        _tmpTitle = _stmt.getText(3)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(4)) {
                        _tmpAvatar = null
                    } else {
                        // avatar is null when no profile row joined or the profile has none.
                        _tmpAvatar = _stmt.getText(4)
                    }
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(5)) {
                        _tmpLastMessageClientMsgId = null
                    } else {
                        // This id is taken from the joined message, so it is null when the stored
                        // pointer matches no message.
                        _tmpLastMessageClientMsgId = _stmt.getText(5)
                    }
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageId = null
                    } else {
                        // The server id comes first, else the client id, else null.
                        _tmpLastMessageId = _stmt.getText(6)
                    }
                    val _tmpLastMessageType: Int
                    _tmpLastMessageType = _stmt.getLong(7).toInt()
                    val _tmpLastMessageContent: String
                    // content is never null because the SQL substitutes '' for absent content.
                    _tmpLastMessageContent = _stmt.getText(8)
                    val _tmpLastMessagePayloadJson: String?
                    if (_stmt.isNull(9)) {
                        _tmpLastMessagePayloadJson = null
                    } else {
                        _tmpLastMessagePayloadJson = _stmt.getText(9)
                    }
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
                        // Quoted-message bytes are copied as raw bytes without decoding.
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
                        // quoteMessageState is nullable because the outer join can leave it NULL.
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
                        // toInt narrows the stored width to Int.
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
                    // seq is 0 when the message has no seq or no message joined.
                    _tmpLastMessageSeq = _stmt.getLong(25)
                    val _tmpLastMessageTime: Long
                    // Time is serverTime, else localTime, else 0.
                    _tmpLastMessageTime = _stmt.getLong(26)
                    val _tmpLastOrderKey: Long
                    // lastOrderKey comes from the conversation row, so it is present even with no
                    // joined message.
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
                    val _tmpLastMessageIsDeleted: Boolean?
                    if (_stmt.isNull(34)) {
                        _tmpLastMessageIsDeleted = null
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(34).toInt()
                        // isDeleted is true for non-zero, false for 0, and null for NULL.
                        _tmpLastMessageIsDeleted = _tmp != 0
                    }
                    val _tmpLastMessageIsArchived: Boolean?
                    if (_stmt.isNull(35)) {
                        _tmpLastMessageIsArchived = null
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(35).toInt()
                        _tmpLastMessageIsArchived = _tmp_1 != 0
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
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(43).toInt()
                    // Only disturbStatus 1 mutes. Any other value, or no relation row, gives
                    // false.
                    _tmpIsMuted = _tmp_2 != 0
                    val _tmpPinnedAt: Long
                    _tmpPinnedAt = _stmt.getLong(44)
                    val _tmpArchivedAt: Long
                    _tmpArchivedAt = _stmt.getLong(45)
                    val _tmpArchivedPinnedAt: Long
                    _tmpArchivedPinnedAt = _stmt.getLong(46)
                    val _tmpHiddenByUser: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(47).toInt()
                    // The hidden flags are true for any non-zero value.
                    _tmpHiddenByUser = _tmp_3 != 0
                    val _tmpHiddenByBlock: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(48).toInt()
                    _tmpHiddenByBlock = _tmp_4 != 0
                    // The row is constructed by name, so the argument order is independent of
                    // column positions.
                    LDConversationListQueryRow(
                        conversationId = _tmpConversationId,
                        scene = _tmpScene,
                        targetId = _tmpTargetId,
                        title = _tmpTitle,
                        avatar = _tmpAvatar,
                        lastMessageClientMsgId = _tmpLastMessageClientMsgId,
                        lastMessageId = _tmpLastMessageId,
                        lastMessageType = _tmpLastMessageType,
                        lastMessageContent = _tmpLastMessageContent,
                        lastMessagePayloadJson = _tmpLastMessagePayloadJson,
                        lastMessageAtUserBytes = _tmpLastMessageAtUserBytes,
                        lastMessageQuoteMessageBytes = _tmpLastMessageQuoteMessageBytes,
                        lastMessageQuoteMessageId = _tmpLastMessageQuoteMessageId,
                        lastMessageQuoteMessageState = _tmpLastMessageQuoteMessageState,
                        lastMessageShareCardMessageBytes = _tmpLastMessageShareCardMessageBytes,
                        lastMessageAttachmentLocalUri = _tmpLastMessageAttachmentLocalUri,
                        lastMessageAttachmentThumbLocalUri = _tmpLastMessageAttachmentThumbLocalUri,
                        lastMessageAttachmentRemoteUrl = _tmpLastMessageAttachmentRemoteUrl,
                        lastMessageAttachmentThumbUrl = _tmpLastMessageAttachmentThumbUrl,
                        lastMessageAttachmentWidth = _tmpLastMessageAttachmentWidth,
                        lastMessageAttachmentHeight = _tmpLastMessageAttachmentHeight,
                        lastMessageMimeType = _tmpLastMessageMimeType,
                        lastMessageFileName = _tmpLastMessageFileName,
                        lastMessageDurationSec = _tmpLastMessageDurationSec,
                        lastMessageTotalBytes = _tmpLastMessageTotalBytes,
                        lastMessageSeq = _tmpLastMessageSeq,
                        lastMessageTime = _tmpLastMessageTime,
                        lastOrderKey = _tmpLastOrderKey,
                        localReadSeq = _tmpLocalReadSeq,
                        unreadCount = _tmpUnreadCount,
                        isMuted = _tmpIsMuted,
                        lastMessageSenderId = _tmpLastMessageSenderId,
                        lastMessageReceiverId = _tmpLastMessageReceiverId,
                        lastMessageDirection = _tmpLastMessageDirection,
                        lastMessageSendStatus = _tmpLastMessageSendStatus,
                        lastMessageTransferStage = _tmpLastMessageTransferStage,
                        lastMessageProgress = _tmpLastMessageProgress,
                        lastMessageIsDeleted = _tmpLastMessageIsDeleted,
                        lastMessageIsArchived = _tmpLastMessageIsArchived,
                        lastMessageErrorCode = _tmpLastMessageErrorCode,
                        lastMessageErrorMessage = _tmpLastMessageErrorMessage,
                        lastMessageAckTime = _tmpLastMessageAckTime,
                        lastMessageCreatedAt = _tmpLastMessageCreatedAt,
                        lastMessageUpdatedAt = _tmpLastMessageUpdatedAt,
                        pinnedAt = _tmpPinnedAt,
                        archivedAt = _tmpArchivedAt,
                        archivedPinnedAt = _tmpArchivedPinnedAt,
                        hiddenByUser = _tmpHiddenByUser,
                        hiddenByBlock = _tmpHiddenByBlock,
                    )
                } else {
                    // No scene-0 conversation with this id gives null.
                    null
                }
                // This is the value of the try expression, computed before the finally closes the
                // statement.
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 6 reads an LDConversationEntity with the same query text and column positions as
        // case 4. This branch holds its own copy, so an edit to one branch does not change the
        // other.
        6 -> {
            val connection = p1 as SQLiteConnection
            // The query uses only the message join and selects thirty columns, at positions 0 to
            // 29; lastMessageClientMsgId is the conversation's stored value.
            val _sql: String = """
        SELECT
            
    conv.conversationId AS conversationId,
    conv.scene AS scene,
    conv.targetId AS targetId,
    conv.peerUserId AS peerUserId,
    conv.senderId AS senderId,
    conv.receiverId AS receiverId,
    conv.lastMessageClientMsgId AS lastMessageClientMsgId,
    COALESCE(last_msg.serverMsgId, last_msg.clientMsgId) AS lastMessageId,
    COALESCE(last_msg.messageType, 0) AS lastMessageType,
    COALESCE(last_msg.serverTime, last_msg.localTime, 0) AS lastMessageTime,
    COALESCE(last_msg.seq, 0) AS lastMessageSeq,
    conv.latestSeq AS latestSeq,
    conv.lastOrderKey AS lastOrderKey,
    conv.unreadCount AS unreadCount,
    conv.localReadSeq AS localReadSeq,
    conv.localReadTime AS localReadTime,
    conv.remoteDeliverySeq AS remoteDeliverySeq,
    conv.remoteDeliveryTime AS remoteDeliveryTime,
    conv.remoteReadSeq AS remoteReadSeq,
    conv.remoteReadTime AS remoteReadTime,
    conv.remoteReadUserId AS remoteReadUserId,
    conv.pinnedAt AS pinnedAt,
    conv.hiddenByUser AS hiddenByUser,
    conv.hiddenByBlock AS hiddenByBlock,
    conv.totalUnreadSuppressedReason AS totalUnreadSuppressedReason,
    conv.unreadPolicyVersion AS unreadPolicyVersion,
    conv.archivedAt AS archivedAt,
    conv.archivedPinnedAt AS archivedPinnedAt,
    conv.createdAt AS createdAt,
    conv.updatedAt AS updatedAt

        FROM ld_conversation conv
        
    LEFT JOIN ld_message last_msg
        ON last_msg.clientMsgId = conv.lastMessageClientMsgId

        WHERE conv.conversationId = ?
        LIMIT 1
        """
            // The statement is prepared fresh on each call.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The conversation id b is bound at position 1.
                _stmt.bindText(_argIndex, b)
                // A false step, for an id not in the table, selects the null branch.
                val _result: LDConversationEntity? = if (_stmt.step()) {
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(0)
                    val _tmpScene: Int
                    _tmpScene = _stmt.getLong(1).toInt()
                    val _tmpTargetId: String
                    _tmpTargetId = _stmt.getText(2)
                    val _tmpPeerUserId: String?
                    if (_stmt.isNull(3)) {
                        _tmpPeerUserId = null
                    } else {
                        // peerUserId is kept exactly as stored, including an empty string.
                        _tmpPeerUserId = _stmt.getText(3)
                    }
                    val _tmpSenderId: String
                    // Conversation columns are read without isNull checks.
                    _tmpSenderId = _stmt.getText(4)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(5)
                    val _tmpLastMessageClientMsgId: String?
                    if (_stmt.isNull(6)) {
                        _tmpLastMessageClientMsgId = null
                    } else {
                        // This stored id is kept even if no message row carries it.
                        _tmpLastMessageClientMsgId = _stmt.getText(6)
                    }
                    val _tmpLastMessageId: String?
                    if (_stmt.isNull(7)) {
                        _tmpLastMessageId = null
                    } else {
                        // lastMessageId is null only when the join found no message.
                        _tmpLastMessageId = _stmt.getText(7)
                    }
                    val _tmpLastMessageType: Int
                    // A 0 stands for an absent message type.
                    _tmpLastMessageType = _stmt.getLong(8).toInt()
                    val _tmpLastMessageTime: Long
                    _tmpLastMessageTime = _stmt.getLong(9)
                    val _tmpLastMessageSeq: Long
                    _tmpLastMessageSeq = _stmt.getLong(10)
                    val _tmpLatestSeq: Long
                    // latestSeq is independent of the joined message's seq.
                    _tmpLatestSeq = _stmt.getLong(11)
                    val _tmpLastOrderKey: Long
                    _tmpLastOrderKey = _stmt.getLong(12)
                    val _tmpUnreadCount: Int
                    // unreadCount is narrowed with toInt.
                    _tmpUnreadCount = _stmt.getLong(13).toInt()
                    val _tmpLocalReadSeq: Long
                    _tmpLocalReadSeq = _stmt.getLong(14)
                    val _tmpLocalReadTime: Long
                    _tmpLocalReadTime = _stmt.getLong(15)
                    val _tmpRemoteDeliverySeq: Long
                    _tmpRemoteDeliverySeq = _stmt.getLong(16)
                    val _tmpRemoteDeliveryTime: Long
                    _tmpRemoteDeliveryTime = _stmt.getLong(17)
                    val _tmpRemoteReadSeq: Long
                    _tmpRemoteReadSeq = _stmt.getLong(18)
                    val _tmpRemoteReadTime: Long
                    _tmpRemoteReadTime = _stmt.getLong(19)
                    val _tmpRemoteReadUserId: String?
                    if (_stmt.isNull(20)) {
                        _tmpRemoteReadUserId = null
                    } else {
                        // remoteReadUserId is nullable text from the conversation row.
                        _tmpRemoteReadUserId = _stmt.getText(20)
                    }
                    val _tmpPinnedAt: Long
                    _tmpPinnedAt = _stmt.getLong(21)
                    val _tmpHiddenByUser: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(22).toInt()
                    // Any non-zero flag value gives true.
                    _tmpHiddenByUser = _tmp != 0
                    val _tmpHiddenByBlock: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(23).toInt()
                    _tmpHiddenByBlock = _tmp_1 != 0
                    val _tmpTotalUnreadSuppressedReason: Int
                    // The numeric code is kept as an Int; no meaning is attached to it here.
                    _tmpTotalUnreadSuppressedReason = _stmt.getLong(24).toInt()
                    val _tmpUnreadPolicyVersion: Int
                    _tmpUnreadPolicyVersion = _stmt.getLong(25).toInt()
                    val _tmpArchivedAt: Long
                    _tmpArchivedAt = _stmt.getLong(26)
                    val _tmpArchivedPinnedAt: Long
                    _tmpArchivedPinnedAt = _stmt.getLong(27)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(28)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(29)
                    // Named arguments map each value to its entity field.
                    LDConversationEntity(
                        conversationId = _tmpConversationId,
                        scene = _tmpScene,
                        targetId = _tmpTargetId,
                        peerUserId = _tmpPeerUserId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        lastMessageClientMsgId = _tmpLastMessageClientMsgId,
                        lastMessageId = _tmpLastMessageId,
                        lastMessageType = _tmpLastMessageType,
                        lastMessageTime = _tmpLastMessageTime,
                        lastMessageSeq = _tmpLastMessageSeq,
                        latestSeq = _tmpLatestSeq,
                        lastOrderKey = _tmpLastOrderKey,
                        unreadCount = _tmpUnreadCount,
                        localReadSeq = _tmpLocalReadSeq,
                        localReadTime = _tmpLocalReadTime,
                        remoteDeliverySeq = _tmpRemoteDeliverySeq,
                        remoteDeliveryTime = _tmpRemoteDeliveryTime,
                        remoteReadSeq = _tmpRemoteReadSeq,
                        remoteReadTime = _tmpRemoteReadTime,
                        remoteReadUserId = _tmpRemoteReadUserId,
                        pinnedAt = _tmpPinnedAt,
                        hiddenByUser = _tmpHiddenByUser,
                        hiddenByBlock = _tmpHiddenByBlock,
                        totalUnreadSuppressedReason = _tmpTotalUnreadSuppressedReason,
                        unreadPolicyVersion = _tmpUnreadPolicyVersion,
                        archivedAt = _tmpArchivedAt,
                        archivedPinnedAt = _tmpArchivedPinnedAt,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // An unknown id gives null.
                    null
                }
                _result
            } finally {
                // The statement is closed whether the branch returns or throws.
                _stmt.close()
            }
          }
        // Case 7 deletes the conversation row for id b and returns a count rather than the deleted
        // data.
        7 -> {
            val connection = p1 as SQLiteConnection
            // This statement names only ld_conversation. Case 19 is the branch that deletes from
            // ld_message by conversation id, so removing both takes two separate calls.
            val _sql: String = """
        DELETE FROM ld_conversation
        WHERE conversationId = ?
        """
            // The statement is prepared per call. A DELETE produces no rows, so there is nothing
            // to read back from it.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // With one stored row for id 'c1', the count that follows is 1; with an id that is
                // not stored, it is 0.
                _stmt.bindText(_argIndex, b)
                // The return value of step is not kept; the case's value comes from the next call.
                _stmt.step()
                // The case returns the number of rows changed on this connection. It
                // is reached only after the delete statement has run without throwing.
                getTotalChangedRows(connection)
            } finally {
                // The statement is closed after the count has been taken, or after an exception.
                _stmt.close()
            }
          }
        // Case 8 reads one unread total from ld_conversation_unread_stat for scope b.
        8 -> {
            val connection = p1 as SQLiteConnection
            // COALESCE turns a NULL totalUnread into 0, so a matching row always yields a number.
            // A null result from this case therefore means that no row has that scope.
            val _sql: String = """
        SELECT COALESCE(totalUnread, 0)
        FROM ld_conversation_unread_stat
        WHERE scope = ?
        LIMIT 1
        """
            // The statement is prepared per call.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The scope string b is bound at position 1.
                _stmt.bindText(_argIndex, b)
                // A single step is enough: a present row gives its total, and no row gives null.
                val _result: Int? = if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    // toInt narrows the Long, so 5 stays 5, and the ?. call passes a null through
                    // unchanged.
                    _tmp?.toInt()
                } else {
                    // No row for the scope gives null, which callers can tell apart from a stored
                    // total of 0.
                    null
                }
                _result
            } finally {
                // The statement is closed on all paths.
                _stmt.close()
            }
          }
        // Case 9 returns the whole LDFriendRelationEntity whose friendId equals b, including
        // localUpdatedAt.
        9 -> {
            val connection = p1 as SQLiteConnection
            // Unlike the joined queries, which read fixed positions, each index below is taken
            // from c called with a column name. Those names must match the columns of
            // ld_friend_relation exactly. All indexes are taken once, before the first step() call.
            val _sql: String = """
        SELECT * FROM ld_friend_relation
        WHERE friendId = ?
        LIMIT 1
        """
            // The statement is prepared per call and closed in finally.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the friend id, bound to the single placeholder.
                _stmt.bindText(_argIndex, b)
                // getColumnIndexOrThrow throws when the name is absent from the result. A table
                // without this column therefore fails here, before any row is read.
                val _cursorIndexOfFriendId: Int = getColumnIndexOrThrow(_stmt, "friendId")
                val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_stmt, "remark")
                val _cursorIndexOfDisturbStatus: Int = getColumnIndexOrThrow(_stmt, "disturbStatus")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_stmt, "isBlocked")
                val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _cursorIndexOfServerCreatedAt: Int = getColumnIndexOrThrow(_stmt, "serverCreatedAt")
                val _cursorIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
                val _cursorIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
                // _result is assigned exactly once on each branch of the if below.
                val _result: LDFriendRelationEntity?
                if (_stmt.step()) {
                    val _tmpFriendId: String
                    // friendId is read as non-null.
                    _tmpFriendId = _stmt.getText(_cursorIndexOfFriendId)
                    val _tmpRemark: String?
                    if (_stmt.isNull(_cursorIndexOfRemark)) {
                        _tmpRemark = null
                    } else {
                        // remark is the one nullable text column in this entity.
                        _tmpRemark = _stmt.getText(_cursorIndexOfRemark)
                    }
                    val _tmpDisturbStatus: Int
                    // disturbStatus is kept as a number here; case 3 is where the value 1 is
                    // turned into a mute flag.
                    _tmpDisturbStatus = _stmt.getLong(_cursorIndexOfDisturbStatus).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    val _tmpIsBlocked: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsBlocked).toInt()
                    // isBlocked is true for any non-zero value.
                    _tmpIsBlocked = _tmp != 0
                    val _tmpIsDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfIsDeleted).toInt()
                    // isDeleted is true for any non-zero value.
                    _tmpIsDeleted = _tmp_1 != 0
                    val _tmpServerCreatedAt: Long
                    // The three timestamps are copied as Longs without conversion.
                    _tmpServerCreatedAt = _stmt.getLong(_cursorIndexOfServerCreatedAt)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(_cursorIndexOfServerUpdatedAt)
                    val _tmpLocalUpdatedAt: Long
                    _tmpLocalUpdatedAt = _stmt.getLong(_cursorIndexOfLocalUpdatedAt)
                    // Named arguments are used, so the entity's parameter order need not match the
                    // table's column order.
                    _result = LDFriendRelationEntity(
                        friendId = _tmpFriendId,
                        remark = _tmpRemark,
                        disturbStatus = _tmpDisturbStatus,
                        status = _tmpStatus,
                        isBlocked = _tmpIsBlocked,
                        isDeleted = _tmpIsDeleted,
                        serverCreatedAt = _tmpServerCreatedAt,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                        localUpdatedAt = _tmpLocalUpdatedAt,
                    )
                } else {
                    // A friend id with no relation row gives null.
                    _result = null
                }
                // The entity is returned after all values have been copied.
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 10 returns an LDFriendRelationRow for friend b: the relation row plus nickname and
        // avatar from the profile.
        10 -> {
            val connection = p1 as SQLiteConnection
            // ld_friend_relation drives the query, so there is no row unless a relation exists.
            // The profile LEFT JOIN only adds nickname and avatar, which are NULL when no profile
            // has that userId. Positions 0 to 9 follow this SELECT order, and localUpdatedAt is
            // not selected.
            val _sql: String = """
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
        WHERE rel.friendId = ?
        LIMIT 1
        """
            // The statement is prepared per call.
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b fills the friendId placeholder.
                _stmt.bindText(_argIndex, b)
                // At most one relation row matches, so a single step is enough.
                val _result: LDFriendRelationRow? = if (_stmt.step()) {
                    val _tmpFriendId: String
                    // friendId comes from the relation table and is read as non-null.
                    _tmpFriendId = _stmt.getText(0)
                    val _tmpNickname: String?
                    if (_stmt.isNull(1)) {
                        _tmpNickname = null
                    } else {
                        // nickname is raw here, with none of the remark or targetId handling that
                        // case 3 applies to its title.
                        _tmpNickname = _stmt.getText(1)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(2)) {
                        _tmpAvatar = null
                    } else {
                        // avatar is null when no profile row joined.
                        _tmpAvatar = _stmt.getText(2)
                    }
                    val _tmpRemark: String?
                    if (_stmt.isNull(3)) {
                        _tmpRemark = null
                    } else {
                        // remark comes from the relation row and is nullable.
                        _tmpRemark = _stmt.getText(3)
                    }
                    val _tmpDisturbStatus: Int
                    // disturbStatus and status are narrowed with toInt.
                    _tmpDisturbStatus = _stmt.getLong(4).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(5).toInt()
                    val _tmpIsBlocked: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(6).toInt()
                    // isBlocked is true for any non-zero value.
                    _tmpIsBlocked = _tmp != 0
                    val _tmpIsDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(7).toInt()
                    _tmpIsDeleted = _tmp_1 != 0
                    val _tmpServerCreatedAt: Long
                    // The server timestamps are copied as Longs.
                    _tmpServerCreatedAt = _stmt.getLong(8)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(9)
                    // The row is built by name from the ten values.
                    LDFriendRelationRow(
                        friendId = _tmpFriendId,
                        nickname = _tmpNickname,
                        avatar = _tmpAvatar,
                        remark = _tmpRemark,
                        disturbStatus = _tmpDisturbStatus,
                        status = _tmpStatus,
                        isBlocked = _tmpIsBlocked,
                        isDeleted = _tmpIsDeleted,
                        serverCreatedAt = _tmpServerCreatedAt,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                    )
                } else {
                    // A friend id with no relation row gives null, even if a profile for that id
                    // exists.
                    null
                }
                _result
            } finally {
                // The statement is closed on all paths.
                _stmt.close()
            }
          }
        // Case 11 runs the same query text and mapping as case 10, in its own copy.
        11 -> {
            val connection = p1 as SQLiteConnection
            // The relation row drives the query, and the profile join adds nickname and avatar, or
            // NULLs; positions run from 0 to 9.
            val _sql: String = """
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
        WHERE rel.friendId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is bound as the friend id.
                _stmt.bindText(_argIndex, b)
                // At most one row can match, so a single step is enough.
                val _result: LDFriendRelationRow? = if (_stmt.step()) {
                    val _tmpFriendId: String
                    _tmpFriendId = _stmt.getText(0)
                    val _tmpNickname: String?
                    if (_stmt.isNull(1)) {
                        _tmpNickname = null
                    } else {
                        // nickname is null when the profile row is absent or stores none.
                        _tmpNickname = _stmt.getText(1)
                    }
                    val _tmpAvatar: String?
                    if (_stmt.isNull(2)) {
                        _tmpAvatar = null
                    } else {
                        // avatar comes from the profile join and is nullable.
                        _tmpAvatar = _stmt.getText(2)
                    }
                    val _tmpRemark: String?
                    if (_stmt.isNull(3)) {
                        _tmpRemark = null
                    } else {
                        _tmpRemark = _stmt.getText(3)
                    }
                    val _tmpDisturbStatus: Int
                    // disturbStatus is kept as a number.
                    _tmpDisturbStatus = _stmt.getLong(4).toInt()
                    val _tmpStatus: Int
                    _tmpStatus = _stmt.getLong(5).toInt()
                    val _tmpIsBlocked: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(6).toInt()
                    // Any non-zero value means blocked.
                    _tmpIsBlocked = _tmp != 0
                    val _tmpIsDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(7).toInt()
                    _tmpIsDeleted = _tmp_1 != 0
                    val _tmpServerCreatedAt: Long
                    _tmpServerCreatedAt = _stmt.getLong(8)
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(9)
                    // The row is constructed with named arguments.
                    LDFriendRelationRow(
                        friendId = _tmpFriendId,
                        nickname = _tmpNickname,
                        avatar = _tmpAvatar,
                        remark = _tmpRemark,
                        disturbStatus = _tmpDisturbStatus,
                        status = _tmpStatus,
                        isBlocked = _tmpIsBlocked,
                        isDeleted = _tmpIsDeleted,
                        serverCreatedAt = _tmpServerCreatedAt,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                    )
                } else {
                    // null is returned when no relation row matches.
                    null
                }
                _result
            } finally {
                // The statement is closed in every case.
                _stmt.close()
            }
          }
        // Case 12 deletes the relation row for friend b and returns a count.
        12 -> {
            val connection = p1 as SQLiteConnection
            // This statement names only ld_friend_relation. A profile row for the same user in
            // ld_user_profile is not part of it.
            val _sql: String = """
        DELETE FROM ld_friend_relation
        WHERE friendId = ?
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the friend id. For a friend id that is not stored, the count that follows
                // is 0.
                _stmt.bindText(_argIndex, b)
                // The return value of step is not kept; the case's value comes from the next call.
                _stmt.step()
                // The case returns the number of rows changed on this connection,
                // called only after the delete ran without throwing.
                getTotalChangedRows(connection)
            } finally {
                // The statement is closed after the count, or after an exception.
                _stmt.close()
            }
          }
        // Case 13 returns the highest message seq stored for conversation b, or null.
        13 -> {
            val connection = p1 as SQLiteConnection
            // MAX ignores NULL seq values and, as an aggregate with no GROUP BY, always produces
            // exactly one row. Seqs 4, 9 and NULL give 9; no messages, or only NULL seqs, give
            // NULL, which becomes null. Messages marked deleted are counted here, unlike in case
            // 16.
            val _sql: String = """
        SELECT MAX(seq) FROM ld_message
        WHERE conversationId = ?
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the conversation id.
                _stmt.bindText(_argIndex, b)
                // Because the aggregate always returns a row, step is true here, and the null
                // result comes from the isNull test below.
                val _result: Long? = if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // A non-NULL maximum is returned as a Long, without narrowing.
                        _tmp = _stmt.getLong(0)
                    }
                    // The value is passed through as the branch result.
                    _tmp
                } else {
                    // This branch is reached only if step returns false.
                    null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 14 finds the conversation id of a message when b is either its client id or its
        // server id.
        14 -> {
            val connection = p1 as SQLiteConnection
            // The same b is compared with both id columns. LIMIT 1 has no ORDER BY, so if two
            // different rows match, one on clientMsgId and another on serverMsgId, the SQL does
            // not say whose conversationId comes back.
            val _sql: String = """
        SELECT conversationId FROM ld_message
        WHERE clientMsgId = ?
           OR serverMsgId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The first placeholder is the clientMsgId test.
                _stmt.bindText(_argIndex, b)
                // This moves to the second placeholder; positions are numbered in the order the
                // question marks appear in the SQL.
                _argIndex = 2
                // The second placeholder is the serverMsgId test, bound to the same b.
                _stmt.bindText(_argIndex, b)
                // A single step decides between a conversation id and null.
                val _result: String? = if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // conversationId is null-checked here, so a stored NULL comes back as
                        // null, just as a miss does.
                        _tmp = _stmt.getText(0)
                    }
                    _tmp
                } else {
                    // If no message has b as either id, the result is null.
                    null
                }
                _result
            } finally {
                // The statement is closed on all paths.
                _stmt.close()
            }
          }
        // Case 15 returns the full LDMessageEntity whose clientMsgId equals b, with no filter on
        // isDeleted.
        15 -> {
            val connection = p1 as SQLiteConnection
            // SELECT * returns every ld_message column in table order. The reads below find each
            // column by name, so reordering the table's columns does not change what each read
            // gets.
            val _sql: String = """
        SELECT * FROM ld_message
        WHERE clientMsgId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is bound as the client message id.
                _stmt.bindText(_argIndex, b)
                // Indexes are taken once from the column names, before the first step() call, and
                // reused for the single row.
                val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                val _cursorIndexOfClientMsgId: Int = getColumnIndexOrThrow(_stmt, "clientMsgId")
                val _cursorIndexOfServerMsgId: Int = getColumnIndexOrThrow(_stmt, "serverMsgId")
                val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                val _cursorIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
                val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
                val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _cursorIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
                val _cursorIndexOfAtUserBytes: Int = getColumnIndexOrThrow(_stmt, "atUserBytes")
                val _cursorIndexOfQuoteMessageBytes: Int = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
                val _cursorIndexOfQuoteMessageId: Int = getColumnIndexOrThrow(_stmt, "quoteMessageId")
                val _cursorIndexOfQuoteMessageState: Int = getColumnIndexOrThrow(_stmt, "quoteMessageState")
                val _cursorIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
                val _cursorIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
                val _cursorIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
                val _cursorIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
                val _cursorIndexOfAttachmentThumbUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
                val _cursorIndexOfAttachmentWidth: Int = getColumnIndexOrThrow(_stmt, "attachmentWidth")
                val _cursorIndexOfAttachmentHeight: Int = getColumnIndexOrThrow(_stmt, "attachmentHeight")
                val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _cursorIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
                val _cursorIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
                val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
                val _cursorIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "serverTime")
                val _cursorIndexOfLocalTime: Int = getColumnIndexOrThrow(_stmt, "localTime")
                val _cursorIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
                val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _cursorIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
                val _cursorIndexOfTransferStage: Int = getColumnIndexOrThrow(_stmt, "transferStage")
                val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
                val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                val _cursorIndexOfAckTime: Int = getColumnIndexOrThrow(_stmt, "ackTime")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // _result is set exactly once, in either branch below.
                val _result: LDMessageEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: Long
                    // localId is read as a non-null Long.
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId)
                    val _tmpClientMsgId: String
                    // clientMsgId is read as non-null; on a hit it equals b.
                    _tmpClientMsgId = _stmt.getText(_cursorIndexOfClientMsgId)
                    val _tmpServerMsgId: String?
                    if (_stmt.isNull(_cursorIndexOfServerMsgId)) {
                        _tmpServerMsgId = null
                    } else {
                        // serverMsgId may be NULL in the table and is returned as null in that
                        // case.
                        _tmpServerMsgId = _stmt.getText(_cursorIndexOfServerMsgId)
                    }
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_cursorIndexOfConversationId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(_cursorIndexOfReceiverId)
                    val _tmpMessageType: Int
                    // messageType is narrowed with toInt.
                    _tmpMessageType = _stmt.getLong(_cursorIndexOfMessageType).toInt()
                    val _tmpContent: String
                    // content is read as non-null here, with no COALESCE as in case 3.
                    _tmpContent = _stmt.getText(_cursorIndexOfContent)
                    val _tmpPayloadJson: String?
                    if (_stmt.isNull(_cursorIndexOfPayloadJson)) {
                        _tmpPayloadJson = null
                    } else {
                        _tmpPayloadJson = _stmt.getText(_cursorIndexOfPayloadJson)
                    }
                    val _tmpAtUserBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfAtUserBytes)) {
                        _tmpAtUserBytes = null
                    } else {
                        _tmpAtUserBytes = _stmt.getBlob(_cursorIndexOfAtUserBytes)
                    }
                    val _tmpQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageBytes)) {
                        _tmpQuoteMessageBytes = null
                    } else {
                        _tmpQuoteMessageBytes = _stmt.getBlob(_cursorIndexOfQuoteMessageBytes)
                    }
                    val _tmpQuoteMessageId: String?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageId)) {
                        _tmpQuoteMessageId = null
                    } else {
                        _tmpQuoteMessageId = _stmt.getText(_cursorIndexOfQuoteMessageId)
                    }
                    val _tmpQuoteMessageState: Int
                    // quoteMessageState is read without isNull as a non-null Int, unlike the
                    // nullable field in the joined row of case 3.
                    _tmpQuoteMessageState = _stmt.getLong(_cursorIndexOfQuoteMessageState).toInt()
                    val _tmpShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfShareCardMessageBytes)) {
                        _tmpShareCardMessageBytes = null
                    } else {
                        _tmpShareCardMessageBytes = _stmt.getBlob(_cursorIndexOfShareCardMessageBytes)
                    }
                    val _tmpAttachmentLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentLocalUri)) {
                        _tmpAttachmentLocalUri = null
                    } else {
                        _tmpAttachmentLocalUri = _stmt.getText(_cursorIndexOfAttachmentLocalUri)
                    }
                    val _tmpAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbLocalUri)) {
                        _tmpAttachmentThumbLocalUri = null
                    } else {
                        _tmpAttachmentThumbLocalUri = _stmt.getText(_cursorIndexOfAttachmentThumbLocalUri)
                    }
                    val _tmpAttachmentRemoteUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentRemoteUrl)) {
                        _tmpAttachmentRemoteUrl = null
                    } else {
                        _tmpAttachmentRemoteUrl = _stmt.getText(_cursorIndexOfAttachmentRemoteUrl)
                    }
                    val _tmpAttachmentThumbUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbUrl)) {
                        _tmpAttachmentThumbUrl = null
                    } else {
                        _tmpAttachmentThumbUrl = _stmt.getText(_cursorIndexOfAttachmentThumbUrl)
                    }
                    val _tmpAttachmentWidth: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentWidth)) {
                        _tmpAttachmentWidth = null
                    } else {
                        _tmpAttachmentWidth = _stmt.getLong(_cursorIndexOfAttachmentWidth).toInt()
                    }
                    val _tmpAttachmentHeight: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentHeight)) {
                        _tmpAttachmentHeight = null
                    } else {
                        _tmpAttachmentHeight = _stmt.getLong(_cursorIndexOfAttachmentHeight).toInt()
                    }
                    val _tmpMimeType: String?
                    if (_stmt.isNull(_cursorIndexOfMimeType)) {
                        _tmpMimeType = null
                    } else {
                        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
                    }
                    val _tmpDurationSec: Long?
                    if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                        _tmpDurationSec = null
                    } else {
                        _tmpDurationSec = _stmt.getLong(_cursorIndexOfDurationSec)
                    }
                    val _tmpTotalBytes: Long?
                    if (_stmt.isNull(_cursorIndexOfTotalBytes)) {
                        _tmpTotalBytes = null
                    } else {
                        _tmpTotalBytes = _stmt.getLong(_cursorIndexOfTotalBytes)
                    }
                    val _tmpSeq: Long?
                    if (_stmt.isNull(_cursorIndexOfSeq)) {
                        _tmpSeq = null
                    } else {
                        // seq is nullable in the entity, and a NULL seq stays null.
                        _tmpSeq = _stmt.getLong(_cursorIndexOfSeq)
                    }
                    val _tmpServerTime: Long?
                    if (_stmt.isNull(_cursorIndexOfServerTime)) {
                        _tmpServerTime = null
                    } else {
                        // serverTime is nullable; localTime and orderKey after it are read without
                        // checks.
                        _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime)
                    }
                    val _tmpLocalTime: Long
                    _tmpLocalTime = _stmt.getLong(_cursorIndexOfLocalTime)
                    val _tmpOrderKey: Long
                    // orderKey is the column that cases 16 and 18 sort by.
                    _tmpOrderKey = _stmt.getLong(_cursorIndexOfOrderKey)
                    val _tmpDirection: Int
                    _tmpDirection = _stmt.getLong(_cursorIndexOfDirection).toInt()
                    val _tmpSendStatus: Int
                    _tmpSendStatus = _stmt.getLong(_cursorIndexOfSendStatus).toInt()
                    val _tmpTransferStage: Int
                    _tmpTransferStage = _stmt.getLong(_cursorIndexOfTransferStage).toInt()
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_cursorIndexOfProgress).toInt()
                    val _tmpIsDeleted: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsDeleted).toInt()
                    // isDeleted is true for any non-zero value. This case returns rows marked
                    // deleted as well.
                    _tmpIsDeleted = _tmp != 0
                    val _tmpIsArchived: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfIsArchived).toInt()
                    _tmpIsArchived = _tmp_1 != 0
                    val _tmpErrorCode: Int?
                    if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpErrorCode = null
                    } else {
                        // errorCode stays null when no error code is stored.
                        _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                    }
                    val _tmpErrorMessage: String?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                        _tmpErrorMessage = null
                    } else {
                        _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                    }
                    val _tmpAckTime: Long?
                    if (_stmt.isNull(_cursorIndexOfAckTime)) {
                        _tmpAckTime = null
                    } else {
                        _tmpAckTime = _stmt.getLong(_cursorIndexOfAckTime)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // All thirty-nine values go into the entity by name.
                    _result = LDMessageEntity(
                        localId = _tmpLocalId,
                        clientMsgId = _tmpClientMsgId,
                        serverMsgId = _tmpServerMsgId,
                        conversationId = _tmpConversationId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        messageType = _tmpMessageType,
                        content = _tmpContent,
                        payloadJson = _tmpPayloadJson,
                        atUserBytes = _tmpAtUserBytes,
                        quoteMessageBytes = _tmpQuoteMessageBytes,
                        quoteMessageId = _tmpQuoteMessageId,
                        quoteMessageState = _tmpQuoteMessageState,
                        shareCardMessageBytes = _tmpShareCardMessageBytes,
                        attachmentLocalUri = _tmpAttachmentLocalUri,
                        attachmentThumbLocalUri = _tmpAttachmentThumbLocalUri,
                        attachmentRemoteUrl = _tmpAttachmentRemoteUrl,
                        attachmentThumbUrl = _tmpAttachmentThumbUrl,
                        attachmentWidth = _tmpAttachmentWidth,
                        attachmentHeight = _tmpAttachmentHeight,
                        mimeType = _tmpMimeType,
                        fileName = _tmpFileName,
                        durationSec = _tmpDurationSec,
                        totalBytes = _tmpTotalBytes,
                        seq = _tmpSeq,
                        serverTime = _tmpServerTime,
                        localTime = _tmpLocalTime,
                        orderKey = _tmpOrderKey,
                        direction = _tmpDirection,
                        sendStatus = _tmpSendStatus,
                        transferStage = _tmpTransferStage,
                        progress = _tmpProgress,
                        isDeleted = _tmpIsDeleted,
                        isArchived = _tmpIsArchived,
                        errorCode = _tmpErrorCode,
                        errorMessage = _tmpErrorMessage,
                        ackTime = _tmpAckTime,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // A client id with no matching message gives null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 16 returns the newest message of conversation b that is not marked deleted, or
        // null.
        16 -> {
            val connection = p1 as SQLiteConnection
            // Rows with isDeleted other than 0 are skipped. The largest orderKey then wins, and
            // localId breaks ties: orderKey 5 with localId 10 and orderKey 5 with localId 12 pick
            // localId 12, and orderKey 6 would beat both. LIMIT 1 keeps only that row.
            val _sql: String = """
        SELECT * FROM ld_message
        WHERE conversationId = ?
          AND isDeleted = 0
        ORDER BY orderKey DESC, localId DESC
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the conversation id.
                _stmt.bindText(_argIndex, b)
                // Indexes are taken once from the column names, before the single step() call.
                val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                val _cursorIndexOfClientMsgId: Int = getColumnIndexOrThrow(_stmt, "clientMsgId")
                val _cursorIndexOfServerMsgId: Int = getColumnIndexOrThrow(_stmt, "serverMsgId")
                val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                val _cursorIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
                val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
                val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _cursorIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
                val _cursorIndexOfAtUserBytes: Int = getColumnIndexOrThrow(_stmt, "atUserBytes")
                val _cursorIndexOfQuoteMessageBytes: Int = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
                val _cursorIndexOfQuoteMessageId: Int = getColumnIndexOrThrow(_stmt, "quoteMessageId")
                val _cursorIndexOfQuoteMessageState: Int = getColumnIndexOrThrow(_stmt, "quoteMessageState")
                val _cursorIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
                val _cursorIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
                val _cursorIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
                val _cursorIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
                val _cursorIndexOfAttachmentThumbUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
                val _cursorIndexOfAttachmentWidth: Int = getColumnIndexOrThrow(_stmt, "attachmentWidth")
                val _cursorIndexOfAttachmentHeight: Int = getColumnIndexOrThrow(_stmt, "attachmentHeight")
                val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _cursorIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
                val _cursorIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
                val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
                val _cursorIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "serverTime")
                val _cursorIndexOfLocalTime: Int = getColumnIndexOrThrow(_stmt, "localTime")
                val _cursorIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
                val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _cursorIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
                val _cursorIndexOfTransferStage: Int = getColumnIndexOrThrow(_stmt, "transferStage")
                val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
                val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                val _cursorIndexOfAckTime: Int = getColumnIndexOrThrow(_stmt, "ackTime")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // _result is assigned once, in either branch of the if below.
                val _result: LDMessageEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: Long
                    // From here the mapping matches case 15 column for column, by name.
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId)
                    val _tmpClientMsgId: String
                    _tmpClientMsgId = _stmt.getText(_cursorIndexOfClientMsgId)
                    val _tmpServerMsgId: String?
                    if (_stmt.isNull(_cursorIndexOfServerMsgId)) {
                        _tmpServerMsgId = null
                    } else {
                        _tmpServerMsgId = _stmt.getText(_cursorIndexOfServerMsgId)
                    }
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_cursorIndexOfConversationId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(_cursorIndexOfReceiverId)
                    val _tmpMessageType: Int
                    _tmpMessageType = _stmt.getLong(_cursorIndexOfMessageType).toInt()
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_cursorIndexOfContent)
                    val _tmpPayloadJson: String?
                    if (_stmt.isNull(_cursorIndexOfPayloadJson)) {
                        _tmpPayloadJson = null
                    } else {
                        _tmpPayloadJson = _stmt.getText(_cursorIndexOfPayloadJson)
                    }
                    val _tmpAtUserBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfAtUserBytes)) {
                        _tmpAtUserBytes = null
                    } else {
                        // atUserBytes is copied as a byte array, or is null.
                        _tmpAtUserBytes = _stmt.getBlob(_cursorIndexOfAtUserBytes)
                    }
                    val _tmpQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageBytes)) {
                        _tmpQuoteMessageBytes = null
                    } else {
                        _tmpQuoteMessageBytes = _stmt.getBlob(_cursorIndexOfQuoteMessageBytes)
                    }
                    val _tmpQuoteMessageId: String?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageId)) {
                        _tmpQuoteMessageId = null
                    } else {
                        _tmpQuoteMessageId = _stmt.getText(_cursorIndexOfQuoteMessageId)
                    }
                    val _tmpQuoteMessageState: Int
                    // quoteMessageState is read as a non-null Int.
                    _tmpQuoteMessageState = _stmt.getLong(_cursorIndexOfQuoteMessageState).toInt()
                    val _tmpShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfShareCardMessageBytes)) {
                        _tmpShareCardMessageBytes = null
                    } else {
                        _tmpShareCardMessageBytes = _stmt.getBlob(_cursorIndexOfShareCardMessageBytes)
                    }
                    val _tmpAttachmentLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentLocalUri)) {
                        _tmpAttachmentLocalUri = null
                    } else {
                        _tmpAttachmentLocalUri = _stmt.getText(_cursorIndexOfAttachmentLocalUri)
                    }
                    val _tmpAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbLocalUri)) {
                        _tmpAttachmentThumbLocalUri = null
                    } else {
                        _tmpAttachmentThumbLocalUri = _stmt.getText(_cursorIndexOfAttachmentThumbLocalUri)
                    }
                    val _tmpAttachmentRemoteUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentRemoteUrl)) {
                        _tmpAttachmentRemoteUrl = null
                    } else {
                        _tmpAttachmentRemoteUrl = _stmt.getText(_cursorIndexOfAttachmentRemoteUrl)
                    }
                    val _tmpAttachmentThumbUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbUrl)) {
                        _tmpAttachmentThumbUrl = null
                    } else {
                        _tmpAttachmentThumbUrl = _stmt.getText(_cursorIndexOfAttachmentThumbUrl)
                    }
                    val _tmpAttachmentWidth: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentWidth)) {
                        _tmpAttachmentWidth = null
                    } else {
                        _tmpAttachmentWidth = _stmt.getLong(_cursorIndexOfAttachmentWidth).toInt()
                    }
                    val _tmpAttachmentHeight: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentHeight)) {
                        _tmpAttachmentHeight = null
                    } else {
                        _tmpAttachmentHeight = _stmt.getLong(_cursorIndexOfAttachmentHeight).toInt()
                    }
                    val _tmpMimeType: String?
                    if (_stmt.isNull(_cursorIndexOfMimeType)) {
                        _tmpMimeType = null
                    } else {
                        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
                    }
                    val _tmpDurationSec: Long?
                    if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                        _tmpDurationSec = null
                    } else {
                        _tmpDurationSec = _stmt.getLong(_cursorIndexOfDurationSec)
                    }
                    val _tmpTotalBytes: Long?
                    if (_stmt.isNull(_cursorIndexOfTotalBytes)) {
                        _tmpTotalBytes = null
                    } else {
                        _tmpTotalBytes = _stmt.getLong(_cursorIndexOfTotalBytes)
                    }
                    val _tmpSeq: Long?
                    if (_stmt.isNull(_cursorIndexOfSeq)) {
                        _tmpSeq = null
                    } else {
                        // seq is nullable.
                        _tmpSeq = _stmt.getLong(_cursorIndexOfSeq)
                    }
                    val _tmpServerTime: Long?
                    if (_stmt.isNull(_cursorIndexOfServerTime)) {
                        _tmpServerTime = null
                    } else {
                        _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime)
                    }
                    val _tmpLocalTime: Long
                    _tmpLocalTime = _stmt.getLong(_cursorIndexOfLocalTime)
                    val _tmpOrderKey: Long
                    // This is the orderKey of the chosen row, the highest among the conversation's
                    // non-deleted messages.
                    _tmpOrderKey = _stmt.getLong(_cursorIndexOfOrderKey)
                    val _tmpDirection: Int
                    _tmpDirection = _stmt.getLong(_cursorIndexOfDirection).toInt()
                    val _tmpSendStatus: Int
                    _tmpSendStatus = _stmt.getLong(_cursorIndexOfSendStatus).toInt()
                    val _tmpTransferStage: Int
                    _tmpTransferStage = _stmt.getLong(_cursorIndexOfTransferStage).toInt()
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_cursorIndexOfProgress).toInt()
                    val _tmpIsDeleted: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsDeleted).toInt()
                    // This is always false for the returned row, since the SQL keeps only rows
                    // with isDeleted = 0.
                    _tmpIsDeleted = _tmp != 0
                    val _tmpIsArchived: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfIsArchived).toInt()
                    _tmpIsArchived = _tmp_1 != 0
                    val _tmpErrorCode: Int?
                    if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                    }
                    val _tmpErrorMessage: String?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                        _tmpErrorMessage = null
                    } else {
                        _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                    }
                    val _tmpAckTime: Long?
                    if (_stmt.isNull(_cursorIndexOfAckTime)) {
                        _tmpAckTime = null
                    } else {
                        _tmpAckTime = _stmt.getLong(_cursorIndexOfAckTime)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // The single entity is constructed with named arguments.
                    _result = LDMessageEntity(
                        localId = _tmpLocalId,
                        clientMsgId = _tmpClientMsgId,
                        serverMsgId = _tmpServerMsgId,
                        conversationId = _tmpConversationId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        messageType = _tmpMessageType,
                        content = _tmpContent,
                        payloadJson = _tmpPayloadJson,
                        atUserBytes = _tmpAtUserBytes,
                        quoteMessageBytes = _tmpQuoteMessageBytes,
                        quoteMessageId = _tmpQuoteMessageId,
                        quoteMessageState = _tmpQuoteMessageState,
                        shareCardMessageBytes = _tmpShareCardMessageBytes,
                        attachmentLocalUri = _tmpAttachmentLocalUri,
                        attachmentThumbLocalUri = _tmpAttachmentThumbLocalUri,
                        attachmentRemoteUrl = _tmpAttachmentRemoteUrl,
                        attachmentThumbUrl = _tmpAttachmentThumbUrl,
                        attachmentWidth = _tmpAttachmentWidth,
                        attachmentHeight = _tmpAttachmentHeight,
                        mimeType = _tmpMimeType,
                        fileName = _tmpFileName,
                        durationSec = _tmpDurationSec,
                        totalBytes = _tmpTotalBytes,
                        seq = _tmpSeq,
                        serverTime = _tmpServerTime,
                        localTime = _tmpLocalTime,
                        orderKey = _tmpOrderKey,
                        direction = _tmpDirection,
                        sendStatus = _tmpSendStatus,
                        transferStage = _tmpTransferStage,
                        progress = _tmpProgress,
                        isDeleted = _tmpIsDeleted,
                        isArchived = _tmpIsArchived,
                        errorCode = _tmpErrorCode,
                        errorMessage = _tmpErrorMessage,
                        ackTime = _tmpAckTime,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // A conversation whose messages are all marked deleted, or that has no
                    // messages, gives null.
                    _result = null
                }
                // The entity is returned after mapping.
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 17 returns the full LDMessageEntity whose client id or server id equals b.
        17 -> {
            val connection = p1 as SQLiteConnection
            // This is the same two-way id test as case 14, but it returns the whole row. LIMIT 1
            // without ORDER BY leaves the choice open if two different rows match, and no
            // isDeleted filter applies.
            val _sql: String = """
        SELECT * FROM ld_message
        WHERE clientMsgId = ?
           OR serverMsgId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Placeholder 1 is the clientMsgId comparison.
                _stmt.bindText(_argIndex, b)
                // This advances to placeholder 2.
                _argIndex = 2
                // Placeholder 2 is the serverMsgId comparison, using the same b.
                _stmt.bindText(_argIndex, b)
                // Column indexes are taken after both binds and before the first step() call.
                val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                val _cursorIndexOfClientMsgId: Int = getColumnIndexOrThrow(_stmt, "clientMsgId")
                val _cursorIndexOfServerMsgId: Int = getColumnIndexOrThrow(_stmt, "serverMsgId")
                val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                val _cursorIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
                val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
                val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _cursorIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
                val _cursorIndexOfAtUserBytes: Int = getColumnIndexOrThrow(_stmt, "atUserBytes")
                val _cursorIndexOfQuoteMessageBytes: Int = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
                val _cursorIndexOfQuoteMessageId: Int = getColumnIndexOrThrow(_stmt, "quoteMessageId")
                val _cursorIndexOfQuoteMessageState: Int = getColumnIndexOrThrow(_stmt, "quoteMessageState")
                val _cursorIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
                val _cursorIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
                val _cursorIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
                val _cursorIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
                val _cursorIndexOfAttachmentThumbUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
                val _cursorIndexOfAttachmentWidth: Int = getColumnIndexOrThrow(_stmt, "attachmentWidth")
                val _cursorIndexOfAttachmentHeight: Int = getColumnIndexOrThrow(_stmt, "attachmentHeight")
                val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _cursorIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
                val _cursorIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
                val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
                val _cursorIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "serverTime")
                val _cursorIndexOfLocalTime: Int = getColumnIndexOrThrow(_stmt, "localTime")
                val _cursorIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
                val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _cursorIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
                val _cursorIndexOfTransferStage: Int = getColumnIndexOrThrow(_stmt, "transferStage")
                val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
                val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                val _cursorIndexOfAckTime: Int = getColumnIndexOrThrow(_stmt, "ackTime")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // _result is set once, in either branch.
                val _result: LDMessageEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: Long
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId)
                    val _tmpClientMsgId: String
                    // On a match by server id, this client id can differ from b.
                    _tmpClientMsgId = _stmt.getText(_cursorIndexOfClientMsgId)
                    val _tmpServerMsgId: String?
                    if (_stmt.isNull(_cursorIndexOfServerMsgId)) {
                        _tmpServerMsgId = null
                    } else {
                        // On a match by client id, serverMsgId may still be null.
                        _tmpServerMsgId = _stmt.getText(_cursorIndexOfServerMsgId)
                    }
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_cursorIndexOfConversationId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(_cursorIndexOfReceiverId)
                    val _tmpMessageType: Int
                    _tmpMessageType = _stmt.getLong(_cursorIndexOfMessageType).toInt()
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_cursorIndexOfContent)
                    val _tmpPayloadJson: String?
                    if (_stmt.isNull(_cursorIndexOfPayloadJson)) {
                        _tmpPayloadJson = null
                    } else {
                        _tmpPayloadJson = _stmt.getText(_cursorIndexOfPayloadJson)
                    }
                    val _tmpAtUserBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfAtUserBytes)) {
                        _tmpAtUserBytes = null
                    } else {
                        _tmpAtUserBytes = _stmt.getBlob(_cursorIndexOfAtUserBytes)
                    }
                    val _tmpQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageBytes)) {
                        _tmpQuoteMessageBytes = null
                    } else {
                        _tmpQuoteMessageBytes = _stmt.getBlob(_cursorIndexOfQuoteMessageBytes)
                    }
                    val _tmpQuoteMessageId: String?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageId)) {
                        _tmpQuoteMessageId = null
                    } else {
                        _tmpQuoteMessageId = _stmt.getText(_cursorIndexOfQuoteMessageId)
                    }
                    val _tmpQuoteMessageState: Int
                    // quoteMessageState is read as a non-null Int.
                    _tmpQuoteMessageState = _stmt.getLong(_cursorIndexOfQuoteMessageState).toInt()
                    val _tmpShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfShareCardMessageBytes)) {
                        _tmpShareCardMessageBytes = null
                    } else {
                        _tmpShareCardMessageBytes = _stmt.getBlob(_cursorIndexOfShareCardMessageBytes)
                    }
                    val _tmpAttachmentLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentLocalUri)) {
                        _tmpAttachmentLocalUri = null
                    } else {
                        _tmpAttachmentLocalUri = _stmt.getText(_cursorIndexOfAttachmentLocalUri)
                    }
                    val _tmpAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbLocalUri)) {
                        _tmpAttachmentThumbLocalUri = null
                    } else {
                        _tmpAttachmentThumbLocalUri = _stmt.getText(_cursorIndexOfAttachmentThumbLocalUri)
                    }
                    val _tmpAttachmentRemoteUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentRemoteUrl)) {
                        _tmpAttachmentRemoteUrl = null
                    } else {
                        _tmpAttachmentRemoteUrl = _stmt.getText(_cursorIndexOfAttachmentRemoteUrl)
                    }
                    val _tmpAttachmentThumbUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbUrl)) {
                        _tmpAttachmentThumbUrl = null
                    } else {
                        _tmpAttachmentThumbUrl = _stmt.getText(_cursorIndexOfAttachmentThumbUrl)
                    }
                    val _tmpAttachmentWidth: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentWidth)) {
                        _tmpAttachmentWidth = null
                    } else {
                        _tmpAttachmentWidth = _stmt.getLong(_cursorIndexOfAttachmentWidth).toInt()
                    }
                    val _tmpAttachmentHeight: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentHeight)) {
                        _tmpAttachmentHeight = null
                    } else {
                        _tmpAttachmentHeight = _stmt.getLong(_cursorIndexOfAttachmentHeight).toInt()
                    }
                    val _tmpMimeType: String?
                    if (_stmt.isNull(_cursorIndexOfMimeType)) {
                        _tmpMimeType = null
                    } else {
                        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
                    }
                    val _tmpDurationSec: Long?
                    if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                        _tmpDurationSec = null
                    } else {
                        _tmpDurationSec = _stmt.getLong(_cursorIndexOfDurationSec)
                    }
                    val _tmpTotalBytes: Long?
                    if (_stmt.isNull(_cursorIndexOfTotalBytes)) {
                        _tmpTotalBytes = null
                    } else {
                        _tmpTotalBytes = _stmt.getLong(_cursorIndexOfTotalBytes)
                    }
                    val _tmpSeq: Long?
                    if (_stmt.isNull(_cursorIndexOfSeq)) {
                        _tmpSeq = null
                    } else {
                        // seq is nullable.
                        _tmpSeq = _stmt.getLong(_cursorIndexOfSeq)
                    }
                    val _tmpServerTime: Long?
                    if (_stmt.isNull(_cursorIndexOfServerTime)) {
                        _tmpServerTime = null
                    } else {
                        // serverTime is nullable.
                        _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime)
                    }
                    val _tmpLocalTime: Long
                    _tmpLocalTime = _stmt.getLong(_cursorIndexOfLocalTime)
                    val _tmpOrderKey: Long
                    _tmpOrderKey = _stmt.getLong(_cursorIndexOfOrderKey)
                    val _tmpDirection: Int
                    _tmpDirection = _stmt.getLong(_cursorIndexOfDirection).toInt()
                    val _tmpSendStatus: Int
                    _tmpSendStatus = _stmt.getLong(_cursorIndexOfSendStatus).toInt()
                    val _tmpTransferStage: Int
                    _tmpTransferStage = _stmt.getLong(_cursorIndexOfTransferStage).toInt()
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_cursorIndexOfProgress).toInt()
                    val _tmpIsDeleted: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsDeleted).toInt()
                    // isDeleted may be true here, since this case does not filter on it.
                    _tmpIsDeleted = _tmp != 0
                    val _tmpIsArchived: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfIsArchived).toInt()
                    _tmpIsArchived = _tmp_1 != 0
                    val _tmpErrorCode: Int?
                    if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                    }
                    val _tmpErrorMessage: String?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                        _tmpErrorMessage = null
                    } else {
                        _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                    }
                    val _tmpAckTime: Long?
                    if (_stmt.isNull(_cursorIndexOfAckTime)) {
                        _tmpAckTime = null
                    } else {
                        _tmpAckTime = _stmt.getLong(_cursorIndexOfAckTime)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // The entity is built by name.
                    _result = LDMessageEntity(
                        localId = _tmpLocalId,
                        clientMsgId = _tmpClientMsgId,
                        serverMsgId = _tmpServerMsgId,
                        conversationId = _tmpConversationId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        messageType = _tmpMessageType,
                        content = _tmpContent,
                        payloadJson = _tmpPayloadJson,
                        atUserBytes = _tmpAtUserBytes,
                        quoteMessageBytes = _tmpQuoteMessageBytes,
                        quoteMessageId = _tmpQuoteMessageId,
                        quoteMessageState = _tmpQuoteMessageState,
                        shareCardMessageBytes = _tmpShareCardMessageBytes,
                        attachmentLocalUri = _tmpAttachmentLocalUri,
                        attachmentThumbLocalUri = _tmpAttachmentThumbLocalUri,
                        attachmentRemoteUrl = _tmpAttachmentRemoteUrl,
                        attachmentThumbUrl = _tmpAttachmentThumbUrl,
                        attachmentWidth = _tmpAttachmentWidth,
                        attachmentHeight = _tmpAttachmentHeight,
                        mimeType = _tmpMimeType,
                        fileName = _tmpFileName,
                        durationSec = _tmpDurationSec,
                        totalBytes = _tmpTotalBytes,
                        seq = _tmpSeq,
                        serverTime = _tmpServerTime,
                        localTime = _tmpLocalTime,
                        orderKey = _tmpOrderKey,
                        direction = _tmpDirection,
                        sendStatus = _tmpSendStatus,
                        transferStage = _tmpTransferStage,
                        progress = _tmpProgress,
                        isDeleted = _tmpIsDeleted,
                        isArchived = _tmpIsArchived,
                        errorCode = _tmpErrorCode,
                        errorMessage = _tmpErrorMessage,
                        ackTime = _tmpAckTime,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // If neither id matched, the result is null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 18 returns every non-deleted message of conversation b as a list, in ascending sort
        // order.
        18 -> {
            val connection = p1 as SQLiteConnection
            // The sort keys are orderKey, then seq, then localId, all ascending. SQLite sorts NULL
            // before any number, so among rows with equal orderKey a NULL seq comes first: (5,
            // NULL), (5, 3), (5, 4), (6, 1). With no LIMIT, the whole conversation is read into
            // memory.
            val _sql: String = """
        SELECT * FROM ld_message
        WHERE conversationId = ?
          AND isDeleted = 0
        ORDER BY orderKey ASC, seq ASC, localId ASC
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the conversation id.
                _stmt.bindText(_argIndex, b)
                // Each index is looked up once by name here and reused for every row in the loop.
                val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                val _cursorIndexOfClientMsgId: Int = getColumnIndexOrThrow(_stmt, "clientMsgId")
                val _cursorIndexOfServerMsgId: Int = getColumnIndexOrThrow(_stmt, "serverMsgId")
                val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                val _cursorIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
                val _cursorIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
                val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _cursorIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
                val _cursorIndexOfAtUserBytes: Int = getColumnIndexOrThrow(_stmt, "atUserBytes")
                val _cursorIndexOfQuoteMessageBytes: Int = getColumnIndexOrThrow(_stmt, "quoteMessageBytes")
                val _cursorIndexOfQuoteMessageId: Int = getColumnIndexOrThrow(_stmt, "quoteMessageId")
                val _cursorIndexOfQuoteMessageState: Int = getColumnIndexOrThrow(_stmt, "quoteMessageState")
                val _cursorIndexOfShareCardMessageBytes: Int = getColumnIndexOrThrow(_stmt, "shareCardMessageBytes")
                val _cursorIndexOfAttachmentLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentLocalUri")
                val _cursorIndexOfAttachmentThumbLocalUri: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbLocalUri")
                val _cursorIndexOfAttachmentRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentRemoteUrl")
                val _cursorIndexOfAttachmentThumbUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentThumbUrl")
                val _cursorIndexOfAttachmentWidth: Int = getColumnIndexOrThrow(_stmt, "attachmentWidth")
                val _cursorIndexOfAttachmentHeight: Int = getColumnIndexOrThrow(_stmt, "attachmentHeight")
                val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _cursorIndexOfDurationSec: Int = getColumnIndexOrThrow(_stmt, "durationSec")
                val _cursorIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
                val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
                val _cursorIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "serverTime")
                val _cursorIndexOfLocalTime: Int = getColumnIndexOrThrow(_stmt, "localTime")
                val _cursorIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
                val _cursorIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _cursorIndexOfSendStatus: Int = getColumnIndexOrThrow(_stmt, "sendStatus")
                val _cursorIndexOfTransferStage: Int = getColumnIndexOrThrow(_stmt, "transferStage")
                val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
                val _cursorIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                val _cursorIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                val _cursorIndexOfAckTime: Int = getColumnIndexOrThrow(_stmt, "ackTime")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // The list starts empty and is returned even when no row matches, so this case
                // never returns null.
                val _result: MutableList<LDMessageEntity> = mutableListOf<LDMessageEntity>()
                // Each pass maps one row into a new entity; the loop ends the first time step()
                // returns false.
                while (_stmt.step()) {
                    // _item is a val declared inside the loop body, so each pass has its own
                    // binding, assigned exactly once below.
                    val _item: LDMessageEntity
                    val _tmpLocalId: Long
                    // Columns are read from the row that the latest step made current.
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId)
                    val _tmpClientMsgId: String
                    _tmpClientMsgId = _stmt.getText(_cursorIndexOfClientMsgId)
                    val _tmpServerMsgId: String?
                    if (_stmt.isNull(_cursorIndexOfServerMsgId)) {
                        _tmpServerMsgId = null
                    } else {
                        _tmpServerMsgId = _stmt.getText(_cursorIndexOfServerMsgId)
                    }
                    val _tmpConversationId: String
                    _tmpConversationId = _stmt.getText(_cursorIndexOfConversationId)
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_cursorIndexOfSenderId)
                    val _tmpReceiverId: String
                    _tmpReceiverId = _stmt.getText(_cursorIndexOfReceiverId)
                    val _tmpMessageType: Int
                    _tmpMessageType = _stmt.getLong(_cursorIndexOfMessageType).toInt()
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_cursorIndexOfContent)
                    val _tmpPayloadJson: String?
                    if (_stmt.isNull(_cursorIndexOfPayloadJson)) {
                        _tmpPayloadJson = null
                    } else {
                        _tmpPayloadJson = _stmt.getText(_cursorIndexOfPayloadJson)
                    }
                    val _tmpAtUserBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfAtUserBytes)) {
                        _tmpAtUserBytes = null
                    } else {
                        _tmpAtUserBytes = _stmt.getBlob(_cursorIndexOfAtUserBytes)
                    }
                    val _tmpQuoteMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageBytes)) {
                        _tmpQuoteMessageBytes = null
                    } else {
                        _tmpQuoteMessageBytes = _stmt.getBlob(_cursorIndexOfQuoteMessageBytes)
                    }
                    val _tmpQuoteMessageId: String?
                    if (_stmt.isNull(_cursorIndexOfQuoteMessageId)) {
                        _tmpQuoteMessageId = null
                    } else {
                        _tmpQuoteMessageId = _stmt.getText(_cursorIndexOfQuoteMessageId)
                    }
                    val _tmpQuoteMessageState: Int
                    // quoteMessageState is read without isNull.
                    _tmpQuoteMessageState = _stmt.getLong(_cursorIndexOfQuoteMessageState).toInt()
                    val _tmpShareCardMessageBytes: ByteArray?
                    if (_stmt.isNull(_cursorIndexOfShareCardMessageBytes)) {
                        _tmpShareCardMessageBytes = null
                    } else {
                        _tmpShareCardMessageBytes = _stmt.getBlob(_cursorIndexOfShareCardMessageBytes)
                    }
                    val _tmpAttachmentLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentLocalUri)) {
                        _tmpAttachmentLocalUri = null
                    } else {
                        _tmpAttachmentLocalUri = _stmt.getText(_cursorIndexOfAttachmentLocalUri)
                    }
                    val _tmpAttachmentThumbLocalUri: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbLocalUri)) {
                        _tmpAttachmentThumbLocalUri = null
                    } else {
                        _tmpAttachmentThumbLocalUri = _stmt.getText(_cursorIndexOfAttachmentThumbLocalUri)
                    }
                    val _tmpAttachmentRemoteUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentRemoteUrl)) {
                        _tmpAttachmentRemoteUrl = null
                    } else {
                        _tmpAttachmentRemoteUrl = _stmt.getText(_cursorIndexOfAttachmentRemoteUrl)
                    }
                    val _tmpAttachmentThumbUrl: String?
                    if (_stmt.isNull(_cursorIndexOfAttachmentThumbUrl)) {
                        _tmpAttachmentThumbUrl = null
                    } else {
                        _tmpAttachmentThumbUrl = _stmt.getText(_cursorIndexOfAttachmentThumbUrl)
                    }
                    val _tmpAttachmentWidth: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentWidth)) {
                        _tmpAttachmentWidth = null
                    } else {
                        _tmpAttachmentWidth = _stmt.getLong(_cursorIndexOfAttachmentWidth).toInt()
                    }
                    val _tmpAttachmentHeight: Int?
                    if (_stmt.isNull(_cursorIndexOfAttachmentHeight)) {
                        _tmpAttachmentHeight = null
                    } else {
                        _tmpAttachmentHeight = _stmt.getLong(_cursorIndexOfAttachmentHeight).toInt()
                    }
                    val _tmpMimeType: String?
                    if (_stmt.isNull(_cursorIndexOfMimeType)) {
                        _tmpMimeType = null
                    } else {
                        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
                    }
                    val _tmpDurationSec: Long?
                    if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                        _tmpDurationSec = null
                    } else {
                        _tmpDurationSec = _stmt.getLong(_cursorIndexOfDurationSec)
                    }
                    val _tmpTotalBytes: Long?
                    if (_stmt.isNull(_cursorIndexOfTotalBytes)) {
                        _tmpTotalBytes = null
                    } else {
                        _tmpTotalBytes = _stmt.getLong(_cursorIndexOfTotalBytes)
                    }
                    val _tmpSeq: Long?
                    if (_stmt.isNull(_cursorIndexOfSeq)) {
                        _tmpSeq = null
                    } else {
                        // seq may be null; the SQL placed such rows first within their orderKey.
                        _tmpSeq = _stmt.getLong(_cursorIndexOfSeq)
                    }
                    val _tmpServerTime: Long?
                    if (_stmt.isNull(_cursorIndexOfServerTime)) {
                        _tmpServerTime = null
                    } else {
                        _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime)
                    }
                    val _tmpLocalTime: Long
                    _tmpLocalTime = _stmt.getLong(_cursorIndexOfLocalTime)
                    val _tmpOrderKey: Long
                    // orderKey, the primary sort key, is read as a non-null Long.
                    _tmpOrderKey = _stmt.getLong(_cursorIndexOfOrderKey)
                    val _tmpDirection: Int
                    _tmpDirection = _stmt.getLong(_cursorIndexOfDirection).toInt()
                    val _tmpSendStatus: Int
                    _tmpSendStatus = _stmt.getLong(_cursorIndexOfSendStatus).toInt()
                    val _tmpTransferStage: Int
                    _tmpTransferStage = _stmt.getLong(_cursorIndexOfTransferStage).toInt()
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_cursorIndexOfProgress).toInt()
                    val _tmpIsDeleted: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsDeleted).toInt()
                    // This is always false here, because isDeleted = 0 filtered the rows.
                    _tmpIsDeleted = _tmp != 0
                    val _tmpIsArchived: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfIsArchived).toInt()
                    _tmpIsArchived = _tmp_1 != 0
                    val _tmpErrorCode: Int?
                    if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                    }
                    val _tmpErrorMessage: String?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                        _tmpErrorMessage = null
                    } else {
                        _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                    }
                    val _tmpAckTime: Long?
                    if (_stmt.isNull(_cursorIndexOfAckTime)) {
                        _tmpAckTime = null
                    } else {
                        _tmpAckTime = _stmt.getLong(_cursorIndexOfAckTime)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // The entity is built by name, as in cases 15 to 17.
                    _item = LDMessageEntity(
                        localId = _tmpLocalId,
                        clientMsgId = _tmpClientMsgId,
                        serverMsgId = _tmpServerMsgId,
                        conversationId = _tmpConversationId,
                        senderId = _tmpSenderId,
                        receiverId = _tmpReceiverId,
                        messageType = _tmpMessageType,
                        content = _tmpContent,
                        payloadJson = _tmpPayloadJson,
                        atUserBytes = _tmpAtUserBytes,
                        quoteMessageBytes = _tmpQuoteMessageBytes,
                        quoteMessageId = _tmpQuoteMessageId,
                        quoteMessageState = _tmpQuoteMessageState,
                        shareCardMessageBytes = _tmpShareCardMessageBytes,
                        attachmentLocalUri = _tmpAttachmentLocalUri,
                        attachmentThumbLocalUri = _tmpAttachmentThumbLocalUri,
                        attachmentRemoteUrl = _tmpAttachmentRemoteUrl,
                        attachmentThumbUrl = _tmpAttachmentThumbUrl,
                        attachmentWidth = _tmpAttachmentWidth,
                        attachmentHeight = _tmpAttachmentHeight,
                        mimeType = _tmpMimeType,
                        fileName = _tmpFileName,
                        durationSec = _tmpDurationSec,
                        totalBytes = _tmpTotalBytes,
                        seq = _tmpSeq,
                        serverTime = _tmpServerTime,
                        localTime = _tmpLocalTime,
                        orderKey = _tmpOrderKey,
                        direction = _tmpDirection,
                        sendStatus = _tmpSendStatus,
                        transferStage = _tmpTransferStage,
                        progress = _tmpProgress,
                        isDeleted = _tmpIsDeleted,
                        isArchived = _tmpIsArchived,
                        errorCode = _tmpErrorCode,
                        errorMessage = _tmpErrorMessage,
                        ackTime = _tmpAckTime,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                    // Appending keeps the SQL order, so list index 0 is the first row the sort
                    // produced.
                    _result.add(_item)
                }
                // The filled list is returned, and it may be empty.
                _result
            } finally {
                // The statement is closed after the loop, or after any exception in it.
                _stmt.close()
            }
          }
        // Case 19 deletes every message of conversation b and returns a count.
        19 -> {
            val connection = p1 as SQLiteConnection
            // All rows with this conversation id are removed, whether marked deleted or not, and
            // ld_conversation is not part of this statement. With three stored messages, the count
            // that follows is 3.
            val _sql: String = """
        DELETE FROM ld_message
        WHERE conversationId = ?
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the conversation id.
                _stmt.bindText(_argIndex, b)
                // The return value of step is not kept; the case's value comes from the next call.
                _stmt.step()
                // The case returns the number of rows changed on this connection,
                // called only after the delete ran without throwing.
                getTotalChangedRows(connection)
            } finally {
                // The statement is closed after the count, or after an exception.
                _stmt.close()
            }
          }
        // Case 20 returns the LDNotificationEntity whose requestId equals b, or null.
        20 -> {
            val connection = p1 as SQLiteConnection
            // A row whose requestId is NULL never matches, because NULL = 'x' is not true in SQL.
            val _sql: String = """
        SELECT * FROM ld_notification
        WHERE requestId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is bound as the request id.
                _stmt.bindText(_argIndex, b)
                // Indexes are taken once from the column names, before the single step() call.
                val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
                val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "requestId")
                val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
                val _cursorIndexOfNotificationType: Int = getColumnIndexOrThrow(_stmt, "notificationType")
                val _cursorIndexOfSceneCode: Int = getColumnIndexOrThrow(_stmt, "sceneCode")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                val _cursorIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operatorId")
                val _cursorIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operatorName")
                val _cursorIndexOfSharerId: Int = getColumnIndexOrThrow(_stmt, "sharerId")
                val _cursorIndexOfSharerName: Int = getColumnIndexOrThrow(_stmt, "sharerName")
                val _cursorIndexOfParentRequestId: Int = getColumnIndexOrThrow(_stmt, "parentRequestId")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLocalActionState: Int = getColumnIndexOrThrow(_stmt, "localActionState")
                val _cursorIndexOfLocalActionAt: Int = getColumnIndexOrThrow(_stmt, "localActionAt")
                val _cursorIndexOfServerCreatedAt: Int = getColumnIndexOrThrow(_stmt, "serverCreatedAt")
                val _cursorIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
                val _cursorIndexOfLocalCreatedAt: Int = getColumnIndexOrThrow(_stmt, "localCreatedAt")
                val _cursorIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
                // _result is assigned once, in either branch.
                val _result: LDNotificationEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: Long
                    // localId is read as a non-null Long.
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId)
                    val _tmpRequestId: String?
                    if (_stmt.isNull(_cursorIndexOfRequestId)) {
                        _tmpRequestId = null
                    } else {
                        // requestId stays nullable in the entity, even though a matched row
                        // compared equal to b.
                        _tmpRequestId = _stmt.getText(_cursorIndexOfRequestId)
                    }
                    val _tmpSeq: Long?
                    if (_stmt.isNull(_cursorIndexOfSeq)) {
                        _tmpSeq = null
                    } else {
                        // seq is nullable.
                        _tmpSeq = _stmt.getLong(_cursorIndexOfSeq)
                    }
                    val _tmpNotificationType: Int
                    // notificationType is narrowed with toInt.
                    _tmpNotificationType = _stmt.getLong(_cursorIndexOfNotificationType).toInt()
                    val _tmpSceneCode: Long?
                    if (_stmt.isNull(_cursorIndexOfSceneCode)) {
                        _tmpSceneCode = null
                    } else {
                        // sceneCode is kept as a Long?, not narrowed.
                        _tmpSceneCode = _stmt.getLong(_cursorIndexOfSceneCode)
                    }
                    val _tmpUserId: String
                    // userId and operatorId are read as non-null text.
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpUserName: String?
                    if (_stmt.isNull(_cursorIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        _tmpUserName = _stmt.getText(_cursorIndexOfUserName)
                    }
                    val _tmpOperatorId: String
                    _tmpOperatorId = _stmt.getText(_cursorIndexOfOperatorId)
                    val _tmpOperatorName: String?
                    if (_stmt.isNull(_cursorIndexOfOperatorName)) {
                        _tmpOperatorName = null
                    } else {
                        // operatorName is null when none is stored.
                        _tmpOperatorName = _stmt.getText(_cursorIndexOfOperatorName)
                    }
                    val _tmpSharerId: String?
                    if (_stmt.isNull(_cursorIndexOfSharerId)) {
                        _tmpSharerId = null
                    } else {
                        _tmpSharerId = _stmt.getText(_cursorIndexOfSharerId)
                    }
                    val _tmpSharerName: String?
                    if (_stmt.isNull(_cursorIndexOfSharerName)) {
                        _tmpSharerName = null
                    } else {
                        _tmpSharerName = _stmt.getText(_cursorIndexOfSharerName)
                    }
                    val _tmpParentRequestId: String?
                    if (_stmt.isNull(_cursorIndexOfParentRequestId)) {
                        _tmpParentRequestId = null
                    } else {
                        _tmpParentRequestId = _stmt.getText(_cursorIndexOfParentRequestId)
                    }
                    val _tmpStatus: Long
                    // status is kept as a Long, unlike the Int status in the relation and profile
                    // entities.
                    _tmpStatus = _stmt.getLong(_cursorIndexOfStatus)
                    val _tmpLocalActionState: Int
                    // localActionState is narrowed to Int.
                    _tmpLocalActionState = _stmt.getLong(_cursorIndexOfLocalActionState).toInt()
                    val _tmpLocalActionAt: Long?
                    if (_stmt.isNull(_cursorIndexOfLocalActionAt)) {
                        _tmpLocalActionAt = null
                    } else {
                        // localActionAt is null when no local action time is stored.
                        _tmpLocalActionAt = _stmt.getLong(_cursorIndexOfLocalActionAt)
                    }
                    val _tmpServerCreatedAt: Long?
                    if (_stmt.isNull(_cursorIndexOfServerCreatedAt)) {
                        _tmpServerCreatedAt = null
                    } else {
                        // The server timestamps are nullable Longs.
                        _tmpServerCreatedAt = _stmt.getLong(_cursorIndexOfServerCreatedAt)
                    }
                    val _tmpServerUpdatedAt: Long?
                    if (_stmt.isNull(_cursorIndexOfServerUpdatedAt)) {
                        _tmpServerUpdatedAt = null
                    } else {
                        _tmpServerUpdatedAt = _stmt.getLong(_cursorIndexOfServerUpdatedAt)
                    }
                    val _tmpLocalCreatedAt: Long
                    // The local created and updated times are read without null checks.
                    _tmpLocalCreatedAt = _stmt.getLong(_cursorIndexOfLocalCreatedAt)
                    val _tmpLocalUpdatedAt: Long
                    _tmpLocalUpdatedAt = _stmt.getLong(_cursorIndexOfLocalUpdatedAt)
                    // Nineteen values are mapped into the entity by name.
                    _result = LDNotificationEntity(
                        localId = _tmpLocalId,
                        requestId = _tmpRequestId,
                        seq = _tmpSeq,
                        notificationType = _tmpNotificationType,
                        sceneCode = _tmpSceneCode,
                        userId = _tmpUserId,
                        userName = _tmpUserName,
                        operatorId = _tmpOperatorId,
                        operatorName = _tmpOperatorName,
                        sharerId = _tmpSharerId,
                        sharerName = _tmpSharerName,
                        parentRequestId = _tmpParentRequestId,
                        status = _tmpStatus,
                        localActionState = _tmpLocalActionState,
                        localActionAt = _tmpLocalActionAt,
                        serverCreatedAt = _tmpServerCreatedAt,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                        localCreatedAt = _tmpLocalCreatedAt,
                        localUpdatedAt = _tmpLocalUpdatedAt,
                    )
                } else {
                    // A request id with no notification gives null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on all paths.
                _stmt.close()
            }
          }
        // Case 21 returns the LDNotificationUnreadStateEntity for scope b, or null.
        21 -> {
            val connection = p1 as SQLiteConnection
            // SELECT * reads the unread-state table, and the seven columns are found by name
            // below.
            val _sql: String = """
        SELECT * FROM ld_notification_unread_state
        WHERE scope = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is bound as the scope.
                _stmt.bindText(_argIndex, b)
                // The index lookups by name all happen before step.
                val _cursorIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
                val _cursorIndexOfReadSeq: Int = getColumnIndexOrThrow(_stmt, "readSeq")
                val _cursorIndexOfMaxSeq: Int = getColumnIndexOrThrow(_stmt, "maxSeq")
                val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
                val _cursorIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // _result is set once, in either branch.
                val _result: LDNotificationUnreadStateEntity?
                if (_stmt.step()) {
                    val _tmpScope: String
                    // scope is read as non-null; on a hit it equals b.
                    _tmpScope = _stmt.getText(_cursorIndexOfScope)
                    val _tmpReadSeq: Long
                    // readSeq and maxSeq are non-null Longs, and this branch does not compare
                    // them.
                    _tmpReadSeq = _stmt.getLong(_cursorIndexOfReadSeq)
                    val _tmpMaxSeq: Long
                    _tmpMaxSeq = _stmt.getLong(_cursorIndexOfMaxSeq)
                    val _tmpUnreadCount: Int
                    // unreadCount is narrowed with toInt, so 12 stays 12.
                    _tmpUnreadCount = _stmt.getLong(_cursorIndexOfUnreadCount).toInt()
                    val _tmpLastReadAt: Long
                    // lastReadAt and the two timestamps are non-null Longs.
                    _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // The seven values are mapped by name.
                    _result = LDNotificationUnreadStateEntity(
                        scope = _tmpScope,
                        readSeq = _tmpReadSeq,
                        maxSeq = _tmpMaxSeq,
                        unreadCount = _tmpUnreadCount,
                        lastReadAt = _tmpLastReadAt,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // A scope with no stored state gives null, not a zeroed entity.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 22 runs the same unread-state lookup as case 21, in its own copy of the SQL and
        // mapping.
        22 -> {
            val connection = p1 as SQLiteConnection
            // At most one row is returned for scope b.
            val _sql: String = """
        SELECT * FROM ld_notification_unread_state
        WHERE scope = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Scope b is bound at position 1.
                _stmt.bindText(_argIndex, b)
                val _cursorIndexOfScope: Int = getColumnIndexOrThrow(_stmt, "scope")
                val _cursorIndexOfReadSeq: Int = getColumnIndexOrThrow(_stmt, "readSeq")
                val _cursorIndexOfMaxSeq: Int = getColumnIndexOrThrow(_stmt, "maxSeq")
                val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
                val _cursorIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
                val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                // _result is assigned once.
                val _result: LDNotificationUnreadStateEntity?
                if (_stmt.step()) {
                    val _tmpScope: String
                    // scope is read as non-null.
                    _tmpScope = _stmt.getText(_cursorIndexOfScope)
                    val _tmpReadSeq: Long
                    _tmpReadSeq = _stmt.getLong(_cursorIndexOfReadSeq)
                    val _tmpMaxSeq: Long
                    _tmpMaxSeq = _stmt.getLong(_cursorIndexOfMaxSeq)
                    val _tmpUnreadCount: Int
                    // toInt narrows the count.
                    _tmpUnreadCount = _stmt.getLong(_cursorIndexOfUnreadCount).toInt()
                    val _tmpLastReadAt: Long
                    _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
                    // The entity is built by name.
                    _result = LDNotificationUnreadStateEntity(
                        scope = _tmpScope,
                        readSeq = _tmpReadSeq,
                        maxSeq = _tmpMaxSeq,
                        unreadCount = _tmpUnreadCount,
                        lastReadAt = _tmpLastReadAt,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    // An unknown scope gives null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 23 returns the LDUserProfileEntity for user id b, or null.
        23 -> {
            val connection = p1 as SQLiteConnection
            // SELECT * reads ld_user_profile, and the columns are found by name below.
            val _sql: String = """
        SELECT * FROM ld_user_profile
        WHERE userId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the user id.
                _stmt.bindText(_argIndex, b)
                // There are ten index lookups, and each throws if its column is absent.
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _cursorIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
                val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfAllowFriendAdd: Int = getColumnIndexOrThrow(_stmt, "allowFriendAdd")
                val _cursorIndexOfShowOnlineStatus: Int = getColumnIndexOrThrow(_stmt, "showOnlineStatus")
                val _cursorIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
                val _cursorIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
                // _result is set once, in either branch.
                val _result: LDUserProfileEntity?
                if (_stmt.step()) {
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpNickname: String
                    // nickname is read as non-null here; the joins in cases 3 and 10 handle an
                    // empty or NULL nickname in their own ways.
                    _tmpNickname = _stmt.getText(_cursorIndexOfNickname)
                    val _tmpAvatar: String?
                    if (_stmt.isNull(_cursorIndexOfAvatar)) {
                        _tmpAvatar = null
                    } else {
                        // avatar is nullable.
                        _tmpAvatar = _stmt.getText(_cursorIndexOfAvatar)
                    }
                    val _tmpSignature: String?
                    if (_stmt.isNull(_cursorIndexOfSignature)) {
                        _tmpSignature = null
                    } else {
                        _tmpSignature = _stmt.getText(_cursorIndexOfSignature)
                    }
                    val _tmpAccount: String?
                    if (_stmt.isNull(_cursorIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_cursorIndexOfAccount)
                    }
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        // status is an Int?, so a NULL status stays null instead of becoming 0.
                        _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    }
                    val _tmpAllowFriendAdd: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfAllowFriendAdd)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfAllowFriendAdd).toInt()
                    }
                    // This flag has three states, produced by let on the nullable Int: NULL gives
                    // null, 0 gives false, and 1 or any other non-zero value gives true.
                    _tmpAllowFriendAdd = _tmp?.let { it != 0 }
                    val _tmpShowOnlineStatus: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfShowOnlineStatus)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfShowOnlineStatus).toInt()
                    }
                    // showOnlineStatus uses the same three-state rule.
                    _tmpShowOnlineStatus = _tmp_1?.let { it != 0 }
                    val _tmpServerUpdatedAt: Long
                    // serverUpdatedAt and localUpdatedAt are non-null Longs.
                    _tmpServerUpdatedAt = _stmt.getLong(_cursorIndexOfServerUpdatedAt)
                    val _tmpLocalUpdatedAt: Long
                    _tmpLocalUpdatedAt = _stmt.getLong(_cursorIndexOfLocalUpdatedAt)
                    // The ten values are mapped by name.
                    _result = LDUserProfileEntity(
                        userId = _tmpUserId,
                        nickname = _tmpNickname,
                        avatar = _tmpAvatar,
                        signature = _tmpSignature,
                        account = _tmpAccount,
                        status = _tmpStatus,
                        allowFriendAdd = _tmpAllowFriendAdd,
                        showOnlineStatus = _tmpShowOnlineStatus,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                        localUpdatedAt = _tmpLocalUpdatedAt,
                    )
                } else {
                    // A user id with no profile gives null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        // Case 24 performs the same profile lookup as case 23, in its own copy.
        24 -> {
            val connection = p1 as SQLiteConnection
            // At most one profile row is returned for user b.
            val _sql: String = """
        SELECT * FROM ld_user_profile
        WHERE userId = ?
        LIMIT 1
        """
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // b is the user id.
                _stmt.bindText(_argIndex, b)
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _cursorIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
                val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfAllowFriendAdd: Int = getColumnIndexOrThrow(_stmt, "allowFriendAdd")
                val _cursorIndexOfShowOnlineStatus: Int = getColumnIndexOrThrow(_stmt, "showOnlineStatus")
                val _cursorIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "serverUpdatedAt")
                val _cursorIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "localUpdatedAt")
                // _result is assigned once.
                val _result: LDUserProfileEntity?
                if (_stmt.step()) {
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpNickname: String
                    // nickname is read as non-null.
                    _tmpNickname = _stmt.getText(_cursorIndexOfNickname)
                    val _tmpAvatar: String?
                    if (_stmt.isNull(_cursorIndexOfAvatar)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(_cursorIndexOfAvatar)
                    }
                    val _tmpSignature: String?
                    if (_stmt.isNull(_cursorIndexOfSignature)) {
                        _tmpSignature = null
                    } else {
                        _tmpSignature = _stmt.getText(_cursorIndexOfSignature)
                    }
                    val _tmpAccount: String?
                    if (_stmt.isNull(_cursorIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_cursorIndexOfAccount)
                    }
                    val _tmpStatus: Int?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        // A NULL status stays null.
                        _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
                    }
                    val _tmpAllowFriendAdd: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfAllowFriendAdd)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfAllowFriendAdd).toInt()
                    }
                    // The result is null, false or true for a stored NULL, 0 or non-zero value.
                    _tmpAllowFriendAdd = _tmp?.let { it != 0 }
                    val _tmpShowOnlineStatus: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfShowOnlineStatus)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfShowOnlineStatus).toInt()
                    }
                    // showOnlineStatus uses the same three-state mapping.
                    _tmpShowOnlineStatus = _tmp_1?.let { it != 0 }
                    val _tmpServerUpdatedAt: Long
                    _tmpServerUpdatedAt = _stmt.getLong(_cursorIndexOfServerUpdatedAt)
                    val _tmpLocalUpdatedAt: Long
                    _tmpLocalUpdatedAt = _stmt.getLong(_cursorIndexOfLocalUpdatedAt)
                    // The entity is built by name.
                    _result = LDUserProfileEntity(
                        userId = _tmpUserId,
                        nickname = _tmpNickname,
                        avatar = _tmpAvatar,
                        signature = _tmpSignature,
                        account = _tmpAccount,
                        status = _tmpStatus,
                        allowFriendAdd = _tmpAllowFriendAdd,
                        showOnlineStatus = _tmpShowOnlineStatus,
                        serverUpdatedAt = _tmpServerUpdatedAt,
                        localUpdatedAt = _tmpLocalUpdatedAt,
                    )
                } else {
                    // An unknown user id gives null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path.
                _stmt.close()
            }
          }
        else -> {
            // Every a outside 0 to 24 lands here, including negatives such as -1 and values such
            // as 25. p1 must be a Map.Entry; its key and value types are not checked, and a null
            // or non-entry argument throws at this cast.
            val activeTask = p1 as Map.Entry<*, *>
            // Only the entry's value is compared, using equals. A value "x" equals b "x", but a
            // value of another type never does: the Int 5 is not equal to b "5". A null value
            // never equals b, because b is non-null.
            activeTask.value == b
        }
    }
}
