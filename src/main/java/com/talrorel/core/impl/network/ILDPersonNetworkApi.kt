package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.response.LDUserDetailResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 个人信息 API 接口抽象
 */
internal interface ILDPersonNetworkApi {
    /**
     * userId is a String here, while some friend calls take Long ids.
     */
    suspend fun getUserById(userId: String): ILDApiCallResult<LDUserDetailResponseModel?>
}
