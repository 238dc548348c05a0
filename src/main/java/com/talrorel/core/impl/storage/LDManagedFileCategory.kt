/*
 * Kinds of managed files, each given its own fixed subdirectory.
 */
package com.talrorel.core.impl.storage

enum class LDManagedFileCategory {
    UploadOriginal,
    UploadCompressed,
    Downloaded,
    ImageCache,
}
