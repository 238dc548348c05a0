/*
 * Decodes each ResponseBody with AesResponseBodyConverter, which uses Gson's adapter for Any, and
 * emits the result downstream. A new converter is built for every value, and the cast to Any
 * throws if convert returns null.
 */
package com.media.blued_app.dialog

import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class FreeGreetingsOverDialogUnlockChatInlinedPostCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        val converter = AesResponseBodyConverter<Any>(Configs.gson.getAdapter(Any::class.java), typeOf<Any?>().javaType)
        val converted = converter.convert(value)
        downstream.emit(converted as Any)
    }
}
