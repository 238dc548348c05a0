/*
 * Gson wrapper pairing a status string with order details, which may be null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class OrderStatusResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: OrderStatusData?
)
