package com.talrorel.core.impl.network.result

/**
 * The value type is erased to Any?, and a failure becomes its exception inside Result.
 */
internal fun ILDApiCallResult<*>.toResult(): Result<Any?> {
    return when (this) {
        is ILDApiCallResult.Success -> Result.success(value)
        is ILDApiCallResult.Failure -> Result.failure(failure.toException())
    }
}
