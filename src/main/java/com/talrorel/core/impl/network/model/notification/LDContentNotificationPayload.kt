package com.talrorel.core.impl.network.model.notification

/**
 * The notification batches of one page, with the cursor and flag for requesting the next page.
 */
data class LDContentNotificationPayload(
    val value: List<LDHistoryNotifications> = emptyList(),
    val nextSeq: Int? = null,
    val hasMore: Boolean? = null
)
