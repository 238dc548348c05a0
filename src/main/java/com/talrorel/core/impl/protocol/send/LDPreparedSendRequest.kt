/*
 * Wraps each of the four send parameter types in one sealed hierarchy, so a when over it can cover
 * every case.
 */
package com.talrorel.core.impl.protocol.send

internal sealed interface LDPreparedSendRequest {
    data class Text(val param: LDSendTextParam) : LDPreparedSendRequest
    data class ShareCard(val param: LDSendShareCardParam) : LDPreparedSendRequest
    data class Media(val param: LDSendMediaParam) : LDPreparedSendRequest
    data class File(val param: LDSendFileParam) : LDPreparedSendRequest
}
