package com.media.blued_app.ui

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.drake.brv.utils.BRV
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.post
import com.media.common.base.Configs
import com.media.common.base.net.NetFactory
import com.media.stubserver.MediaArea
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.media.stubserver.im.ImArea
import com.media.stubserver.im.ImState
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.util.Base64

/** The stand-in server that the screens' tests share, and the settings that point the app at it. */
object StandInApi {
    val dir: File = Files.createTempDirectory("screens").toFile()
    val api = ApiArea(ApiState.fromSeed())

    /**
     * The messaging client's settings (README "Settings"; the router's domain is the host_domain_url that
     * user/info hands out), set before the messaging area reads them. A test sets them again with
     * [pointMessagingAtIt] since another may have cleared them.
     */
    val imSettings = mapOf(
        "signSalt" to "salt", "aesKey" to "0123456789abcdef",
        "NETWORK_CONFIG_REQUEST_PATH" to "/im-router/config", "NETWORK_CONFIG_CHANNEL" to "test",
        "NETWORK_CONFIG_REQUEST_SECRET" to "request-secret",
        "NETWORK_CONFIG_RESPONSE_SECRET" to Base64.getEncoder().encodeToString("response-secret".toByteArray()),
        "NETWORK_CONFIG_AES128_KEY" to "0123456789abcdef0123456789abcdef",
    ).let { primary -> primary + primary.filterKeys { it.startsWith("NETWORK") }.mapKeys { it.key + "_SECOND" } }
        .also { pointMessagingAtIt(it) }
    val im = ImArea.fromSettings(ImState())
    private val server = StubServer(dir).add(MediaArea(File(dir, "media"), MediaArea.APP_KEY)).add(api).add(im).start(0)

    fun pointMessagingAtIt(settings: Map<String, String> = imSettings) =
        settings.forEach { (key, value) -> System.setProperty("talrorel.im.$key", value) }

    fun pointAppAtIt(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        // The manifest's NETWORK_VERSION meta-data, which Configs reads.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putString("NETWORK_VERSION", "true") }
        shadowOf(app.packageManager).installPackage(info)
        MMKV.initialize(app)
        // What BluedApp.onCreate sets for the screens' data bindings (the tests run a plain Application).
        Configs.cachedVersion = 6
        BRV.modelId = 2
        // Its refresh header and footer: a list's load-more runs on the footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        NetFactory.getInstance().config.baseUrl = api.baseUrl()
        // RequestRepository keeps the API it built with the base URL of that time; another test class may
        // have built it against its own server.
        RequestRepository::class.java.getDeclaredField("apiRef").apply { isAccessible = true }.set(null, null)
        return app
    }

    /** Runs the main looper until done() holds (the answers come on OkHttp's threads). */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts that a view shows, its children's included. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A finger's tap at the middle of the view where it is laid out (or [across] its width, 0 its left end, 1 its right):
     * the touch goes to its window's root, which hands it to whatever is drawn at that point (a view with no size, or off
     * the screen, gets nothing).
     */
    fun tap(view: View, across: Float = 0.5f) {
        check(view.width > 0 && view.height > 0) { "a 0 px view can't be tapped" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + 0.5f + (view.width - 1) * across
        val y = at[1] + view.height / 2f
        check(x in 0f..view.rootView.width.toFloat() && y in 0f..view.rootView.height.toFloat()) { "a view off the screen can't be tapped" }
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's drag up the middle of [view] by a third of its height, held still before lifting (no fling). */
    fun swipeUp(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val from = at[1] + view.height * 2 / 3f
        val to = from - view.height / 3f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        (1..10).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 50L, MotionEvent.ACTION_MOVE, x, from + (to - from) * it / 10, 0)) }
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 1_000, MotionEvent.ACTION_MOVE, x, to, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 1_050, MotionEvent.ACTION_UP, x, to, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tab of a tab strip that shows this name. */
    fun tab(tabs: View, name: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var found: View? = null
        idleFrames { found = find(tabs); found?.isShown == true && found!!.width > 0 }
        return found!!
    }

    /** idleUntil, moving the main looper's clock 50 ms a round, so that lists lay out their rows on later frames. */
    fun idleFrames(done: () -> Boolean) =
        idleUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); done() }

    /** What the welcome screen stores before the main screen opens: the system info and the device's session. */
    fun storeWelcomeState() {
        val info = runBlocking { a_2.t(HashMap(), "system/info").post<SystemInfo>().first() }
        GlobalData.setSystemInfo(info)
        info.token?.let { GlobalData.setToken(it) }
    }
}
