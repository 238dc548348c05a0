/*
 * Runs a one-to-one chat screen. On open it checks the peer id and the IM SDK, then wires up the
 * toolbar menu, the input row, the top ad and a message controller, and polls chat info every ten
 * seconds. Block state flows one way: refreshBlockedState or blockPeer writes peerBlocked, and
 * syncBlockState copies it into the controller and republishes the messages. Sending an image or
 * video goes through pickMedia, which needs loaded chat info, unlocked media and quota before the
 * picker opens. The unlock and recharge dialogs call back into refreshChatInfo. EventBus
 * subscribers are registered only between onStart and onStop, and they run on the main thread.
 */
package com.media.blued_app.ui.chat

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.sdk.LDClient
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityPrivateMessageBinding
import com.media.blued_app.databinding.PopupPrivateMessageMoreBinding
import com.media.blued_app.dialog.FreeGreetingsOverDialog
import com.media.blued_app.dialog.ImMediaRechargeDialog
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.entity.ImChatInfoData
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.ImChatAdBinder
import com.media.blued_app.im.ImChatInfoChangedEvent
import com.media.blued_app.im.ImChatPassThroughHandler
import com.media.blued_app.im.ImPrecheckErrorCode
import com.media.blued_app.im.ImPrecheckErrorEvent
import com.media.blued_app.im.ImPrivateMessageController
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.post
import com.media.common.base.util.ToastUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.bqmwdlcu.kkmhukqm.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both dialog listeners so that finishing an unlock or a recharge re-fetches chat info,
 * which updates the media unlock state and quotas that pickMedia checks.
 */
