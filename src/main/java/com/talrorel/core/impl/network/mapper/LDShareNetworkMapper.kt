package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.model.response.LDShareInfoResponseModel
import com.talrorel.core.impl.network.model.share.LDShareInfo

internal object LDShareNetworkMapper {

    /**
     * type, content and url are not in the response and stay null.
     */
    fun toShareInfo(dto: LDShareInfoResponseModel): LDShareInfo {
        return LDShareInfo(
            shortCode = dto.shortCode,
            expire = dto.expire,
            userId = dto.userId,
            source = dto.source,
            code = dto.code,
        )
    }
}
