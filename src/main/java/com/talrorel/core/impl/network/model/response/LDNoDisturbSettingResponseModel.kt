/*
 * Holds the friend and group id lists of the no-disturb setting, null when absent.
 */
package com.talrorel.core.impl.network.model.response

internal data class LDNoDisturbSettingResponseModel(
    val friendIds: List<Long>? = null,
    val groupIds: List<Long>? = null
)
