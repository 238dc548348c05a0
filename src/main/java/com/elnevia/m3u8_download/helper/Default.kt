package com.elnevia.m3u8_download.helper

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object Default {

    lateinit var mmkv: MMKV

    lateinit var context: Context

    var primaryText = ""
    var secondaryText = ""

}
