package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.chat.LDDeliveryStatePayload
import com.talrorel.core.impl.network.model.chat.LDInboxRecord
import com.talrorel.core.impl.network.model.chat.LDReadStatePayload
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 聊天模块 HTTP API 抽象
 */
internal interface ILDChatHttpApi {
    suspend fun getInbox(userId: String, convId: String, page: Int? = null, pageSize: Int? = null): ILDApiCallResult<out LDInboxResult>

    suspend fun getUndeliveredMessages(userId: String, convId: String, limit: Int? = null): ILDApiCallResult<out LDUndeliveredMessageResult>

    suspend fun updateDeliveryState(param: LDDeliveryStatePayload): ILDApiCallResult<out LDDeliveryStateUpdateResult>

    suspend fun updateReadState(param: LDReadStatePayload): ILDApiCallResult<out LDReadStateUpdateResult>
}

/** One page of a conversation's stored messages, oldest first. */
internal data class LDInboxResult(
    val records: List<LDInboxRecord> = emptyList(),
    val total: Int = 0,
)

/** Messages to the user that its delivery cursor has not passed yet. */
internal data class LDUndeliveredMessageResult(
    val records: List<LDInboxRecord> = emptyList(),
    val total: Int = 0,
)

/** The receipt updates answer with no data. */
internal typealias LDDeliveryStateUpdateResult = Unit

internal typealias LDReadStateUpdateResult = Unit
