package com.talrorel.core.impl.network

/**
 * 配置模块 HTTP API 抽象
 */
interface ILDSettingsHttpApi {
    /**
     * Takes no arguments and returns an untyped result that callers must cast.
     */
    suspend fun getSettings(): Any?
}
