package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper

internal class SyncHttpApiImpl : ILDSyncHttpApi {

    /**
     * Unlike the other calls here, this returns the raw network result without passing it through
     * LDNetworkResultMapper. The body is parsed as a Boolean.
     */
    override suspend fun friendshipExists(currentUserId: String, targetUserId: String) = LDSdkNetworkApiImpl.fetchWithParams(
        api = "sync/friendship/exist.e",
        params = mapOf("userId" to currentUserId, "friendId" to targetUserId),
        type = object : TypeToken<Boolean>() {}.type,
    )

    override suspend fun getFriendshipList(userId: String) = LDNetworkResultMapper.map(
        LDSdkNetworkApiImpl.fetchWithParams(
            api = "sync/friendship/list.e",
            params = mapOf("userId" to userId),
            type = object : TypeToken<Boolean>() {}.type,
        ),
        ConversationDispatchFunction(10),
    )

}
