package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * The wallet page (user/recharge): the coin balance, a note and the coin products.
 */
class RechargeBean(
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("tips") val tips: String? = null,
    @SerializedName("products") val products: List<TradeItem>? = null,
)
