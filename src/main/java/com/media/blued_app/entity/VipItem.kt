/*
 * Maps one VIP plan from JSON with its payments, rights and promotion fields, plus small checks
 * used for card tip text, new-user promotions and countdowns.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class VipItem(
    @SerializedName("img") val img: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("day_tips") val dayTips: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("old_price") val oldPrice: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("end_time") var endTime: Int = 0,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("payments") val payments: List<PaymentItem>?,
    @SerializedName("rights") val rights: List<Right>?,
    @SerializedName("promotion_type") val promotionType: String? = null,
    @SerializedName("target_user_group") val targetUserGroup: String? = null,
    @SerializedName("target_hours") val targetHours: Long = 0,
    @SerializedName("card_tips") val cardTips: String? = null,
    @SerializedName("card_time") var cardTime: Int = 0
) {
    /**
     * True only when cardTips contains the literal "{time}" token; null cardTips gives false.
     */
    fun hasTimePlaceholder(): Boolean = cardTips?.contains("{time}") == true

    fun isNewUserPromotion(): Boolean {
        // Both codes must match exactly as strings, so a null or differently spelled value gives
        // false.
        return promotionType == "2" && targetUserGroup == "before"
    }

    /**
     * Zero, the default when the field is missing, or any negative endTime means no countdown is
     * shown.
     */
    fun needCountDown(): Boolean = endTime > 0
}
