/*
 * Bundles many small one-argument functions behind a single callable, with the case chosen by an
 * index fixed at construction. The cases cover conversation predicates and key extraction, mappers
 * from network response models to SDK models, hex and query-string formatting, parsing of
 * key=value text, resets of started flags on runtime objects, and a conversation-list query over
 * an SQLite connection. Each call casts its input to the type its case expects, so a wrong input
 * type throws a cast exception instead of returning null. The final branch runs
 * CONVERSATION_LIST_QUERY_SQL and reads its 49 result columns by position, so the SELECT list and
 * the getter indices must always change together.
 */
package com.talrorel.core.impl.conversation

import android.util.Base64
import androidx.sqlite.SQLiteConnection
import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.impl.network.mapper.LDChatNetworkMapper
import com.talrorel.core.impl.network.model.account.LDUserDetail
import com.talrorel.core.impl.network.model.account.LDUserSearch
import com.talrorel.core.impl.network.model.friend.LDBlockedUser
import com.talrorel.core.impl.network.model.friend.LDFriend
import com.talrorel.core.impl.network.model.friend.LDPendingFriend
import com.talrorel.core.impl.network.model.notification.LDHistoryNotifications
import com.talrorel.core.impl.network.model.notification.LDNotificationMessage
import com.talrorel.core.impl.network.model.response.LDBlackListResponseModel
import com.talrorel.core.impl.network.model.response.LDHistoryNotificationsResponseModel
import com.talrorel.core.impl.network.model.response.LDInboxRecordResponseModel
import com.talrorel.core.impl.network.model.response.LDNotificationMessageResponseModel
import com.talrorel.core.impl.network.model.response.LDPendingResponseModel
import com.talrorel.core.impl.network.model.response.LDRelationshipDetailResponseModel
import com.talrorel.core.impl.network.model.response.LDStsUploadTicketResponseModel
import com.talrorel.core.impl.network.model.response.LDUserDetailResponseModel
import com.talrorel.core.impl.network.model.response.LDUserSearchResponseModel
import com.talrorel.core.impl.online.runtime.LDProtoOnlineEventManager
import com.talrorel.core.impl.protocol.LDProtocolRuntime
import com.talrorel.core.impl.protocol.receive.LDIncomingMessageManager
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import com.talrorel.core.impl.protocol.send.LDMessageSendEvent
import com.talrorel.core.impl.protocol.send.LDPersistedSendTask
import com.talrorel.core.impl.session.LDSdkSessionRecoveryCoordinator
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.conversation.query.LDConversationOverviewRecord
import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadProviderType
import java.net.URLEncoder

/**
 * Any caseIndex outside 0 to 28, including a negative one, falls through to the else branch and
 * runs the conversation-list query, so that branch expects an SQLiteConnection.
 */
