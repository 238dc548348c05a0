/*
 * Turns a forward request (a list of source messages and a list of targets) into one send
 * parameter per usable source and target, and can put a note text in front for each target. It
 * then pushes each parameter through LDMessageManagerImpl.sendMessage and counts the outcomes. A
 * source is either a message already in memory or a message id that is looked up in the ready
 * user's chat repository. Each source message type maps to text, media or custom parameters, or to
 * nothing when it holds no content that can be sent. dispatchAll counts a send as completed or
 * failed only if its result callback fires before sendMessage returns; otherwise the send counts
 * as pending.
 */
package com.talrorel.core.impl.chat

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.message.model.LDAudioMessage
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDEmojiMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDImageMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDShareCardMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.model.LDVideoMessage
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.share.dispatch.LDDispatchExecutionResult
import com.talrorel.core.common.share.dispatch.LDDispatchMediaKind
import com.talrorel.core.common.share.dispatch.LDDispatchTarget
import com.talrorel.core.common.share.dispatch.LDDispatchWarning
import com.talrorel.core.common.share.dispatch.LDForwardMessageExpansion
import com.talrorel.core.common.share.dispatch.LDForwardMessageParam
import com.talrorel.core.common.share.dispatch.LDForwardMessageSource
import com.talrorel.core.common.share.dispatch.LDSendDispatchParam
import com.talrorel.core.common.utils.toContentOrFileUriOrNull
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import java.util.UUID

/**
 * Stateless singleton with no fields of its own. All counters and lists are created inside each
 * call, so calls on different threads share nothing here.
 */
internal object LDChatDispatchService {

    /**
     * The note is resolved after the expansion and goes in front of it. The note's sender is
     * param.senderId when it is not blank, and otherwise the ready user id. Expanded source params
     * always use the ready user id that expandForward resolves itself.
     */
    suspend fun forward(param: LDForwardMessageParam): LDDispatchExecutionResult {
        // Empty sources or targets fail at once, before any repository lookup or user resolution.
        if (param.sources.isEmpty() || param.targets.isEmpty()) {
            return LDDispatchExecutionResult(dispatchFailure())
        }
        val expansion = expandForward(param)
        // A blank or whitespace-only senderId such as "  " falls back to the trimmed ready user
        // id. If no user is ready, senderId ends up as the empty string.
        val senderId = param.senderId
            .trim()
            .takeIf(String::isNotBlank)
            ?: readyUserId()?.trim().orEmpty()
        val leadingTextParams = param.note
            .trim()
            .takeIf(String::isNotBlank)
            ?.let { note ->
                if (senderId.isBlank()) {
                    // With no sender to resolve, the note is dropped silently rather than failing
                    // the whole forward.
                    emptyList()
                } else {
                    param.targets.map { target ->
                        LDSendDispatchParam.Text(
                            senderId = senderId,
                            target = target,
                            text = note,
                        )
                    }
                }
            }
            .orEmpty()
        // Notes come first, in target order. Example: targets A and B, one text source and a note
        // give [note→A, note→B, text→A, text→B].
        val expandedParams = leadingTextParams + expansion.params
        // This happens when every source was skipped and there was no usable note. In that case
        // nothing was sent, so the result is a generic failure rather than an empty success.
        if (expandedParams.isEmpty()) {
            return LDDispatchExecutionResult(dispatchFailure())
        }
        return dispatchAll(expandedParams)
    }

