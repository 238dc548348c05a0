package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One group of VIP plans on the VIP page (user/vip); VipInfoBean.allGroup joins their plans.
 */
class VipGroup(
    @SerializedName("group") val group: List<VipItem>?,
)
