package com.media.blued_app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.BluedApp
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import net.media.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start: the stand-in server, then the app from its manifest (BluedApp, the welcome
 * screen, the main screen and each of its six tabs), a PNG of each screen under target/app-start/.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen, so that a test's tap stands for a user's.
@Config(qualifiers = "w360dp-h640dp")
class AppStartShow {

    private val out = File("target/app-start").apply { mkdirs() }

    private fun shot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app start: $name -> ${File(out, "$name.png").absolutePath}")
    }

    @Test
    fun start() {
        val server = StubServer.standard(File("target/app-start/server")).start(0)
        try {
            NetFactory.getInstance().config.baseUrl = server.area(ApiArea::class.java).baseUrl()
            val app = ApplicationProvider.getApplicationContext<BluedApp>()
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            // The start-up ad, once its image has loaded.
            idleUntil { welcome.binding.imgAd.drawable != null || shadowOf(app).peekNextStartedActivity() != null }
            shot(welcome.window.decorView, "1-welcome")
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }

            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val tabs = intArrayOf(R.id.radio_media, R.id.radio_short, R.id.radio_ai, R.id.radio_mh, R.id.radio_posts, R.id.radio_mine)
            tabs.forEachIndexed { i, id ->
                main.binding.radioGroup.check(id)
                // Gives the tab's requests time to be answered.
                val until = System.currentTimeMillis() + 2_000
                // The clock moves a frame at a time, so that the lists lay out their rows.
                idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); System.currentTimeMillis() > until }
                shot(main.window.decorView, "2-main-tab${i + 1}")
            }
        } finally {
            server.stop()
        }
    }
}
