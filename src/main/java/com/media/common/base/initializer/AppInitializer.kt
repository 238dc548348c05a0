/*
 * Runs once at startup through androidx.startup. It reads config and app-name values, watches the
 * process lifecycle, initializes MMKV storage and sets the default empty, error and loading
 * layouts used by StateLayout.
 */
package com.media.common.base.initializer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.drake.statelayout.StateConfig
import com.media.common.base.Configs
import com.media.common.base.ext.debugLog
import com.tencent.mmkv.MMKV
import net.media.app.R

class AppInitializer : Initializer<Boolean> {

  override fun create(context: Context): Boolean {
    Configs.cachedVersion
    AppUtils.getAppName()
    // ProcessLifecycleOwner follows the app as a whole, so pause and resume fire when the app goes
    // to the background or comes back to the foreground.
    ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {

      }

      override fun onPause(owner: LifecycleOwner) {
        "app: ${AppUtils.getAppName()} move to background".debugLog()
      }

      override fun onResume(owner: LifecycleOwner) {
        "app: ${AppUtils.getAppName()} move to top".debugLog()
      }

      override fun onStop(owner: LifecycleOwner) {
      }
    })

    MMKV.initialize(Utils.getApp())
    StateConfig.emptyLayout = R.layout.layout_empty
    StateConfig.errorLayout = R.layout.layout_network_error
    StateConfig.loadingLayout = R.layout.layout_loading
    // Views with id btn_retry in those layouts are registered as the retry trigger.
    StateConfig.setRetryIds(R.id.btn_retry)
    return true
  }

  /**
   * The list is empty, so this initializer waits on no other initializer.
   */
  override fun dependencies() = mutableListOf<Class<out Initializer<*>>>()
}
