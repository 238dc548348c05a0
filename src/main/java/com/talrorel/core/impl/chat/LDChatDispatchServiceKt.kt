/*
 * Builds the generic SDK failure that is reported when a dispatch cannot go ahead.
 */
package com.talrorel.core.impl.chat

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError

internal fun dispatchFailure(
): LDFailure {
    return LDFailure.sdk(LDSdkError.DISPATCH_FAILED)
}
