/*
 * Downloads an encrypted novel file and exposes it as a cold Flow that emits one string. Each
 * collection sends a request with a browser User-Agent and the CDN referer, and makes up to four
 * attempts on exceptions. It then decrypts the body with AesSecurity and emits the text, or an
 * empty string on any failure.
 */
package com.media.blued_app.utils

import com.media.blued_app.GlobalData
import com.media.common.base.util.AesSecurity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class NovelDownload {
    /**
     * Only the connect and write timeouts are set; reads use the OkHttp default.
     */
    val httpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)
        .build()

    fun convertNovel(url: String): Flow<String> {
        return flow {
            val request = Request.Builder()
                .url(url)
                .addHeader(
                    "User-Agent",
                    "User-Agent,Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) " +
                            "Chrome/88.0.4324.93 Mobile Safari/537.36"
                )
                .addHeader("referer", GlobalData.systemInfo?.cdnHeader ?: "")
                .build()
            var response: Response? = null
            // 最多尝试 4 次
            for (i in 0..3) {
                try {
                    response = httpClient.newCall(request).execute()
                    // An HTTP error status still ends the loop; only thrown exceptions cause
                    // another attempt.
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val bytes = if (response != null && response.isSuccessful) {
                AesSecurity.decrypt("REPLACE_WITH_KEY", response.body?.bytes())
            } else null
            // The body is fully read before this, so closing here frees the connection before emit
            // suspends.
            response?.close()
            // String(bytes) decodes with the platform default charset.
            emit(if (bytes == null) "" else String(bytes))
        }
    }
}
