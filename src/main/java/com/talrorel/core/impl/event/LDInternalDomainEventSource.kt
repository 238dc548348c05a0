package com.talrorel.core.impl.event

/**
 * Records where an event came from. It is not carried into the public LDDomainEvent.
 */
internal enum class LDInternalDomainEventSource {
    LOCAL_API,
    HTTP_SYNC,
    WEBSOCKET_COMMAND,
    RECONNECT_SYNC,
    MIGRATION_REBUILD,
    CACHE_TASK,
    RUNTIME_TASK
}
