/*
 * One entry of LDPreparedMediaBundle.derivedAssets, tagged with its kind, MIME type and file name.
 */
package com.talrorel.core.impl.transfer

import java.io.File

data class LDMediaDerivedAsset(
    val kind: LDMediaDerivedAssetKind,
    val file: File,
    val mimeType: String?,
    val fileName: String
)
