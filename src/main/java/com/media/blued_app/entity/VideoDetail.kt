/*
 * Holds one video's details as parsed from JSON by Gson, and is passed between Android components
 * as a Parcelable. playbackMode works out whether the current user may watch the video in full or
 * only a trial. It does this by combining the server's access fields with the logged-in user's VIP
 * flag from GlobalData. getPlayLink, isFree and isGold are built on that result, so they change
 * when the user's VIP status changes. The link property is not written to the parcel, so it is
 * null again after unparceling.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.media.blued_app.GlobalData
import com.media.blued_app.utils.VideoPlaybackPolicy
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoDetail(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("alias_name") val aliasName: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("child_title") val childTitle: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("actor") val actor: String?,
    @SerializedName("show_ad_method") val showAdMethod: String?,
    @SerializedName("no_vip_error") val noVipError: String?,
    @SerializedName("chapter_count") val chapterCount: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("director") val director: String?,
    @SerializedName("area") val area: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("release_at") val releaseAt: String?,
    @SerializedName("categories") val categories: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("play_ad_auto_jump") var adJump: Boolean,
    @SerializedName("play_ad_show_time") var adShowTime: String?,
    @SerializedName("tags") val tags: List<TagItem>?,
    @SerializedName("ads") val ads: List<AdBean>?,
    @SerializedName("play_ads") val playAds: List<AdBean>?,
    //图片
    @SerializedName("img") val img: String?,
    @SerializedName("img_x") val imgX: String?,
    @SerializedName("img_s") val imgS: String?,
    @SerializedName("img_y") val imgY: String?,
    @SerializedName("ico") val ico: String?,
    @SerializedName("ico_text") val icoText: String? = null,
    @SerializedName("badge") val badge: String? = null,
    @SerializedName("click") val click: String?,
    @SerializedName("click_text") val clickText: String?,
    @SerializedName("click_raw") val clickRaw: Int,
    @SerializedName("free_chapter") val freeChapter: String?,
    @SerializedName("last_chapter_id") val lastChapterId: String?,
    @SerializedName("chapter_show_num") val chapterShowNum: String?,
    @SerializedName("related_filter") val relatedFilter: String?,
    @SerializedName("has_favorite") var hasFavorite: Boolean,
    @SerializedName("is_adult") var isAdult: Boolean,
    @SerializedName("favorite") val favorite: String?,
    @SerializedName("favorite_text") val favoriteText: String?,
    @SerializedName("favorite_raw") val favoriteRaw: Int,
    @SerializedName("love") val love: String?,
    @SerializedName("love_text") val loveText: String?,
    @SerializedName("love_raw") var loveRaw: Int,
    @SerializedName("fans") val fans: String?,
    @SerializedName("has_love") var hasLove: Boolean,
    //评论
    @SerializedName("comment") val comment: String?,
    @SerializedName("comment_text") val commentText: String?,
    @SerializedName("comment_raw") val commentRaw: Int,
    @SerializedName("score") val score: String?,
    @SerializedName("duration") val duration: String?,
    //播放记录时长
    @SerializedName("played_duration") var playedDuration: Long,
    //付费标记类型 vip:vip观看  money:金币购买
    @SerializedName("pay_type") val payType: String?,
    @SerializedName("type") val typeStr: String?,
    //解锁对应的金币
    @SerializedName("money") val money: Float = 0f,
    @SerializedName("pay_money") val payMoney: Float = 0f,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("ad") val ad: AdBean?,
    @SerializedName("ad_play") val movieAd: AdBean?,
    @SerializedName("canvas") val canvas: String?,
    @SerializedName("share_info") val shareInfo: ShareInfoBean?,
    @SerializedName("chapter") val chapter: List<ChapterItem>?,
    @SerializedName("relation_video") val relationVideo: List<MediaItem>?,
    @SerializedName("related_items") val relationComics: List<MediaItem>?,
    @SerializedName("comment_count") var commentCount: Int,
    @SerializedName("user") var user: UserInfo?,
    @SerializedName("video_user") var author: UserInfo?,
    @SerializedName("play_error_type") var errorType: String?,
    @SerializedName("play_error") var errorMsg: String?,
    @SerializedName("play_links") val links: List<VideoLine>?,
    //多线路
    @SerializedName("links") val linkList: List<VideoLine>?,
    @SerializedName("unlock_mode") val unlockMode: String?,
    @SerializedName("coin_only") val coinOnly: Int?,
    @SerializedName("permission_type") val permissionType: String? = null,
    @SerializedName("has_bought") val hasBought: String? = null,
    @SerializedName("can_access") val canAccess: String? = null,
    @SerializedName("can_view") val canView: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("duration_text") val durationText: String? = null,
    @SerializedName("time_label") val timeLabel: String? = null,
    @SerializedName("is_new_user") val isNewUser: Boolean = false,
    @SerializedName("new_user_end_time") val newUserEndTime: Long = 0,
    @SerializedName("is_more_link") val isMoreLink: String? = null
): Parcelable {
    //默认线路播放
    @IgnoredOnParcel
    var link: VideoLine? = null

    // Only the first entry of links is used, and the result is null when links is null or empty.
    // FULL mode returns the real URL and every trial mode returns the preview URL. playbackMode is
    // called without forceUnlocked, so a purchase counts here only when hasBought is truthy.
    fun getPlayLink(): String? {
       return links?.firstOrNull()?.let {
           when (playbackMode()) {
               VideoPlaybackPolicy.Mode.FULL -> it.getRealUrl()
               else -> it.getPreviewPlayUrl()
           }
       }
    }

    // The match is exact and case-sensitive, so a null or differently spelled position gives
    // false.
    fun isTelevision(): Boolean {
        return position == "movie"
    }

    // This is true for the same "movie" position as isTelevision and also for "short".
    fun getShowInfo(): Boolean {
        return position == "movie" || position == "short"
    }

    // Tags missing either an id or a name are skipped for both strings, so the ids and names stay
    // aligned by index. For example, tags (1,a), (null,b), (3,c) give ("1,3", "a,c").
    @IgnoredOnParcel
    val tagIdName: Pair<String, String>
        get() {
            val tags = tags
            if (!tags.isNullOrEmpty()) {
                val idStr = StringBuilder()
                val nameStr = StringBuilder()
                for (i in tags.indices) {
                    val id = tags[i].id ?: ""
                    val name = tags[i].name ?: ""
                    if (id.isNotEmpty() && name.isNotEmpty()) {
                        idStr.append(id).append(",")
                        nameStr.append(name).append(",")
                    }
                }
                // Each kept tag appends a trailing comma, which is removed here. The check is
                // needed because every tag may have been skipped, which leaves both builders empty
                // and yields ("", "").
                if (idStr.isNotEmpty()) {
                    idStr.deleteCharAt(idStr.length - 1)
                }
                if (nameStr.isNotEmpty()) {
                    nameStr.deleteCharAt(nameStr.length - 1)
                }
                return Pair(idStr.toString(), nameStr.toString())
            }
            return Pair("", "")
        }

    // The elvis operator binds tighter than the comparison, so this reads (size ?: 0) > 1. A
    // single line therefore does not count.
    @IgnoredOnParcel
    val isTV: Boolean
        get() = !linkList.isNullOrEmpty() && linkList?.size ?: 0 > 1

    // This is true for any FULL result, which includes VIP videos when the current user is a VIP.
    val isFree: Boolean
        get() = playbackMode() == VideoPlaybackPolicy.Mode.FULL

    val isCoinOnly: Boolean
        get() = VideoPlaybackPolicy.isCoinOnlyOrEnabled(unlockMode, coinOnly)

    // This is true whenever the effective pay type resolves to "money", even though the user may
    // have VIP.
    val isGold: Boolean
        get() = playbackMode() == VideoPlaybackPolicy.Mode.COIN_TRIAL

    // A null payType still counts here. Unlike playbackMode, this ignores the user's VIP status
    // and the unlock and access fields.
    val isVip: Boolean
        get() {
            val error = errorType
            val type = payType
            return error == "need_vip" && type != "money"
        }

    /**
     * 判断VIP机器金币未解锁
     */
    val isVipFreeCoin: Boolean
        get() {
            // This is the counterpart of isVip: the same "need_vip" error, but on a video whose
            // pay type is "money".
            val error = errorType
            val type = payType
            return type == "money" && error == "need_vip"
        }

    // forceUnlocked lets a caller treat the video as already bought. The user's VIP flag is read
    // fresh on each call, so the result can change between calls.
    fun playbackMode(forceUnlocked: Boolean = false): VideoPlaybackPolicy.Mode {
        val error = errorType
        val type = payType
        val isVipUser = GlobalData.getUserInfo2()?.isVip == true
        val unlock = unlockMode
        val coin = coinOnly
        val permission = permissionType
        val bought = hasBought
        val access = canAccess
        val view = canView
        val unlocked = forceUnlocked || VideoPlaybackPolicy.isTruthy(bought)

        // Pay type required for this video: "money", "vip" or "" (none)
        val resolvedType: String = when {
            // With no can_access field, an error of "none" makes the video free before any
            // coin-only rule is checked.
            access == null && error == "none" -> ""
            // A coin-only video without can_access is paid unless it is bought or forceUnlocked is
            // set.
            VideoPlaybackPolicy.isCoinOnlyOrEnabled(unlock, coin) && access == null && !unlocked -> "money"
            // When can_access is present, its truthiness alone decides here. Otherwise can_view or
            // being unlocked makes the video free.
            if (access != null) VideoPlaybackPolicy.isTruthy(access)
            else VideoPlaybackPolicy.isTruthy(view) || unlocked -> ""
            // This branch is reached only when access or view was refused. Coin-only still wins
            // over the permission and pay-type checks below.
            VideoPlaybackPolicy.isCoinOnlyOrEnabled(unlock, coin) -> "money"
            // Any unrecognised permission value resolves to free and skips the pay-type and error
            // fallbacks.
            permission != null -> when (permission) {
                "coin" -> "money"
                "vip" -> "vip"
                else -> ""
            }
            // These fallbacks apply only when permission_type is absent: pay_type first, then the
            // error code.
            type == "vip" -> "vip"
            type == "money" -> "money"
            error == "need_buy" -> "money"
            error == "need_vip" -> "vip"
            else -> ""
        }

        // A VIP user gets coin videos for free unless they are coin-only or access is given by the server
        val effectiveType = when {
            // A "need_buy" error turns any non-free result into a coin trial, including "vip", so
            // VIP users get no free pass here.
            resolvedType.isNotEmpty() && error == "need_buy" -> "money"
            // The resolved type is kept unless a VIP user meets a non-coin-only video with no
            // can_access field, which is then free. For example, pay_type "money" with error
            // "need_vip" resolves to "money", and for a VIP user that becomes "" and then FULL.
            resolvedType != "money" || VideoPlaybackPolicy.isCoinOnlyOrEnabled(unlock, coin)
                    || access != null || !isVipUser -> resolvedType
            else -> ""
        }

        // "vip" gives FULL only to VIP users, and any other value, including "", means FULL.
        return when (effectiveType) {
            "money" -> VideoPlaybackPolicy.Mode.COIN_TRIAL
            "vip" -> if (isVipUser) VideoPlaybackPolicy.Mode.FULL else VideoPlaybackPolicy.Mode.VIP_TRIAL
            else -> VideoPlaybackPolicy.Mode.FULL
        }
    }
}
