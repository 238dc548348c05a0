package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * 本地参数分组
 */
class GroupApp(
    /**
     * 名称
     */
    @SerializedName("name")
    val name: String?,
    @SerializedName("items")
    var items: List<AppItem>? = emptyList()
)