    /**
     * Duplicate sources are removed by key, and distinctBy keeps the first occurrence. The output
     * is ordered by source, then by target. No builder's result depends on the target, so for a
     * given source mapNotNull yields a param for every target or for none. A source that yields
     * nothing is recorded in skippedSourceKeys instead of failing the expansion.
     */
    suspend fun expandForward(param: LDForwardMessageParam): LDForwardMessageExpansion {
        val uniqueSources = param.sources.distinctBy { it.key }
        if (uniqueSources.isEmpty() || param.targets.isEmpty()) {
            return LDForwardMessageExpansion(emptyList())
        }
        // With no ready user there is no repository and no sender, so the expansion has no params.
        val userId = readyUserId() ?: return LDForwardMessageExpansion(emptyList())
        // The repository is fetched once per call and reused for every MessageId source.
        val repository = LDStorageProvider.getChatRepository(userId)
        val expandedParams = mutableListOf<LDSendDispatchParam>()
        val skippedSourceKeys = mutableListOf<String>()
        uniqueSources.forEach { source ->
            val nextParams = when (source) {
                is LDForwardMessageSource.Message -> param.targets.mapNotNull { target ->
                    buildForwardParamFromMessage(
                        source = source.message,
                        senderId = userId,
                        target = target,
                        textOverride = source.textOverride,
                    )
                }

                is LDForwardMessageSource.MessageId -> repository
                    .findEntityById(source.messageId)
                    ?.let { entity ->
                        param.targets.mapNotNull { target ->
                            buildForwardParamFromEntity(
                                entity = entity,
                                senderId = userId,
                                target = target,
                                textOverride = source.textOverride,
                            )
                        }
                    }
                    .orEmpty()
            }
            // A MessageId that is not found in storage also lands here, because the lookup returns
            // null and .orEmpty() turns it into an empty list.
            if (nextParams.isEmpty()) {
                skippedSourceKeys += source.key
            } else {
                expandedParams += nextParams
            }
        }
        return LDForwardMessageExpansion(
            params = expandedParams,
            skippedSourceKeys = skippedSourceKeys,
        )
    }

    /**
     * This function is not suspending. The callback can only fill outcome if sendMessage calls it
     * synchronously before returning. A callback that fires later writes to a local that is no
     * longer read, so that send stays counted as pending. Every param adds exactly one to total.
     */
    fun dispatchAll(params: List<LDSendDispatchParam>): LDDispatchExecutionResult {
        val aggregation = DispatchAggregation()
        params.forEach { param ->
            var outcome: DispatchOutcome? = null
            // Catches exceptions thrown while mapping or sending a param, including any thrown
            // inside the callback. Such an exception becomes a Failed outcome, with
            // MESSAGE_SEND_FAILED as the fallback, so one bad param does not stop the rest of the
            // loop.
            runCatching {
                sendDispatch(param = param) { success, failure ->
                    outcome = if (success) DispatchOutcome.Completed else DispatchOutcome.Failed(failure)
                }
            }.onFailure { throwable ->
                outcome = DispatchOutcome.Failed(
                    LDFailure.fromThrowable(
                        throwable = throwable,
                        fallback = LDSdkError.MESSAGE_SEND_FAILED,
                    )
                )
            }
            // outcome is snapshotted into a val so that when can smart-cast it; a captured var
            // cannot be smart-cast.
            when (val current = outcome) {
                DispatchOutcome.Completed -> {
                    aggregation.total++
                    aggregation.completed++
                }

                is DispatchOutcome.Failed -> {
                    // Only the first failure is kept. A Failed outcome with no failure object is
                    // replaced by the generic dispatchFailure so that firstFailure is never left
                    // null after a failure.
                    aggregation.total++
                    aggregation.firstFailure =
                        aggregation.firstFailure ?: (current.failure ?: dispatchFailure())
                }

                // No result reported yet: the send is still pending.
                null -> {
                    // Only the first warning is kept, and only PENDING is ever set.
                    aggregation.total++
                    aggregation.pending++
                    aggregation.firstWarning = aggregation.firstWarning ?: LDDispatchWarning.PENDING
                }
            }
        }

        // A failure hides any warning. Example: the outcomes completed, pending and failed give
        // accepted=3, completed=1, pending=1, firstFailure set and warning null. Two completed
        // sends plus one pending send give warning PENDING and no failure.
        return LDDispatchExecutionResult(
            firstFailure = aggregation.firstFailure,
            warning = if (aggregation.firstFailure != null) null else aggregation.firstWarning,
            acceptedDispatchCount = aggregation.total,
            completedDispatchCount = aggregation.completed,
            pendingDispatchCount = aggregation.pending,
        )
    }

