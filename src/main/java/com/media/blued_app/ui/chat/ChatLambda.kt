/*
 * Dispatches the chat screen's callbacks on kind, all acting on one ChatActivity. Setup (kind 7)
 * configures the title, the human-service button, the input bar and the message list. It wires the
 * send button to kind 2, the picture button to kind 3 and pull-to-refresh to the last branch. A
 * picked image path (from kind 3) goes to kind 0, which uploads it and then chains
 * UploadCoverLambda. A refresh loads messages for the page index and hands them to kind 6, which
 * binds them through bindChatHome, as kind 1 also does.
 */
package com.media.blued_app.ui.chat

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.OnlineServiceBean
import com.media.blued_app.databinding.ActChatDetailBinding
import com.media.blued_app.entity.message.ChatHome
import com.media.blued_app.entity.message.FaqData
import com.media.blued_app.entity.message.MessageBean
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.singleImagePick
import com.media.blued_app.net.UploadRepository
import com.media.blued_app.ui.WebActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import com.media.straw.berry.decoration.DashItemDecoration
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import kotlinx.coroutines.flow.flatMapConcat
import net.media.app.R

internal class ChatLambda(private val activity: ChatActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val path = p1 as String
            // 上传图片
            val uploadFlow = UploadRepository.uploadFile(path, "1", "")
            // flatMapConcat starts UploadCoverLambda on each upload result in order, so the cover
            // step never runs before the upload has emitted. The combined flow is collected
            // through lifecycleLoadingDialog with the activity and the path.
            uploadFlow.flatMapConcat { UploadCoverLambda(path, activity).invoke(it) }
                .lifecycleLoadingDialog(activity, androidx.datastore.core.DispatchLambda(21, activity, path))
        }
        1 -> {
            val home = p1 as ChatHome
            activity.apply {
                bindChatHome(home)
            }
        }//  聊天消息列表


        2 -> {
            activity
                .apply {
                    // The input is trimmed, so text made only of spaces counts as empty.
                    val content = (requireBinding() as ActChatDetailBinding).editInput.text
                        .toString().trim()
                    if (content.isNotEmpty()) {
                        sendTextMessage(toUserId, content, callback = androidx.core.os.c_2(3, activity, content))
                        // This return leaves invoke right after sending, so the hint toast below
                        // shows only when the trimmed input is empty.
                        return
                    }
                    ToastUtil.toast(getString(R.string.chat_question_hint))
                }
        }

        3 -> {
            activity
                .apply {
                    // The picked path comes back into kind 0 of a new instance, which starts the
                    // upload.
                    singleImagePick(ChatLambda(activity, 0))
                }
        }

        4 -> {
            val holder = p1 as BindingAdapter.BindingViewHolder

            // 获取当前的数据
            val messageItem = holder.getModel<Any?>()
            // A row holds either a MessageBean or FaqData; any other model leaves the row
            // untouched.
            if (messageItem is MessageBean) {
                val content = holder.itemView.findViewById<AutoLinkTextView>(R.id.tv_content)

                val ivContentImage =
                    holder.itemView.findViewById<ImageView>(R.id.iv_content_image)
                // Rows are recycled, so each branch resets the view the other branch filled: an
                // image message clears the text, and a text message clears the image.
                if (messageItem.isImage()) {
                    content.text = ""
                    ivContentImage.loadImage(messageItem.content)
                } else {


                    ivContentImage.setImageDrawable(
                        null
                    )
                    // Matches http, https, ftp and file URLs. The last character class excludes ?,
                    // !, :, comma, full stop and semicolon, so a link at the end of a sentence
                    // stops before that punctuation.
                    val link = MODE_CUSTOM(
                        "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
                    )
                    content.addAutoLinkMode(link)
                    // Matched links get a fixed opaque foreground color, a 15dp text size and an
                    // underline.
                    content.addSpan(
                        link,
                        ForegroundColorSpan(
                            Color.argb(
                                255, 26, 115, 232
                            )
                        ),
                        AbsoluteSizeSpan(15, true),
                        UnderlineSpan()
                    )

                    // The holder is passed as the target because kind 0 of ChatAuxLambda takes its
                    // context to open the tapped link.
                    content.onAutoLinkClick(ChatAuxLambda(holder, 0))
                    content.text = messageItem.content
                }
            }
            if (messageItem is FaqData) {
                messageItem.faqItems?.size
                val rvFaq =
                    holder.itemView.findViewById<RecyclerView>(R.id.list_faq)
                holder.itemView.findViewById<ImageView>(R.id.iv_portrait)
                    .loadImage(messageItem.headImg)
                // The count check stops a rebound, recycled row from stacking another dashed
                // decoration.
                if (rvFaq.itemDecorationCount == 0) {
                    rvFaq.addItemDecoration(DashItemDecoration())
                }
                rvFaq.linear()
                // The nested list is set up again on every bind with this message's FAQ items.
                rvFaq.setup(ChatFaqLambda(activity, messageItem, 0)).models =
                    messageItem.faqItems

            }
        }//  onBind聊天消息

        5 -> {
            val item = p1 as OnlineServiceBean
            activity
                .apply {
                    // Stores the URL in GlobalData.cachedSites before opening it in WebActivity.
                    GlobalData.cachedSites = item.url
                    WebActivity.start(this@apply, item.url)
                }
        }//   悬浮按钮的点击事件

        6 ->
            // onLoadMore
        {
            val home = p1 as ChatHome
            activity.apply {
                bindChatHome(home)
            }
        }//  onLoadMore

        7 -> {
            val binding = p1 as ActChatDetailBinding
            activity.apply {
                // 页面标题
                setTitleText(getString(R.string.faq_service))
                val customerUrl = GlobalData.systemInfo?.customerUrl
                // The same check drives both views in opposite ways: when customerUrl equals "y",
                // the human-service button shows and the input bar hides, and otherwise the
                // reverse. A null systemInfo falls into the else branches.
                if (GlobalData.systemInfo?.customerUrl == "y") {
                    binding.btnHumanService.visibility = View.VISIBLE
                } else {
                    binding.btnHumanService.visibility = View.GONE
                }

                if (GlobalData.systemInfo?.customerUrl == "y") {
                    binding.layoutInput.visibility = View.GONE
                } else {
                    binding.layoutInput.visibility = View.VISIBLE
                }
                binding.btnHumanService.setOnClickListener(ChatClickListener(activity, 0))
                binding.list.apply {
                    linear()
                    dividerSpace(SizeUtils.dp2px(8f))
                    setup(MessageListAdapterSetup(activity, 2))
                }
                binding.pager.onRefresh(ChatLambda(activity, 8))
                // A missing or empty tradePaginate leaves the input blank. Otherwise the input is
                // prefilled with the trade-order text built from tradePaginate and toShop.
                if ((tradePaginate.value ?: "").isNotEmpty()) {
                    binding.editInput.setText(
                        getString(
                            R.string.chat_trade_order,
                            tradePaginate.value,
                            toShop.value
                        )
                    )
                }
                binding.imgSend.setDefaultDebounceClick(
                    ChatLambda(
                        activity,
                        2
                    )
                )
                binding.btnPic.setDefaultDebounceClick(
                    ChatLambda(
                        activity,
                        3
                    )
                )
            }
        }

        else -> {
            // 下拉刷新
            val layout = p1 as PageRefreshLayout
            // The layout's index is the page to request, and kind 6 binds the result.
            val index = layout.index
            activity.requestChatMessages(index).lifecycle(activity, ChatLambda(activity, 6))
        }
    }
    }
}
