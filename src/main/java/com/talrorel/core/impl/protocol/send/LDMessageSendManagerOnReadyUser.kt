package com.talrorel.core.impl.protocol.send

/** 在线用户变化监听。 */
private val onReadyUserListener: suspend (String?) -> Unit = { readyUserId ->
    LDMessageSendManager.onReadyUserChanged(readyUserId)
}
