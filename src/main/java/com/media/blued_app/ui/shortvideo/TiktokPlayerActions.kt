/*
 * Dispatches the short-video player page's click handlers, request callbacks and view-binding
 * steps through one function object, with the integer kind picking the branch that invoke runs.
 * The default branch receives the view binding and attaches a fresh instance of this class, with
 * another kind, to each control. Several of those click kinds send posts whose success callbacks
 * are again instances of this class (20, 21 and 22); these write the result back into
 * mediaItem.detailInfo and the views. All shared state lives on the fragment, including mediaItem,
 * pendingAutoPlay for clear-screen mode, isLoading, buyInProgress, the coin-balance fields and
 * pendingUnlockDetail. Kind 25 binds a loaded detail into the player and overlay, and ends by
 * either showing the unlock cover or starting playback.
 */
package com.media.blued_app.ui.shortvideo

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.media.blued_app.GlobalData
import com.media.blued_app.adapter.TagAdapter
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.dialog.CommentDialog
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.net.ApiException
import com.media.common.base.net.post
import com.media.common.base.util.ToastUtil
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import net.media.app.R

/** Click handlers and request callbacks of [TiktokPlayerFragment], selected by [kind]. */
class TiktokPlayerActions(
    @JvmField val fragment: TiktokPlayerFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind decides how arg is cast: a VideoDetail for 0, a binding for 2, 5, 23, 25 and the
     * default, a Throwable for 4 and 18, a UserInfo for 11 and 24, and a response bean for 20 to
     * 22; click kinds ignore it. Kinds 1, 3, 4, 18 and 19 return a Boolean, and every other kind
     * falls through to Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes a loaded VideoDetail, stores it on mediaItem and uses links' first
                // entry as the current link, which is null when links is null or empty.
                val detail = arg as VideoDetail
                fragment.mediaItem.detailInfo = detail
                fragment.mediaItem.detailInfo?.link = detail.links?.firstOrNull()
                // Clearing this lets bindDetail show txtType according to isFree and call
                // startPlayback for this detail.
                fragment.detailFromDrama = false
                // Only gold-priced details preload the coin balance.
                if (detail.isGold) {
                    fragment.preloadCoinBalance()
                }
                if (detail.position == "short") {
                    // The link flagged as selected, or the one matching mediaItem.linkId, wins;
                    // otherwise detail.link is used.
                    val selectedLink = detail.linkList?.firstOrNull { it.isSelected || it.id == fragment.mediaItem.linkId }
                        ?: detail.link
                    // An unlock is never taken back here. If mediaItem already says "y" and the
                    // link says "n", the link becomes "y". If mediaItem says "n" and the link says
                    // "y", mediaItem becomes "y". A null isUnlock leaves mediaItem unchanged.
                    if (fragment.mediaItem.dramaIsUnlock == "y" && selectedLink?.isUnlock != "y") {
                        selectedLink?.isUnlock = "y"
                    } else {
                        selectedLink?.isUnlock?.let { fragment.mediaItem.dramaIsUnlock = it }
                    }
                    // Runs after the reconciliation so it sees the merged unlock state.
                    fragment.syncDramaUnlockState()
                }
                fragment.resetPlayerViews()
                // The flag is cleared before the dialog check, so only the first detail that
                // arrives during a load can open the purchase dialog.
                if (fragment.isLoading) {
                    fragment.isLoading = false
                    // Showing a dialog after the FragmentManager has saved its state fails on
                    // commit, so the dialog is only offered while the fragment is added, its child
                    // manager is unsaved and it is at least STARTED.
                    if (detail.position == "short" && fragment.isAdded
                        && !fragment.childFragmentManager.isStateSaved
                        && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        // Unlike the lookup above, this one ignores mediaItem.linkId and looks
                        // only at the isSelected flag.
                        val selectedLink = detail.linkList?.firstOrNull { it.isSelected } ?: detail.link
                        if (selectedLink?.isUnlock != "y") {
                            // A "money" link prefers the coin dialog and a "vip" link prefers the
                            // VIP one; any other type falls back to detail.isGold.
                            val isCoinPreferred = when (selectedLink?.type) {
                                "money" -> true
                                "vip" -> false
                                else -> detail.isGold
                            }
                            fragment.showCoinOrVipDialog(isCoinPreferred, detail, selectedLink)
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 opens the wallet only while the fragment is attached, and reports true in
                // every case.
                if (fragment.isAdded) {
                    fragment.activity?.let { WalletActivity.start(it) }
                }
                return true
            }
            2 -> run {
                // Kind 2 sets up the views from mediaItem alone, before any detail arrives.
                val b = arg as FragmentTiktokPlayerBinding
                b.imgAvatar.loadImage(fragment.mediaItem.user?.headico)
                fragment.setExpandableText(b.txtContent, fragment.mediaItem.name)
                b.rv.linear(RecyclerView.HORIZONTAL)
                b.rv.dividerSpace(SizeUtils.dp2px(8f))
                // Tag chips use item_tag for TagItem models, and their click on txt does nothing.
                val adapter: BindingAdapter = TagAdapter()
                adapter.addType<TagItem>(R.layout.item_tag)
                adapter.onFastClick(R.id.txt) { }
                b.rv.adapter = adapter
                // Placeholder until kind 25 or kind 22 writes the real count.
                b.btnLike.text = "0"
                // Adds the system-bar bottom inset to the bottom padding the view has when the
                // listener is set. The insets are returned unconsumed.
                val basePaddingBottom = b.layoutDramaBottom.paddingBottom
                ViewCompat.setOnApplyWindowInsetsListener(b.layoutDramaBottom) { view, insets ->
                    val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    // The base is read once, outside the listener, so repeated dispatches do not
                    // stack. With a base of 16px and an inset of 48px, every dispatch sets 64px
                    // instead of growing the padding.
                    val paddingBottom = basePaddingBottom
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom + inset)
                    insets
                }
                // Forces a dispatch, so the listener runs even when insets were already applied
                // before it was set.
                ViewCompat.requestApplyInsets(b.layoutDramaBottom)
                // At this point only mediaItem.dramaPosition is known; bindDetail later uses
                // detail.position instead.
                val isShort = fragment.mediaItem.dramaPosition == "short"
                b.playerView.setTimeTextVisible(!isShort)
                if (isShort) {
                    // The drama bottom bar appears only for multi-link dramas outside
                    // ShortDramaTiktokFragment, while goToDetail appears only inside that parent.
                    b.layoutDramaBottom.visibility = if (fragment.mediaItem.dramaIsMoreLink == "y" && fragment.parentFragment !is ShortDramaTiktokFragment) View.VISIBLE else View.GONE
                    b.goToDetail.visibility = if (fragment.parentFragment is ShortDramaTiktokFragment) View.VISIBLE else View.GONE
                    // The label carries mediaItem.dramaLinkListSize as the episode count.
                    b.goToDetail.text = "观看完整短剧 · 全${fragment.mediaItem.dramaLinkListSize}集"
                    b.imgDetailToggle.visibility = View.GONE
                    // For shorts the detail toggle is hidden, so both columns are pinned to the
                    // parent's bottom with a 36dp margin instead of sitting above the toggle. The
                    // params are reassigned so the change takes effect.
                    val leftParams = b.clLeft.layoutParams as ConstraintLayout.LayoutParams
                    val rightParams = b.llRight.layoutParams as ConstraintLayout.LayoutParams
                    leftParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    leftParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    leftParams.bottomMargin = SizeUtils.dp2px(36f)
                    rightParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    rightParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    rightParams.bottomMargin = SizeUtils.dp2px(36f)
                    b.clLeft.layoutParams = leftParams
                    b.llRight.layoutParams = rightParams
                    b.imgAvatar.visibility = if (fragment.parentFragment is ShortDramaTiktokFragment) View.VISIBLE else View.GONE
                    b.ivFollow.visibility = if (fragment.parentFragment is ShortDramaTiktokFragment) View.VISIBLE else View.GONE
                    b.clLeft.requestLayout()
                    b.llRight.requestLayout()
                }
            }
            3 -> {
                // Kind 3 clears the loading flag, sets the play button state to false and returns
                // false.
                fragment.isLoading = false
                fragment.binding.playerView.updatePlayButtonState(false)
                return false
            }
            4 -> {
                // Kind 4 handles a failed purchase. Clearing buyInProgress allows another attempt.
                // An ApiException also opens the wallet and returns true, and any other error
                // returns false.
                val error = arg as Throwable
                fragment.buyInProgress = false
                if (error is ApiException) {
                    if (fragment.isAdded) {
                        fragment.activity?.let { WalletActivity.start(it) }
                    }
                    return true
                }
                return false
            }
            5 -> {
                // Kind 5 shows the side columns only when clear-screen mode is off and the detail
                // is visible. The toggle is selected while the detail is hidden.
                val b = arg as FragmentTiktokPlayerBinding
                b.llRight.visibility = if (!fragment.pendingAutoPlay && fragment.mediaItem.isDetailVisible()) View.VISIBLE else View.GONE
                b.clLeft.visibility = if (!fragment.pendingAutoPlay && fragment.mediaItem.isDetailVisible()) View.VISIBLE else View.GONE
                b.imgDetailToggle.isSelected = !fragment.mediaItem.isDetailVisible()
            }
            6 -> {
                // Kind 6 opens the author page, and does nothing when userId is null.
                val uid = fragment.mediaItem.userId
                if (uid != null) {
                    UpActivity.start(fragment.requireContext(), uid)
                }
            }
            7 -> {
                // Kind 7 writes the list setup into the shared GlobalData.defaultTiktokBody rather
                // than into the intent: a one-item list in drama mode, starting at index 0 on page
                // 1. Only bool and cover travel as extras.
                val body = GlobalData.defaultTiktokBody
                body.datas = listOf(fragment.mediaItem)
                body.startIndex = 0
                body.page = 1
                body.params = HashMap()
                body.url = "movie/search"
                body.dramaMode = true

                val context = fragment.requireContext()
                val cover = fragment.mediaItem.cover
                val intent = Intent(context, TiktokActivity::class.java)
                intent.putExtra("bool", false)
                intent.putExtra("cover", cover)
                context.startActivity(intent)
            }
            8 -> {
                // Kind 8 opens the detail dialog with argument 0.
                fragment.showDetailDialog(0)
            }
            9 -> {
                val uid = fragment.mediaItem.userId
                if (uid != null) {
                    // Kind 9 follows the author behind a loading dialog, and kind 20 applies the
                    // response. Nothing is sent when userId is null.
                    post<FollowResultBean>("user/doFollow", "id" to uid)
                        .lifecycleLoadingDialog(fragment, TiktokPlayerActions(fragment, 20) as (Any?) -> Unit)
                }
            }
            10 -> {
                // Kind 10 toggles the like without a loading dialog, and kind 22 applies the
                // result.
                post<ResultBean>("movie/doLove", "id" to fragment.mediaItem.id)
                    .lifecycle(fragment, TiktokPlayerActions(fragment, 22) as (Any?) -> Unit)
            }
            11 -> {
                // Kind 11 handles a balance load. It stores the user globally, caches the balance
                // and clears the preload flag.
                val info = arg as UserInfo
                GlobalData.setUserInfo(info)
                fragment.coinBalance = info.balance
                fragment.coinBalancePreloaded = false
                // The pending detail is nulled before the dialog opens, so a second balance
                // callback cannot show the unlock dialog again.
                fragment.pendingUnlockDetail?.let { d ->
                    fragment.pendingUnlockDetail = null
                    fragment.showCoinUnlockDialog(d, info.balance, fragment.showToast)
                }
            }
            12 -> {
                // Kind 12 toggles favorite, and kind 21 applies the result.
                post<ResultBean>("movie/doFavorite", "id" to fragment.mediaItem.id)
                    .lifecycle(fragment, TiktokPlayerActions(fragment, 21) as (Any?) -> Unit)
            }
            13 -> {
                // Kind 13 handles a txtType tap with isTrylook false.
                fragment.handleShortDramaTxtTypeClick(isTrylook = false)
            }
            14 -> {
                // Kind 14 opens comments for the media id, or for "" when the id is null, on the
                // child manager with the tag "comment".
                val commentId = fragment.mediaItem.id ?: ""
                val dialog = CommentDialog(commentId)
                val manager = fragment.childFragmentManager
                dialog.showDialogSafely(manager, "comment")
            }
            15 -> {
                // Kind 15 toggles the detail panel. In clear-screen mode a tap first leaves that
                // mode and relays out through kind 23. Otherwise it flips displayDetail and relays
                // out through kind 5.
                val hidden = fragment.pendingAutoPlay
                if (hidden) {
                    fragment.pendingAutoPlay = !hidden
                    TiktokPlayerActions(fragment, 23)(fragment.binding)
                } else {
                    fragment.mediaItem.displayDetail = !fragment.mediaItem.isDetailVisible()
                    TiktokPlayerActions(fragment, 5)(fragment.binding)
                }
            }
            16 -> {
                // Kind 16 flips clear-screen mode; kind 23 then hides or restores the overlay to
                // match.
                fragment.pendingAutoPlay = !fragment.pendingAutoPlay
                TiktokPlayerActions(fragment, 23)(fragment.binding)
            }
            17 -> {
                // Kind 17 reopens the purchase dialog when the unlock cover is tapped, using the
                // same type-to-dialog mapping as kind 0. It is ignored for non-short or missing
                // details.
                val detail = fragment.mediaItem.detailInfo
                if (detail != null && detail.position == "short") {
                    val link = detail.linkList?.firstOrNull { it.isSelected } ?: detail.link
                    val isCoinPreferred = when (link?.type) {
                        "money" -> true; "vip" -> false; else -> detail.isGold
                    }
                    fragment.showCoinOrVipDialog(isCoinPreferred, detail, link)
                }
            }
            18 -> {
                // Kind 18 repeats kind 4: it clears buyInProgress, opens the wallet on an
                // ApiException and returns true, and returns false otherwise.
                val error = arg as Throwable
                fragment.buyInProgress = false
                if (error is ApiException) {
                    if (fragment.isAdded) {
                        fragment.activity?.let { WalletActivity.start(it) }
                    }
                    return true
                }
                return false
            }
            19 -> {
                // Kind 19 handles a failed balance load. A toast appears only when an unlock was
                // waiting for the balance, and the pending request is dropped.
                fragment.coinBalancePreloaded = false
                if (fragment.pendingUnlockDetail != null) {
                    fragment.pendingUnlockDetail = null
                    ToastUtil.toast("金币余额获取失败")
                }
                return true
            }
            20 -> {
                val resp = arg as FollowResultBean
                // Kind 20 copies the follow result to both user and author, then updates the
                // follow icon.
                fragment.mediaItem.detailInfo?.user?.isFollow = resp.isFollow
                fragment.mediaItem.detailInfo?.author?.isFollow = resp.isFollow
                fragment.setFollowVisible(resp.isFollow)
            }
            21 -> {
                val resp = arg as ResultBean
                // Kind 21 stores the favorite status and refreshes the collect button.
                fragment.mediaItem.detailInfo?.hasFavorite = resp.status
                fragment.setCollectState(resp.status)
            }
            22 -> {
                val resp = arg as ResultBean
                // Kind 22 adjusts the like count locally instead of reloading it. A like adds one,
                // so 5 becomes 6. An unlike subtracts one and clamps at zero, so 0 becomes -1 and
                // then 0.
                val detail = fragment.mediaItem.detailInfo
                if (detail != null) {
                    detail.hasLove = resp.status
                    fragment.setLikeState(resp.status)
                    var love = detail.loveRaw
                    if (resp.status) {
                        love++
                    } else if (--love < 0) {
                        love = 0
                    }
                    detail.loveRaw = love
                    val loveText = detail.loveText
                    fragment.binding.btnLike.text = if (!loveText.isNullOrEmpty()) love.toString() else love.toString()
                }
            }
            23 -> {
                // Kind 23 lays out clear-screen mode. While pendingAutoPlay is set, the columns,
                // drama bar, clear-screen button and activity header are hidden. The detail toggle
                // stays visible so kind 15 can exit the mode. Outside that mode the toggle is
                // hidden for shorts.
                val b = arg as FragmentTiktokPlayerBinding
                val detail = fragment.mediaItem.detailInfo
                b.llRight.visibility = if (fragment.pendingAutoPlay || !fragment.mediaItem.isDetailVisible()) View.GONE else View.VISIBLE
                b.clLeft.visibility = if (fragment.pendingAutoPlay || !fragment.mediaItem.isDetailVisible()) View.GONE else View.VISIBLE
                b.layoutDramaBottom.visibility = if (fragment.pendingAutoPlay || detail?.isMoreLink != "y" || fragment.parentFragment is ShortDramaTiktokFragment) View.GONE else View.VISIBLE
                b.imgClearScreen.visibility = if (fragment.pendingAutoPlay) View.GONE else View.VISIBLE
                b.imgDetailToggle.visibility = if (fragment.pendingAutoPlay) View.VISIBLE else if (detail?.position == "short") View.GONE else View.VISIBLE
                // The header exists only when the host is TiktokActivity; other hosts skip this
                // step.
                val tiktokActivity = fragment.activity as? TiktokActivity
                if (tiktokActivity != null) {
                    tiktokActivity.binding.header.visibility = if (fragment.pendingAutoPlay) View.GONE else View.VISIBLE
                }
            }
            24 -> {
                // Kind 24 stores the user and balance, but unlike kind 11 it leaves the preload
                // flag and pendingUnlockDetail untouched.
                val info = arg as UserInfo
                GlobalData.setUserInfo(info)
                fragment.coinBalance = info.balance
            }
            25 -> bindDetail(arg as FragmentTiktokPlayerBinding)
            else -> {
                // The default kind wires every control. Share and the name are handled by
                // TiktokPlayerClickHandler. The casts to (View) -> Unit succeed because function
                // types are erased at runtime; the clicked View arrives as arg, and every click
                // kind ignores it.
                val t = arg as FragmentTiktokPlayerBinding
                t.imgAvatar.setDefaultDebounceClick(TiktokPlayerActions(fragment, 6) as (View) -> Unit)
                t.ivFollow.setDefaultDebounceClick(TiktokPlayerActions(fragment, 9) as (View) -> Unit)
                t.btnLike.setDefaultDebounceClick(TiktokPlayerActions(fragment, 10) as (View) -> Unit)
                t.btnCollect.setDefaultDebounceClick(TiktokPlayerActions(fragment, 12) as (View) -> Unit)
                t.txtType.setDefaultDebounceClick(TiktokPlayerActions(fragment, 13) as (View) -> Unit)
                t.btnComment.setDefaultDebounceClick(TiktokPlayerActions(fragment, 14) as (View) -> Unit)
                t.btnShare.setDefaultDebounceClick(TiktokPlayerClickHandler(t, fragment, 1) as (View) -> Unit)
                t.imgDetailToggle.setDefaultDebounceClick(TiktokPlayerActions(fragment, 15) as (View) -> Unit)
                t.imgClearScreen.setDefaultDebounceClick(TiktokPlayerActions(fragment, 16) as (View) -> Unit)
                t.layoutUnlockCover.setDefaultDebounceClick(TiktokPlayerActions(fragment, 17) as (View) -> Unit)
                t.txtName.setDefaultDebounceClick(TiktokPlayerClickHandler(t, fragment, 0) as (View) -> Unit)
                t.goToDetail.setDefaultDebounceClick(TiktokPlayerActions(fragment, 7) as (View) -> Unit)
                t.layoutDramaBottom.setDefaultDebounceClick(TiktokPlayerActions(fragment, 8) as (View) -> Unit)
            }
        }
        return Unit
    }

    /**
     * Binds mediaItem.detailInfo in a fixed order. It configures the player for short or long
     * content, attaches callbacks and re-anchors the columns. A null detail then gets a reset and
     * an early return. Otherwise it fills texts, counters and trial limits, and finally shows the
     * unlock cover or starts playback.
     */
    private fun bindDetail(binding: FragmentTiktokPlayerBinding) {
        binding.playerView.run {
            // Touch is locked and any gesture state is cleared before the new item is bound.
            touchLocked = true
            resetTouchState()
        }
        val detail = fragment.mediaItem.detailInfo
        val isShort = detail?.position == "short"
        // Only shorts set keepStartOnPause.
        binding.playerView.keepStartOnPause = isShort
        // Time text is shown only when both the detail and mediaItem say the content is not
        // "short".
        val shouldShowTime = !isShort && fragment.mediaItem.dramaPosition != "short"
        binding.playerView.setTimeTextVisible(shouldShowTime)
        val surfaceContainer = binding.playerView.findViewById<View>(R.id.surface_container)
        // For shorts the player's touch gestures are turned off, and a tap on the surface toggles
        // between pause and resume. Other content passes surface taps to the player's own click
        // listener.
        if (isShort) {
            binding.playerView.setIsTouchWiget(false)
            binding.playerView.setIsTouchWigetFull(false)
            surfaceContainer.setOnClickListener {
                if (binding.playerView.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    binding.playerView.onVideoPause()
                } else {
                    binding.playerView.onVideoResume()
                }
            }
        } else {
            surfaceContainer.setOnClickListener(binding.playerView)
        }
        binding.playerView.setPlayTag(fragment.mediaItem.id)
        binding.playerView.setCoverUrl(fragment.mediaItem.cover)
        binding.playerView.setVideoAllCallBack(
            BindVideoDetailCallBack(fragment, binding)
        )
        // Progress coming from a binding other than the fragment's current one is ignored, so it
        // cannot overwrite the stored progress fields.
        binding.playerView.setGSYVideoProgressListener { progress, sec, current, total ->
            if (binding !== fragment.binding) return@setGSYVideoProgressListener
            fragment.lastProgress = progress.toLong()
            fragment.lastCurrentTime = current
            fragment.lastTotalTime = total
            fragment.lastBufferPercent = sec
        }
        // These rules match kind 2, but use detail.isMoreLink, and goToDetail also needs a
        // non-null detail. The episode count is 0 when linkList is null.
        binding.layoutDramaBottom.visibility = if (detail?.isMoreLink == "y" && fragment.parentFragment !is ShortDramaTiktokFragment) View.VISIBLE else View.GONE
        binding.goToDetail.visibility = if (fragment.parentFragment is ShortDramaTiktokFragment && detail != null) View.VISIBLE else View.GONE
        binding.goToDetail.text = "观看完整短剧 · 全${(detail?.linkList?.size ?: 0)}集"

        val leftParams = binding.clLeft.layoutParams as ConstraintLayout.LayoutParams
        val rightParams = binding.llRight.layoutParams as ConstraintLayout.LayoutParams
        // Shorts pin both columns to the parent's bottom with 36dp. Other content anchors them
        // above img_detail_toggle, with a 0 margin on the left and 24dp on the right.
        if (detail?.position == "short") {
            binding.imgDetailToggle.visibility = View.GONE
            // The episode line combines formatEpisodeIndex and resolvePayLabel for this detail.
            binding.txtEpisode.text = "选集 · 已完结(${fragment.formatEpisodeIndex(detail)}) · ${fragment.resolvePayLabel(detail)}"
            leftParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            leftParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            leftParams.bottomMargin = SizeUtils.dp2px(36f)
            rightParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            rightParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightParams.bottomMargin = SizeUtils.dp2px(36f)
        } else {
            binding.imgDetailToggle.visibility = View.VISIBLE
            leftParams.bottomToTop = R.id.img_detail_toggle
            leftParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            leftParams.bottomMargin = 0
            rightParams.bottomToTop = R.id.img_detail_toggle
            rightParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            rightParams.bottomMargin = SizeUtils.dp2px(24f)
        }
        binding.clLeft.layoutParams = leftParams
        binding.llRight.layoutParams = rightParams

        // With no detail, like and follow are reset, the play tag is cleared and playback is
        // paused with the play button shown. The layout above has already been applied.
        if (detail == null) {
            fragment.setLikeState(false)
            fragment.setFollowVisible(false)
            binding.playerView.setPlayTag(null)
            binding.playerView.onVideoPause()
            binding.playerView.updatePlayButtonState(true)
            return
        }

        if (detail.position != "short") {
            // Duration text is "h:m:s", "m:s" or plain seconds
            val durationSeconds = detail.duration?.takeIf { it.isNotBlank() }?.let { text ->
                runCatching {
                    // Example: "1:02:03" gives 3600 + 120 + 3 = 3723 seconds, so durationOverride
                    // becomes 3723000 ms. "5:30" gives 330. An unparsable part counts as 0, so
                    // "x:30" gives 30. Four or more parts give 0.
                    val parts = text.split(":")
                    when (parts.size) {
                        1 -> parts[0].toLongOrNull() ?: 0L
                        2 -> (parts[0].toLongOrNull() ?: 0L) * 60 + (parts[1].toLongOrNull() ?: 0L)
                        3 -> (parts[0].toLongOrNull() ?: 0L) * 3600 + (parts[1].toLongOrNull() ?: 0L) * 60 + (parts[2].toLongOrNull() ?: 0L)
                        else -> 0L
                    }
                }.getOrDefault(0L)
            } ?: 0L
            binding.playerView.run {
                totalTimeText = detail.duration
                durationOverride = durationSeconds * 1000L
            }
        }

        if (detail.position == "short") {
            // A short's title gets an arrow icon. The appended space at index title.length is
            // replaced by an ImageSpan sized to 80% of txtName's text size, so 40px text gives a
            // 32px icon. Without the drawable, the plain title is shown.
            val title = detail.name ?: ""
            var nameText: CharSequence = title
            val drawable = fragment.requireContext().getDrawable(R.drawable.icon_short_drama_arrow_right)
            if (drawable != null) {
                val iconSize = (fragment.binding.txtName.textSize * 0.8f).toInt()
                drawable.setBounds(0, 0, iconSize, iconSize)
                val spannable = SpannableString("$title ")
                spannable.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), title.length, title.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                nameText = spannable
            }
            binding.txtName.text = nameText
            fragment.setExpandableText(binding.txtContent, detail.description)
            // Inside ShortDramaTiktokFragment a short shows the author avatar, with the follow
            // icon only while the author is not followed. Elsewhere both are hidden.
            if (fragment.parentFragment is ShortDramaTiktokFragment) {
                binding.imgAvatar.loadImage(detail.author?.headico)
                binding.imgAvatar.visibility = View.VISIBLE
                binding.ivFollow.visibility = if (detail.author?.isFollow == true) View.GONE else View.VISIBLE
            } else {
                binding.imgAvatar.visibility = View.GONE
                binding.ivFollow.visibility = View.GONE
            }
        } else {
            // Non-short content shows "@" followed by the author's nickname, plus the avatar and
            // follow state.
            binding.txtName.text = "@${detail.author?.nickname}"
            binding.imgAvatar.loadImage(detail.author?.headico)
            binding.imgAvatar.visibility = View.VISIBLE
            binding.ivFollow.visibility = if (detail.author?.isFollow == true) View.GONE else View.VISIBLE
        }

        // Server-formatted text is preferred, and the raw number is used when it is missing or
        // empty.
        binding.btnLike.text = detail.loveText?.takeIf { it.isNotEmpty() } ?: detail.love.toString()
        binding.btnComment.text = detail.commentText?.takeIf { it.isNotEmpty() } ?: detail.comment
        binding.btnCollect.text = if (detail.hasFavorite) "已收藏" else "收藏"
        binding.btnCollect.isSelected = detail.hasFavorite
        binding.playerView.setPlayTag(detail.id)
        // Tags with blank names are dropped, and the row is hidden when none remain.
        val tags = detail.tags?.filter { !it.name.isNullOrBlank() }
        binding.rv.models = tags
        binding.rv.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Shorts set ivFollow directly above, so setFollowVisible is called only for other
        // content.
        if (detail.position != "short") {
            fragment.setFollowVisible(detail.author?.isFollow == true)
        }
        fragment.setLikeState(detail.hasLove)
        binding.txtType.setBackgroundResource(if (detail.isVip) R.drawable.btn_blue_bg else R.drawable.btn_yellow_bg)
        // txtType is hidden for free content or content opened from a drama. Otherwise it is blue
        // for VIP and yellow for anything else, shows errorMsg and is selected for gold.
        binding.txtType.visibility = if (fragment.detailFromDrama || detail.isFree) View.GONE else View.VISIBLE
        binding.txtType.text = detail.errorMsg
        binding.txtType.isSelected = detail.isGold
        fragment.setLikeState(detail.hasLove)
        // The id falls back to mediaItem.id and then to "".
        binding.playerView.setVideoInfo(
            detail,
            detail.id ?: fragment.mediaItem.id ?: "",
            detail.name ?: "",
            detail.tags?.mapNotNull { it.name } ?: emptyList()
        )
        if (detail.position == "short") {
            val links = detail.linkList ?: emptyList()
            // pageIndex is 1-based and is 0 when no link is selected. Example: three links with
            // the second selected give pageIndex 2 and position 3. referer falls back from the
            // selected link's id to detail.link's id, then to the content id.
            val selectedIndex = links.indexOfFirst { it.isSelected }
            val contentId = detail.id ?: fragment.mediaItem.id ?: ""
            val contentName = detail.name ?: fragment.mediaItem.name ?: ""
            val linkId = links.getOrNull(selectedIndex)?.id ?: detail.link?.id ?: contentId
            binding.playerView.sessionId = contentId
            binding.playerView.pageId = contentName
            binding.playerView.pageIndex = selectedIndex + 1
            binding.playerView.position = links.size
            binding.playerView.channel = ""
            binding.playerView.referer = linkId
        }
        if (detail.position == "short") {
            // Shorts have no trial; they are gated by the unlock cover instead.
            binding.playerView.trialSeconds = 0
            binding.playerView.trialEnded = false
            binding.playerView.trialEndCallback = {}
        } else {
            // Non-FULL playback limits play to the link's maxPreviewTime, with null or negative
            // values treated as 0. When the trial ends, the txtType tap handler runs.
            val preview = if (detail.playbackMode() != VideoPlaybackPolicy.Mode.FULL) detail.link?.maxPreviewTime ?: 0 else 0
            binding.playerView.trialSeconds = if (preview < 0) 0 else preview
            binding.playerView.trialEnded = false
            binding.playerView.trialEndCallback = { fragment.handleShortDramaTxtTypeClick() }
        }

        // A current link is looked up only for shorts; other content leaves it null.
        val currentLink = if (detail.position == "short") {
            detail.linkList?.firstOrNull { it.isSelected } ?: detail.link
        } else {
            null
        }
        // A locked short episode stays paused behind the cover and returns before playback.
        // Tapping the cover leads to kind 17.
        if (detail.position == "short" && currentLink?.isUnlock != "y") {
            binding.playerView.onVideoPause()
            binding.playerView.updatePlayButtonState(false)
            binding.layoutUnlockCover.visibility = View.VISIBLE
            return
        }

        // Unlocked or non-short content hides the cover and starts playing, unless it was opened
        // from a drama.
        binding.layoutUnlockCover.visibility = View.GONE
        binding.playerView.updatePlayButtonState(true)
        if (!fragment.detailFromDrama) {
            fragment.startPlayback()
        }
    }
}
