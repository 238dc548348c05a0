/*
 * Presents a flow of response bodies as a flow of AppHome, decoding each body through
 * AppHomeCollector as it is collected.
 */
package com.media.blued_app.ui.posts

import com.media.blued_app.entity.AppHome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AppHomeFlow(private val flow: Flow<ResponseBody>) : Flow<AppHome> {

    override suspend fun collect(collector: FlowCollector<AppHome>) {
        flow.collect(AppHomeCollector(collector))
    }

}
