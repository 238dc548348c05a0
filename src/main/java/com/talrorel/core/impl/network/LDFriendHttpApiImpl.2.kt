package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDFriendHttpApiImpl : ILDFriendHttpApi {
    /**
     * The caller's timestamp is sent as "now". A null payload becomes an empty LDFriendListResult.
     */
    override suspend fun getFriendList(now: Long): ILDApiCallResult<out LDFriendListResult> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any>, LDFriendListResult>(
                "friend/list",
                mapOf("now" to now),
                object : TypeToken<LDFriendListResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDFriendListResult()
        }
    }

    /**
     * Follows the getFriendList pattern against friend/blacklist; a null payload becomes an empty
     * LDBlackListResult.
     */
    override suspend fun getBlackList(now: Long): ILDApiCallResult<out LDBlackListResult> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any>, LDBlackListResult>(
                "friend/blacklist",
                mapOf("now" to now),
                object : TypeToken<LDBlackListResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDBlackListResult()
        }
    }

    /**
     * Follows the same pattern; a null payload becomes an empty LDPendingFriendRequestResult.
     */
    override suspend fun getPendingFriendList(now: Long): ILDApiCallResult<out LDPendingFriendRequestResult> {
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any>, LDPendingFriendRequestResult>(
                "friend/pending",
                mapOf("now" to now),
                object : TypeToken<LDPendingFriendRequestResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDPendingFriendRequestResult()
        }
    }
}
