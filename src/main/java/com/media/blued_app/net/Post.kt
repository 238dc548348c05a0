package com.media.blued_app.net

import com.google.gson.reflect.TypeToken
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Decodes each answer of the app's API (the `{status, data, error, errorCode}` envelope, encrypted
 * or plain) into T; a status "n" answer fails the flow with its ApiException.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> Flow<ResponseBody>.post(): Flow<T> = map { body ->
    val type = typeOf<T>().javaType
    AesResponseBodyConverter<T>(Configs.getGson().getAdapter(TypeToken.get(type)), type).convert(body) as T
}
