/*
 * Holds one notification message decoded from JSON by Gson. It carries the request and parent
 * request ids, the user, operator and sharer ids and names, a type, a sequence number, a scene
 * code, a status, and created and updated stamps.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except seq and status is read from either its camelCase key or its snake_case
 * alternate. If both keys appear in one object, Gson keeps the value it reads last. Because every
 * parameter defaults to null, Kotlin also emits a no-argument constructor, so any key missing from
 * the JSON leaves its field null.
 */
data class LDNotificationMessageResponseModel(
    @SerializedName(value = "notificationType", alternate = ["notification_type"])
    val notificationType: Int? = null,
    @SerializedName("seq")
    val seq: Long? = null,
    @SerializedName(value = "requestId", alternate = ["request_id"])
    val requestId: String? = null,
    @SerializedName(value = "userId", alternate = ["user_id"])
    val userId: String? = null,
    @SerializedName(value = "userName", alternate = ["user_name"])
    val userName: String? = null,
    @SerializedName(value = "operatorId", alternate = ["operator_id"])
    val operatorId: String? = null,
    @SerializedName(value = "operatorName", alternate = ["operator_name"])
    val operatorName: String? = null,
    @SerializedName(value = "sceneCode", alternate = ["scene_code"])
    val sceneCode: Long? = null,
    @SerializedName(value = "sharerId", alternate = ["sharer_id"])
    val sharerId: String? = null,
    @SerializedName(value = "sharerName", alternate = ["sharer_name"])
    val sharerName: String? = null,
    @SerializedName(value = "parentRequestId", alternate = ["parent_request_id"])
    val parentRequestId: String? = null,
    @SerializedName("status")
    val status: Long? = null,
    @SerializedName(value = "createdAt", alternate = ["created_at"])
    val createdAt: Long? = null,
    @SerializedName(value = "updatedAt", alternate = ["updated_at"])
    val updatedAt: Long? = null
)
