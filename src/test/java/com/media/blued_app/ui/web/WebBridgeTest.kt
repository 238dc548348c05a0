package com.media.blued_app.ui.web

import android.app.Activity
import android.app.Application
import com.google.gson.JsonParser
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.WebActivity
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.chat.ChatActivity
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app page: opened from an inner:// link, its JS calls reach the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBridgeTest {

    private val page = StandInApi.api.baseUrl().replace("/app/", "/media/") + "pages/event.html"

    /** The page as a banner's inner:// link, tapped on some screen, opens it. */
    private fun open(): WebActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openUrl(host, "inner://$page")
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun pageGetsTheUserAndOpensTheAppsScreens() {
        StandInApi.pointAppAtIt()
        val token = SignInFlowTest.signIn("web-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)

        val activity = open()
        val web = shadowOf(activity.binding.webView)
        assertEquals("$page?navBarHeight=25", web.lastLoadedUrl)

        // What the page's script calls on window.androidWP.
        val bridge = web.getJavascriptInterface("androidWP") as WebActivity.MyJavascriptInterface
        val info = JsonParser.parseString(bridge.getUserInfoFromAndroid()).asJsonObject
        val user = StandInApi.api.state.userOfToken(info.get("token").asString)!!
        assertEquals(token.userId, user.get("user_id").asString)
        // A link in the page to another site loads in the view, and that site's page gets no session.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "https://example.org/"))
        web.webViewClient.onPageStarted(activity.binding.webView, "https://example.org/", null)
        assertFalse(bridge.getUserInfoFromAndroid().contains(token.token!!))
        bridge.jumpIntent("chargeVip")
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A link in the page with the app's scheme opens the screen it names instead of loading.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "${activity.scheme}recharge"))
        assertEquals(WalletActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pagesServiceCallOpensTheSupportChat() {
        StandInApi.pointAppAtIt()
        GlobalData.setToken(SignInFlowTest.signIn("web-${System.nanoTime()}", "pw", "register"))
        val activity = open()
        val bridge = shadowOf(activity.binding.webView).getJavascriptInterface("androidWP") as WebActivity.MyJavascriptInterface

        bridge.jumpIntent("service")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        // The support chat: its FAQ comes from the server.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        idleUntil { !chat.binding.list.bindingAdapter.models.isNullOrEmpty() }
    }
}
