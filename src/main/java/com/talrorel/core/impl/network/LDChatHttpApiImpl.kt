/*
 * Wraps the chat endpoints of the shared request helper LDSdkNetworkApiImpl. Inbox and
 * undelivered-message reads go as GET, so their parameter maps become the query string. The
 * decoded "data" then passes through LDNetworkResultMapper.map, where a null payload is swapped
 * for an empty result object. Delivery and read state updates go as PUT with the payload as a JSON
 * body. Their response is decoded as a JsonArray and handed to LDNetworkResultMapper.mapUnit for
 * the typed update result. No state is kept between calls.
 */
package com.talrorel.core.impl.network

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.chat.LDDeliveryStatePayload
import com.talrorel.core.impl.network.model.chat.LDReadStatePayload
import com.talrorel.core.impl.network.model.transport.LDHttpMethod
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDChatHttpApiImpl : ILDChatHttpApi {

    override suspend fun getInbox(
        userId: String,
        convId: String,
        page: Int?,
        pageSize: Int?,
    ): ILDApiCallResult<out LDInboxResult> {
        // No method is passed, so the request defaults to GET and these map entries go out as
        // query parameters; with page 2 and no pageSize, only userId, convId and page are sent.
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any?>, LDInboxResult>(
                "api/chat/inbox",
                buildMap<String, Any?> {
                    put("userId", userId)
                    put("convId", convId)
                    // A null page or pageSize puts no key in the map, so that parameter is absent
                    // rather than sent empty.
                    page?.let { put("page", it) }
                    pageSize?.let { put("pageSize", it) }
                },
                object : TypeToken<LDInboxResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDInboxResult()
        }
    }

    override suspend fun getUndeliveredMessages(
        userId: String,
        convId: String,
        limit: Int?,
    ): ILDApiCallResult<out LDUndeliveredMessageResult> {
        // Same GET path as getInbox; a null decoded payload becomes an empty
        // LDUndeliveredMessageResult.
        return LDNetworkResultMapper.map(
            LDSdkNetworkApiImpl.request<Map<String, Any?>, LDUndeliveredMessageResult>(
                "api/chat/undelivered/messages",
                buildMap<String, Any?> {
                    put("userId", userId)
                    put("convId", convId)
                    limit?.let { put("limit", it) }
                },
                object : TypeToken<LDUndeliveredMessageResult>() {}.type,
            )
        ) { payload ->
            payload.takeIf { it != null } ?: LDUndeliveredMessageResult()
        }
    }

    /**
     * The helper serializes param with its Gson into a UTF-8 JSON body, and the response "data" is
     * read as a JsonArray.
     */
    override suspend fun updateDeliveryState(param: LDDeliveryStatePayload): ILDApiCallResult<out LDDeliveryStateUpdateResult> {
        return LDNetworkResultMapper.mapUnit(
            LDSdkNetworkApiImpl.request<LDDeliveryStatePayload, JsonArray>(
                "api/chat/messages/delivered",
                param,
                object : TypeToken<JsonArray>() {}.type,
                LDHttpMethod.PUT,
            )
        )
    }

    override suspend fun updateReadState(param: LDReadStatePayload): ILDApiCallResult<out LDReadStateUpdateResult> {
        return LDNetworkResultMapper.mapUnit(
            LDSdkNetworkApiImpl.request<LDReadStatePayload, JsonArray>(
                "api/chat/messages/read",
                param,
                object : TypeToken<JsonArray>() {}.type,
                LDHttpMethod.PUT,
            )
        )
    }
}
