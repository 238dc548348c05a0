/*
 * Carries one inbox record from a response, and every field is nullable so absent keys leave null.
 */
package com.talrorel.core.impl.network.model.response

internal data class LDInboxRecordResponseModel(
    val id: String? = null,
    val userId: Long? = null,
    val convId: String? = null,
    val senderId: Long? = null,
    val msgId: String? = null,
    val createdAt: Long? = null,
    val payload: List<Int>? = null,
    val seq: Long? = null,
    val visible: Boolean? = null,
    val meta: Map<String, Any>? = null,
    val notifyType: Int? = null,
    val senderChannelType: String? = null
)
