package com.talrorel.core.impl.network

import com.talrorel.core.impl.transfer.upload.LDUploadFileType

/**
 * 系统类 HTTP API 抽象
 */
interface ILDSystemHttpApi {
    /**
     * mimeType is passed as text alongside the upload file type.
     */
    suspend fun getUploadCredential(type: LDUploadFileType, mimeType: String): Any?
}
