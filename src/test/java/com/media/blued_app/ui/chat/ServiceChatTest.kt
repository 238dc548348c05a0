package com.media.blued_app.ui.chat

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files

/** The customer-service chat's requests: a message sent to support comes back in the list, with the FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceChatTest {

    companion object {
        private val api = ApiArea(ApiState.fromSeed())
        private val server = StubServer(Files.createTempDirectory("chat").toFile()).add(api).start(0)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putString("NETWORK_VERSION", "true") }
        shadowOf(app.packageManager).installPackage(info)
        MMKV.initialize(app)
        NetFactory.getInstance().config.baseUrl = api.baseUrl()
    }

    @Test
    fun sentMessageIsListedAfterTheFaq() {
        // The parameters ChatActivity.requestSendMessage and requestChatMessages build.
        runBlocking {
            ChatSendMessageFlow(a_2.t(hashMapOf("type" to "text", "content" to "Where is my order?"), "user/sendMessage")).first()
        }

        val home = runBlocking { ChatMessagesFlow(a_2.t(hashMapOf("page" to 1), "user/chatMessages")).first() }

        assertEquals(listOf("How do I buy VIP?"), home.faq!!.map { it.title })
        val message = home.message!!.single()
        assertEquals("Where is my order?", message.content)
        assertTrue(message.isMe)
    }
}
