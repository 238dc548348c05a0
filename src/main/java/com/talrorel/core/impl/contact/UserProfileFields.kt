package com.talrorel.core.impl.contact

internal object UserProfileFields {
    val ALL = setOf(
        "nickname",
        "avatar",
        "signature",
        "account",
        "status",
        "allowFriendAdd",
        "showOnlineStatus"
    )
}
