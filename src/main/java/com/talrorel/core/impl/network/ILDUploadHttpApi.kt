/*
 * Declares the same four call shapes as ILDCommonNetworkApi: three take a File and an
 * EnumOssUploadType, one takes only a File, and any of them may succeed with a null LDUploadAsset.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.EnumOssUploadType
import com.talrorel.core.impl.network.model.common.LDUploadAsset
import com.talrorel.core.impl.network.result.ILDApiCallResult
import java.io.File

/**
 * 上传模块 HTTP API 接口抽象
 */
internal interface ILDUploadHttpApi {
    suspend fun uploadToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    suspend fun uploadStreamToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    suspend fun uploadChunkToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?>
    /**
     * Takes no EnumOssUploadType, unlike the three OSS calls.
     */
    suspend fun uploadFile(file: File): ILDApiCallResult<LDUploadAsset?>
}
