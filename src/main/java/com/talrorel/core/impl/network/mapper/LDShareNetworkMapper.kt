package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.model.response.LDShareInfoResponseModel
import com.talrorel.core.impl.network.model.share.LDShareInfo

internal object LDShareNetworkMapper {

    /**
     * longCode is always null from this mapping.
     */
    fun toShareInfo(dto: LDShareInfoResponseModel): LDShareInfo {
        return LDShareInfo(
            shortCode = dto.shortCode,
            longCode = null,
            expire = dto.expire,
            userId = dto.userId,
            userName = dto.source,
            platform = dto.code,
            deepLink = dto.code,
            extra = dto.source,
        )
    }
}
