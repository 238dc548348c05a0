/*
 * Turns a flow of encrypted response bodies into UserInfo values, one per body, building a
 * converter for UserInfo with the shared Gson on each item. UpActivity.retry feeds it the
 * user/home flow.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RetryUserInfoFlow(private val upstream: Flow<ResponseBody>) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream.collect {
            // A null or non-UserInfo result from convert makes the cast throw and stops
            // collection.
            collector.emit(
                AesResponseBodyConverter<UserInfo>(
                    a_2.g(
                        UserInfo::class.java,
                        Configs.getGson()
                    ), UserInfo::class.java
                )
                    .convert(it) as UserInfo
            )

        }

    }
}
