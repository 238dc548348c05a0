package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 上传确认 no-op 实现。
 *
 * 功能：
 * - 不做任何确认，直接返回成功。
 */
object LDNoOpUploadConfirmGateway : ILDUploadConfirmGateway {

    /**
     * 返回一个占位成功结果。
     */
    override fun confirmUpload(): ILDApiCallResult.Success<Unit> = ILDApiCallResult.Success(Unit)
}
