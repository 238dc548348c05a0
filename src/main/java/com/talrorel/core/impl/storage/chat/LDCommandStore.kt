/*
 * Reads serialized protobuf envelopes that carry chat commands, either one live command or a
 * numbered history batch, and applies them to the local message database. Each command goes
 * through applyIncomingCommand inside a Room transaction. Do-not-disturb and archive commands
 * write their state right there. Other command types return a CommandPostAction, and
 * dispatchPostAction runs those only after the transaction has finished, in command order:
 * auth-expiry events, online-visibility cache updates, message deletes and message edits. For
 * history syncs, the command checkpoint and the friend version move only on the last batch.
 * parseIdList turns a command's text field into a list of message ids.
 */
package com.talrorel.core.impl.storage.chat

import androidx.room.withTransaction
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.impl.chat.payload.isEqualToOne
import com.talrorel.core.impl.chat.runtime.LDProtoConversationResolver
import com.talrorel.core.impl.contact.LDContactRepository
import com.talrorel.core.impl.event.LDInternalDomainEventSource
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.storage.conversation.LDConversationReadModelUpdater
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.message.sync.LDCheckpointManager
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class LDCommandStore(
    private val database: LDMessageDatabase
) {
    /**
     * Built on the same database, so checkpoint writes made inside consumePayload's transaction
     * are part of that transaction.
     */
    private val checkpointManager = LDCheckpointManager(database)

    /**
     * Entry point. Bytes that parseEnvelope cannot read return silently, and body kinds other than
     * the two below are ignored.
     */
    suspend fun consumePayload(payloadBytes: ByteArray) {
        val envelope = payloadBytes.parseEnvelope() ?: return
        val payload = envelope.message
        when (envelope.bodyKind) {
            LDProtoBodyKind.CHAT_COMMAND -> {
                // The post action is only the transaction's result. If the transaction throws, the
                // exception leaves this method and dispatch is never reached, so no event or
                // repository call runs for a command whose writes were rolled back.
                val postAction = database.withTransaction {
                    applyIncomingCommand(payload.chatCommand)
                }
                dispatchPostAction(postAction)
            }

            LDProtoBodyKind.HISTORY_COMMANDS -> {
                // A batch index or total of zero or less counts as 1. For example, index 0 and
                // total 0 become 1 and 1, so the batch is treated as the last one.
                val batchIndex = payload.historyCommands.batchIndex.let { if (it > 0) it else 1 }
                val batchTotal = payload.historyCommands.batchTotal.let { if (it > 0) it else 1 }
                val commands = payload.historyCommands.commandsList
                // This is the highest seq in this batch only. For seqs 5, 9 and 7 it is 9. An
                // empty batch, or a maximum of zero or less, gives null and leaves the checkpoint
                // untouched.
                val batchMaxSeq = commands.maxOfOrNull { it.seq }?.takeIf { it > 0L }
                // The largest command timestamp in the batch becomes the friend version, under the
                // same rule that null or non-positive values are skipped.
                val batchMaxVersion = commands.maxOfOrNull { it.timestamp }?.takeIf { it > 0L }
                // Null entries are kept so the list lines up with the commands. Null is a no-op in
                // dispatchPostAction.
                val postActions = mutableListOf<CommandPostAction?>()
                database.withTransaction {
                    commands.forEachIndexed { index, command ->
                        postActions.add(applyIncomingCommand(command))
                        LDLogRuntime.debug(
                            "CommandStore",
                            formatWithStage(
                                "COMMAND",
                                "command_progress",
                                "batchIndex" to batchIndex,
                                "batchTotal" to batchTotal,
                                "position" to (index + 1),
                                "size" to commands.size,
                                "type" to command.commandType.name,
                                "convId" to command.convId,
                                "targetId" to command.targetId
                            )
                        )
                    }
                    // Checkpoints only advance once the final batch of a history sync has been stored.
                    val isLastBatch = batchTotal <= 1 || batchIndex == batchTotal
                    // With batchTotal 3, batch 2 does not advance anything and batch 3 does. Only
                    // batch 3's own maximum is written, so earlier batches' higher seqs are not
                    // considered.
                    if (isLastBatch) {
                        batchMaxSeq?.let { checkpointManager.updateCommandSeq(it) }
                        batchMaxVersion?.let { LDContactRepository(database).updateFriendVersion(it) }
                    }
                    LDLogRuntime.info(
                        "CommandStore",
                        formatWithStage(
                            "COMMAND",
                            "history_batch_saved",
                            "batchIndex" to batchIndex,
                            "batchTotal" to batchTotal,
                            "count" to commands.size,
                            "isLastBatch" to isLastBatch,
                            "commandSeq" to batchMaxSeq,
                            "version" to batchMaxVersion
                        )
                    )
                }
                // Runs outside the transaction, one action per command in the order the commands
                // arrived.
                postActions.forEach { dispatchPostAction(it) }
            }

            else -> Unit
        }
    }

    /**
     * Returns null when nothing has to happen after commit. This covers unrecognized types, ids
     * that cannot be resolved, and commands whose effect was already written in the transaction.
     */
    private suspend fun applyIncomingCommand(command: Chat.ChatCommand): CommandPostAction? {
        return when (command.commandTypeValue) {
            Chat.CommandType.ACCOUNT_BAN.number -> {
                // Only mode 1 counts as a ban. Any other mode ignores the command.
                if (command.mode != 1L) return null
                val currentUserId = LDStorageProvider.getCurrentUserId()
                val bannedUserId = LDCommandIdResolver.resolve(command.targetId)
                if (bannedUserId == null) return null
                // Without a known current user every ban is treated as affecting this session.
                if (currentUserId.isNotBlank() && bannedUserId != currentUserId) return null
                // The message falls back from reason to content and is null when both are blank.
                // The code is the command type's numeric value.
                CommandPostAction.EmitAuthExpired(
                    message = command.reason.ifBlank { command.content.takeIf { it.isNotBlank() } },
                    code = command.commandTypeValue
                )
            }

            // Do-not-disturb is written inside the transaction itself, so there is nothing to
            // defer.
            Chat.CommandType.DO_NOT_DISTURB.number -> {
                applySingleChatDisturbCommand(command)
                null
            }

            Chat.CommandType.ARCHIVE.number -> {
                applySingleChatArchiveCommand(command)
                null
            }

            Chat.CommandType.MESSAGE_DELETE.number -> {
                val currentUserId = LDStorageProvider.getCurrentUserId()
                // Resolves convId, maps it to a conversation id for the current user, then
                // resolves that result again. A null at any step drops the command.
                val conversationId = LDCommandIdResolver.resolve(command.convId)
                    ?.let { LDProtoConversationResolver.resolveConversationId(currentUserId, it) }
                    ?.let(LDCommandIdResolver::resolve)
                if (conversationId == null) return null
                // Ids come from content. Reason is parsed only when content yields no ids.
                val messageIds = parseIdList(command.content)
                    .ifEmpty { parseIdList(command.reason) }
                if (messageIds.isNotEmpty()) {
                    CommandPostAction.DeleteMessages(conversationId, messageIds)
                } else {
                    null
                }
            }

            Chat.CommandType.USER_ONLINE.number -> {
                val currentUserId = LDStorageProvider.getCurrentUserId()
                // The user is taken from the operator first, then the target, and finally the
                // current user, so a command with neither id applies to this session's user.
                val targetUserId = LDCommandIdResolver.resolve(command.operatorId)
                    ?: LDCommandIdResolver.resolve(command.targetId)
                    ?: LDCommandIdResolver.resolve(currentUserId)
                if (targetUserId == null) return null
                // Visible only when mode is exactly 1. Every other mode hides the user.
                CommandPostAction.UpdateUserOnlineVisibility(
                    userId = targetUserId,
                    visible = command.mode == 1L
                )
            }

            Chat.CommandType.MESSAGE_MODIFY.number -> {
                val targetMessageId = LDCommandIdResolver.resolve(command.targetId)
                if (targetMessageId == null) return null
                // A missing or empty payload leaves nothing to apply, so the command is dropped.
                if (!command.hasPayload() || command.payload.size() <= 0) return null
                CommandPostAction.ModifyMessage(
                    targetMessageId = targetMessageId,
                    payload = command.payload.toByteArray(),
                    commandTimestamp = command.timestamp.takeIf { it > 0L }
                )
            }

            else -> {
                // Unrecognized command types are logged and skipped. They still count toward the
                // batch's max seq and version.
                LDLogRuntime.info(
                    "CommandStore",
                    formatWithStage(
                        "COMMAND",
                        "unhandled_reserved",
                        "type" to command.commandType.name,
                        "convId" to command.convId,
                        "targetId" to command.targetId,
                        "mode" to command.mode,
                        "seq" to command.seq
                    )
                )
                null
            }
        }
    }

    /**
     * Mutes or unmutes a one-to-one peer. This needs a known current user, and a target equal to
     * that user is ignored.
     */
    private suspend fun applySingleChatDisturbCommand(command: Chat.ChatCommand) {
        val currentUserId = LDStorageProvider.getCurrentUserId()
        if (currentUserId.isBlank()) return
        val peerUserId = LDCommandIdResolver.resolve(command.targetId)?.takeIf { it != currentUserId } ?: return
        val disturb = command.mode.isEqualToOne()
        // When the command carries no positive timestamp, the local wall clock is stored as the
        // mute time.
        val disturbTimeMs = command.timestamp.takeIf { it > 0L } ?: System.currentTimeMillis()
        val friendRelationDao = database.friendRelationDao()
        // The row count shows whether a relation row for the peer already existed.
        val updatedRows = friendRelationDao.updateDisturbStatus(
            userId = peerUserId,
            mode = if (disturb) 1 else 0,
            timeMs = disturbTimeMs
        )
        // No relation row exists yet for this peer: create one so the muted state is kept.
        if (updatedRows == 0 && disturb) {
            // A row is created only when muting. Unmuting a peer with no row writes nothing.
            friendRelationDao.upsert(
                LDFriendRelationEntity(
                    friendId = peerUserId,
                    disturbStatus = 1,
                    status = LDFriendStatus.Unknown.rawValue,
                    localUpdatedAt = disturbTimeMs
                )
            )
        }
        // The conversation read model is refreshed on every path that gets this far, even when no
        // row changed.
        LDConversationReadModelUpdater(database).refreshConversationsFor(
            listOf(peerUserId),
            source = LDInternalDomainEventSource.WEBSOCKET_COMMAND
        )
    }

    private suspend fun applySingleChatArchiveCommand(command: Chat.ChatCommand) {
        val currentUserId = LDStorageProvider.getCurrentUserId()
        // Unlike the disturb handler, this does not require the current user id to be non-blank
        // before comparing the target with it.
        val peerUserId = LDCommandIdResolver.resolve(command.targetId)?.takeIf { it != currentUserId } ?: return
        val archived = command.mode.isEqualToOne()
        LDConversationReadModelUpdater(database).applyArchiveState(
            userIds = listOf(peerUserId),
            archived = archived,
            source = LDInternalDomainEventSource.WEBSOCKET_COMMAND
        )
        // Logs the peer, the archive flag and the command seq.
        LDLogRuntime.info(
            "CommandStore",
            formatWithStage(
                "COMMAND",
                "single_archive_applied",
                "peerUserId" to peerUserId,
                "archived" to archived,
                "seq" to command.seq
            )
        )
    }

    /**
     * Runs after the transaction. Auth and visibility actions need no logged-in user, while delete
     * and modify go through the current user's chat repository.
     */
    private suspend fun dispatchPostAction(action: CommandPostAction?) {
        when (action) {
            null -> Unit
            is CommandPostAction.EmitAuthExpired -> {
                val failure = com.talrorel.core.common.error.LDFailure.sdk(
                    sdkError = com.talrorel.core.common.error.LDSdkError.AUTH_NOT_ONLINE,
                    rawMessage = "account banned command",
                    detail = action.message
                )
                // The result of tryEmit is ignored, so the emit is not retried if the event is not
                // accepted.
                LDSdkEventBus.events.tryEmit(
                    com.talrorel.core.common.event.LDSdkEvent(
                        type = com.talrorel.core.common.event.LDSdkEventType.AUTH_EXPIRED,
                        code = action.code,
                        message = action.message,
                        failure = failure,
                        reason = com.talrorel.core.common.event.LDSdkEventReason.AUTH_INVALID,
                        false
                    )
                )
            }
            is CommandPostAction.UpdateUserOnlineVisibility -> {
                val scope = com.talrorel.core.impl.online.LDOnlineScope.DEFAULT
                // A blank id after trimming skips the cache update, but the online-friend list is
                // still dispatched below.
                val userId = action.userId.trim()
                if (userId.isNotBlank()) {
                    // Every cache entry for this user has its visibility changed, whatever its
                    // scope. If the user has no entry, one is added under the normalized default
                    // scope with online false. The lambda must stay free of side effects because
                    // update can run it more than once.
                    com.talrorel.core.impl.online.LDOnlineStore.statuses.update { current ->
                        if (current.keys.any { it.userId == userId }) {
                            current.mapValues { (key, status) ->
                                if (key.userId == userId) status.copy(visible = action.visible) else status
                            }
                        } else {
                            val normalizedScope =
                                com.talrorel.core.impl.online.normalizeScope(scope)
                            current + (
                                com.talrorel.core.impl.online.LDOnlineCacheKey(
                                    userId,
                                    normalizedScope
                                ) to
                                    com.talrorel.core.common.online.LDOnlineStatus(
                                        userId = userId,
                                        visible = action.visible,
                                        online = false
                                    ))
                        }
                    }
                }
                // Sends the default scope's current online ids so contact listeners see the new
                // visibility.
                com.talrorel.core.impl.contact.LDContactEventCenter.dispatchOnlineFriendIds(
                    com.talrorel.core.impl.online.LDOnlineStore.getOnlineUserIds(
                        com.talrorel.core.impl.online.LDOnlineScope.DEFAULT
                    )
                )
                LDLogRuntime.info(
                    "CommandStore",
                    formatWithStage(
                        "COMMAND",
                        "user_online_visibility_applied",
                        "userId" to action.userId,
                        "visible" to action.visible
                    )
                )
            }
            else -> {
                // Without a logged-in user, delete and modify actions are dropped.
                val currentUserId = LDStorageProvider.getCurrentUserId().takeIf { it.isNotBlank() } ?: return
                // The auth and visibility branches here are never reached, because the outer when
                // already handled them. They are listed so this inner when covers every subtype.
                when (action) {
                    is CommandPostAction.DeleteMessages -> {
                        // Asks the repository to keep a deleted marker for each removed message.
                        LDStorageProvider.getChatRepository(currentUserId).deleteMessages(
                            conversationId = action.conversationId,
                            messageIds = action.messageIds,
                            recordDeletedMarker = true,
                            1
                        )
                    }
                    is CommandPostAction.ModifyMessage -> {
                        LDStorageProvider.getChatRepository(currentUserId).applyMessageModify(
                            targetMessageId = action.targetMessageId,
                            payload = action.payload,
                            commandTimestamp = action.commandTimestamp
                        )
                    }
                    is CommandPostAction.EmitAuthExpired,
                    is CommandPostAction.UpdateUserOnlineVisibility -> Unit
                }
            }
        }
    }

    /**
     * The work a command leaves for after commit, one subtype per kind of effect.
     */
    sealed interface CommandPostAction {
        data class EmitAuthExpired(
            val message: String?,
            val code: Int?
        ) : CommandPostAction

        data class DeleteMessages(
            val conversationId: String,
            val messageIds: List<String>
        ) : CommandPostAction

        data class ModifyMessage(
            val targetMessageId: String,
            val payload: ByteArray,
            val commandTimestamp: Long?
        ) : CommandPostAction

        data class UpdateUserOnlineVisibility(
            val userId: String,
            val visible: Boolean
        ) : CommandPostAction
    }

    /**
     * Helpers for reading message ids out of a command's text fields.
     */
    companion object {
        // Accepts a JSON object (messageIds / messageId / id), a JSON array or a comma-separated list.
        private fun parseIdList(raw: String): List<String> {
            val text = raw.trim()
            if (text.isBlank()) return emptyList()
            // For example, the object {"messageIds":["a","b"],"id":"b"} gives [a, b], because
            // duplicates are removed after trimming.
            if (text.startsWith("{")) {
                // Malformed JSON that starts with "{" returns an empty list. It is not retried as
                // a comma-separated list.
                val obj = kotlin.runCatching { JSONObject(text) }.getOrNull() ?: return emptyList()
                val results = mutableListOf<String>()
                obj.optJSONArray("messageIds")?.let { results.addAll(parseStringArray(it)) }
                // optString yields an empty string for a missing key, so the blank check skips
                // keys that are absent.
                obj.optString("messageId")?.takeIf { it.isNotBlank() }?.let { results.add(it) }
                obj.optString("id")?.takeIf { it.isNotBlank() }?.let { results.add(it) }
                return results.map { it.trim() }.filter { it.isNotBlank() }.distinct()
            }
            if (!text.startsWith("[")) {
                // Plain text is split on commas. For example, "a, b,,a" gives [a, b].
                return text.split(",").map { it.trim() }.filter { it.isNotBlank() }.distinct()
            }
            // Text that starts with "[" but does not parse returns an empty list.
            val array = kotlin.runCatching { org.json.JSONArray(text) }.getOrNull() ?: return emptyList()
            return parseStringArray(array)
        }

        private fun parseStringArray(array: org.json.JSONArray): List<String> {
            val ids = mutableListOf<String>()
            // optString turns non-string elements into text, so the number 42 becomes "42". Blank
            // entries are dropped, and the result is trimmed and deduplicated.
            for (i in 0 until array.length()) {
                val value = array.optString(i)
                if (value.isNotBlank()) ids.add(value)
            }
            return ids.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        }
    }
}
