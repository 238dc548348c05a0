/*
 * Gathers unrelated screen callbacks into one Function1, where the integer kind picks the branch
 * and target and extra are cast to the types that branch expects. Only some branches use the
 * argument p1. The branches favorite a comic or novel, open a reading-speed dialog, build tab
 * pagers from loaded comic tabs or rank types, and toggle or fill novel audio playback. Others
 * open search, up-lists, tag lists or post details, start a post's coin unlock, switch video
 * lines, or forward a chat message-state change. Pairing a kind with the wrong argument types
 * fails with ClassCastException at the first cast.
 */
package com.media.blued_app.ui.mh.comics

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import com.talrorel.core.common.chat.listener.LDChatListener
import com.talrorel.core.common.chat.listener.LDMessageStateChange
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.bean.SearchType
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.databinding.ActivityComicsDetailBinding
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.databinding.ActivityNovelPlayBinding
import com.media.blued_app.databinding.ActivityRankBinding
import com.media.blued_app.databinding.FragmentComicsTabBinding
import com.media.blued_app.databinding.FragmentPosts1Binding
import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.dialog.ReadSpeedDialog
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.PostsHomeBean
import com.media.blued_app.entity.RankFilter
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.posts.SquareFragment
import com.media.blued_app.ui.posts.post.CoinUnlockHandler
import com.media.blued_app.ui.posts.post.FansMoreActivity
import com.media.blued_app.ui.posts.post.FollowPostItemNewFragment
import com.media.blued_app.ui.posts.post.OthersPostItemNewFragment
import com.media.blued_app.ui.posts.post.PostCommentCallbacks
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.blued_app.ui.posts.post.PostTagListActivity
import com.media.blued_app.ui.rank.RankActivity
import com.media.blued_app.ui.rank.RankFragment
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.blued_app.ui.shortvideo.TiktokFragment
import com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.net.post

