package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.response.LDChatSettingListResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 配置模块 HTTP API 抽象
 */
internal interface ILDSettingsHttpApi {
    /**
     * Takes no arguments; a success may carry a null value.
     */
    suspend fun getChatSettingList(): ILDApiCallResult<LDChatSettingListResponseModel?>
}
