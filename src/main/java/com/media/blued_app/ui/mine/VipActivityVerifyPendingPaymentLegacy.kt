/*
 * Confirms a VIP purchase by refreshing the user profile on the IO dispatcher, with 1.5-second
 * pauses between tries. Each refreshed profile is stored globally. The purchase counts once the
 * user is VIP and either was not VIP before or has a changed level, group name or end time.
 * Otherwise the status dialog is left in processing.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.GlobalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Polls the user profile until the purchased VIP state shows up, at most six times.
internal suspend fun VipActivity.verifyPendingPaymentLegacy(pending: VipActivity.PendingVipPayment) {
        repeat(6) { attempt ->
            val refreshed = runCatching { withContext(Dispatchers.IO) { updatedUserLegacy() } }.getOrNull()
            if (refreshed != null) {
                GlobalData.setUserInfo(refreshed)
                if (refreshed.isVip && (
                        !pending.hadVip ||
                            refreshed.level != pending.level ||
                            refreshed.groupName != pending.groupName ||
                            refreshed.groupEndTime != pending.groupEndTime
                        )
                ) {
                    pending.confirmed = true
                    showPaymentStatus("success")
                    return
                }
            }
            // No pause follows the last attempt, so the total waiting adds up to at most 5 × 1.5 =
            // 7.5 seconds plus request time.
            if (attempt < 5) {
                delay(1500)
            }
        }
        statusDialog?.setState("processing")
}
