/*
 * Builds IM connection settings for a user, either from the user's stored IM info or from a login
 * token. resolveImBaseInfo prefers the stored info and otherwise falls back to toImBaseInfo, which
 * puts the trimmed IM token and user id on top of the client, key and URL fields from
 * toSdkConfigInfo.
 */
package com.media.blued_app.im

import com.media.blued_app.entity.ImBaseInfo
import com.media.blued_app.entity.Token
import com.media.blued_app.entity.UserInfo

/**
 * 优先使用带有效 token 的 [UserInfo.imBaseInfo]，缺失的 imUserId / hostDomainUrl 从 [UserInfo] / [Token] 补全；
 * 否则由 [Token] 映射。
 */
fun UserInfo.resolveImBaseInfo(token: Token? = null): ImBaseInfo? {
    // Stored info whose token is null or blank is ignored entirely, even if its other fields are
    // set.
    val primary = imBaseInfo?.takeIf { !it.token.isNullOrBlank() }
    if (primary != null) {
        return primary.copy(
            imUserId = primary.imUserId ?: imUserId,
            hostDomainUrl = primary.hostDomainUrl ?: token?.hostDomainUrl,
        )
    }
    // Gives null when no token is passed or the token carries no non-blank IM token.
    return token?.toImBaseInfo()?.copy(
        imUserId = token.imUserId ?: imUserId,
    )
}

/** 无有效 IM token 时为 null */
fun Token.toImBaseInfo(): ImBaseInfo? {
    val t = imToken?.trim().orEmpty()
    if (t.isEmpty()) return null
    return this.toSdkConfigInfo().copy(imUserId = imUserId, token = t)
}

fun Token.toSdkConfigInfo(): ImBaseInfo = ImBaseInfo(
    clientId = clientId,
    clientSecret = clientSecret,
    appKey = buildImAppKey(merchantCode, tenantCode),
    hostDomainUrl = hostDomainUrl,
    wsUrl = wsUrl,
)

/**
 * Example: merchant " m1 " and tenant "t2" give "m1#t2"; a blank tenant gives "m1"; a blank
 * merchant gives null even when a tenant is set.
 */
private fun buildImAppKey(merchantCode: String?, tenantCode: String?): String? {
    val merchant = merchantCode?.trim().orEmpty()
    val tenant = tenantCode?.trim().orEmpty()
    return when {
        merchant.isNotEmpty() && tenant.isNotEmpty() -> "$merchant#$tenant"
        merchant.isNotEmpty() -> merchant
        else -> null
    }
}
