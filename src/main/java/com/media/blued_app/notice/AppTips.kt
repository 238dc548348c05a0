/*
 * Opens the app center dialog once its Showing slot becomes visible, using the first layer of type
 * "apps" in GlobalData.systemInfo. If no such layer exists or its item list is empty, it calls
 * handOff instead. Otherwise it shows AppDialog under tag "layer_app" with a CloseTipAction
 * carrying the layer's key, name and id. It then records a show event and an ICON impression whose
 * label is the comma-joined item ids.
 */
package com.media.blued_app.notice

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.AdImpressionEvent
import com.drarelia.analyticssdk.enums.AdTypeEnum
import com.media.blued_app.GlobalData
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.util.AnalyticsUtil
import com.media.straw.berry.notice.Showing

class AppTips(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : Showing(lifecycle) {
    override fun onVisible() {
        val systemInfo = GlobalData.systemInfo
        val span = systemInfo?.layer?.firstOrNull {
            it.type == "apps"
        }
        // takeIf turns an empty item list into null, so an empty layer takes the handOff path just
        // like a missing one.
        val appItems = span?.data?.items?.takeIf {
            it.isNotEmpty()
        }
        if (span == null || appItems == null) {
            handOff()
        } else {
            // Each field falls back separately when the layer data or that field is null. A null
            // id, for example, gives the label "layer_apps".
            val adTrackEvent = span.data?.key ?: "layer_apps"
            val adTrackEventCategory = span.data?.name ?: "应用中心"
            val adTrackEventLabel = span.data?.id ?: "layer_apps"
            // Items with ids 3 and 7 give the impression label "3,7". The show event instead uses
            // the layer's id as its label.
            val adTrackId = span.data!!.items!!.joinToString(",") {
                it.id.toString()
            }
            AppDialog(span.data?.items!!).apply {
                dismissListener = CloseTipAction(
                    this@AppTips,
                    adTrackEvent,
                    adTrackEventCategory,
                    adTrackEventLabel,
                    1,
                )
            }
                .showDialogSafely(
                    fragmentManager,
                    "layer_app"
                )
            AnalyticsUtil.trackAdvertising(
                "show",
                adTrackEvent,
                adTrackEventCategory,
                adTrackEventLabel
            )
            val event = AdImpressionEvent(
                "/MainActivity",
                "主页",
                "slot_layer_apps",
                adTrackEventCategory,
                adTrackId,
                AdTypeEnum.ICON,
            )
            AnalyticsUtil.applyAppVersion()
            AnalyticsSdk.getInstance().track(event)
            AnalyticsUtil.flush2()
        }
    }
}
