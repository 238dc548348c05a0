package com.talrorel.core

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.media.stubserver.im.ImState
import com.talrorel.core.ImStandIn.Peer
import com.talrorel.core.ImStandIn.awaitTrue
import com.talrorel.core.ImStandIn.call
import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.model.sendFile
import com.talrorel.core.common.chat.model.sendImage
import com.talrorel.core.common.chat.model.sendText
import com.talrorel.core.common.chat.model.sendVideo
import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.sdk.runtime.LDRuntimeListener
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import java.io.File
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The messaging client against the stand-in server: it learns its gateway from the signed
 * and encrypted router answer and logs in over the WebSocket; texts are acked, stored and delivered
 * both ways; the receiver's conversation counts them unread until marked read, and the sender sees
 * them read without its own unread count moving; a later login gets
 * them from history; a wrong token is refused; the send shortcuts upload a local image, video or file
 * and send its mime type; a message of an unknown type can be quoted.
 */
class LDClientMessagingTest : ImClientCase() {

    @Test
    fun loginConnectsAndTextsTravelBothWays() {
        val me = ImStandIn.loggedInUser()
        val other = ImStandIn.newUser()
        assertEquals(me, LDClient.runtimeManager.currentUserId())

        Peer(other).use { peer ->
            val sent = CopyOnWriteArrayList<LDMessageSendEvent>()
            val clientMessageId = UUID.randomUUID().toString()
            LDClient.chatManager.send(
                LDSendMessageParam.Text(
                    clientMessageId = clientMessageId,
                    scene = LDConversationScene.SINGLE,
                    senderId = me,
                    receiverId = other,
                    text = "hello from $me",
                ),
            ) { sent.add(it) }
            val chat = peer.next { it.hasChatMessage() }.chatMessage
            assertEquals(me, chat.senderId)
            assertEquals("hello from $me", chat.content)
            // Acked: the send reports success, and the server holds the text under its sequence.
            awaitTrue("send acked") { sent.any { it is LDMessageSendEvent.Success } }
            val stored = ImStandIn.im.state.messagesFor(other, ImState.directConvId(me, other), 0).single()
            assertEquals("hello from $me", stored.content)
            assertEquals(chat.sequence, stored.seq)

            // The peer's answer is stored by the client under the peer's conversation.
            peer.text(me, "hello from $other")
            awaitTrue("answer stored") {
                call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(other), 20) }
                    .messages.any { it is LDTextMessage && it.text == "hello from $other" && !it.isOutgoing }
            }
        }
    }

    @Test
    fun aReceivedTextIsUnreadUntilMarkedReadOnBothSides() {
        val me = ImStandIn.newUser()
        Peer(ImStandIn.newUser()).use { sender ->
            ImStandIn.loginAs(me)
            val myOtherDevice = Peer(me)
            val ack = sender.text(me, "are you there?")
            assertTrue(ack.description, ack.success)
            assertEquals("are you there?", ImStandIn.im.state.find(ack.messageId).content)

            awaitTrue("conversation shows one unread") {
                call { LDClient.conversationManager.getConversationList() }.getOrThrow()
                    .any { it.targetId == sender.userId && it.unreadCount == 1 }
            }
            val marked = call { LDClient.conversationManager.markConversationRead(LDMarkConversationReadParam(sender.userId)) }
            assertTrue(marked.exceptionOrNull().toString(), marked.isSuccess)

            assertEquals(0, call { LDClient.conversationManager.getConversationList() }.getOrThrow()
                .single { it.targetId == sender.userId }.unreadCount)
            // The sender and my other device are told (the userId naming the reader's peer, as the client reads
            // it), and the server's read cursor moved.
            myOtherDevice.use { device ->
                for (told in listOf(sender, device)) {
                    val read = told.next { it.hasReadState() }.readState
                    assertEquals(sender.userId, read.userId)
                    assertEquals(ack.sequence, read.seq)
                }
            }
            assertEquals(0, ImStandIn.im.state.unreadCount(me, ImState.directConvId(me, sender.userId)))
        }
    }

    @Test
    fun aPeersReadMarksMySentTextReadAndLeavesMyUnreadCount() {
        val me = ImStandIn.newUser()
        Peer(ImStandIn.newUser()).use { peer ->
            ImStandIn.loginAs(me)
            fun unread() = call { LDClient.conversationManager.getConversationList() }.getOrThrow()
                .singleOrNull { it.targetId == peer.userId }?.unreadCount
            fun mine() = call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(peer.userId), 20) }
                .messages.single { it is LDTextMessage && it.text == "read me" }
            assertTrue(peer.text(me, "not read yet").success)
            awaitTrue("one unread") { unread() == 1 }
            val sent = CopyOnWriteArrayList<LDMessageSendEvent>()
            LDClient.chatManager.send(
                LDSendMessageParam.Text(
                    clientMessageId = UUID.randomUUID().toString(),
                    scene = LDConversationScene.SINGLE,
                    senderId = me,
                    receiverId = peer.userId,
                    text = "read me",
                ),
            ) { sent.add(it) }
            val text = peer.next { it.hasChatMessage() }.chatMessage
            awaitTrue("send acked") { sent.any { it is LDMessageSendEvent.Success } }
            assertFalse(mine().readState == LDSingleChatReadState.READ)

            // The peer reads it, as the client sends a read: the reader names itself.
            peer.send(IMProtocol.IMMessage.newBuilder().setReadState(
                Chat.ReadState.newBuilder().setConvId(ImState.directConvId(me, peer.userId)).setSeq(text.sequence).setUserId(peer.userId),
            ))
            awaitTrue("my text read") { mine().readState == LDSingleChatReadState.READ }
            assertEquals(1, unread())
        }
    }

    @Test
    fun aWindowsCursorsPageOnFromItsOldestAndNewestTexts() {
        val me = ImStandIn.loggedInUser()
        Peer(ImStandIn.newUser()).use { peer ->
            for (i in 1..7) assertTrue(peer.text(me, "t$i").success)
            fun texts(messages: List<LDMessage>) = messages.map { (it as LDTextMessage).text }
            awaitTrue("seven stored") {
                call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(peer.userId), 20) }.messages.size == 7
            }
            val anchor = call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(peer.userId), 20) }
                .messages.single { it is LDTextMessage && it.text == "t4" }
            val window = call { LDClient.chatManager.loadWindow(anchor.clientMsgId, 2, 2) }
            assertEquals(listOf("t6", "t5", "t4", "t3", "t2"), texts(window.messages))
            val after = call { LDClient.chatManager.loadPageAfter(LDChatTarget.Single(peer.userId), window.newerCursor!!, 20) }
            assertEquals(listOf("t7"), texts(after.messages))
        }
    }

    @Test
    fun aTextWhoseExtraTypeIsAnObjectIsStillStored() {
        val me = ImStandIn.loggedInUser()
        Peer(ImStandIn.newUser()).use { peer ->
            peer.send(IMProtocol.IMMessage.newBuilder().setChatMessage(
                Chat.ChatMessage.newBuilder().setSenderId(peer.userId).setReceiverId(me)
                    .setChatMessageType(Chat.ChatMessageType.TEXT).setContent("with extra").setExtra("""{"type":{"name":"card"}}"""),
            ))
            awaitTrue("text stored") {
                call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(peer.userId), 20) }
                    .messages.any { it is LDTextMessage && it.text == "with extra" }
            }
        }
    }

    @Test
    fun aUserWhoLogsInLaterGetsTheTextFromHistory() {
        val later = ImStandIn.newUser()
        val sender = Peer(ImStandIn.newUser())
        sender.use { assertTrue(it.text(later, "while you were away").success) }
        ImStandIn.loginAs(later)
        awaitTrue("history replayed") {
            call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(sender.userId), 20) }
                .messages.any { it is LDTextMessage && it.text == "while you were away" && !it.isOutgoing }
        }
    }

    @Test
    fun aWrongTokenIsRefusedAndReported() {
        val events = CopyOnWriteArrayList<LDSdkEvent>()
        val listener = object : LDRuntimeListener {
            override fun onSdkEvent(event: LDSdkEvent) {
                events.add(event)
            }
        }
        ImStandIn.initClient()
        LDClient.runtimeManager.addRuntimeListener(listener)
        try {
            // The token names a user, but the server never issued it.
            val login = ImStandIn.login("userId=nobody${UUID.randomUUID().toString().take(4)}")
            assertFalse(login.isSuccess)
            assertEquals(LDSdkError.LOGIN_FAILED, (login.exceptionOrNull() as LDSdkException).sdkError)
            awaitTrue("login failure reported") { events.any { it.type == LDSdkEventType.LOGIN_FAILED } }
            assertEquals("", LDClient.runtimeManager.currentUserId())
        } finally {
            LDClient.runtimeManager.removeRuntimeListener(listener)
        }
    }

    @Test
    fun anExpiryAfterLoggingInAgainIsNotReportedAsHandledAlready() {
        val me = ImStandIn.loggedInUser()
        val expiries = CopyOnWriteArrayList<LDSdkEvent>()
        val listener = object : LDRuntimeListener {
            override fun onSdkEvent(event: LDSdkEvent) {
                // The server's answer to a request whose token it does not know.
                if (event.type == LDSdkEventType.AUTH_EXPIRED && event.message == "token invalid") expiries.add(event)
            }
        }
        LDClient.runtimeManager.addRuntimeListener(listener)
        val firstOfEachSession = mutableListOf<Boolean>()
        try {
            repeat(2) {
                // The server has ended the session's token; the user then logs in again.
                val before = expiries.size
                LDNetworkRuntime.activeToken.set("userId=ended$me")
                call { LDClient.contactManager.getBlacklistFromServer() }
                awaitTrue("expiry reported") { expiries.size > before }
                firstOfEachSession.add(expiries[before].consumed)
                LDNetworkRuntime.activeToken.set(ImStandIn.token(me))
                ImStandIn.loginAs(me)
            }
        } finally {
            LDClient.runtimeManager.removeRuntimeListener(listener)
        }
        assertEquals(listOf(false, false), firstOfEachSession)
    }

    @Test
    fun theSendShortcutsUploadTheLocalFileAndSendItsMimeType() {
        val me = ImStandIn.newUser()
        Peer(ImStandIn.newUser()).use { peer ->
            ImStandIn.loginAs(me)
            val dir = Files.createTempDirectory("send").toFile()
            val target = LDChatTarget.Single(peer.userId)
            fun received(send: ((LDMessageSendEvent) -> Unit) -> Unit): Chat.ChatMessage {
                val events = CopyOnWriteArrayList<LDMessageSendEvent>()
                send { events.add(it) }
                awaitTrue("sent") { events.any { it is LDMessageSendEvent.Success || it is LDMessageSendEvent.Failed } }
                assertTrue(events.toString(), events.any { it is LDMessageSendEvent.Success })
                return peer.next { it.hasChatMessage() }.chatMessage
            }
            fun assertUploaded(file: File, chat: Chat.ChatMessage) =
                assertArrayEquals(file.readBytes(), ImStandIn.im.state.upload(chat.attachment.url.substringAfterLast('/')))

            val photo = File(dir, "photo.png").apply { writeBytes("png".toByteArray()) }
            val image = received { LDClient.chatManager.sendImage(target, senderId = me, localPath = photo.path, mimeType = "image/png", listener = it) }
            assertUploaded(photo, image)
            assertEquals("image/png", image.attachment.type)
            assertEquals("", image.content)

            val clip = File(dir, "clip.mp4").apply { writeBytes("mp4".toByteArray()) }
            val video = received {
                LDClient.chatManager.sendVideo(target, sourceName = clip.path, senderId = me, coverPath = "covers/clip.png", mimeType = "video/mp4", listener = it)
            }
            assertUploaded(clip, video)
            assertEquals("video/mp4", video.attachment.type)
            assertEquals("", video.content)

            val notes = File(dir, "notes.txt").apply { writeText("notes") }
            val file = received {
                LDClient.chatManager.sendFile(target, sourceName = notes.path, senderId = me, mimeType = "text/plain", fileName = "notes.txt", listener = it)
            }
            assertUploaded(notes, file)
            assertEquals("text/plain", file.attachment.type)
        }
    }

    @Test
    fun aMessageOfAnUnknownTypeCanBeQuoted() {
        val me = ImStandIn.loggedInUser()
        Peer(ImStandIn.newUser()).use { peer ->
            peer.send(IMProtocol.IMMessage.newBuilder().setChatMessage(
                Chat.ChatMessage.newBuilder().setSenderId(peer.userId).setReceiverId(me)
                    .setChatMessageTypeValue(99).setContent("a new kind"),
            ))
            var unknown: LDMessage? = null
            awaitTrue("unknown stored") {
                unknown = call { LDClient.chatManager.loadLatestPage(LDChatTarget.Single(peer.userId), 20) }.messages.firstOrNull()
                unknown != null
            }
            assertEquals(LDChatMessageType.UNKNOWN, unknown!!.messageType)
            val sent = CopyOnWriteArrayList<LDMessageSendEvent>()
            LDClient.chatManager.sendText(LDChatTarget.Single(peer.userId), "what is it?", senderId = me, quotedMessage = unknown) { sent.add(it) }
            val quote = peer.next { it.hasChatMessage() }.chatMessage.quoteMessage
            assertEquals("a new kind", quote.content)
            assertEquals(Chat.ChatMessageType.TEXT, quote.chatMessageType)
            awaitTrue("send acked") { sent.any { it is LDMessageSendEvent.Success } }
        }
    }
}
