/*
 * Polls the order status of a pending VIP payment up to six times and stops at the first "failed"
 * or "success" status, showing that status.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.GlobalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun VipActivity.verifyPendingPaymentByOrderStatus(pendingPayment: VipActivity.PendingVipPayment) {
                val maxSeconds = 6
                repeat(maxSeconds) { index : Int ->
                    val orderStatusResult = runCatching {
                        // getOrNull turns a fetch error into null, so that attempt counts as
                        // having no status and polling goes on.
                        withContext(Dispatchers.IO) { fetchOrderStatus(pendingPayment) }
                    }.getOrNull()
                    val payStatus = orderStatusResult?.data?.payStatus
                    if (payStatus == "failed") {
                        showPaymentStatus("failed")
                        return
                    }

                    if (payStatus == "success") {
                        // A failed user refresh does not block success, and the payment is still
                        // marked confirmed.
                        val refreshedUser = runCatching {
                            withContext(Dispatchers.IO) { updatedUserByOrderStatus() }
                        }.getOrNull()
                        if (refreshedUser != null) {
                            GlobalData.setUserInfo(refreshedUser)
                        }
                        pendingPayment.confirmed = true
                        showPaymentStatus("success")
                        return
                    }

                    // There is no pause after the last attempt, so six attempts wait five times, 5
                    // × 1500 = 7500 ms in all.
                    if (index < maxSeconds -1) delay(1500)
                }

                // No final status after all attempts: leave the dialog in the processing state.
                statusDialog?.setState("processing")
            }
