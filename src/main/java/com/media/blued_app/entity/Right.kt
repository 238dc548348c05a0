/*
 * Gson-mapped membership right with a required code and name and an optional rightsDesc. getIco
 * turns the code string into a drawable resource id, so the icon is chosen on the client and never
 * comes from the server. Only code affects the icon; name and rightsDesc are plain data.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName
import net.bqmwdlcu.kkmhukqm.R

class Right (
    @SerializedName("code") var code:String,
    @SerializedName("name") var name:String,
    @SerializedName("rights_desc") var rightsDesc:String? = null
) {
    //利益对应图标处理
    fun getIco():Int
    {
        // Matching is exact and case-sensitive. Several codes share one icon: "vip_file",
        // "vip_download" and "game" all give icon_vip_all_down. An unlisted code such as
        // "VIP_LINE" falls to the else branch and returns icon_vip_no_limit, the same icon as
        // "vip_unlimited". A new right code therefore shows that default icon until it gets its
        // own branch here.
        return when(code)
        {
            "vip_socks" -> R.drawable.icon_vip_baiwa
            "vip_dimension" -> R.drawable.icon_vip_ciyuan
            "anwang" -> R.drawable.icon_vip_dark
            "vip_group_black" -> R.drawable.icon_vip_heijin
            "chat" -> R.drawable.icon_vip_heijin
            "money_discount" -> R.drawable.icon_vip_dis
            "vip_service_pro" -> R.drawable.icon_vip_kefu
            "vip_service" -> R.drawable.icon_vip_kefu
            "vip_unlimited" -> R.drawable.icon_vip_no_limit
            "vip_week_no_limit" -> R.drawable.icon_vip_week
            "vip_movie_douyin_post" -> R.drawable.icon_vip_gold
            "vip_coin_video" -> R.drawable.icon_vip_gold
            "no_ad" -> R.drawable.icon_vip_ad_new
            "vip_post_fast" -> R.drawable.icon_vip_shenhe
            "vip_comment_fast" -> R.drawable.icon_vip_shenhe
            "vip_file" -> R.drawable.icon_vip_all_down
            "vip_movie_download" -> R.drawable.icon_vip_all_down
            "vip_download" -> R.drawable.icon_vip_all_down
            "game" -> R.drawable.icon_vip_all_down
            "vip_file_game" -> R.drawable.icon_vip_all_down
            "vip_image" -> R.drawable.icon_vip_image_new
            "vip_douyin_movie" -> R.drawable.icon_vip_videos_new
            "vip_movie" -> R.drawable.icon_vip_videos_new
            "vip_cartoon_comics" -> R.drawable.icon_vip_videos_new
            "vip_post" -> R.drawable.icon_vip_videos_new
            "vip_novel" -> R.drawable.icon_vip_novel_new
            "vip_novel_short" -> R.drawable.icon_vip_novel_new
            "vip_comics" -> R.drawable.icon_vip_comic_new
            "vip_cartoon" -> R.drawable.icon_vip_comic_new
            "vip_short_movie" -> R.drawable.icon_vip_videos_new
            "nickname" -> R.drawable.icon_vip_nickname_new
            "vip_add_post" -> R.drawable.icon_vip_add_post_new
            "vip_line" -> R.drawable.icon_vip_fast_new
            "comment" -> R.drawable.icon_vip_comments_new
            else -> R.drawable.icon_vip_no_limit
        }
    }
}
