/*
 * Wraps a chat partner's status as parsed from JSON by Gson, and turns its nullable counters and
 * flags into simple true or false checks.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class ImChatInfoData(
    @SerializedName("to_user_id") val toUserId: Long? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("follow_status") val followStatus: Int? = null,
    @SerializedName("tip") val tip: String? = null,
    @SerializedName("image_num") val imageNum: Int? = null,
    @SerializedName("video_num") val videoNum: Int? = null,
    @SerializedName("remain") val remain: Int? = null,
    @SerializedName("media_status") val mediaStatus: String? = null
) {
    /**
     * True only for the exact code 2; null or any other value gives false.
     */
    fun shouldShowFollowBack(): Boolean = followStatus == 2

    /**
     * A missing count counts as zero, so null, zero or a negative value gives false, while
     * imageNum = 3 gives true.
     */
    fun hasImageSendQuota(): Boolean = (imageNum ?: 0) > 0

    fun hasVideoSendQuota(): Boolean = (videoNum ?: 0) > 0

    fun hasMediaSendQuota(): Boolean = hasImageSendQuota() || hasVideoSendQuota()

    /**
     * The comparison ignores case, so "Y" also passes, and a null mediaStatus yields false rather
     * than throwing.
     */
    fun isMediaSendUnlocked(): Boolean = mediaStatus.equals("y", ignoreCase = true)
}
