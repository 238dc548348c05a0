package com.media.blued_app.ui.drama

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import com.drake.brv.utils.models
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.ui.play.VideoDetailTest.Companion.writePlaylist
import com.media.blued_app.ui.shortvideo.TiktokActivity
import com.media.blued_app.ui.shortvideo.TiktokFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A short drama (job 14) opened from the drama list: a locked episode's trial, and its coin unlock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortDramaUnlockTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun aLockedEpisodeStopsAtItsTrialEndAndPlaysAfterACoinUnlock() {
        val token = SignInFlowTest.signIn("drama-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        GlobalData.setUserInfo(null)
        val state = StandInApi.api.state
        state.addBalance(state.user(token.userId!!), 10)
        // The seed's drama m4: episode 1 free, episode 2 for 3 coins with a 15 s preview.
        writePlaylist("m4/e1.m3u8")
        writePlaylist("m4/e2.m3u8")
        writePlaylist("m4/e2p.m3u8", seconds = 15)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val list = ShortDramaListFragment.newInstance("""{"keywords":"The Last Train"}""")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        play(10_000) { list.binding.list.models.orEmpty().isNotEmpty() }
        play(1_000)
        list.binding.list.getChildAt(0).findViewById<View>(R.id.root).performClick()
        val drama = Robolectric.buildActivity(TiktokActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var episodes: TiktokFragment
        play(10_000) {
            drama.supportFragmentManager.fragments.filterIsInstance<TiktokFragment>().firstOrNull()
                ?.takeIf { it.adapter.itemCount > 0 }?.also { episodes = it } != null
        }
        assertEquals(listOf("e1", "e2"), episodes.adapter.getData().map { it.linkId })

        episodes.binding.viewPager2.currentItem = 1
        play(30_000) { episodes.findActivePlayer()?.mediaItem?.linkId == "e2" && GSYVideoManager.instance().isPlaying }
        val page = episodes.findActivePlayer()!!
        assertTrue("the locked episode's trial isn't playing", GSYVideoManager.instance().isPlaying)
        // The trial ends at 15 s: playback stops there.
        play(60_000) { !GSYVideoManager.instance().isPlaying }
        assertFalse(GSYVideoManager.instance().isPlaying)
        assertTrue(GSYVideoManager.instance().currentPosition in 14_000..15_500)
        assertFalse(state.has(token.userId, "movies:bought", "m4:e2"))

        // The episode's pay label unlocks it with coins.
        page.binding.txtType.performClick()
        play(10_000) { state.has(token.userId, "movies:bought", "m4:e2") }
        assertEquals(7, state.balance(state.user(token.userId!!)))
        play(60_000) { GSYVideoManager.instance().isPlaying && GSYVideoManager.instance().currentPosition > 20_000 }
        assertTrue("the unlocked episode doesn't play past its trial", GSYVideoManager.instance().currentPosition > 20_000)
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun theDramaTabListsItsDramaBlocksAndOpensADrama() {
        StandInApi.storeWelcomeState()
        writePlaylist("m4/e1.m3u8")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // The bottom bar's drama tab.
        main.binding.radioGroup.check(R.id.radio_short)
        lateinit var tab: ShortDramaTabFragment
        fun blocks() = ((tab.binding.list.adapter as ConcatAdapter).adapters[1] as ShortDramaBlockAdapter).models.orEmpty().map { it as MediaList }
        play(10_000) {
            main.supportFragmentManager.fragments.filterIsInstance<ShortDramaFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<ShortDramaTabFragment>()?.firstOrNull()?.also { tab = it } != null && blocks().isNotEmpty()
        }
        // The server's drama blocks: the seed's drama m4 only, no other videos.
        assertEquals(listOf("m4"), blocks().flatMap { block -> block.items.map { it.id } }.distinct())

        play(1_000) { texts(tab.binding.list).contains("The Last Train") }
        val block = tab.binding.list.getChildAt((0 until tab.binding.list.childCount)
            .first { texts(tab.binding.list.getChildAt(it)).contains("The Last Train") })
        // Its row shows the drama's views.
        assertTrue(texts(block).contains("640"))
        block.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).getChildAt(0).findViewById<View>(R.id.root).performClick()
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
        writePlaylist("m4/e1.m3u8")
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
    }
}
