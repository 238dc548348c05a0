/*
 * Decodes each ResponseBody from upstream into a UserInfo and hands it downstream.
 * ShortDramaTxtTypeFlow uses this collector, so each upstream body becomes one UserInfo, forwarded
 * in order.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class ShortDramaTxtTypeCollector<T>(
    private val downstream: FlowCollector<UserInfo>,
) : FlowCollector<T> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: T) {
        // Any upstream value that is not a ResponseBody throws ClassCastException.
        val t = value as ResponseBody

        val factory = Configs.gson

        val adapter = a_2.g(UserInfo::class.java, factory)
        // A fresh adapter and converter are created for every body, using Configs.gson and the
        // UserInfo type.
        val converter = AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType)
        // If convert yields null or a non-UserInfo, this cast throws and stops the flow.
        val resultValue = converter.convert(t) as UserInfo
            downstream.emit(resultValue)
    }
}
