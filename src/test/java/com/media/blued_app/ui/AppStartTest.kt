package com.media.blued_app.ui

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.blued_app.ui.StandInApi.idleUntil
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
import java.nio.file.Files

/** The app's start from its manifest: BluedApp, the welcome screen, then the main screen. */
@RunWith(RobolectricTestRunner::class)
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
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        // The host's part: the system starts androidx.startup's provider with the app.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.media.blued_app.androidx-startup")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The seed's start-up ad counts down, then jumps to the main screen by itself.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(0, main.binding.vp.currentItem)
        val firstTab = GlobalData.getSystemInfo()!!.mediaNav!!.first().name
        idleUntil { texts(main.binding.root).contains(firstTab) }
        assertTrue(main.tabFragments[0].isAdded)
    }
}
