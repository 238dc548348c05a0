package com.talrorel.core.impl.network.model.common

/**
 * Wraps one nullable url string, which is null unless set.
 */
data class LDUploadAsset(
    val url: String? = null,
)
