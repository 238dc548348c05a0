/*
 * Holds connection and identity settings that Gson fills from snake_case JSON keys given by each
 * SerializedName annotation.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent key leaves it null and callers must check each
 * value before use.
 */
data class ImBaseInfo(
    @SerializedName("im_user_id") val imUserId: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("ws_url") val wsUrl: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("client_secret") val clientSecret: String? = null,
    @SerializedName("host_domain_url") val hostDomainUrl: String? = null,
    @SerializedName("appkey") val appKey: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null
)
