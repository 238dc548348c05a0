/*
 * Declares suspend upload calls that take a local File, three of them also an EnumOssUploadType,
 * and each returns an ILDApiCallResult whose LDUploadAsset may be null.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.EnumOssUploadType
import com.talrorel.core.impl.network.model.common.LDUploadAsset
import com.talrorel.core.impl.network.result.ILDApiCallResult
import java.io.File

/**
 * 通用网络 API 接口
 */
internal interface ILDCommonNetworkApi {
    suspend fun uploadOssFile(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    suspend fun uploadOssFileStream(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    suspend fun uploadOssFileChunk(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    /**
     * This is the only call here that takes no upload type.
     */
    suspend fun uploadSingleFile(file: File): ILDApiCallResult<LDUploadAsset?>
}
