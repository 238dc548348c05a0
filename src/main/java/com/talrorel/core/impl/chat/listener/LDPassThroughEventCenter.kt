/*
 * Holds the single dispatcher that delivers callbacks to pass-through listeners.
 */
package com.talrorel.core.impl.chat.listener

import com.talrorel.core.common.chat.listener.LDPassThroughListener
import com.talrorel.core.impl.listener.LDListenerDispatcher

internal object LDPassThroughEventCenter {
    val passThroughDispatcher = LDListenerDispatcher<LDPassThroughListener>("PassThroughListener")
}
