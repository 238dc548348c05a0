package com.talrorel.core.impl.utils.log

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException

/**
 * Structured log lines: "EVENT stage=x key=value ...". Null values print as "null".
 */
fun buildStructuredLog(event: String, stage: String, vararg fields: Pair<String, Any?>): String {
    return buildString {
        append(event).append(" stage=").append(stage)
        fields.forEach { (key, value) -> append(' ').append(key).append('=').append(value) }
    }
}

fun formatWithStage(stage: String, action: String, vararg fields: Pair<String, Any?>): String =
    buildStructuredLog(stage, action, *fields)

@JvmName("formatEventWithStage")
fun String.formatWithStage(stage: String, vararg fields: Pair<String, Any?>): String =
    buildStructuredLog(this, stage, *fields)

/** A line with no stage: "EVENT key=value ...". */
fun formatFields(event: String, vararg fields: Pair<String, Any?>): String {
    return buildString {
        append(event)
        fields.forEach { (key, value) -> append(' ').append(key).append('=').append(value) }
    }
}

/** Class name and message of a throwable, e.g. "IOException: closed". */
fun Throwable.describe(): String {
    val text = message ?: cause?.message
    return if (text.isNullOrBlank()) javaClass.simpleName else "${javaClass.simpleName}: $text"
}

/** Builds the exception for [error] and logs it under [tag]. */
fun createSdkException(error: LDSdkError, tag: String, detail: String? = null): LDSdkException {
    logSdkError(error, source = tag, detail = detail)
    return LDSdkException(error, detail)
}

@JvmName("createSdkExceptionOf")
fun LDSdkError.createSdkException(tag: String, message: String? = null): LDSdkException =
    createSdkException(this, tag, message)

fun logSdkError(error: LDSdkError, source: String, detail: String? = null, throwable: Throwable? = null) {
    LDLogRuntime.warn(
        source,
        formatWithStage("SDK_ERROR", error.name, "code" to error.code, "message" to error.diagnosticMessage, "detail" to detail),
        throwable
    )
}
