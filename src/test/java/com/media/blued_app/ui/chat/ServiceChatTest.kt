package com.media.blued_app.ui.chat

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.google.gson.JsonObject
import com.media.blued_app.AdRouter
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ui.WebActivity
import com.media.common.base.Configs
import com.media.blued_app.entity.message.FaqItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The customer-service chat, opened by service://: a message sent to support is listed after the FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceChatTest {

    /** The chat as the mine screen's service entry opens it. */
    private fun open(): ChatActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openDeepLink(host, "service://contact")
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sentMessageIsListedWithTheFaq() {
        StandInApi.pointAppAtIt()
        val token = SignInFlowTest.signIn("chat-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(token)
        val chat = open()
        idleUntil { !chat.binding.list.bindingAdapter.models.isNullOrEmpty() }

        chat.binding.editInput.setText("Where is my order?")
        idleFrames { chat.binding.imgSend.isLaidOut }
        tap(chat.binding.imgSend)
        idleUntil { chat.binding.editInput.text.isNullOrEmpty() }
        // Support answers.
        StandInApi.api.state.array("chatMessages").add(JsonObject().apply {
            addProperty("owner", token.userId); addProperty("content", "On its way"); addProperty("type", "text")
        })

        val again = open()
        fun bubble(text: String) = (0 until again.binding.list.childCount).map { again.binding.list.getChildAt(it).findViewById<TextView?>(R.id.tv_content) }
            .firstOrNull { it != null && it.isShown && it.text.toString() == text }
        idleFrames { bubble("Where is my order?") != null && bubble("On its way") != null }
        shot(again.window.decorView, "service-chat")
        // The user's message stands at the end side, support's at the start.
        assertTrue(bubble("Where is my order?")!!.right > bubble("On its way")!!.right && bubble("Where is my order?")!!.left > bubble("On its way")!!.left)
        // The first row holds the FAQ in a list of its own.
        val faq = again.binding.list.getChildAt(0).findViewById<RecyclerView>(R.id.list_faq)
        assertEquals(listOf("How do I buy VIP?"), faq.bindingAdapter.models!!.map { (it as FaqItem).title })
        val stored = StandInApi.api.state.array("chatMessages").map { it.asJsonObject }.first { it.get("owner").asString == token.userId }
        assertEquals("Where is my order?", stored.get("content").asString)
    }

    @Test
    fun humanServiceButtonOpensTheSupportPageTheServerNames() {
        StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        // The system info as a server that has human service on sends it.
        val plain = GlobalData.systemInfo
        val info = Configs.getGson().toJsonTree(plain).asJsonObject.apply { addProperty("customer_system_status", "y") }
        GlobalData.setSystemInfo(Configs.getGson().fromJson(info, SystemInfo::class.java))
        GlobalData.cachedSites = null
        try {
            val chat = open()
            chat.binding.btnHumanService.performClick()
            idleUntil { shadowOf(chat).peekNextStartedActivity() != null }
            val web = shadowOf(chat).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(StandInApi.api.baseUrl().replace("/app/", "/media/support/index.html"), web.getStringExtra("KEY_URL"))
        } finally {
            GlobalData.setSystemInfo(plain)
        }
    }
}
