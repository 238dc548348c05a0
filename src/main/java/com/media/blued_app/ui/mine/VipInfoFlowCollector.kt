/*
 * Turns each ResponseBody element of the wrapped flow into a VipInfoBean through
 * AesResponseBodyConverter and emits it downstream. It follows the same steps as
 * TrackFlowCollector but targets VipInfoBean.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VipInfoBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

internal class VipInfoFlowCollector(private val downstream: FlowCollector<VipInfoBean>) :
    FlowCollector<Any?> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any?) {
        // An element that is not a ResponseBody throws ClassCastException here.
        val rb = value as ResponseBody
        val pref = Configs.cachedVersion
        val aesAdapter = a_2.g(VipInfoBean::class.java, Configs.getGson())
        // A new converter is built for every element, typed to VipInfoBean.
        val xConverter = AesResponseBodyConverter<VipInfoBean>(aesAdapter, typeOf<VipInfoBean>().javaType)
        // A null result becomes a NullPointerException, so downstream only ever sees non-null
        // beans.
        val result = xConverter.convert(rb) as VipInfoBean?
        val resultFixed = result ?: throw NullPointerException(
            "null cannot be cast to non-null type com.media.blued_app.entity.VipInfoBean"
        )
        return downstream.emit(resultFixed)
    }
}
