/*
 * Holds one right read by Gson and turns its code into drawables; iconRes and backgroundRes are
 * worked out from code on each read, not stored.
 */
package com.media.blued_app.entity

import androidx.annotation.DrawableRes

import com.google.gson.annotations.SerializedName

import net.bqmwdlcu.kkmhukqm.R

data class ImVipRight(
    /** 权益代码，用于映射图标与底图 */
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("rights_desc")
    val rightsDesc: String? = null
) {
    /**
     * An unknown or null code falls back to the same icon as im_continuous, so a code such as
     * "vip_x" still gives ic_message_count.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = when (code) {
            "im_greet" -> R.drawable.ic_stranger_count
            "im_media" -> R.drawable.ic_pic_count
            "im_continuous" -> R.drawable.ic_message_count
            else -> R.drawable.ic_message_count
        }

    /**
     * Matches iconRes case by case, so a new code needs a branch in both getters to keep icon and
     * background paired.
     */
    @get:DrawableRes
    val backgroundRes: Int
        get() = when (code) {
            "im_greet" -> R.drawable.ic_stranger_count_item_bg
            "im_media" -> R.drawable.ic_pic_count_item_bg
            "im_continuous" -> R.drawable.ic_message_count_item_bg
            else -> R.drawable.ic_message_count_item_bg
        }
}
