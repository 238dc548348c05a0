/*
 * Fetches content notifications with a get request on message/notifications. The decoded
 * LDNotificationResponseModel is turned into an LDContentNotificationPayload through
 * LDNetworkResultMapper.map, and each item is mapped with LDNotificationNetworkMapper. nextSeq and
 * hasMore are carried over unchanged for paging.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.mapper.LDNotificationNetworkMapper
import com.talrorel.core.impl.network.model.notification.LDContentNotificationPayload
import com.talrorel.core.impl.network.model.response.LDNotificationResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDNotificationHttpApiImpl : ILDNotificationHttpApi {
    override suspend fun getNotifications(
        seq: Int?,
        notificationType: Int?
    ): ILDApiCallResult<LDContentNotificationPayload> {
        // Each filter is added only when it is non-null, so passing null for both sends an empty
        // query. For example, seq = 10 with notificationType = null gives a query holding only
        // seq=10.
        val query = buildMap {
            seq?.let { put("seq", it) }
            notificationType?.let { put("type", it) }
        }
        // A null data list becomes an empty list through orEmpty, so the payload's value is never
        // null.
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.get<LDNotificationResponseModel>(
                path = "message/notifications",
                queryParams = query,
                type = LDSdkNetworkApiImpl.typeOf<LDNotificationResponseModel>(),
                extraHeaders = LDSdkNetworkApiImpl.buildHeaders()
            )
        ) { value ->
            LDContentNotificationPayload(
                value = value.data
                    ?.map(LDNotificationNetworkMapper::map)
                    .orEmpty(),
                nextSeq = value.nextSeq,
                hasMore = value.hasMore
            )
        }
    }
}
