/*
 * Decodes each response body from an upstream flow and forwards the decoded value to the wrapped
 * downstream collector, one emission per body.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AddHistoryCollector(
    val downstream: FlowCollector<Any>
) : FlowCollector<ResponseBody> {

    override suspend fun emit(body: ResponseBody) {
        val gson = Configs.gson
        val cachedVersion = Configs.cachedVersion
        val type = Any::class.java
        val realType = type
        val native = com.amazonaws.regions.a_2.g(realType, gson)
        // Conversion is requested for Any, so downstream receives an untyped result and must cast
        // it itself.
        val result = AesResponseBodyConverter<Any>(native, realType)
            .convert(body)
        downstream.emit(result as Any)
    }
}
