/*
 * Makes a preview asset for a prepared upload. Image MIME types get a thumbnail from
 * LDImageThumbGenerator, and video MIME types get a cover from LDVideoCoverGenerator. The prefix
 * check ignores case. A missing or other MIME type, or a generator returning null, gives an empty
 * list, so the result has zero or one item.
 */
package com.talrorel.core.impl.transfer.upload

import com.talrorel.core.impl.transfer.LDMediaDerivedAsset
import com.talrorel.core.impl.transfer.LDMediaDerivedAssetKind
import com.talrorel.core.impl.transfer.LDPreparedAsset

suspend fun buildDerivedAssets(
    asset: LDPreparedAsset,
): List<LDMediaDerivedAsset> {
    val mimeType = asset.mimeType.orEmpty()
    val fileName = asset.fileName
    val sourceFile = asset.file
    return when {
        mimeType.startsWith("image/", ignoreCase = true) -> {
            val generatedThumb = LDImageThumbGenerator.generate(
                sourceFile,
                mimeType,
                fileName,
            ) ?: return emptyList()
            // The thumbnail's MIME type follows the generated file's extension: "png" gives
            // image/png and anything else gives image/jpeg.
            val thumbMimeType = if (generatedThumb.extension.equals("png", ignoreCase = true)) {
                "image/png"
            } else {
                "image/jpeg"
            }
            val thumbKind = LDMediaDerivedAssetKind.ImageThumb
            listOf(LDMediaDerivedAsset(thumbKind, generatedThumb, thumbMimeType, generatedThumb.name))
        }

        mimeType.startsWith("video/", ignoreCase = true) -> {
            val generatedCover = LDVideoCoverGenerator.generate(
                sourceFile,
                fileName,
            ) ?: return emptyList()
            val coverKind = LDMediaDerivedAssetKind.VideoCover
            // The cover is always labelled image/jpeg.
            listOf(LDMediaDerivedAsset(coverKind, generatedCover, "image/jpeg", generatedCover.name))
        }

        else -> emptyList()
    }
}
