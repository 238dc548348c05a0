/*
 * Wraps one frame's raw bytes; internal, so it is visible only within this module.
 */
package com.talrorel.core.impl.protocol.model

internal data class LDProtocolFrame(
    val bytes: ByteArray
)
