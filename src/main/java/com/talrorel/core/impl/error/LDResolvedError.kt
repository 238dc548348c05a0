package com.talrorel.core.impl.error

/**
 * Data class, so equality and hashCode compare only the wrapped error.
 */
internal data class LDResolvedError(
    val error: LDError
)
