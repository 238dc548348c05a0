package com.talrorel.core.impl.network.model.response

/**
 * One response of the notification path: the history batches in data, and the cursor for the
 * next request. Absent keys leave fields null.
 */
internal data class LDNotificationResponseModel(
    val data: List<LDHistoryNotificationsResponseModel>? = null,
    val nextSeq: Int? = null,
    val hasMore: Boolean? = null
)
