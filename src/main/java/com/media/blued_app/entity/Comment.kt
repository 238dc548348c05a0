/*
 * Holds one comment read from JSON with Gson and passed as a Parcelable. Replies are stored in
 * child as a list of Comment, so a reply can carry its own replies. It extends BaseObservable for
 * data binding. love, childNum, hasLove and child are var, so like state and replies can be
 * changed in place.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 评论
 */
@Parcelize
class Comment(
    @SerializedName("id")
    val id: String?,
    /**
     * 用户id
     */
    @SerializedName("user_id")
    val userId: String?,
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    val nickname: String?,
    /**
     * 用户头像
     */
    @SerializedName("img")
    val img: String?,
    /**
     * 评论内容
     */
    @SerializedName("content")
    val content: String?,
    /**
     * 点赞数
     */
    @SerializedName("love")
    var love: Int,
    /**
     * 标签名
     */
    @SerializedName("label")
    val label: String?,
    /**
     * 回复数
     */
    @SerializedName("child_num")
    var childNum: Int,
    /**
     * 是否是vip
     */
    @SerializedName("is_vip")
    val isVip: Boolean,
    /**
     * 是否点赞
     */
    @SerializedName("has_love")
    var hasLove: Boolean,
    /**
     * 回复内容
     */
    @SerializedName("child")
    var child: MutableList<Comment>,
) : BaseObservable(), Parcelable {

    /**
     * Official only when userId is exactly "-1"; a null userId gives false.
     */
    fun isOfficial() = userId == "-1"
}
