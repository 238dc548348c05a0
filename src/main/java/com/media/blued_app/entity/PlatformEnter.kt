package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer of platform/enter: the page to open, a message when there is none, and the pending
 * settlement that leaving the platform must close.
 */
class PlatformEnter(
    @field:SerializedName("auth_url") val authUrl: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("pending_settle") val pendingSettle: PendingSettle? = null,
) {
    class PendingSettle(
        @field:SerializedName("token") val token: String? = null,
        @field:SerializedName("expires_in_sec") val expiresInSec: Long = 0,
        @field:SerializedName("op_id") val opId: String? = null,
        @field:SerializedName("signature") val signature: String? = null,
    )
}
