/*
 * Maps VIP info from JSON; allGroup flattens each VipGroup's item list into one list.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class VipInfoBean(
    @SerializedName("vip_tips") val vipTips: String?,
    @SerializedName("user_id") var userId: String?,
    @SerializedName("tips") var tips: String?,
    @SerializedName("username") var username: String?,
    @SerializedName("group") var group: List<VipGroup>?,
    @SerializedName("maxCountDown") var maxCountDown: Int
) {
    /**
     * Rebuilt on every read; null groups or null inner lists are skipped, giving an empty list at
     * worst.
     */
    val allGroup: List<VipItem>
        get() = buildList {
            group?.forEach { it.group?.let { list -> this.addAll(list) } }
        }
}