    /**
     * The return value is whatever sendMessage returns; dispatchAll ignores it. Every branch trims
     * senderId, and the target supplies scene and receiverId.
     */
    private fun sendDispatch(
        param: LDSendDispatchParam,
        onSendResult: (Boolean, LDFailure?) -> Unit,
    ): String {
        // Each media kind carries its own fields. Image carries thumbnail and size, video adds
        // duration to those, file carries sizeBytes, and audio carries only duration.
        val sendParam = when (param) {
            is LDSendDispatchParam.Text -> LDSendMessageParam.Text(
                senderId = param.senderId.trim(),
                clientMessageId = param.clientMessageId,
                scene = param.target.scene,
                receiverId = param.target.receiverId,
                text = param.text,
                atUserIds = param.atUserIds,
            )

            is LDSendDispatchParam.Media -> when (param.kind) {
                LDDispatchMediaKind.IMAGE -> LDSendMessageParam.Image(
                    senderId = param.senderId.trim(),
                    clientMessageId = param.clientMessageId,
                    scene = param.target.scene,
                    receiverId = param.target.receiverId,
                    uri = param.uri,
                    remoteUrl = param.remoteUrl,
                    mimeType = param.mimeType,
                    fileName = param.fileName,
                    thumbUrl = param.thumbUrl,
                    width = param.width,
                    height = param.height,
                )

                LDDispatchMediaKind.VIDEO -> LDSendMessageParam.Video(
                    senderId = param.senderId.trim(),
                    clientMessageId = param.clientMessageId,
                    scene = param.target.scene,
                    receiverId = param.target.receiverId,
                    uri = param.uri,
                    remoteUrl = param.remoteUrl,
                    mimeType = param.mimeType,
                    fileName = param.fileName,
                    durationSec = param.durationSec,
                    thumbUrl = param.thumbUrl,
                    width = param.width,
                    height = param.height,
                )

                LDDispatchMediaKind.FILE -> LDSendMessageParam.File(
                    senderId = param.senderId.trim(),
                    clientMessageId = param.clientMessageId,
                    scene = param.target.scene,
                    receiverId = param.target.receiverId,
                    uri = param.uri,
                    remoteUrl = param.remoteUrl,
                    mimeType = param.mimeType,
                    fileName = param.fileName,
                    sizeBytes = param.sizeBytes,
                )

                LDDispatchMediaKind.AUDIO -> LDSendMessageParam.Audio(
                    senderId = param.senderId.trim(),
                    clientMessageId = param.clientMessageId,
                    scene = param.target.scene,
                    receiverId = param.target.receiverId,
                    uri = param.uri,
                    remoteUrl = param.remoteUrl,
                    mimeType = param.mimeType,
                    fileName = param.fileName,
                    durationSec = param.durationSec,
                )
            }

            is LDSendDispatchParam.Custom -> LDSendMessageParam.Custom(
                senderId = param.senderId.trim(),
                clientMessageId = param.clientMessageId,
                scene = param.target.scene,
                receiverId = param.target.receiverId,
                content = param.content,
                extra = param.extra,
            )

            is LDSendDispatchParam.ShareCard -> LDSendMessageParam.ShareCard(
                senderId = param.senderId.trim(),
                clientMessageId = param.clientMessageId,
                scene = param.target.scene,
                receiverId = param.target.receiverId,
                payload = param.payload,
                summary = param.summary,
            )
        }
        // The result callback goes straight to sendMessage. Whether it runs synchronously decides
        // how dispatchAll counts this send.
        return LDMessageManagerImpl.sendMessage(sendParam, onSendResult)
    }

    /**
     * Returns null when the message holds nothing that can be sent. Text messages ignore
     * textOverride. Image, video and file messages need a remote URL or a local URI. Audio and
     * share-card messages are forwarded only as their caption text. A caption replaces a custom
     * message's content. Every param built here gets a fresh random clientMessageId.
     */
    private fun buildForwardParamFromMessage(
        source: LDMessage,
        senderId: String,
        target: LDDispatchTarget,
        textOverride: String?,
    ): LDSendDispatchParam? {
        // Example: "  hi " becomes "hi", while "   " or null becomes null, which means no caption.
        val normalizedCaption = textOverride?.trim()?.takeIf(String::isNotBlank)
        return when (source) {
            is LDTextMessage -> source.text.trim().takeIf(String::isNotBlank)?.let { text ->
                LDSendDispatchParam.Text(
                    clientMessageId = UUID.randomUUID().toString(),
                    senderId = senderId,
                    target = target,
                    text = text,
                )
            }

            is LDImageMessage -> {
                // A blank URL counts as absent, the same as null.
                val remoteUrl = source.attachmentUrl?.takeIf(String::isNotBlank)
                // A null result means there is no usable local source. If the remote URL is also
                // absent, the branch yields null.
                val localUri = source.attachmentLocalUri.toContentOrFileUriOrNull()
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    // Width and height of zero or less are sent as null rather than as a bad size.
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.IMAGE,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = source.attachmentMimeType,
                        fileName = source.attachmentFileName?.takeIf(String::isNotBlank),
                        thumbUrl = source.attachmentThumbUrl?.takeIf(String::isNotBlank),
                        width = source.attachmentWidth?.takeIf { it > 0 },
                        height = source.attachmentHeight?.takeIf { it > 0 },
                    )
                }
            }

