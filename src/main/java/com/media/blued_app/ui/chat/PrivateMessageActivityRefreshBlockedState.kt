/*
 * Asks the contact manager whether userId is blacklisted and counts errors or missing answers as
 * not blocked. It then stores the answer and refreshes the block state, banner and peer name.
 */
package com.media.blued_app.ui.chat

import com.talrorel.core.common.sdk.LDClient

suspend fun PrivateMessageActivity.refreshBlockedState(userId: String) {
    peerBlocked = runCatching {
        LDClient.contactManager.checkFriendBlacklist(userId).getOrDefault(false)
    }.getOrDefault(false)
    PrivateMessageActivity.syncBlockState(this)
    setBlockedBannerVisible(peerBlocked)
    applyPeerName(peerName)
}
