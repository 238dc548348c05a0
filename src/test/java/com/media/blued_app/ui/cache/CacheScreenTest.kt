package com.media.blued_app.ui.cache

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.utils.models
import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.helper.Default
import com.google.gson.JsonParser
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.posts.PostScreensPhoneTest
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.atomic.AtomicReference
import java.time.Duration
import kotlin.concurrent.thread

/** The download screen: a requested video downloaded from its row, listed offline, played locally; a download deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheScreenTest {

    private lateinit var app: Application
    private val media = File(StandInApi.dir, "media")
    private val base = StandInApi.api.baseUrl().replace("/app/", "/media/")

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        // What the application's start sets up for the downloader.
        Default.context = app
        Default.mmkv = MMKV.defaultMMKV()
        Default.primaryText = app.getExternalFilesDir(null)!!.path
        GlobalData.setToken(SignInFlowTest.signIn("cache-${System.nanoTime()}", "pw", "register"))
    }

    /**
     * A movie of this test's own whose line is an encrypted HLS playlist on the media area, with no
     * #EXT-X-MEDIA-SEQUENCE tag (its first segment is then number 0); [stall] is a segment url that never answers.
     */
    private fun publish(id: String, segments: Int, stall: String? = null) {
        File(media, "$id/key.bin").apply { parentFile!!.mkdirs() }.writeBytes("0123456789abcdef".toByteArray())
        File(media, "$id/cover.png").writeBytes("cover".toByteArray())
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n")
        playlist.append("#EXT-X-KEY:METHOD=AES-128,URI=\"${base}$id/key.bin\",IV=0x00000000000000000000000000000001\n")
        for (i in 0 until segments) {
            File(media, "$id/s$i.ts").writeText("segment $i")
            playlist.append("#EXTINF:10.0,\n${base}$id/s$i.ts\n")
        }
        if (stall != null) playlist.append("#EXTINF:10.0,\n$stall\n")
        File(media, "$id/index.m3u8").writeText(playlist.append("#EXT-X-ENDLIST\n").toString())
        StandInApi.api.state.array("movies").add(JsonParser.parseString("""{"id": "$id", "name": "Film $id", "type": "video",
            "user_id": "101", "pay_type": "free", "duration": "30", "img": "${base}$id/cover.png", "img_x": "${base}$id/cover.png",
            "links": [{"id": "l1", "name": "Line 1", "m3u8_url": "${base}$id/index.m3u8"}]}"""))
        // The request a video's download asks the server for: the movie joins the user's downloads.
        runBlocking { RequestFlow(a_2.t(hashMapOf("id" to id), "movie/download")).first() }
    }

    private fun open(): CacheActivity =
        Robolectric.buildActivity(CacheActivity::class.java, Intent(app, CacheActivity::class.java)).setup().get()

    private inline fun <reified T> CacheActivity.page(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The row of the download [id]: the server's list still names the downloads of the tests before, until their finished rows leave it. */
    private fun RecyclerView.rowOf(id: String): View = row(models!!.indexOfFirst { (it as MediaItem).id == id })

    private fun downloads(): List<String> =
        runBlocking { RequestFlow(a_2.t(hashMapOf("page" to 1), "movie/download")).first() }.map { it.id!! }

    @Test
    fun videoIsCachedListedOfflineAndPlayedFromItsLocalPlaylist() {
        val id = "cached${System.nanoTime()}"
        publish(id, 3)
        val activity = open()
        val list = activity.page<CacheListFragment>()!!.binding.list
        idleUntil { list.models.orEmpty().any { (it as MediaItem).id == id } }

        list.rowOf(id).findViewById<View>(R.id.btn_status).performClick()
        // Once it succeeds, the row leaves the download list.
        idleUntil(30_000) { list.models.orEmpty().none { (it as MediaItem).id == id } }
        val local = File(Default.primaryText, "$id/local.m3u8")
        // The local playlist names the segment files as they were written.
        val named = local.readLines().filter { it.endsWith(".ts") }
        assertEquals((0..2).map { File(local.parentFile, "video_$it.ts").path }, named)
        assertTrue(named.all { File(it).exists() })

        activity.binding.pager.currentItem = 1
        idleUntil { activity.page<OfflineFragment>()?.binding?.list?.models.orEmpty().any { (it as VideoCache).task == id } }
        val offline = activity.page<OfflineFragment>()!!.binding.list
        val row = offline.models!!.indexOfFirst { (it as VideoCache).task == id }
        offline.row(row).findViewById<View>(R.id.btn_status).performClick()

        val play = shadowOf(activity).nextStartedActivity
        assertEquals(local.path, play.getStringExtra("url"))
        val player = Robolectric.buildActivity(LocalPlayerActivity::class.java, play).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(player.isFinishing)
        assertSame(player.binding.fullPlayer, GSYVideoManager.instance().listener())
    }

    @Test
    fun failedDownloadIsRetriedOnTheLineTheServerNowGives() {
        val id = "retried${System.nanoTime()}"
        publish(id, 2)
        // The server's line is broken at first: its playlist isn't there.
        val line = StandInApi.api.state.find("movies", id)!!.getAsJsonArray("links")[0].asJsonObject
        line.addProperty("m3u8_url", "${base}$id/gone.m3u8")
        val activity = open()
        val list = activity.page<CacheListFragment>()!!.binding.list
        idleUntil { list.models.orEmpty().any { (it as MediaItem).id == id } }
        val status = list.rowOf(id).findViewById<TextView>(R.id.btn_status)
        status.performClick()
        idleUntil(30_000) { status.text.toString() == "重新下载" }

        // The server mends the line; the retry asks for the detail again and downloads from it.
        line.addProperty("m3u8_url", "${base}$id/index.m3u8")
        // The list takes one tap a row per 500 ms of real time.
        Thread.sleep(600)
        status.performClick()
        idleUntil(30_000) { list.models.orEmpty().none { (it as MediaItem).id == id } }
        assertTrue(File(Default.primaryText, "$id/local.m3u8").exists())
    }

    /** A finger's swipe from the view's right side to the left, over 70% of the screen's width, in small moves. */
    private fun swipeLeft(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width * 0.9f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * root.width * 0.035f, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, x - root.width * 0.7f, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun deletedDownloadLosesItsFilesAndLeavesTheServersList() {
        // A segment that never answers keeps the download running with its first files on disk.
        val stall = ServerSocket(0)
        thread(isDaemon = true) { runCatching { while (true) stall.accept() } }
        val id = "deleted${System.nanoTime()}"
        publish(id, 2, "http://127.0.0.1:${stall.localPort}/s.ts")
        val activity = open()
        val list = activity.page<CacheListFragment>()!!.binding.list
        idleUntil { list.models.orEmpty().any { (it as MediaItem).id == id } }
        list.rowOf(id).findViewById<View>(R.id.btn_status).performClick()
        val folder = File(Default.primaryText, id)
        idleUntil(30_000) { File(folder, "video_1.ts").exists() }

        // A swipe to the left that starts on the row's picture opens its Delete (the pager stays on this tab).
        swipeLeft(list.rowOf(id).findViewById(R.id.img_cover))
        assertEquals(0, activity.binding.pager.currentItem)
        StandInApi.tap(list.rowOf(id).findViewById(R.id.btnDelete))
        idleUntil { id !in downloads() }

        assertFalse(folder.exists())
        assertTrue(list.models.orEmpty().isEmpty())
        stall.close()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDownloadPausedWithAPartInFlightIsResumedWhileAnotherRunsWithEveryPart() {
        // Part 2's first request is held unanswered (the pause comes with parts 0, 1 and 3 on disk); later ones are answered.
        val held = ServerSocket(0)
        val first = AtomicReference<Socket>()
        thread(isDaemon = true) {
            runCatching {
                first.set(held.accept())
                while (true) held.accept().use { part ->
                    val request = part.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) Unit
                    part.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 9\r\nConnection: close\r\n\r\nsegment 2".toByteArray())
                }
            }
        }
        // Another download's last part never answers: it keeps the queue's other worker busy.
        val busy = ServerSocket(0)
        val stalled = AtomicReference<Socket>()
        thread(isDaemon = true) { runCatching { stalled.set(busy.accept()) } }
        val id = "resumed${System.nanoTime()}"
        val other = "other${System.nanoTime()}"
        publish(id, 4)
        publish(other, 1, "http://127.0.0.1:${busy.localPort}/s.ts")
        File(media, "$id/index.m3u8").apply { writeText(readText().replace("${base}$id/s2.ts", "http://127.0.0.1:${held.localPort}/s2.ts")) }
        val activity = open()
        val list = activity.page<CacheListFragment>()!!.binding.list
        idleUntil { list.models.orEmpty().size == 2 }
        fun status() = list.rowOf(id).findViewById<TextView>(R.id.btn_status)
        fun bar() = list.rowOf(id).findViewById<ProgressBar>(R.id.download_progress)
        StandInApi.tap(status())
        // Its bar shows how far it got (the row asks every 2 s): parts 0, 1 and 3 of 4.
        idleUntil(30_000) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            status().text.toString() == "暂停" && bar().progress == 75 && first.get() != null
        }
        Thread.sleep(600)
        StandInApi.tap(list.rowOf(other).findViewById(R.id.btn_status))
        idleUntil(30_000) { stalled.get() != null }
        Thread.sleep(600)
        StandInApi.tap(status())
        idleUntil { status().text.toString() == "继续下载" }
        PostScreensPhoneTest.shot(activity.window.decorView, "cache-paused")
        assertEquals(75, bar().progress)

        Thread.sleep(600)
        StandInApi.tap(status())
        idleUntil { list.rowOf(id).findViewById<TextView>(R.id.txt_status).text.toString() == "等待中" }
        // The paused run's part returns (its retry is answered) while the other download still runs.
        first.get().close()
        idleUntil(30_000) { list.models.orEmpty().none { (it as MediaItem).id == id } }
        val folder = File(Default.primaryText, id)
        assertEquals("segment 2", File(folder, "video_2.ts").readText())
        val named = File(folder, "local.m3u8").readLines().filter { it.endsWith(".ts") }
        assertEquals(4, named.size)
        assertTrue(named.all { File(it).exists() })
        held.close()
        busy.close()
        stalled.get().close()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterASwipeDeleteTheRowsBroughtInShowTheirFilmClosed() {
        val ids = (0 until 5).map { "closed$it-${System.nanoTime()}" }
        ids.forEach { publish(it, 1) }
        val activity = open()
        val list = activity.page<CacheListFragment>()!!.binding.list
        idleUntil { list.models.orEmpty().size == 5 }

        swipeLeft(list.row(0).findViewById(R.id.img_cover))
        PostScreensPhoneTest.shot(activity.window.decorView, "cache-list-delete-open")
        StandInApi.tap(list.row(0).findViewById(R.id.btnDelete))
        idleUntil { downloads().size == 4 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Scrolled to the last film, every row shows its picture where it lies.
        repeat(4) { StandInApi.swipeUp(list) }
        PostScreensPhoneTest.shot(activity.window.decorView, "cache-list-after-delete")
        assertEquals(ids[0], (list.models!!.last() as MediaItem).id)
        for (i in 0 until list.childCount) assertEquals(0, list.getChildAt(i).scrollX)
    }
}
