/*
 * Turns each raw response body from upstream into a FollowResultBean. The body is decoded with
 * AesResponseBodyConverter, using the Gson from Configs, and the result is passed to the
 * downstream collector.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FollowBackCollector(
    private val downstream: FlowCollector<FollowResultBean>
) : FlowCollector<ResponseBody> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A new adapter and converter are built for every emitted body; nothing is cached between
        // emits.
        val typeAdapter = a_2.g(
            FollowResultBean::class.java,
            Configs.getGson()
        )
        val converter = AesResponseBodyConverter<FollowResultBean>(
            adapter = typeAdapter,
            type = typeOf<FollowResultBean>().javaType
        )
        // Because the cast is non-null, a null conversion result throws here and never reaches
        // downstream.
        val mapped = converter.convert(value) as FollowResultBean
        downstream.emit(mapped)
    }
}
