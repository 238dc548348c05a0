/*
 * Plays a video that can come from several alternative lines, switching to another source when one
 * fails, and can limit playback to a trial window. setVideoSource and setUpLines choose the URL
 * for currentLineIndex through getPlayUrl. startPlayLogic then arms a prepare watchdog and a trial
 * monitor. Errors and watchdog timeouts go through changeUiToError, failoverToNextLine,
 * retryWithUrl and playUrlWithSeek, and the last of these re-arms the watchdog. Once trialEnded is
 * set, start, resume and play requests are sent to onTrialUnlockAction instead. Entering
 * fullscreen copies line, failover and trial state into the fullscreen instance, and leaving
 * fullscreen copies it back.
 */
package com.media.blued_app.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.GlobalData
import com.media.blued_app.analytics.TrackGSYVideoPlayer
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.player.PlayerKernel
import com.media.common.base.util.ToastUtil
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import net.media.app.R

/**
 * Registers itself as its own progress listener in init, so onProgress here feeds notifyReport.
 */
class FullPlayerView : TrackGSYVideoPlayer, GSYVideoProgressListener {
    lateinit var soundView: ImageView
    lateinit var mSwitchSize: TextView
    lateinit var tvNext: TextView
    lateinit var tvError: TextView
    lateinit var guideLayout: LinearLayout
    lateinit var mPreviewLayout: RelativeLayout
    lateinit var coverView: AppCompatImageView
    lateinit var speedRv: RecyclerView
    lateinit var lineRv: RecyclerView
    /**
     * Overlay hidden by hideTrialEndOverlay; the only way to dismiss it from inside this view is
     * its cancel button.
     */
    private lateinit var trialEndOverlay: android.widget.RelativeLayout
    private lateinit var btnTrialEndCancel: TextView
    private lateinit var btnTrialEndUnlock: TextView
    private lateinit var tvTrialEndSubtitle: TextView

    data class Speed(val speed: Float, val name: String)

