/*
 * Wraps a downstream UserInfo collector so that each ResponseBody it receives is converted to a
 * UserInfo and passed on. ChapterAdapterFlow hands one of these to its source flow.
 */
package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChapterAdapterCollector(
    private val collector: FlowCollector<UserInfo>
) : FlowCollector<ResponseBody> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ResponseBody) {
        // The adapter is built again for every body received, from the Gson that Configs returns.
        val adapter = a_2.g(UserInfo::class.java, Configs.getGson())
        val info = AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType).convert(value) as UserInfo
        collector.emit(info)
    }
}
