/*
 * Reads a response that is either plain JSON or AES-encrypted JSON, checks its status field and
 * hands the "data" payload to a Gson adapter. When the payload is missing, it substitutes an empty
 * value that matches the target type.
 */
package com.media.blued_app.net.converter

import com.google.gson.TypeAdapter
import com.media.common.base.net.ApiException
import com.media.common.base.util.AesSecurity
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class AesResponseBodyConverter<T>(
    private val adapter: TypeAdapter<*>,
    private val type: Type
) : Converter<ResponseBody, Any> {

    override fun convert(value: ResponseBody): Any? {
        //获取body的byte[]数据
        val bytes = value.bytes()
        var jsonObject: JSONObject
        try {
            // Plain JSON is tried first; any parse failure is taken to mean the bytes are
            // encrypted.
            jsonObject = JSONObject(String(bytes))
        } catch (exception: Exception) {
            //解密
            val decrypt = AesSecurity.decrypt("REPLACE_WITH_KEY", bytes)
            jsonObject = JSONObject(String(decrypt))
        }


        val status = jsonObject.optString("status")
        var result: String? = null
        // Status "n" marks an error: code 2002 falls through with no result, 404 becomes an HTTP
        // error, and any other code becomes an ApiException carrying the server message.
        if (status == "n") {
            val msg = jsonObject.optString("error")
            val code = jsonObject.optInt("errorCode")
            when (code) {
                2002 -> {}
                404 -> {
                    throw HttpException(Response.error<Any>(404, value))
                }
                else -> {
                    throw ApiException(code, msg)
                }
            }
        } else {
            val data = jsonObject.opt("data")
            if (data != null && !JSONObject.NULL.equals(data)) {
                if (data is String) {
                    // An empty string counts as no data; non-string values such as objects or
                    // arrays are turned back into JSON text.
                    result = data.ifEmpty { null }
                } else {
                    result = data.toString()
                }
            }
        }
        // With no usable data, a List target gets "[]", a Map target "{}", a String target "" and
        // Any "{}"; every other type raises an exception.
        if (result != null && result.isNotEmpty() && result != "null") {
            return adapter.fromJson(result)
        } else if (type == String::class.java) {
            return adapter.fromJson("")
        } else if (type is ParameterizedType) {
            val rawClass = type.rawType as Class<*>
            if (rawClass.isAssignableFrom(MutableList::class.java)) {
                return adapter.fromJson("[]")
            } else if (rawClass.isAssignableFrom(MutableMap::class.java)) {
                return adapter.fromJson("{}")
            }
        } else if (type == Any::class.java) {
            return adapter.fromJson("{}")
        }
        throw NullPointerException("network return null")
    }
}
