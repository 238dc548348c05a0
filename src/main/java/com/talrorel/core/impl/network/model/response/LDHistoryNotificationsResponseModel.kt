/*
 * Gson reads a batch of history notifications into this model, accepting camelCase or snake_case
 * keys, and any missing key leaves its field null.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

internal data class LDHistoryNotificationsResponseModel(
    @SerializedName(value = "notifications", alternate = ["notificationList", "notification_list"])
    val notifications: List<LDNotificationMessageResponseModel>? = null,
    @SerializedName(value = "totalCount", alternate = ["total_count"])
    val totalCount: Long? = null,
    @SerializedName(value = "batchIndex", alternate = ["batch_index"])
    val batchIndex: Int? = null,
    @SerializedName(value = "batchTotal", alternate = ["batch_total"])
    val batchTotal: Int? = null
)
