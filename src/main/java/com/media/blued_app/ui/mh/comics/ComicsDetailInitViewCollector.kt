/*
 * Maps each response body to a ResultBean and emits it downstream, one result per body, in arrival
 * order.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Decrypts each response body into a [ResultBean].
 */
internal class ComicsDetailInitViewCollector(private val collector: FlowCollector<ResultBean>) :
        FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // The adapter and converter are rebuilt for every body, not kept between emits.
        val adapter = a_2.g(ResultBean::class.java, Configs.gson)
        // A null or other-typed result fails the cast, throwing out of emit and ending the source
        // collection.
        val body = AesResponseBodyConverter<ResultBean>(adapter, ResultBean::class.java).convert(value) as ResultBean
        collector.emit(body)
    }
}
