/*
 * Turns an online-status response into LDOnlineStatus and fills defaults for missing flags.
 * Records without a usable user id are dropped.
 */
package com.talrorel.core.impl.network.mapper

import com.talrorel.core.common.online.LDOnlineStatus
import com.talrorel.core.impl.network.model.response.LDOnlineResponseModel

internal object LDOnlineNetworkMapper {

    fun toOnlineStatus(dto: LDOnlineResponseModel): LDOnlineStatus? {
        // A null userId, or one whose string form is blank such as "", makes the method return
        // null.
        val userId = dto.userId?.toString()?.takeIf { it.isNotBlank() } ?: return null
        // A missing visible value defaults to true, a missing online value to false, and missing
        // platforms to an empty list.
        return LDOnlineStatus(
            userId = userId,
            userName = dto.userName,
            visible = dto.visible ?: true,
            online = dto.online ?: false,
            lastActiveAt = dto.lastActiveAt,
            lastSeenAt = dto.lastSeenAt,
            platforms = dto.platforms.orEmpty(),
        )
    }
}
