package com.talrorel.core.impl.network

import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadFileType
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 系统类 HTTP API 抽象
 */
internal interface ILDSystemHttpApi {
    /**
     * fileType is passed as text alongside the upload file type; a blank one is left out.
     */
    suspend fun fetchStsUploadTicket(type: LDUploadFileType, fileType: String?): ILDApiCallResult<LDStsUploadTicket>
}
