/*
 * Names the four kinds of send task, one for each prepared request variant.
 */
package com.talrorel.core.impl.protocol.send

enum class LDSendTaskType {
    TEXT,
    SHARE_CARD,
    MEDIA,
    FILE
}
