/*
 * Serves two callbacks for one held activity, and each casts that activity to the class it needs.
 * The result handler passes the parsed Uris, or null on a non-OK result, to the web screen's
 * pending file callback. It then clears that callback, so each chooser request is answered once.
 * The insets listener pads the main screen's bottom navigation container.
 */
package com.media.blued_app.ui

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.media.common.base.core.BaseActivity

class MainInsetsAndResultListener(private val activity: BaseActivity<*>) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p1: ActivityResult) {
        (activity as WebActivity).apply {
            if (p1.resultCode == Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(p1.resultCode, p1.data)
                )
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the navigation bar's bottom inset is used, so a 48px bar gives 48px bottom padding
        // and zero on the other sides.
        val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // 底部容器的底部内边距设为导航栏高度
        (activity as MainActivity).apply {
            binding.bottomNavContainer.apply {
                setPadding(0, 0, 0, navigationBarHeight)
            }
        }
        // The insets are returned unchanged, so later listeners and child views still receive
        // them.
        return insets
    }
}
