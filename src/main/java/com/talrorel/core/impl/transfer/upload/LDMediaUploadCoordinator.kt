package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDMediaDerivedAssetKind
import com.talrorel.core.impl.transfer.LDTicketAwareUploadGateway
import com.talrorel.core.impl.transfer.LDMediaUploadBundle
import com.talrorel.core.impl.transfer.LDPreparedMediaBundle
import com.talrorel.core.impl.transfer.LDUploadResult
import kotlinx.coroutines.coroutineScope

/**
 * 将上传结果组装为媒体产物回填结果。
 *
 * 参数说明：
 * - urls: 派生图地址；缩略图地址缺失时回退为主文件地址；
 * - bundle: 本地已准备好的媒体产物；MIME 类型缺失时回退为主文件的 MIME 类型；
 * - sizeBytes: 主文件字节数。
 *
 * 返回值：媒体产物回填结果。
 */
internal fun LDUploadResult.toMediaUploadBundle(
    urls: LDDerivedMediaUrls,
    bundle: LDPreparedMediaBundle,
    sizeBytes: Long,
): LDMediaUploadBundle {
    // The thumbnail URL falls back to the primary URL, and the result's own MIME type wins over
    // the local one.
    return LDMediaUploadBundle(
        remoteUrl = remoteUrl,
        baseUrl = baseUrl,
        thumbUrl = urls.thumbUrl ?: remoteUrl,
        uploadProviderType = uploadProviderType,
        uploadObjectKey = uploadObjectKey,
        fullUrl = fullUrl,
        mimeType = mimeType ?: bundle.primary.mimeType,
        sizeBytes = sizeBytes,
        width = bundle.width,
        height = bundle.height,
    )
}

/**
 * Uploads a prepared media bundle through the default gateway: the primary file and, where the
 * provider needs it, its first derived asset; then names the thumbnail and cover URLs.
 */
internal class LDMediaUploadCoordinator {

    suspend fun upload(
        taskId: String,
        bundle: LDPreparedMediaBundle,
        onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit,
    ): LDMediaUploadBundle = coroutineScope {
        LDUploadWithPreparedTicketsBlock(bundle, LDDefaultUploadGateway, this@LDMediaUploadCoordinator, onProgress)(this)
    }

    // An uploaded image thumbnail is the thumb URL; an uploaded video cover serves as both.
    fun derivedUrlsForKind(kind: LDMediaDerivedAssetKind, url: String?): LDDerivedMediaUrls = when (kind) {
        LDMediaDerivedAssetKind.ImageThumb -> LDDerivedMediaUrls(thumbUrl = url)
        LDMediaDerivedAssetKind.VideoCover -> LDDerivedMediaUrls(thumbUrl = url, coverUrl = url)
    }

    // Without a derived upload the URL given stands for the thumbnail of an image or the cover of
    // a video; other types get none.
    fun derivedUrlsForMimeType(mimeType: String?, url: String?): LDDerivedMediaUrls {
        val mime = mimeType.orEmpty()
        return when {
            mime.startsWith("image/", ignoreCase = true) -> LDDerivedMediaUrls(thumbUrl = url)
            mime.startsWith("video/", ignoreCase = true) -> LDDerivedMediaUrls(thumbUrl = url, coverUrl = url)
            else -> LDDerivedMediaUrls()
        }
    }
}

/**
 * Uploads one file with a ticket already prepared, reporting progress against the size the
 * caller expects.
 */
internal class LDUploadWithPreparedTicketBlock(
    private val gateway: LDTicketAwareUploadGateway,
) {
    suspend operator fun invoke(
        request: LDUploadProviderRequest,
        context: LDUploadExecutionContext,
        expectedBytes: Long,
        onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadResult = gateway.executeUpload(context, request) { uploaded, total ->
        onProgress(uploaded, if (total > 0) total else expectedBytes)
    }
}
