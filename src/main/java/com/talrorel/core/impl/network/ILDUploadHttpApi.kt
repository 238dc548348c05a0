package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.EnumOssUploadType
import java.io.File

/**
 * 上传模块 HTTP API 接口抽象
 */
interface ILDUploadHttpApi {
    /**
     * These mirror the four ILDCommonNetworkApi upload calls with the same parameters, and their
     * results are untyped.
     */
    suspend fun uploadToOss(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadStreamToOss(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadChunkToOss(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadFileDirect(file: File): Any?
}
