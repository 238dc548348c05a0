package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One redeemed code in the redeem-code log (user/codeLogs): label names the code, tips what it gave.
 */
class ExchangeLogBean(
    @SerializedName("label") val label: String? = null,
    @SerializedName("tips") val tips: String? = null,
)
