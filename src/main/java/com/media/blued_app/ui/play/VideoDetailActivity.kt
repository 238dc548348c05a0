package com.media.blued_app.ui.play

import android.content.Context
import android.content.Intent
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityVideoDetailBinding
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.dialog.SwitchLineDialog
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.shortvideo.CoinBalanceFlow
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseVmActivity
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.ToastUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Plays one movie: the detail request (movie/detail with the chosen line), the pre-roll ad, the
 * trial time and its paywall (VIP or a coin purchase through movie/doBuy), the line switch, the
 * detail and comment tabs, and the watch history (movie/doHistory).
 */
class VideoDetailActivity : BaseVmActivity<ActivityVideoDetailBinding, VideoViewModel>() {

    /** What a coin action waiting on the balance should do once the balance is known. */
    enum class CoinIntent { BUY }


    @JvmField
    val videoId: Lazy<String> = lazy { VideoDetailActivitySupplier(this, 0).invoke() as String }
    private val linkId = lazy { VideoDetailActivitySupplier(this, 2).invoke() as String }
    private val tabTitles = lazy { VideoDetailActivitySupplier(this, 3).invoke() as Array<String> }
    @Suppress("UNCHECKED_CAST")
    private val fragments = lazy { VideoDetailActivitySupplier(this, 4).invoke() as List<BaseFragment<*>> }

    var balance: String? = GlobalData.getUserInfo2()?.balance
    var watchedMillis = 0L
    var pendingIntent: CoinIntent? = null
    var pendingDetail: VideoDetail? = null
    var paywallJob: Job? = null
    var historyJob: Job? = null
    var syncJob: Job? = null
    @JvmField
    var unlockTask: Job? = null
    val orientationUtils by lazy { OrientationUtils(this, binding.playerView) }
    var unlockDialog = CoinUnlockDialog()

    val isVipUser: Boolean
        get() = GlobalData.getUserInfo2()?.isVip == true
    var isPurchased = false
    var isPaywallLocked = false
    var isPaywallShown = false
    var isBalanceLoading = false

    override fun initView() {
        binding.ivBack.setDefaultDebounceClick { VideoDetailCallback(this, 14).invoke(it) }
        binding.tvSwitch.setDefaultDebounceClick { VideoDetailCallback(this, 13).invoke(it) }
        binding.playerView.fullscreenButton?.setOnClickListener { VideoDetailCallback(this, 6).invoke(it) }
        binding.playerView.onSwitchLineClick = { showSwitchLineDialog() }

        binding.pager.adapter = PagerAdapter(fragments.value, supportFragmentManager, lifecycle)
        binding.tabLayout.setViewPager(binding.pager, tabTitles.value)

        viewModel.videoDetail.observe(this) { VideoDetailBinder(0, this, viewModel).invoke(it) }
        retry()
    }

    override fun retry() {
        loadDetail(null)
    }

    /** Requests movie/detail for the video and its chosen line; the view model gets the answer. */
    private fun loadDetail(onComplete: (() -> Unit)?): Job {
        val params = HashMap<String, Any?>()
        params["id"] = videoId.value
        // An empty line id asks for the default line.
        if (linkId.value.isNotEmpty()) params["link_id"] = linkId.value
        return VideoDetailFlow(a_2.t(params, "movie/detail"))
            .lifecycle(this, VideoViewModelCallback(viewModel, 0), onComplete = onComplete)
    }

    /** Shows the unlock offer of a video whose trial has ended. */
    fun showPaywall(detail: VideoDetail, fromUser: Boolean) {
        if (isPurchased) return
        isPaywallShown = true
        when (detail.playbackMode(isVipUser)) {
            VideoPlaybackPolicy.Mode.COIN_TRIAL -> dispatchCoinIntent(detail, CoinIntent.BUY)
            VideoPlaybackPolicy.Mode.VIP_TRIAL -> {
                if (fromUser) VipActivity.start(this)
                else ToastUtil.toast("邀请好友送会员  开通会员免费看")
            }
            VideoPlaybackPolicy.Mode.FULL -> isPaywallShown = false
        }
    }

    fun hidePaywall() {
        paywallJob?.cancel()
        paywallJob = null
        if (unlockDialog.isAdded) unlockDialog.dismiss()
    }

