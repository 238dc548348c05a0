/*
 * Handles click callbacks for the Tiktok screen. Mode 0 finishes the activity, and any other mode
 * toggles the playback-speed popup anchored to the clicked view. The popup is kept in
 * activity.speedPopup, so the next click finds it showing and dismisses it rather than opening a
 * second one.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.dialog.ShortDramaSpeedPopup

class TiktokActivityClickHandler(
    private val activity: TiktokActivity,
    private val captureMode: Int
) : (Any?) -> Any? {
    override fun invoke(param1: Any?) = when (captureMode) {
        0 -> {
            activity.finish()
        }

        else -> {
            val view = param1 as View
            val currentPopup = activity.speedPopup
            if (currentPopup != null && currentPopup.isShowing) {
                currentPopup.dismiss()
            } else {
                val popup = ShortDramaSpeedPopup(
                    activity,
                    activity.speed,
                    ClickActionHandler(activity, 11)
                )
                popup.setOnDismissListener(TiktokPopupDismissListener(activity))
                val width = popup.width
                // The root is measured at the popup's width and an unspecified height before the
                // popup is shown under the anchor.
                popup.binding.root.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The x offset is the anchor width minus the popup width minus SizeUtils.dp2px(24f). A
                // popup wider than the anchor gives a negative offset.
                popup.showAsDropDown(
                    view,
                    view.width - width - SizeUtils.dp2px(24f),
                    SizeUtils.dp2px(4f)
                )
                activity.speedPopup = popup
            }
            // Both branches end here, so this mode returns Unit whether it dismissed a popup or
            // showed one.
            Unit
        }
    }
}
