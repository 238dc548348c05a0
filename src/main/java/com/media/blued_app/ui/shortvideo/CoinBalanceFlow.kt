/*
 * Turns a flow of response bodies into a flow of UserInfo by collecting the source through
 * CoinBalanceCollector.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class CoinBalanceFlow(private val source: Flow<ResponseBody>) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // Every collect call collects the source again, and errors from the source reach the
        // caller unchanged.
        CoinBalanceCollector<ResponseBody>(collector).also { source.collect(it) }
    }
}
