package com.elnevia.m3u8_download.utils

import android.util.Base64
import com.blankj.utilcode.util.ConvertUtils
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {
    private val ciphers: Lazy<Cipher> = lazy(cipherSupplier("YOUR_AES_KEY_16B"))
    private val replacements = hashMapOf(
        "0" to "!",
        "1" to ")",
        "9" to "&",
        "a" to "*",
        "c" to "%",
        "3" to ":",
        "2" to "+",
        "d" to "-",
        "6" to "<",
    )

    // Builds the decrypting cipher lazily from the given key
    private fun cipherSupplier(key: String): () -> Cipher = {
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        }
    }

    // Maps each substitute symbol back to its original character
    private fun applyReplacements(map: HashMap<String, String>, s: String?): String {
        var r = s
        for (k in map.keys) {
            val v = map[k] ?: continue
            if (v == "") continue
            r = r?.replace(v, k)
        }
        return r ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val response = chain.proceed(
            chain.request().newBuilder()
                .addHeader("referer", "https://www.baidu.com")
                .build()
        )
        return if (response.code == 200) {
            var body = response.body
            if (url.endsWith(".enc")) {
                val content = response.body?.string()?.replace(" ", "")
                val text = applyReplacements(replacements, content)
                body = ConvertUtils.hexString2Bytes(text).toResponseBody()
                response.newBuilder().body(body).build()
            } else if (url.endsWith(".bnc")) {
                response.body?.byteStream()?.use { stream ->
                    body = try {
                        ciphers.value.doFinal(stream.readBytes()).toResponseBody()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ByteArray(0).toResponseBody()
                    }
                }
                response.newBuilder().body(body).build()
            } else if (url.endsWith(".safe")) {
                val content = body?.string()?.replace(" ", "")
                val text0 = applyReplacements(replacements, content)
                val text = text0.substring(text0.indexOf(",") + 1)
                val bytes = Base64.decode(text, Base64.DEFAULT)
                body = bytes.toResponseBody()
                response.newBuilder().body(body).build()
            } else {
                response.newBuilder().build()
            }
        } else
            response
    }

    companion object
}
