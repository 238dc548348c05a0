/*
 * Holds the IM user id as text; " 42 " resolves to 42L, while blank text or "x1" resolves to null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class AddFriendResult(
    @SerializedName("im_user_id") val imUserId: String? = null,
) {
    /** 解析为 long，失败返回 null */
    fun resolvedImUserId(): Long? = imUserId?.trim()?.takeIf(String::isNotEmpty)?.toLongOrNull()
}
