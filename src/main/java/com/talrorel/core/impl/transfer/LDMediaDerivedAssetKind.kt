/*
 * Tags each LDMediaDerivedAsset; there are two kinds, ImageThumb and VideoCover.
 */
package com.talrorel.core.impl.transfer

enum class LDMediaDerivedAssetKind {
    ImageThumb,
    VideoCover
}
