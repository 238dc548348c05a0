package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.CancellationException

/**
 * Logs the end of a channel consumer: a warning when it failed, a debug line when it was
 * cancelled or its channel closed.
 */
internal fun onChannelCompletion(tag: String, channelName: String, cause: Throwable?) {
    if (cause == null || cause is CancellationException) {
        LDLogRuntime.debug(tag, formatWithStage("CHANNEL", "consumer_done", "channel" to channelName))
    } else {
        LDLogRuntime.warn(tag, formatWithStage("CHANNEL", "consumer_failed", "channel" to channelName, "error" to cause.describe()), cause)
    }
}
