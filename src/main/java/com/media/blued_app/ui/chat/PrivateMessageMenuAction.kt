/*
 * Handles the three chat menu items, and each one dismisses the popup first. Clear, block and
 * unblock only open a confirmation dialog, and the work itself runs afterwards through
 * PrivateMessageActions codes 7, 1 and 0. Report checks its ids here and then opens
 * ReportTypeActivity.
 */
package com.media.blued_app.ui.chat

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.media.blued_app.dialog.PrivateMessageConfirmDialog
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R

/**
 * Click handler for the chat menu popup: 0 clears the chat, 1 reports the peer,
 * anything else blocks or unblocks the peer.
 */
class PrivateMessageMenuAction(
    private val popup: PopupWindow,
    private val activity: PrivateMessageActivity,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                popup.dismiss()
                // Code 7 matches no explicit case in PrivateMessageActions, so it falls to the
                // branch that clears the local conversation.
                PrivateMessageConfirmDialog.show(
                    activity,
                    "clear_chat",
                    activity.getString(R.string.private_message_clear_confirm, activity.conversationId),
                    activity.getString(R.string.private_message_clear_action),
                    R.color.private_message_danger,
                    { PrivateMessageActions(activity, 7).invoke() }
                )
            }

            1 -> {
                popup.dismiss()
                // This branch prefers fallbackUserId over peerUserId, the reverse of the clear
                // path. For example, fallback "" and peer " 42 " gives "42".
                val reportedUserId = activity.fallbackUserId.trim().ifEmpty { activity.peerUserId.trim() }
                if (reportedUserId.isEmpty()) {
                    ToastUtil.show(activity.getString(R.string.private_message_report_fail))
                } else {
                    val conversationId = activity.conversationId
                    // Even with a non-empty id, an empty result here stops the report with the
                    // same failure toast.
                    val appealId = com.amazonaws.regions.a_2.n(
                        conversationId,
                        "peerName",
                        reportedUserId
                    )
                    if (appealId.isEmpty()) {
                        ToastUtil.show(activity.getString(R.string.private_message_report_fail))
                    } else {
                        activity.startActivity(
                            Intent(activity, ReportTypeActivity::class.java).apply {
                                // The report screen receives the derived value, not the raw user
                                // id.
                                putExtra("KEY_TO_USER_ID", appealId)
                                // The trimmed conversationId is sent as the peer name.
                                putExtra("KEY_PEER_NAME", conversationId.trim())
                            }
                        )
                    }
                }
            }

            else -> {
                popup.dismiss()
                // peerBlocked chooses between the two dialogs. Unblock uses the accent color and a
                // one-line message, while block uses the danger color and adds a description.
                if (activity.peerBlocked) {
                    PrivateMessageConfirmDialog.show(
                        activity,
                        "unblock_peer",
                        activity.getString(R.string.private_message_unblock_confirm, activity.conversationId),
                        activity.getString(R.string.private_message_unblock_action),
                        R.color.colorAccent,
                        { PrivateMessageActions(activity, 0).invoke() }
                    )
                } else {
                    val message = buildString {
                        append(
                            activity.getString(
                                R.string.private_message_block_confirm,
                                activity.conversationId
                            )
                        )
                        // The newline puts the description on its own line below the confirmation
                        // question.
                        append("\n")
                        append(activity.getString(R.string.private_message_block_desc))
                    }
                    PrivateMessageConfirmDialog.show(
                        activity,
                        "block_peer",
                        message,
                        activity.getString(R.string.private_message_more_block),
                        R.color.private_message_danger,
                        { PrivateMessageActions(activity, 1).invoke() }
                    )
                }
            }
        }
    }
}
