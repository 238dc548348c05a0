package com.elnevia.m3u8_download.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Fetches the playlist, the key and the cover; encoded bodies (.enc, .safe, .bnc) come back decoded
 * by DecryptInterceptor. A missing url or a failed call gives null.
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
            client.newCall(Request.Builder().url(url).build()).execute()
        } catch (e: Exception) {
            log(e)
            null
        }
    }

    fun request(url: String?): Response? = get(url)
}
