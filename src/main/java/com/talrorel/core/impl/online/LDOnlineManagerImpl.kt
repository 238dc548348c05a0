package com.talrorel.core.impl.online

import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.result.toResult

/**
 * Presence of other users: the in-memory LDOnlineStore is filled by server pushes
 * (LDProtoOnlineEventManager) and by batch queries made here, and is emptied between sessions.
 */
internal object LDOnlineManagerImpl {

    /** Forgets every cached status. */
    fun reset() {
        LDOnlineStore.statuses.value = emptyMap()
    }

    /** A new online session starts with no statuses from the previous one. */
    fun onSessionOnline() {
        reset()
    }

    /** Asks the server for the statuses of userIds in scope and caches them. */
    suspend fun syncOnlineStatus(scope: LDOnlineScope, userIds: List<String>): Result<Unit> {
        val ids = userIds.map(String::trim).filter(String::isNotBlank).distinct()
        if (ids.isEmpty()) return Result.success(Unit)
        val result = LDSdkNetworkApiImpl.online.queryOnlineStatusBatch(scope, ids)
        if (result is ILDApiCallResult.Success) {
            result.value.orEmpty().forEach { LDOnlineStore.updateStatus(scope, it) }
        }
        return result.toResult().map { }
    }
}