class ConversationDispatchFunction(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The casts inside the branches cannot be checked at run time for generic lists; a list of the
     * wrong element type only fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // Only the scene is compared; every other field of the conversation is ignored.
        0 -> (input as LDConversation).scene == LDConversationScene.SINGLE
        1 -> {
            // True when the avatar or a real title is still missing.
            val conversation = input as LDConversation
            val avatar = conversation.avatar
            // A title counts as real only when it is non-blank and differs from both targetId and
            // conversationId; for example, avatar "a.png" with a title equal to targetId still
            // yields true, and a null or blank avatar always yields true.
            !(avatar != null && avatar.isNotBlank() && conversation.title.isNotBlank() &&
                    conversation.title != conversation.targetId &&
                    conversation.title != conversation.conversationId)
        }
        // Prefers the trimmed targetId and falls back to the trimmed conversationId when that is
        // blank; for example, targetId "  " with conversationId " c1 " gives "c1", and the result
        // is an empty string when both are blank.
        2 -> (input as LDConversation).targetId.trim().ifBlank { input.conversationId.trim() }
        // A null list maps to null rather than to an empty list; each record goes through
        // LDChatNetworkMapper.toInboxRecord.
        3 -> (input as List<LDInboxRecordResponseModel>?)?.map { LDChatNetworkMapper.toInboxRecord(it) }
        // Same mapping as case 3, reached through a separate index.
        4 -> (input as List<LDInboxRecordResponseModel>?)?.map { LDChatNetworkMapper.toInboxRecord(it) }
        // The numeric friendId is turned into text with ?.toString(), so a missing id stays null
        // instead of becoming the text "null"; the other fields are copied unchanged.
        5 -> {
            (input as List<LDRelationshipDetailResponseModel>?)?.map {
                LDFriend(
                    friendId = it.friendId?.toString(),
                    remark = it.remark,
                    createdAt = it.createdAt,
                    status = it.status,
                    updatedAt = it.updatedAt,
                    disturbStatus = it.disturbStatus
                )
            }
        }
        // Renames the blockedUser* response fields onto LDBlockedUser, turning the id into text
        // the same null-preserving way as the friend mapping.
        6 -> {
            (input as List<LDBlackListResponseModel>?)?.map {
                LDBlockedUser(
                    userId = it.blockedUserId?.toString(),
                    name = it.blockedUserName,
                    avatarUrl = it.blockedUserAvatar,
                    phone = it.blockedUserPhone,
                    createdAt = it.createdAt
                )
            }
        }
        // Both id and friendId are turned into text; a null id stays null, and the timing fields
        // are copied as they are.
        7 -> {
            (input as List<LDPendingResponseModel>?)?.map {
                LDPendingFriend(
                    id = it.id?.toString(),
                    friendId = it.friendId?.toString(),
                    message = it.message,
                    status = it.status,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                    handleTime = it.handleTime,
                    expireTime = it.expireTime
                )
            }
        }
        // Decodes Base64 text, parses it as an IMProtocol.IMMessage, then maps its history
        // notifications twice: first into response models, then into LDHistoryNotifications. Blank
        // input, invalid Base64 or an unparsable message each yield null instead of throwing,
        // because both steps run inside runCatching. A successful parse yields a list holding
        // exactly one batch, with totalCount, batchIndex and batchTotal copied unchanged.
        8 -> {
            // A fresh parser reference is taken on every call; nothing is cached between
            // invocations.
            val parser = IMProtocol.IMMessage.parser()
            (input as String?)?.trim().orEmpty()
                .takeIf(String::isNotEmpty)
                ?.let { encoded -> runCatching { Base64.decode(encoded, Base64.DEFAULT) }.getOrNull() }
                ?.let { bytes -> runCatching { parser.parseFrom(bytes) }.getOrNull() }
                ?.let { message ->
                    val model = message.historyNotifications ?: return@let null
                    // requestId, userId and operatorId are always turned into text, so a zero id
                    // becomes "0". sharerId and parentRequestId become null unless they are
                    // greater than zero, and blank names become null.
                    LDHistoryNotificationsResponseModel(
                        notifications = model.notificationsList.map { n ->
                            LDNotificationMessageResponseModel(
                                notificationType = n.notificationType.number,
                                seq = n.seq,
                                requestId = n.requestId.toString(),
                                userId = n.userId.toString(),
                                userName = n.userName.ifBlank { null },
                                operatorId = n.operatorId.toString(),
                                operatorName = n.operatorName.ifBlank { null },
                                sceneCode = n.sceneCode,
                                sharerId = n.sharerId.takeIf { value -> value > 0L }?.toString(),
                                sharerName = n.sharerName.ifBlank { null },
                                parentRequestId = n.parentRequestId.takeIf { value -> value > 0L }?.toString(),
                                status = n.status,
                                createdAt = n.createdAt,
                                updatedAt = n.updatedAt
                            )
                        },
                        totalCount = model.totalCount,
                        batchIndex = model.batchIndex,
                        batchTotal = model.batchTotal
                    )
                }
                ?.let { model ->
                    listOf(LDHistoryNotifications(
                        notifications = (model.notifications ?: emptyList()).map { n ->
                            LDNotificationMessage(n.notificationType, n.seq, n.requestId, n.userId, n.userName, n.operatorId, n.operatorName, n.sceneCode, n.sharerId, n.sharerName, n.parentRequestId, n.status, n.createdAt, n.updatedAt)
                        },
                        totalCount = model.totalCount,
                        batchIndex = model.batchIndex,
                        batchTotal = model.batchTotal
                    ))
                }
        }
        // A null response maps to null. imgUrl becomes avatarUrl and id is turned into text; the
        // other fields are copied across by name.
        9 -> (input as LDUserDetailResponseModel?)?.let {
            LDUserDetail(
                id = it.id?.toString(),
                userPhone = it.userPhone,
                userCode = it.userCode,
                name = it.name,
                avatarUrl = it.imgUrl,
                signature = it.signature,
                sex = it.sex,
                enable = it.enable,
                createTime = it.createTime,
                hasPwd = it.hasPwd,
                allowFriendAdd = it.allowFriendAdd,
                showOnlineStatus = it.showOnlineStatus,
                accountId = it.accountId
            )
        }
        // Same friend mapping as case 5, under its own index.
        10 -> {
            (input as List<LDRelationshipDetailResponseModel>?)?.map {
                LDFriend(
                    friendId = it.friendId?.toString(),
                    remark = it.remark,
                    createdAt = it.createdAt,
                    status = it.status,
                    updatedAt = it.updatedAt,
                    disturbStatus = it.disturbStatus
                )
            }
        }
        // Uses plain let instead of ?.let, so a null response still produces a ticket whose
        // fields, provider type included, are all null.
        11 -> (input as LDStsUploadTicketResponseModel?).let {
            // uploadType is trimmed and upper-cased before matching, so " oss " maps to OSS and
            // "r2" maps to AWS. Any other value, including a blank or null one, gives a null
            // provider.
            LDStsUploadTicket(
                accessKeyId = it?.accessKeyId,
                accessKeySecret = it?.accessKeySecret,
                baseUrl = it?.baseUrl,
                endpoint = it?.endpoint,
                bucket = it?.bucket,
                expiration = it?.expiration,
                path = it?.path,
                region = it?.region,
                securityToken = it?.securityToken,
                objectKey = it?.objectKey,
                presignedUrl = it?.presignedUrl,
                uploadProviderType = when (it?.uploadType?.trim()?.uppercase()) {
                    "OSS" -> LDUploadProviderType.OSS
                    "AWS", "R2" -> LDUploadProviderType.AWS
                    else -> null
                }
            )
        }
        // Only the first search result is used; a null or empty list gives null. id is passed
        // through without text conversion, unlike the other mappers here.
        12 -> (input as List<LDUserSearchResponseModel>?)?.firstOrNull()?.let {
            LDUserSearch(
                id = it.id,
                accountId = it.accountId,
                avatarUrl = it.imgUrl,
                name = it.name,
                sex = it.sex,
                signature = it.signature
            )
        }
        // Formats one byte as two lowercase hex digits; the formatter treats a negative Byte as
        // unsigned, so -1 prints "ff" and 10 prints "0a".
        13 -> "%02x".format(input as Byte)
        // Joins a map entry as key=value with no escaping, so a null value prints as "null".
        14 -> {
            val entry = input as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }
        // Like case 14, but the value is URL-encoded as UTF-8, so a space becomes "+" and "&"
        // becomes "%26". The key is never encoded, and if encoding throws, the raw value is used
        // in its place.
        15 -> {
            val entry = input as Map.Entry<*, *>
            val value = entry.value as String?
            val encoded = runCatching { URLEncoder.encode(value, "UTF-8") }.getOrDefault(value)
            "${entry.key}=$encoded"
        }
        // Ignores the input and resets LDProtoOnlineEventManager's started flag to false.
        16 -> LDProtoOnlineEventManager.started.set(false)
        // Ignores the input and resets LDProtocolRuntime's started flag to false.
        17 -> LDProtocolRuntime.started.set(false)
        // Used on regex matches: group 1 is cut to its first three characters and the rest is
        // masked. For example, group 1 "hostname" gives "://hos***". A missing or blank group
        // returns the whole match unchanged.
        18 -> {
            // Masks the captured part, keeping only its first three characters.
            val result = input as MatchResult
            result.groupValues.getOrNull(1).orEmpty()
                .let { fragment ->
                    if (fragment.isBlank()) result.value else "://" + fragment.take(3) + "***"
                }
        }
        // Ignores the input and resets LDIncomingMessageManager's started flag to false.
        19 -> LDIncomingMessageManager.started.set(false)
        // Ignores the input and resets LDProtocolAuthAwaiter's started flag to false.
        20 -> LDProtocolAuthAwaiter.started.set(false)
        // Only checks that the input is a non-null LDMessageSendEvent and then returns Unit; null
        // or any other type throws.
        21 -> {
            input as LDMessageSendEvent
            Unit
        }
        // Nullable form of case 21: null passes, while any other type still throws.
        22 -> {
            input as LDMessageSendEvent?
            Unit
        }
        // True while the task's status is not one of LDSdkSessionRecoveryCoordinator's terminal
        // statuses.
        23 -> (input as LDPersistedSendTask).status !in LDSdkSessionRecoveryCoordinator.terminalStatuses
        // Splits text at its first "=" and trims both sides; for example, " k = v=w " gives ("k",
        // "v=w").
        24 -> {
            val part = input as String
            val separator = part.indexOf('=')
            // A separator at index 0 (an empty key, as in "=v") or a missing one (-1, as in "abc")
            // gives null instead of a pair.
            if (separator <= 0) {
                null
            } else {
                val key = part.substring(0, separator).trim()
                val text = part.substring(separator + 1).trim()
                key to text
            }
        }
        // Matches the same scene value that the conversation-list query filters on (conv.scene =
        // 0).
        25 -> (input as LDConversationOverviewRecord).scene == 0
        // A null or blank peerUserId gives null; otherwise the trimmed id is returned.
        26 -> (input as LDConversationOverviewRecord).peerUserId?.trim()?.takeIf(String::isNotBlank)
        // True only for strictly positive values, so zero and negative values give false.
        27 -> (input as Long) > 0L
        // Masks the byte to the range 0 to 255 before formatting, so -1 becomes 255 and prints
        // "ff"; the output matches case 13 for every byte.
        28 -> "%02x".format((input as Byte).toInt() and 0xFF)
        else -> {
          // The connection belongs to the caller and is left open; only the statement prepared
          // here is closed.
          val connection = input as SQLiteConnection
          val statement = connection.prepare(CONVERSATION_LIST_QUERY_SQL)
          // The finally block closes the statement even when step() or a getter throws.
          try {
            val rows = ArrayList<LDConversationListQueryRow>()
            // Each step() moves to the next row and returns false after the last one, so an empty
            // result gives an empty list.
            while (statement.step()) {
                // Getters read by column position in SELECT order: 0 to 40 are conversation and
                // last-message columns, 41 to 48 are conversation state. The constructor arguments
                // are not in column order; for example, localReadSeq reads column 41 while
                // lastMessageTime reads column 26. Columns the SQL wraps in COALESCE (7, 8, 25,
                // 26) and columns taken straight from ld_conversation are read without isNull. The
                // other last-message columns are checked, because the LEFT JOIN leaves them NULL
                // when no message matches. Flag columns map to true for any nonzero value.
                rows.add(
                        LDConversationListQueryRow(
                                conversationId = statement.getText(0),
                                scene = statement.getLong(1).toInt(),
                                targetId = statement.getText(2),
                                title =
                                        if (statement.isNull(3)) null
                                        else statement.getText(3),
                                avatar =
                                        if (statement.isNull(4)) null
                                        else statement.getText(4),
                                lastMessageClientMsgId =
                                        if (statement.isNull(5)) null
                                        else statement.getText(5),
                                lastMessageId =
                                        if (statement.isNull(6)) null
                                        else statement.getText(6),
                                lastMessageType = statement.getLong(7).toInt(),
                                lastMessageContent = statement.getText(8),
                                lastMessagePayloadJson =
                                        if (statement.isNull(9)) null
                                        else statement.getText(9),
                                lastMessageAtUserBytes =
                                        if (statement.isNull(10)) null
                                        else statement.getBlob(10),
                                lastMessageQuoteMessageBytes =
                                        if (statement.isNull(11)) null
                                        else statement.getBlob(11),
                                lastMessageQuoteMessageId =
                                        if (statement.isNull(12)) null
                                        else statement.getText(12),
                                lastMessageQuoteMessageState =
                                        if (statement.isNull(13)) null
                                        else statement.getLong(13).toInt(),
                                lastMessageShareCardMessageBytes =
                                        if (statement.isNull(14)) null
                                        else statement.getBlob(14),
                                lastMessageAttachmentLocalUri =
                                        if (statement.isNull(15)) null
                                        else statement.getText(15),
                                lastMessageAttachmentThumbLocalUri =
                                        if (statement.isNull(16)) null
                                        else statement.getText(16),
                                lastMessageAttachmentRemoteUrl =
                                        if (statement.isNull(17)) null
                                        else statement.getText(17),
                                lastMessageAttachmentThumbUrl =
                                        if (statement.isNull(18)) null
                                        else statement.getText(18),
                                lastMessageAttachmentWidth =
                                        if (statement.isNull(19)) null
                                        else statement.getLong(19).toInt(),
                                lastMessageAttachmentHeight =
                                        if (statement.isNull(20)) null
                                        else statement.getLong(20).toInt(),
                                lastMessageMimeType =
                                        if (statement.isNull(21)) null
                                        else statement.getText(21),
                                lastMessageFileName =
                                        if (statement.isNull(22)) null
                                        else statement.getText(22),
                                lastMessageDurationSec =
                                        if (statement.isNull(23)) null
                                        else statement.getLong(23),
                                lastMessageTotalBytes =
                                        if (statement.isNull(24)) null
                                        else statement.getLong(24),
                                lastMessageSeq = statement.getLong(25),
                                localReadSeq = statement.getLong(41),
                                unreadCount = statement.getLong(42).toInt(),
                                isMuted = statement.getLong(43).toInt() != 0,
                                pinnedAt = statement.getLong(44),
                                lastMessageTime = statement.getLong(26),
                                lastOrderKey = statement.getLong(27),
                                lastMessageSenderId =
                                        if (statement.isNull(28)) null
                                        else statement.getText(28),
                                lastMessageReceiverId =
                                        if (statement.isNull(29)) null
                                        else statement.getText(29),
                                lastMessageDirection =
                                        if (statement.isNull(30)) null
                                        else statement.getLong(30).toInt(),
                                lastMessageSendStatus =
                                        if (statement.isNull(31)) null
                                        else statement.getLong(31).toInt(),
                                lastMessageTransferStage =
                                        if (statement.isNull(32)) null
                                        else statement.getLong(32).toInt(),
                                lastMessageProgress =
                                        if (statement.isNull(33)) null
                                        else statement.getLong(33).toInt(),
                                lastMessageIsDeleted =
                                        if (statement.isNull(34)) null
                                        else statement.getLong(34).toInt() != 0,
                                lastMessageIsArchived =
                                        if (statement.isNull(35)) null
                                        else statement.getLong(35).toInt() != 0,
                                lastMessageErrorCode =
                                        if (statement.isNull(36)) null
                                        else statement.getLong(36).toInt(),
                                lastMessageErrorMessage =
                                        if (statement.isNull(37)) null
                                        else statement.getText(37),
                                lastMessageAckTime =
                                        if (statement.isNull(38)) null
                                        else statement.getLong(38),
                                lastMessageCreatedAt =
                                        if (statement.isNull(39)) null
                                        else statement.getLong(39),
                                lastMessageUpdatedAt =
                                        if (statement.isNull(40)) null
                                        else statement.getLong(40),
                                hiddenByUser = statement.getLong(47).toInt() != 0,
                                hiddenByBlock = statement.getLong(48).toInt() != 0,
                                archivedAt = statement.getLong(45),
                                archivedPinnedAt = statement.getLong(46)
                        )
                )
            }
            // The list is returned only after the last row is read, and the finally block closes
            // the statement before the caller receives it.
            rows
          } finally {
            statement.close()
          }
        }
    }
}

/**
 * Lists single-scene conversations with their last message, title and mute state. The title is the
 * relation remark if it is non-empty; otherwise it is the profile nickname if that is non-empty
 * and differs from targetId; otherwise it is NULL. For example, remark '' with nickname 'Ann'
 * gives 'Ann'. Friend relation and profile are joined on peerUserId, or on targetId when
 * peerUserId is empty. Rows whose id is the text '0' are excluded, and sorting goes by pinnedAt,
 * then lastOrderKey, createdAt and conversationId, all descending.
 */
private const val CONVERSATION_LIST_QUERY_SQL = """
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
        """
