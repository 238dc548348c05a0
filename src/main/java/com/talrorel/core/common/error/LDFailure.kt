package com.talrorel.core.common.error

/**
 * SDK 的结构化失败模型。
 *
 * 这类对象通常封装在 [LDSdkException] 里，统一承载错误码、detail 和原始异常文案。
 */
data class LDFailure(

    /**
     * SDK 方法级错误码。
     *
     * 负数错误码会尝试解析为 [LDSdkError]。
     */
    val code: Int? = null,

    /**
     * SDK 方法级错误码解析结果。
     */
    val sdkError: LDSdkError? = null,

    /**
     * 原始错误信息。
     */
    val rawMessage: String? = null,

    /**
     * 当前失败的附加上下文，例如异常文案。
     */
    val detail: String? = null
) {

    /**
     * 返回最终对外暴露的错误码。
     *
     * @return 优先返回显式 [code]，否则退化为 [sdkError] 的错误码。
     */
    val resolvedCode: Int? get() = code ?: sdkError?.code

    /**
     * 返回最终对外暴露的 SDK 错误语义。
     *
     * @return 优先返回显式 [sdkError]；若只拿到负数 [code]，则尝试通过 [LDSdkError.fromCode] 恢复。
     */
    val resolvedSdkError: LDSdkError? get() {
        // An explicit sdkError wins even when code maps to something else.
        sdkError?.let { return it }
        // Only negative codes are mapped, and an UNKNOWN mapping is dropped, so a positive or
        // unmapped code resolves to null rather than UNKNOWN.
        return code
            ?.takeIf { it < 0 }
            ?.let { LDSdkError.fromCode(it) }
            ?.takeIf { it != LDSdkError.UNKNOWN }
    }

    /**
     * 将当前失败模型转换为可抛出的 SDK 异常。
     *
     * @param cause 原始异常。
     * @return 包含当前失败快照的 [LDSdkException]。
     */
    fun toException(cause: Throwable? = null): LDSdkException = LDSdkException(this, cause)

    /**
     * SDK 方法级失败构造和文案规范化入口。
     */
    companion object {

        /**
         * 基于原始或透传错误码构造失败模型。
         *
         * @param code 原始错误码。
         * @param detail 附加上下文。
         * @param rawMessage 原始错误文案。
         * @return 绑定原始错误码的 [LDFailure]。
         */
        fun code(
            code: Int?,
            detail: String? = null,
            rawMessage: String? = null
        ): LDFailure {
            // Same resolution rule as resolvedSdkError, so stored and resolved semantics agree;
            // a null or non-negative code leaves sdkError null while code is kept as given.
            val resolvedSdkError = code
                ?.takeIf { it < 0 }
                ?.let { LDSdkError.fromCode(it) }
                ?.takeIf { it != LDSdkError.UNKNOWN }
            return LDFailure(
                code = code,
                sdkError = resolvedSdkError,
                rawMessage = rawMessage.cleanOrNull(),
                detail = detail.cleanOrNull()
            )
        }

        /**
         * 基于 SDK 方法级错误语义构造失败模型。
         *
         * @param sdkError SDK 方法级错误语义。
         * @param detail 附加上下文。
         * @param rawMessage 原始错误文案。
         * @return 绑定给定 SDK 方法级错误语义的 [LDFailure]。
         */
        fun sdk(
            sdkError: LDSdkError,
            detail: String? = null,
            rawMessage: String? = null
        ): LDFailure = LDFailure(
            code = sdkError.code,
            sdkError = sdkError,
            rawMessage = rawMessage.cleanOrNull(),
            detail = detail.cleanOrNull()
        )

        /**
         * 将异常归一化为 SDK 失败模型。
         *
         * @param throwable 目标异常；若已是 SDK 异常则直接复用其中的 failure。
         * @param fallback 当异常不是 SDK 异常时使用的回退语义。
         * @param detail 附加上下文；默认直接使用异常文案。
         * @return 规范化后的 [LDFailure]。
         */
        fun fromThrowable(
            throwable: Throwable,
            fallback: LDSdkError = LDSdkError.UNKNOWN,
            detail: String? = throwable.message
        ): LDFailure {
            // An existing LDSdkException returns its own failure unchanged, so fallback and detail
            // are ignored in that case.
            return when (throwable) {
                is LDSdkException -> throwable.failure
                else -> sdk(
                    sdkError = fallback,
                    detail = detail
                )
            }
        }

        /**
         * 构造最小可用的未知失败快照。
         *
         * @param detail 附加上下文。
         * @param rawMessage 原始错误文案。
         * @return `sdkError = UNKNOWN` 的基础失败模型。
         */
        fun unknown(
            detail: String? = null,
            rawMessage: String? = null
        ): LDFailure = sdk(LDSdkError.UNKNOWN, detail, rawMessage)
    }
}

/**
 * Trims, then maps empty results to null, so "  " becomes null and " a " becomes "a".
 */
fun String?.cleanOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
