/*
 * Runs one page of a vertical short-video pager. It binds a MediaItem, fetches its detail, shows
 * the title and a description folded to two lines, and plays the stream. For drama episodes it
 * first builds a provisional detail from the drama data, so the bottom bar and dialogs have data
 * before the fetch returns. It then sends locked episodes through trial-end, coin or VIP dialogs
 * to a purchase request. Shared fields (coinBalance, buyInProgress, pendingUnlockDetail,
 * showToast, lastClickTime) stop repeated taps and balance lookups from firing twice, and
 * bindEntity must run before onPrepareLoad because mediaItem is lateinit.
 */
package com.media.blued_app.ui.shortvideo

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import com.amazonaws.regions.a_2
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.dialog.ShortDramaCoinDialog
import com.media.blued_app.dialog.ShortDramaDetailDialog
import com.media.blued_app.dialog.ShortDramaTrialEndDialog
import com.media.blued_app.dialog.ShortDramaVipDialog
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.net.post
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.smart.adapter.interf.SmartFragmentImpl

/**
 * The pager hands this page its item through bindEntity, which is the only place mediaItem is
 * assigned.
 */
class TiktokPlayerFragment : BaseFragment<FragmentTiktokPlayerBinding>(), SmartFragmentImpl<MediaItem> {

    /**
     * Reading this before bindEntity has run throws UninitializedPropertyAccessException, so every
     * lifecycle method below depends on the pager binding first.
     */
    lateinit var mediaItem: MediaItem
    /**
     * Whether the description currently shows its full text; setExpandableText resets it to false
     * each time new text is set.
     */
    var expanded = false
    var pendingAutoPlay = false
    var isLoading = false

    /** The last report of the player's progress listener: percent, buffered percent, position and duration (ms). */
    var lastProgress = 0L
    var lastBufferPercent = 0L
    var lastCurrentTime = 0L
    var lastTotalTime = 0L
    var lastRequestTime = 0L
    var lastReportTime = 0L
    /**
     * Set to true only when detailInfo was rebuilt here from dramaDetail rather than received from
     * movie/detail.
     */
    var detailFromDrama = false

    /**
     * Only stores the item; the views are filled later, in onPrepareLoad.
     */
    override fun bindEntity(entity: MediaItem) {
        mediaItem = entity
    }

    override fun initViews() {
        // The views' own set-up: the tag list's adapter, the insets and the short layout.
        TiktokPlayerActions(this, 2)(binding)
    }

    override fun onLoadData() {
        with(binding) {
            // These listeners flip the selected state from the button's current value, so each tap
            // toggles it.
            btnLike.setOnClickListener { setLikeState(!btnLike.isSelected) }
            btnCollect.setOnClickListener { setCollectState(!btnCollect.isSelected) }
            // Opens the episode dialog with index 0.
            layoutDramaBottom.setOnClickListener { showDetailDialog(0) }
        }
        // The buttons' server actions: follow, like, favourite, comment, unlock and the rest.
        TiktokPlayerActions(this, 26)(binding)
    }

    /**
     * Puts the page into a neutral state (no likes, no favourite, follow icon shown, empty
     * description) before the detail request answers.
     */
    override fun onPrepareLoad() {
        with(binding) {
            txtName.text = mediaItem.name
        }
        with(binding) {
            // Passing null clears the text and removes any expand/collapse click handler left by
            // an earlier binding.
            setExpandableText(txtContent, null)
        }
        setLikeState(false)
        setCollectState(false)
        setFollowVisible(false)
        // A provisional detail is built only when none exists yet and both dramaDetail and linkId
        // are present; otherwise detailInfo stays null until the fetch.
        if (mediaItem.detailInfo == null) {
            val dramaDetail = mediaItem.dramaDetail
            val linkId = mediaItem.linkId
            val detail = if (dramaDetail != null && linkId != null) {
                // Any failure in the Gson round trip turns into null through getOrNull, so a
                // malformed drama detail leaves detailInfo untouched.
                runCatching {
                    val gson = Gson()
                    val json = gson.toJsonTree(dramaDetail, VideoDetail::class.java).asJsonObject
                    // 去掉播放相关字段，并按 linkId 重新标记选中的剧集
                    json.remove("play_links")
                    json.remove("play_error")
                    json.remove("play_error_type")
                    json.remove("relation_video")
                    json.remove("related_items")
                    json.getAsJsonArray("links")?.forEach { element ->
                        val line = element.asJsonObject
                        // Ids are compared as strings, so a numeric id 12 matches linkId "12". A
                        // missing or JSON-null id never matches.
                        val selected = line.get("id")?.takeIf { it !is JsonNull }?.asString == linkId
                        line.add("is_selected", JsonPrimitive(selected))
                        if (selected) {
                            // Only the selected line receives the item's own unlock flag; every
                            // other line keeps the is_unlock it already had.
                            mediaItem.dramaIsUnlock?.let { line.add("is_unlock", JsonPrimitive(it)) }
                        }
                    }
                    gson.fromJson(json, TypeToken.get(VideoDetail::class.java))
                }.getOrNull()
            } else {
                null
            }
            // A non-null result is stored on the shared MediaItem, so other code reading
            // mediaItem.detailInfo sees the provisional data too.
            if (detail != null) {
                mediaItem.detailInfo = detail
                detailFromDrama = true
            }
        }
        // This runs after the provisional detail is stored because resetPlayerViews reads
        // detailInfo.position.
        resetPlayerViews()
        requestMediaInfo(mediaItem.linkId)
    }

