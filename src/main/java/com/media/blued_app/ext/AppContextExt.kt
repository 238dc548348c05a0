package com.media.blued_app.ext

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The application's context, for code that runs outside a screen. */
val appContext: Context
    get() = Utils.getApp()
