/*
 * Holds one post decoded by Gson from the JSON keys given in each SerializedName, including nested
 * user, file, rich-content, button and tag data. Being Parcelable through Parcelize lets a post be
 * put in a Bundle or Intent. Extending BaseObservable lets data-binding layouts observe it.
 */
package com.media.blued_app.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize writes and reads only the primary constructor properties. The like and favorite
 * counts, their text and raw forms, hasLove and hasFavorite are var so they can be changed on the
 * same object after it is built. Every other field stays fixed.
 */
@Parcelize
class PostItem(
    @SerializedName("id") val id: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user") val user: UserInfo?,

    @SerializedName("love") var love: Int,
    @SerializedName("love_text") var loveText: String?,
    @SerializedName("love_raw") var loveRaw: Int,
    @SerializedName("can_view") val canView: Boolean,
    @SerializedName("city") val city: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("deny_msg") val denyMsg: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("is_hot") val isHot: Boolean,
    @SerializedName("has_love") var hasLove: Boolean,
    @SerializedName("pay_type") val payType: String?,
    @SerializedName("hide_files") val hideFiles: String?,
    @SerializedName("is_own") val isOwn: Boolean,//是否是自己发布
    @SerializedName("has_favorite") var hasFavorite: Boolean,//是否收藏
    @SerializedName("click") val click: String?,
    @SerializedName("click_text") val clickText: String?,
    @SerializedName("click_raw") val clickRaw: Int,
    @SerializedName("is_top") val isTop: Boolean,//是否置顶
    @SerializedName("files") val files: List<PostFileItem>?,
    @SerializedName("rich_content") val richContent: List<RichContent>?,
    @SerializedName("money") val money: String?,
    @SerializedName("button") val button: ButtonBean?,//按钮
    @SerializedName("time") val time: String?,
    @SerializedName("favorite") var favorite: Int,
    @SerializedName("favorite_text") var favoriteText: String?,
    @SerializedName("favorite_raw") var favoriteRaw: Int,
    @SerializedName("comment") val comment: Int,
    @SerializedName("comment_text") val commentText: String?,//评论数
    @SerializedName("comment_raw") val commentRaw: Int,//评论数(原始数)
    @SerializedName("status") val status: Int,
    @SerializedName("img_count") val imgCount: String,
    @SerializedName("categories") val categories: MutableList<TagItem>?,
) : BaseObservable(), Parcelable {

    // Declared in the class body, so it is not written to the parcel and an instance rebuilt from
    // a Parcel always has it false. Gson sets it only when the JSON carries a needShowUser key.
    @IgnoredOnParcel
    var needShowUser: Boolean = false
}