class PrivateMessageActivity : BaseActivity<ActivityPrivateMessageBinding>(),
    FreeGreetingsOverDialog.UnlockListener,
    ImMediaRechargeDialog.RechargeListener {

    companion object {
        const val DEFAULT_FLAG = 0

        /** 按文件扩展名解析 MIME 类型，无扩展名返回 null。 */
        @JvmStatic
        fun getMimeTypeFromFile(path: String): String? {
            // Only the text after the last dot counts, and it is lowercased: "photo.JPG" gives
            // "jpg", and "a.tar.gz" gives "gz". A name with no dot gives an empty extension, so
            // the result is null without asking MimeTypeMap.
            val ext = File(path).extension.trim().lowercase(Locale.ROOT)
            if (ext.isEmpty()) return null
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        }

        /** 简单高亮：把 [raw] 中从 [start] 起先出现的 [query] 染成 [color]，写回 [sb]；找到返回下一起点，没找到返回原 [start]。 */
        @JvmStatic
        fun highlightSpan(sb: SpannableString, raw: String, query: String, color: Int, start: Int): Int {
            // For example, raw "abcabc" with query "bc" and start 0 colors 1..3 and returns 3. A
            // second call from 3 colors 4..6 and returns 6. A third call finds nothing and returns
            // 6 unchanged. An empty query matches at start and returns start.
            val idx = raw.indexOf(query, startIndex = start)
            if (idx < 0) return start
            sb.setSpan(ForegroundColorSpan(color), idx, idx + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return idx + query.length
        }

        @JvmStatic
        fun syncBlockState(activity: PrivateMessageActivity) {
            // The safe calls make this a no-op while messageController is null, that is, before
            // initView creates it or after onDestroy clears it. initView hands the current
            // peerBlocked to a new controller itself.
            activity.messageController?.peerBlocked = activity.peerBlocked
            activity.messageController?.republishMessages()
        }
    }

    /**
     * A missing extra becomes an empty string. A blank peerUserId makes initView toast and finish.
     */
    val peerUserId: String by lazy {
        intent.getStringExtra(PrivateMessageFragment.EXTRA_USER_ID).orEmpty()
    }
    val conversationId: String by lazy {
        intent.getStringExtra(PrivateMessageFragment.EXTRA_CONVERSATION_ID).orEmpty()
    }
    private val sessionToken: String by lazy {
        intent.getStringExtra(PrivateMessageFragment.EXTRA_SESSION_TOKEN).orEmpty()
    }
    val fallbackUserId: String by lazy {
        intent.getStringExtra(PrivateMessageFragment.EXTRA_FALLBACK_USER_ID).orEmpty()
    }

    /**
     * Created in initView, and stopped and nulled in onDestroy. Callers go through safe calls
     * because it may be absent.
     */
    var messageController: ImPrivateMessageController? = null

    var chatInfo: ImChatInfoData? = null

    /**
     * Set to true by scrollToLatest even when the list is empty.
     */
    var scrollToBottom = true

    /**
     * Written only by the global layout listener in initListener, which acts only when the value
     * flips.
     */
    @JvmField
    var imeVisible: Boolean = false

    /**
     * hidePlusPanel and hideEmojiPanel trust these flags, so code that shows a panel must also set
     * its flag, or the hide call returns early.
     */
    var plusPanelShown: Boolean = false

    var emojiPanelShown: Boolean = false

    var blockInProgress: Boolean = false

    /**
     * Kept so that onDestroy can dismiss a menu that is still open.
     */
    @JvmField
    var menuPopup: PopupWindow? = null

    /** 标记当前会话是否已屏蔽对端 */
    var peerBlocked: Boolean = false

    var peerName: String? = null

    /**
     * One polling loop at a time: initView cancels any earlier job, and onDestroy cancels it.
     */
    private var chatInfoRefreshJob: Job? = null

    /** The screen's last block-state check; a newer check or a block done here makes its answer stale. */
    private var blockStateCheck: Job? = null

    @JvmField
    var scrollToBottomPending: Boolean = false

    var pendingConversationId: String? = null

    override fun initView() {
        // Both the peer id and the IM SDK are required. Otherwise the screen toasts the failure
        // and finishes without building anything.
        if (!peerUserId.isBlank() && ImBridge.isSdkInitialized()) {
            setTitleText(conversationId)
            val toolbar = titleBarBinding
            if (toolbar != null) {
                // 30 dp in pixels; at a density of 3.0 this gives 90 px for the minimum width and
                // height.
                val navSize = (30 * resources.displayMetrics.density).toInt()
                val titleRight = toolbar.titleRight
                titleRight.text = ""
                titleRight.contentDescription = getString(R.string.private_message_more)
                titleRight.setBackgroundResource(R.drawable.ic_message_more)
                titleRight.minimumWidth = navSize
                titleRight.minimumHeight = navSize
                // Opens the chat's menu below the button: block or unblock, clear, report. Each
                // row dismisses the menu and asks to confirm before it acts.
                toolbar.titleRight.setDefaultDebounceClick { anchor ->
                    val menu = PopupPrivateMessageMoreBinding.inflate(layoutInflater)
                    val popup = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    if (peerBlocked) menu.tvMenuBlock.setText(R.string.private_message_unblock_action)
                    menu.menuBlock.setDefaultDebounceClick(PrivateMessageMenuAction(popup, this, 2))
                    menu.menuClear.setDefaultDebounceClick(PrivateMessageMenuAction(popup, this, 0))
                    menu.menuReport.setDefaultDebounceClick(PrivateMessageMenuAction(popup, this, 1))
                    popup.setOnDismissListener(PrivateMessagePopupDismissListener(this))
                    menuPopup = popup
                    // Right edge under the button's, so the menu stays on the screen.
                    menu.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // For example, with a 90 px anchor and a 400 px menu, the x offset is -310.
                    popup.showAsDropDown(anchor, anchor.width - menu.root.measuredWidth, 0)
                }
            }

            // The input row (send, text watcher), the message list's adapter, the panels and the emoji grid.
            PrivateMessageClickHandler(11, this).invoke(binding)

            // Null system info or a null list gives an empty list. Entries with null or blank
            // content are dropped before binding.
            val ad = GlobalData.getSystemInfo()?.imChatTop
                ?.filter { !it.content.isNullOrBlank() }
                .orEmpty()

            ImChatAdBinder.bindTopAd(
                binding.layoutImChatAd.root,
                ad,
                this
            )

            ImChatPassThroughHandler.install()

            // 定时刷新 chatInfo
            chatInfoRefreshJob?.cancel()
            // Polling runs only when LDClient is ready and the trimmed id is non-empty. The first
            // tick comes after 10 s, so the direct call below covers the first load.
            if (LDClient.isInitialized()) {
                val fid = peerUserId.trim()
                if (fid.isNotEmpty()) {
                    chatInfoRefreshJob = lifecycleScope.launch {
                        while (isActive) {
                            delay(10_000L)
                            refreshChatInfo()
                        }
                    }
                }
            }

            refreshChatInfo()

            refreshBlockedState()

            // The controller starts with the blocked value known at this point. Later results from
            // refreshBlockedState reach it through syncBlockState.
            val controller = ImPrivateMessageController(peerUserId, conversationId, sessionToken)
            controller.peerBlocked = peerBlocked
            controller.start(StartChatControllerListener(this))
            messageController = controller
            initListener()
            return
        }
        ToastUtil.show(getString(R.string.private_message_open_fail))
        finish()
    }

    /** 屏蔽对端；成功后同步屏蔽状态并关闭页面。 */
    fun blockPeer(userId: String) {
        // Any exception from the blacklist call is caught by runCatching and treated like an
        // unsuccessful result.
        lifecycleScope.launch {
            val result = runCatching {
                LDClient.contactManager.updateFriendBlacklist(LDUpdateFriendBlacklistParam(userId, true))
            }
            hideLoading()
            if (result.getOrNull()?.isSuccess == true) {
                // Cancelling the pending check stops its older answer from overwriting the true
                // set here.
                blockStateCheck?.cancel()
                peerBlocked = true
                syncBlockState(this@PrivateMessageActivity)
                setBlockedBannerVisible(true)
                applyPeerName(peerName)
                ToastUtil.show(getString(R.string.private_message_block_success))
                // The activity finishes right after a successful block. The banner and name
                // updates before it only matter until the screen closes.
                finish()
            } else {
                ToastUtil.show(getString(R.string.private_message_block_fail))
            }
        }
    }

    /** 发送失败处理：需要刷新时收起面板并重新拉取 chatInfo，否则对不弹窗的错误码直接 toast。 */
    fun onSendFailed(code: Int, message: String?, needRefresh: Boolean) {
        // A refresh reloads chat info, which carries the unlock and quota state, and no toast is
        // shown.
        if (needRefresh) {
            hidePlusPanel()
            refreshChatInfo()
            return
        }
        // Codes for which shouldShowDialog is true get no toast here; onImPrecheckError handles
        // such codes when they arrive as events. A blank message is not shown either.
        if (!ImPrecheckErrorCode.shouldShowDialog(code) && !message.isNullOrBlank()) {
            ToastUtil.show(message)
        }
    }

    /** 媒体发送结果：成功时收起面板并滚到最新，失败时交给 [onSendFailed]。 */
    fun onPrecheckResult(code: Int, message: String?, success: Boolean) {
        if (success) {
            hidePlusPanel()
            scrollToLatest()
            return
        }
        onSendFailed(code, message, false)
    }

    /** 输入区初始状态：按当前文本设置发送与表情删除按钮。 */
    fun setupInputState() {
        updateSendButton()
        updateEmojiDeleteButton()
    }

    /** 发送成功清空输入后复位发送按钮。 */
    fun resetInputState() {
        updateSendButton()
    }

    /** 首次打开表情面板前加载表情，加载完成后执行 [next]。 */
    suspend fun ensureEmojiPanelLoaded(next: () -> Any?) {
        EmojiPanelLoader(this) { next() }.load()
    }

    fun hideEmojiPanel() {
        if (!emojiPanelShown) return
        binding.layoutEmojiPanel.isGone = true
        emojiPanelShown = false
    }

    fun hidePlusPanel() {
        if (!plusPanelShown) return
        binding.layoutPlusPanel.isGone = true
        plusPanelShown = false
    }

    /** 选图/选视频入口：先校验解锁与配额，配额不足时弹充值框。 */
    fun pickMedia(type: ImMediaRechargeDialog.MediaType) {
        val info = chatInfo
        // Without chat info nothing can be checked, so this only starts a fetch and the user has
        // to tap again.
        if (info == null) {
            refreshChatInfo()
            return
        }
        if (!info.isMediaSendUnlocked()) {
            ToastUtil.showRes(R.string.private_message_media_wait_reply)
            return
        }
        val hasQuota = when (type) {
            ImMediaRechargeDialog.MediaType.IMAGE -> info.hasImageSendQuota()
            ImMediaRechargeDialog.MediaType.VIDEO -> info.hasVideoSendQuota()
        }
        // The keyboard is hidden first, and the dialog is shown from a post on the root view, so
        // it opens on a later pass of the main queue.
        if (!hasQuota) {
            hideKeyboard()
            binding.root.post {
                ImMediaRechargeDialog.show(this, type.apiValue)
            }
            return
        }
        when (type) {
            ImMediaRechargeDialog.MediaType.IMAGE -> chooseImages()
            ImMediaRechargeDialog.MediaType.VIDEO -> chooseVideo()
        }
    }

    private fun chooseImages() {
        val model = PictureSelectionModel(PictureSelector.create(this), 1)
        model.setImageEngine(CoilEngine())
        model.setSelectionMode(2)
        // Only one image can be selected at a time.
        model.setMaxSelectNum(1)
        model.forResult(ChooseImagesCallback(this))
    }

    private fun chooseVideo() {
        val model = PictureSelectionModel(PictureSelector.create(this), 2)
        model.setImageEngine(CoilEngine())
        model.setSelectionMode(1)
        model.forResult(ChooseVideoCallback(this))
    }

    fun refreshBlockedState() {
        val fid = peerUserId.trim()
        if (fid.isEmpty() || !LDClient.isInitialized()) {
            setBlockedBannerVisible(false)
            return
        }
        // Only the newest check may write peerBlocked. blockPeer cancels this job for the same
        // reason.
        blockStateCheck?.cancel()
        blockStateCheck = lifecycleScope.launch {
            // A failed check gives null, which counts as not blocked.
            val blocked = LDClient.contactManager.checkFriendBlacklist(fid).getOrNull() == true
            peerBlocked = blocked
            syncBlockState(this@PrivateMessageActivity)
            setBlockedBannerVisible(blocked)
        }
    }

    fun refreshChatInfo() {
        val id = peerUserId.trim()
        // A blank id also clears the shown peer name, and no request is made.
        if (id.isEmpty()) {
            applyPeerName(null)
            return
        }
        val params = hashMapOf<String, Any>("id" to id)
        // Posts the trimmed id to im/chatInfo. The request is tied to this activity's lifecycle.
        post<ImChatInfoData>("im/chatInfo", params).lifecycle(this, PrivateMessageClickHandler(12, this))
    }

    /** 对端 id：优先取 chatInfo 中的 toUserId，否则用列表项传入的兜底 id。 */
    fun resolvePeerUserId(): String? {
        // A blank toUserId falls back to the id passed in. If both are blank the result is null
        // and the follow-back and profile actions do nothing.
        val fromInfo = chatInfo?.toUserId?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        if (fromInfo != null) return fromInfo
        val fallback = fallbackUserId.trim()
        return if (fallback.isNotEmpty()) fallback else null
    }

    fun scheduleScrollToBottom() {
        // Calls made before the posted runnable runs collapse into a single scroll. The flag is
        // reset inside the runnable, so a later call schedules a new one.
        if (scrollToBottomPending) return
        scrollToBottomPending = true
        binding.root.post {
            scrollToBottomPending = false
            scrollToLatest()
        }
    }

    fun scrollToLatest() {
        scrollToBottom = true
        // The count is read now and used in the post, so items added in between are not counted.
        // An empty list gets no scroll.
        val itemCount = binding.recyclerView.bindingAdapter.itemCount
        if (itemCount <= 0) return
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(itemCount - 1)
        }
    }

    fun sendText() {
        // Whitespace-only input is trimmed to empty and not sent. This matches the check in
        // updateSendButton.
        val text = binding.etContent.text?.toString()?.trim() ?: ""
        if (text.isNotEmpty()) {
            messageController?.sendText(text, PrivateMessageCallback(this, 2))
        }
    }

    fun setBlockedBannerVisible(visible: Boolean) {
        binding.layoutBlockedBanner.isGone = !visible
    }

    fun applyPeerName(nickname: String?) {
        // A blank or whitespace-only nickname is stored as null.
        val resolved = nickname?.trim()?.takeIf { it.isNotEmpty() }
        peerName = resolved
        PrivateMessageClickHandler(1, this).invoke(binding)
    }

    fun updateEmojiDeleteButton() {
        val hasText = (binding.etContent.text?.toString()?.trim() ?: "").isNotEmpty()
        binding.btnEmojiDelete.isEnabled = hasText
    }

    fun updateSendButton() {
        // The enabled state and the background always change together, both based on the trimmed
        // text.
        val hasText = (binding.etContent.text?.toString()?.trim() ?: "").isNotEmpty()
        binding.btnSend.isEnabled = hasText
        binding.btnSend.setBackgroundResource(
            if (hasText) R.drawable.bg_chat_send_btn_on else R.drawable.bg_chat_send_btn
        )
    }

    override fun onUnlock() {
        refreshChatInfo()
    }

    override fun onRecharged() {
        refreshChatInfo()
    }

    fun initListener() {
        KeyboardUtils.fixAndroidBug5497(this)
        val activityRoot = binding.root
        // 通过可见区域高度判断输入法是否弹出
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val visibleFrame = Rect()
                activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
                val rootHeight = activityRoot.rootView.height
                // The keyboard counts as open when more than a quarter of the root height is
                // hidden. For example, root 2000 and visible bottom 1200 hide 800, which is more
                // than 500, so it is open. A bottom of 1950 hides only 50, so it is not.
                val visible = rootHeight - visibleFrame.bottom > rootHeight / 4
                if (visible == imeVisible) return
                imeVisible = visible
                if (visible) {
                    hideEmojiPanel()
                    hidePlusPanel()
                }
            }
        })
    }

    override fun onDestroy() {
        // The polling job is cancelled before the controller is stopped, so no tick starts a new
        // refresh during teardown.
        chatInfoRefreshJob?.cancel()
        chatInfoRefreshJob = null
        menuPopup?.dismiss()
        menuPopup = null
        // onStop usually unregisters already. The check stops a second unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        messageController?.stop()
        messageController = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImChatInfoChanged(event: ImChatInfoChangedEvent) {
        // Events that arrive while the screen is closing are ignored.
        if (isFinishing || isDestroyed) return
        val eventConversationId = event.conversationId?.trim() ?: ""
        val current = peerUserId.trim()
        // An event with a blank id applies to any open chat. Otherwise its trimmed id must equal
        // the trimmed peerUserId.
        if (eventConversationId.isEmpty() || eventConversationId == current) {
            scheduleScrollToBottom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImPrecheckError(event: ImPrecheckErrorEvent) {
        // Only codes that call for a dialog are handled here. The keyboard is hidden before the
        // posted runnable runs.
        if (ImPrecheckErrorCode.shouldShowDialog(event.errorCode) && !isFinishing && !isDestroyed) {
            hideKeyboard()
            binding.root.post {
                androidx.constraintlayout.motion.widget.DispatchRunnable(13, this, event).run()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The block state is checked again on every resume.
        refreshBlockedState()
        // A chat that could not open (initView toasted and finished) has no list to scroll.
        if (!isFinishing) scheduleScrollToBottom()
    }

    override fun onStart() {
        super.onStart()
        // The registration check stops a double register if onStart runs while the activity is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering in onStop means events sent while the screen is stopped are not delivered
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    fun hideKeyboard() {
        val etContent = binding.etContent
        etContent.clearFocus()
        val text = etContent.text
        if (text != null) {
            // Moves the caret to the end of the text so that refocusing later continues after the
            // existing input.
            etContent.setSelection(text.length)
        }
        KeyboardUtils.hideSoftInput(binding.etContent)
        currentFocus?.clearFocus()
    }

    /** 顶栏提示样式 */
    enum class ChatBannerStyle(
        @DrawableRes val hiIconRes: Int,
        @ColorRes val backgroundColorRes: Int,
        @ColorRes val textColorRes: Int
    ) {
        GREET_NORMAL(
            R.drawable.ic_privatemessage_hi_green,
            R.color.chat_banner_greet_normal_bg,
            R.color.chat_banner_greet_normal_text
        ),
        VIP(
            R.drawable.ic_privatemessage_hi_black,
            R.color.chat_banner_vip_bg,
            R.color.chat_banner_vip_text
        ),
        UNLOCKED_OR_MUTUAL(
            R.drawable.ic_privatemessage_hi_blue,
            R.color.chat_banner_unlocked_bg,
            R.color.chat_banner_unlocked_text
        )
    }

}
