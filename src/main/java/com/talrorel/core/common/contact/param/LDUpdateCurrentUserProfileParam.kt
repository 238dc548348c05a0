/*
 * Nickname, signature and avatarUrl are all optional, each defaulting to null.
 */
package com.talrorel.core.common.contact.param

data class LDUpdateCurrentUserProfileParam(
    val nickname: String? = null,
    val signature: String? = null,
    val avatarUrl: String? = null,
)