    /**
     * Sets both the selected state and the label, so the text always matches the state.
     */
    fun setCollectState(isCollected: Boolean) {
        binding.btnCollect.isSelected = isCollected
        binding.btnCollect.text = if (isCollected) "已收藏" else "收藏"
    }

    fun setLikeState(isPraised: Boolean) {
        binding.btnLike.isSelected = isPraised
    }

    /**
     * The parameter is a follow flag, so the icon is hidden once the user follows and shown
     * otherwise.
     */
    fun setFollowVisible(isFollowed: Boolean) {
        binding.ivFollow.visibility = if (isFollowed) View.GONE else View.VISIBLE
    }

    /**
     * Sets the stream up with the CDN header as referer, then starts it after an 800 ms delay.
     */
    fun startPlayback() {
        val playerView = binding.playerView
        val playLink = mediaItem.detailInfo?.getPlayLink()
        val header = GlobalData.getSystemInfo()?.cdnHeader
        playerView.setUpWithReferer(playLink, header)
        // The play button is switched on only when a play link exists; a null link still goes
        // through setUp.
        if (mediaItem.detailInfo?.getPlayLink() != null) {
            playerView.updatePlayButtonState(true)
        }
        // The delayed start checks isResumed, so a page that is paused within the 800 ms does not
        // begin playing.
        playerView.postDelayed({ if (isResumed) playerView.startPlayLogic() }, 800L)
    }

    fun resetPlayerViews() {
        with(binding) {
            // The drama bottom bar is visible only when position is "short"; a null detail hides
            // it.
            layoutDramaBottom.visibility = if (mediaItem.detailInfo?.position == "short") View.VISIBLE else View.GONE
        }
    }

    /**
     * Requests the detail for this item and, optionally, a specific episode.
     */
    fun requestMediaInfo(linkId: String?) {
        val requestParams = HashMap<String, Any>()
        // Null values are left out of the map. For example, id "5" with a null linkId sends only
        // id=5.
        for ((key, value) in arrayOf("id" to mediaItem.id, "link_id" to linkId)) {
            if (value != null) requestParams[key] = value
        }
        // The parameters and the "movie/detail" path go into the request, and the answer is read
        // as a VideoDetail with this fragment passed as the lifecycle owner.
        a_2.t(requestParams, "movie/detail").post<VideoDetail>().lifecycle(
            this,
            onNext = { detail ->
                detail as VideoDetail
                // The answer's detail is kept (kind 0), then bound to the page (kind 25): the unlock cover, the
                // pay label and the player's callbacks, and playback where the episode is open.
                TiktokPlayerActions(this, 0)(detail)
                setExpandableText(binding.txtContent, detail.description)
                syncDramaUnlockState()
                TiktokPlayerActions(this, 25)(binding)
            },
            errorCallback = { binding.playerView.updatePlayButtonState(false); false }
        )
    }

