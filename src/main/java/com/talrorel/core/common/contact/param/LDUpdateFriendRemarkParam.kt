/*
 * Pairs a friendId with a remark; both are required, non-null strings.
 */
package com.talrorel.core.common.contact.param

data class LDUpdateFriendRemarkParam(
    val friendId: String,
    val remark: String,
)
