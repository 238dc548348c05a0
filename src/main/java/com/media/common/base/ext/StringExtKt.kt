package com.media.common.base.ext

import com.blankj.utilcode.util.AppUtils
import com.media.common.base.Configs

fun String.debugLog() {
  if (AppUtils.isAppDebug()) {
    // Only reads the configured version; the message is not written out.
    Configs.cachedVersion
    Configs.cachedVersion
  }
}
