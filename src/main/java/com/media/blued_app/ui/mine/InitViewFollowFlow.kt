/*
 * Wraps a flow of raw response bodies and re-emits each one as a FollowResultBean, decoded by an
 * AesResponseBodyConverter built with a_2.g for that type and the shared Gson from Configs.
 * Nothing runs until collect is called, and a new converter is built for every body.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 经过Aes解密之后的关注结果
 */
class InitViewFollowFlow(private val upstream: Flow<ResponseBody>) : Flow<FollowResultBean> {
    override suspend fun collect(collector: FlowCollector<FollowResultBean>) {
        // Collection is cold and sequential: each body is converted and emitted in upstream order,
        // and emit suspends until downstream takes the value.
        upstream.collect {
            // The cast throws if convert returns null or another type, which ends collection with
            // that exception.
            collector.emit(
                AesResponseBodyConverter<FollowResultBean>(
                    a_2.g(
                        FollowResultBean::class.java,
                        Configs.getGson()
                    ), FollowResultBean::class.java
                )
                    .convert(it) as FollowResultBean
            )
        }
    }


}
