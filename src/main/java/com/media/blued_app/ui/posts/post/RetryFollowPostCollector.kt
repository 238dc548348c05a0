/*
 * Turns raw response bodies into FollowPost values for a downstream collector. For each body it
 * builds an AesResponseBodyConverter from the adapter returned by a_2.g, using the shared Gson and
 * FollowPost's Java type. It then forwards the result.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into a FollowPost and passes it downstream.
class RetryFollowPostCollector(
    private val collector: FlowCollector<FollowPost>
) : FlowCollector<ResponseBody> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // The adapter and converter are rebuilt for every body, not cached.
        val adapter = a_2.g(FollowPost::class.java, Configs.getGson())
        val type = typeOf<FollowPost>().javaType
        val converter = AesResponseBodyConverter<FollowPost>(
            adapter,
            type
        )
        val result = converter.convert(value) as FollowPost
        // This emits in the same coroutine, so a slow downstream also holds back upstream.
        collector.emit(result)
    }

}
