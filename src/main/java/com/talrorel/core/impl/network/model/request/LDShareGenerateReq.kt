package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 生成分享请求
 * @param code 分享code
 * @param type 分享类型
 * @param source 分享来源
 */
internal data class LDShareGenerateReq(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("source")
    val source: String? = null
)
