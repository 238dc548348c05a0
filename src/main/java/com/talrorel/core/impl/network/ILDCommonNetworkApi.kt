package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.EnumOssUploadType
import java.io.File

/**
 * 通用网络 API 接口
 */
interface ILDCommonNetworkApi {
    /**
     * Every upload variant returns Any?, so callers must cast the result and handle null.
     */
    suspend fun uploadOssFile(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadOssFileStream(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadOssFileChunk(file: File, type: EnumOssUploadType): Any?
    suspend fun uploadSingleFile(file: File): Any?
}
