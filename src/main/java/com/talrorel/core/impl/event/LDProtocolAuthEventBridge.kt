/*
 * Builds an LDFailure from an SDK error, preferring an explicit code and otherwise falling back to
 * the error's own code.
 */
package com.talrorel.core.impl.event

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError

internal object LDProtocolAuthEventBridge {

    fun createFailure(
        sdkError: LDSdkError,
        code: Int?,
        rawMessage: String?,
    ): LDFailure {
        return LDFailure(
            code = code ?: sdkError.code,
            sdkError = sdkError,
            rawMessage = rawMessage,
        )
    }
}
