package com.elnevia.m3u8_download.utils

import java.io.Serializable

fun log(any: Serializable?, prefix: String = "") {
    if (any is Throwable) {
        any.message
    } else {
        any.toString()
    }
}
