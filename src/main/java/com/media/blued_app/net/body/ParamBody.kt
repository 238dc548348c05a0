/*
 * Wraps a parameter map in an envelope with the device id and a token string, serializes it to
 * JSON with Gson, AES-encrypts the bytes and exposes them as an octet-stream request body. The
 * encrypted body is built once, during construction. contentLength, contentType and writeTo all
 * delegate to that stored body, so they report the bytes produced at that moment.
 */
package com.media.blued_app.net.body

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.blued_app.GlobalData
import com.media.common.base.util.DeviceUtil
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class ParamBody(map: Map<String, Any?>?) : RequestBody() {
    /**
     * Copies the caller's map into a LinkedHashMap so entry order is kept; a null map becomes an
     * empty one.
     */
    private val params: LinkedHashMap<String, Any?> = map?.let { LinkedHashMap(it) } ?: LinkedHashMap()
    /**
     * Must stay below params, because this initializer reads params and property initializers run
     * in declaration order.
     */
    var body: RequestBody = buildEncryptedBody()

    fun buildEncryptedBody(): RequestBody {
        val tempVar = LinkedHashMap<String, Any?>()
        // The "data" key is left out entirely when there are no parameters.
        if (params.isNotEmpty()) tempVar["data"] = params
        tempVar["deviceId"] = DeviceUtil.getAndroidId2()
        // When no token is stored, each part renders as the text "null", giving "null_null".
        tempVar["token"] = "${GlobalData.getToken2()?.token}_${GlobalData.getToken2()?.userId}"
        val gsonType = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        val value = Gson().toJson(tempVar, gsonType)
        if (AppUtils.isAppDebug()) {
            LogUtils.d(value)
        }
        val data = value.toByteArray(Charsets.UTF_8)
        var encryptedData = ByteArray(0)
        try {
            val keySpec = SecretKeySpec("REPLACE_WITH_KEY".toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            encryptedData = cipher.doFinal(data)
        } catch (e: Exception) {
            // 加密失败时抛出异常
            throw IllegalStateException("Request body encryption failed", e)
        }
        return encryptedData!!.toRequestBody("application/octet-stream".toMediaType())
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
    }
}
