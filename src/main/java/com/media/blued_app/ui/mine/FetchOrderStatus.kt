/*
 * Builds order-status request parameters from a pending VIP payment and suspends until the first
 * decoded OrderStatusResponse comes back.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.OrderStatusResponse
import kotlinx.coroutines.flow.first

suspend fun fetchOrderStatus(pending: VipActivity.PendingVipPayment): OrderStatusResponse {
    // Throws if orderType or orderId is null.
    val params = listOf(
        "order_type" to pending.orderType!!,
        "order_id" to pending.orderId!!
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap(HashMap<String, Any>())
    return OrderStatusPostFlow(a_2.t(params, "user/orderStatus"))
        .first()
}
