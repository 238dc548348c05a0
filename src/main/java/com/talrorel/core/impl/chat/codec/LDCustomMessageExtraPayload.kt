/*
 * Parsed extra fields, which are all null when the input is blank.
 */
package com.talrorel.core.impl.chat.codec

internal data class LDCustomMessageExtraPayload(
    val rawJson: String? = null,
    val type: String? = null,
    val height: Int? = null,
)
