/*
 * Gson model of an order's payment state; every field is nullable, so absent JSON keys stay null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusData(
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("order_sn")
    val orderSn: String?,
    @SerializedName("order_type")
    val orderType: String?,
    @SerializedName("pay_status")
    val payStatus: String?,
    @SerializedName("pay_at")
    val payAt: Long?
) {
    /**
     * String values that payStatus can be checked against; a null payStatus matches none of them.
     */
    companion object {
        const val PAY_STATUS_PENDING = "pending"
        const val PAY_STATUS_SUCCESS = "success"
        const val PAY_STATUS_FAILED = "failed"
    }
}
