/*
 * Holds the attachment fields of a quoted message, and every field may be null.
 */
package com.talrorel.core.impl.protocol.send

internal data class LDResolvedQuoteAttachment(
    val url: String?,
    val thumbUrl: String?,
    val mimeType: String?,
    val sizeBytes: Long?,
    val durationSec: Long?
)
