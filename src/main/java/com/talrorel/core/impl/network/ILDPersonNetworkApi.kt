package com.talrorel.core.impl.network

/**
 * 个人信息 API 接口抽象
 */
interface ILDPersonNetworkApi {
    /**
     * personId is a String here, while some friend calls take Long ids.
     */
    suspend fun getPersonInfo(personId: String): Any?
}
