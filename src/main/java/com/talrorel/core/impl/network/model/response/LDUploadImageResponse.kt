/*
 * Wraps an image upload response whose only field, data, stays null when the key is missing.
 */
package com.talrorel.core.impl.network.model.response

data class LDUploadImageResponse(
    val data: String? = null
)
