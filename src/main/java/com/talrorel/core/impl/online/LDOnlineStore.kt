/*
 * Keeps online statuses in memory in one MutableStateFlow map, keyed by user ID and normalized
 * scope. Every write goes through updateStatus, which normalizes both key parts before replacing
 * the map. Reads normalize the scope the same way, so a padded or blank scene ID matches entries
 * stored under its trimmed or "0" form. Observers map each new snapshot to their own filtered
 * view.
 */
package com.talrorel.core.impl.online

import com.talrorel.core.common.online.LDOnlineStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * 在线状态内存缓存，按 scope 查询；不持久化。
 */
internal object LDOnlineStore {
    /**
     * Each write replaces the whole map with a new value, so collectors always receive a complete
     * snapshot.
     */
    val statuses = MutableStateFlow<Map<LDOnlineCacheKey, LDOnlineStatus>>(emptyMap())

    /**
     * 更新在线状态。
     * 缓存按 userId+scope 去重覆盖；只做内存缓存。
     */
    fun updateStatus(scope: LDOnlineScope, status: LDOnlineStatus) {
        // A status whose userId is blank after trimming is dropped without any error.
        val normalizedStatus = normalizeStatus(status) ?: return
        val key = LDOnlineCacheKey(normalizedStatus.userId, normalizeScope(scope))
        // update reruns the lambda if another writer changed the map in the meantime, so
        // concurrent writes are not lost; an existing key is overwritten.
        statuses.update { current -> current + (key to normalizedStatus) }
    }

    /**
     * 批量更新 scope 内注册用户状态。
     * 重复调用会按 userId 覆盖。
     */
    fun replaceScopeSnapshot(scope: LDOnlineScope, targetUserIds: Set<String>, online: Boolean, visible: Boolean, customText: String) {
        // IDs are written one at a time, so collectors may see intermediate maps; " a" and "a"
        // collapse into one entry.
        targetUserIds.asSequence()
            .map(String::trim)
            .filter(String::isNotBlank)
            .forEach { userId ->
                updateStatus(
                    scope = scope,
                    status = LDOnlineStatus(
                        userId = userId,
                        online = online,
                        visible = visible,
                    ),
                )
            }
    }

    /**
     * 订阅指定 scope 内注册用户状态。
     * 只返回目标用户，不包含其它 scope 的同名用户。
     */
    fun observeMany(scope: LDOnlineScope, targetUserIds: Set<String>): Flow<Map<String, LDOnlineStatus>> {
        val normalizedScope = normalizeScope(scope)
        val normalizedTargetIds = targetUserIds.asSequence()
            .map(String::trim)
            .filter(String::isNotBlank)
            .toSet()
        // Emits a freshly filtered map on every change to statuses, including changes that only
        // touch other scopes.
        return statuses.map { current ->
            current.mapNotNull { (key, status) ->
                status.takeIf { key.scope == normalizedScope && key.userId in normalizedTargetIds }
                    ?.let { key.userId to it }
            }.toMap()
        }
    }

    /**
     * 订阅指定 scope 内一个用户状态。
     * 不存在状态时流不发射。
     */
    fun observeOne(scope: LDOnlineScope, userId: String): Flow<LDOnlineStatus> {
        // A blank ID trims to empty and is filtered out by observeMany, so this flow then never
        // emits.
        val normalizedUserId = userId.trim()
        return observeMany(
            scope = scope,
            targetUserIds = setOf(normalizedUserId),
        ).map { states -> states[normalizedUserId] }
            .filterNotNull()
    }

    /**
     * 订阅当前 scope 内展示为在线的用户 ID 集合。
     * 只包含在线且可见的用户。
     */
    fun observeOnlineIds(scope: LDOnlineScope): Flow<Set<String>> {
        val normalizedScope = normalizeScope(scope)
        // A user whose status has online or visible set to false is left out.
        return statuses.map { current ->
            current.mapNotNull { (key, status) ->
                key.takeIf { it.scope == normalizedScope && status.visible && status.online }?.userId
            }.toSet()
        }
    }

    /**
     * 读取指定 scope 内在线用户 ID 集合。
     * 返回在线且可见的用户；没有状态的用户不算在线。
     */
    fun getOnlineUserIds(scope: LDOnlineScope): Set<String> {
        val normalizedScope = normalizeScope(scope)
        // Reads the current snapshot once and does not subscribe.
        return statuses.value.mapNotNull { (key, status) ->
            key.takeIf { it.scope == normalizedScope && status.visible && status.online }?.userId
        }.toSet()
    }
}