    /**
     * Sets the text, waits for the parent's layout, and measures the text at the available width.
     * If it runs past two lines, it is swapped for a shortened version ending in "…展开", and taps
     * then toggle between that and the full text with " 收起".
     */
    fun setExpandableText(view: TextView, fullText: String?) {
        val text = fullText ?: ""
        expanded = false
        view.setOnClickListener(null)
        view.isClickable = false
        view.text = text
        // Empty text needs no measuring and stays without a click handler.
        if (text.isEmpty()) return
        val parent = view.parent as View
        parent.doOnLayout {
            // 只有当 view 的 text 仍然是我们第一次设置的 text，才继续计算
            if (view.text.toString() != text) return@doOnLayout
            // Width left for text is the parent width minus both sets of horizontal padding; for
            // example 1080 − (32 + 32) − 0 = 1016 px.
            val paddingH = (parent.paddingStart + parent.paddingEnd) + (view.paddingStart + view.paddingEnd)
            val availableWidth = parent.width - paddingH
            // Before the parent has a real width there is nothing to measure, so the text stays in
            // full and cannot be tapped.
            if (availableWidth <= 0) return@doOnLayout

            // The measuring layout copies the view's paint, line spacing and font padding so its
            // line breaks match what the TextView will draw.
            val tmpLayout = StaticLayout.Builder
                .obtain(text, 0, text.length, view.paint, availableWidth)
                .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                .setIncludePad(view.includeFontPadding)
                .build()

            val maxLines = 2
            // Text of one or two lines is left as is, with no click handler.
            if (tmpLayout.lineCount <= maxLines) {
                return@doOnLayout
            }
            val shortTxt = buildEllipsizedText(view, text, tmpLayout, availableWidth)
            val fullTxt = SpannableStringBuilder(text).append(makeWhiteSpan(" 收起"))
            view.text = shortTxt
            // The 300 ms debounce keeps a double tap from toggling twice.
            view.setDebounceClick(300L) {
                expanded = !expanded
                view.text = if (expanded) fullTxt else shortTxt
            }
        }
    }

