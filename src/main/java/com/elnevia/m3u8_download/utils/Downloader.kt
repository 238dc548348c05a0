package com.elnevia.m3u8_download.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Fetches the playlist, the key and the cover; encoded bodies (.enc, .safe, .bnc) come back decoded
 * by DecryptInterceptor. A missing url or a failed call gives null. An answer that is not a success comes
 * with its body already read and its connection let go: its callers throw on its code and never close it,
 * and a connection left with an unread body would hand that body to the next request as its status line.
 */
object Downloader {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DecryptInterceptor())
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun get(url: String?): Response? {
        if (url.isNullOrBlank()) return null
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().let { response ->
                if (response.isSuccessful) response
                else response.newBuilder().body(response.body.bytes().toResponseBody(response.body.contentType())).build()
            }
        } catch (e: Exception) {
            log(e)
            null
        }
    }

    fun request(url: String?): Response? = get(url)
}
