/*
 * Click callback that opens a link from the system info: the service link when linkType is 0, the
 * group link for any other value.
 */
package com.media.blued_app.ui.mine.child

import android.view.View
import com.media.blued_app.AdRouter
import com.media.blued_app.entity.SystemInfo

class LinkClickListener(
    val activity: CertificationActivity,
    val info: SystemInfo,
    val linkType: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (linkType) {
            0 -> AdRouter.openUrl(activity, info.serviceLink)
            else -> AdRouter.openUrl(activity, info.groupLink)
        }
    }
}
