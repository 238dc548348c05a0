/*
 * Turns a flow of raw response bodies into a flow of OnlineServiceBean by routing collection
 * through ChatOnlineServiceCollector.
 */
package com.media.blued_app.ui.chat

import com.media.blued_app.bean.OnlineServiceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ChatOnlineServiceFlow(private val source: Flow<ResponseBody>) :
    Flow<OnlineServiceBean> {

    override suspend fun collect(collector: FlowCollector<OnlineServiceBean>) {
        source.collect(ChatOnlineServiceCollector(collector))
    }
}
