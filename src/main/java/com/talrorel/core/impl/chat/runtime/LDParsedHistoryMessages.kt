package com.talrorel.core.impl.chat.runtime

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol

/**
 * Same field order as the constructor; hashCode and toString in LDParsedHistoryReadState differ.
 */
data class LDParsedHistoryMessages(
    val messages: ArrayList<IMProtocol.IMMessage>,
    val totalCount: Int,
    val malformedCount: Int,
    val deliveryState: LDParsedHistoryDeliveryState?,
    val readStates: ArrayList<LDParsedHistoryReadState>,
) {
    /**
     * One entry per message, same order; an unset chatMessage yields the protobuf default
     * instance.
     */
    fun extractChatMessages(): ArrayList<IMProtocol.ChatMessage> {
        val chatMessages = ArrayList<IMProtocol.ChatMessage>(messages.size)
        messages.forEach { message ->
            chatMessages.add(message.chatMessage)
        }
        return chatMessages
    }
}
