/*
 * Asks the contact service to take a user off the blacklist and hides the loading indicator. It
 * then either updates the activity's blocked state and UI or shows a failure toast.
 */
package com.media.blued_app.ui.chat

import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.sdk.LDClient
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R

internal suspend fun runUnblockPeer(activity: PrivateMessageActivity, userId: String) {
    val result = kotlin.runCatching {
        LDClient.contactManager.updateFriendBlacklist(
            LDUpdateFriendBlacklistParam(userId, false)
        )
    }
    // This runs before the result is checked, so the indicator is dismissed on success, on a
    // failed result and on a thrown exception.
    activity.hideLoading()
    // 请求没有抛出异常且接口返回的结果也成功，才算解除拉黑
    if (result.getOrNull()?.isSuccess == true) {
        activity.peerBlocked = false
        PrivateMessageActivity.syncBlockState(activity)
        activity.setBlockedBannerVisible(false)
        activity.applyPeerName(activity.peerName)
        activity.refreshChatInfo()
        ToastUtil.show(activity.getString(R.string.private_message_unblock_success))
    } else {
        ToastUtil.show(activity.getString(R.string.private_message_unblock_fail))
    }
}
