/*
 * Uploads a prepared media bundle through a ticket-aware gateway and turns the result into an
 * upload bundle carrying derived URLs. The ticket prepared for the primary file decides the
 * provider. Under AWS, the first derived asset, if any, is uploaded concurrently in the caller's
 * scope with its own ticket, while OSS and a null provider upload only the primary. Both uploads
 * write byte counts into shared atomic counters, so every progress report carries their combined
 * sum. After awaiting, the counters are forced to the expected sizes and one final report is sent.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDMediaUploadBundle
import com.talrorel.core.impl.transfer.LDPreparedMediaBundle
import com.talrorel.core.impl.transfer.LDTicketAwareUploadGateway
import com.talrorel.core.impl.transfer.LDTransferTaskType
import com.talrorel.core.impl.transfer.LDUploadResult
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LDUploadWithPreparedTicketsBlock(
  private val prepared: LDPreparedMediaBundle,
  private val gateway: LDTicketAwareUploadGateway,
  private val coordinator: LDMediaUploadCoordinator,
  private val onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit,
) {
  suspend operator fun invoke(scope: CoroutineScope): LDMediaUploadBundle {
    val primary = prepared.primary
    val primaryRequest =
      LDUploadProviderRequest(
        file = primary.file,
        fileType = LDTransferTaskType.SendMedia.resolveFileType(primary.mimeType),
        mimeType = primary.mimeType,
        originalFileName = primary.fileName,
        fallbackExtension = primary.file.extension.takeIf { it.isNotBlank() },
      )
    // Only the first derived asset is considered, and any further entries are ignored.
    val derived = prepared.derivedAssets.firstOrNull()

    val primaryContext = gateway.prepareUpload(primaryRequest)
    val provider = primaryContext.ticket.uploadProviderType

    val primarySize = primary.file.length().coerceAtLeast(0L)
    // The derived size counts only when the AWS branch will actually upload it; for example,
    // primary 1000 and derived 200 give a total of 1200 under AWS but 1000 under OSS.
    val derivedSize =
      if (provider == LDUploadProviderType.AWS && derived != null) {
        derived.file.length().coerceAtLeast(0L)
      } else {
        0L
      }
    // Falls back to the primary size if the sum overflows.
    val totalBytes = (primarySize + derivedSize).coerceAtLeast(primarySize)

    // Each upload writes only its own counter, but every report sums both, so a report reflects
    // the latest value each coroutine has set.
    val uploadedPrimary = AtomicLong(0L)
    val uploadedDerived = AtomicLong(0L)

    fun reportProgress() {
      onProgress(uploadedPrimary.get() + uploadedDerived.get(), totalBytes)
    }

    val primaryDeferred =
      scope.async {
        // The per-upload total passed to the callback is discarded; progress is always reported
        // against the combined totalBytes.
        LDUploadWithPreparedTicketBlock(gateway)(
          request = primaryRequest,
          context = primaryContext,
          expectedBytes = primarySize,
        ) { uploaded, _ ->
          uploadedPrimary.set(uploaded)
          reportProgress()
        }
      }

    return when (provider) {
      LDUploadProviderType.AWS -> {
        val derivedDeferred =
          if (derived != null) {
            val derivedRequest =
              LDUploadProviderRequest(
                file = derived.file,
                fileType = LDTransferTaskType.SendMedia.resolveFileType(derived.mimeType),
                mimeType = derived.mimeType,
                originalFileName = derived.fileName,
                fallbackExtension = derived.file.extension.takeIf { it.isNotBlank() },
              )
            scope.async {
              // The derived upload prepares its own ticket instead of reusing primaryContext.
              LDUploadWithPreparedTicketsBlock.uploadDerived(
                gateway, derivedRequest, derivedSize, uploadedDerived, onProgress, uploadedPrimary, totalBytes,
              )
            }
          } else {
            null
          }
        val primaryResult = primaryDeferred.await()
        val derivedResult = derivedDeferred?.await()
        // Setting the counters to the expected sizes guarantees the final report equals
        // totalBytes, even if chunk callbacks stopped short of the full size.
        uploadedPrimary.set(primarySize)
        uploadedDerived.set(derivedSize)
        reportProgress()

        val urls =
          if (derived != null) {
            // The derived asset's URLs are built from its own remote URL when it has one,
            // otherwise from the primary's.
            coordinator.derivedUrlsForKind(
              derived.kind,
              derivedResult?.remoteUrl ?: primaryResult.remoteUrl,
            )
          } else {
            coordinator.derivedUrlsForMimeType(
              prepared.primary.mimeType,
              primaryResult.remoteUrl,
            )
          }

        primaryResult.toMediaUploadBundle(urls, prepared, totalBytes)
      }
      // OSS uses a thumbnail URL from the helper, falls back to the plain remote URL when that
      // returns null, and prefers the size reported by the result.
      LDUploadProviderType.OSS -> {
        val result = primaryDeferred.await()
        uploadedPrimary.set(primarySize)
        reportProgress()
        val mimeType = prepared.primary.mimeType
        val thumbUrl =
          LDUploadThumbUrlHelper.buildThumbUrl(result.remoteUrl, result.uploadProviderType?.name, mimeType) ?: result.remoteUrl
        result.toMediaUploadBundle(
          urls = coordinator.derivedUrlsForMimeType(mimeType, thumbUrl),
          bundle = prepared,
          sizeBytes = result.sizeBytes ?: primarySize,
        )
      }
      // With no provider type, the URLs come straight from the remote URL and no thumbnail URL is
      // built.
      null -> {
        val result = primaryDeferred.await()
        uploadedPrimary.set(primarySize)
        reportProgress()
        result.toMediaUploadBundle(
          urls = coordinator.derivedUrlsForMimeType(prepared.primary.mimeType, result.remoteUrl),
          bundle = prepared,
          sizeBytes = result.sizeBytes ?: primarySize,
        )
      }
    }
  }

  companion object {
    /**
     * Each report adds the primary counter's current value to this upload's count, matching the
     * sum the primary callback reports.
     */
    private suspend fun uploadDerived(
      gateway: LDTicketAwareUploadGateway,
      request: LDUploadProviderRequest,
      expectedBytes: Long,
      uploaded: AtomicLong,
      outerProgress: (Long, Long) -> Unit,
      uploadedPrimary: AtomicLong,
      totalBytes: Long,
    ): LDUploadResult {
      val c = gateway.prepareUpload(request)
      return LDUploadWithPreparedTicketBlock(gateway)(request, c, expectedBytes) { u, _ ->
        uploaded.set(u)
        val p = uploadedPrimary.get()
        outerProgress(p + u, totalBytes)
      }
    }
  }
}
