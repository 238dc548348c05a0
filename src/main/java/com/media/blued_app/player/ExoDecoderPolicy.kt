/*
 * Holds one process-wide flag that SoftPreferMediaCodecSelector reads; reset turns it off.
 */
package com.media.blued_app.player

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object ExoDecoderPolicy {
    val preferSoftware = AtomicBoolean(false)

    fun reset() {
        preferSoftware.set(false)
    }
}
