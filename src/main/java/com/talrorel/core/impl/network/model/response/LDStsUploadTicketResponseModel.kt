/*
 * Holds an upload ticket parsed by Gson: temporary access credentials with expiration, storage
 * location details, or a presigned URL with its object key.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON leave null; endpoint
 * accepts both "endpoint" and "endPoint".
 */
data class LDStsUploadTicketResponseModel(
    @SerializedName("accessKeyId")
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    @SerializedName("baseUrl")
    val baseUrl: String? = null,
    @SerializedName(value = "endpoint", alternate = ["endPoint"])
    val endpoint: String? = null,
    val bucket: String? = null,
    val expiration: String? = null,
    val path: String? = null,
    val region: String? = null,
    val securityToken: String? = null,
    @SerializedName("objectKey")
    val objectKey: String? = null,
    @SerializedName("presignedUrl")
    val presignedUrl: String? = null,
    @SerializedName("uploadType")
    val uploadType: String? = null,
)
