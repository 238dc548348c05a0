package com.media.blued_app.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.arialyy.aria.core.Aria
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.stubserver.MediaArea
import com.media.stubserver.AnalyticsArea
import com.drarelia.analyticssdk.core.AnalyticsSdk
import net.media.app.R
import java.io.File
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.stubserver.api.ApiArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.nio.file.Files
import java.time.Duration
import javax.inject.Named

/** The app's start from its manifest: BluedApp, the welcome screen (its start-up ad, an upgrade offer), then the main screen. */
@RunWith(AppStartRunner::class)
// A tall screen: the main screen and its tabs stack their bars above the pages.
@Config(qualifiers = "w360dp-h1600dp")
class AppStartTest {

    companion object {
        private val server = StubServer.standard(Files.createTempDirectory("start").toFile()).start(0)
    }

    @Before
    fun setUp() {
        NetFactory.getInstance().config.baseUrl = server.area(ApiArea::class.java).baseUrl()
    }

    @Test
    fun launchOpensTheMainScreenWithTheServersContentInItsFirstTab() {
        // A video of this test's own on the server, under a seed tag.
        val api = server.area(ApiArea::class.java)
        val film = "Start-up film " + System.nanoTime()
        api.state.array("movies").add(api.state.find("movies", "m1").deepCopy().apply {
            addProperty("id", "start-" + System.nanoTime())
            addProperty("name", film)
        })
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The seed's start-up ad counts down, then jumps to the main screen by itself.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(0, main.binding.vp.currentItem)
        // The lists lay out their rows on the next frames: the clock moves a frame at a time.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); texts(main.binding.root).contains(film) }
        assertTrue(main.tabFragments[0].isAdded)
    }

    @Test
    fun theMainScreensTabButtonsShowTheirWordsAndATapOpensEachTab() {
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val group = main.binding.radioGroup
        // The buttons from top to bottom, as a user sees them: media, short, ai, mh, posts, mine.
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(listOf("Home", "Dramas", "AI", "Comics", "Posts", "Mine"), buttons.map { it.text.toString() })
        for (i in buttons.indices.reversed()) {
            tap(buttons[i])
            assertEquals(i, main.binding.vp.currentItem)
            assertTrue(main.tabFragments[i].isAdded)
        }
    }

    @Test
    fun theStartUpAdOpensItsPageAndTheServersHoldTheClick() {
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        // The analytics library reports to the stand-in collector: its domain list names it, read at init.
        File(app.filesDir, "data_plus_domains_cache.json").writeText("[\"${server.url("")}\"]")
        AnalyticsSdk.getInstance().init(app, "YOUR_APP_ID", null, null, null, null, false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idleUntil { welcome.binding.imgAd.visibility == View.VISIBLE }
        val ad = GlobalData.systemInfo!!.ad!!.first()
        welcome.binding.imgAd.performClick()

        // The seed's ad links to an inner:// page: the app's web screen opens it.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals(ad.link!!.removePrefix("inner://"), opened.getStringExtra("KEY_URL"))
        val user = GlobalData.getToken2()!!.userId
        idleUntil {
            server.area(ApiArea::class.java).state.array("tracks").map { it.asJsonObject }.any {
                it["object_type"].asString == "ad" && it["object_id"].asString == ad.id && it["user_id"].asString == user
            }
        }
        // The collector gets the ad's click under its id and name.
        idleUntil {
            AnalyticsSdk.getInstance().flush()
            server.area(AnalyticsArea::class.java).events("YOUR_APP_ID").any {
                it["event"].asString == "ad_click" && it["payload"].asJsonObject.let { p ->
                    p["ad_id"].asString == ad.id && p["ad_title"].asString == ad.name }
            }
        }
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAndItsApkDownloadStarts() {
        val system = server.area(ApiArea::class.java).state.seed.getAsJsonObject("system")
        val before = system.deepCopy()
        server.area(MediaArea::class.java).put("app/upgrade.apk", "new build".toByteArray())
        system.addProperty("version", "9.0.0")
        system.addProperty("version_description", "Faster lists")
        system.addProperty("download_url", server.url("/media/app/upgrade.apk"))
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            fun dialog(tag: String) = welcome.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            idleUntil { dialog("upgrade")?.dialog?.isShowing == true }
            val upgrade = dialog("upgrade")!!.requireView()
            assertTrue(texts(upgrade).contains("Faster lists"))

            upgrade.findViewById<View>(R.id.btn).performClick()
            idleUntil { dialog("download")?.dialog?.isShowing == true }
            // The download of the server's APK has started, into the app's download folder. (Its end isn't awaited:
            // Aria reads "Content-Length" from a case-sensitive header map, which the JDK server sends as "Content-length".)
            val task = Aria.download(welcome).getFirstDownloadEntity(server.url("/media/app/upgrade.apk"))
            assertEquals(File(welcome.externalCacheDir, "download/9.0.0.apk").path, task!!.filePath)
        } finally {
            system.entrySet().toList().forEach { system.remove(it.key) }
            before.entrySet().forEach { system.add(it.key, it.value) }
        }
    }
}

/**
 * Robolectric's runner with the host's part that the plain runner leaves out: as the system does, the manifest's
 * content providers (androidx.startup's, which runs AppInitializer and so MMKV.initialize) are installed before
 * BluedApp.onCreate.
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector) {
    companion object {
        // One injector for the classes that run with it, so that they share one sandbox.
        private val injector = defaultInjector()
            .bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(ProvidersFirstEnvironment::class.java)).build()
    }
}

class ProvidersFirstEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
    }
}
