package com.media.blued_app.ui.play

import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.media.blued_app.AdRouter
import com.media.blued_app.dialog.SwitchLineDialog
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.AnthologyFragment
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.blued_app.entity.Comment
import com.drake.brv.utils.models
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The video detail screen against the stand-in: the trial of a paid video ending in its paywall for a
 * user without VIP, a coin purchase unlocking it, a pre-roll ad skipped, and a comment posted and listed.
 * Playback is media3 under Robolectric: its position moves as the test moves the clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDetailTest {

    companion object {
        /**
         * A playlist of [seconds] at path in the stand-in's media area. It is a master playlist naming its codec, so
         * media3 prepares it without a segment; no decoder is here, so media3 plays it on its clock.
         */
        fun writePlaylist(path: String, seconds: Int = 60) {
            val file = File(StandInApi.dir, "media/$path").apply { parentFile.mkdirs() }
            file.writeText("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000,CODECS=\"mp4a.40.2\"\n${file.name}.media.m3u8\n")
            File(file.parentFile, "${file.name}.media.m3u8").writeText("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n" +
                "#EXT-X-MEDIA-SEQUENCE:0\n" + (0 until seconds / 5).joinToString("") { "#EXTINF:5.0,\ns$it.aac\n" } + "#EXT-X-ENDLIST\n")
        }

        /** Playlists for every line of the stand-in's videos that names one in its media area. */
        fun writeSeedPlaylists() {
            for (movie in StandInApi.api.state.array("movies")) {
                for (line in movie.asJsonObject.getAsJsonArray("links") ?: continue) {
                    for (key in listOf("m3u8_url", "preview_m3u8_url")) {
                        val url = line.asJsonObject[key]?.asString ?: continue
                        if (url.startsWith("/media/")) writePlaylist(url.removePrefix("/media/"))
                    }
                }
            }
        }

        /** A video of the stand-in with a one-minute playlist and a trial of [trial] seconds. */
        fun addVideo(id: String, payType: String, money: Int, trial: Int, type: String = "video"): JsonObject {
            writePlaylist("$id/index.m3u8")
            val url = "/media/$id/index.m3u8"
            val item = JsonParser.parseString("""{"id": "$id", "name": "Video $id", "type": "$type", "user_id": "101",
                "pay_type": "$payType", "money": $money, "duration": "60", "tags": [{"id": "1", "name": "travel"}],
                "links": [{"id": "l1", "name": "Line 1", "m3u8_url": "$url", "preview_m3u8_url": "$url", "max_preview_time": $trial}]}""").asJsonObject
            StandInApi.api.state.array("movies").add(item)
            return item
        }

        /**
         * Moves the clock by ms in steps, letting media3's thread and the screen's timers run; with [until], stops
         * once it holds, and past ms goes on running the looper without moving the clock (for the answers on
         * OkHttp's threads) for up to 15 s.
         */
        fun play(ms: Long, until: (() -> Boolean)? = null) {
            var left = ms
            val end = System.currentTimeMillis() + 15_000
            while (until?.invoke() != true) {
                if (left > 0) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                    left -= 250
                } else if (until != null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                } else {
                    break
                }
                Thread.sleep(20)
            }
        }
    }

    private lateinit var app: Application
    private lateinit var userId: String

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
    }

    private fun asNewAccount(name: String) {
        val token = SignInFlowTest.signIn("$name-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        GlobalData.setUserInfo(null)
        userId = token.userId!!
    }

    /** Opens the video as a moviedetail:// link of an ad opens it, and waits for its detail. */
    private fun open(id: String): VideoDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openUrl(host, "moviedetail://$id")
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { activity.viewModel.videoDetail.value != null }
        return activity
    }

    private fun coinDialog(activity: VideoDetailActivity) =
        activity.supportFragmentManager.findFragmentByTag("coin_unlock") as DialogFragment?

    @Test
    fun aCoinVideosTrialEndsInItsPaywallAndABuyTheServerAcceptsUnlocksIt() {
        asNewAccount("coin-viewer")
        StandInApi.api.state.addBalance(StandInApi.api.state.user(userId), 10)
        addVideo("vd-coin", "coin", 3, 5)
        val activity = open("vd-coin")
        val player = activity.binding.playerView

        play(60_000) { player.trialEnded }
        assertTrue("the trial didn't end", player.trialEnded)
        play(1_000) { coinDialog(activity)?.dialog?.isShowing == true }
        assertFalse(StandInApi.api.state.has(userId, "movies:bought", "vd-coin"))
        play(3_000)
        assertFalse("playing on after the trial", player.gsyVideoManager.isPlaying)

        coinDialog(activity)!!.dialog!!.findViewById<View>(R.id.btn_coin_unlock_confirm).performClick()
        idleUntil { activity.isPurchased }
        // Bought for the line it plays.
        assertTrue(StandInApi.api.state.has(userId, "movies:bought", "vd-coin:l1"))
        assertEquals(7, StandInApi.api.state.balance(StandInApi.api.state.user(userId)))
        assertNull(player.trialType)
        play(60_000) { player.gsyVideoManager.currentPosition > 8_000 }
        assertTrue("not playing past the trial", player.gsyVideoManager.currentPosition > 8_000)
    }

    @Test
    fun aCoinVideosPaywallWithTooFewCoinsSellsNothingAndOpensTheWallet() {
        asNewAccount("poor-viewer")
        addVideo("vd-poor", "coin", 3, 5)
        val activity = open("vd-poor")

        play(60_000) { activity.binding.playerView.trialEnded }
        play(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WalletActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(coinDialog(activity))
        assertFalse(StandInApi.api.state.has(userId, "movies:bought", "vd-poor:l1"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVipVideosTrialEndsAndItsUnlockOpensTheVipPage() {
        asNewAccount("vip-less-viewer")
        addVideo("vd-vip", "vip", 0, 4)
        val activity = open("vd-vip")
        val player = activity.binding.playerView

        play(60_000) { player.trialEnded }
        assertTrue("the trial didn't end", player.trialEnded)
        play(3_000)
        assertFalse("playing on after the trial", player.gsyVideoManager.isPlaying)

        shot(activity.window.decorView, "video-detail-vip-trial")
        tap(player.findViewById(R.id.btn_vip_trial_unlock))
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPreRollAdShowsFirstAndSkippingItPlaysTheVideo() {
        asNewAccount("ad-viewer")
        addVideo("vd-ad", "free", 0, 0).apply {
            add("play_ads", StandInApi.api.state.seed.getAsJsonObject("system")["ad"].deepCopy())
            addProperty("play_ad_show_time", "30")
        }
        val activity = open("vd-ad")
        val player = activity.binding.playerView
        idleUntil { activity.binding.movieAd.visibility == View.VISIBLE }
        play(3_000)
        assertFalse("playing under the ad", player.gsyVideoManager.isPlaying)

        activity.binding.timeAd.performClick()
        assertEquals(View.GONE, activity.binding.movieAd.visibility)
        play(60_000) { player.gsyVideoManager.currentPosition > 5_000 }
        assertTrue("not playing after the ad", player.gsyVideoManager.currentPosition > 5_000)
    }

    @Test
    fun theTappedLineIsTheOneSwitchedTo() {
        asNewAccount("lines")
        val video = addVideo("vd-lines", "free", 0, 0)
        writePlaylist("vd-lines/south.m3u8")
        video.getAsJsonArray("links").apply {
            get(0).asJsonObject.addProperty("name", "North line")
            add(JsonParser.parseString("""{"id": "l2", "name": "South line", "m3u8_url": "/media/vd-lines/south.m3u8",
                "preview_m3u8_url": "/media/vd-lines/south.m3u8", "max_preview_time": 0}"""))
        }
        val activity = open("vd-lines")
        val player = activity.binding.playerView
        play(60_000) { player.gsyVideoManager.currentPosition > 1_000 }

        activity.binding.tvSwitch.performClick()
        val lines = (ShadowDialog.getLatestDialog() as SwitchLineDialog).findViewById<RecyclerView>(R.id.rv)!!
        var south: View? = null
        play(2_000) {
            south = (0 until lines.childCount).map { lines.getChildAt(it) }.firstOrNull { "South line" in StandInApi.texts(it) }
            south?.isShown == true && south!!.height > 0
        }
        south!!.findViewById<View>(R.id.tv_line_name).performClick()
        assertTrue(player.getCurrentUrl(), player.getCurrentUrl().endsWith("/media/vd-lines/south.m3u8"))
    }

    @Test
    fun aCommentIsPostedAndListed() {
        asNewAccount("commenter")
        val activity = open("m1")
        // The comments tab, tapped where it shows under the player, brings its page up in the pager's room.
        val tab = (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals("Comments", tab.text.toString())
        tap(tab)
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<VideoCommentFragment>().singleOrNull()?.takeIf { it.isResumed }?.view }
        play(2_000) { page()?.let { it.isShown && IntArray(2).also(it::getLocationInWindow)[0] == 0 } == true }
        assertEquals(1, activity.binding.pager.currentItem)
        assertTrue("the comments page has no height", page()!!.height > 0 && page()!!.height == activity.binding.pager.height)
        val words = "Fine road ${System.nanoTime()}"
        activity.findViewById<TextView>(R.id.edit_content).text = words
        activity.findViewById<View>(R.id.view_send).performClick()

        idleUntil {
            StandInApi.api.state.array("comments").any {
                it.asJsonObject["content"].asString == words && it.asJsonObject["object_id"].asString == "m1"
            }
        }
        // Posted, the input is cleared and the comment list, loaded again, holds it.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<VideoCommentFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<PostCommentFragment>().single().binding.list
        play(15_000) { list.models.orEmpty().any { (it as Comment).content == words } }
        assertTrue(list.models.orEmpty().any { (it as Comment).content == words })
        assertEquals("", activity.findViewById<TextView>(R.id.edit_content).text.toString())
    }

    @Test
    fun theLineSwitchRowsAndTheEpisodesReactToATapWhereTheyAreShown() {
        asNewAccount("series-viewer")
        addVideo("vd-series", "free", 0, 0).getAsJsonArray("links").add(JsonParser.parseString(
            """{"id": "l2", "name": "Line 2", "m3u8_url": "/media/vd-series/index.m3u8", "preview_m3u8_url": "/media/vd-series/index.m3u8"}"""))
        val activity = open("vd-series")

        // The line switch, as the player's line button opens it: a tap on a line's row is taken and closes the sheet.
        idleFrames { activity.binding.playerView.lineList.size == 2 }
        activity.showSwitchLineDialog()
        val lines = ShadowDialog.getLatestDialog()
        val lineRows = lines.findViewById<RecyclerView>(R.id.rv)
        idleFrames { lineRows.childCount == 2 && lineRows.getChildAt(1).isLaidOut }
        tap(lineRows.getChildAt(1))
        assertFalse(lines.isShowing)

        // The episodes, from their button on the details: a tap on the second opens it.
        val more = activity.findViewById<View>(R.id.img_more)
        idleFrames { more.isShown && more.isLaidOut }
        tap(more)
        val episodes = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AnthologyFragment>().single()
        val cells = episodes.binding.rv
        idleFrames { cells.childCount == 2 && cells.getChildAt(1).isLaidOut }
        tap(cells.getChildAt(1))
        assertTrue(activity.isFinishing)
        assertEquals("l2", shadowOf(activity).nextStartedActivity.getStringExtra("linkId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSpeedTappedInThePlayersListIsTheOnePlayed() {
        asNewAccount("speed-viewer")
        addVideo("vd-speed", "free", 0, 0)
        val activity = open("vd-speed")
        val player = activity.binding.playerView
        play(60_000) { player.gsyVideoManager.currentPosition > 1_000 }
        val button = player.findViewById<View>(R.id.velocityView)
        if (!button.isShown) tap(player)
        tap(button)
        val rows = player.speedRv
        idleFrames { rows.childCount > 1 && rows.getChildAt(1).isLaidOut }
        shot(activity.window.decorView, "video-detail-speeds")
        tap(rows.getChildAt(1).findViewById(R.id.tvSpeed))
        assertEquals(1.5f, player.speed)
        assertFalse(rows.isShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLikeShowsTheVideosLikesAndATapLikesIt() {
        asNewAccount("liker")
        addVideo("vd-like", "free", 0, 0)
        // One like and no favourite from another user: the like shows the likes.
        StandInApi.api.state.toggle("101", "movies:love", "vd-like")
        val activity = open("vd-like")
        val like = activity.findViewById<TextView>(R.id.tv_love)
        idleFrames { like.isShown && like.isLaidOut && like.text.isNotEmpty() }
        shot(activity.window.decorView, "video-detail")
        assertEquals("1", like.text.toString())
        tap(like)
        idleUntil { StandInApi.api.state.has(userId, "movies:love", "vd-like") }
    }
}
