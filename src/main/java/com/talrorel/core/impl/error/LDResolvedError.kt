package com.talrorel.core.impl.error

import com.talrorel.core.common.error.LDSdkError

/**
 * Data class, so equality and hashCode compare only the wrapped error.
 */
internal data class LDResolvedError(
    val error: LDSdkError
)
