package com.media.blued_app.im

import android.app.Application
import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.message.send.LDConversationScene
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The conversation list shows neither conversations the user hid nor ones being deleted here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImBridgeConversationListTest {

    private fun conversation(id: String, title: String = "", hidden: Boolean = false) =
        LDConversation(
            conversationId = id,
            scene = LDConversationScene.SINGLE,
            targetId = id,
            title = title,
            unreadCount = -1,
            hiddenByUser = hidden,
        )

    @After
    fun tearDown() {
        ImBridge.suppressedConversationIds.clear()
    }

    @Test
    fun hiddenAndDeletedConversationsAreLeftOut() {
        ImBridge.suppressedConversationIds.add("c")
        val items = ImBridge.mapVisibleConversations(
            listOf(conversation("a", "Ann"), conversation("b", hidden = true), conversation("c", "Cid"))
        )
        assertEquals(listOf("a"), items.map { it.conversationId })
        assertEquals("Ann", items[0].title)
        assertEquals(0, items[0].unreadCount)
    }
}
