/*
 * Carries a friend-add request: friendId is required, scene defaults to Unknown, and targetId
 * defaults to null.
 */
package com.talrorel.core.common.contact.param

import com.talrorel.core.common.contact.LDFriendAddScene

data class LDAddFriendRequestParam(
    val friendId: String,
    val scene: LDFriendAddScene = LDFriendAddScene.Unknown,
    val targetId: String? = null,
)
