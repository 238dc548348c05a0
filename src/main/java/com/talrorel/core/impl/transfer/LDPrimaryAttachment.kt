package com.talrorel.core.impl.transfer

/**
 * Being private, this class is visible only inside this file.
 */
private data class LDPrimaryAttachment(
    val url: String,
    val localUri: String?,
    val mimeType: String?,
    val fileName: String?
)
