package com.elnevia.m3u8_download.utils

import java.io.Serializable

fun log(any: Serializable?, prefix: String = "") {
    if (any is Throwable) {
        any.message
    } else {
        any.toString()
    }
}

/**
 * Logs the messages after the receiver, which names what they are about.
 */
fun Any?.logWithPrefix(vararg messages: Any?) {
    android.util.Log.d("m3u8_download", "$this ${messages.joinToString(" ")}")
}
