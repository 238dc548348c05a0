package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 章节详情
 */
@Parcelize
class ChapterDetail(
    /**
     * 章节id
     */
    @SerializedName("id")
    val id: String?,
    /**
     * 标题
     */
    @SerializedName("name")
    var name: String,
    /**
     * 小图
     */
    @SerializedName("img")
    val img: String,
    /**
     * 内容
     */
    @SerializedName("content")
    val content: List<ComicsImage> = mutableListOf()
) : Parcelable
