package com.altavio.solutions.model.netty.v2.protobuf

import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.altavio.solutions.model.netty.v2.protobuf.chat.atUser
import com.altavio.solutions.model.netty.v2.protobuf.chat.attachment
import com.altavio.solutions.model.netty.v2.protobuf.chat.chatMessage
import com.altavio.solutions.model.netty.v2.protobuf.chat.quoteMessage
import com.altavio.solutions.model.netty.v2.protobuf.common.Common
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtoEnvelope
import com.talrorel.core.impl.protocol.model.parseEnvelope
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One IMMessage per binary WebSocket frame: the client sends message.toByteArray().toByteString()
 * and reads a frame back with bytes.toByteArray().parseEnvelope() (LDWsLongConnectionManager).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IMMessageFrameTest {

    private fun frameOf(message: IMProtocol.IMMessage): ByteString = message.toByteArray().toByteString()

    private fun readFrame(frame: ByteString): LDProtoEnvelope? = frame.toByteArray().parseEnvelope()

    private fun header(id: String) = IMProtocol.Header.newBuilder().setMessageId(id).setTimestamp(1_700_000_000_000L).build()

    @Test
    fun chatMessageWithAttachmentQuoteAndAtUsersSurvivesOneFrame() {
        val chat = chatMessage {
            senderId = "u1"
            receiverId = "u2"
            sequence = 42L
            timestamp = 1_700_000_000_123L
            chatMessageType = Chat.ChatMessageType.IMAGE
            content = "look @u3 @u4"
            attachment = attachment {
                url = "http://127.0.0.1/media/a.jpg"
                thumbUrl = "http://127.0.0.1/media/a_thumb.jpg"
                type = "image/jpeg"
                size = 2048L
                width = 640
                height = 480
            }
            quoteMessage = quoteMessage {
                messageId = "m-7"
                senderId = "u2"
                content = "earlier"
                chatMessageType = Chat.ChatMessageType.TEXT
            }
            atUserList += atUser { userId = "u3"; nickname = "three" }
            atUserList += atUser { userId = "u4"; nickname = "four" }
            extra = "{\"k\":1}"
        }
        val sent = IMProtocol.IMMessage.newBuilder().setHeader(header("h-1")).setChatMessage(chat).build()

        val envelope = readFrame(frameOf(sent))

        assertNotNull(envelope)
        assertEquals(LDProtoBodyKind.CHAT_MESSAGE, envelope!!.bodyKind)
        assertEquals(sent, envelope.message)
        val read = envelope.message.chatMessage
        assertEquals("http://127.0.0.1/media/a.jpg", read.attachment.url)
        assertEquals(640, read.attachment.width)
        assertEquals("m-7", read.quoteMessage.messageId)
        assertEquals(listOf("u3", "u4"), read.atUserListList.map { it.userId })
        assertEquals(Chat.ChatMessageType.IMAGE, read.chatMessageType)
    }

    @Test
    fun loginRequestSurvivesOneFrame() {
        val login = Auth.LoginRequest.newBuilder()
            .setToken("token-1")
            .setDevicePlatform(Common.DevicePlatform.MOBILE)
            .setRetrievalSeq(10L)
            .setNotificationSeq(3L)
            .setCommandSeq(5L)
            .build()
        val sent = IMProtocol.IMMessage.newBuilder().setHeader(header("h-2")).setLoginRequest(login).build()

        val envelope = readFrame(frameOf(sent))

        assertNotNull(envelope)
        assertEquals(LDProtoBodyKind.LOGIN_REQUEST, envelope!!.bodyKind)
        assertEquals("token-1", envelope.message.loginRequest.token)
        assertEquals(10L, envelope.message.loginRequest.retrievalSeq)
        assertEquals(sent, envelope.message)
    }

    @Test
    fun truncatedFrameIsDropped() {
        val sent = IMProtocol.IMMessage.newBuilder()
            .setHeader(header("h-3"))
            .setChatMessage(chatMessage { senderId = "u1"; content = "hi" })
            .build()
        val bytes = sent.toByteArray()

        assertNull(readFrame(bytes.copyOf(bytes.size - 1).toByteString()))
    }
}
