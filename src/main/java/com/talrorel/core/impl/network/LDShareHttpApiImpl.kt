/*
 * Looks up share information by short code, sending a plain map as the body. On success it
 * converts the response model into LDShareInfo through the share mapper, and it returns failures
 * untouched.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.mapper.LDShareNetworkMapper
import com.talrorel.core.impl.network.model.response.LDShareInfoResponseModel
import com.talrorel.core.impl.network.model.share.LDShareGenerateRequest
import com.talrorel.core.impl.network.model.share.LDShareInfo
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal class LDShareHttpApiImpl : ILDShareHttpApi {

    /**
     * The short code may be null and is placed in the map as given. Unlike the other calls here,
     * no headers argument is passed.
     */
    override suspend fun getShareInfo(shortCode: String?, type: Int): ILDApiCallResult<LDShareInfo?> {
        return when (
            val result = LDSdkNetworkApiImpl.request<LDShareInfoResponseModel?>(
                path = "share/info/shortCode",
                body = mapOf("shortCode" to shortCode, "type" to type),
                type = LDSdkNetworkApiImpl.typeOf<LDShareInfoResponseModel?>(),
            )
        ) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(result.value?.let(LDShareNetworkMapper::toShareInfo))
            is ILDApiCallResult.Failure -> result
        }
    }

    override suspend fun generateShare(request: LDShareGenerateRequest): ILDApiCallResult<LDShareInfo?> {
        throw NullPointerException()
    }

    override suspend fun forceGenerateShare(request: LDShareGenerateRequest): ILDApiCallResult<LDShareInfo?> {
        throw NullPointerException()
    }
}