/** Callbacks of several screens, chosen by [kind]; [target] and [extra] are the captured values. */
class ComicsActionHandler(
    private val kind: Int, private val target: Any?, private val extra: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as ComicsDetailActivity
                val binding = extra as ActivityComicsDetailBinding
                // The activity's search type picks the endpoint: Comics uses the comics favorite
                // path, and any other type uses the novel one.
                val url = if (activity.searchType == SearchType.Comics) "comics/doFavorite" else "novel/doFavorite"

                // Posts the content id while a loading dialog is tied to the activity, and passes
                // the result to a LambdaDispatcher built from the binding.
                post<ResultBean>(url, "id" to activity.contentId)
                    .lifecycleLoadingDialog(activity, { androidx.datastore.core.LambdaDispatcher(binding, 23).invoke(it) })
            }

            1 -> {
                val binding = extra as ActivityComicsReadBinding
                // The dialog gets an inverted value: a scroll speed of 3.7 truncates to 3 and
                // becomes 11 - 3 = 8.
                val speed = 11 - binding.rv.getSpeed().toInt()
                val activity = target as ComicsReadActivity
                ReadSpeedDialog(activity, speed, ListActionHandler(6, binding, activity)).show()
            }

            2 -> {
                val blockList = target as BlockList
                val binding = p1 as FragmentComicsTabBinding
                val binding2 = extra as ComicsTabFragment

                // An empty banner list hides the banner, but bindBanner still runs with that empty
                // list.
                binding.banner.visibility = if (blockList.banners.isNotEmpty()) View.VISIBLE else View.GONE
                binding.banner.bindBanner(blockList.banners)

                // A null comicsItems leaves the tab strip and pager untouched, with whatever
                // visibility they already had.
                if (blockList.comicsItems != null) {
                    binding.tab.visibility = View.VISIBLE
                    // first selected tab, -1 when none is selected
                    var index2 = -1
                    // Keeps the first selected item: for select flags false, true, true the index
                    // ends at 1. With none selected it stays -1 and goes to setCurrentTab
                    // unchanged.
                    for (item in 0 until blockList.comicsItems!!.size) {
                        if (blockList.comicsItems!![item].select && index2 < 0) index2 = item
                    }
                    // Creates one ComicsListFragment per item in item order, so page, tab and item
                    // indexes line up.
                    val arrayList = java.util.ArrayList<androidx.fragment.app.Fragment>(blockList.comicsItems!!.size)
                    for (item2 in blockList.comicsItems!!) {
                        arrayList.add(ComicsListFragment.newInstance(item2.filter, true))
                    }
                    // The list is stored on the fragment first because the adapter reads it back
                    // through binding2.fragments.
                    binding2.fragments = arrayList
                    // An offscreen limit equal to the page count keeps every tab page alive once
                    // it is created.
                    binding.vp.setOffscreenPageLimit(blockList.comicsItems!!.size)
                    binding.vp.adapter = com.media.common.base.adapter.PagerAdapter(binding2.fragments!!, binding2)
                    val tab = binding.tab
                    val list8 = binding.vp
                    val list9 = blockList.comicsItems!!
                    val arrayList2 = java.util.ArrayList<String>(list9.size)
                    for (t in list9) {
                        arrayList2.add(t.name)
                    }
                    // Tab titles are the item names, in the same order as the pages.
                    tab.setupWithViewPager(list8, arrayList2)
                    binding.tab.setCurrentTab(index2)
                }
            }

            3 -> {
                val activity = target as NovelPlayActivity
                // null when no music control is bound yet
                val playing = activity.musicControl?.let { it.service.mediaPlayer?.isPlaying ?: false }
                // Only an explicit false counts as paused, so with no control bound the else
                // branch shows the start state and pauses the animator.
                val isPaused = playing == false
                val unusedLazy = activity.initialLazy
                val binding = extra as ActivityNovelPlayBinding

                // The icon and cover animator switch to the state the player enters below: paused
                // now means playback is about to resume.
                if (isPaused) {
                    binding.ivStart.showPauseState()
                    (unusedLazy.value as ObjectAnimator).resume()

                } else {
                    binding.ivStart.showStartState()
                    (unusedLazy.value as ObjectAnimator).pause()
                }
                // Toggles the player itself after the UI; with no control or player bound, nothing
                // starts or pauses.
                activity.musicControl?.service?.mediaPlayer?.let { mediaPlayer ->
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                    } else {
                        mediaPlayer.start()
                    }
                }
            }

            4 -> {
                val voiceDetails = target as VideoDetail
                val activity = extra as NovelPlayActivity
                val binding = p1 as ActivityNovelPlayBinding
                binding.tvTitle.text = voiceDetails.name
                binding.imgCover.loadImage(voiceDetails.img)

                // Chapters are appended to the activity's existing list rather than replacing it.
                voiceDetails.chapter?.let { activity.chapters.addAll(it) }
                var index2 = 0
                // Finds the chapter matching novelId: with ids a, b, c and novelId b, chapterIndex
                // becomes 1. With no match, chapterIndex keeps its previous value.
                val iterator = activity.chapters.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().id == activity.novelId.value) {
                        activity.chapterIndex = index2
                        break
                    }

                    index2++

                }
                // The value held in unusedLazy gets its models set to this detail's chapter list,
                // which may be null.
                activity.unusedLazy.value.models = voiceDetails.chapter
                val activity4 = activity.binding
                // A single chapter disables both skip buttons. Otherwise rewind needs an index
                // above 0 and forward needs one below the last, so 5 chapters at index 4 enable
                // rewind only.
                if (activity.chapters.size == 1) {
                    activity4.ivRewind.isEnabled = false
                    activity4.ivForward.isEnabled = false
                } else {
                    activity4.ivRewind.isEnabled = activity.chapterIndex != 0
                    activity4.ivForward.isEnabled = activity.chapterIndex < activity.chapters.size - 1
                }
            }

            5 -> {
                var searchParentType: SearchType = SearchType.Posts
                // Maps the current pager page to a search scope: page 0 is Posts, 1 is Bt, 2 is
                // Image and any other page is Game.
                when ((target as FragmentPosts1Binding).vp.getCurrentItem()) {
                    0 -> {
                        searchParentType = SearchType.Posts
                    }
                    1 -> {
                        searchParentType = SearchType.Bt
                    }
                    2 -> {
                        searchParentType = SearchType.Image
                    }
                    else -> searchParentType = SearchType.Game
                }
                SearchHomeActivity.start((extra as SquareFragment).requireContext(), searchParentType)
            }

            6 -> {
                val followPost = extra as FollowPost

                val activity5 = target as FollowPostItemNewFragment
                val requireContext = activity5.requireContext()
                val upTitle = followPost.upTitle
                // A missing up title falls back to a fixed label, and a missing filter falls back
                // to an empty string.
                val title = if (upTitle == null) {
                    "热门UP主"
                } else {
                    upTitle
                }
                val upFilter = followPost.upFilter
                FansMoreActivity.start(
                    requireContext,
                    title,
                    if (upFilter == null) {
                        ""
                    } else {
                        upFilter
                    }
                )
            }

            7 -> {
                val postsHomeBean = extra as PostsHomeBean
                val context = (target as OthersPostItemNewFragment).requireContext()
                val intent = Intent(context, PostTagListActivity::class.java)
                // Passes the block name and id to the tag list screen as the title and filter
                // extras.
                intent.putExtra("title", postsHomeBean.blockName)
                intent.putExtra("filter", postsHomeBean.blockId)
                context.startActivity(intent)
            }

            8 -> {

                val postItem = extra as PostItem
                // Returns early while a request is in flight, once the content is loaded, or while
                // the unlock dialog shows, so repeated taps start at most one request.
                if ((target as PostCommentFragment).isRequesting || target.isLoaded || target.childFragmentManager.findFragmentByTag("coin_unlock") != null) {
                    return
                }
                // Set before the request so later taps hit the guard above until the flag is
                // cleared elsewhere.
                target.isRequesting = true
                // Success goes to CoinUnlockHandler of kind 0 with the post, and errors go to
                // PostCommentCallbacks of kind 1, whose Boolean result is handed back to the error
                // path.
                post<UserInfo>("user/info").lifecycle(
                    target,
                    CoinUnlockHandler(target, postItem, 0),
                    errorCallback = { PostCommentCallbacks(1, target).invoke(it) as Boolean }
                )
            }

            9 -> {
                val activity6 = target as PostCommentFragment
                // finish only schedules closing, so the fragment is still attached for
                // requireContext. postType must be non-null or the !! throws.
                activity6.activity?.finish()
                val requireContext = activity6.requireContext()
                val postType = activity6.postType
                PostDetailsActivity.start(requireContext, extra as String, postType!!)

            }

            10 -> {
                target as RankFilter
                val binding5 = extra as RankActivity
                val binding10 = p1 as ActivityRankBinding
                // Both the type list and the time list must be non-empty; otherwise the pager is
                // left unset.
                if (target.typeItems.isNullOrEmpty()) {
                    return
                }
                if (target.timeItems.isNullOrEmpty()) {
                    return
                }
                val arr = java.util.ArrayList<androidx.fragment.app.Fragment>(
                    target.typeItems?.size ?: 0
                )
                // Each rank type gets its own RankFragment, with its value under "type" and the
                // shared time list under "list".
                for (f in target.typeItems!!) {
                    val t = f.value
                    val time = target.timeItems
                    val rankFragment = RankFragment()
                    rankFragment.arguments = androidx.core.os.bundleOf(
                        "type" to t, "list" to time
                    )
                    arr.add(rankFragment)
                }
                binding10.vp.setOffscreenPageLimit(target.typeItems!!.size)
                binding10.vp.adapter = PagerAdapter(
                    arr, binding5
                )
                val tab = binding10.homeTab
                // Tab titles are the type names in page order, and the first tab is selected.
                tab.setupWithViewPager(
                    binding10.vp,
                    target.typeItems!!.map { it.name })

                binding10.homeTab.setCurrentTab(0)
            }
            11 -> {
                val videoLine = p1 as VideoLine
                val player = target as TiktokPlayerFragment
                // Finds the chosen line's id in the detail's link list: for link ids 7, 9, 12 and
                // id 9 the index is 1. A null id, a null list or no match ends the handler with no
                // changes.
                val bandIndex = videoLine.id

                var detailsFragmentIndex = -1
                if (bandIndex == null) {
                    return
                }
                val detailedInfo = extra as VideoDetail
                detailedInfo.linkList?.let {
                    for ((index, link) in it.withIndex()) {
                        if (link.id == bandIndex) {
                            detailsFragmentIndex = index
                            break
                        }
                    }
                }
                if (detailsFragmentIndex < 0) {
                    return
                }

                val ranksFragment = player.parentFragment as? TiktokFragment
                // In drama mode the line index is used as a page of the parent pager, which
                // scrolls there only if the index is below the adapter's item count.
                if (ranksFragment != null && ranksFragment.isDramaMode()) {
                    if (detailsFragmentIndex >= 0 && detailsFragmentIndex < ranksFragment.adapter.itemCount) {
                        val detailBinding = ranksFragment.requireBinding()

                        // userSwitched is true only when the page actually changes, so index 1
                        // while already on page 1 leaves it false.
                        ranksFragment.userSwitched = detailsFragmentIndex != detailBinding.viewPager2.currentItem
                        detailBinding.viewPager2.setCurrentItem(detailsFragmentIndex, true)
                    }
                    return
                }

                // Outside drama mode the same player reloads: it stores the line id, clears the
                // unlock state, flags loading and pauses the view with its play button updated,
                // then requests the new media info.
                player.mediaItem.linkId = videoLine.id
                player.mediaItem.dramaIsUnlock = null
                player.isLoading = true

                val playerBinding = player.requireBinding()
                with(playerBinding.playerView) {
                    onVideoPause()
                    updatePlayButtonState(true)
                }
                player.requestMediaInfo(videoLine.id)
            }

            else -> {
                (p1 as LDChatListener).onMessageStateChanged(
                    target as String, extra as LDMessageStateChange
                )
            }
        }
    }
}
