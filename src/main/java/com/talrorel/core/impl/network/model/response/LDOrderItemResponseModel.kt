package com.talrorel.core.impl.network.model.response

/**
 * Sort order item: the column to sort by, ascending unless [asc] is false.
 */
data class LDOrderItemResponseModel(
    val column: String? = null,
    val asc: Boolean? = true
)
