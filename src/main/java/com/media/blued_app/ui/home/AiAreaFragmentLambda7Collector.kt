/*
 * Decodes each response body into an AiHomeBean and forwards it downstream, serving as the inner
 * collector of AiAreaFragmentLambda7PostFlow.
 */
package com.media.blued_app.ui.home

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AiHomeBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

class AiAreaFragmentLambda7Collector(@PublishedApi internal val `$downstream`: FlowCollector<AiHomeBean>): FlowCollector<ResponseBody>  {
    @OptIn(ExperimentalStdlibApi::class)
    public override suspend fun emit(value: ResponseBody): Unit {
    // A new adapter and AES converter are built for every emitted body, using the shared Gson
    // instance from Configs.
    val adapter = a_2.g(AiHomeBean::class.java, Configs.getGson())
    val converter = AesResponseBodyConverter<AiHomeBean>(adapter, typeOf<AiHomeBean>().javaType)
    val bean = converter.convert(value) as AiHomeBean
    this.`$downstream`.emit(bean)
}
}
