/*
 * Holds one page of records; paging counters may be null, and records default to empty.
 */
package com.talrorel.core.impl.network.model.common

data class LDPageResult<T>(
    val current: Int? = null,
    val size: Int? = null,
    val total: Long? = null,
    val records: List<T> = emptyList(),
)
