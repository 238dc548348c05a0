package com.talrorel.core.impl.contact

internal data class LDNormalizedCurrentUserProfileUpdate(
    val nickname: String?,
    val signature: String?,
    val avatarUrl: String?
)
