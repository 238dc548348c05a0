package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One line of the coin or VIP ledger (user/accountLogs, user/vipLogs): what it was, the signed
 * amount and when.
 */
class BillLog(
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("time_label") val timeLabel: String? = null,
)
