/*
 * Contract for handlers that handle or dispatch protocol events and react to SDK init.
 */
package com.talrorel.core.impl.protocol.runtime

import com.talrorel.core.impl.protocol.model.LDProtocolEvent

internal interface LDProtoEventManager {
    fun handleEvent(event: LDProtocolEvent): Boolean

    fun onSdkInit()

    fun dispatch(event: LDProtocolEvent)
}
