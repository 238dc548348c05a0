/*
 * Routes the two-argument adapter callbacks of the private chat screen by caseId. Case 1 sets up
 * the message list: the row type, the bind callback, and click handlers for the content image and
 * avatar. Case 3 sets up the emoji grid. The click handlers it registers are new instances of this
 * class: case 0 opens a video or image attachment, case 2 opens a profile, and case 4 inserts an
 * emoji into the input field. Only arg1 is read, and each case casts it to the type its
 * registration supplies, so a caseId paired with the wrong callback fails with a
 * ClassCastException.
 */
package com.media.blued_app.ui.chat

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImChatInfoData
import com.media.blued_app.entity.PrivateMessageItem
import com.media.blued_app.im.ImAttachmentUrlUtil
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.cache.LocalPlayerActivity
import com.media.blued_app.ui.mine.UpActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.post
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.launch
import net.media.app.R

/**
 * Two-argument callbacks (adapter setup and item clicks) of [PrivateMessageActivity], selected by [caseId].
 */
internal class PrivateMessageAdapterHandler(
    private val caseId: Int,
    private val activity: PrivateMessageActivity,
) : (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 handles clicks on the content image; the row's msgType chooses video
                // playback or image preview, and any other type does nothing.
                val holder = arg1 as BindingAdapter.BindingViewHolder
                val item = holder.getModel<PrivateMessageItem>()
                when (item.msgType) {
                    "video" -> {
                        // A null videoUrl is passed to the resolver as an empty string. An empty
                        // result shows the load-failure toast instead of starting the player.
                        val url = ImAttachmentUrlUtil.resolveChatAttachmentUrl(item.videoUrl ?: "")
                        if (url.isEmpty()) {
                            ToastUtil.show(
                                activity.getString(R.string.private_message_load_fail),
                            )
                        } else {
                            // The third argument passes on whether ImAttachmentUrlUtil judges the
                            // resolved URL to be locally playable.
                            LocalPlayerActivity.start(
                                activity,
                                url,
                                ImAttachmentUrlUtil.isLocalPlayableUrl(url),
                            )
                        }
                    }
                    "image" -> {
                        val url = ImAttachmentUrlUtil.resolveChatAttachmentUrl(item.imageUrl ?: "")
                        // Unlike the video branch, an empty image URL is ignored without a toast.
                        if (url.isNotEmpty()) {
                            // Loading shows until the preview opens or fails.
                            activity.showLoadingMessage(null)
                            // The preview runs in the activity's lifecycle scope, so it is
                            // cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch {
                                activity.openChatImagePreview(url)
                            }
                        }
                    }
                }
            }

            1 -> {
                val adapter = arg1 as BindingAdapter
                adapter.addType<PrivateMessageItem>(androidx.datastore.core.BindingHandler(18) as PrivateMessageItem.(Int) -> Int)
                // Rows are bound by PrivateMessageClickHandler case 8; image and avatar clicks
                // come back here as cases 0 and 2.
                adapter.onBind(PrivateMessageClickHandler(8, activity))
                adapter.onClick(R.id.iv_content_image, block = PrivateMessageAdapterHandler(0, activity))
                adapter.onClick(R.id.iv_avatar, block = PrivateMessageAdapterHandler(2, activity))
            }

            2 -> {
                val holder = arg1 as BindingAdapter.BindingViewHolder
                // For its own messages the signed-in user's id is used, and a blank id counts as
                // missing; for the peer's messages the id comes from resolvePeerUserId.
                val self = holder.getModel<PrivateMessageItem>().isSelf
                val userId =
                    if (self) {
                        GlobalData.getUserInfo2()?.id?.trim()?.takeIf { it.isNotEmpty() }
                    } else {
                        activity.resolvePeerUserId()
                    }
                // With no id, own messages do nothing. For the peer's messages chat info is
                // fetched by the raw peerUserId, and PrivateMessageClickHandler case 10 then
                // stores it and opens the profile if it carries a user id.
                if (userId.isNullOrEmpty()) {
                    if (!self) {
                        val peerId = activity.peerUserId.trim()
                        if (peerId.isNotEmpty()) {
                            post<ImChatInfoData>("im/chatInfo", "id" to peerId)
                                .lifecycle(activity, PrivateMessageClickHandler(10, activity))
                        }
                    }
                } else {
                    UpActivity.start(activity, userId)
                }
            }

            3 -> {
                val adapter = arg1 as BindingAdapter
                // Each emoji model is a plain String shown with item_chat_emoji.
                adapter.addType<String>(R.layout.item_chat_emoji)
                adapter.onBind(CacheAdapterLambda(5))
                adapter.onClick(R.id.tv_emoji, block = PrivateMessageAdapterHandler(4, activity))
            }

            else -> {
                val holder = arg1 as BindingAdapter.BindingViewHolder
                // Strings that are blank after trimming are ignored.
                val emoji = holder.getModel<String>().trim()
                if (emoji.isNotEmpty()) {
                    val etContent = activity.binding.etContent
                    val text = etContent.text
                    if (text != null) {
                        // Replace the current selection with the emoji and move the cursor behind it.
                        val start = minOf(etContent.selectionStart, etContent.selectionEnd).coerceIn(0, text.length)
                        // Min and max make a reversed selection work, and coerceIn clamps
                        // out-of-range offsets. Example: with text "abcd" and selection 3..1,
                        // start is 1 and "bc" is replaced; with a two-char emoji the cursor lands
                        // at 3.
                        text.replace(start, maxOf(etContent.selectionStart, etContent.selectionEnd).coerceIn(0, text.length), emoji)
                        etContent.setSelection(emoji.length + start)
                    }
                }
            }
        }
    }
}
