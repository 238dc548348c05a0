/*
 * Holds shared send state: a fallback conversation id and a one-shot flag that lets the next send
 * skip its precheck.
 */
package com.media.blued_app.im

import java.util.concurrent.atomic.AtomicBoolean

internal object ImChatSendContext {

    @Volatile
    var currentConversationId: String = ""

    private val imChatPreChecked = AtomicBoolean(false)

    fun consumeImChatPreCheck(): Boolean = imChatPreChecked.compareAndSet(true, false)

    fun markImChatPreChecked() {
        imChatPreChecked.set(true)
    }
}
