package com.media.blued_app.ui.drama

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import com.drake.brv.utils.models
import com.google.gson.JsonParser
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.ShortDramaCoinDialog
import com.media.blued_app.dialog.ShortDramaVipDialog
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.ui.play.VideoDetailTest.Companion.writePlaylist
import com.media.blued_app.ui.shortvideo.TiktokActivity
import com.media.blued_app.ui.shortvideo.TiktokFragment
import com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A short drama opened from the drama list: a locked episode's cover, its coin or VIP unlock, and its speed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortDramaUnlockTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    /** The drama's screen that openDrama opened. */
    private lateinit var dramaScreen: ActivityController<TiktokActivity>

    /** The drama list of this search, as its screen shows it; a touch on the first drama's row opens its episodes. */
    private fun openDrama(keywords: String): TiktokFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val list = ShortDramaListFragment.newInstance("""{"keywords":"$keywords"}""")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        play(10_000) { list.binding.list.models.orEmpty().isNotEmpty() }
        play(1_000)
        tap(list.binding.list.getChildAt(0).findViewById(R.id.root))
        dramaScreen = Robolectric.buildActivity(TiktokActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val drama = dramaScreen.get()
        lateinit var episodes: TiktokFragment
        play(10_000) {
            drama.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().firstOrNull()
                ?.takeIf { it.adapter.itemCount > 0 }?.also { episodes = it } != null
        }
        return episodes
    }

    /** A finger's quick flick up the pager, as a user pages to the next episode. */
    private fun flickUp(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val from = at[1] + view.height * 3 / 4f
        val to = at[1] + view.height / 4f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        (1..5).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 16L, MotionEvent.ACTION_MOVE, x, from + (to - from) * it / 5, 0)) }
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 96, MotionEvent.ACTION_UP, x, to, 0))
        play(2_000)
    }

    /** The next episode's page, once it is the one in front with its detail bound. */
    private fun nextEpisode(episodes: TiktokFragment, linkId: String): TiktokPlayerFragment {
        flickUp(episodes.binding.viewPager2)
        play(10_000) { episodes.findActivePlayer()?.let { it.mediaItem.linkId == linkId && it.mediaItem.detailInfo?.links != null } == true }
        play(1_000)
        return episodes.findActivePlayer()!!.also { assertEquals(linkId, it.mediaItem.linkId) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLockedEpisodeShowsItsCoverAndPayLabelAndPlaysAfterATopUpAndACoinUnlock() {
        // A new account, with no coins.
        val token = SignInFlowTest.signIn("drama-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        GlobalData.setUserInfo(null)
        val state = StandInApi.api.state
        // The seed's drama m4 (3 coins): episode 1 free, episode 2 for its own 7 coins (its preview is 15 s), with its episode bar.
        writePlaylist("m4/e1.m3u8")
        writePlaylist("m4/e2.m3u8")
        writePlaylist("m4/e2p.m3u8", seconds = 15)

        val episodes = openDrama("The Last Train")
        assertEquals(listOf("e1", "e2"), episodes.adapter.getData().map { it.linkId })
        play(30_000) { episodes.findActivePlayer()?.mediaItem?.linkId == "e1" && GSYVideoManager.instance().isPlaying }

        // Episode 2, paged to: behind its unlock cover, with its pay label, and not playing.
        val page = nextEpisode(episodes, "e2")
        shot(page.requireActivity().window.decorView, "drama-locked")
        assertTrue(page.binding.layoutUnlockCover.isShown)
        assertTrue(page.binding.txtType.isShown && page.binding.txtType.width > 0)
        assertEquals("buy to watch", page.binding.txtType.text.toString())
        assertFalse(GSYVideoManager.instance().isPlaying)
        assertFalse(state.has(token.userId, "movies:bought", "m4:e2"))
        // The "Drama details" bar stands over the cover: a touch opens the episode picker.
        tap(page.binding.layoutDramaBottom)
        play(5_000) { page.childFragmentManager.findFragmentByTag("short_drama_detail")?.view?.isLaidOut == true }
        (page.childFragmentManager.findFragmentByTag("short_drama_detail") as DialogFragment).dismissNow()

        // A touch on the cover offers the coin unlock; with no coins its confirm opens the wallet.
        fun coinDialog(): ShortDramaCoinDialog {
            tap(page.binding.layoutUnlockCover)
            lateinit var coins: ShortDramaCoinDialog
            play(5_000) { (page.childFragmentManager.findFragmentByTag("short_drama_coin_unlock") as? ShortDramaCoinDialog)?.also { coins = it }?.view?.isLaidOut == true }
            return coins
        }
        tap(coinDialog().requireView().findViewById(R.id.btn_confirm))
        dramaScreen.pause()
        // A top-up of the wallet's first product (100 coins), paid on its pay page.
        val walletScreen = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivity).setup()
        val wallet = walletScreen.get()
        play(10_000) { wallet.selectedItem != null && wallet.binding.rv.childCount > 0 }
        tap(wallet.binding.rv.getChildAt(0).findViewById(R.id.root))
        tap(wallet.binding.btn)
        play(10_000) { wallet.pendingRecharge != null }
        state.markPaid(wallet.pendingRecharge!!.orderId!!)
        walletScreen.pause().resume()
        play(10_000) { wallet.pendingRecharge!!.confirmed }
        walletScreen.pause().stop().destroy()
        dramaScreen.resume()
        // The user's next touch on the cover comes a second or more after the first (the cover takes one a second).
        Thread.sleep(1_000)
        play(1_000)

        // Back on the episode, the coin dialog shows the new balance and the episode's price; its confirm buys the episode for that price.
        val coins = coinDialog()
        shot(coins.requireDialog().window!!.decorView, "drama-coin-dialog")
        assertEquals("金币余额：100", coins.requireView().findViewById<TextView>(R.id.txt_balance).text.toString())
        assertEquals("7金币解锁观看完整版！", coins.requireView().findViewById<TextView>(R.id.txt_price).text.toString())
        tap(coins.requireView().findViewById(R.id.btn_confirm))
        play(10_000) { state.has(token.userId, "movies:bought", "m4:e2") }
        assertEquals(93, state.balance(state.user(token.userId!!)))
        play(60_000) { GSYVideoManager.instance().isPlaying && GSYVideoManager.instance().currentPosition > 20_000 }
        assertFalse(page.binding.layoutUnlockCover.isShown)
        assertTrue("the unlocked episode doesn't play in full", GSYVideoManager.instance().currentPosition > 20_000)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLockedVipEpisodeOffersTheVipDialog() {
        GlobalData.setToken(SignInFlowTest.signIn("vipdrama-${System.nanoTime()}", "pw", "register"))
        StandInApi.api.state.array("movies").add(JsonParser.parseString(
            """{"id": "m-vip", "name": "Night Shift", "type": "drama", "canvas": "short", "position": "short", "pay_type": "vip",
            "user_id": "101", "links": [{"id": "v1", "name": "Episode 1", "m3u8_url": "/media/m4/e1.m3u8", "pay_type": "free"},
            {"id": "v2", "name": "Episode 2", "m3u8_url": "/media/m4/e1.m3u8", "preview_m3u8_url": "/media/m4/e1.m3u8", "pay_type": "vip"}]}"""))
        writePlaylist("m4/e1.m3u8")

        val episodes = openDrama("Night Shift")
        play(30_000) { GSYVideoManager.instance().isPlaying }
        val page = nextEpisode(episodes, "v2")
        assertEquals("VIP only", page.binding.txtType.text.toString())
        tap(page.binding.layoutUnlockCover)
        play(5_000) { page.childFragmentManager.findFragmentByTag("short_drama_vip_unlock")?.view?.isLaidOut == true }
        assertTrue(page.childFragmentManager.findFragmentByTag("short_drama_vip_unlock") is ShortDramaVipDialog)
        assertTrue(page.childFragmentManager.findFragmentByTag("short_drama_coin_unlock") == null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theDramaTabListsItsDramaBlocksAndOpensADrama() {
        StandInApi.storeWelcomeState()
        writePlaylist("m4/e1.m3u8")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // The bottom bar's drama tab.
        tap(main.binding.radioShort)
        lateinit var tab: ShortDramaTabFragment
        fun blocks() = ((tab.binding.list.adapter as ConcatAdapter).adapters[1] as ShortDramaBlockAdapter).models.orEmpty().map { it as MediaList }
        play(10_000) {
            main.supportFragmentManager.fragments.filterIsInstance<ShortDramaFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<ShortDramaTabFragment>()?.firstOrNull()?.also { tab = it } != null && blocks().isNotEmpty()
        }
        // The server's drama blocks: the seed's drama m4 only, no other videos.
        assertEquals(listOf("m4"), blocks().flatMap { block -> block.items.map { it.id } }.distinct())

        // The drama's block, scrolled to until its first cover is on the screen above the bottom bar.
        val list = tab.binding.list
        fun block() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("The Last Train") }
        fun cover() = block()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)?.getChildAt(0)?.findViewById<View>(R.id.root)
        fun y(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        StandInApi.idleFrames { cover()?.let { it.height > 0 && y(it) + it.height / 2 in y(list) until y(list) + list.height } == true || false.also { StandInApi.swipeUp(list) } }
        // Its row shows the drama's views.
        assertTrue(texts(block()!!).contains("640"))
        tap(cover()!!)
        val drama = Robolectric.buildActivity(TiktokActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        play(10_000) {
            drama.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().firstOrNull()?.adapter?.itemCount ?: 0 > 0
        }
        val episodes = drama.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().first()
        assertEquals("m4", episodes.adapter.getData().first().id)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSpeedTappedInTheDramasListIsTheOnePlayed() {
        val token = SignInFlowTest.signIn("speed-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        StandInApi.api.state.add(token.userId, "movies:bought", "m4:e2")
        writePlaylist("m4/e1.m3u8")
        writePlaylist("m4/e2.m3u8")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val list = ShortDramaListFragment.newInstance("""{"keywords":"The Last Train"}""")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        play(10_000) { list.binding.list.models.orEmpty().isNotEmpty() }
        play(1_000)
        tap(list.binding.list.getChildAt(0).findViewById(R.id.root))
        val drama = Robolectric.buildActivity(TiktokActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        play(30_000) { GSYVideoManager.instance().isPlaying }
        assertEquals("1.0x", drama.binding.tvSpeed.text.toString())

        tap(drama.binding.btnSpeed)
        val speeds = drama.speedPopup!!.binding
        play(1_000) { speeds.root.isLaidOut }
        shot(drama.window.decorView, "drama")
        tap(speeds.tvSpeed15)
        assertEquals(1.5f, drama.speed)
        assertEquals("1.5x", drama.binding.tvSpeed.text.toString())
        val episodes = drama.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().first()
        assertEquals(1.5f, episodes.findActivePlayer()!!.binding.playerView.speed)

        // The next episode (bought) plays at the speed picked.
        nextEpisode(episodes, "e2")
        play(30_000) { GSYVideoManager.instance().isPlaying && GSYVideoManager.instance().currentPosition > 0 }
        assertEquals(1.5f, episodes.findActivePlayer()!!.binding.playerView.speed)
        assertEquals("1.5x", drama.binding.tvSpeed.text.toString())
    }
}
