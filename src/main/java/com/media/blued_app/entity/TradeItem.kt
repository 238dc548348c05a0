package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One coin product of the wallet (user/recharge): coins, bonus coins, price and the payment
 * channels it can be paid with; isSelect marks the one picked in the list.
 */
class TradeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("num") val num: String? = null,
    @SerializedName("gift_num") val giftNum: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("payments") val payments: List<PaymentItem>? = null,
    var isSelect: Boolean = false,
)
