/*
 * Decodes each raw payload of a HistoryMessages batch into an IM message and keeps only those that
 * pass the filter. The kept messages are packed together with the raw and dropped counts, the
 * delivery cursor and the per-user read states.
 */
package com.talrorel.core.impl.chat.runtime

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat

/**
 * 历史消息解析 helper。
 *
 * 这里承接 `HistoryMessages` payload 的解析和过滤逻辑。
 */
internal object LDHistoryMessageParser {

    fun parseHistoryMessages(historyMessages: Chat.HistoryMessages): LDParsedHistoryMessages {
        // A payload that fails to decode becomes null and is dropped, rather than aborting the
        // whole batch.
        val imMessages = historyMessages.messagesList.mapNotNull { payload ->
            val parsed = runCatching { IMProtocol.IMMessage.parseFrom(payload) }.getOrNull()
            // Keeps valid single-chat messages, dropping chat messages of type value 400.
            parsed.takeIf {
                // Also requires a decoded message with a chat body, a non-blank message id and
                // isGroup equal to 0.
                it != null &&
                    it.hasChatMessage() &&
                    it.header.messageId.isNotBlank() &&
                    it.chatMessage.isGroup == 0 &&
                    !(it.bodyCase == IMProtocol.IMMessage.BodyCase.CHAT_MESSAGE &&
                        it.chatMessage.chatMessageTypeValue == 400)
            }
        }
        // The dropped count also includes messages that decoded but failed the filter: 10 payloads
        // with 7 kept gives 3.
        val rawCount = historyMessages.messagesList.size
        // The delivery cursor is kept only when its conversation id is non-blank and its seq is
        // not negative; otherwise it is null.
        return LDParsedHistoryMessages(
            messages = ArrayList(imMessages),
            totalCount = rawCount,
            malformedCount = (rawCount - imMessages.size).coerceAtLeast(0),
            deliveryState = historyMessages.deliveryCursors
                .takeIf { it.convId.isNotBlank() && it.seq >= 0L }
                ?.let { LDParsedHistoryDeliveryState(conversationId = it.convId, seq = it.seq) },
            readStates = historyMessages.readStatesList.mapNotNullTo(ArrayList()) { readState ->
                if (readState.convId.isBlank() || readState.seq < 0L) {
                    // Read states with a blank conversation id or a negative seq are skipped.
                    null
                } else {
                    // A blank user id is stored as null.
                    LDParsedHistoryReadState(
                        conversationId = readState.convId,
                        seq = readState.seq,
                        userId = readState.userId.takeIf { value -> value.isNotBlank() },
                    )
                }
            },
        )
    }
}
