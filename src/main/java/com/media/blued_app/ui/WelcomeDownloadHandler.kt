/*
 * Acts as a callback whose mode picks one of two welcome-screen actions. Mode 0 enters the main
 * screen only when the SystemInfo carries no ad. Any other mode sets Aria's download limits and
 * then opens a download progress dialog for the info's download URL.
 */
package com.media.blued_app.ui

import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.Utils
import com.media.blued_app.dialog.DownloadProgressDialog
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.showDialogSafely

class WelcomeDownloadHandler(private val info: SystemInfo, private val activity: WelcomeActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        val activity = activity
        val info = info
        when (mode) {
            0 -> {
                // Mode 0 enters main only when there is no ad to show (none, or an empty list).
                if (info.ad.isNullOrEmpty()) activity.enterMain()
                return
            }
            else -> {
            // Without a download URL nothing happens, and a missing version falls back to the name
            // "version".
            val url = info.downloadUrl ?: return
            val name = info.version ?: "version"
            // The global download config is set before the dialog is shown, allowing up to three
            // tasks with speed conversion.
            Aria.get(Utils.getApp()).downloadConfig.run {
            setMaxTaskNum(3)
            setConvertSpeed(true)
            }
            DownloadProgressDialog(url, name).showDialogSafely(activity.supportFragmentManager, "download")
            return

            }
        }
    }
}
