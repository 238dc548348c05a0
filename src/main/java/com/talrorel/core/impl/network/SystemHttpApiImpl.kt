/*
 * Requests an STS upload ticket by sending the upload type and an optional file type through
 * LDSdkNetworkApiImpl.sendParams. LDNetworkResultMapper.map then turns the
 * LDStsUploadTicketResponseModel into an LDStsUploadTicket using ConversationDispatchFunction(11).
 */
package com.talrorel.core.impl.network

import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.network.mapper.LDNetworkResultMapper
import com.talrorel.core.impl.network.model.response.LDStsUploadTicketResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadFileType

internal class SystemHttpApiImpl : ILDSystemHttpApi {

    override suspend fun fetchStsUploadTicket(type: LDUploadFileType, fileType: String?): ILDApiCallResult<LDStsUploadTicket> = LDNetworkResultMapper.map(
        LDSdkNetworkApiImpl.sendParams<LDStsUploadTicketResponseModel?>(
            api = "sts/uploadTicket",
            params = buildMap<String, String> {
                // The type parameter is always sent, as its name.
                put("type", type.name)
                // A blank file type is left out of the request
                fileType?.trim()?.takeIf { it.isNotBlank() }?.let {
                    // Surrounding spaces are trimmed first, so " png " is sent as "png", while
                    // null or "  " leaves the key out.
                    put("fileType", it)
                }
            },
            type = object : TypeToken<LDStsUploadTicketResponseModel?>() {}.type,
        ),
    ) { ConversationDispatchFunction(11)(it) as LDStsUploadTicket }
}
