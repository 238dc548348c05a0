/*
 * Finishes Tiktok fragment flows for one MediaItem, with captureMode choosing the path. Mode 0
 * runs after a successful unlock: it marks the item unlocked, reports the unlock with the item's
 * position, refreshes user info, and updates the player fragment on screen so it reloads media.
 * Any other mode receives a VideoDetail and expands it into one MediaItem per entry in linkList.
 * It appends those items to the adapter and jumps to the selected line. With no lines, it shows
 * the item itself.
 */
package com.media.blued_app.ui.shortvideo

import com.drarelia.analyticssdk.enums.DramaBehaviorEnum
import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.util.ToastUtil

class TiktokFragmentUnlockHandler(
    private val fragment: TiktokFragment,
    private val item: MediaItem,
    private val captureMode: Int
) : (Any?) -> Any? {
    override fun invoke(param1: Any?) = when (captureMode) {
        0 -> {
            // isBuying is cleared before any other step, so a throw later in this block still
            // leaves it false.
            fragment.isBuying = false
            ToastUtil.toast("已解锁")
            item.dramaIsUnlock = "y"
            // This is item's 1-based position in the adapter data. If item is absent, indexOf gives -1,
            // so index becomes 0.
            val index = fragment.adapter.getData().indexOf(item) + 1
            // The same 1-based index is passed twice; for the third item in the data, both
            // arguments are 3.
            TiktokFragment.reportDramaStatus(
                item,
                index,
                index,
                DramaBehaviorEnum.EP_UNLOCK
            )
            fragment.refreshUserInfo()
            // The active player is used first. Otherwise it takes the first player fragment in
            // childFragmentManager.fragments for which isResumed holds. If none is found, no player state changes.
            val tiktokPlayerFragment = fragment.findActivePlayer()
                ?: fragment.childFragmentManager.fragments
                    .filterIsInstance<TiktokPlayerFragment>()
                    .firstOrNull { fragment ->
                        fragment.isResumed
                    }
            tiktokPlayerFragment?.let { fragment1: TiktokPlayerFragment ->
                fragment1.mediaItem.dramaIsUnlock = "y"
                val detailInfo = fragment1.mediaItem.detailInfo
                // Without detailInfo, the line and the player views stay as they are, but media
                // info is still requested below.
                if (detailInfo != null) {
                    // Prefer the selected line or the one matching the current link id, else the default link
                    val link = detailInfo.linkList?.firstOrNull { line ->
                        line.isSelected || line.id == fragment1.mediaItem.linkId
                    } ?: detailInfo.link
                    // link is null when no list entry matches and detailInfo.link is null, in
                    // which case nothing is marked.
                    link?.isUnlock = "y"
                    fragment1.resetPlayerViews()
                }
                // linkId may be null; whatever it holds is passed on as the line to request.
                fragment1.requestMediaInfo(fragment1.mediaItem.linkId)
            }
            Unit
        }

        else -> {
            val videoDetail = param1 as VideoDetail
            val linkList2 = videoDetail.linkList
            // A null or empty linkList goes to the else branch, which adds the original item alone
            // and shows page 0.
            if (linkList2 != null && !linkList2.isEmpty()) {
                val iterator = linkList2.iterator()
                val mapped = mutableListOf<MediaItem>()
                var index = 0
                while (iterator.hasNext()) {
                    val element2 = iterator.next()
                    // index is incremented before use, so it is 1-based: the first line gets a
                    // title of the drama name plus episode 1 and a final constructor argument of
                    // index - 1 = 0. Each line's fee falls back to its money, and its type falls
                    // back to the drama's payType.
                    index++
                    mapped.add(
                        MediaItem(
                            item.id,
                            item.cover ?: "",
                            item.comicsImg ?: "",
                            item.cover2 ?: "",
                            videoDetail.name + " 第" + index + "集",
                            "",
                            element2.name,
                            videoDetail.description,
                            videoDetail.aliasName,
                            item.category ?: "",
                            item.userId ?: "",
                            item.nickName ?: "",
                            item.headico ?: "",
                            item.fans ?: "",
                            item.imgType ?: "",
                            item.favorite ?: "",
                            item.favoriteText,
                            item.favoriteRaw,
                            item.click,
                            item.clickText,
                            item.clickRaw,
                            item.love,
                            item.loveText,
                            item.loveRaw,
                            item.buy,
                            item.rank_score,
                            item.timeLabel,
                            item.comment ?: "",
                            item.commentText,
                            item.commentRaw,
                            element2.maxPreviewTime.toString(),
                            videoDetail.durationText,
                            item.adLink,
                            item.play,
                            videoDetail.canvas,
                            item.time,
                            item.width,
                            item.height,
                            "video",
                            item.denyMsg,
                            item.statusText,
                            item.status,
                            item.updateStatus,
                            element2.fee ?: element2.money,
                            item.ico,
                            videoDetail.freeChapter,
                            item.updateDate,
                            videoDetail.chapterCount,
                            videoDetail.tags,
                            videoDetail.author,
                            element2.type ?: videoDetail.payType,
                            videoDetail.categoryName,
                            false,
                            false,
                            null,
                            0,
                            0,
                            "",
                            index - 1
                        ).apply {
                            // These per-line fields tie each generated item to its own line id and
                            // to the shared VideoDetail.
                            linkId = element2.id
                            dramaPosition = videoDetail.position
                            dramaIsMoreLink = videoDetail.isMoreLink
                            // This re-reads videoDetail.linkList, which is non-empty here, so the
                            // value equals linkList2.size, for example 12 for twelve lines.
                            dramaLinkListSize = videoDetail.linkList?.size ?: 0
                            dramaPayType = element2.type ?: videoDetail.payType
                            dramaFreeChapter = videoDetail.freeChapter
                            dramaIsUnlock = element2.isUnlock
                            dramaDetail = videoDetail
                        }
                    )
                }
                fragment.adapter.addData(mapped)
                // indexOfFirst gives -1 when no line is selected, and that is clamped to 0;
                // selected flags false, true, false give 1. The value is a position in linkList
                // used directly as a pager position, so it lines up with the page only when the
                // adapter was empty before addData.
                val selectedIndex = linkList2
                    .indexOfFirst { line ->
                        line.isSelected
                    }
                    .let { i: Int -> if (i < 0) 0 else i }
                (fragment.binding as FragmentTiktokBinding)
                    .viewPager2
                    .setCurrentItem(selectedIndex, false)
                // lastPageIndex records the jump target before deferred action 1 is posted, so it
                // runs later on the pager's message queue, after this setCurrentItem.
                fragment.lastPageIndex = selectedIndex
                (fragment.binding as FragmentTiktokBinding)
                    .viewPager2
                    .post(TiktokDeferredAction(fragment, 1))
            } else {
                // The unexpanded item becomes the only page added.
                fragment.adapter.addData(listOf(item))
                (fragment.binding as FragmentTiktokBinding)
                    .viewPager2
                    .setCurrentItem(0, false)
            }
            Unit
        }
    }
}
