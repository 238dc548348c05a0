/*
 * Generic wrapper for one page of results: the records plus total, page size and current page.
 */
package com.talrorel.core.impl.network.model.response

/**
 * Because T is declared out, a page of a subtype can be used where a page of its supertype is
 * expected.
 */
data class LDApiPagingResponse<out T>(
    val records: List<T>? = null,
    val total: Long? = 0,
    val size: Long? = 10,
    val current: Long? = 1,
    val orders: List<LDOrderItemResponseModel>? = null,
    val optimizeCountSql: Boolean? = true,
    val searchCount: Boolean? = true,
    val optimizeJoinOfCountSql: Boolean? = true,
    val maxLimit: Long? = null,
    val countId: String? = null
)
