/*
 * Shows one AdBean in a dialog once its Showing slot becomes visible. Image ads use the light
 * layout and get a click TipsAction and a dismiss CloseTipAction, both built with the same track
 * key, category and label. After the dialog is shown, a show event and an ICON impression are
 * recorded and flushed with those values. Other entries get a plain title and message dialog whose
 * top button is set up through DialogButtonSetup. Both dialogs are non-cancelable and are tagged
 * with the ad id.
 */
package com.media.blued_app.notice

import androidx.datastore.core.IndexedFunction0
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.AdImpressionEvent
import com.drarelia.analyticssdk.enums.AdTypeEnum
import com.media.blued_app.dialog.BaseDialog
import com.media.blued_app.dialog.DialogButtonSetup
import com.media.blued_app.entity.AdBean
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.util.AnalyticsUtil
import com.media.straw.berry.notice.Showing
import net.bqmwdlcu.kkmhukqm.R

class AdTips(
    val tips: AdBean,
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : Showing(lifecycle) {
    override fun onVisible() {
        val tips = this.tips
        if (tips.isImage) {
            // Key and name each fall back to "slot_layer_ad" when null, and a null id becomes an
            // empty label. The same three values feed the click action, the dismiss action and
            // both tracking calls.
            val adTrackEvent = tips.key ?: "slot_layer_ad"
            val adTrackEventCategory = tips.name ?: "slot_layer_ad"
            val adTrackEventLabel = tips.id.orEmpty()
            val dialog = BaseDialog(R.layout.dialog_common_light)
            dialog.setAdImage(
                tips.content,
                TipsAction(
                    this,
                    adTrackEvent,
                    adTrackEventCategory,
                    adTrackEventLabel,
                    0
                )
            )
            dialog.dismissCallback = CloseTipAction(
                this,
                adTrackEvent,
                adTrackEventCategory,
                adTrackEventLabel,
                0
            )
            // 禁止取消，并同步到已创建的对话框
            dialog.isCancelable = false
            // Setting isCancelable only affects a Dialog created afterwards. If the Dialog already
            // exists, these calls push the same false value to back-press and outside-touch
            // cancelling.
            dialog.dialog?.setCancelable(dialog.isCancelable)
            dialog.dialog?.setCanceledOnTouchOutside(dialog.isCancelable)
            dialog.showDialogSafely(fragmentManager, tips.id)
            AnalyticsUtil.trackAdvertising(
                "show",
                adTrackEvent,
                adTrackEventCategory,
                adTrackEventLabel
            )
            // The impression uses a fixed page path and title with type ICON. applyAppVersion runs
            // before track and flush2 after it, so the event is sent together with the version.
            val event = AdImpressionEvent(
                "/MainActivity",
                "MainActivity",
                adTrackEvent,
                adTrackEventCategory,
                adTrackEventLabel,
                AdTypeEnum.ICON,
            )
            AnalyticsUtil.applyAppVersion()
            AnalyticsSdk.getInstance().track(event)
            AnalyticsUtil.flush2()
        } else {
            val dialog = BaseDialog()
            dialog.setTitle(tips.name)
            dialog.setMessage(tips.content)
            // The setup with index 1 is stored as topCallback. If the dialog already exists, it is
            // applied right away as well.
            val buttonSetup = DialogButtonSetup(dialog, 1)
            dialog.topCallback = buttonSetup
            // 对话框已创建时立即应用
            if (dialog.dialog != null) {
                buttonSetup.invoke()
            }
            dialog.dismissCallback = IndexedFunction0(this, 11)
            // 禁止取消，并同步到已创建的对话框
            dialog.isCancelable = false
            dialog.dialog?.setCancelable(dialog.isCancelable)
            dialog.dialog?.setCanceledOnTouchOutside(dialog.isCancelable)
            dialog.showDialogSafely(fragmentManager, tips.id)
        }
    }
}
