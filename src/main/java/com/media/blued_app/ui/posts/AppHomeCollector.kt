/*
 * Turns each ResponseBody from the upstream flow into an AppHome with AesResponseBodyConverter and
 * hands it to the wrapped collector, one item per body, in the order the bodies arrive.
 */
package com.media.blued_app.ui.posts

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AppHome
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AppHomeCollector(private val collector: FlowCollector<AppHome>) :
    FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val next = AesResponseBodyConverter<AppHome>(
            a_2.g(AppHome::class.java, Configs.getGson()), AppHome::class.java
        ).convert(value) as AppHome
        collector.emit(next)
    }

}