    /**
     * Compared by reference in setVideoSource: passing a different list instance resets all
     * failover state, while the same instance keeps it.
     */
    var lineList: List<VideoLine> = ArrayList()
    /**
     * Upper bound on failoverCount; once reached, failoverToNextLine only shows the give-up
     * message.
     */
    private val maxFailoverCount = 6
    /**
     * Receives the current position on each progress tick, or 0 once the trial has ended.
     */
    val notifyReport by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<Long>() }
    /**
     * Published by selectLine whenever a line becomes current, including a switch that only
     * changes the query string.
     */
    val currentUrl by lazy { MutableLiveData<VideoLine>() }
    val playComplete by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<Boolean>() }

    private var coverUrl = ""
    /**
     * True from a user line switch until the delayed playUrlWithSeek runs or playback completes;
     * while set, the speed menu, line menu and further switches are ignored.
     */
    private var switchingLine = false
    /**
     * When true, getPlayUrl passes false to the line's URL getters. It is set by a watchdog
     * timeout or failover and cleared only when a new list instance arrives.
     */
    private var forceFailover = false
    private var failoverCount = 0
    /**
     * Re-entry guard for changeUiToError; it is cleared in that method's finally block, so it only
     * blocks nested calls made during the same error handling.
     */
    private var inErrorState = false
    /**
     * Ensures the in-place IJK kernel retry is tried at most once per source list or user line
     * switch.
     */
    private var ijkFallbackUsed = false
    /**
     * Pending delayed replay from retryWithUrl; while non-null, both failover and switchToLine
     * return early.
     */
    private var retryTask: Runnable? = null
    private var prepareTimeoutTask: Runnable? = null
    /**
     * When true, getPlayUrl prefers the line's preview URL if that URL is not blank.
     */
    var previewOnly = false
    private var showBottom = true
    var totalTimeText: String? = null // 显示用总时长
    /**
     * When positive, getDuration returns it, and touchSurfaceMove uses it as the seek limit
     * instead of the engine's duration.
     */
    var durationOverride: Long = 0  // 总时长（ms），getDuration 返回该值

    // ===== 试看（次卡/VIP 段落试看）=====
    var trialType: String? = null       // "need_vip" / "need_buy" / null(全片)
    /**
     * Shown in the coin unlock button; whole values drop the decimal part.
     */
    var coinPrice: Float = 0f
    /**
     * Trial length in seconds; zero or below disables the trial monitor and the seek-complete
     * check.
     */
    var trialSeconds: Int = 0
    var trialEnded = false
    private var trialMonitorTask: Runnable? = null
    /**
     * Only stored here and copied between the inline and fullscreen instances.
     */
    var onTrialEndCallback: (() -> Unit)? = null
    // 试看结束的回调
    var onTrialEndedAction: (() -> Unit)? = null
    /**
     * Invoked by the unlock buttons, and also in place of starting playback once the trial has
     * ended.
     */
    var onTrialUnlockAction: (() -> Unit)? = null
    private lateinit var coinTrialLayout: LinearLayout
    private lateinit var vipTrialLayout: LinearLayout
    private lateinit var coinTrialUnlock: TextView
    private lateinit var vipTrialUnlock: TextView

    /**
     * 10 * 60 * 1000 = 600000 ms; a full-width drag seeks at most this far.
     */
    private val maxTrialDuration = 10 * 60 * 1000  // 手势拖动进度的最大跨度  10分钟


    private var openPreview = false
    /**
     * Kept at or below lineList.lastIndex by setVideoSource and getCurrentUrl.
     */
    internal var currentLineIndex = 0
    var lineCallback: (() -> Any?)? = null   // 选择线路的回调
    /**
     * When set, toggleLineList runs this and skips the built-in line list.
     */
    var onSwitchLineClick: (() -> Unit)? = null  // 点击线路按钮的自定义回调（外部如底部sheet）

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var muted = false
    internal var showNextButton = false

    /**
     * Fed to speedRv each time the speed button is pressed; the row whose speed equals mSpeed is
     * drawn red.
     */
    internal val speedList = arrayListOf(
        Speed(2f, "极快"),
        Speed(1.5f, "快"),
        Speed(1.0f, "正常"),
        Speed(0.75f, "慢"),
        Speed(0.5f, "极慢")
    )

    /**
     * Copied into the fullscreen instance, where a true value makes the guide layout visible.
     */
    private var guideShown = GlobalData.isFirstGuide

    // -2 表示本次拖动尚未记录进度
    private var pendingSeekProgress = -2


    /**
     * Leaves fullscreen before the base completion UI runs, then hides the top bar and both menus
     * and publishes true to playComplete.
     */
    override fun changeUiToCompleteShow() {
        backFromFull(context)
        super.changeUiToCompleteShow()
        mBottomContainer.visibility = if (showBottom) VISIBLE else GONE
        mTopContainer.visibility = GONE
        speedRv.visibility = GONE
        lineRv.visibility = GONE
        playComplete.value = true
    }

    /**
     * An error cancels the watchdog, shows the line error text and starts the next failover step.
     */
    override fun changeUiToError() {
        if (inErrorState) return   // 防重入
        inErrorState = true
        try {
            super.changeUiToError()
            cancelPrepareWatchdog()   // 已报错，别再让看门狗再报一次
            tvError.text = "线路问题……"
            tvError.visibility = VISIBLE
            failoverToNextLine()
        } finally {
            inErrorState = false
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // The line label and the sound icon appear only in fullscreen.
        mSwitchSize.visibility = if (isIfCurrentIsFullscreen) VISIBLE else GONE
        tvError.visibility = GONE
        soundView.visibility = if (isIfCurrentIsFullscreen) VISIBLE else GONE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        cancelPrepareWatchdog()   // 播下去 / 暂停了，准备就是完成了
        mBottomContainer.visibility = if (showBottom) VISIBLE else GONE
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        mBottomContainer.visibility = if (showBottom) VISIBLE else GONE
    }

    /**
     * If the engine reaches playing after the trial has ended, playback is paused again and sent
     * back to the start 100 ms later.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (trialEnded) {
            cancelTrialMonitor()
            onVideoPause()
            postDelayed({ resetToStart() }, 100) // 试看已结束：回到开头并保持暂停
            return
        }
        // Reaching playing means preparation succeeded, so the timeout is dropped and any error
        // text is cleared.
        cancelPrepareWatchdog()
        tvError.visibility = GONE
        mBottomContainer.visibility = if (showBottom) VISIBLE else GONE
    }

    /**
     * While preparing, the bottom bar is shown whatever showBottom says, and the cover stays
     * visible.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        mBottomContainer.visibility = VISIBLE
        setViewShowState(mThumbImageViewLayout, VISIBLE)
    }

    override fun clickStartIcon() {
        if (trialEnded) {
            // 试看已结束 → 交给外部处理解锁
            onTrialUnlockAction?.invoke()
        } else {
            super.clickStartIcon()
        }
    }

    /**
     * In fullscreen, a visible guide is hidden 500 ms later and the first-guide flag is stored as
     * false, so the guide is not shown again.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        if (mIfCurrentIsFullscreen) {
            if (guideLayout.visibility == VISIBLE) {
                guideShown = false
                // 引导显示过后隐藏，并记录不再显示
                guideLayout.postDelayed({
                    guideLayout.visibility = GONE
                    MainScope().launch { GlobalData.isFirstGuide = false }
                }, 500)
            }
        }
        soundView.visibility = GONE
    }

    /**
     * Configures the player options, then binds every view and click handler. updateTrialViews
     * runs only after the trial views are assigned, because it checks that they are initialised.
     */
    override fun init(context: Context) {
        super.init(context)
        setShowFullAnimation(false)
        setRotateViewAuto(false)
        setNeedShowWifiTip(false)  // 关闭wifi提示
        setSpeed(1f)
        setNeedLockFull(true)
        setAutoFullWithSize(true)

        mSwitchSize = requireViewById(R.id.tv_switch_line)
        // 试看视图
        coinTrialLayout = requireViewById(R.id.coin_trial_layout)
        vipTrialLayout = requireViewById(R.id.vip_trial_layout)
        coinTrialUnlock = requireViewById(R.id.btn_coin_trial_unlock)
        vipTrialUnlock = requireViewById(R.id.btn_vip_trial_unlock)
        // Both unlock buttons and the overlay unlock button call the same external action,
        // debounced to one click per second.
        coinTrialUnlock.setDebounceClick(1000) { onTrialUnlockAction?.invoke() }
        vipTrialUnlock.setDebounceClick(1000) { onTrialUnlockAction?.invoke() }
        updateTrialViews()
        // 试看结束覆盖层
        trialEndOverlay = requireViewById(R.id.trial_end_overlay)
        btnTrialEndCancel = requireViewById(R.id.btn_trial_end_cancel)
        btnTrialEndUnlock = requireViewById(R.id.btn_trial_end_unlock)
        tvTrialEndSubtitle = requireViewById(R.id.tv_trial_end_subtitle)
        btnTrialEndCancel.setDebounceClick(1000) { hideTrialEndOverlay() }
        btnTrialEndUnlock.setDebounceClick(1000) { onTrialUnlockAction?.invoke() }

        // Controls hide automatically after 3000 ms.
        setDismissControlTime(3000)

        speedRv = requireViewById(R.id.rvSpeed)
        // Tapping a speed applies it to the running playback, closes the list and shows a status
        // message in tvError.
        speedRv.linear().setup {
            addType<Speed>(R.layout.item_speed)
            onBind {
                val speed = getModel<Speed>()
                findView<TextView>(R.id.tvSpeed).apply {
                    text = speed.name
                    setTextColor(if (mSpeed == speed.speed) Color.RED else Color.WHITE)
                }
            }
            onClick(R.id.tvSpeed) {
                speedRv.visibility = GONE
                val speed = getModel<Speed>()
                setSpeedPlaying(speed.speed, true)
                tvError.text = "${speed.name}倍速 播放中"
                tvError.visibility = VISIBLE
            }
        }


        lineRv = requireViewById(R.id.rvLine)
        // The row at currentLineIndex is highlighted; tapping a row closes the list and goes
        // through switchToLine with all of its checks.
        lineRv.linear().setup {
            addType<VideoLine>(R.layout.item_speed)
            onBind {
                val item = getModel<VideoLine>()
                findView<TextView>(R.id.tvSpeed).apply {
                    text = item.name
                    setTextColor(if (currentLineIndex == modelPosition) Color.RED else Color.WHITE)
                }
            }
            onClick(R.id.tvSpeed) {
                lineRv.visibility = GONE
                switchToLine(getModel())
            }
        }

        tvError = requireViewById(R.id.tvError)
        tvNext = requireViewById(R.id.next)
        tvNext.visibility = if (showNextButton) VISIBLE else GONE

        mSwitchSize.setOnClickListener {
            toggleLineList()
        }

        // Shows a toast and finishes the hosting screen when activityContext is an Activity; it
        // does not load another episode here.
        tvNext.setOnClickListener {
            ToastUtil.toast("跳转到下一集")
            (activityContext as? Activity)?.finish()
        }


        soundView = requireViewById<ImageView>(R.id.soundView)
        soundView.setDebounceClick(1000) { toggleMute() }

        // The speed menu opens only after playback has started and when no line switch is pending.
        requireViewById<TextView>(R.id.velocityView).setDebounceClick(1000) {
            if (mHadPlay && !switchingLine) {
                speedRv.models = speedList
                speedRv.visibility = if (speedRv.visibility == VISIBLE) GONE else VISIBLE
            }
        }

        guideLayout = requireViewById<LinearLayout>(R.id.guideLayout)
        mPreviewLayout = requireViewById<RelativeLayout>(R.id.preview_layout)
        val preImage = requireViewById<ImageView>(R.id.preview_image)

        // The cover image view is made here and used as the thumbnail; setVideoSource and
        // resetToStart load the poster into it.
        coverView = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        setThumbImageView(coverView)
        setGSYVideoProgressListener(this@FullPlayerView)
    }


    /**
     * Does nothing before init has bound the views. "need_buy" shows the coin layout, "need_vip"
     * shows the VIP layout, and any other value hides both. For example, a price of 5.0 shows "5"
     * and a price of 5.5 shows "5.5".
     */
    internal fun updateTrialViews() {
        if (!::coinTrialLayout.isInitialized) return
        coinTrialLayout.visibility = if (trialType == "need_buy") VISIBLE else GONE
        vipTrialLayout.visibility = if (trialType == "need_vip") VISIBLE else GONE
        if (trialType == "need_buy") {
            val priceText = if (coinPrice % 1.0f == 0f) coinPrice.toInt().toString() else coinPrice.toString()
            coinTrialUnlock.text = "$priceText 金币解锁"
        }
    }

    /**
     * Mutes or unmutes the system music stream through AudioManager, not just this player, and
     * swaps the icon to match.
     */
    internal fun toggleMute() {
        if (muted) {
            muted = false
            soundView.setImageResource(R.drawable.ic_vector_sound)
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
        } else {
            muted = true
            soundView.setImageResource(R.drawable.ic_mute)
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
        }
    }


    /**
     * Reloads lineList into the adapter on every open, so the highlight follows currentLineIndex,
     * and then toggles the list's visibility.
     */
    fun toggleLineList() {
        (onSwitchLineClick)?.let { action ->
            action.invoke()
            return
        }
        if (!mHadPlay || switchingLine || !mHadPlay) return
        lineRv.models = lineList
        lineRv.adapter?.notifyDataSetChanged()
        lineRv.visibility = if (lineRv.visibility == VISIBLE) GONE else VISIBLE
    }

    /**
     * Only updates the index, the label and the LiveData; the caller decides whether playback
     * restarts.
     */
    private fun selectLine(index: Int, item: VideoLine) {
        val lineName = item.name ?: ""
        currentLineIndex = index
        mSwitchSize.text = lineName
        currentUrl.value = item
        mTitle?.let { title ->
            mTitleTextView?.text = title
        }
    }

    /**
     * In preview mode the preview URL wins unless it is blank; otherwise the real URL is used. The
     * flag is true until failover has been forced.
     */
    private fun getPlayUrl(item: VideoLine): String =
        (if (previewOnly) item.getPreviewPlayUrl(!forceFailover).takeIf { it.isNotBlank() } else null)
            ?: item.getRealUrl(!forceFailover)

    /**
     * Returns an empty string for an empty list; otherwise the index is clamped so that a shrunken
     * list cannot overflow it.
     */
    fun getCurrentUrl(): String {
        if (lineList.isEmpty()) return ""
        val index = currentLineIndex.coerceAtMost(lineList.lastIndex)
        return getPlayUrl(lineList[index])
    }

    /**
     * Replaces any earlier watchdog. An H265 address gets 8 s and any other address gets 15 s
     * before onPrepareTimeout runs with the URL that was being tried.
     */
    private fun startPrepareWatchdog() {
        cancelPrepareWatchdog()
        val url = mUrl ?: mOriginUrl ?: ""
        val item = lineList.getOrNull(currentLineIndex)
        // H265 地址超时更短，尽快切到兼容线路
        val h265 = VideoLine.isHevcAddress(url) ||
                (!forceFailover && url.length > 0 && url == item?.h265PlayUrl())
        val timeoutMs = if (h265) 8_000L else 15_000L
        val task = Runnable { onPrepareTimeout(url) }

        prepareTimeoutTask = task
        postDelayed(task, timeoutMs)
    }

    /**
     * Acts only if the player is still preparing, or buffering without ever having played; in any
     * other state the timeout is ignored.
     */
    fun onPrepareTimeout(lastUrl: String) {
        val isPreparing = mCurrentState == GSYVideoPlayer.CURRENT_STATE_PREPAREING
        val isPlayingNeverShown = mHadPlay.not() && mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START
        if (!isPreparing && !isPlayingNeverShown) return
        Debuger.printfError("prepare watchdog fired, force failover url=$lastUrl")
        // Forces the fallback URLs from now on, and drops the stuck engine before the error path
        // starts failover.
        forceFailover = true
        runCatching { getGSYVideoManager().releaseMediaPlayer() }
        // Skips the error UI if the player is already in the error state, so the failover step is
        // not triggered twice.
        if (mCurrentState != GSYVideoPlayer.CURRENT_STATE_ERROR) {
            changeUiToError()
        }
    }

    private fun cancelPrepareWatchdog() {
        prepareTimeoutTask?.let { removeCallbacks(it) }
        prepareTimeoutTask = null
    }

    /**
     * Clears pending watchdog and retry tasks so that a late timer cannot restart a finished
     * video.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        cancelPrepareWatchdog()
        retryTask?.let { removeCallbacks(it) }
        retryTask = null
        switchingLine = false
    }

    /**
     * The sound icon toggles with the controls only in fullscreen and when the screen is not
     * locked; otherwise it is hidden.
     */
    override fun onClickUiToggle(event: MotionEvent?) {
        super.onClickUiToggle(event)
        val targetState = if (mIfCurrentIsFullscreen && mLockCurScreen.not()) {
            if (soundView.visibility != VISIBLE) VISIBLE else GONE
        } else {
            GONE
        }
        setViewShowState(soundView, targetState)
    }

    override fun onCompletion() {
        super.onCompletion()
        cancelPrepareWatchdog()
        retryTask?.let { removeCallbacks(it) }
        retryTask = null
        switchingLine = false
    }

    /**
     * Starts the trial polling once the source is prepared, unless there is no trial or it has
     * already ended.
     */
    override fun onPrepared() {
        super.onPrepared()
        if (trialType != null && !trialEnded) {
            startTrialMonitor()  // Prepared 后轮询播放进度，确保及时停止试看
        }
    }

    /**
     * In fullscreen, currentPlayer is the fullscreen instance, so its trial flag decides whether 0
     * is reported.
     */
    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {

        // 全屏时以全屏播放器的试看状态为准
        val effective = (currentPlayer as? FullPlayerView) ?: this
        notifyReport.value = if (effective.trialEnded) 0L else currentPosition
    }

    /**
     * Uses the engine position first. If that is 0, it falls back to mCurrentPosition when
     * positive; for example, engine 0 and cached 42000 gives 42000. Any exception yields 0.
     */
    fun getCurrentPositionWhenAnyTime(): Int {
        return try {
            val pos = getGSYVideoManager().currentPosition ?: 0L
            pos.toInt().takeIf { it != 0 } ?: (mCurrentPosition.takeIf { it > 0L }?.toInt() ?: 0)
        }catch (e: Exception){
            e.printStackTrace()
            0
        }
    }

    /**
     * During a user drag with preview on, the preview box's left margin follows the thumb. The
     * margin is divided by 100 as an integer before scaling; for example, width 1000 and dimen 40
     * give 980 / 100 = 9, and 9 × 50 = 450 at 50%.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, isFromUser)

        if (isFromUser && openPreview) {
            val width = seekBar!!.width
            val xx = duration * progress / 100 // 根据进度计算当前
            val margin =
                (width - resources.getDimension(com.shuyu.gsyvideoplayer.R.dimen.seek_bar_image) / 2).toInt() / 100 * progress

            Debuger.printfError("***************** $progress")
            Debuger.printfError("***************** $xx")

            val imageW = CommonUtil.dip2px(context, 150f)
            val imageH = CommonUtil.dip2px(context, 100f)
            val layoutParams = mPreviewLayout
                .layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = margin
            mPreviewLayout.layoutParams = layoutParams

            // Before first playback the preview moves, but no target progress is recorded.
            if (!mHadPlay) {
                return
            }
            if (openPreview) {
                pendingSeekProgress = progress
            }

        }
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        if (trialType != null && !trialEnded && trialSeconds > 0) {
            val posSecs = getCurrentPositionWhenAnyTime() / 1000
            if (posSecs < 0) return
            if (posSecs >= trialSeconds) onTrialEnded()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        if (openPreview) {
            mPreviewLayout.visibility = View.VISIBLE
            pendingSeekProgress = -2
        }

    }

    /**
     * The recorded progress is put back on the bar before the base class performs the seek, so the
     * seek lands there; -2 means nothing was recorded.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (openPreview && pendingSeekProgress >= 0) {
            seekBar.progress = pendingSeekProgress
        }
        super.onStopTrackingTouch(seekBar)
        if (openPreview) {
            mPreviewLayout.visibility = View.GONE
        }
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
    }

    override fun onSurfaceSizeChanged(surface: Surface, i: Int, i1: Int) {
        super.onSurfaceSizeChanged(surface, i, i1)
    }

    /**
     * Detaches the display and reports that the surface may be released.
     */
    override fun onSurfaceDestroyed(surface: Surface?): Boolean {
        setDisplay(null)
        return true
    }

    /**
     * Lifting the finger in fullscreen ends the 3x speed set by a long press and hides its status
     * text.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view?.id == R.id.surface_container) {
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    if (isIfCurrentIsFullscreen) {
                        if (mSpeed == 3f) {
                            currentPlayer.setSpeed(1.0f)
                            tvError.visibility = GONE
                        }
                    }
                    return super.onTouch(view, event)

                }
            }
        }

        return super.onTouch(view, event)
    }

    /**
     * Tries fixes in order: first the IJK kernel on the same URL, once; then the current line's
     * H264 URL if it differs; then the first later line that has an H264 URL. Each attempt counts
     * toward maxFailoverCount. The search never wraps around, so with 3 lines and the current
     * index at 2 it gives up.
     */
    private fun failoverToNextLine() {
        if (lineList.isEmpty()) {
            tvError.text = "暂无可用线路"
            return
        }
        if (retryTask != null) return
        if (failoverCount >= maxFailoverCount) {
            tvError.text = "播放失败，请切换线路或稍后重试"
            ToastUtil.toast("播放失败，请切换线路或稍后重试")
            return
        }
        val item = lineList[currentLineIndex.coerceAtMost(lineList.lastIndex)]
        val attemptedUrl = mUrl ?: mOriginUrl ?: ""
        val h264Url = item.h264PlayUrl() ?: ""
        // 先原地切换到 IJK 内核重试当前地址，只尝试一次
        if (!ijkFallbackUsed && attemptedUrl.isNotBlank()) {
            ijkFallbackUsed = true
            // If the kernel switch is refused, the code falls through to the H264 attempts; the
            // one-time flag is already spent.
            if (PlayerKernel.switchToIjkFfmpeg()) {
                failoverCount += 1
                tvError.text = "正在切换兼容播放内核……"
                retryWithUrl(attemptedUrl, forceRebuild = false)
                return
            }
        }
        // 优先重试当前线路的 H264 地址
        forceFailover = true
        if (h264Url.isNotBlank() && h264Url != attemptedUrl) {
            failoverCount += 1
            tvError.text = "H265播放失败,正在切换兼容线路……"
            retryWithUrl(h264Url, forceRebuild = false)
            return
        }
        val nextIndex = (currentLineIndex + 1 until lineList.size)
            .firstOrNull { lineList[it].h264PlayUrl()?.isNotBlank() == true }
        if (nextIndex == null) {
            tvError.text = "播放失败，请切换线路或稍后重试"
            ToastUtil.toast("播放失败，请切换线路或稍后重试")
            return
        }
        failoverCount += 1
        tvError.text = "当前线路差,正在切换线路……"
        currentLineIndex = nextIndex
        val nextItem = lineList[nextIndex]
        retryWithUrl(nextItem.h264PlayUrl() ?: "", forceRebuild = false)
    }

    // 释放当前播放器，500ms 后用新地址从当前位置重新播放
    private fun retryWithUrl(url: String, forceRebuild: Boolean) {
        // Any earlier retry is cancelled. The position is read before the engine is released, and
        // the task is stored so that failover and line switches stay blocked until it runs.
        retryTask?.let { removeCallbacks(it) }
        retryTask = null
        cancelProgressTimer()
        hideAllWidget()
        val pos = getCurrentPositionWhenPlaying()   //恢复位置
        val task = Runnable { playUrlWithSeek(url, forceRebuild, pos) }
        retryTask = task
        runCatching { getGSYVideoManager().releaseMediaPlayer() }
        postDelayed(task, 500)
    }

    /**
     * The flag that retryWithUrl passes as forceRebuild arrives here. When true, as on a user line
     * switch, the IJK fallback is re-allowed and the Exo kernel restored before the new URL plays.
     */
    private fun playUrlWithSeek(url: String, needPrepareWatchdog: Boolean, seekPosition: Long) {
        retryTask = null
        switchingLine = false
        if (url.isBlank()) return
        if (needPrepareWatchdog) {
            ijkFallbackUsed = false
            PlayerKernel.restoreExo()
        }
        setStartAfterPrepared(true)
        mHadPrepared = false
        tvError.visibility = GONE
        // The URL is adjusted for the active kernel together with the request headers, then played
        // from the saved position with a fresh watchdog.
        setUp(PlayerKernel.playUrlForCurrentKernel(url, getMapHeadData()), false, mCachePath, mTitle)
        setSeekOnStart(seekPosition)
        startPlayLogic()
        startPrepareWatchdog()
        cancelProgressTimer()
        hideAllWidget()
    }

    // 回到初始状态（暂停并跳到开头）
    fun resetToStart() {
        // Seek errors are swallowed, so the progress bar, time text, pause UI and cover are reset
        // even without a working engine.
        setSeekOnStart(0)
        try {
            getGSYVideoManager().seekTo(0)
        } catch (e: Throwable) {
        }

        // 重置进度条到0
        mProgressBar?.progress = 0
        mCurrentTimeTextView?.text = "00:00"

        // 确保状态为暂停
        changeUiToPauseShow()  //显示顶层的播放按钮

        // 恢复预览封面
        if (coverUrl.isNotBlank()) coverView.loadImage(coverUrl, placeholderResId = R.color.black)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
    }

    /**
     * Pending retry and watchdog tasks are removed before the base release, and the default kernel
     * is restored for the next player.
     */
    override fun release() {
        retryTask?.let { removeCallbacks(it) }
        retryTask = null
        cancelPrepareWatchdog()
        super.release()
        PlayerKernel.restoreExo()
    }

    /**
     * On leaving fullscreen, copies failover, preview and trial state back from the fullscreen
     * instance. setVideoSource then reuses this view's own lineList instance, so that state is
     * kept rather than reset.
     */
    override fun resolveNormalVideoShow(
        oldF: View,
        vp: ViewGroup,
        gsyVideoPlayer: GSYVideoPlayer
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        val player = gsyVideoPlayer as FullPlayerView
        currentLineIndex = player.currentLineIndex
        forceFailover = player.forceFailover
        failoverCount = player.failoverCount
        ijkFallbackUsed = player.ijkFallbackUsed
        // 同步预览/试看状态到退出全屏后的小窗
        previewOnly = player.previewOnly
        totalTimeText = player.totalTimeText
        durationOverride = player.durationOverride
        copyTrialStateFrom(player)
        setVideoSource(lineList, mCache, mCachePath, mTitle, coverUrl)
    }

    /**
     * Pausing stops the trial polling; resuming restarts it unless the trial has already ended.
     */
    override fun onVideoPause() {
        super.onVideoPause()
        cancelTrialMonitor()
    }

    override fun onVideoResume(seek: Boolean) {
        if (trialEnded) return  // 试看已结束，不允许恢复播放
        super.onVideoResume(seek)
        startTrialMonitor()  // 恢复播放后重新开始试看轮询
    }

    /**
     * Shows the stop icon only while playing; every other state shows the play icon.
     */
    override fun updateStartImage() {
        val btn = mStartButton as ImageView
        when (mCurrentState) {
            GSYVideoPlayer.CURRENT_STATE_PLAYING ->
                btn.setImageResource(R.drawable.icon_shorts_stop)
            GSYVideoPlayer.CURRENT_STATE_ERROR ->
                btn.setImageResource(R.drawable.icon_shorts_play)
            else ->
                btn.setImageResource(R.drawable.icon_shorts_play)
        }
    }


    /**
     * An empty list is ignored. A new list instance resets failover counters, the kernel and
     * pending tasks; the same instance keeps them. A blank URL skips setUp, so the previous source
     * stays loaded.
     */
    fun setVideoSource(
        url: List<VideoLine>,
        isCache: Boolean,
        cacheWithPlay: File?,
        title: String?,
        imgUrl: String
    ) {
        if (url.isEmpty()) return
        if (lineList !== url) {
            forceFailover = false
            failoverCount = 0
            ijkFallbackUsed = false
            PlayerKernel.restoreExo()
            retryTask?.let { removeCallbacks(it) }
            retryTask = null
            cancelPrepareWatchdog()
        }
        lineList = url
        currentLineIndex = currentLineIndex.coerceAtMost(url.lastIndex)
        coverUrl = imgUrl
        //预览图
        (currentPlayer as FullPlayerView).coverView.loadImage(imgUrl, placeholderResId = R.color.black)
        val actualUrl = getPlayUrl(url[currentLineIndex])

        if (actualUrl.isNotBlank()) {
            setUp(
                actualUrl,
                isCache,
                cacheWithPlay,
                title
            )
        }
    }

    /** Sets the lines and the poster of a detail page's video; the trial fields are set apart. */
    fun setUpLines(line: List<VideoLine>, isPreview: Boolean, onTrialStart: (() -> Unit)?, poster: String?, img16_9: String) {
        // isPreview can only turn preview mode on, never off. The poster is used as the title, and
        // img16_9 is used as the cover.
        if (isPreview) previewOnly = true
        onTrialStart?.let { onTrialEndCallback = it }
        setVideoSource(line, false, null, poster, img16_9)
    }

    /** Lifts the trial after a purchase and plays the full video from the current line. */
    fun unlockPlayback() {
        // A copy of lineList is passed so that the reference check in setVideoSource sees a new
        // list and resets failover state before playback restarts.
        cancelTrialMonitor()
        trialType = null
        trialEnded = false
        previewOnly = false
        hideTrialEndOverlay()
        updateTrialViews()
        setVideoSource(ArrayList(lineList), false, null, mTitle, coverUrl)
        startPlayLogic()
    }

    fun setOpenPreView(openPreview: Boolean) {
        this.openPreview = openPreview
    }

    fun setShowBottom(showBottom: Boolean) {
        this.showBottom = showBottom
    }

    /**
     * After the base update, the total time text is replaced with totalTimeText when set, and the
     * bar is held at zero after the trial ends.
     */
    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // 预览分段时覆盖显示用总时长（与实际播放 duration 解耦）
        if (totalTimeText?.isNotEmpty() == true && mTotalTimeTextView != null) {
            mTotalTimeTextView.text = totalTimeText
        }
        // 试看结束后进度保持在开头
        if (trialEnded) {
            mProgressBar?.progress = 0
            mCurrentTimeTextView?.text = "00:00"
        }
    }

    internal fun hideTrialEndOverlay() {
        if (!::trialEndOverlay.isInitialized) return
        trialEndOverlay.visibility = GONE
    }


    /**
     * Runs immediately and then every 500 ms. For example, with trialSeconds 30 and position 30500
     * ms, the integer division gives 30, 30 ≥ 30, and the trial ends and fullscreen closes.
     */
    private fun startTrialMonitor() {
        cancelTrialMonitor()
        if (trialEnded) return
        if (trialType == null || trialSeconds <= 0) return

        val runnable = object : Runnable {
            override fun run() {
                val posSecs = getCurrentPositionWhenAnyTime() / 1000
                if (posSecs.coerceAtLeast(0) >= trialSeconds) {
                    onTrialEnded()
                    // 全屏时自动退出全屏
                    if (isIfCurrentIsFullscreen) {
                        onBackFullscreen()
                    }
                    return
                }
                postDelayed(this, 500) // 每500ms检查，避免onSeekComplete漏触发
            }
        }
        trialMonitorTask = runnable
        post(runnable)
    }

    internal fun cancelTrialMonitor() {
        trialMonitorTask?.let { removeCallbacks(it) }
        trialMonitorTask = null
    }

    /**
     * Runs at most once per trial: it sets the flag, stops polling, pauses, resets to the start
     * after 100 ms and then notifies the caller.
     */
    internal fun onTrialEnded() {
        if (trialType == null || trialEnded) return
        val currentPos = getCurrentPositionWhenAnyTime()
        trialEnded = true
        // 停止轮询并暂停播放
        cancelTrialMonitor()
        onVideoPause()  // 手动暂停
        postDelayed({ resetToStart() }, 100) // 回到开头并保持暂停
        // 通知外层更新UI
        onTrialEndedAction?.invoke()
    }


    // ───────────────────── 线路切换 ─────────────────────

    /**
     * 选择指定线路并开始播放
     */
    fun switchToLine(videoLine: VideoLine) {
        // Ignored while a switch or retry is pending. The line is matched by equality first, then
        // by id, then by name together with both URLs; if none matches, a toast is shown.
        if (switchingLine || retryTask != null) return
        if (lineList.isEmpty()) return
        val index = lineList.indexOf(videoLine).takeIf { it >= 0 }
            ?: lineList.indexOfFirst { item ->
                (!videoLine.id.isNullOrEmpty() && item.id == videoLine.id) ||
                        (!videoLine.name.isNullOrEmpty() && item.name == videoLine.name && item.url == videoLine.url && item.h265Url == videoLine.h265Url)
            }.takeIf { it >= 0 }
        if (index == null) {
            ToastUtil.toast("线路不可用")
            return
        }
        val target = lineList[index]
        if (currentLineIndex == index) {
            ToastUtil.toast("当前线路已是${target.name}")
            return
        }

        val actualUrl = getPlayUrl(target)
        if (actualUrl.isBlank()) {
            ToastUtil.toast("当前线路暂无可用地址")
            return
        }

        // URLs that differ only after "?" (for example "v.m3u8?t=1" and "v.m3u8?t=2") count as the
        // same, so only the selection changes and playback is not reloaded.
        val currentUrl = lineList.getOrNull(currentLineIndex)?.let { getPlayUrl(it) }.orEmpty()
        val sameUrl = currentUrl.isNotBlank() && actualUrl.isNotBlank() &&
                (currentUrl == actualUrl || currentUrl.substringBefore('?') == actualUrl.substringBefore('?'))

        if (sameUrl) {
            selectLine(index, target)
            return
        }


        // In any state not listed here, and if playback has never started, the call does nothing,
        // not even the selection.
        val canSwitch = mHadPlay ||
                mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING ||
                mCurrentState == GSYVideoPlayer.CURRENT_STATE_PREPAREING ||
                mCurrentState == GSYVideoPlayer.CURRENT_STATE_ERROR ||
                mCurrentState == GSYVideoPlayer.CURRENT_STATE_PAUSE ||
                mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START
        if (canSwitch) {
            selectLine(index, target)
            switchingLine = true
            failoverCount = 0
            cancelPrepareWatchdog()
            retryWithUrl(actualUrl, forceRebuild = true)
        }
    }


