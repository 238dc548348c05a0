/*
 * A function object that drives the other user's profile screen, picked by kind. Kind 0 runs once
 * on the binding: it wires the app bar listener, the avatar margin and both buttons, then draws
 * the header with follow set to false. Kind 1 handles the private message tap. Any other kind
 * receives the loaded UserInfo, stores it on the activity and passes the binding to
 * MineActionCallback. The stored userInfo is what the message and follow handlers read later.
 */
package com.media.blued_app.ui.mine

class UpActivityLambda(
    val activity: UpActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as com.media.blued_app.databinding.ActivityUpBinding
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                it.appBar.addOnOffsetChangedListener(com.media.blued_app.ui.mine.UpAppBarOffsetListener())
                val layoutParams = it.ivAvatar.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // The top margin clears the status bar plus 16dp. For example, a 72px status bar
                // at density 3 gives 72 + 48 = 120px.
                layoutParams.setMargins(0, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity) + com.blankj.utilcode.util.SizeUtils.dp2px(16f), 0, 0)
                com.media.blued_app.ext.setDefaultDebounceClick(it.btnFocus, com.media.blued_app.ui.mine.FollowActionLambda(activity, it)::invoke)
                // The message button re-enters this class with kind 1.
                com.media.blued_app.ext.setDefaultDebounceClick(it.btnPrivateMessage, UpActivityLambda(activity, 1)::invoke)
                val isCurrentUser = com.media.blued_app.ui.mine.UpActivity.isCurrentUser(activity)
                // The header starts as not followed until a follow result redraws it with the real
                // flag.
                com.media.blued_app.adapter.ChapterBinder(1, isCurrentUser, false).invoke(activity.binding)
            }
            1 -> {
                val it = p1 as android.view.View
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                val userInfo = activity.userInfo
                // The conversation id prefers a non-empty resolvedImUserId and falls back to a
                // non-blank userId. For example, a null userInfo with userId "42" gives "42".
                val id = userInfo?.resolvedImUserId()?.toString()?.takeIf { s -> s.isNotEmpty() }
                    ?: activity.userId.takeIf { s -> s.isNotBlank() }
                // With neither id, a failure toast is shown and no screen opens.
                if (!id.isNullOrBlank()) {
                    // A missing nickname is sent as an empty name, while a missing avatar omits
                    // its extra.
                    val name = userInfo?.nickname ?: ""
                    val headico = userInfo?.headico
                    val peerAccountId = activity.userId.takeIf { s -> s.isNotBlank() }
                    activity.startActivity(android.content.Intent(activity, com.media.blued_app.ui.chat.PrivateMessageActivity::class.java).apply {
                        putExtra("KEY_NAME", name)
                        putExtra("KEY_CONVERSATION_ID", id)
                        if (headico != null) putExtra("KEY_PEER_AVATAR", headico)
                        // The peer id is trimmed and left out when nothing remains.
                        val trimmedPeerId = peerAccountId?.trim()?.takeIf { s -> s.isNotEmpty() }
                        if (trimmedPeerId != null) putExtra("KEY_PEER_USER_ID", trimmedPeerId)
                    })
                } else {
                    com.media.common.base.util.ToastUtil.toast(activity.getString(net.app.main.R.string.private_message_open_fail))
                }
            }
            else -> {
                val it = p1 as com.media.blued_app.entity.UserInfo
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                // Stored before the callback so later taps see the loaded profile.
                activity.userInfo = it
                com.media.blued_app.ui.mine.MineActionCallback(7, it, activity).invoke(activity.binding)
            }
        }
        return Unit
    }
}
