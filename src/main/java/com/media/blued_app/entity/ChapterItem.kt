package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 章节
 */
@Parcelize
class ChapterItem(
    /**
     * 章节id
     */
    @SerializedName("id")
    val id: String?,
    /**
     * 标题
     */
    @SerializedName("name")
    val name: String?,
    /**
     * 类型
     */
    @SerializedName("type")
    val type: String?,
    /**
     * 几个币
     */
    @SerializedName("money")
    val money: String?,
    /**
     * 提示
     */
    @SerializedName("error_tips")
    val errorTips: String?,
    /**
     * 是否可以阅读
     */
    @SerializedName("can_view")
    var canView: Boolean,
    /**
     * 是否是音频
     */
    @SerializedName("is_audio")
    var isAudio: Boolean,
    /**
     * 按钮文案
     */
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("img")
    val img: String?,
    /**
     * 详情
     */
    @SerializedName("chapter")
    val detail: ChapterDetail?
) : Parcelable
