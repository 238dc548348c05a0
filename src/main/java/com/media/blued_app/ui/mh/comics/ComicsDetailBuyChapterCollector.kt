/*
 * Maps each response body from an upstream flow to a UserInfo and emits it downstream, one result
 * per body, in arrival order.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Decrypts each response body into a [UserInfo].
 */
internal class ComicsDetailBuyChapterCollector(private val collector: FlowCollector<UserInfo>) :
        FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val adapter = a_2.g(UserInfo::class.java, Configs.gson)
        // A null or other-typed result fails the cast, and the exception ends the upstream
        // collect.
        val body = AesResponseBodyConverter<UserInfo>(adapter, UserInfo::class.java).convert(value) as UserInfo
        collector.emit(body)
    }
}