            is LDVideoMessage -> {
                val remoteUrl = source.attachmentUrl?.takeIf(String::isNotBlank)
                val localUri = source.attachmentLocalUri.toContentOrFileUriOrNull()
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.VIDEO,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = source.attachmentMimeType,
                        fileName = source.attachmentFileName?.takeIf(String::isNotBlank),
                        durationSec = source.attachmentDurationSec?.takeIf { it > 0L },
                        thumbUrl = source.attachmentThumbUrl?.takeIf(String::isNotBlank),
                        width = source.attachmentWidth?.takeIf { it > 0 },
                        height = source.attachmentHeight?.takeIf { it > 0 },
                    )
                }
            }

            is LDAudioMessage -> {
                // Audio content itself is never forwarded; without a caption the source is
                // skipped.
                if (normalizedCaption != null) {
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = normalizedCaption,
                    )
                } else {
                    null
                }
            }

            is LDFileMessage -> {
                val remoteUrl = source.attachmentUrl?.takeIf(String::isNotBlank)
                val localUri = source.attachmentLocalUri.toContentOrFileUriOrNull()
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    // A blank attachment file name falls back to the message content when that
                    // content is not blank; otherwise fileName is null.
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.FILE,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = source.attachmentMimeType,
                        fileName = source.attachmentFileName?.takeIf(String::isNotBlank)
                            ?: source.content.takeIf(String::isNotBlank),
                        sizeBytes = source.attachmentSizeBytes,
                    )
                }
            }

            is LDCustomMessage -> {
                // A caption turns the custom message into plain text and drops its content and
                // extra.
                if (normalizedCaption != null) {
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = normalizedCaption,
                    )
                } else {
                    // Blank content and blank trimmed extra JSON together mean there is nothing to
                    // send. Content is passed on untrimmed, and extra is passed on trimmed.
                    val extraJson = source.rawExtraJson?.trim().orEmpty()
                    if (source.content.isBlank() && extraJson.isBlank()) {
                        null
                    } else {
                        LDSendDispatchParam.Custom(
                            clientMessageId = UUID.randomUUID().toString(),
                            senderId = senderId,
                            target = target,
                            content = source.content,
                            extra = extraJson,
                        )
                    }
                }
            }

            is LDShareCardMessage -> {
                // Share cards are never forwarded as cards here; only a caption can go out.
                if (normalizedCaption != null) {
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = normalizedCaption,
                    )
                } else {
                    null
                }
            }

            else -> {
                // Emoji messages without a caption are forwarded as their text content.
                val text = if (source.messageType == LDChatMessageType.EMOJI && normalizedCaption == null) {
                    (source as? LDEmojiMessage)?.content?.trim()?.takeIf(String::isNotBlank)
                } else {
                    // Any other message type, and an emoji that has a caption, is forwarded only
                    // as that caption. With no caption it yields null.
                    normalizedCaption
                }
                text?.let {
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = it,
                    )
                }
            }
        }
    }

    /**
     * Chooses a builder by comparing the stored integer messageType with the protobuf enum
     * numbers; an unknown number yields null. Unlike the in-memory path, image names also fall
     * back to content, file size comes from totalBytes, and custom extra comes from payloadJson.
     * Emoji prefers the caption over its stored content.
     */
    private fun buildForwardParamFromEntity(
        entity: LDMessageEntity,
        senderId: String,
        target: LDDispatchTarget,
        textOverride: String?,
    ): LDSendDispatchParam? {
        val normalizedCaption = textOverride?.trim()?.takeIf(String::isNotBlank)
        // The URL and URI are computed for every type but are read only by the image, video and
        // file branches.
        val remoteUrl = entity.attachmentRemoteUrl?.takeIf(String::isNotBlank)
        val localUri = entity.attachmentLocalUri.toContentOrFileUriOrNull()
        return when (entity.messageType) {
            // Stored text is trimmed and forwarded as is. A caption has no effect on text
            // messages.
            Chat.ChatMessageType.TEXT.number -> entity.content.trim()
                .takeIf(String::isNotBlank)
                ?.let { text ->
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = text,
                    )
                }

            // At least one source is required. Example: remoteUrl "" and no local URI yields null,
            // so the source key is skipped.
            Chat.ChatMessageType.IMAGE.number -> {
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.IMAGE,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = entity.mimeType,
                        fileName = entity.fileName?.takeIf(String::isNotBlank)
                            ?: entity.content.takeIf(String::isNotBlank),
                        thumbUrl = entity.attachmentThumbUrl?.takeIf(String::isNotBlank),
                        width = entity.attachmentWidth?.takeIf { it > 0 },
                        height = entity.attachmentHeight?.takeIf { it > 0 },
                    )
                }
            }

            Chat.ChatMessageType.VIDEO.number -> {
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.VIDEO,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = entity.mimeType,
                        fileName = entity.fileName?.takeIf(String::isNotBlank)
                            ?: entity.content.takeIf(String::isNotBlank),
                        durationSec = entity.durationSec?.takeIf { it > 0L },
                        thumbUrl = entity.attachmentThumbUrl?.takeIf(String::isNotBlank),
                        width = entity.attachmentWidth?.takeIf { it > 0 },
                        height = entity.attachmentHeight?.takeIf { it > 0 },
                    )
                }
            }

            // A stored audio message is forwarded only as its caption; without a caption it yields
            // null.
            Chat.ChatMessageType.AUDIO.number -> normalizedCaption?.let { text ->
                LDSendDispatchParam.Text(
                    clientMessageId = UUID.randomUUID().toString(),
                    senderId = senderId,
                    target = target,
                    text = text,
                )
            }

            // The file size comes from totalBytes as stored and is not checked for range.
            Chat.ChatMessageType.FILE.number -> {
                if (remoteUrl == null && localUri == null) {
                    null
                } else {
                    LDSendDispatchParam.Media(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        kind = LDDispatchMediaKind.FILE,
                        uri = localUri,
                        remoteUrl = remoteUrl,
                        mimeType = entity.mimeType,
                        fileName = entity.fileName?.takeIf(String::isNotBlank)
                            ?: entity.content.takeIf(String::isNotBlank),
                        sizeBytes = entity.totalBytes,
                    )
                }
            }

            // The caption comes first, and the trimmed stored content is the fallback. Example:
            // caption null and content " :) " gives the text ":)".
            Chat.ChatMessageType.EMOJI.number -> (normalizedCaption ?: entity.content.trim().takeIf(String::isNotBlank))
                ?.let { text ->
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = text,
                    )
                }

            // Same rules as the in-memory custom branch, but the extra JSON comes from the
            // entity's payloadJson.
            Chat.ChatMessageType.CUSTOMIZED.number -> {
                if (normalizedCaption != null) {
                    LDSendDispatchParam.Text(
                        clientMessageId = UUID.randomUUID().toString(),
                        senderId = senderId,
                        target = target,
                        text = normalizedCaption,
                    )
                } else {
                    val extraJson = entity.payloadJson?.trim().orEmpty()
                    if (entity.content.isBlank() && extraJson.isBlank()) {
                        null
                    } else {
                        LDSendDispatchParam.Custom(
                            clientMessageId = UUID.randomUUID().toString(),
                            senderId = senderId,
                            target = target,
                            content = entity.content,
                            extra = extraJson,
                        )
                    }
                }
            }

            // Without a caption the share card yields null, so the source is skipped.
            Chat.ChatMessageType.SHARE_CARD.number -> normalizedCaption?.let { text ->
                LDSendDispatchParam.Text(
                    clientMessageId = UUID.randomUUID().toString(),
                    senderId = senderId,
                    target = target,
                    text = text,
                )
            }

            else -> null
        }
    }

    /**
     * The result that the send callback or a thrown exception reports for a single param. A null
     * in Failed is allowed and is replaced by the generic failure when tallied.
     */
    internal sealed interface DispatchOutcome {
        data object Completed : DispatchOutcome
        data class Failed(val failure: LDFailure?) : DispatchOutcome
    }

    /**
     * Mutable tally that lives only inside one dispatchAll call. total always equals completed
     * plus pending plus the number of failed sends.
     */
    private class DispatchAggregation {
        /**
         * The first failure in param order; later failures are not recorded.
         */
        var firstFailure: LDFailure? = null
        /**
         * The first warning seen. It is reported only when no failure occurred.
         */
        var firstWarning: LDDispatchWarning? = null
        /**
         * Counts every param, whatever its outcome.
         */
        var total: Int = 0
        /**
         * Sends whose callback reported success synchronously.
         */
        var completed: Int = 0
        /**
         * Sends whose callback had not fired by the time sendMessage returned.
         */
        var pending: Int = 0
    }

}
