/*
 * Groups optional archive and no-disturb settings; each stays null unless the response supplies
 * it.
 */
package com.talrorel.core.impl.network.model.response

internal data class LDChatSettingListResponseModel(
    val archive: LDArchiveSettingResponseModel? = null,
    val noDisturb: LDNoDisturbSettingResponseModel? = null
)
