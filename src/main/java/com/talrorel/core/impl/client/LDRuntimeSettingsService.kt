package com.talrorel.core.impl.client

import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.result.toResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * The current user's settings that live on the server: online visibility and whether others may
 * add the user as a friend. A setting the server took is also written into the stored profile.
 */
internal object LDRuntimeSettingsService {

    suspend fun updateMyOnlineVisibility(visible: Boolean): Result<Unit> {
        return apply(LDSdkNetworkApiImpl.online.updateOnlineVisibility(visible)) {
            updateCurrentUserProfileSettings(showOnlineStatus = visible)
        }
    }

    suspend fun updateAllowFriendAdd(allowFriendAdd: Boolean): Result<Unit> {
        @Suppress("UNCHECKED_CAST")
        val result = LDSdkNetworkApiImpl.user.allowFriendAdd(allowFriendAdd) as ILDApiCallResult<Any?>
        return apply(result) {
            updateCurrentUserProfileSettings(allowFriendAdd = allowFriendAdd)
        }
    }

    private suspend fun apply(result: ILDApiCallResult<*>, store: suspend () -> Unit): Result<Unit> {
        return try {
            result.toResult().map { store() }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
