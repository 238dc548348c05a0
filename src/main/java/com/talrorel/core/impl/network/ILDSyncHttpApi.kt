package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.friend.LDFriend
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal interface ILDSyncHttpApi {
    /**
     * Whether targetUserId is a friend of currentUserId, as the server sees it.
     */
    suspend fun friendshipExists(currentUserId: String, targetUserId: String): ILDApiCallResult<Boolean>
    suspend fun getFriendshipList(userId: String): ILDApiCallResult<List<LDFriend>?>
}
