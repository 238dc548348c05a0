/*
 * Fetches the chat setting list with no request body and returns the helper's nullable result as
 * is, so callers must handle a null payload.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.response.LDChatSettingListResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDSettingsHttpApiImpl : ILDSettingsHttpApi {

    override suspend fun getChatSettingList(): ILDApiCallResult<LDChatSettingListResponseModel?> {
        return LDSdkNetworkApiImpl.request(
            path = "v2/group/setting/list",
            type = LDSdkNetworkApiImpl.typeOf<LDChatSettingListResponseModel?>(),
            headers = LDSdkNetworkApiImpl.defaultHeaders(),
        )
    }
}
