/*
 * Models an API call's outcome as either a typed value or an LDFailure.
 */
package com.talrorel.core.impl.network.result

import com.talrorel.core.common.error.LDFailure

internal sealed interface ILDApiCallResult<out T> {
    data class Success<out T>(val value: T) : ILDApiCallResult<T>
    /**
     * Typed with Nothing so that, through the out variance, one Failure fits any
     * ILDApiCallResult<T>.
     */
    data class Failure(val failure: LDFailure) : ILDApiCallResult<Nothing>
}
