/*
 * Holds one media entry parsed from JSON by Gson and passed between screens as a Parcelable. It
 * also carries mutable list and download state and turns its string codes (type, canvas, payType,
 * ico) into booleans, labels, layout ratios and badge resource ids. Only primary-constructor
 * properties are written to a Parcel, so every property declared in the class body returns to its
 * initializer after a Parcel round trip. getFragmentType lets the SmartFragmentTypeEx adapter pick
 * a page for each item.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.smart.adapter.interf.SmartFragmentTypeExEntity
import kotlinx.coroutines.Job
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.bqmwdlcu.kkmhukqm.R

@Parcelize
class MediaItem(
    @SerializedName("id") val id: String,
    @SerializedName("img_x") val cover: String,
    @SerializedName("img") val comicsImg: String,
    @SerializedName("img_y") val cover2: String,
    @SerializedName("name") val name: String?,
    @SerializedName("url") var url: String = "",
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("alias_name") val aliasName: String?,
    @SerializedName("category") val category: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickName: String,
    @SerializedName("headico") val headico: String,
    @SerializedName("fans") val fans: String,
    @SerializedName("img_type") val imgType: String,
    @SerializedName("favorite") val favorite: String,
    @SerializedName("favorite_text") val favoriteText: String?,
    @SerializedName("favorite_raw") val favoriteRaw: Int,
    @SerializedName("click") val click: String?,
    @SerializedName("click_text") val clickText: String?,
    @SerializedName("click_raw") val clickRaw: Int,
    @SerializedName("love") val love: String?,
    @SerializedName("love_text") val loveText: String?,
    @SerializedName("love_raw") val loveRaw: Int,
    @SerializedName("buy") val buy: String?,
    @SerializedName("rank_score") val rank_score: String?,
    @SerializedName("time_label") val timeLabel: String?,
    @SerializedName("comment") val comment: String,
    @SerializedName("comment_text") val commentText: String?,
    @SerializedName("comment_raw") val commentRaw: Int,
    @SerializedName("duration") val duration: String?,
    @SerializedName("duration_text") val duration_text: String?,
    @SerializedName("link") val adLink: String?,
    @SerializedName("play") val play: String?,
    @SerializedName("canvas") val canvas: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("deny_msg") val denyMsg: String?,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("update_status") val updateStatus: String?,
    @SerializedName("money") val money: String?,
    @SerializedName("ico") val ico: String?,
    @SerializedName("free_chapter") val freeChapter: String?,
    @SerializedName("update_date") val updateDate: String?,
    @SerializedName("chapter_count") val chapterCount: String?, //已更新集数
    @SerializedName("tags") val tag: List<TagItem>?,
    @SerializedName("video_user") val user: UserInfo?,
    @SerializedName("pay_type") val payType: String?, //money vip
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("select") var isSelect: Boolean = false,
    @SerializedName("is_adult") var isAdult: Boolean = false, //成人验证
    @SerializedName("downloadStatus") var downloadStatus: String?,
    @SerializedName("downloadSuccessCount") var downloadSuccessCount: Int = 0, // 下载成功数
    @SerializedName("downloadTotal") var downloadTotal: Int = 0, // 下载总数
    @SerializedName("localUrl") var localUrl: String = "",

    var index: Int = 0,

    ):
    SmartFragmentTypeExEntity(),
    Parcelable {
    // This and the following body properties are runtime state filled in after parsing, such as
    // episode and detail data. They are not part of the JSON mapping or the parcel.
    @IgnoredOnParcel
    var detailInfo: VideoDetail? = null

    @IgnoredOnParcel
    var dramaDetail: VideoDetail? = null

    @IgnoredOnParcel
    var dramaFreeChapter: String? = null

    @IgnoredOnParcel
    var dramaIsMoreLink: String? = null

    @IgnoredOnParcel
    var dramaPayType: String? = null

    @IgnoredOnParcel
    var dramaIsUnlock: String? = null

    @IgnoredOnParcel
    var dramaLinkListSize: Int = 0

    @IgnoredOnParcel
    var dramaPosition: String? = null

    // Parcelize writes only constructor properties, so a running Job held here never crosses a
    // Parcel; the receiving copy starts with null.
    var progressJob: Job? = null

    @IgnoredOnParcel
    var linkId: String? = null

    @IgnoredOnParcel
    var displayDetail: Boolean? = null

    // A null displayDetail counts as visible, so only an explicit false hides the detail.
    fun isDetailVisible(): Boolean {
        return displayDetail ?: true
    }

    fun isNovel(): Boolean {
        return type == "novel"
    }

    fun isComics(): Boolean {
        return type == "comics"
    }

    fun isMoney(): Boolean {
        return payType == "money"
    }

    fun isVip(): Boolean {
        return payType == "vip"
    }

    fun isShortVideo(): Boolean {
        return canvas == "short"
    }

    // Only canvas "long" gives the long-video label; null or any other value, including "short",
    // gives the short-video label. Because isShortVideo needs exactly "short", a null canvas reads
    // as short here but not there.
    fun getVideoType(): String {
        return if (canvas == "long") {
            "长视频"
        } else {
            "短视频"
        }
    }

    // favoriteText wins when it is non-empty, otherwise the raw favorite string is used. For
    // example, play "12", favoriteText null and favorite "5" give "播放12  点赞5".
    fun getInfo(): String {
        return "播放" + play + "  点赞" + if ((favoriteText?.length ?: 0) > 0) {
            favoriteText
        } else {
            favorite
        }
    }

    // The result is 1 only when type is exactly "video"; null, novel, comics and any other type
    // map to page type 0.
    override fun getFragmentType(): Int {
        return if (type == "video") 1 else 0
    }

    // Dimension ratio: 3:4 for short videos, 16:9 otherwise
    fun getRation(): String {
        // The "h," prefix follows ConstraintLayout's dimensionRatio syntax, where the height is
        // derived from the width. Any canvas other than "short", including null, gets 16:9.
        return if (canvas == "short") {
            "h,3:4"
        } else {
            "h,16:9"
        }
    }

    fun isAudio(): Boolean {
        return ico == "audio"
    }

    @DrawableRes
    fun getIcon(): Int {
        // An unknown or null ico falls back to a transparent colour resource, so the cover shows
        // no badge. The "self" and "star" codes share one badge, and "money" uses the same
        // drawable as getIcon2.
        return when (ico) {
            "hd" -> R.drawable.icon_cover_hd
            "uncensored" -> R.drawable.icon_cover_uncensored
            "chinese" -> R.drawable.icon_cover_chinese
            "big_news" -> R.drawable.icon_cover_dirt
            "hot" -> R.drawable.icon_cover_hot
            "news" -> R.drawable.icon_cover_trend
            "new" -> R.drawable.icon_cover_new
            "recommend" -> R.drawable.icon_cover_recommend
            "self", "star" -> R.drawable.icon_cover_exclusive
            "money" -> R.drawable.icon_media_money
            else -> R.color.transparent
        }
    }

    fun getDurationText(): String {
        // An empty duration_text counts as absent, just like null. For example, duration_text ""
        // with duration "03:12" gives "03:12", and if both are null the result is "".
        return if (duration_text.isNullOrEmpty()) {
            duration ?: ""
        } else {
            duration_text.orEmpty()
        }
    }

    @DrawableRes
    fun getIcon2(): Int {
        // This reads payType rather than ico, so a cover can show a pay badge alongside the
        // getIcon badge.
        return when (payType) {
            "vip" -> R.drawable.icon_media_vip
            "money" -> R.drawable.icon_media_money
            else -> R.color.transparent
        }
    }

    @DrawableRes
    fun getComicsIcon(): Int {
        // Comics fall back to the transparent_bg drawable, not the transparent colour that the
        // other badge helpers use.
        return when (ico) {
            "new" -> R.drawable.icon_comics_new
            "hot" -> R.drawable.icon_comics_hot
            "free" -> R.drawable.icon_comics_free
            else -> R.drawable.transparent_bg
        }
    }

}
