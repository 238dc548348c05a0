/*
 * Gson-mapped video entry for the AI home list, with helpers that choose the duration text and the
 * pay badge.
 */
package com.media.blued_app.entity

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import net.bqmwdlcu.kkmhukqm.R

data class AiHomeVideo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("img_x")
    val cover: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("click")
    val click: String? = null,
    @SerializedName("click_text")
    val clickText: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("duration_text")
    val durationText: String? = null,
    @SerializedName("pay_type")
    val payType: String? = null,
) {
    /**
     * Uses durationText unless it is null or empty, then the raw duration, then an empty string;
     * for example, durationText "" with duration "95" gives "95".
     */
    fun displayDuration(): String = durationText?.takeIf { it.isNotEmpty() } ?: duration ?: ""

    /**
     * Maps payType "vip" or "money" to a badge drawable; any other value, including null, returns
     * the transparent color resource, so no badge appears.
     */
    @DrawableRes
    fun payIcon(): Int = when (payType) {
        "vip" -> R.drawable.icon_media_vip
        "money" -> R.drawable.icon_media_money
        else -> R.color.transparent
    }
}
