/*
 * Two id lists, one for friends and one for groups, either of which may be null.
 */
package com.talrorel.core.impl.network.model.response

data class LDArchiveSettingResponseModel (
    val friendIds: List<Long>? = null,
    val groupIds: List<Long>? = null
)
