package com.talrorel.core.impl.network.result

/**
 * The value keeps its type, and a failure becomes its exception inside Result.
 */
internal fun <T> ILDApiCallResult<T>.toResult(): Result<T> {
    return when (this) {
        is ILDApiCallResult.Success -> Result.success(value)
        is ILDApiCallResult.Failure -> Result.failure(failure.toException())
    }
}
