package com.talrorel.core.impl.network

/**
 * 通知模块 HTTP API 抽象
 */
interface ILDNotificationHttpApi {
    /**
     * Both page and size are nullable, so callers may pass null for either.
     */
    suspend fun getNotificationPage(page: Int?, size: Int?): Any?
}
