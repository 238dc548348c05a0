package com.media.blued_app.ui.ai

import android.app.Application
import android.content.Intent
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.SignInFlowTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AI platform screen: entering hands the coins to the platform, leaving settles them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiPlatformTest {

    private val state = StandInApi.api.state

    @Test
    fun enteringAndLeavingSettlesTheBalanceTheServerReports() {
        val app = StandInApi.pointAppAtIt()
        val token = SignInFlowTest.signIn("ai-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        val user = state.user(token.userId!!)
        state.addBalance(user, 50)

        // The intent AiAreaAdapterHandler builds for a tapped AI entry.
        val intent = Intent(app, AiPlatformActivity::class.java).putExtra("extra_code", "draw").putExtra("extra_title", "Draw")
        val activity = Robolectric.buildActivity(AiPlatformActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(activity.binding.webView).lastLoadedUrl != null }
        // The platform's page as a full address on the server.
        assertEquals(StandInApi.api.baseUrl().replace("/app/", "/media/platform/draw.html"), shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(0, state.balance(user))

        activity.binding.btnWebClose.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(50, state.balance(user))
        assertEquals("50", GlobalData.getUserInfo2()!!.balance)
    }
}
