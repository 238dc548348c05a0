/*
 * Converts a decoded online-status result into an ILDApiCallResult of LDOnlineStatus, passing
 * failures through unchanged.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.common.online.LDOnlineStatus
import com.talrorel.core.impl.network.mapper.LDOnlineNetworkMapper
import com.talrorel.core.impl.network.model.response.LDOnlineResponseModel
import com.talrorel.core.impl.network.result.ILDApiCallResult

internal fun queryOnlineStatus(
    result: ILDApiCallResult<LDOnlineResponseModel?>
): ILDApiCallResult<LDOnlineStatus?> {
    // A Success holding null stays a Success holding null, and only a non-null model goes through
    // LDOnlineNetworkMapper.toOnlineStatus. A Failure is returned as the same object.
    return when (result) {
        is ILDApiCallResult.Success -> ILDApiCallResult.Success(result.value?.let { LDOnlineNetworkMapper.toOnlineStatus(it) })
        is ILDApiCallResult.Failure -> result
    }
}
