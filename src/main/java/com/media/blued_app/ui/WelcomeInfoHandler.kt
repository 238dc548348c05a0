/*
 * Routes a fetched SystemInfo to the welcome activity. In mode 0 a null argument throws at the
 * cast, while other modes call retry on null.
 */
package com.media.blued_app.ui

import com.media.blued_app.entity.SystemInfo

class WelcomeInfoHandler(private val activity: WelcomeActivity, private val mode: Int) : (SystemInfo?) -> Unit {
    override fun invoke(p1: SystemInfo?) {
        val activity = activity
        val info = p1
        when (mode) {
            0 -> {
                // This cast fails on null, so mode 0 must only ever receive a present SystemInfo.
                val info = info as SystemInfo
                activity.handleSystemInfo(info)
                return

            }
            else -> {
            // After the captcha's unlock (a null SystemInfo) the system info is read again.
            val info = info as SystemInfo?
            if (info != null) activity.handleSystemInfo(info) else activity.retry()
            return
            }
        }
    }
}
