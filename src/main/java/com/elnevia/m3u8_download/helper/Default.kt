package com.elnevia.m3u8_download.helper

import android.annotation.SuppressLint
import com.media.blued_app.BluedApp
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object Default {

    private lateinit var mmkv: MMKV


    fun getMmkv(): MMKV {
        return mmkv
    }
    lateinit var app: BluedApp

    var primaryText = ""
    var secondaryText = ""

}
