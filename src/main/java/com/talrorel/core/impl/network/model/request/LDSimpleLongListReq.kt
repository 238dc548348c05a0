package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 简单列表请求
 * @param data ID列表
 */
internal data class LDSimpleLongListReq(
    @SerializedName("data")
    val data: List<String>? = null
)
