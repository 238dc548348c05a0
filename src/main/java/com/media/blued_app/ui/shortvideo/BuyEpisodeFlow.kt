/*
 * Lazily decodes a body flow: each collect wraps the caller's collector in a fresh
 * BuyEpisodeCollector.
 */
package com.media.blued_app.ui.shortvideo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class BuyEpisodeFlow(
    val source: Flow<ResponseBody>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(BuyEpisodeCollector(collector))
    }
}
