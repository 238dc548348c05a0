/*
 * Exposes a flow of raw response bodies as a flow of ChatHome. Nothing is converted until collect
 * runs.
 */
package com.media.blued_app.ui.chat

import com.media.blued_app.entity.message.ChatHome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ChatMessagesFlow(private val source: Flow<ResponseBody>) :
    Flow<ChatHome> {

    override suspend fun collect(collector: FlowCollector<ChatHome>) {
        source.collect(ChatMessagesCollector(collector))
    }
}
