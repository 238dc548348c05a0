/*
 * Converts an inbox response model into an LDInboxRecord. userId becomes receiverId, and both ids
 * are turned into strings.
 */
package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.model.chat.LDInboxRecord
import com.talrorel.core.impl.network.model.response.LDInboxRecordResponseModel

internal object LDChatNetworkMapper {

    fun toInboxRecord(dto: LDInboxRecordResponseModel): LDInboxRecord {
        // Each element is narrowed to a byte and the bytes are decoded as UTF-8. Malformed
        // sequences become replacement characters, and a null payload leaves content null.
        val decodedPayload = dto.payload
            ?.map { it.toByte() }
            ?.toByteArray()
            ?.toString(Charsets.UTF_8)
        return LDInboxRecord(
            seq = dto.seq,
            convId = dto.convId,
            senderId = dto.senderId?.toString(),
            receiverId = dto.userId?.toString(),
            content = decodedPayload,
            timestamp = dto.createdAt,
        )
    }
}