/**
 * Copies the trial fields and callbacks, then refreshes the trial views; this is used in both
 * fullscreen directions.
 */
fun copyTrialStateFrom(player: FullPlayerView) {
    trialType = player.trialType
    coinPrice = player.coinPrice
    trialSeconds = player.trialSeconds
    trialEnded = player.trialEnded
    onTrialEndCallback = player.onTrialEndCallback
    onTrialEndedAction = player.onTrialEndedAction
    onTrialUnlockAction = player.onTrialUnlockAction
    updateTrialViews()
}

    /**
     * After the trial ends, play requests go to the unlock action; otherwise the watchdog and
     * trial monitor are armed with each start.
     */
    override fun startPlayLogic() {
        if (trialEnded) {
            onTrialUnlockAction?.invoke()
            return
        }
        super.startPlayLogic()
        startPrepareWatchdog()
        startTrialMonitor()
    }

/**
 * A long press in fullscreen plays at 3x until the finger lifts, which onTouch handles.
 */
override fun touchLongPress(e: MotionEvent?) {
    super.touchLongPress(e)
    if (isIfCurrentIsFullscreen) {
        currentPlayer.setSpeed(3.0f)
        tvError.text = "3倍速播放中"
        tvError.visibility = VISIBLE
    }

}

    /**
     * A horizontal drag seeks across at most the 10-minute span. For example, with a 60-minute
     * video, a 1920 px width, a 960 px drag and ratio 1, the seek moves 600000 × 0.5 = 300000 ms.
     * The result is capped at the total duration.
     */
    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        super.touchSurfaceMove(deltaX, deltaY, y)
        var curWidth = 0
        var curHeight = 0
        if (activityContext != null) {
            curWidth = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
            curHeight = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenWidth else mScreenHeight
        }
        if (mChangePosition) {
            val totalTimeDuration = if (durationOverride <= 0L) duration else durationOverride
            // 拖动跨度最多按 maxTrialDuration 计算
            val seekRange = if (totalTimeDuration <= maxTrialDuration) totalTimeDuration else maxTrialDuration.toLong()
            val curPosition = getCurrentPositionWhenAnyTime().toFloat()
            mSeekTimePosition = (seekRange * deltaX / curWidth / mSeekRatio + curPosition).toInt().toLong()
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration
            }
            val seekTime = CommonUtil.stringForTime(mSeekTimePosition)
            val totalTime = CommonUtil.stringForTime(totalTimeDuration)
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
            return
        }
        // Volume moves three times faster than a plain screen-height drag; for example, with max
        // 15 and height 1080, dragging up 360 px gives 15 × 360 × 3 / 1080 = 15 steps.
        if (mChangeVolume) {
            val volumeDelta = -deltaY
            val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (mGestureDownVolume + max * volumeDelta * 3 / curHeight).toInt(), 0)
            val volumePercent = (3 * volumeDelta * 100 / curHeight + mGestureDownVolume * 100 / max).toInt()
            showVolumeDialog(-volumeDelta, volumePercent)
            return
        }
        if (!mChangePosition && mBrightness && abs(deltaY) > mThreshold) {
            onBrightnessSlide(-deltaY / curHeight)
            mDownY = y
        }
    }

    /**
     * A positive override replaces the engine duration everywhere the base player asks for it.
     */
    override fun getDuration(): Long = if (durationOverride > 0) durationOverride else super.getDuration()

    override fun getEnlargeImageRes(): Int = R.drawable.ic_vector_fullscreen

    override fun getLayoutId(): Int = R.layout.full_video

    override fun getShrinkImageRes(): Int = R.drawable.ic_shrink_fullscreen

