/*
 * Lets a FollowResultBean collector take raw ResponseBody values; FollowUpResultFlow wraps each
 * caller's collector in one.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body into a FollowResultBean and passes it downstream.
class FollowUpResultCollector(
    val downstream: FlowCollector<FollowResultBean>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // A new converter is built for every body, and a null or non-FollowResultBean result makes
        // the cast throw before anything reaches downstream.
        downstream.emit(AesResponseBodyConverter<FollowResultBean>(a_2.g(FollowResultBean::class.java, Configs.getGson()), FollowResultBean::class.java).convert(value) as FollowResultBean)
    }
}
