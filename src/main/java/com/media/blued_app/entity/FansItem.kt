package com.media.blued_app.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * One row of an up-owner or fans list (item_fans, item_fans2). It is observable, so a follow
 * toggle redraws the row's follow button.
 */
class FansItem(
    @SerializedName("home_id") val homeId: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("sign") val sign: String? = null,
    @SerializedName("fans") val fans: String? = null,
    @SerializedName("follow") val follow: String? = null,
    @SerializedName("love") val love: String? = null,
    @SerializedName("has_follow") var hasFollow: Boolean = false,
) : BaseObservable()
