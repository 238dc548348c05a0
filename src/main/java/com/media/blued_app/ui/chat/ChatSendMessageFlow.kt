/*
 * Wraps a flow of raw bodies so that collecting it yields the decoded send-message results.
 */
package com.media.blued_app.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ChatSendMessageFlow(private val source: Flow<ResponseBody>) :
    Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ChatSendMessageCollector(collector))
    }
}
