/*
 * Adds a referer header to every request and, for status 200 only, replaces the body by URL
 * suffix. Bodies of .enc and .safe URLs go through the symbol-table decode and are then read as
 * hex or Base64. Bodies of .bnc URLs are checked and AES-decrypted. Other statuses come back
 * untouched, and other suffixes get a rebuilt, unchanged response.
 */
package com.media.common.base.interceptor

import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.media.common.base.ext.debugLog
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor(private val refererUrl: String) : Interceptor {
  // Original characters (keys) and the symbols that replace them in encoded bodies (values).
  private val symbolMap = hashMapOf(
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

  private val aesKey by lazy {
    SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
  }

  /**
   * The suffix is tested on the full URL string with the query included, so a URL that has a query
   * string matches no branch.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    val url = chain.request().url.toString()
    val request = chain.request().newBuilder().addHeader("referer", refererUrl).build()
    val response = chain.proceed(request)
    val encodeMap = symbolMap
    if (response.code != 200) return response

    val body = response.body
    return when {
      url.endsWith(".enc") -> {
        val text = response.body?.string()?.replace(" ", "")
        val decoded = text.decodeWithTable(encodeMap)
        val newBody = ConvertUtils.hexString2Bytes(decoded).toResponseBody()
        response.newBuilder().body(newBody).build()
      }

      url.endsWith(".bnc") -> {
        val sourceBody = response.body ?: throw IOException("empty encrypted body: ${response.request.url}")
        val expectedLength = sourceBody.contentLength()
        val encoded = sourceBody.bytes()
        if (encoded.isEmpty()) {
          throw IOException("empty encrypted body: ${response.request.url}")
        }
        // contentLength is -1 when the length is unknown, so the size check runs only when the
        // server declared one.
        if (expectedLength > 0 && encoded.size.toLong() != expectedLength) {
          throw IOException(
            "truncated encrypted body: ${response.request.url} " +
              "expected=$expectedLength actual=${encoded.size}"
          )
        }
        // AES works on 16-byte blocks, so a 48-byte body passes and a 50-byte body fails here
        // before any decrypt is tried.
        if (encoded.size % 16 != 0) {
          throw IOException("invalid aes ciphertext length: ${response.request.url} size=${encoded.size}")
        }
        val decrypted = runCatching {
          Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, aesKey)
            doFinal(encoded)
          }
        }.getOrElse { throwable ->
          if (AppUtils.isAppDebug()) {
            throwable.printStackTrace()
          }
          // Any cipher error, such as bad padding, is rethrown as IOException so that it reaches
          // the caller through the OkHttp chain.
          throw IOException("decrypt failed: ${response.request.url}", throwable)
        }
        "the url ${request.url} parse to length ${decrypted.size}".debugLog()
        response.newBuilder()
          .body(decrypted.toResponseBody())
          .build()
      }

      url.endsWith(".safe") -> {
        val data = body?.string()?.replace(" ", "")
        val decoded = data.decodeWithTable(encodeMap)
        // Keeps the text after the first comma. With no comma, indexOf gives -1, so substring(0)
        // keeps the whole string.
        val base64code = decoded.substring(decoded.indexOf(",") + 1)
        val newBody = Base64.decode(base64code, Base64.DEFAULT).toResponseBody()
        response.newBuilder().body(newBody).build()
      }

      else -> response.newBuilder().build()
    }
  }

  companion object {
    /**
     * Replaces each substitute symbol with its key character, and a null receiver yields an empty
     * string. No value is also a key, so the result does not depend on HashMap iteration order.
     */
    private fun String?.decodeWithTable(encodeMap: HashMap<String, String>): String {
      var data = this
      encodeMap.keys.forEach { key ->
        val value = encodeMap.getOrElse(key) { return@forEach }
        val encodedChar = value.ifEmpty { return@forEach }
        data = data?.replace(encodedChar, key)
      }
      return data.orEmpty()
    }
  }
}
