/*
 * Decodes each raw user/info response body into UserInfo and emits it to the wrapped collector,
 * which UserInfoFetchFlow supplies.
 */
package com.media.blued_app.im

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class UserInfoFetchCollector(private val collector: FlowCollector<UserInfo>) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // Built anew per body, with UserInfo's reified Java type as the target.
        val converter = AesResponseBodyConverter<UserInfo>(
            a_2.g(UserInfo::class.java, Configs.gson),
            typeOf<UserInfo>().javaType
        )
        // A null conversion throws at the cast, ending collection.
        collector.emit(converter.convert(value) as UserInfo)
    }
}
