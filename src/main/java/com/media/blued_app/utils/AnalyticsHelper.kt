/*
 * Tracks keyword-click events and syncs the analytics channel and uid from GlobalData's token and
 * user info.
 */
package com.media.blued_app.utils

import android.text.TextUtils
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.KeywordClickEvent
import com.drarelia.analyticssdk.enums.ClickItemTypeEnum
import com.drarelia.analyticssdk.utils.AnalyticsUtils
import com.media.blued_app.GlobalData
import com.media.common.base.util.AnalyticsUtil

object AnalyticsHelper {

    fun trackKeywordClick(keyword: String?, hotkeyId: String?, type: ClickItemTypeEnum, id: Int) {
        // A null or blank keyword sends nothing, while a missing hotkey id becomes an empty
        // string.
        val safeKeyword = keyword?.takeIf { it.isNotBlank() } ?: return
        val safeHotkeyId = hotkeyId.orEmpty()
        if (TextUtils.isEmpty(safeKeyword)) return

        val eventInfo = KeywordClickEvent(safeKeyword, safeHotkeyId, type, id)

        AnalyticsUtil.applyAppVersion()
        AnalyticsSdk.getInstance().track(eventInfo)
        AnalyticsUtil.flush2()
    }

    fun syncAnalyticsUser() {
        GlobalData.getToken2()?.channelName?.takeIf { it.isNotBlank() }?.let { channel ->
            AnalyticsUtils.setChannel(channel)
        }
        // The uid is cleared when there is no user info or its id is blank. A blank channel name
        // leaves the channel as it was.
        GlobalData.getUserInfo2()?.id?.takeIf { it.isNotBlank() }?.let { uid ->
            AnalyticsUtils.setUid(uid)
        } ?: AnalyticsUtils.clearUid()
    }
}
