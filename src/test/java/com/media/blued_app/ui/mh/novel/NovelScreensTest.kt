package com.media.blued_app.ui.mh.novel

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.media.blued_app.bean.SearchType
import com.media.blued_app.dialog.AlarmDialog
import com.media.blued_app.dialog.ReadSpeedDialog
import com.media.blued_app.dialog.SpeedDialog
import com.media.blued_app.service.AudioService
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import net.media.app.R
import java.io.File
import java.time.Duration

/** The novel screens: a text chapter read and the next one reached; an audio chapter played through AudioService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NovelScreensTest {

    private lateinit var app: Application
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
    }

    private fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The novel's detail as the lists open it, then its read button (pressed as [press] does), which opens the first chapter. */
    private fun readFirstChapter(novelId: String, press: (View) -> Unit = { it.performClick() }): Intent {
        ComicsDetailActivity.start(host, novelId, SearchType.Novel)
        val detail = Robolectric.buildActivity(ComicsDetailActivity::class.java, nextStarted()).setup().get()
        idleFrames { detail.binding.txtTitle.text.isNotEmpty() }
        press(detail.binding.btnRead)
        return nextStarted()
    }

    /** On a phone's screen: the page under its menus, the next chapter reached by a tap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChapterIsReadAndTheNextOneReached() {
        val intent = readFirstChapter("n1") { tap(it) }
        assertEquals(NovelReadActivity::class.java.name, intent.component!!.className)
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup().get()
        idleFrames { reader.binding.txt.text.startsWith("The market opened before dawn.") && reader.binding.btnNext.width > 0 }
        assertEquals("Chapter 1", reader.binding.tvTitle.text.toString())
        shot(reader.window.decorView, "novel-read")

        tap(reader.binding.btnNext)
        idleFrames { reader.binding.txt.text.toString() == "Lanterns were lit along the quay." }
        assertEquals("Chapter 2", reader.binding.tvTitle.text.toString())

        // The chapters drawer: its names (white, as the rows of the readers' drawers are) stand on its dark ground.
        tap(reader.binding.btnList)
        val chapters = reader.binding.rvChapter
        // The drawer slides in as the screen draws its frames.
        val frame = Canvas(Bitmap.createBitmap(reader.window.decorView.width, reader.window.decorView.height, Bitmap.Config.ARGB_8888))
        idleFrames { reader.window.decorView.draw(frame); reader.binding.drawerLayout.isDrawerOpen(chapters) && chapters.childCount > 1 }
        shot(reader.window.decorView, "novel-chapters")
        val name = chapters.getChildAt(0).findViewById<TextView>(R.id.tv_name)
        assertEquals("Chapter 1", name.text.toString())
        assertNotEquals((chapters.background as ColorDrawable).color, name.currentTextColor)
    }

    /**
     * Auto page-turn: Auto read opens its sheet; with its slider at the highest level (10) and at the
     * lowest (1), Start scrolls the page forward and Stop ends it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun autoReadStartsAndStopsFromItsSheet() {
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java, readFirstChapter("n1") { tap(it) }).setup().get()
        idleFrames { reader.binding.txt.text.isNotEmpty() && reader.binding.btnAuth.width > 0 }
        tap(reader.binding.btnAuth)
        val sheet = ShadowDialog.getLatestDialog() as ReadSpeedDialog
        val start = sheet.findViewById<View>(R.id.btnStart)!!
        idleFrames { start.isShown && start.width > 0 }
        val scroll = reader.binding.scroll
        for ((end, level) in listOf(1f to 10, 0f to 1)) {
            tap(sheet.findViewById<View>(R.id.speed)!!, end)
            assertEquals(level, sheet.intervalSeconds)
            val from = scroll.scrollY
            tap(start)
            assertEquals("关闭自动", reader.binding.btnAuth.text.toString())
            idleFrames { scroll.scrollY > from }

            tap(sheet.findViewById<View>(R.id.btnStop)!!)
            val stoppedAt = scroll.scrollY
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(stoppedAt, scroll.scrollY)
            assertEquals("自动阅读", reader.binding.btnAuth.text.toString())
            // The sheet's buttons take one tap a second (of the wall clock).
            Thread.sleep(1000)
        }
    }

    /** An audio chapter's screen: the episode's file in the stand-in's media area and the audio service bound, then the chapter opened from the novel's detail. */
    private fun openAudioChapter(press: (View) -> Unit = { it.performClick() }): Pair<NovelPlayActivity, AudioService> {
        // Five minutes of 1 kHz 8-bit mono sound.
        val wav = wav(300 * 1000)
        File(StandInApi.dir, "media/n2/1.wav").apply { parentFile!!.mkdirs() }.writeBytes(wav)
        val url = StandInApi.api.baseUrl().replace("/app/", "/media/n2/1.wav")
        // The device's decoder: what it reads from that file (its length), for that address only.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(wav.size - 44, 0))
        // The host's part: the system binds the service the screen asks for.
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.musicControl)

        val intent = readFirstChapter("n2", press)
        assertEquals(NovelPlayActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(NovelPlayActivity::class.java, intent).setup().get()
        idleUntil { service.mediaPlayer!!.isPlaying }
        return player to service
    }

    /**
     * On a phone's screen: the playing screen draws (its play button's pictures are images), the
     * play button pauses, and the chapters drawer, the speed and the timer open by a tap.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAudioChapterOnAPhoneScreenPausesAndOpensItsChaptersSpeedAndTimer() {
        val (player, service) = openAudioChapter { tap(it) }
        val v = player.binding
        val screen = player.window.decorView
        idleFrames { v.tvTitle.text.isNotEmpty() && v.btnAlarm.width > 0 }
        shot(screen, "novel-play")

        tap(v.ivStart)
        assertFalse(service.mediaPlayer!!.isPlaying)
        shot(screen, "novel-play-paused")

        tap(v.btnSpeed)
        assertTrue(ShadowDialog.getLatestDialog().let { it is SpeedDialog && it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        tap(v.btnAlarm)
        assertTrue(ShadowDialog.getLatestDialog().let { it is AlarmDialog && it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        tap(v.btnList)
        // The drawer slides in as the screen draws its frames.
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        idleFrames { screen.draw(frame); v.drawerLayout.isDrawerOpen(v.rvChapter) }
        shot(screen, "novel-play-chapters")
    }

    @Test
    fun anAudioChapterPlaysThroughTheAudioServiceWithItsProgress() {
        val (player, _) = openAudioChapter()
        assertEquals("Episode 1", player.binding.txtName.text.toString())

        // The bar shows the played time out of the episode's length, moving on as it plays.
        val shown = bubble(player)
        assertTrue(shown, shown.endsWith("/05:00"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(seconds(shown) + 2, seconds(bubble(player)))
    }

    /** The time bubble the progress bar draws. */
    private fun bubble(player: NovelPlayActivity): String {
        val bar = player.binding.seekBar
        bar.layout(0, 0, 600, 60)
        val canvas = Canvas(Bitmap.createBitmap(600, 60, Bitmap.Config.ARGB_8888))
        bar.draw(canvas)
        return shadowOf(canvas).getDrawnTextEvent(shadowOf(canvas).textHistoryCount - 1).text
    }

    private fun seconds(bubble: String) = bubble.substringBefore('/').split(':').let { it[0].toInt() * 60 + it[1].toInt() }

    private fun wav(samples: Int): ByteArray {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        return header.array() + ByteArray(samples) { 128.toByte() }
    }
}
