/*
 * Carries share data from a network response; every field is nullable and defaults to null when
 * absent.
 */
package com.talrorel.core.impl.network.model.response

data class LDShareInfoResponseModel(
    val code: String? = null, // 参数code
    val shortCode: String? = null, // 短参数shortCode
    val expire: Long? = null, // 过期时间
    val userId: Long? = null, // 用户ID
    val source: String? = null // 来源
)
