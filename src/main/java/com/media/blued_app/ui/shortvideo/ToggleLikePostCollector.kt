/*
 * Converts every raw ResponseBody from the like toggle request into a ResultBean with
 * AesResponseBodyConverter and Configs.gson, and emits it downstream.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Inlined `post` collector of TiktokPlayerFragment.toggleLike: decrypts and parses each response body.
 */
class ToggleLikePostCollector(private val collector: FlowCollector<ResultBean>) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // A new converter is made per body; if convert throws, or the result is not a ResultBean,
        // the exception propagates out of emit and stops collection.
        collector.emit(AesResponseBodyConverter<ResultBean>(a_2.g(ResultBean::class.java, Configs.gson), typeOf<ResultBean>().javaType).convert(value) as ResultBean)
    }
}
