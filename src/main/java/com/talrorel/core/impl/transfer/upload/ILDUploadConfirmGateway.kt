package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * A single method lets callers pass a lambda; it reports whether the server accepted the upload.
 */
internal fun interface ILDUploadConfirmGateway {
    suspend fun confirmUpload(payload: LDUploadConfirmPayload): ILDApiCallResult<Unit>
}
