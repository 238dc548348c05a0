/*
 * Decodes each ResponseBody arriving from upstream into a FollowResultBean and forwards it
 * downstream. It is installed by FollowResultFlow, so the downstream sees exactly one result per
 * upstream body, emitted in order.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class FollowResultCollector<T>(
    private val downstream: FlowCollector<FollowResultBean>,
) : FlowCollector<T> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException unless the upstream value is a ResponseBody.
        val t = value as ResponseBody

        val factory = Configs.gson

        val adapter = a_2.g(FollowResultBean::class.java, factory)
        // A new adapter and converter, built from Configs.gson and the FollowResultBean type, are
        // made for every body.
        val converter = AesResponseBodyConverter<FollowResultBean>(adapter, typeOf<FollowResultBean>().javaType)
        // A null or mistyped conversion result throws here, so nothing reaches the downstream for
        // that body.
        val resultValue = converter.convert(t) as FollowResultBean
            downstream.emit(resultValue)
    }
}
