/*
 * Extends the tracked GSY player with a trial limit, a remembered playback speed, a touch lock,
 * and overrides for the total-time label and the duration. When trialSeconds is positive, starting
 * or resuming posts a TrialMonitorTask that checks the position every 500 ms and calls endTrial
 * once the limit is reached, while pausing, releasing or ending the trial cancels it. endTrial
 * latches trialEnded, pauses, schedules resetToStart and invokes trialEndCallback. After that,
 * start, resume and the start icon only invoke the callback.
 */
package com.media.blued_app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.media.blued_app.analytics.TrackGSYVideoPlayer
import com.media.blued_app.ext.loadImage
import com.shuyu.gsyvideoplayer.GSYVideoManager

import net.bqmwdlcu.kkmhukqm.R

@SuppressLint("ViewConstructor")
class ShortVideoPlayer : TrackGSYVideoPlayer {
    var totalTimeText: String? = null
    var durationOverride: Long = 0
    private var playSpeed = 1.0f
    var trialSeconds: Int = 0
    /**
     * Within this class only endTrial sets this to true, and while it is true playback cannot
     * restart through startPlayLogic, onVideoResume or clickStartIcon.
     */
    var trialEnded = false
    var videoPlayTime = 0L
    var keepStartOnPause = false
    var trialEndCallback: (() -> Unit)? = null
    /**
     * This is the single pending poller, because cancelTrialMonitor removes and clears it before
     * each new one is posted, so start and resume never stack two.
     */
    private var trialMonitorTask: TrialMonitorTask? = null
    /** Looked up on use: init() runs from the base constructor, before this class's initializers. */
    private val coverImage: ImageView?
        get() = findViewById(R.id.thumbImage)

    /** While set, surface touches neither seek nor change volume or brightness. */
    var touchLocked = false

    val currentSpeed: Float
        get() = playSpeed

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.video_clean_player

    /**
     * Gesture-driven seeking, volume and brightness are switched off before any touch arrives, and
     * the thumb layout is forced visible only for the three listed state values.
     */
    override fun init(context: Context) {
        super.init(context)
        this.setNeedShowWifiTip(false)
        this.mChangeVolume = false
        this.mBrightness = false
        this.mChangePosition = false
        this.mIsTouchWigetFull = false
        this.mIsTouchWiget = false
        this.setThumbPlay(true)
        this.setShowFullAnimation(false)
        if (this.mThumbImageViewLayout != null &&
            (this.mCurrentState == -1 || this.mCurrentState == 0 || this.mCurrentState == 7)
        ) {
            this.mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Tries setSpeedPlaying and falls back to setSpeed if that throws, then also sets the speed on
     * the GSYVideoManager instance. Failures are swallowed, so playSpeed is stored even when no
     * call succeeded.
     */
    fun setPlaySpeed(speed: Float) {
        playSpeed = speed
        try {
            currentPlayer.setSpeedPlaying(speed, true)
        } catch (e: Exception) {
            try {
                currentPlayer.setSpeed(speed, true)
            } catch (e2: Exception) {
            }
        }
        try {
            GSYVideoManager.instance().setSpeed(speed, true)
        } catch (e: Exception) {
        }
    }

    /** Drops what a touch in progress has started: a seek, a volume or a brightness drag. */
    fun resetTouchState() {
        this.mTouchingProgressBar = false
        this.mChangePosition = false
        this.mChangeVolume = false
        this.mBrightness = false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Resetting first ends any drag that began before the lock, and returning false leaves the
        // surface touch unhandled. Touches on other views still reach the base handler.
        if (touchLocked && v.id == R.id.surface_container) {
            resetTouchState()
            return false
        }
        return super.onTouch(v, event)
    }

    fun isPlaying(): Boolean = currentState == CURRENT_STATE_PLAYING

    /** Pauses and reports eventCode as the reason. */
    fun pause(eventCode: String) {
        onVideoPause()
        trackVideoEvent(eventCode)
    }

    fun closeGestureControls() {
        this.mChangeVolume = false
        this.mBrightness = false
        this.mChangePosition = false
        this.mIsTouchWigetFull = false
        this.mIsTouchWiget = false
    }

    override fun onVideoReset() {
        // After the base reset, the thumb and loading bar are shown and the start button is
        // hidden, the play tag and position are replaced, and a pause requested before preparation
        // is cleared.
        super.onVideoReset()
        updatePlayButtonState(true)
        setPlayTag(null)
        setPlayPosition(-22)
        this.mPauseBeforePrepared = false
    }

    fun setCoverUrl(url: String?) {
        if (this.coverImage != null) {
            this.coverImage!!.loadImage(url)
        }
    }

    fun setUpWithReferer(url: String?, referer: String?) {
        // The header goes into mMapHeadData before setUp, so the request built from that map
        // carries the referer.
        this.mMapHeadData.put("referer", referer)
        setUp(url, false, "")
    }

    @SuppressLint("SetTextI18n")
    override fun setProgressAndTime(progress: Long, secProgress: Long, currentTime: Long, totalTime: Long, forceChange: Boolean) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        if (!totalTimeText.isNullOrEmpty() && mTotalTimeTextView != null) {
            mTotalTimeTextView.text = totalTimeText
        }
    }

    fun updatePlayButtonState(showPlay: Boolean) {
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mStartButton, if (showPlay) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, if (showPlay) View.VISIBLE else View.INVISIBLE)
    }