    fun showSwitchLineDialog() {
        val lines = binding.playerView.lineList
        if (lines.isEmpty()) return
        val current = lines.getOrNull(binding.playerView.currentLineIndex)?.name.orEmpty()
        SwitchLineDialog(this, lines.map { it.name }, current, VideoDetailCallback(this, 3)).show()
    }

    /** Tells the user the balance is short and opens the wallet. */
    fun showRechargeDialog(message: String) {
        CoinUnlockSupport.showMessageDelayed(message) { WalletActivity.start(this) }
    }

    /**
     * Runs a coin action once the balance is known; without a balance it waits for
     * [preloadCoinBalance] and runs from there.
     */
    fun dispatchCoinIntent(detail: VideoDetail, intent: CoinIntent) {
        val known = balance?.takeIf { it.isNotBlank() }
        if (known != null) {
            handleCoinIntent(detail, known, intent)
            return
        }
        pendingDetail = detail
        pendingIntent = intent
        preloadCoinBalance()
    }

    fun handleCoinIntent(detail: VideoDetail, balance: String?, intent: CoinIntent) {
        when (intent) {
            CoinIntent.BUY -> {
                if (!CoinUnlockSupport.hasEnoughCoins(balance, detail.money)) {
                    showRechargeDialog("金币不足")
                    return
                }
                if (supportFragmentManager.findFragmentByTag("coin_unlock") != null) return
                unlockDialog = CoinUnlockDialog.newInstance(CoinUnlockSupport.formatFloat(detail.money), CoinUnlockSupport.normalizeAmount(balance))
                unlockDialog.confirmAction = { VideoDetailTask(this, detail, 3).invoke() }
                unlockDialog.show(supportFragmentManager, "coin_unlock")
            }
        }
    }

    /**
     * Back on the screen with the paywall up (after the VIP or wallet page): the detail is loaded
     * again so rights bought meanwhile apply. Only one such load runs at a time.
     */
    fun checkUnlockTask() {
        if (!isPaywallShown || isPurchased || unlockTask != null) return
        unlockTask = loadDetail { VideoDetailActivitySupplier(this, 1).invoke() }
    }

    /** Fetches the coin balance; only one request runs at a time. */
    fun preloadCoinBalance() {
        if (isBalanceLoading) return
        isBalanceLoading = true
        CoinBalanceFlow(a_2.t(HashMap<String, Any>(), "user/info"))
            .lifecycle(this, { VideoDetailCallback(this, 0).invoke(it) },
                errorCallback = { VideoDetailCallback(this, 1).invoke(it) as Boolean })
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onVideoResume()
        VideoDetailActivitySupplier(this, 5).invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        syncJob?.cancel()
        paywallJob?.cancel()
        binding.playerView.release()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.playerView.isIfCurrentIsFullscreen) {
            binding.playerView.onBackFullscreen()
            return
        }
        super.onBackPressed()
    }

    companion object {
        @JvmField
        val START_INDEX = 0

        fun start(context: Context, id: String, startId: String?) {
            context.startActivity(Intent(context, VideoDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("linkId", startId)
            })
        }
    }
}

/**
 * Records the watch position with movie/doHistory every 30 s while the screen lives; the job is
 * kept in historyJob so only one runs.
 */
internal suspend fun initPlayerCoroutine(activity: VideoDetailActivity) {
    try {
        while (true) {
            // Only non-null values are sent; the time goes in whole seconds, as the short videos send it.
            val params = HashMap<String, Any>()
            arrayOf(
                "id" to activity.videoId.value,
                "time" to (activity.watchedMillis / 1000).toString(),
                "link_id" to activity.viewModel.commentResult.value?.id,
            ).forEach { (key, value) -> if (value != null) params[key] = value }
            // A failed report is dropped; the next one goes 30 s later.
            runCatching { a_2.t(params, "movie/doHistory").collect { } }
            delay(30_000L)
        }
    } finally {
        activity.historyJob = null
    }
}

/**
 * Runs when the trial has ended (VideoDetailTask 0): shows the paywall of the video unless it was
 * bought meanwhile or the paywall is already up.
 */
internal suspend fun scheduleTrialPaywall(activity: VideoDetailActivity, detail: VideoDetail) {
    // Lets the player finish leaving fullscreen and pausing before the dialog opens.
    delay(100L)
    if (!activity.isPurchased && !activity.isPaywallShown) {
        activity.showPaywall(detail, false)
    }
}
