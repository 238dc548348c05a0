/*
 * Queries presence status for a batch of users and sets the caller's own online visibility, both
 * through the shared request helper with default headers. The batch query turns the ids into
 * numbers, posts them with the scope's scene type and scene id, then converts each response model
 * into an LDOnlineStatus. Failures from the helper pass through unchanged.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.common.online.LDOnlineStatus
import com.talrorel.core.impl.network.mapper.LDOnlineNetworkMapper
import com.talrorel.core.impl.network.model.request.LDBatchUserOnlineStatusReq
import com.talrorel.core.impl.network.model.request.LDUpdateOnlineVisibilityReq
import com.talrorel.core.impl.network.model.response.LDOnlineResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.online.LDOnlineScope

internal class LDOnlineHttpApiImpl : ILDOnlineHttpApi {
    /**
     * For example, the ids [" 42 ", "abc", "7"] become [42, 7]. If no id parses, the request is
     * still sent with an empty list. A scene id that is not numeric is sent as null.
     */
    override suspend fun queryOnlineStatusBatch(scope: LDOnlineScope, userIds: List<String>): ILDApiCallResult<List<LDOnlineStatus>?> {
        // Ids that are not numeric are dropped
        val normalizedUserIds = userIds.mapNotNull { it.trim().toLongOrNull() }
        // A successful null payload stays null. Otherwise mapNotNull drops entries the mapper
        // rejects, so the returned list can be shorter than the ids sent.
        return when (
            val result = LDSdkNetworkApiImpl.request<List<LDOnlineResponseModel>?>(
                path = "v2/user/presence/status/batch",
                body = LDBatchUserOnlineStatusReq(
                    sceneType = scope.sceneType.value,
                    sceneId = scope.sceneId.toLongOrNull(),
                    userIds = normalizedUserIds,
                ),
                type = LDSdkNetworkApiImpl.typeOf<List<LDOnlineResponseModel>?>(),
                headers = LDSdkNetworkApiImpl.defaultHeaders(),
            )
        ) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(result.value?.mapNotNull(LDOnlineNetworkMapper::toOnlineStatus))
            is ILDApiCallResult.Failure -> result
        }
    }

    /**
     * Posts the flag alone and expects no payload, so success carries Unit.
     */
    override suspend fun updateOnlineVisibility(visible: Boolean): ILDApiCallResult<Unit> {
        return LDSdkNetworkApiImpl.request(
            path = "v2/user/onlineVisibility",
            body = LDUpdateOnlineVisibilityReq(visible),
            type = LDSdkNetworkApiImpl.typeOf<Unit>(),
            headers = LDSdkNetworkApiImpl.defaultHeaders(),
        )
    }
}
