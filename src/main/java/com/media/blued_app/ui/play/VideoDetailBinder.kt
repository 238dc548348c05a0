/*
 * Binds a VideoDetail to either the player activity or the detail fragment, chosen by kind. Kind 0
 * resets the activity's paywall state, configures the player's line callback, duration, trial
 * settings and ad countdown, then schedules the playback start. Every other kind fills the
 * fragment's ads, title, author stats, tags, related videos and episode list. target and extra are
 * cast per kind: for kind 0 they must be the VideoDetailActivity and its VideoViewModel, otherwise
 * the VideoDetail and the VideoDetailFragment. Both branches return Unit.
 */
package com.media.blued_app.ui.play

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.models
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.binding.bindTags
import com.media.blued_app.databinding.FragmentVideoDetailBinding
import com.media.blued_app.dialog.VerifyDialog
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.setupHomeGridAd
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.common.base.ext.countDownCoroutines

class VideoDetailBinder(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(rawData: Any?): Any? {
        when (kind) {
            0 -> {
                val data = rawData as VideoDetail
                val target = this.target as VideoDetailActivity
                // 收到新数据时，先取消上一次遗留的定时任务并重置拦截状态
                target.paywallJob?.cancel()
                target.paywallJob = null
                target.isPaywallShown = false

                val coinOnlyLog = data.coinOnly
                val unlockModeLog = data.unlockMode
                val progressModeLog =
                    data.playbackMode(target.isVipUser)
                // Gold videos trigger a coin balance preload on the activity before any playback
                // setup.
                if (data.isGold) {
                    target.preloadCoinBalance()
                }
                if (data.errorType == "captcha")
                    VerifyDialog(false) {}.show(target.supportFragmentManager, "dialog")

                val playedDuration = data.playedDuration
                val binding =
                    target.binding
                val lineCallback = VideoDetailAction(
                    extra as VideoViewModel, data, target
                )
                // isTV decides both the next-episode button here and whether the fragment shows
                // its episode list.
                val hasNextThreads = data.isTV

                // ==========================================
                // 1. PlayerControlView 配置 (按钮显示、回调)
                // ==========================================
                with(binding.playerView) {
                    showNextButton = hasNextThreads
                    this.lineCallback = lineCallback
                    tvNext.visibility = if (hasNextThreads) View.VISIBLE else View.GONE
                }

                // ==========================================
                // 2. 数据格式化 (时间、标签)
                // ==========================================
                val totalSeconds = data.duration?.let { durationStr ->
                    if (durationStr.isBlank()) return@let 0L
                    // Duration text is read as h:m:s, m:s or plain seconds, with unparsable parts
                    // counted as 0 and any other shape, blank or null text giving 0; for example
                    // "1:02:03" gives 3723 seconds and "5:07" gives 307.
                    try {
                        val parts = durationStr.split(":")
                        when (parts.size) {
                            3 -> (parts[0].toLongOrNull()
                                ?: 0L) * 3600L + (parts[1].toLongOrNull()
                                ?: 0L) * 60L + (parts[2].toLongOrNull()
                                ?: 0L)

                            2 -> (parts[0].toLongOrNull()
                                ?: 0L) * 60L + (parts[1].toLongOrNull()
                                ?: 0L)

                            1 -> parts[0].toLongOrNull() ?: 0L
                            else -> 0L
                        }
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L
                val tagList = data.tags?.mapNotNull { it.name } ?: emptyList()
                with(binding.playerView) {
                    totalTimeText = data.duration
                    // Seconds are turned into milliseconds, so "1:02:03" sets 3723000.
                    durationOverride = totalSeconds * 1000L
                    setVideoInfo(
                        data,
                        data.id ?: target.videoId.value,
                        data.name ?: "",
                        tagList
                    )
                }

                // ==========================================
                // 3. 核心：播放逻辑判定 (分支最复杂的地方)
                // ==========================================
                data.links?.let { videoLines ->
                    val resolvedPlaybackMode =
                        data.playbackMode(target.isVipUser)
                    val onTrialStart = VideoDetailAction(
                        resolvedPlaybackMode,
                        target,
                        data
                    )

                    with(binding.playerView) {
                        // Any mode other than FULL marks the player as preview only; the lines are
                        // set up without their own trial hook, and trial handling is configured
                        // separately in the next block.
                        previewOnly =
                            resolvedPlaybackMode != VideoPlaybackPolicy.Mode.FULL
                        setUpLines(
                            line = videoLines,
                            isPreview = false,
                            onTrialStart = null,
                            poster = data.name,
                            img16_9 = data.imgY.orEmpty()
                        )
                        setShowBottom(true)
                    }
                    with(binding.playerView) {
                        cancelTrialMonitor()
                        // The when has no else, so these three cases cover the mode: COIN_TRIAL
                        // and VIP_TRIAL map to the pay prompts and FULL clears the trial type.
                        val trialTypeValue = when (resolvedPlaybackMode) {
                            VideoPlaybackPolicy.Mode.COIN_TRIAL -> "need_buy"
                            VideoPlaybackPolicy.Mode.VIP_TRIAL -> "need_vip"
                            VideoPlaybackPolicy.Mode.FULL -> null
                        }
                        binding.playerView.trialType =
                            if (trialTypeValue == "need_buy" || trialTypeValue == "need_vip") trialTypeValue else null
                        binding.playerView.coinPrice = data.money
                        // 取当前线路（下标不超过最后一条）的试看时长
                        val currentLine = if (lineList.isEmpty()) null
                        else lineList.getOrNull(currentLineIndex.coerceAtMost(lineList.lastIndex))
                        // lineList is the player's list after setUpLines, and the index is clamped
                        // to its last entry, so with 3 lines and currentLineIndex 5 the third line
                        // is used; an empty list or a missing or negative preview time gives 0
                        // seconds.
                        binding.playerView.trialSeconds = (currentLine?.maxPreviewTime ?: 0).coerceAtLeast(0)
                        binding.playerView.trialEnded = false
                        // When the trial runs out the player calls the VideoDetailAction built
                        // from the mode, and its ended and unlock actions run VideoDetailTask
                        // kinds 0 and 1 with this detail.
                        binding.playerView.onTrialEndCallback = { onTrialStart.invoke() }
                        binding.playerView.onTrialEndedAction = { VideoDetailTask(target, data, 0).invoke() }
                        binding.playerView.onTrialUnlockAction = { VideoDetailTask(target, data, 1).invoke() }
                        binding.playerView.updateTrialViews()
                    }

                    // The ad is skipped unless playAds is non-empty and adShowTime is a non-empty
                    // string of digits; in that case any running countdown job is cancelled and
                    // playback starts at once.
                    if (data.playAds.isNullOrEmpty() || data.adShowTime.isNullOrEmpty() || !TextUtils.isDigitsOnly(data.adShowTime)) {
                        target.syncJob?.cancel()
                        binding.movieAd.visibility = View.GONE
                        binding.playerView.setStartAfterPrepared(true)
                        binding.playerView.startPlayLogic()
                    } else {
                        // With adShowTime "15" the countdown starts from 15, each tick writes the
                        // remaining value into the skip label, and the finish block hides the ad
                        // and starts playback.
                        val countTime = data.adShowTime?.toInt()
                        binding.movieAd.visibility = View.VISIBLE
                        // A still-active job from earlier data is cancelled before a new one is
                        // stored in syncJob.
                        target.syncJob?.takeIf { it.isActive }?.cancel()
                        binding.banner.bindBanner(data.playAds, null, 12)
                        // Tapping the skip label cancels the countdown and starts playback the
                        // same way the finish block does.
                        binding.timeAd.setDefaultDebounceClick {
                            target.syncJob?.cancel()
                            binding.movieAd.visibility = View.GONE
                            binding.playerView.setStartAfterPrepared(true)
                            binding.playerView.startPlayLogic()
                        }
                        target.syncJob = countTime?.countDownCoroutines(
                            target.lifecycleScope,
                            {
                                //倒计时结束
                                binding.movieAd.visibility = View.GONE
                                binding.playerView.setStartAfterPrepared(true)
                                binding.playerView.startPlayLogic()
                            },
                            {
                                binding.timeAd.text = "跳过广告(${it}S)"
                            }
                        )
                    }
                }


                // ==========================================
                // 4. 付费提示状态
                // ==========================================
                val errorType = data.errorType
                with(binding) {
                    // All three cases hide tvPayType; only an errorType other than need_buy or
                    // need_vip also shows the player's bottom bar again.
                    when (errorType) {
                        "need_buy" -> {
                            tvPayType.visibility = View.GONE
                        }


                        "need_vip" -> {
                            tvPayType.visibility = View.GONE
                        }

                        else -> {
                            playerView.setShowBottom(true)
                            tvPayType.visibility = View.GONE
                        }
                    }
                }
                // ==========================================
                // 5. 收尾工作
                // ==========================================
                binding.playerView.setSeekOnStart(playedDuration * 1000L)
                // The saved position is given in seconds and converted to milliseconds, so 90
                // becomes 90000; PlayerStartRunnable is then posted to run 400 ms later on the
                // player view.
                binding.playerView.postDelayed(PlayerStartRunnable(binding.playerView), 400)
            }

            else -> {
                val binding = rawData as FragmentVideoDetailBinding
                val data = target as VideoDetail
                // 1. 广告位板块
                val ads = data.ads
                // The ad container is shown only when ads is non-empty, while showAdMethod "1"
                // picks the banner view and any other value picks the grid list.
                binding.flAd.visibility =
                    if (!ads.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (data.showAdMethod == "1") {
                    binding.ivAd.visibility = View.VISIBLE
                    binding.rvAd.visibility = View.GONE
                    binding.ivAd.bindBanner(data.ads, scaleType = ImageView.ScaleType.FIT_XY)
                } else {
                    binding.ivAd.visibility = View.GONE
                    binding.rvAd.visibility = View.VISIBLE
                    binding.rvAd.setupHomeGridAd(data.ads)
                }

                // 2. 头部基本信息
                binding.tvTitle.text = data.name
                // Each stat prefers its preformatted text when non-empty and otherwise falls back
                // to the raw value.
                binding.tvClick.text =
                    if (!data.clickText.isNullOrEmpty()) data.clickText else data.click

                // 3. 作者信息与粉丝
                binding.ivAvatar.loadImage(data.author?.headico)
                binding.txtNickname.text = data.author?.nickname
                val fansNum =
                    if (!data.author?.fansText.isNullOrEmpty()) data.author?.fansText
                    else "${data.author?.fans}"

                // The works count uses product when it is above 0, else movie, else "0".
                val videoNum =
                    if ((data.author?.product ?: 0) > 0) "${data.author?.product}"
                    else data.author?.movie?.toString() ?: "0"

                val loveNum =
                    if (!data.loveText.isNullOrEmpty()) data.loveText
                    else data.love.toString()
                // The stats are joined into one line, for example 粉丝:12    作品:3    获赞:40.
                binding.txtComplex.text =
                    "粉丝:${fansNum}    作品:${videoNum}    获赞:${loveNum}"

                // 4. 工具栏状态
                binding.tvCollect.text = if (data.hasFavorite) "已收藏" else "收藏"
                binding.llCate.bindTags(data.tags)

                // 5. 选集板块
                (extra as VideoDetailFragment).adapter.value.models = data.relationVideo
                // Related videos go to the fragment's adapter; the three episode views are visible
                // only for TV content, though the episode list is filled either way.
                with(binding) {
                    anthology.visibility = if (data.isTV) View.VISIBLE else View.GONE
                    imgMore.visibility = if (data.isTV) View.VISIBLE else View.GONE
                    rvAnthology.visibility = if (data.isTV) View.VISIBLE else View.GONE
                }
                binding.rvAnthology.models = data.linkList
                binding.tvLove.text =
                    if (!data.favoriteText.isNullOrEmpty()) data.favoriteText else data.favorite

                // The list scrolls to the first selected episode; when none is selected
                // indexOfFirst gives -1, which is raised to 0. linkList has to be non-null for TV
                // content here.
                if (data.isTV) {
                    // 寻找当前播放集数的坐标
                    val index = data.linkList!!.indexOfFirst { it.isSelected }.coerceAtLeast(0)
                    binding.rvAnthology.scrollToPosition(index)
                }
            }
        }
        return Unit
    }
}
