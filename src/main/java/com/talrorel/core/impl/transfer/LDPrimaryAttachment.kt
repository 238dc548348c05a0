package com.talrorel.core.impl.transfer

/**
 * The downloadable file of a message.
 */
internal data class LDPrimaryAttachment(
    val url: String,
    val localUri: String?,
    val mimeType: String?,
    val fileName: String?
)
