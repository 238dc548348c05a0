/*
 * Pairs a userId with a required blocked flag; neither field has a default.
 */
package com.talrorel.core.common.contact.param

data class LDUpdateFriendBlacklistParam(
    val userId: String,
    val blocked: Boolean,
)
