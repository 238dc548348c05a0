package com.talrorel.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.media.stubserver.StubServer
import com.media.stubserver.im.ImArea
import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.sdk.LDIMConfig
import com.talrorel.core.common.sdk.runtime.LDConnectionState
import java.nio.file.Files
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The messaging client against the stand-in server: it learns its gateway from the signed and
 * encrypted router answer, logs in over the WebSocket, a text it sends reaches the peer's socket,
 * and the peer's answer lands in its local conversation.
 */
@RunWith(RobolectricTestRunner::class)
class LDClientMessagingTest {

    private lateinit var server: StubServer
    private val peerFrames = LinkedBlockingQueue<IMProtocol.IMMessage>()
    private var peer: WebSocket? = null

    @Before
    fun setUp() {
        // The client's settings: the router it asks, its secrets and key, and the HTTP signing.
        System.setProperty("talrorel.im.NETWORK_CONFIG_REQUEST_PATH", "/im-router/config")
        System.setProperty("talrorel.im.NETWORK_CONFIG_CHANNEL", "test")
        System.setProperty("talrorel.im.NETWORK_CONFIG_REQUEST_SECRET", "request-secret")
        System.setProperty(
            "talrorel.im.NETWORK_CONFIG_RESPONSE_SECRET",
            Base64.getEncoder().encodeToString("response-secret".toByteArray()),
        )
        System.setProperty("talrorel.im.NETWORK_CONFIG_AES128_KEY", "0123456789abcdef0123456789abcdef")
        System.setProperty("talrorel.im.signSalt", "salt")
        System.setProperty("talrorel.im.aesKey", "0123456789abcdef")
        server = StubServer.standard(Files.createTempDirectory("stub").toFile()).start(0)
        System.setProperty("talrorel.im.NETWORK_CONFIG_REQUEST_DOMAIN", server.url(""))
        val im = server.area(ImArea::class.java)
        im.state.addUser("1001", "userId=1001")
        im.state.addUser("1002", "userId=1002")
    }

    @After
    fun tearDown() {
        peer?.close(1000, null)
        server.stop()
        // The settings are process-wide; later tests start without them.
        listOf(
            "NETWORK_CONFIG_REQUEST_PATH", "NETWORK_CONFIG_CHANNEL", "NETWORK_CONFIG_REQUEST_SECRET",
            "NETWORK_CONFIG_RESPONSE_SECRET", "NETWORK_CONFIG_AES128_KEY", "NETWORK_CONFIG_REQUEST_DOMAIN",
            "signSalt", "aesKey",
        ).forEach { System.clearProperty("talrorel.im.$it") }
    }

    @Test
    fun loginConnectsAndTextsTravelBothWays() {
        // The device is online: the active network reaches the internet.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val initialized = LDClient.initialize(ApplicationProvider.getApplicationContext(), LDIMConfig())
        assertTrue(initialized.exceptionOrNull().toString(), initialized.isSuccess)
        // The client reads its socket on the main thread, so the login waits off it while the test
        // keeps the main looper running.
        val pending = CompletableFuture.supplyAsync { runBlocking { LDClient.runtimeManager.loginWithToken("userId=1001") } }
        awaitTrue("login finished") { pending.isDone }
        val login = pending.get()
        assertTrue(login.exceptionOrNull().toString(), login.isSuccess)
        awaitTrue("client connected") {
            LDClient.runtimeManager.observeConnectionState().value == LDConnectionState.CONNECTED
        }
        assertEquals("1001", LDClient.runtimeManager.currentUserId())

        connectPeer("userId=1002")
        LDClient.chatManager.send(
            LDSendMessageParam.Text(
                clientMessageId = UUID.randomUUID().toString(),
                scene = LDConversationScene.SINGLE,
                senderId = "1001",
                receiverId = "1002",
                text = "hello from 1001",
            ),
        )
        val chat = nextPeerFrame { it.hasChatMessage() }.chatMessage
        assertEquals("1001", chat.senderId)
        assertEquals("hello from 1001", chat.content)

        // The peer's answer is stored by the client under the peer's conversation.
        peer!!.send(
            IMProtocol.IMMessage.newBuilder()
                .setHeader(IMProtocol.Header.newBuilder().setMessageId(UUID.randomUUID().toString()))
                .setChatMessage(
                    Chat.ChatMessage.newBuilder().setSenderId("1002").setReceiverId("1001")
                        .setChatMessageType(Chat.ChatMessageType.TEXT).setContent("hello from 1002"),
                )
                .build().toByteArray().toByteString(),
        )
        awaitTrue("answer stored") {
            runBlocking { LDClient.chatManager.loadLatestPage(LDChatTarget.Single("1002"), 20) }
                .messages.any { it is LDTextMessage && it.text == "hello from 1002" && !it.isOutgoing }
        }
    }

    private fun connectPeer(token: String) {
        val request = Request.Builder().url(server.area(ImArea::class.java).wsUrl()).build()
        peer = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                peerFrames.add(IMProtocol.IMMessage.parseFrom(bytes.toByteArray()))
            }
        })
        val login = IMProtocol.IMMessage.newBuilder()
            .setHeader(IMProtocol.Header.newBuilder().setMessageId(UUID.randomUUID().toString()))
            .setLoginRequest(Auth.LoginRequest.newBuilder().setToken(token))
            .build()
        peer!!.send(login.toByteArray().toByteString())
        assertTrue(nextPeerFrame { it.hasLoginResponse() }.loginResponse.success)
    }

    private fun nextPeerFrame(match: (IMProtocol.IMMessage) -> Boolean): IMProtocol.IMMessage {
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val frame = peerFrames.poll(100, TimeUnit.MILLISECONDS) ?: continue
            if (match(frame)) return frame
        }
        throw AssertionError("no matching frame reached the peer")
    }

    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting: $what")
    }
}
