package com.media.blued_app.ui.shortvideo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.drake.brv.utils.models
import com.google.gson.JsonParser
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.common.VideoListFragment
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import com.media.blued_app.ui.play.VideoDetailTest.Companion.writeSeedPlaylists
import com.shuyu.gsyvideoplayer.GSYVideoManager
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The short-video feed of the short-video screen: its recommended ("Hot") page lists the short videos that
 * the system info's filter names and plays them, pages, loads more, keeps a like and a follow; the follow page lists
 * the followed ups' short videos and plays the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortFeedTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun theFeedPagesToTheNextVideoLoadsMoreAtTheEndAndKeepsALikeAndAFollow() {
        // The system info the start loaded: it names the recommendation's filter.
        StandInApi.storeWelcomeState()
        val token = SignInFlowTest.signIn("feed-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        // More than one page (20) of videos, and the seed's playlists.
        repeat(25) {
            StandInApi.api.state.array("movies").add(JsonParser.parseString(
                """{"id": "feed-${System.nanoTime()}-$it", "name": "Feed $it", "type": "video", "canvas": "short", "user_id": "102", "pay_type": "free",
                "links": [{"id": "l1", "name": "Line 1", "m3u8_url": "/media/clip/index.m3u8"}]}"""))
        }
        writeSeedPlaylists()

        // As the home's short-video block opens it; its recommended page is the feed.
        val feed = openFeed()
        assertEquals(20, feed.adapter.itemCount)
        // Short videos only, the seed's first (m3) playing on the first page.
        assertTrue(feed.adapter.getData().all { it.isShortVideo() })
        play(30_000) { feed.findActivePlayer()?.mediaItem?.id == "m3" && GSYVideoManager.instance().isPlaying }
        assertTrue("the first short video isn't playing", GSYVideoManager.instance().isPlaying)

        feed.binding.viewPager2.currentItem = 1
        val second = feed.adapter.getData()[1]
        play(30_000) { feed.findActivePlayer()?.mediaItem === second && GSYVideoManager.instance().isPlaying }
        val page = feed.findActivePlayer()!!
        assertTrue(page.mediaItem === second)
        assertTrue("the next video isn't playing", GSYVideoManager.instance().isPlaying)
        assertTrue(GSYVideoManager.instance().listener() === page.binding.playerView)

        page.binding.btnLike.performClick()
        play(5_000) { page.binding.btnLike.isSelected }
        assertTrue(StandInApi.api.state.has(token.userId, "movies:love", second.id))
        page.binding.ivFollow.performClick()
        play(5_000) { page.binding.ivFollow.visibility == View.GONE }
        assertTrue(StandInApi.api.state.has(token.userId, "users:follow", second.userId))

        feed.binding.viewPager2.currentItem = 19
        play(10_000) { feed.adapter.itemCount > 20 }
        assertTrue(feed.adapter.itemCount > 20)
    }

    @Test
    fun aVideoLikedButNotFavouritedShowsTheLike() {
        StandInApi.storeWelcomeState()
        val token = SignInFlowTest.signIn("liked-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        StandInApi.api.state.add(token.userId, "movies:love", "m3")
        writeSeedPlaylists()
        val feed = openFeed()
        play(30_000) { feed.findActivePlayer()?.mediaItem?.id == "m3" && feed.findActivePlayer()!!.binding.btnLike.isSelected }
        assertTrue(feed.findActivePlayer()!!.binding.btnLike.isSelected)
    }

    /** Opens the short-video screen as the home's short-video block does; its feed once it has rows. */
    private fun openFeed(): TiktokFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val activity = Robolectric.buildActivity(ShortActivity::class.java, Intent(host, ShortActivity::class.java)).setup().get()
        lateinit var feed: TiktokFragment
        play(10_000) {
            activity.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().firstOrNull()
                ?.takeIf { it.adapter.itemCount > 0 }?.also { feed = it } != null
        }
        return feed
    }

    /** Whether the view is drawn within its window, where a finger can reach it. */
    private fun inView(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationInWindow)
        return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height
    }

    /**
     * Moves the clock a frame at a time and draws the screen as a device does on each frame (the pager's page
     * scroll moves on its frames) until done() holds.
     */
    private fun frames(activity: Activity, done: () -> Boolean) {
        val screen = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        play(5_000) { screen.draw(canvas); done() }
    }

    @Test
    fun theFollowPageOffersUpsAndAfterAFollowPlaysTheirShortVideos() {
        val token = SignInFlowTest.signIn("follows-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val activity = Robolectric.buildActivity(ShortActivity::class.java, Intent(host, ShortActivity::class.java)).setup().get()
        // The "follow" tab, the first page, tapped in the tab strip above the pages.
        val followTab = (activity.binding.homeTab1.getChildAt(0) as ViewGroup).getChildAt(ShortActivity.FIRST_PAGE)
        play(1_000) { inView(followTab) }
        tap(followTab)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<FollowShortFragment>().single()
        frames(activity) { page.binding.rvUser.models.orEmpty().isNotEmpty() && inView(page.binding.rvUser) }
        // No follows yet: the ups to follow; Blue Kitchen (102) is followed from its row.
        assertEquals(View.GONE, page.binding.fl.visibility)
        val ups = page.binding.rvUser
        val index = ups.models!!.indexOfFirst { (it as UserInfo).userId == "102" }
        ups.scrollToPosition(index)
        val follow = { ups.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<View>(R.id.btn_focus) }
        frames(activity) { follow()?.let(::inView) == true }
        tap(follow()!!)
        play(5_000) { StandInApi.api.state.has(token.userId, "users:follow", "102") }
        assertTrue(StandInApi.api.state.has(token.userId, "users:follow", "102"))

        // Pulled to refresh: the followed up, and their short videos only.
        page.binding.refreshLayout.refresh()
        fun videos() = page.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().lastOrNull()
            ?.binding?.list?.models.orEmpty().map { it as MediaItem }
        play(10_000) { videos().isNotEmpty() }
        assertEquals(listOf("102"), page.binding.rv.models!!.map { (it as UserInfo).userId })
        assertTrue(videos().any { it.id == "m3" })
        assertTrue(videos().all { it.userId == "102" && it.isShortVideo() })

        // A tap on the first video's row, where the page shows it under the tabs, plays it in the short-video player.
        writeSeedPlaylists()
        val list = page.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().last().binding.list
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView }
        frames(activity) { row()?.let(::inView) == true }
        val first = list.models!!.first() as MediaItem
        tap(row()!!)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val player = Robolectric.buildActivity(TiktokActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        lateinit var feed: TiktokFragment
        play(10_000) {
            player.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().firstOrNull()
                ?.takeIf { it.adapter.itemCount > 0 }?.also { feed = it } != null
        }
        play(30_000) { feed.findActivePlayer()?.mediaItem?.id == first.id && GSYVideoManager.instance().isPlaying }
        assertEquals(first.id, feed.findActivePlayer()?.mediaItem?.id)
        assertTrue("the followed up's video isn't playing", GSYVideoManager.instance().isPlaying)
    }
}
