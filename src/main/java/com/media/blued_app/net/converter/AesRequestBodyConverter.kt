/*
 * Turns a Retrofit map argument into an encrypted ParamBody, keeping only entries whose key is a
 * String and whose value is non-null; an argument that is not a map is rejected with an exception.
 */
package com.media.blued_app.net.converter

import com.google.gson.reflect.TypeToken
import com.media.blued_app.net.body.ParamBody
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * 加密请求回调
 */
internal class AesRequestBodyConverter<T> : Converter<Any, RequestBody?> {
    override fun convert(value: Any): RequestBody? {
        val gsonType = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        if (value !is Map<*, *>) {
            throw NullPointerException()
        }
        val map = HashMap<String, Any>()
        for ((key, item) in value) {
            if (key is String && item != null) {
                map[key] = item
            }
        }
        return ParamBody(map)
    }
}
