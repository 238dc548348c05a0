/*
 * Shows the IM conversation list under an optional top ad banner. initView first checks the IM
 * SDK: if it is not initialized, it shows a toast and finishes; otherwise it builds the views,
 * banner and adapter, then forces a refresh. onResume loads and decrypts the user info into
 * GlobalData, then requests a refresh that is not forced. refreshConversationList clears the list
 * only when the refresh is forced or the IM account has switched or is switching. Every request
 * reports back through the same conversationCallback.
 */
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
import com.media.blued_app.im.ImConversationListCallback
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

    var isRefreshing = false
    @JvmField
    val conversations = mutableListOf<Any>()

    /** 刷新时记录的 [ImBridge.accountSwitchGeneration]。 */
    var accountGeneration = ImBridge.accountSwitchGeneration()

    /**
     * Built once per activity and passed to every sync request, so all refreshes report to the
     * same object.
     */
    private val conversationCallback: ImConversationListCallback = PrivateMessageCallback(this, 2)

    override fun onDestroy() {
        ImBridge.stopObserveConversationList()
        super.onDestroy()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResume() {
        super.onResume()
        // 请求 user/info，并将响应体解密为 UserInfo
        val userInfoFlow = a_2.t(HashMap<String, Any>(), "user/info").map { body: ResponseBody ->
            val adapter = a_2.g(UserInfo::class.java, Configs.gson)
            // The body is decrypted by AesResponseBodyConverter for the UserInfo type, and the
            // result is cast to UserInfo.
            AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType).convert(body) as UserInfo
        }
        // The stored GlobalData.userInfo is the first source that isImVipUser checks.
        userInfoFlow.lifecycle(this, { userInfo ->
            GlobalData.userInfo = userInfo as UserInfo
            // The VIP banner is drawn (and bound to the card screen) from the fresh user info.
            MessageListHandler(this, 5).invoke(binding)
        })
        // On resume, existing rows stay visible unless the account generation changed or a switch
        // is in progress.
        refreshConversationList(false)
    }

    fun isTitleBarVisible(): Boolean = true


    override fun initView() {

        binding.titleLeftIcon.setDefaultDebounceClick {
            finish()
        }
        // Checked before any view setup, so a missing SDK skips the adapter and the first refresh
        // entirely.
        if (!ImBridge.isSdkInitialized()) {
            ToastUtil.show(getString(R.string.private_message_open_fail))
            finish()
            return
        }
        initViews()

        setupImAdBanner()

        initAdapter()
        refreshConversationList(true)
    }


    fun isSwipeRefreshEnabled(): Boolean = false

    /**
     * Either source is enough, and a null user info or token counts as false. For example, with
     * userInfo null and token isImVip "y", the result is true.
     */
    fun isImVipUser(): Boolean {
        val fromInfo = GlobalData.userInfo?.isImVip == true
        val fromToken = GlobalData.token?.isImVip?.equals("y") == true
        return fromInfo || fromToken
    }

    /**
     * 顶部 Banner：仅当 imMsgListTop 中存在 content 非空的 AdBean 时展示。
     */
    private fun setupImAdBanner() {
        // Ads with blank content are dropped. Three ads with one blank leave two. A null
        // systemInfo gives null, which hides the layout.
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
        // The banner's close button, the search entry and the list's refresh.
        MessageListHandler(this, 3).invoke(binding)

    }

    private fun initAdapter() {
        binding.recyclerView.setup {
            addType<AdBean>(R.layout.item_message_list_ad)
            MessageListAdapterSetup(this@MessageListActivity, 1).invoke(this, it)
        }
    }

    /**
     * 刷新会话列表
     */
    fun refreshConversationList(isSingleRefresh: Boolean) {

        // For example, with a stored generation of 3 and a current one of 4, the list is reset.
        val generationUnchanged = accountGeneration == ImBridge.accountSwitchGeneration()
        val switchInProgress = ImBridge.isAccountSwitchInProgress()
        if (isSingleRefresh || !generationUnchanged || switchInProgress) {
            // Storing the current generation lets the next resume without a switch take the
            // lighter path below.
            accountGeneration = ImBridge.accountSwitchGeneration()
            conversations.clear()
            // The adapter and the empty state are reset before the request, so nothing old shows
            // until the callback delivers.
            binding?.recyclerView?.bindingAdapter?.models = emptyList<Any>()
            setEmptyState(true)
            ImSdkInstaller.ensureInstalled(trigger = "MessageListActivity.refreshConversationList")
            binding?.refreshLayout?.showLoading(refresh = false)
            ImBridge.syncImSessionAndRefreshConversations(conversationCallback)
            return
        }

        // Lighter path: the current rows stay on screen while the new request loads.
        ImSdkInstaller.ensureInstalled(trigger = "MessageListActivity.refreshConversationList")
        binding?.refreshLayout?.showLoading(refresh = false)

        ImBridge.syncImSessionAndRefreshConversations(conversationCallback)
    }

    /**
     * Only one of the empty text and the list is visible at a time.
     */
    fun setEmptyState(isEmpty: Boolean) {
        binding?.tvEmpty?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
