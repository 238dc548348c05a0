package com.media.blued_app.ui.chat

import android.app.Application
import com.amazonaws.regions.a_2
import com.media.blued_app.ui.StandInApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer-service chat's requests: a message sent to support comes back in the list, with the FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceChatTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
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
