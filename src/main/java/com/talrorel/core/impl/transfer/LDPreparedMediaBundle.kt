/*
 * What LDMediaPreprocessor.prepareMedia returns: the primary asset, derived assets and optional
 * dimensions. durationSec defaults to null.
 */
package com.talrorel.core.impl.transfer

data class LDPreparedMediaBundle(
    val primary: LDPreparedAsset,
    val derivedAssets: List<LDMediaDerivedAsset>,
    val width: Int?,
    val height: Int?,
    val durationSec: Int? = null
)
