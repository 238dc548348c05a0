/*
 * Sole step between a request and a provider upload in LDUploadService.upload. The normalized
 * fallback extension and the file type go to the ticket endpoint, and the returned ticket decides
 * which provider uploads the file.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 准备上传前的票据与执行上下文。
 *
 * 该服务只负责“申请票据”这一阶段的逻辑，不直接触发真实上传。
 * 它把后端返回的 [LDStsUploadTicket] 适配为 SDK 内部的 [LDUploadExecutionContext]。
 */
object LDUploadTicketPreparationService {
    /**
     * 根据本次上传请求申请上传凭证，并返回可直接交给上传执行层使用的上下文。
     *
     * 执行流程如下：
     * 1. 归一化后缀：去除首尾空白与前导 "."，并转为小写。
     * 2. 调用接口申请上传票据，结果为 [ILDApiCallResult]。
     * 3. 若申请成功，则与 [request.fileType] 一起打包为 [LDUploadExecutionContext]。
     * 4. 若申请失败，则抛出带原始失败结果的异常。
     *
     * [com.talrorel.core.impl.transfer.upload.LDUploadService.upload] 会再通过 `runCatching` 把异常收口成 [Result]。
     */
    suspend fun prepare(request: LDUploadProviderRequest): LDUploadExecutionContext {
        // " .PNG " becomes "png" and null stays null; only one leading dot is removed, so "..png"
        // becomes ".png".
        val fallbackExt = request.fallbackExtension?.trim()?.removePrefix(".")?.lowercase()
        // The extension is sent under the name fileType, while the request's fileType goes as
        // type.
        return when (val ticketResult = LDSdkNetworkApiImpl.system.fetchStsUploadTicket(
            type = request.fileType, fileType = fallbackExt
        )) {
            is ILDApiCallResult.Success -> LDUploadExecutionContext(
                ticket = ticketResult.value,
                fileType = request.fileType
            )

            is ILDApiCallResult.Failure -> {
                // IllegalStateException with the raw failure in its message; there is no retry
                // here.
                error("fetch upload ticket failed: ${ticketResult.failure}")
            }
        }
    }
}
