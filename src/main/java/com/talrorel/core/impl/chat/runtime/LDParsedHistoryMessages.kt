/*
 * Bundles one parsed history batch with its counts, optional delivery state and read states, and
 * unwraps the protocol messages into chat messages.
 */
package com.talrorel.core.impl.chat.runtime

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat

internal data class LDParsedHistoryMessages(
    val messages: ArrayList<IMProtocol.IMMessage>,
    val totalCount: Int,
    val malformedCount: Int,
    val deliveryState: LDParsedHistoryDeliveryState?,
    val readStates: ArrayList<LDParsedHistoryReadState>,
) {
    fun extractChatMessages(): ArrayList<Chat.ChatMessage> {
        // Sized to messages.size because each message adds exactly one entry, in the same order.
        val chatMessages = ArrayList<Chat.ChatMessage>(messages.size)
        messages.forEach { message ->
            chatMessages.add(message.chatMessage)
        }
        return chatMessages
    }
}
