/*
 * Parcelable Gson model of an attached post file, with helpers that read its ico and type strings.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PostFileItem(
    @SerializedName("image")
    var image: String?,
    @SerializedName("video_link")
    var videoLink: String?,
    @SerializedName("ico")
    var ico: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("tips")
    var tips: String?,
    @SerializedName("money")
    var money: String?,
    @SerializedName("can_download")
    var canDownload: String?
) : Parcelable {

    /**
     * Exact, case-sensitive matches; a null ico or type yields false, since the literal is on the
     * left.
     */
    fun isVip(): Boolean = "vip" == ico
    fun isPay(): Boolean = "money" == ico
    fun isVideo(): Boolean = "video" == type
}
