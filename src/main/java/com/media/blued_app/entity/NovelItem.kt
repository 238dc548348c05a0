/*
 * One novel listing read from JSON by Gson and writable to a Parcel, with price, view and audio
 * flags, and an optional nested chapter.
 */
package com.media.blued_app.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * JSON key chapter fills detail; only canView and isAudio are var here.
 */
@Parcelize
class NovelItem(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("money")
    val money: String?, // 售价

    @SerializedName("error_tips")
    val errorTips: String?,

    @SerializedName("can_view")
    var canView: Boolean, //true 可看不可以 false

    @SerializedName("is_audio")
    var isAudio: Boolean,

    @SerializedName("button_text")
    val buttonText: String?,

    @SerializedName("img")
    val img: String?,

    @SerializedName("chapter")
    val detail: NovelChapterDetail?,

    ) : Parcelable
