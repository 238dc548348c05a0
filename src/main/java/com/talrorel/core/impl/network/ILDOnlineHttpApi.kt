package com.talrorel.core.impl.network

import com.talrorel.core.impl.online.LDOnlineScope

/**
 * 在线模块 HTTP API 抽象
 */
interface ILDOnlineHttpApi {
    /**
     * ids holds Long values and is always sent together with the given scope.
     */
    suspend fun updateOnlineScope(scope: LDOnlineScope, ids: List<Long>): Any?
    suspend fun setOnlineVisible(visible: Boolean): Any?
}
