/*
 * Wraps an LDFailure in an unchecked exception and copies its resolved error, code, detail and raw
 * message into read-only fields. The secondary constructor first builds the failure with
 * LDFailure.sdk and then delegates to the primary one.
 */
package com.talrorel.core.common.error

/**
 * SDK 异常，基于 LDFailure 构建。
 */
class LDSdkException : RuntimeException {
    val failure: LDFailure
    val sdkError: LDSdkError
    val code: Int
    val detail: String?
    val rawMessage: String?

    constructor(failure: LDFailure, cause: Throwable? = null) : super(buildDiagnosticMessage(failure), cause) {
        this.failure = failure
        this.sdkError = failure.resolvedSdkError ?: LDSdkError.UNKNOWN
        // Falls back to the enum's own code, so an unresolved failure reports -1999.
        this.code = failure.resolvedCode ?: sdkError.code
        this.detail = failure.detail
        this.rawMessage = failure.rawMessage
    }

    constructor(
        sdkError: LDSdkError,
        detail: String? = null,
        rawMessage: String? = null,
        cause: Throwable? = null
    ) : this(LDFailure.sdk(sdkError, detail, rawMessage), cause)

    companion object {
        // Runs before the fields are set because super needs the message. It yields, for example,
        // "ACK_TIMEOUT(code=-1303): detail raw=text". The code part appears only when resolvedCode
        // is non-null, unlike the code field.
        private fun buildDiagnosticMessage(failure: LDFailure): String {
            val sdkError = failure.resolvedSdkError ?: LDSdkError.UNKNOWN
            return buildString {
                append(sdkError.name)
                failure.resolvedCode?.let { append("(code=").append(it).append(')') }
                failure.detail?.let { append(": ").append(it) }
                failure.rawMessage?.let { append(" raw=").append(it) }
            }
        }
    }
}
