/*
 * Dispatches the single-argument callbacks of the private chat screen by caseId. Case 11 wires the
 * screen: it installs the send, emoji, plus, follow-back and media-pick buttons as new instances
 * of this class with other case numbers. It also sets up the message list through
 * PrivateMessageAdapterHandler case 1 and the emoji grid through case 3. The other cases toggle
 * panels (0 for emoji, 3 for plus), refresh the banner (1), bind rows (8), open links (9), and
 * handle request results (7 after follow, 10 and the default case for chat info). Most state they
 * read and write lives on the activity: panel flags, chatInfo, peerName and peerBlocked.
 */
package com.media.blued_app.ui.chat

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.AdRouter
import com.media.blued_app.databinding.ActivityPrivateMessageBinding
import com.media.blued_app.dialog.ImMediaRechargeDialog
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.ImChatInfoData
import com.media.blued_app.entity.PrivateMessageItem
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.ImChatImageLoader
import com.media.blued_app.ui.mine.UpActivity
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.net.post
import io.github.armcha.autolink.AutoLinkItem
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import kotlinx.coroutines.launch
import net.media.app.R

/**
 * Single-argument callbacks of [PrivateMessageActivity], selected by [caseId].
 */
internal class PrivateMessageClickHandler(
    private val caseId: Int,
    private val activity: PrivateMessageActivity,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                val binding = activity.binding
                // When the emoji panel is open, the button closes it and hands focus and the
                // keyboard back to the input. Otherwise the plus panel and keyboard are dismissed
                // first, so only one input surface is open.
                if (activity.emojiPanelShown) {
                    activity.hideEmojiPanel()
                    binding.etContent.requestFocus()
                    KeyboardUtils.showSoftInput(binding.etContent)
                } else {
                    activity.hidePlusPanel()
                    KeyboardUtils.hideSoftInput(binding.etContent)
                    binding.etContent.clearFocus()
                    // While blockInProgress is set, the same PrivateMessageActions instance runs
                    // at once. Otherwise it is handed to ensureEmojiPanelLoaded inside the
                    // lifecycle scope.
                    val next = PrivateMessageActions(activity, 4)
                    if (activity.blockInProgress) {
                        next.invoke()
                        return
                    }
                    activity.lifecycleScope.launch { activity.ensureEmojiPanelLoaded(next) }
                }
            }

            1 -> {
                val binding = arg as ActivityPrivateMessageBinding
                // A blocked peer hides both the hint and the follow-back button. Example: not
                // blocked, empty peerName and chatInfo asking for follow-back show the banner with
                // only the button, styled GREET_NORMAL.
                val showFollowBack = !activity.peerBlocked && activity.chatInfo?.shouldShowFollowBack() == true
                val showHint =
                    !activity.peerBlocked && !activity.peerName.isNullOrEmpty()
                binding.layoutBanner.isVisible = showHint || showFollowBack
                binding.tvMsgCountHint.isVisible = showHint
                if (showHint) {
                    binding.tvMsgCountHint.text = activity.peerName
                    val hint = activity.peerName ?: ""
                    val style =
                        when {
                            // The style is chosen by substring checks on peerName in this order:
                            // the first marker gives VIP, and either of the next two gives
                            // UNLOCKED_OR_MUTUAL. A name containing several markers gets the
                            // earliest match.
                            hint.contains("打招呼·VIP用户") ->
                                PrivateMessageActivity.ChatBannerStyle.VIP
                            hint.contains("已解锁单聊") || hint.contains("互关好友") ->
                                PrivateMessageActivity.ChatBannerStyle.UNLOCKED_OR_MUTUAL
                            else ->
                                PrivateMessageActivity.ChatBannerStyle.GREET_NORMAL
                        }
                    applyChatBannerStyle(style)
                } else if (showFollowBack) {
                    applyChatBannerStyle(PrivateMessageActivity.ChatBannerStyle.GREET_NORMAL)
                }
                binding.btnFollowBack.isVisible = showFollowBack
            }

            2 -> {
                activity.sendText()
            }

            3 -> {
                val binding = activity.binding
                // Case 3 toggles the plus panel. Opening it closes the emoji panel and keyboard,
                // reloads chat info, sets the shown flag and scrolls to the newest message.
                if (activity.plusPanelShown) {
                    activity.hidePlusPanel()
                } else {
                    activity.hideEmojiPanel()
                    KeyboardUtils.hideSoftInput(binding.etContent)
                    binding.etContent.clearFocus()
                    activity.refreshChatInfo()
                    binding.layoutPlusPanel.isVisible = true
                    activity.plusPanelShown = true
                    activity.scrollToLatest()
                }
            }

            4 -> {
                // Case 4 follows the peer, and nothing happens when no peer id resolves. The
                // request shows a loading dialog, and its result goes to case 7.
                val targetId = activity.resolvePeerUserId()
                if (targetId != null) {
                    post<FollowResultBean>("user/doFollow", "id" to targetId)
                        .lifecycleLoadingDialog(activity, PrivateMessageClickHandler(7, activity))
                }
            }

            5 -> activity.pickMedia(ImMediaRechargeDialog.MediaType.IMAGE)
            6 -> activity.pickMedia(ImMediaRechargeDialog.MediaType.VIDEO)
            7 -> {
                // Chat info is reloaded only when the result reports isFollow; otherwise the tap
                // leaves the screen unchanged.
                if ((arg as FollowResultBean).isFollow) {
                    activity.refreshChatInfo()
                }
            }

            8 -> {
                // Case 8 binds one message row, looking up its views on every bind. iv_send_failed
                // is typed nullable, so a row layout without it still binds.
                val holder = arg as BindingAdapter.BindingViewHolder
                val item = holder.getModel<PrivateMessageItem>()
                holder.itemView.findViewById<ImageView>(R.id.iv_avatar).loadImage(item.avatarUrl, true)
                val contentText: AutoLinkTextView = holder.itemView.findViewById(R.id.tv_content)
                val contentImage: ImageView = holder.itemView.findViewById(R.id.iv_content_image)
                val videoPlay: ImageView = holder.itemView.findViewById(R.id.iv_video_play)
                val sendFailed: ImageView? = holder.itemView.findViewById(R.id.iv_send_failed)
                // The failure marker is visible only for own messages flagged
                // showUndeliveredWarning. Example: isSelf true with the flag false gives GONE.
                sendFailed?.visibility =
                    if (item.isSelf && item.showUndeliveredWarning) View.VISIBLE else View.GONE
                when (item.msgType) {
                    "image" -> {
                        contentText.isVisible = false
                        contentImage.isVisible = true
                        videoPlay.isVisible = false
                        ImChatImageLoader.display(contentImage, item.imageUrl)
                    }
                    "video" -> {
                        contentText.isVisible = false
                        contentImage.isVisible = true
                        videoPlay.isVisible = true
                        // Video rows show imageUrl as the thumbnail and fall back to videoUrl when
                        // it is null.
                        ImChatImageLoader.display(contentImage, item.imageUrl ?: item.videoUrl)
                    }
                    else -> {
                        contentText.isVisible = true
                        contentImage.isVisible = false
                        // Clearing the drawable stops a recycled row from keeping an earlier
                        // message's image.
                        contentImage.setImageDrawable(null)
                        videoPlay.isVisible = false
                        val content = item.content
                        val self = item.isSelf
                        // Text matching this pattern (http, https, ftp or file schemes) is
                        // coloured, underlined and sent to case 9 when tapped.
                        val linkMode =
                            MODE_CUSTOM("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
                        contentText.addAutoLinkMode(linkMode)
                        // Own bubbles use a light link colour, the peer's use the accent colour.
                        val linkColor =
                            if (self) Color.parseColor("#CCE4FF") else activity.getColor(R.color.colorAccent)
                        contentText.addSpan(linkMode, ForegroundColorSpan(linkColor), UnderlineSpan())
                        contentText.onAutoLinkClick(PrivateMessageClickHandler(9, activity))
                        contentText.text = content
                    }
                }
            }

            // Case 9 hands the tapped link's original text to AdRouter.
            9 -> AdRouter.openUrl(activity, (arg as AutoLinkItem).originalText)
            10 -> {
                // Case 10 receives the chat info requested by the avatar path in
                // PrivateMessageAdapterHandler case 2. It stores the info, updates the peer name
                // from tip, and opens the profile only when toUserId is non-blank.
                val chat = arg as ImChatInfoData
                activity.chatInfo = chat
                activity.applyPeerName(chat.tip)
                val uid = chat.toUserId?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                if (uid != null) {
                    UpActivity.start(activity, uid)
                }
            }

            11 -> {
                // Case 11 receives the screen binding. It attaches the text watcher and editor
                // listener before setupInputState runs, then sets up both lists and all buttons.
                val binding = arg as ActivityPrivateMessageBinding
                binding.btnSend.setDefaultDebounceClick(
                    PrivateMessageClickHandler(2, activity),
                )
                binding.etContent.addTextChangedListener(ChatInputWatcher(activity))
                binding.etContent.setOnEditorActionListener(PrivateMessageEditorActionListener(activity))
                activity.setupInputState()
                binding.recyclerView.run {
                    linear()
                    // The message list starts with no models and fills from the bottom.
                    setup(PrivateMessageAdapterHandler(1, activity)).models = emptyList()
                    // Chat list fills from the bottom.
                    (layoutManager as? LinearLayoutManager)?.stackFromEnd = true
                }
                binding.etContent.setOnFocusChangeListener(PrivateMessageFocusListener(activity))
                binding.btnEmoji.setDefaultDebounceClick(
                    PrivateMessageClickHandler(0, activity),
                )
                binding.btnPlus.setDefaultDebounceClick(
                    PrivateMessageClickHandler(3, activity),
                )
                binding.btnFollowBack.setDefaultDebounceClick(
                    PrivateMessageClickHandler(4, activity),
                )
                binding.btnPickImage.setDefaultDebounceClick(
                    PrivateMessageClickHandler(5, activity),
                )
                binding.btnPickVideo.setDefaultDebounceClick(
                    PrivateMessageClickHandler(6, activity),
                )
                binding.btnEmojiDelete.setOnClickListener(ChatClickListener(activity, 2))
                activity.binding.recyclerEmoji.run {
                    // The emoji grid has seven columns and is driven by
                    // PrivateMessageAdapterHandler case 3.
                    grid(7)
                    setup(PrivateMessageAdapterHandler(3, activity))
                }
                // The scroll listener is added last, after the adapter exists.
                binding.recyclerView.addOnScrollListener(ChatScrollListener(activity))
            }

            else -> {
                // The default case stores fresh chat info and updates the peer name. Only while
                // the plus panel is open does it pass the binding to DispatchLambda with that
                // info.
                val chat = arg as ImChatInfoData
                activity.chatInfo = chat
                activity.applyPeerName(chat.tip)
                if (activity.plusPanelShown) {
                    androidx.datastore.core.DispatchLambda(24, activity.chatInfo, activity).invoke(activity.binding)
                }
            }
        }
    }

    /**
     * Applies a ChatBannerStyle's background colour, hint icon and hint text colour to the banner,
     * taking all resource ids from the enum entry.
     */
    private fun applyChatBannerStyle(style: PrivateMessageActivity.ChatBannerStyle) {
        val binding = activity.binding
        binding.layoutBanner.setBackgroundColor(activity.getColor(style.backgroundColorRes))
        binding.ivMsgCountHintIcon.setImageResource(style.hiIconRes)
        binding.tvMsgCountHint.setTextColor(activity.getColor(style.textColorRes))
    }
}
