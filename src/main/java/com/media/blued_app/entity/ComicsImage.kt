package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 漫画图片
 */
@Parcelize
class ComicsImage(
    /**
     *  地址
     */
    @SerializedName("f")
    val f: String,

    /**
     * 宽度
     */
    @SerializedName("w")
    val w: Int,

    /**
     * 高度
     */
    @SerializedName("h")
    val h: Int,
) : Parcelable