    /**
     * Colours the whole given string white.
     */
    fun makeWhiteSpan(text: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(Color.WHITE),
                0, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Gives the 1-based position of the selected episode over the total. With 10 links and the
     * third selected it returns "3/10". With none selected, indexOfFirst gives −1 + 1 = 0, which
     * is raised to 1, so the result is "1/10". With no links it returns "0/0".
     */
    fun formatEpisodeIndex(detail: VideoDetail): String {
        val links = detail.linkList ?: emptyList()
        val currentIndex = links.indexOfFirst { it.isSelected } + 1
        val fixedIndex = currentIndex.coerceAtLeast(if (links.isNotEmpty()) 1 else 0)
        val total = links.size
        return "$fixedIndex/$total"
    }

    /**
     * Picks the current episode (the selected line, then the line matching the item's linkId, then
     * detail.link) and returns the paid label only if that episode is neither unlocked, nor
     * covered by a VIP subscription, nor free.
     */
    fun resolvePayLabel(detail: VideoDetail): String {
        val currentLink = detail.linkList?.firstOrNull { it.isSelected }
            ?: detail.linkList?.firstOrNull { it.id == mediaItem.linkId }
            ?: detail.link
        // An unlock counts if either the line or the MediaItem carries "y" (any case) or "1".
        val linkUnlocked = currentLink?.isUnlock.equals("y", ignoreCase = true) || currentLink?.isUnlock == "1"
            || mediaItem.dramaIsUnlock.equals("y", ignoreCase = true) || mediaItem.dramaIsUnlock == "1"

        // The subscription counts only when the user is VIP and the line or the detail is of type
        // "vip".
        val isUnlockedBySub = (currentLink?.type == "vip" || detail.payType == "vip")
            && GlobalData.getUserInfo2()?.isVip == true

        val isFree = currentLink?.type == "free" || detail.payType == "free" || detail.isFree
        return if (!linkUnlocked && !isUnlockedBySub && !isFree) "付费" else "免费"
    }

    /**
     * Does nothing without detailInfo. The summary line looks like "3/10 · 免费 · 全10集", where the
     * count is the total number of links.
     */
    fun showDetailDialog(index: Int) {
        val detailInfo = mediaItem.detailInfo ?: return
        val episodeIndex = formatEpisodeIndex(detailInfo)
        val payLabel = resolvePayLabel(detailInfo)
        val remainingCount = detailInfo.linkList?.size ?: 0
        val countText = "全${remainingCount}集"
        val dramaSummaryText = "$episodeIndex · $payLabel · $countText"

        // The badge comes from icoText, then badge, then a label derived from the pay type. Any
        // result containing "免" (for example "限免") is dropped to null, so free content shows no
        // badge.
        val iconText = (detailInfo.icoText ?: detailInfo.badge ?: run {
            val iconType = detailInfo.linkList?.firstOrNull { it.isSelected }?.type
                ?: detailInfo.linkList?.firstOrNull()?.type
                ?: (detailInfo.payType ?: detailInfo.typeStr ?: mediaItem.payType ?: mediaItem.type)
            when (iconType) {
                "vip" -> "VIP"
                "money", "coin" -> "金币"
                else -> null
            }
        })?.let { txt -> if (txt == "免费" || txt == "限免" || txt.contains("免")) null else txt }
        val dialog = ShortDramaDetailDialog(
            mediaItem.cover,
            detailInfo.name ?: mediaItem.name,
            detailInfo.tags,
            dramaSummaryText,
            detailInfo.linkList ?: emptyList(),
            detailInfo.description,
            index,
            iconText
        ) { line: VideoLine ->
            requestMediaInfo(line.id)
        }
        dialog.showDialogSafely(childFragmentManager, "short_drama_detail")
    }

    /**
     * Sends the purchase for one episode. buyInProgress blocks a second purchase until either
     * callback clears it.
     */
    fun buyEpisode(detail: VideoDetail, linkId: String) {
        if (buyInProgress) return
        buyInProgress = true
        // An empty linkId falls back to the selected line, then detail.link, then "".
        val resolvedLinkId = linkId.ifEmpty {
            detail.linkList?.firstOrNull { it.isSelected }?.id ?: detail.link?.id ?: ""
        }
        // link_id is sent only for short dramas or multi-link videos with a known id; otherwise
        // the purchase carries only the video id.
        val requestLinkId = if ((detail.position == "short" || detail.isMoreLink == "y" || detail.isMoreLink == "1")
            && resolvedLinkId.isNotEmpty()
        ) resolvedLinkId else null
        val requestParams = HashMap<String, Any>()
        for ((key, value) in arrayOf("id" to detail.id, "link_id" to requestLinkId)) {
            if (value != null) requestParams[key] = value
        }
        a_2.t(requestParams, "movie/doBuy").lifecycleLoadingDialog(
            this,
            onNext = {
                buyInProgress = false
                mediaItem.dramaIsUnlock = "y"
                syncDramaUnlockState()
                refreshUserInfo()
                requestMediaInfo(resolvedLinkId)
            },
            errorCallback = { buyInProgress = false; false }
        )
    }

    /**
     * Shows the trial-end prompt at most once. It stops if the fragment cannot show dialogs, or if
     * any of the four drama dialogs is already on screen.
     */
    fun showTrialEndDialog(detail: VideoDetail, link: VideoLine) {
        if (!isAdded || childFragmentManager.isStateSaved || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (childFragmentManager.findFragmentByTag("short_drama_trial_end") != null) return
        if (childFragmentManager.findFragmentByTag("short_drama_detail") != null) return
        if (childFragmentManager.findFragmentByTag("short_drama_coin_unlock") != null) return
        if (childFragmentManager.findFragmentByTag("short_drama_vip_unlock") != null) return
        // The line's type decides gold versus VIP; any other type falls back to detail.isGold.
        val isGoldPay = when (link.type) {
            "money" -> true
            "vip" -> false
            else -> detail.isGold
        }
        if (isGoldPay) {
            // A non-blank cached balance wins over the global user's balance; a blank value counts
            // as missing.
            val balance = coinBalance?.ifBlank { null }
                ?: GlobalData.getUserInfo2()?.balance
                    ?.ifBlank { null }
            // The price comes from fee, then money, then detail.money, then payMoney, and finally
            // "0"; for example a blank fee with money "30" gives "30".
            val coinText = (link.fee?.ifBlank { null } ?: link.money?.ifBlank { null }) ?: if (detail.money > 0f) {
                detail.money.toString()
            } else {
                if (detail.payMoney > 0f) detail.payMoney.toString() else "0"
            }
            ShortDramaTrialEndDialog.newInstance(
                CoinUnlockSupport.normalizeAmount(coinText),
                CoinUnlockSupport.normalizeAmount(balance)
            ).apply {
                // Confirming moves on to the coin purchase dialog for the same line.
                onConfirm = {
                    showCoinOrVipDialog(
                        true,
                        detail,
                        link
                    )
                }
            }.show(childFragmentManager, "short_drama_trial_end")
        } else {
            // VIP users get no prompt on the VIP path; everyone else is sent to the VIP screen on
            // confirm.
            if (GlobalData.getUserInfo2()?.isVip == true) return
            ShortDramaTrialEndDialog().apply {
                arguments = bundleOf("is_coin" to false)
                onConfirm = {
                    VipActivity.start(requireActivity())
                }
            }.show(childFragmentManager, "short_drama_trial_end")
        }
    }

    /**
     * The coin path compares the balance with the price when the user confirms. With enough coins
     * it buys, otherwise it opens the wallet. The VIP path shows the VIP dialog only to non-VIP
     * users.
     */
    fun showCoinOrVipDialog(isCoin: Boolean, detail: VideoDetail, link: VideoLine?) {
        if (isCoin) {
            if (childFragmentManager.findFragmentByTag("short_drama_trial_end") != null) return
            val balance = coinBalance?.ifBlank { null }
                ?: GlobalData.getUserInfo2()?.balance
                    ?.ifBlank { null }
            val coinText = resolvePriceText(detail, link) ?: "0"
            ShortDramaCoinDialog.newInstance(
                CoinUnlockSupport.normalizeAmount(coinText),
                CoinUnlockSupport.normalizeAmount(balance)
            ).apply {
                onConfirm = {
                    if (balance != null && CoinUnlockSupport.hasEnoughBalance(balance, coinText)) {
                        buyEpisode(detail, link?.id ?: "")
                    } else {
                        activity?.let { WalletActivity.start(it) }
                    }
                }
            }.show(childFragmentManager, "short_drama_coin_unlock")
            return
        }

        if (childFragmentManager.findFragmentByTag("short_drama_trial_end") != null) return
        if (GlobalData.getUserInfo2()?.isVip == true) return

        ShortDramaVipDialog().apply {
            this.callback = {
                VipActivity.start(requireActivity())
            }
        }.show(childFragmentManager, "short_drama_vip_unlock")
    }

    /**
     * Handles a tap or trial end on the pay prompt. Short dramas go to the trial-end or direct
     * unlock flow, non-gold videos send the user to VIP, and gold videos open the coin unlock
     * dialog.
     */
    fun handleShortDramaTxtTypeClick(isSequential: Boolean = false, isTrylook: Boolean = true) {
        val currentTime = System.currentTimeMillis()
        // Taps closer than CLICK_INTERVAL are ignored; clicks at 1000 ms and 1300 ms are 300 ms
        // apart, so the second does nothing.
        if (currentTime - lastClickTime < CLICK_INTERVAL) return
        lastClickTime = currentTime
        val info = mediaItem.detailInfo ?: return
        if (info.position == "short") {
            if (isSequential) {
                // Despite its name this holds a VideoLine: the selected line, then detail.link,
                // then the first of links.
                val payLabel = info.linkList?.firstOrNull { it.isSelected } ?: info.link
                ?: info.links?.firstOrNull()
                if (payLabel != null) {
                    showTrialEndDialog(info, payLabel)
                } else {
                    // With no line at all, one is built from the detail itself, with type "money"
                    // for gold content and "vip" otherwise, and the detail's money as both fee and
                    // money.
                    showTrialEndDialog(
                        info, VideoLine(
                            info.id,
                            false,
                            true,
                            info.name,
                            info.payType,
                            info.money.toString(),
                            null,
                            null,
                            type = if (info.isGold) "money" else "vip",
                            fee = info.money.toString()
                        )
                    )
                }
            } else {
                // Without isSequential the unlock starts straight away, with no trial-end prompt.
                val selectedLink = info.linkList?.firstOrNull { it.isSelected } ?: info.link
                val payType = selectedLink?.type
                val isGoldPay = when (payType) {
                    "money" -> true
                    "vip" -> false
                    else -> info.isGold
                }
                if (isGoldPay) {
                    val cachedCoin = coinBalance?.takeIf { it.isNotBlank() }
                        ?: GlobalData.getUserInfo2()?.balance?.takeIf { it.isNotBlank() }
                    if (cachedCoin != null) {
                        unlockWithCoins(info, selectedLink, cachedCoin)
                    } else {
                        // With no cached balance, user info is fetched first. The unlock then runs
                        // with the new balance, or "" if the answer had none.
                        a_2.t(HashMap(), "user/info").post<UserInfo>().lifecycleLoadingDialog(
                            this,
                            onNext = {
                                GlobalData.setUserInfo(it as UserInfo)
                                coinBalance = GlobalData.getUserInfo2()?.balance
                                unlockWithCoins(info, selectedLink, coinBalance.orEmpty())
                            },
                            errorCallback = { showToast = true; false }
                        )
                    }
                } else if (GlobalData.getUserInfo2()?.isVip != true && isAdded) {
                    VipActivity.start(requireActivity())
                }
            }
        } else if (!info.isGold) {
            if (isTrylook) ToastUtil.toast("试看结束\n邀请好友送会员  开通会员免费看")
            else ToastUtil.toast("邀请好友送会员  开通会员免费看")
            VipActivity.start(requireActivity())
        } else {
            val detail = mediaItem.detailInfo
            // Skipped while a purchase is running or the coin unlock dialog is already shown.
            if (detail != null && !buyInProgress && childFragmentManager.findFragmentByTag("coin_unlock") == null) {
                val balance = coinBalance?.takeIf { it.isNotBlank() }
                    ?: GlobalData.getUserInfo2()?.balance?.takeIf { it.isNotBlank() }
                if (balance != null) {
                    showCoinUnlockDialog(detail, balance, isTrylook)
                    return
                }
                // The detail is parked, and preloadCoinBalance opens the dialog once the balance
                // arrives; showToast remembers whether to toast then.
                pendingUnlockDetail = detail
                showToast = isTrylook
                preloadCoinBalance()
            }
        }
    }

    /**
     * Whether the deferred coin dialog also shows the trial message toast.
     */
    var showToast = true

    /**
     * When coins are short, the insufficient-coins prompt leads to the wallet instead. Otherwise
     * the trial message may be toasted and the coin dialog opened, whose confirm buys with an
     * empty link id so buyEpisode resolves the episode itself.
     */
    fun showCoinUnlockDialog(detail: VideoDetail, balance: String?, isTrylook: Boolean) {
        val sufficient = CoinUnlockSupport.hasEnoughCoins(balance, detail.money)
        val message = VideoPlaybackPolicy.buildTrialMessage(CoinUnlockSupport.formatFloat(detail.money), detail.isCoinOnly)
        if (!sufficient) {
            CoinUnlockSupport.showInsufficientCoins { activity?.let { WalletActivity.start(it) } }
            return
        }
        if (isTrylook) ToastUtil.toast(message)
        val dialog = CoinUnlockDialog.newInstance(CoinUnlockSupport.formatFloat(detail.money), CoinUnlockSupport.normalizeAmount(balance))
        dialog.confirmAction = { buyEpisode(detail, "") }
        dialog.show(childFragmentManager, "coin_unlock")
    }

    /**
     * Detail waiting for a balance fetch; it is cleared when consumed or when the fetch fails.
     */
    var pendingUnlockDetail: VideoDetail? = null

    /**
     * If no price can be resolved, the balance check is skipped and the purchase is sent anyway.
     */
    fun unlockWithCoins(detail: VideoDetail, link: VideoLine?, balance: String) {
        val linkFee = resolvePriceText(detail, link)
        if (linkFee != null && !CoinUnlockSupport.hasEnoughBalance(balance, linkFee)) {
            if (isAdded) activity?.apply {
                ToastUtil.toast("金币不足")
                WalletActivity.start(this)
            }
            return
        }
        buyEpisode(detail, link?.id ?: "")
    }

    var buyInProgress = false

    /**
     * Starts from the global user's balance when the fragment is created; each user/info answer
     * below overwrites it.
     */
    var coinBalance = GlobalData.getUserInfo2()?.balance
    /**
     * Price lookup order: line fee, line money, detail money, detail payMoney, then a number
     * followed by 金币 in errorMsg, e.g. "需要12.5金币" gives "12.5". Returns null if none is found.
     */
    fun resolvePriceText(detail: VideoDetail, link: VideoLine?): String? {
        val feePrice = link?.fee?.trim()?.takeIf { it.isNotEmpty() }
        if (feePrice != null) return feePrice
        val moneyPrice = link?.money?.trim()?.takeIf { it.isNotEmpty() }
        if (moneyPrice != null) return moneyPrice
        if (detail.money > 0f) return detail.money.toString()
        if (detail.payMoney > 0f) return detail.payMoney.toString()
        val errorMsg = detail.errorMsg
        val extracted = errorMsg?.let { Regex("(\\d+(\\.\\d+)?)金币").find(it)?.groupValues?.getOrNull(1) }
        return extracted
    }

    fun preloadCoinBalance() {
        // coinBalancePreloaded marks a request in flight, so overlapping calls send one request;
        // both callbacks reset it.
        if (coinBalancePreloaded) return
        coinBalancePreloaded = true
        a_2.t(HashMap(), "user/info").post<UserInfo>().lifecycle(
            this,
            onNext = {
                GlobalData.setUserInfo(it as UserInfo)
                coinBalance = GlobalData.getUserInfo2()?.balance
                coinBalancePreloaded = false
                val pending = pendingUnlockDetail
                if (pending != null) {
                    pendingUnlockDetail = null
                    val cached = coinBalance ?: GlobalData.getUserInfo2()?.balance
                    // The parked dialog opens only if the new balance is non-blank; otherwise it
                    // is dropped.
                    if (!cached.isNullOrBlank()) showCoinUnlockDialog(pending, cached, showToast)
                }
            },
            errorCallback = { coinBalancePreloaded = false; pendingUnlockDetail = null; false }
        )
    }

    var coinBalancePreloaded = false

    /**
     * Keeps the text up to the end of the second measured line, then shortens it until that line
     * plus "…展开" fits.
     */
    fun buildEllipsizedText(
        view: TextView,
        text: String,
        layout: StaticLayout,
        availableWidth: Int
    ): SpannableStringBuilder {
        val line2Start = layout.getLineStart(1)
        var end = layout.getLineEnd(1)
        // Trailing newlines on line two would push the suffix onto a third line, so they are
        // trimmed first.
        while (end > line2Start && text[end - 1] == '\n') end--
        val targetWidth = availableWidth - view.paint.measureText("…展开")
        // The loop never cuts below the start of line two, so at worst only the first line remains
        // before the suffix.
        while (end > line2Start && view.paint.measureText(text, line2Start, end) > targetWidth) end--
        return SpannableStringBuilder(text, 0, end)
            .append("…")
            .append(makeWhiteSpan("展开"))
    }

    /**
     * Copies this item's unlock status to every pager item with the same id and linkId. It returns
     * silently when not hosted by TiktokFragment or when any of the three values is null.
     */
    fun syncDramaUnlockState() {
        val dramaFragment = parentFragment as? TiktokFragment ?: return
        val id = mediaItem.id ?: return
        val linkId = mediaItem.linkId ?: return
        val status = mediaItem.dramaIsUnlock ?: return
        for (item in dramaFragment.adapter.getData()) {
            if (item.id == id && item.linkId == linkId) {
                item.dramaIsUnlock = status
            }
        }
    }

    /**
     * Refreshes the global user and the cached coin balance; no error handling is given.
     */
    fun refreshUserInfo() {
        a_2.t(HashMap(), "user/info").post<UserInfo>().lifecycle(
            this,
            onNext = { GlobalData.setUserInfo(it as UserInfo); coinBalance = GlobalData.getUserInfo2()?.balance }
        )
    }

    /**
     * Time of the last accepted tap, used with CLICK_INTERVAL for throttling.
     */
    var lastClickTime = 0L
    val CLICK_INTERVAL = 500L

    override fun onPause() {
        super.onPause()
        // Pauses the shared GSY player manager, not only this page's view.
        GSYVideoManager.onPause()
    }

    /**
     * On return, hidden pages do nothing. Gold content preloads the balance, a detail that is not
     * visible is re-fetched, and otherwise a paused player resumes while an idle one starts
     * playback.
     */
    override fun onResume() {
        super.onResume()
        if (isHidden) return
        if (mediaItem.detailInfo?.isGold == true) preloadCoinBalance()
        if (mediaItem.detailInfo?.position == "short") resetPlayerViews()
        if (!mediaItem.isDetailVisible()) {
            requestMediaInfo(mediaItem.linkId)
            return
        }
        val player = binding.playerView.currentPlayer
        if (player.currentState == GSYVideoView.CURRENT_STATE_PAUSE) GSYVideoManager.onResume()
        else if (player.currentState == GSYVideoView.CURRENT_STATE_NORMAL) startPlayback()
    }

}
