package com.media.blued_app.net

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.OrderStatusResponse
import com.media.blued_app.entity.PayBean
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.entity.UserInfo
import com.media.common.base.net.ApiException
import com.media.common.base.net.NetFactory
import com.media.stubserver.MediaArea
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.nio.file.Files

/** The app's network layer against the stand-in server's app API area. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetLayerTest {

    companion object {
        private val dir = Files.createTempDirectory("api").toFile()
        private val api = ApiArea(ApiState.fromSeed())
        private val server = StubServer(dir)
            .add(MediaArea(File(dir, "media"), MediaArea.APP_KEY))
            .add(api)
            .start(0)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        // The manifest's NETWORK_VERSION meta-data, which Configs reads.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putString("NETWORK_VERSION", "true") }
        shadowOf(app.packageManager).installPackage(info)
        MMKV.initialize(app)
        // The setting that points the app at the stand-in server.
        NetFactory.getInstance().config.baseUrl = api.baseUrl()
    }

    private fun userInfo(): UserInfo = runBlocking { a_2.t(HashMap(), "user/info").post<UserInfo>().first() }

    @Test
    fun firstLaunchLogsTheDeviceInAndStoresTheToken() {
        GlobalData.setToken(null)

        val user = userInfo()

        val token = GlobalData.getToken2()
        assertNotNull(token?.token)
        assertEquals(token!!.userId, user.userId)
    }

    @Test
    fun expiredTokenLogsInAgainAndTheRequestSucceeds() {
        val first = userInfo()
        val oldToken = GlobalData.getToken2()!!.token
        api.state.expireSessions()

        val again = userInfo()

        assertNotEquals(oldToken, GlobalData.getToken2()!!.token)
        assertEquals(first.userId, again.userId)
    }

    @Test
    fun contentRequestDecryptsIntoTheAppsEntities() {
        val items = runBlocking {
            a_2.t(hashMapOf("keywords" to "harbour"), "movie/search").post<List<MediaItem>>().first()
        }

        assertEquals(listOf("Harbour Nights"), items.map { it.name })
    }

    @Test
    fun statusNAnswerBecomesApiExceptionWithItsMessage() {
        try {
            runBlocking { a_2.t(hashMapOf("id" to "m1", "content" to " "), "comment/do").post<Any>().first() }
            fail("no ApiException")
        } catch (e: ApiException) {
            assertEquals(1004, e.code)
            assertEquals("empty comment", e.message)
        }
    }

    @Test
    fun imageUploadReturnsItsStoredUrl() {
        GlobalData.setSystemInfo(runBlocking { a_2.t(HashMap(), "system/info").post<SystemInfo>().first() })
        val bytes = "image bytes".toByteArray()
        val image = File(dir, "photo.jpg").apply { writeBytes(bytes) }

        val answer = runBlocking { UploadRepository.uploadFile(image.path).first() }

        assertTrue(answer.error, answer.status)
        assertArrayEquals(bytes, URL(answer.data!!.file).readBytes())
    }

    @Test
    fun videoOfWholeMebibytesUploadsToTheEnd() {
        GlobalData.setSystemInfo(runBlocking { a_2.t(HashMap(), "system/info").post<SystemInfo>().first() })
        val video = File(dir, "clip.mp4").apply { writeBytes(ByteArray(FileUpload.TrunkSize) { it.toByte() }) }

        val last = runBlocking { UploadRepository.uploadVideo(video.path).toList() }.last()

        assertTrue(last.toString(), last is UploadStatus.Success)
    }
}
