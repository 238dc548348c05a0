package com.talrorel.core.impl.storage.chat

/**
 * Outcome of applying a message edit command.
 */
internal enum class MessageModifyOutcome {
    Applied,
    Missing,
    Ignored,
    Noop
}
