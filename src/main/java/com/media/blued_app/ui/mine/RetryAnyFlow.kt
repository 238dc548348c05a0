/*
 * Decodes each upstream response body through an AesResponseBodyConverter targeting Any, so
 * callers get whatever the converter yields for Any and must inspect or cast it themselves.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * 经过Aes解密之后的任意类型结果
 */
class RetryAnyFlow(private val upstream: Flow<ResponseBody>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            // The cast to Any accepts every non-null result, so only a null from convert makes it
            // throw.
            collector.emit(
                AesResponseBodyConverter<Any>(
                    a_2.g(
                        Any::class.java,
                        Configs.getGson()
                    ), Any::class.java
                )
                    .convert(it) as Any
            )

        }

    }
}
