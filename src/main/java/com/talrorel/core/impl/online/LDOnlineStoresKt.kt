/*
 * Normalizes scopes and statuses so that writers and readers of the online cache build matching
 * keys.
 */
package com.talrorel.core.impl.online

import com.talrorel.core.common.online.LDOnlineStatus

/**
 * 规范化缓存范围。
 * sceneId 去除首尾空白；空白时使用 "0"。
 */
internal fun normalizeScope(scope: LDOnlineScope): LDOnlineScope {
    // For example, a sceneId of "  " or "" becomes "0" and shares cache entries with scope "0".
    val normalizedSceneId = scope.sceneId.trim().ifBlank { "0" }
    return scope.copy(sceneId = normalizedSceneId)
}

/**
 * 规范化单条状态。
 * userId 去除首尾空白；空白的 userId 返回 null，不写入缓存。
 */
internal fun normalizeStatus(status: LDOnlineStatus): LDOnlineStatus? {
    val userId = status.userId.trim()
    if (userId.isBlank()) return null
    return status.copy(userId = userId)
}
