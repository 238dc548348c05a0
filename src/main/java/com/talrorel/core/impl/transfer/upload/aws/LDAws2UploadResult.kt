/*
 * Holds the upload's ETag, or null when the response had none.
 */
package com.talrorel.core.impl.transfer.upload.aws

data class LDAws2UploadResult(
    val eTag: String?
)
