package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 上传确认 no-op 实现。
 *
 * 功能：
 * - 不做任何确认，直接返回成功。
 */
internal object LDNoOpUploadConfirmGateway : ILDUploadConfirmGateway {

    /**
     * 返回一个占位成功结果。
     */
    override suspend fun confirmUpload(payload: LDUploadConfirmPayload): ILDApiCallResult<Unit> = ILDApiCallResult.Success(Unit)
}
