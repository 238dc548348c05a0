/*
 * A Runnable that carries an integer type code and two untyped objects, and when run performs one
 * of several UI follow-ups. These include switching the main tab and tracking the change,
 * refreshing web view navigation, showing chat dialogs, loading comic or novel chapter lists,
 * setting reader titles, choosing a square page, resuming or advancing short videos, and reporting
 * a player prepare timeout. All inputs arrive through the constructor, and run reads only those
 * three values plus the state of the cast objects. The secondary constructor always builds type
 * 11.
 */
package androidx.constraintlayout.motion.widget

import android.webkit.WebView

import androidx.core.os.bundleOf

import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.NavigationEvent
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.ActMainBinding
import com.media.blued_app.dialog.FreeGreetingsOverDialog
import com.media.blued_app.dialog.GreetHardLimitDialog
import com.media.blued_app.dialog.ImMediaRechargeDialog
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.im.ImPrecheckErrorEvent
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.ai.AiPlatformActivity
import com.media.blued_app.ui.chat.PrivateMessageActivity
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.mh.comics.ComicsReadActionHandler
import com.media.blued_app.ui.mh.comics.ComicsReadActivity
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActionHandler
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.ui.posts.SquareFragment
import com.media.blued_app.ui.shortvideo.TiktokFragment
import com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
import com.media.blued_app.widget.FullPlayerView
import com.media.blued_app.widget.ShortVideoPlayer
import com.media.common.base.util.AnalyticsUtil

/**
 * Dispatches on type, and each branch casts target and argument to the types it expects. A type
 * paired with the wrong objects fails with ClassCastException when it runs. A type not listed does
 * nothing.
 */
class DispatchRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    // The callback is not stored; only the web view and the activity are used.
    constructor(webView: WebView, callback: Any?, activity: AiPlatformActivity) : this(11, webView, activity)

    override fun run() {
        // Shared by branches 14, 17 and 19: a loop counter in the first two and a page index in
        // the last. Each of these branches assigns it before reading it.
        var index: Int
        when (type) {
            // Clears the radio selection, moves the pager to page 2 with no animation, then tracks
            // a navigation event for that same tab.
            10 -> {
                val a = target as ActMainBinding

                a.radioGroup.clearCheck()
                a.vp.setCurrentItem(2, false)

                // Must equal the page passed to setCurrentItem above, or the tracked event would
                // describe a tab other than the one shown.
                val pos = 2
                val activity = argument as MainActivity
                val pair =  activity.getTabInfo(pos)

                val event = NavigationEvent(pair.first, pair.second)
                // The steps run in a fixed order: the app version is applied before the event is
                // tracked, and flush2 is called after it.
                AnalyticsUtil.applyAppVersion()
                AnalyticsSdk.getInstance().track(event)
                AnalyticsUtil.flush2()
            }
            11 -> {
                val a = target as WebView
                // History is cleared only when the view has no back entry. runCatching swallows
                // any exception thrown here, so updateNavButtons below still runs.
                if (!a.canGoBack()) {
                    runCatching {a.clearHistory()}
                }

                val host = argument as AiPlatformActivity
                // Runs after the history change so the buttons can reflect the web view's current
                // back state.
                host.updateNavButtons()
            }
            12 -> {
                val host = target as PrivateMessageActivity
                // Skips the dialog when the activity is finishing or destroyed.
                if (!host.isFinishing && !host.isDestroyed) {
                    val mediaType = argument as ImMediaRechargeDialog.MediaType
                    ImMediaRechargeDialog.show(host, mediaType.apiValue)
                }
            }
            13 -> {
                val host = target as PrivateMessageActivity
                if (!host.isFinishing && !host.isDestroyed) {
                    val event = argument as ImPrecheckErrorEvent
                    // Code 2102 shows the hard-limit dialog and code 2103 shows the recharge
                    // dialog with the event's message type; both return. Any other code falls
                    // through to the free-greetings dialog below.
                    when (event.errorCode) {
                        2102 -> {
                                // The isStateSaved check avoids a fragment transaction after state
                                // is saved. The tag lookup stops a second copy from being shown
                                // while one is already attached.
                                if (!host.isFinishing && !host.isDestroyed &&
                                    !host.supportFragmentManager.isStateSaved &&
                                    host.supportFragmentManager.findFragmentByTag("greet_hard_limit_dialog") == null
                                ) {
                                    GreetHardLimitDialog().apply {
                                        setArguments(
                                            bundleOf(
                                                "arg_error_message" to (event.errorMessage ?: "")
                                            )
                                        )
                                    }.showDialogSafely(
                                        host.supportFragmentManager,
                                        "greet_hard_limit_dialog"
                                    )
                                }
                                // Returning here keeps the free-greetings dialog from also being
                                // shown for this code.
                                return
                        }

                        2103 -> {
                                ImMediaRechargeDialog.show(host, event.msgType)
                                return
                        }
                    }

                    // A blank imUserId, whether empty or only spaces, falls back to the trimmed
                    // peer id. For example, "  " with a peer id of " 42 " gives "42".
                    val targetUserId = event.imUserId.ifBlank { host.peerUserId.trim() }

                    // Uses the same lifecycle and duplicate guards as the 2102 path, under its own
                    // tag.
                    if (!host.isFinishing && !host.isDestroyed &&
                        !host.supportFragmentManager.isStateSaved &&
                        host.supportFragmentManager.findFragmentByTag("free_greetings_over_dialog") == null
                    ) {
                        val freeGreetingsOverDialog = FreeGreetingsOverDialog().apply {
                            setArguments(
                                bundleOf(
                                    "arg_im_user_id" to targetUserId,
                                    "arg_error_code" to event.errorCode,
                                    "arg_error_message" to (event.errorMessage ?: "")
                                )
                            )
                        }

                        freeGreetingsOverDialog.showDialogSafely(
                            host.supportFragmentManager,
                            "free_greetings_over_dialog"
                        )
                    }
                }
            }
            14 -> {
                // Stores the detail, appends its chapters to the activity's list, and sets
                // chapterIndex to the first chapter whose id equals the parent id.
                val a = target as ComicsReadActivity
                val detail = argument as VideoDetail
                a.videoDetail = detail
                val chapter = detail.chapter
                if (chapter != null) {
                    // Chapters are appended, so any entries already in the list stay in front and
                    // shift the matched index.
                    a.chapterList.addAll(chapter)
                    index = 0
                    // For ids [a, b, c] and a parent id of b, chapterIndex becomes 1. With no
                    // match, chapterIndex keeps its previous value.
                    for (chapterItem in a.chapterList) {
                        if (chapterItem.id == a.parentIdLazy.value) {
                            a.chapterIndex = index
                            break
                        }
                        ++index
                    }
                    // The handler runs after chapterIndex is set, so it sees the resolved
                    // position.
                    ComicsReadActionHandler(a, 3).invoke(a.binding)
                    a.chapterAdapterLazy.value.models = detail.chapter
                }
            }
            15 -> {
                val a = target as NovelPlayActivity

                // The argument must be a non-null String, or the cast throws.
                a.binding.tvTitle.text = argument as String
            }
            16 -> {
                val a = target as NovelPlayActivity
                val detail = argument as VideoDetail
                a.videoDetail = detail
                // The detail is stored on the activity before the handler is invoked with it.
                ComicsActionHandler(4, detail, a).invoke(a.binding)
            }
            17 -> {
                // Follows the same steps as type 14, using the novel reader's fields and handler
                // code 14.
                val a = target as NovelReadActivity
                val detail = argument as VideoDetail
                a.detail = detail
                val chapter = detail.chapter
                if (chapter != null) {
                    a.chapters.addAll(chapter)
                    index = 0
                    for (chapterItem in a.chapters) {
                        if (chapterItem.id == a.parentId.value) {
                            a.chapterIndex = index
                            break
                        } else ++index
                    }
                    NovelReadActionHandler(a, 14).invoke(a.binding)
                    a.titleHolder.value.models = detail.chapter
                }
            }
            18 -> {
                val a = target as NovelReadActivity

                a.binding.tvTitle.text = argument as String
            }
            19 -> {
                // Maps each of the five PostType values to a page from 0 to 4. The when covers
                // every value, so index is always set.
                when (target as PostType) {
                    PostType.Posts -> {
                        index = 0
                    }
                    PostType.Bt -> {
                        index = 1
                    }
                    PostType.Image -> {
                        index = 2
                    }
                    PostType.Game -> {
                        index = 3
                    }
                    PostType.None -> {
                        index = 4
                    }
                }

                val a = argument as SquareFragment

                // Switches pages without animation.
                a.binding.vp.setCurrentItem(index, false)
            }
            20 -> {
                val playerView = target as ShortVideoPlayer
                val fragment = argument as TiktokPlayerFragment

                val item = fragment.mediaItem
                // Playback resumes at the saved position. It starts from 0 when detailInfo or
                // playedDuration is null.
                val resumeMs = item.detailInfo?.playedDuration ?: 0L
                playerView.seekAndStart(resumeMs)
            }
            21 -> {
                val fragment = target as TiktokPlayerFragment
                // Auto-advances to the next drama episode. It acts only while the fragment is
                // added and not hidden.
                if (fragment.isAdded && fragment.isAdded && !fragment.isHidden) {
                    val now = System.currentTimeMillis()
                    val current = now - fragment.lastRequestTime
                    // Throttles to one attempt per 1000 ms. For example, with lastRequestTime at
                    // 5000 and now at 5600 the gap is 600, so nothing happens. The timestamp is
                    // updated only when the check passes.
                    if (current >= 1_000) {
                        fragment.lastRequestTime = now
                        val detail = argument as VideoDetail
                        // linkList is preferred, then links. With neither, the list is empty and
                        // nothing is done.
                        val allLines = detail.linkList ?: detail.links ?: emptyList()
                        if (allLines.isNotEmpty()) {
                            val currentLineId = detail.link?.id
                            // The current line is the first one marked selected. Failing that, it
                            // is the line whose id matches detail.link. Failing both, it is index
                            // 0.
                            var currentLineIndex = allLines.indexOfFirst { it.isSelected }
                            if (currentLineIndex < 0) {
                                currentLineIndex = 0
                                if (!currentLineId.isNullOrEmpty()) {
                                    val initialLineIndex = allLines.indexOfFirst { it.id == currentLineId }
                                    if (initialLineIndex >= 0) currentLineIndex = initialLineIndex
                                }
                            }

                            var currentLine = if (currentLineIndex >= 0 && currentLineIndex < allLines.size) {
                                allLines[currentLineIndex]
                            } else {
                                detail.link
                            }
                            // Stops unless the current line's isUnlock is exactly "y". This
                            // includes the case where it is null.
                            if (currentLine?.isUnlock != "y") return
                            val nextLineIndex = currentLineIndex + 1
                            // Stops when the current line is the last one. With 3 lines and
                            // current index 2, the next index is 3, which is not below 3, so it
                            // returns.
                            if (nextLineIndex >= allLines.size) return

                            // Requires the parent to be a TiktokFragment and the item to be found
                            // in its adapter while in drama mode.
                            val tiktok = fragment.parentFragment as? TiktokFragment ?:  return
                            val mediaItem = fragment.mediaItem
                            val index = tiktok.adapter.getData().indexOf(mediaItem)
                            if (index >= 0 && tiktok.isDramaMode()) {
                                val list = tiktok.adapter.getData()
                                // The last item in the list has no following episode to move to.
                                if (index >= list.size - 1) return
                                val selectedItem = list.getOrNull(index) ?: return

                                val item = list.getOrNull(index + 1)
                                if (item != null) {
                                    // The view advances only when the current episode's
                                    // dramaIsUnlock is "y". autoPlayPending and lastPageIndex are
                                    // set before the animated page change is requested.
                                    if (selectedItem.dramaIsUnlock == "y") {
                                        tiktok.autoPlayPending = true
                                        tiktok.lastPageIndex = index
                                        tiktok.binding.viewPager2.setCurrentItem(index + 1, true)
                                    }

                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val a = target as FullPlayerView

                // The argument must be a String, and it is passed unchanged to the player's
                // timeout handler.
                a.onPrepareTimeout(argument as String)
            }
        }
    }
}