    fun getCurrentPlayPosition(): Long {
        return try {
            val pos = getGSYVideoManager().currentPosition
            // For example, if the manager reports 0 while the cached mCurrentPosition is 12000,
            // the method returns 12000; if the manager throws, it returns the cached value.
            if (pos == 0L && mCurrentPosition > 0) mCurrentPosition else pos
        } catch (e: Exception) {
            mCurrentPosition
        }
    }

    fun seekAndStart(seekMs: Long) {
        // Does nothing until a URL has been set up. The seek is recorded before startPlayLogic so
        // the new start begins there, and the trial checks in the override still apply.
        if (mOriginUrl == null) return
        setSeekOnStart(seekMs)
        mTouchingProgressBar = false
        startPlayLogic()
    }

    fun endTrial() {
        // Runs at most once per latch and only when a trial limit is set. trialEnded is set before
        // pausing, so the poller and the completion paths cannot end the trial again.
        if (trialSeconds <= 0 || trialEnded) {
            return
        }
        trialEnded = true
        cancelTrialMonitor()
        onVideoPause()
        // 试看结束后把进度重置到开头
        postDelayed({ resetToStart(this) }, 100L)
        trialEndCallback?.invoke()
    }

    override fun startPlayLogic() {
        if (trialEnded) {
            trialEndCallback?.invoke()
            return
        }
        super.startPlayLogic()
        // Any earlier poller is cancelled and a fresh one posted, and a speed other than 1f is
        // reapplied with the same fallback as setPlaySpeed.
        cancelTrialMonitor()
        if (trialSeconds > 0 && !trialEnded) {
            val task = TrialMonitorTask(this)
            trialMonitorTask = task
            post(task)
        }
        if (playSpeed != 1f) {
            try {
                currentPlayer.setSpeedPlaying(playSpeed, true)
            } catch (e: Exception) {
                try {
                    currentPlayer.setSpeed(playSpeed, true)
                } catch (e2: Exception) {
                }
            }
        }
    }

    override fun onVideoResume(resume: Boolean) {
        if (trialEnded) return
        super.onVideoResume(resume)
        cancelTrialMonitor()
        if (trialSeconds > 0 && !trialEnded) {
            val task = TrialMonitorTask(this)
            trialMonitorTask = task
            post(task)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
        cancelTrialMonitor()
    }

    private fun cancelTrialMonitor() {
        if (trialMonitorTask != null) {
            removeCallbacks(trialMonitorTask)
        }
        trialMonitorTask = null
    }

    override fun onCompletion() {
        if (trialSeconds > 0 && !trialEnded) {
            // For example, trialSeconds 30 and a position of 31500 ms give 31, which ends the
            // trial, while a negative result counts as 0.
            val seconds = (getCurrentPlayPosition() / 1000).toInt()
            if ((if (seconds < 0) 0 else seconds) >= trialSeconds) {
                endTrial()
            }
        }
        videoPlayTime = mCurrentPosition
        super.onCompletion()
    }

    override fun onAutoCompletion() {
        if (trialSeconds > 0 && !trialEnded) {
            endTrial()
        }
        super.onAutoCompletion()
    }

    override fun getDuration(): Long {
        if (durationOverride > 0) return durationOverride
        return super.getDuration()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.release()
    }

    @SuppressLint("SetTextI18n")
    override fun release() {
        cancelTrialMonitor()
        super.release()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    @SuppressLint("SetTextI18n")
    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        // The start button is shown again only when keepStartOnPause is on, the state equals 5 and
        // no loading bar is visible, and hideAllWidget applies the same rule.
        if (keepStartOnPause && mCurrentState == 5 &&
            (mLoadingProgressBar == null || mLoadingProgressBar.visibility != View.VISIBLE)
        ) {
            setViewShowState(mStartButton, View.VISIBLE)
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        if (keepStartOnPause && mCurrentState == 5 &&
            (mLoadingProgressBar == null || mLoadingProgressBar.visibility != View.VISIBLE)
        ) {
            setViewShowState(mStartButton, View.VISIBLE)
        }
    }

    override fun clickStartIcon() {
        if (trialEnded) {
            trialEndCallback?.invoke()
        } else {
            super.clickStartIcon()
        }
    }

    fun setTimeTextVisible(visible: Boolean) {
        mCurrentTimeTextView?.visibility = if (visible) View.VISIBLE else View.GONE
        mTotalTimeTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 每 500ms 检查一次播放秒数，达到试看时长后结束试看
    class TrialMonitorTask(private val player: ShortVideoPlayer) : Runnable {
        /**
         * Integer division truncates, so at 29999 ms with trialSeconds 30 the task sees 29 and
         * reposts itself for 500 ms later. removeCallbacks can cancel it because the same instance
         * is reposted each time.
         */
        override fun run() {
            val seconds = (player.getCurrentPlayPosition() / 1000).toInt()
            if ((if (seconds < 0) 0 else seconds) >= player.trialSeconds) {
                player.endTrial()
            } else {
                player.postDelayed(this, 500L)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun resetToStart(player: ShortVideoPlayer) {
            player.setSeekOnStart(DEFAULT_POSITION.toLong())
            player.getGSYVideoManager().seekTo(DEFAULT_POSITION.toLong())
            player.mProgressBar?.progress = DEFAULT_POSITION
            player.mCurrentTimeTextView?.text = "00:00"
            player.videoPlayTime = DEFAULT_POSITION.toLong()
        }
    }
}
