package com.talrorel.core.impl.network

import com.talrorel.core.common.online.LDOnlineStatus
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.online.LDOnlineScope

/**
 * 在线模块 HTTP API 抽象
 */
internal interface ILDOnlineHttpApi {
    /**
     * userIds are sent as Long values, always together with the given scope.
     */
    suspend fun queryOnlineStatusBatch(scope: LDOnlineScope, userIds: List<String>): ILDApiCallResult<List<LDOnlineStatus>?>
    suspend fun updateOnlineVisibility(visible: Boolean): ILDApiCallResult<Unit>
}
