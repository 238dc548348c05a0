/*
 * Decodes each ResponseBody it receives into a RankFilter with an AesResponseBodyConverter and
 * emits the result downstream, giving one emission per upstream body. RankFilterFlow installs it
 * as the collector of its upstream, and a new converter is built for every body.
 */
package com.media.blued_app.ui.rank

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.RankFilter
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RankFilterFlowCollector(private val downstream: FlowCollector<RankFilter>) :
    FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResponseBody) {
        // The converter is typed as nullable, so a null result makes the cast to RankFilter throw
        // and ends collection with an exception.
        downstream.emit(
            value = AesResponseBodyConverter<RankFilter?>(
                adapter = a_2.g(RankFilter::class.java, Configs.gson),
                type = typeOf<RankFilter>().javaType
            ).convert(value = value) as RankFilter
        )
    }
}
