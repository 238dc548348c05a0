/*
 * Gson-mapped reply to an action, with a success flag and error text; error is the only field
 * without a default.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class ResultBean(
    @SerializedName("status") var status: Boolean = false,
    @SerializedName("error") var error: String,
    @SerializedName("is_follow") var isFollow: Boolean = false, // 服務端返回的是否已關注
    @SerializedName("is_love") var isLove: Boolean = false // 服務端返回的是否已收藏
) {
}
