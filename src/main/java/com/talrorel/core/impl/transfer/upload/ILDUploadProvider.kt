/*
 * Contract for one upload backend, which sends a file under a ticket while reporting byte
 * progress.
 */
package com.talrorel.core.impl.transfer.upload

interface ILDUploadProvider {
    val providerType: LDUploadProviderType

    suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (inProgressBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadProviderResult
}
