/*
 * Fetches one user's detail record by id and returns the helper's result without mapping, so
 * callers receive the raw response model or the failure.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.request.LDUserDetailByIdReq
import com.talrorel.core.impl.network.model.response.LDUserDetailResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDPersonHttpApiImpl : ILDPersonNetworkApi {

    override suspend fun getUserById(userId: String): ILDApiCallResult<LDUserDetailResponseModel?> {
        // The id is sent as given, with no trimming or numeric parsing. Headers are an empty map
        // rather than the default headers used by the other calls here.
        val res = LDSdkNetworkApiImpl.request<LDUserDetailResponseModel?>(
            path = "userDetail",
            body = LDUserDetailByIdReq(userId),
            type = LDSdkNetworkApiImpl.typeOf<LDUserDetailResponseModel?>(),
            headers = emptyMap()
        )
        return res
    }
}
