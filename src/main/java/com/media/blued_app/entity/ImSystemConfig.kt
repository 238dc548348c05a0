package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * SystemInfo's messaging settings: the coin prices of media messages and of unlocking a chat, and
 * the tips of the greeting limits.
 */
@Parcelize
class ImSystemConfig(
    @SerializedName("open_vip_tip") val openVipTip: String? = null,
    @SerializedName("image_price") val imagePrice: Double? = null,
    @SerializedName("video_price") val videoPrice: Double? = null,
    @SerializedName("unlock_price") val unlockPrice: Double? = null,
    @SerializedName("greet_limit_tip") val greetLimitTip: String? = null,
    @SerializedName("greet_hard_limit_tip") val greetHardLimitTip: String? = null,
    @SerializedName("continuous_used_tip") val continuousUsedTip: String? = null,
) : Parcelable {

    companion object {
        /** The price shown without a trailing ".0": 30.0 gives "30", 2.5 gives "2.5". */
        fun formatCoinPrice(price: Double): String =
            BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()

        /** quantity times the price (none counts as 0), formatted as [formatCoinPrice]. */
        fun calculateCoinTotal(price: Double?, quantity: Int): String =
            formatCoinPrice((price ?: 0.0) * quantity)
    }
}
