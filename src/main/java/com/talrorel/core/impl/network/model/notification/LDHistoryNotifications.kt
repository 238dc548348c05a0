/*
 * Holds one batch of history notifications; every field defaults to an empty list or null.
 */
package com.talrorel.core.impl.network.model.notification

data class LDHistoryNotifications(
    val notifications: List<LDNotificationMessage> = emptyList(),
    val totalCount: Long? = null,
    //当前批次
    val batchIndex: Int? = null,
    //总批次
    val batchTotal: Int? = null
)
