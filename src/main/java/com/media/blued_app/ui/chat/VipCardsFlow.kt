package com.media.blued_app.ui.chat

import com.media.blued_app.entity.ImVipCardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Decodes each response body of the source into the list of VIP cards. */
internal class VipCardsFlow(
    private val source: Flow<ResponseBody>
) : Flow<List<ImVipCardItem>> {
    /**
     * Nothing is requested until collected; each body the source emits becomes one card list.
     */
    override suspend fun collect(collector: FlowCollector<List<ImVipCardItem>>) {
        source.collect(VipCardsFlowCollector(collector))
    }
}
