package com.media.blued_app.ui

import android.os.Looper
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.VerifyDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.media.stubserver.MediaArea
import com.media.stubserver.AnalyticsArea
import com.drarelia.analyticssdk.core.AnalyticsSdk
import net.media.app.R
import java.io.File
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.swipeUp
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.stubserver.api.ApiArea
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.nio.file.Files
import java.time.Duration
import javax.inject.Named

/** The app's start from its manifest: BluedApp, the welcome screen (its start-up ad, a captcha gate, an upgrade offer), then the main screen. */
@RunWith(AppStartRunner::class)
// A phone's screen, so that a test's tap stands for a user's.
@Config(qualifiers = "w360dp-h640dp")
class AppStartTest {

    companion object {
        private val server = StubServer.standard(Files.createTempDirectory("start").toFile()).start(0)

        /** The app's start: the welcome screen, then the main screen it opens. */
        fun startToMain(): MainActivity {
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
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
        val main = startToMain()
        val group = main.binding.radioGroup
        // The buttons in one row from left to right, as a user sees them: media, short, ai, mh, posts, mine.
        val at = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.associateWith { IntArray(2).also(it::getLocationInWindow) }
        assertEquals(1, at.values.map { it[1] }.distinct().size)
        val buttons = at.keys.sortedBy { at[it]!![0] }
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
    fun aNewerVersionOnTheServerIsOfferedAndItsApkIsDownloadedAndInstalled() {
        val apk = "new build".toByteArray()
        server.area(MediaArea::class.java).put("app/upgrade.apk", apk)
        // No start-up ad, whose end would open the main screen behind the offer.
        val system = arrayOf("version" to "9.0.0", "version_description" to "Faster lists", "ad" to JsonArray(),
            "download_url" to server.url("/media/app/upgrade.apk"))
        withSystem(*system) {
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            // The user has let the app install packages, and the device has room for the download.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            idleUntil { dialog(welcome, "upgrade")?.dialog?.isShowing == true }
            val upgrade = dialog(welcome, "upgrade")!!.requireView()
            assertTrue(texts(upgrade).contains("Faster lists"))

            tap(upgrade.findViewById(R.id.btn))
            idleUntil { dialog(welcome, "download")?.dialog?.isShowing == true }
            // The server's APK lands in the app's download folder, and the installer is asked to open it.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
            assertArrayEquals(apk, File(welcome.externalCacheDir, "download/9.0.0.apk").readBytes())
        }
    }

    @Test
    fun theRightCaptchaLeadsOnToTheMainScreen() {
        withSystem("is_verify" to true) {
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            idleUntil { (dialog(welcome, "verify") as VerifyDialog?)?.captcha != null }
            val verify = dialog(welcome, "verify") as VerifyDialog
            verify.binding.ed.setText(server.area(ApiArea::class.java).state.captchas.code(verify.captcha!!.key))
            tap(verify.binding.sumbit)
            // The unlocked device's system info asks for no captcha: the start goes on (the ad, then the main screen).
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aForcedUpgradeOfferIsNotLeftWhenTheStartUpAdEnds() {
        withSystem("version" to "9.0.0", "min_version" to "9.0.0") {
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            idleUntil { dialog(welcome, "upgrade")?.dialog?.isShowing == true }
            // The seed's ad counts down behind the offer to its end.
            val ended = welcome.getString(R.string.time_remain1, 0)
            idleUntil { welcome.binding.tvTime.text == ended || shadowOf(app).peekNextStartedActivity() != null }
            assertNull(shadowOf(app).peekNextStartedActivity())
            assertTrue(dialog(welcome, "upgrade")!!.dialog!!.isShowing)
        }
    }

    @Test
    fun cancelOnTheOfferWithNoAdOpensTheMainScreen() {
        withSystem("version" to "9.0.0", "ad" to JsonArray()) {
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            idleUntil { dialog(welcome, "upgrade")?.dialog?.isShowing == true }
            tap(dialog(welcome, "upgrade")!!.requireView().findViewById(R.id.btnCancel))
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anUpgradeWithNoDownloadAddressLeavesTheAppRunning() {
        withSystem("version" to "9.0.0", "download_url" to "") {
            val start = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            val welcome = start.get()
            idleUntil { dialog(welcome, "upgrade")?.dialog?.isShowing == true }
            tap(dialog(welcome, "upgrade")!!.requireView().findViewById(R.id.btn))
            idleUntil { dialog(welcome, "download")?.dialog?.isShowing == true }
            // Aria turns the empty address down on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog(welcome, "download")!!.dialog!!.isShowing)
            // Aria outlives the test's app: the screen closes, and its dialog's download listener with it.
            start.destroy()
        }
    }

    @Test
    fun requestsThatExpiredTogetherAllGoThroughAfterTheReLogin() {
        val main = startToMain()
        // The session ends before the first tab sends its requests: they go out together, each answered "expired".
        server.area(ApiArea::class.java).state.expireSessions()
        idleFrames { texts(main.binding.root).contains("Mountain Road") }
        // Later requests go through as well.
        tap(main.findViewById(R.id.radio_posts))
        // The feed's rows lie below its header on a phone: the user scrolls down to them.
        idleFrames { texts(main.binding.root).contains("Market haul") || false.also { swipeUp(main.binding.vp) } }
    }

    @Test
    fun theMainScreensPopUpsShowOneAfterAnotherToTheAppCentre() {
        // The server's layers: an image ad, and the app centre with its apps.
        val ad = mapOf("id" to "layer-ad", "name" to "Layer ad", "type" to "image", "content" to "/media/covers/orange.png", "link" to "inner://about")
        val apps = listOf("Maps", "Notes").map { mapOf("id" to it, "name" to "$it app", "image" to "/media/covers/green.png", "android_url" to "http://127.0.0.1/$it") }
        withSystem("layer" to listOf(mapOf("type" to "ads", "items" to listOf(ad)),
            mapOf("type" to "apps", "data" to mapOf("id" to "apps", "name" to "App centre", "items" to apps)))) {
            val main = startToMain()
            // The ad first; its close hands off to the seed's notice, whose button hands off to the app centre.
            idleUntil { dialog(main, "layer-ad")?.dialog?.isShowing == true }
            val adView = dialog(main, "layer-ad")!!.requireView()
            assertTrue(adView.findViewById<View>(R.id.img_ad).height > 0)
            tap(adView.findViewById(R.id.img_close))
            idleUntil { dialog(main, "official")?.dialog?.isShowing == true }
            val notice = dialog(main, "official")!!.requireView()
            assertTrue(texts(notice).contains("Welcome"))
            tap(notice.findViewById(R.id.btn_neutral))
            idleUntil { dialog(main, "layer_app")?.dialog?.isShowing == true }
            val centre = dialog(main, "layer_app")!!.requireView()
            // Its apps, laid out in its list under their names.
            idleFrames { listOf("Maps app", "Notes app").all { name ->
                ArrayList<View>().also { centre.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown && it.height > 0 } } }
            tap(centre.findViewById(R.id.img_close))
            assertNull(dialog(main, "layer_app"))
        }
    }

    private fun dialog(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Runs body with the server's system info changed as given, then puts it back. */
    private fun withSystem(vararg values: Pair<String, Any>, body: () -> Unit) {
        val system = server.area(ApiArea::class.java).state.seed.getAsJsonObject("system")
        val before = system.deepCopy()
        values.forEach { (key, value) -> system.add(key, Gson().toJsonTree(value)) }
        try {
            body()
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
