/*
 * Profile update whose three fields all default to null, letting a caller pass any subset.
 */
package com.talrorel.core.impl.network.model.account

data class LDUpdateCurrentUserProfileRequest(
    val nickname: String? = null,
    val signature: String? = null,
    val avatarUrl: String? = null,
)
