package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDSettingsHttpApiImpl : ILDSettingsHttpApi {

    /**
     * Sends no request body; a success may still carry a null value.
     */
    override suspend fun getChatSettingList(): ILDApiCallResult<LDGroupSetting?> {
        return LDSdkNetworkApiImpl.request(
            path = "v2/group/setting/list",
            type = typeOf<LDGroupSetting?>(),
            headers = LDSdkNetworkApiImpl.defaultHeaders(),
        )
    }
}
