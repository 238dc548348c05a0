package com.elnevia.m3u8_download

import androidx.test.core.app.ApplicationProvider
import com.elnevia.m3u8_download.core.DownloadTask
import com.elnevia.m3u8_download.helper.Default
import com.media.stubserver.MediaArea
import com.media.stubserver.StubServer
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadTaskTest {

    private val dir = Files.createTempDirectory("hls").toFile()
    private val media = MediaArea(File(dir, "media"), MediaArea.DOWNLOAD_KEY)
    private val server = StubServer(dir).add(media)
    private val key = "0123456789abcdef".toByteArray()
    private val cover = "cover image".toByteArray()

    @Before
    fun setUp() {
        server.start(0)
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        Default.mmkv = MMKV.defaultMMKV()
        Default.primaryText = File(dir, "downloads").apply { mkdirs() }.path
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A media playlist of [segments] segments under /media/[name]/, its key and cover. */
    private fun publish(name: String, segments: Int, missing: Int = -1, relative: Boolean = false) {
        media.put("$name/key.bin", key)
        media.put("$name/cover.png", cover)
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n")
        playlist.append("#EXT-X-KEY:METHOD=AES-128,URI=\"${server.url("/media/$name/key.bin.bnc")}\",IV=0x00000000000000000000000000000001\n")
        for (i in 0 until segments) {
            if (i != missing) media.put("$name/s$i.ts", "segment $i".toByteArray())
            playlist.append("#EXTINF:10.0,\n").append(if (relative) "s$i.ts" else server.url("/media/$name/s$i.ts")).append('\n')
        }
        playlist.append("#EXT-X-ENDLIST\n")
        media.put("$name/index.m3u8", playlist.toString().toByteArray())
        media.put("$name/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nindex.m3u8\n".toByteArray())
    }

    private fun awaitEnd(task: DownloadTask): State = runBlocking {
        withTimeout(30_000) { task.observeState().first { it is State.Succeed || it is State.Failed } }
    }

    @Test
    fun downloadsEverySegmentAndWritesLocalPlaylist() {
        publish("v1", 3)
        // Encoded master playlist (.enc), key (.bnc) and cover (.safe), as the media server sends them.
        val task = VideoCache("task-ok", server.url("/media/v1/master.m3u8.enc"), server.url("/media/v1/cover.png.safe"), "film")
            .createTask()
        task.start()

        val state = awaitEnd(task)
        assertTrue("ended in $state", state is State.Succeed)
        assertEquals(100.0, runBlocking { task.getProgress() }.percent, 0.0)
        val folder = File(Default.primaryText, "task-ok")
        assertArrayEquals(key, File(folder, "local_0.key").readBytes())
        assertArrayEquals(cover, File(folder, "cover.png").readBytes())
        for (i in 0 until 3) assertEquals("segment $i", File(folder, "video_$i.ts").readText())
        val local = File(folder, "local.m3u8").readText()
        assertTrue(local, local.contains("URI=\"${folder.path}/local_0.key\""))
        assertTrue(local, local.contains("#EXTINF:10.0,\n${folder.path}/video_2.ts\n"))
        // The task is kept under its id and found again from a bare id.
        assertSame(task, VideoCache("task-ok", null, null, null).createTask())
        assertEquals(server.url("/media/v1/master.m3u8.enc"), VideoCache("task-ok", null, null, null).apply { load() }.url)
    }

    @Test
    fun resumedDownloadFetchesEveryPartNotYetOnDisk() {
        publish("v3", 4)
        // Paused with its parts finished out of order: 0, 1 and 3 on disk, 2 not.
        val folder = File(Default.primaryText, "task-resumed").apply { mkdirs() }
        for (i in listOf(0, 1, 3)) File(folder, "video_$i.ts").writeText("segment $i")
        val task = VideoCache("task-resumed", server.url("/media/v3/index.m3u8"), server.url("/media/v3/cover.png"), "film")
            .createTask()
        task.start()

        val state = awaitEnd(task)
        assertTrue("ended in $state", state is State.Succeed)
        assertEquals("segment 2", File(folder, "video_2.ts").readText())
    }

    @Test
    fun missingSegmentEndsInFailed() {
        publish("v2", 3, missing = 1)
        val task = VideoCache("task-missing", server.url("/media/v2/index.m3u8"), server.url("/media/v2/cover.png"), "film")
            .createTask()
        task.start()

        val state = awaitEnd(task)
        assertTrue("ended in $state", state is State.Failed)
        assertTrue((state as State.Failed).error, state.error.contains("404"))
        assertFalse(File(Default.primaryText, "task-missing").exists())
    }

    @Test
    fun relativeSegmentAddressesAreFetched() {
        publish("v4", 2, relative = true)
        val task = VideoCache("task-relative", server.url("/media/v4/index.m3u8"), server.url("/media/v4/cover.png"), "film")
            .createTask()
        task.start()

        val state = awaitEnd(task)
        assertTrue("ended in $state", state is State.Succeed)
        assertEquals("segment 1", File(Default.primaryText, "task-relative/video_1.ts").readText())
    }

    @Test
    fun folderNamedWithMp4StillFetchesMissingParts() {
        publish("v5", 2)
        val folder = File(Default.primaryText, "task-mp4").apply { mkdirs() }
        File(folder, "video_0.ts").writeText("segment 0")
        val task = VideoCache("task-mp4", server.url("/media/v5/index.m3u8"), server.url("/media/v5/cover.png"), "film")
            .createTask()
        task.start()

        val state = awaitEnd(task)
        assertTrue("ended in $state", state is State.Succeed)
        assertEquals("segment 1", File(folder, "video_1.ts").readText())
    }
}
