/*
 * Turns a flow of encrypted ResponseBody values into FollowResultBean values. collect wraps the
 * downstream collector in Collector, which decodes each body with AesResponseBodyConverter and
 * Gson before passing it on. Nothing runs until collection starts, and each source emission gives
 * exactly one downstream emission.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

class FollowUpFlow(private val source: Flow<ResponseBody>) :
    Flow<FollowResultBean> {

    class Collector(private val downstream: FlowCollector<FollowResultBean>) :
        FlowCollector<ResponseBody> {
        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            // A new adapter and converter are built for every body.
            val adapter = a_2.g(FollowResultBean::class.java, Configs.getGson())
            val entity = AesResponseBodyConverter<FollowResultBean>(adapter, typeOf<FollowResultBean>().javaType)
                .convert(value)
            // The cast throws if convert returns anything other than a FollowResultBean.
            downstream.emit(entity as FollowResultBean)
        }
    }

    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        source.collect(Collector(collector))
    }
}
