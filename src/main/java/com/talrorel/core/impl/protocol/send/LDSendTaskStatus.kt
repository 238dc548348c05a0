/*
 * Lists the states a send task can be in, seven in all.
 */
package com.talrorel.core.impl.protocol.send

enum class LDSendTaskStatus {
    QUEUED,
    TRANSFERRING,
    DISPATCHING,
    WAITING_RETRY,
    SUCCESS,
    FAILED,
    CANCELLED
}
