package com.talrorel.core.impl.transfer.upload

/**
 * Uploads one file: asks for a ticket, hands the file to the ticket's provider, then confirms.
 */
internal interface ILDUploadService {
    val confirmGateway: ILDUploadConfirmGateway

    suspend fun upload(
        request: LDUploadProviderRequest,
        progressCall: (Long, Long) -> Unit
    ): Result<LDUploadProviderResult>

    suspend fun uploadPrepared(
        preparedUpload: LDUploadExecutionContext,
        request: LDUploadProviderRequest,
        progressCall: (Long, Long) -> Unit
    ): LDUploadProviderResult
}
