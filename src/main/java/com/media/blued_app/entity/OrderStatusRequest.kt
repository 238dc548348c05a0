/*
 * Gson body asking for one order's status by its type and id, both non-null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusRequest(
    @SerializedName("order_type")
    val orderType: String,
    @SerializedName("order_id")
    val orderId: String
)
