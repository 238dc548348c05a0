package com.media.blued_app.ui.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.regions.a_2
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.media.blued_app.GlobalData
import com.media.blued_app.binding.bindAdBanner
import com.media.blued_app.databinding.ActivityMessageListBinding
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.ImSdkInstaller
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.ToastUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.ResponseBody

/**
 * 消息列表，禁用下拉刷新
 */
class MessageListActivity : BaseActivity<ActivityMessageListBinding>() {

    private var isRefreshing = false
    private val conversations = mutableListOf<Any>()

    /** 刷新时记录的 [ImBridge.accountSwitchGeneration]。 */
    private var accountGeneration = ImBridge.accountSwitchGeneration()

    private val conversationCallback = PrivateMessageCallback(
        onData = { items: MutableList<Any> ->
            if (isDestroyed || isFinishing) return@PrivateMessageCallback
            runOnUiThread {
                // The check runs again on the UI thread because the activity can be destroyed
                // between posting and running this block.
                if (isDestroyed || isFinishing) return@runOnUiThread

                conversations.clear()
                conversations.addAll(items)
                binding?.recyclerView?.bindingAdapter?.models = items
                setEmptyState(conversations.isEmpty())
                binding?.refreshLayout?.showLoading()
            }
        },
        onError = { }
    )

    override fun onDestroy() {
        // Observation stops before super.onDestroy so the callback stops feeding this activity
        // once it is being torn down.
        ImBridge.stopObserveConversationList()
        super.onDestroy()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResume() {
        super.onResume()
        // 请求 user/info，并将响应体解密为 UserInfo
        val userInfoFlow = a_2.t(HashMap<String, Any>(), "user/info").map { body: ResponseBody ->
            val adapter = a_2.g(UserInfo::class.java, Configs.gson())
            AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType).convert(body) as UserInfo
        }
        userInfoFlow.lifecycle(this, { userInfo: UserInfo ->
            GlobalData.userInfo2 = userInfo
        })
        // A resume refresh keeps the current list unless the account generation changed or a
        // switch is in progress.
        refreshConversationList(false)
    }

    override fun isTitleBarVisible(): Boolean = true


    override fun setupViews() {

        binding.titleLeftIcon.setDefaultDebounceClick {
            finish()
        }
        // Without an initialized IM SDK the screen closes at once, and the return skips adapter
        // setup and the first refresh.
        if (!ImBridge.isSdkInitialized()) {
            ToastUtil.d(getString(R.string.private_message_open_fail))
            finish()
            return
        }
        initViews()

        setupImAdBanner()

        initAdapter()
        refreshConversationList(true)
    }


    override fun isSwipeRefreshEnabled(): Boolean = false

    private fun isImVipUser(): Boolean {
        val fromInfo = GlobalData.userInfo2?.isImVip == true
        // The token flag counts only when it is exactly "y"; either source alone makes the user an
        // IM VIP.
        val fromToken = GlobalData.token2?.isImVip?.equals("y") == true
        return fromInfo || fromToken
    }

    /**
     * 顶部 Banner：仅当 imMsgListTop 中存在 content 非空的 AdBean 时展示。
     */
    private fun setupImAdBanner() {
        // Ads with blank content are dropped, and a null system info or an empty result hides the
        // banner.
        val adList = GlobalData.systemInfo?.imMsgListTop
            ?.filter { !it.content.isNullOrBlank() }
            ?.toMutableList()

        if (adList.isNullOrEmpty()) {
            binding?.layoutImAd?.visibility = View.GONE
            return
        }
        binding?.layoutImAd?.visibility = View.VISIBLE
        binding.bannerImAd.bindAdBanner(adList)
    }

    private fun initViews() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    private fun initAdapter() {
        binding.recyclerView.setup {
            addType<AdBean>(R.layout.item_message_list_ad)
            addType<MessageListItem>(R.layout.item_message_list)
        }
    }

    /**
     * 刷新会话列表
     */
    private fun refreshConversationList(isSingleRefresh: Boolean) {

        // A full reset runs on the first load, when the account switch generation has moved since
        // the last refresh, or while a switch is underway. It clears the shown list first so no
        // conversations from another account stay visible, then records the new generation.
        val generationUnchanged = accountGeneration == ImBridge.accountSwitchGeneration()
        val switchInProgress = ImBridge.isAccountSwitchInProgress()
        if (isSingleRefresh || !generationUnchanged || switchInProgress) {
            accountGeneration = ImBridge.accountSwitchGeneration()
            conversations.clear()
            binding?.recyclerView?.bindingAdapter?.models = emptyList<Any>()
            setEmptyState(true)
            ImSdkInstaller.ensureInstalled(caller = "MessageListActivity.refreshConversationList")
            binding?.refreshLayout?.showLoading(refresh = false)
            ImBridge.syncImSessionAndRefreshConversations(conversationCallback)
            return
        }

        ImSdkInstaller.ensureInstalled(caller = "MessageListActivity.refreshConversationList")
        binding?.refreshLayout?.showLoading(refresh = false)

        ImBridge.syncImSessionAndRefreshConversations(conversationCallback)
    }

    private fun setEmptyState(isEmpty: Boolean) {
        binding?.tvEmpty?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
