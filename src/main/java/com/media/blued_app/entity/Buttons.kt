/*
 * Holds one button entry read from JSON with Gson and passed between Android components as a
 * Parcelable. Its ico key also picks a local drawable through the derived icon property.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.bqmwdlcu.kkmhukqm.R

/**
 * 本地参数
 */
@Parcelize
class Buttons(
    /**
     * 名称
     */
    @SerializedName("name")
    var name: String,
    /**
     * 图标 ico
     */
    @SerializedName("ico")
    var ico: String,
    /**
     * 弹出类型
     */
    @SerializedName("show_type")
    var showType: String,
    @SerializedName("filter")
    var filter: String,
) : Parcelable {

    /**
     * Only "special", "day" and "free" get their own drawable; any other ico value falls back to
     * the end icon.
     */
    @get:DrawableRes
    val icon: Int
        get() = when (ico) {
            "special" -> R.drawable.icon_home_fast_topics
            "day" -> R.drawable.icon_home_fast_daily
            "free" -> R.drawable.icon_home_fast_free
            else -> R.drawable.icon_home_fast_end
        }
}
