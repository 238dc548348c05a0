package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * A single method lets callers pass a lambda, and it yields only a success result.
 */
fun interface ILDUploadConfirmGateway {
    fun confirmUpload(): ILDApiCallResult.Success
}
