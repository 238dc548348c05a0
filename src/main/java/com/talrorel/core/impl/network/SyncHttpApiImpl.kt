/*
 * Runs two friendship sync requests through LDSdkNetworkApiImpl.fetchWithParams, each with a fixed
 * endpoint, a query parameter map and a Gson TypeToken for the response body. The existence check
 * returns that result as is. The list call hands its result to LDNetworkResultMapper.map, which
 * converts relationship models into LDFriend values.
 */
package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.friend.LDFriend
import com.talrorel.core.impl.network.model.response.LDRelationshipDetailResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class SyncHttpApiImpl : ILDSyncHttpApi {

    override suspend fun friendshipExists(currentUserId: String, targetUserId: String): ILDApiCallResult<Boolean> = LDSdkNetworkApiImpl.fetchWithParams(
        api = "sync/friendship/exist.e",
        params = mapOf("userId" to currentUserId, "friendId" to targetUserId),
        type = object : TypeToken<Boolean>() {}.type,
    )

    /**
     * Generic list casts are not checked at runtime, so the warning is suppressed and the element
     * types are never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFriendshipList(userId: String): ILDApiCallResult<List<LDFriend>?> = LDNetworkResultMapper.map(
        LDSdkNetworkApiImpl.fetchWithParams<List<LDRelationshipDetailResponseModel>?>(
            api = "sync/friendship/list.e",
            params = mapOf("userId" to userId),
            type = object : TypeToken<List<LDRelationshipDetailResponseModel>>() {}.type,
        ),
    ) { ConversationDispatchFunction(10)(it) as List<LDFriend>? }

}
