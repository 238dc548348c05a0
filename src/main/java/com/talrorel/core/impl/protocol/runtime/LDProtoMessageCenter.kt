/*
 * Builds one shared, fixed list of five protocol event managers taken from the chat, contact and
 * online runtime packages, in a set order.
 */
package com.talrorel.core.impl.protocol.runtime

import com.talrorel.core.impl.chat.runtime.LDProtoCommandEventManager
import com.talrorel.core.impl.chat.runtime.LDProtoMessageEventManager
import com.talrorel.core.impl.chat.runtime.LDProtoStateEventManager
import com.talrorel.core.impl.contact.runtime.LDProtoNotificationEventManager
import com.talrorel.core.impl.online.runtime.LDProtoOnlineEventManager

internal object LDProtoMessageCenter {
    @JvmField
    val eventManagers: List<LDProtoEventManager> = listOf(
        LDProtoMessageEventManager,
        LDProtoStateEventManager,
        LDProtoCommandEventManager,
        LDProtoNotificationEventManager,
        LDProtoOnlineEventManager
    )
}
