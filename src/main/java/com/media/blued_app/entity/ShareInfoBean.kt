/*
 * Share details that Gson reads from snake_case JSON keys into nullable strings, made parcelable
 * for Intents or Bundles.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so it has no generated equals or copy; desc is
 * filled from the share_job_desc key.
 */
@Parcelize
class ShareInfoBean(
    @SerializedName("app_name") val appName: String?,
    @SerializedName("app_sign") val appSign : String?,
    @SerializedName("share_code") val shareCode: String?,
    @SerializedName("share_content") val shareContent: String?,
    @SerializedName("share_job_desc") val desc: String?,
    @SerializedName("share_link") val shareLink: String?,
    @SerializedName("share_num") val shareNum: String?,
    @SerializedName("share_user_id") val userId: String?,
    @SerializedName("site_url") val siteUrl: String?,
) : Parcelable
