/*
 * Converts the success value of an ILDApiCallResult and passes failures through as they are, so
 * callers can change the result type without unpacking it.
 */
package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.result.ILDApiCallResult

internal object LDNetworkResultMapper {

    fun <T, R> map(
        result: ILDApiCallResult<T>,
        mapper: (T) -> R,
    ): ILDApiCallResult<R> {
        return when (result) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(mapper(result.value))
            is ILDApiCallResult.Failure -> result
        }
    }

    fun mapUnit(
        result: ILDApiCallResult<*>,
    ): ILDApiCallResult<Unit> {
        // Keeps only whether the call succeeded and drops the success value.
        return when (result) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(Unit)
            is ILDApiCallResult.Failure -> result
        }
    }
}
