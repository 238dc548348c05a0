/*
 * Parcelable home menu entry deserialized by Gson; its code string chooses a bundled icon,
 * separate from the ico and selectedIco strings that come with the payload.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.bqmwdlcu.kkmhukqm.R

@Parcelize
class AppMenu(
    @SerializedName("name") var name: String,
    @SerializedName("code") var code: String,
    @SerializedName("ico") var ico: String,
    @SerializedName("selected_ico") var selectedIco: String,
    @SerializedName("link") var link: String,
    @SerializedName("content") var content: String,
    @SerializedName("is_ad") var is_ad: String,
) : Parcelable {
    /**
     * Maps code to a local drawable; "ai" and "ai_show" share one icon, and any code not listed
     * falls back to the rank icon, so an unexpected code still returns a valid resource.
     */
    @DrawableRes
    fun getIcon(): Int {
        return when (code) {
            "douyin" -> R.drawable.icon_home_dy
            "game" -> R.drawable.icon_home_game
            "rank" -> R.drawable.icon_home_rank
            "ai", "ai_show" -> R.drawable.icon_home_ai
            "comics" -> R.drawable.ic_cy_in
            "post" -> R.drawable.ic_post_in
            "file" -> R.drawable.icon_home_bt
            else -> R.drawable.icon_home_rank
        }
    }
}
