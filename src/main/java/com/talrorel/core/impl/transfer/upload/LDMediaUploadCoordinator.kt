package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDMediaUploadBundle
import com.talrorel.core.impl.transfer.LDPreparedMediaBundle
import com.talrorel.core.impl.transfer.LDUploadResult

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
fun LDUploadResult.toMediaUploadBundle(
    urls: LDDerivedMediaUrls,
    bundle: LDPreparedMediaBundle,
    sizeBytes: Long,
): LDMediaUploadBundle {
    // Arguments are positional, so their order must match the LDMediaUploadBundle constructor. The
    // thumbnail URL is never null, and the result's own MIME type wins over the local one.
    return LDMediaUploadBundle(
        remoteUrl,
        objectKey,
        urls.thumbUrl ?: remoteUrl,
        providerType,
        bucket,
        fileName,
        mimeType ?: bundle.primary.mimeType,
        sizeBytes,
        bundle.width,
        bundle.height,
    )
}