/**
 * Copies line, failover, UI and trial state into the new fullscreen instance. The line label and
 * sound icon are shown on this instance, while the next button and guide are shown on the
 * fullscreen one.
 */
override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
    val gsyVideoPlayer =
        super.startWindowFullscreen(context, actionBar, statusBar) as FullPlayerView
    with(gsyVideoPlayer) {
        currentLineIndex = this@FullPlayerView.currentLineIndex
        lineList = this@FullPlayerView.lineList
        forceFailover = this@FullPlayerView.forceFailover
        failoverCount = this@FullPlayerView.failoverCount
        ijkFallbackUsed = this@FullPlayerView.ijkFallbackUsed
        previewOnly = this@FullPlayerView.previewOnly   //透传试看模式
        coverUrl = this@FullPlayerView.coverUrl
        guideShown = this@FullPlayerView.guideShown
        muted = this@FullPlayerView.muted
        openPreview = this@FullPlayerView.openPreview
        showNextButton = this@FullPlayerView.showNextButton
        lineCallback = this@FullPlayerView.lineCallback
        onSwitchLineClick = this@FullPlayerView.onSwitchLineClick
        totalTimeText = this@FullPlayerView.totalTimeText
        durationOverride = this@FullPlayerView.durationOverride
        copyTrialStateFrom(this@FullPlayerView)
        guideShown = this@FullPlayerView.guideShown

        this@FullPlayerView.mSwitchSize.visibility = VISIBLE
        tvNext.visibility = if (this@FullPlayerView.showNextButton) VISIBLE else GONE
        if (this@FullPlayerView.guideShown) guideLayout.visibility = VISIBLE
        this@FullPlayerView.soundView.visibility = VISIBLE
        return gsyVideoPlayer
    }
}

}
