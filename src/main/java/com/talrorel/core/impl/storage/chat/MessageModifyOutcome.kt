package com.talrorel.core.impl.storage.chat

/**
 * Private to this file, so only code here can return these outcomes.
 */
private enum class MessageModifyOutcome {
    Applied,
    Missing,
    Ignored,
    Noop
}
