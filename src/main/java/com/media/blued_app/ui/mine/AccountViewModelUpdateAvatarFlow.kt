/*
 * On collection, maps every response body from the wrapped flow through AesResponseBodyConverter
 * into an untyped value and forwards it. Nothing is decoded until a collector subscribes.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

class AccountViewModelUpdateAvatarFlow(val flow: Flow<ResponseBody>) : Flow<Any> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A converter is built for each body, so no decoding state is shared between emissions.
        flow.map<ResponseBody, Any> { responseBody ->
            AesResponseBodyConverter<Any>(
                a_2.g(Any::class.java, Configs.getGson()),
                typeOf<Any>().javaType
            ).convert(responseBody) as Any
        }.collect(collector)
    }
}
