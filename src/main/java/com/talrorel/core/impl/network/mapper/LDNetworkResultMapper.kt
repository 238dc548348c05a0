package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.result.ILDApiCallResult

internal object LDNetworkResultMapper {

    /**
     * Only Success is passed through mapper; Failure is returned as the same instance. Exceptions
     * from mapper propagate to the caller.
     */
    fun mapSuccess(
        result: ILDApiCallResult,
        mapper: (Any?) -> Any?,
    ): ILDApiCallResult {
        return when (result) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(mapper(result.value))
            is ILDApiCallResult.Failure -> result
        }
    }

    /**
     * Drops the success value, keeping only whether the call succeeded.
     */
    fun toUnitResult(
        result: ILDApiCallResult,
    ): ILDApiCallResult {
        return when (result) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(Unit)
            is ILDApiCallResult.Failure -> result
        }
    }
}
