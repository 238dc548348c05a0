/*
 * Turns each response body that UserInfoFlow collects into a UserInfo for the downstream
 * collector. It builds an AesResponseBodyConverter from a_2.g over UserInfo and the shared Gson
 * for each body. The cast requires a non-null UserInfo result.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal class UserInfoFlowCollector(
    private val downstream: FlowCollector<UserInfo>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val mConverter =
            AesResponseBodyConverter<UserInfo>(a_2.g(UserInfo::class.java, Configs.getGson()), typeOf<UserInfo>().javaType)
        downstream.emit(mConverter.convert(value) as UserInfo)
    }
}
