/*
 * Carries the receiver id for a send, which may be null.
 */
package com.talrorel.core.impl.protocol.send

internal data class LDResolvedRoute(
    val receiverId: String?
)
