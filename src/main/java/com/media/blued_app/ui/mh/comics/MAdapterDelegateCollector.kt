/*
 * Sits between an upstream flow and a UserInfo collector. Each value is cast to an OkHttp
 * ResponseBody, converted by AesResponseBodyConverter into UserInfo and emitted downstream, one
 * output per input.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// 支持输入类型 Flow<T>
// 输出类型 Flow<UserInfo>
class MAdapterDelegateCollector<T>(
    private val downstream: FlowCollector<UserInfo>
) : FlowCollector<T> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: T) {
        // A converter is built anew for every value; input that is not a ResponseBody throws
        // ClassCastException.
        downstream.emit(
            AesResponseBodyConverter<UserInfo>(
                a_2.g(
                    UserInfo::class.java, Configs.getGson()
                ), typeOf<UserInfo>().javaType
            ).convert(value as ResponseBody) as UserInfo
        )
    }
}
