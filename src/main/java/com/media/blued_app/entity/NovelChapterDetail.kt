/*
 * One novel chapter, read from JSON by Gson and writable to a Parcel; only name can change.
 */
package com.media.blued_app.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class NovelChapterDetail(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    var name: String,

    @SerializedName("img")
    val img: String,

    @SerializedName("content")
    val content: String,

    ) : Parcelable
