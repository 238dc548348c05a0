package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.impl.chat.mapper.LDChatMessageMapper
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.conversation.query.LDConversationOverviewRecord
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider

/**
 * Pinned and archived are stored as times: any value above 0 sets the flag, so 0 means unset.
 * hiddenByBlock is exposed as blockedByRelation.
 */
fun LDConversationListQueryRow.toOverviewRecord(): LDConversationOverviewRecord {
        return LDConversationOverviewRecord(
            conversationId = conversationId,
            scene = scene,
            targetId = targetId,
            title = title,
            avatar = avatar,
            // Only scene 0 carries the target as peer user id
            peerUserId = if (scene == 0) targetId else null,
            lastMessageId = lastMessageId,
            lastMessageType = lastMessageType,
            lastMessageTime = lastMessageTime,
            lastMessageSeq = lastMessageSeq,
            lastOrderKey = lastOrderKey,
            unreadCount = unreadCount,
            localReadSeq = localReadSeq,
            isPinned = pinnedAt > 0L,
            isMuted = isMuted,
            isArchived = archivedAt > 0L,
            hiddenByUser = hiddenByUser,
            blockedByRelation = hiddenByBlock
        )
    }

/**
 * Builds the overview and, when the row carries a last message, that message mapped to the domain
 * model.
 */
suspend fun LDConversationListQueryRow.toSnapshot(): ConversationSnapshot {
        val overview = toOverviewRecord()
        // A null or blank client message id means no last message. serverMsgId stays null when
        // lastMessageId equals the client id. clientTime is null unless lastMessageTime is above
        // 0, while serverTime takes it unchanged. Missing status and flag columns fall back to 0
        // or false.
        val lastMessage = lastMessageClientMsgId
            ?.takeIf { it.isNotBlank() }
            ?.let { clientMsgId ->
                LDMessageEntity(
                    id = 0L,
                    clientMsgId = clientMsgId,
                    serverMsgId = lastMessageId?.takeIf { it != clientMsgId },
                    conversationId = conversationId,
                    senderId = lastMessageSenderId.orEmpty(),
                    receiverId = lastMessageReceiverId.orEmpty(),
                    msgType = lastMessageType,
                    content = lastMessageContent,
                    payloadJson = lastMessagePayloadJson,
                    atUserBytes = lastMessageAtUserBytes,
                    quoteMessageBytes = lastMessageQuoteMessageBytes,
                    quoteMessageId = lastMessageQuoteMessageId,
                    quoteMessageState = lastMessageQuoteMessageState ?: 0,
                    shareCardMessageBytes = lastMessageShareCardMessageBytes,
                    attachmentLocalUri = lastMessageAttachmentLocalUri,
                    attachmentThumbLocalUri = lastMessageAttachmentThumbLocalUri,
                    attachmentRemoteUrl = lastMessageAttachmentRemoteUrl,
                    attachmentThumbUrl = lastMessageAttachmentThumbUrl,
                    attachmentWidth = lastMessageAttachmentWidth,
                    attachmentHeight = lastMessageAttachmentHeight,
                    attachmentMimeType = lastMessageMimeType,
                    attachmentFileName = lastMessageFileName,
                    attachmentDurationSec = lastMessageDurationSec,
                    attachmentTotalBytes = lastMessageTotalBytes,
                    conversationSeq = lastMessageSeq,
                    clientTime = lastMessageTime.takeIf { it > 0L },
                    serverTime = lastMessageTime,
                    orderKey = lastOrderKey,
                    direction = lastMessageDirection ?: 0,
                    sendStatus = lastMessageSendStatus ?: 0,
                    transferStage = lastMessageTransferStage ?: 0,
                    progress = lastMessageProgress ?: 0,
                    isDeleted = lastMessageIsDeleted ?: false,
                    isArchived = lastMessageIsArchived ?: false,
                    errorCode = lastMessageErrorCode,
                    errorMessage = lastMessageErrorMessage,
                    ackTime = lastMessageAckTime,
                    readTime = lastMessageReadTime ?: 0L,
                    updatedAt = lastMessageUpdatedAt ?: 0L
                )
            }

        // Mapped only when an entity was built; the current user id is read at call time.
        val message: LDMessage? = lastMessage?.let {
            LDChatMessageMapper.fromEntity(
                message = it,
                currentUserId = LDStorageProvider.getCurrentUserId(),
                -1L,
                -1L
            )
        }
        return ConversationSnapshot(
            overview = overview,
            lastMessage = message
        )
    }
