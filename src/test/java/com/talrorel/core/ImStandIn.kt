package com.talrorel.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.media.blued_app.ui.StandInApi
import com.media.stubserver.im.ImArea
import com.talrorel.core.common.sdk.LDClient
import com.talrorel.core.common.sdk.LDIMConfig
import com.talrorel.core.common.sdk.runtime.LDConnectionState
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The messaging stand-in the client's tests share, and the settings that point the client at it. The
 * client is one per process (LDClient), asks the router once, at its start, and keeps what it learnt:
 * so these tests use the one messaging area that the app's screen tests use too (StandInApi's), with
 * its settings, and whichever test starts the client first points it there. Each test makes its own
 * users ([newUser]).
 */
object ImStandIn {
    init {
        StandInApi.pointMessagingAtIt()
    }

    val im: ImArea = StandInApi.im
    private val users = AtomicInteger()
    private val idBase = 7_000_000_000L + kotlin.random.Random.nextLong(1_000_000) * 1000

    /** A user the server knows, with a fresh numeric id; its token names it, as the client expects. */
    fun newUser(): String {
        val userId = (idBase + users.incrementAndGet()).toString()
        im.state.addUser(userId, token(userId))
        return userId
    }

    fun token(userId: String) = "userId=$userId"

    /** A user the server knows ([newUser]), the client logged in as it ([loginAs]). */
    fun loggedInUser(): String = newUser().also { loginAs(it) }

    /** The device online: the client connects only then. */
    fun deviceOnline() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The device online, the client initialized (once per process). */
    fun initClient() {
        deviceOnline()
        // The router's domain is given as the app gives it (its host_domain_url).
        val initialized = LDClient.initialize(ApplicationProvider.getApplicationContext(), LDIMConfig(dynamicConfigDomain = im.baseUrl()))
        assertTrue(initialized.exceptionOrNull().toString(), initialized.isSuccess)
    }

    /** Logs the client in with the token (the user before it logged out); its result once done. */
    fun login(token: String): Result<Unit> {
        initClient()
        if (LDClient.runtimeManager.currentUserId().isNotEmpty()) call { LDClient.runtimeManager.logout() }
        return call { LDClient.runtimeManager.loginWithToken(token) }
    }

    /** Logs the client in as the user and waits until its socket is connected. */
    fun loginAs(userId: String) {
        val login = login(token(userId))
        assertTrue(login.exceptionOrNull().toString(), login.isSuccess)
        awaitTrue("client connected") {
            LDClient.runtimeManager.observeConnectionState().value == LDConnectionState.CONNECTED
        }
    }

    /**
     * Ends a test: logs the client out and lets the main looper run until the frames in flight are
     * handled. The client reads its socket on the main thread for the whole process, while Robolectric
     * clears the main looper between tests; a read left queued there would stall every later test.
     */
    fun finish() {
        if (LDClient.isInitialized() && LDClient.runtimeManager.currentUserId().isNotEmpty()) {
            call { LDClient.runtimeManager.logout() }
        }
        val quietUntil = System.currentTimeMillis() + 500L
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs a suspending call of the client off the main thread while the main looper keeps running (the
     * client reads its socket on the main thread).
     */
    fun <T> call(block: suspend () -> T): T {
        val pending = CompletableFuture.supplyAsync { runBlocking { block() } }
        awaitTrue("call finished") { pending.isDone }
        return pending.get()
    }

    fun awaitTrue(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting: $what")
    }

    /** Another user on a plain socket of the messaging server, logged in with its token. */
    class Peer(val userId: String) : java.io.Closeable {
        private val frames = LinkedBlockingQueue<IMProtocol.IMMessage>()
        private val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url(im.wsUrl()).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    frames.add(IMProtocol.IMMessage.parseFrom(bytes.toByteArray()))
                }
            },
        )

        init {
            send(IMProtocol.IMMessage.newBuilder().setLoginRequest(Auth.LoginRequest.newBuilder().setToken(token(userId))))
            assertTrue(next { it.hasLoginResponse() }.loginResponse.success)
        }

        fun send(frame: IMProtocol.IMMessage.Builder) {
            frame.setHeader(IMProtocol.Header.newBuilder().setMessageId(UUID.randomUUID().toString()))
            socket.send(frame.build().toByteArray().toByteString())
        }

        /** Sends a text to the user and returns the server's ack. */
        fun text(to: String, text: String): Chat.MessageAck {
            send(
                IMProtocol.IMMessage.newBuilder().setChatMessage(
                    Chat.ChatMessage.newBuilder().setSenderId(userId).setReceiverId(to)
                        .setChatMessageType(Chat.ChatMessageType.TEXT).setContent(text),
                ),
            )
            return next { it.hasMessageAck() }.messageAck
        }

        fun next(match: (IMProtocol.IMMessage) -> Boolean): IMProtocol.IMMessage {
            val deadline = System.currentTimeMillis() + 20_000L
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val frame = frames.poll(50, TimeUnit.MILLISECONDS) ?: continue
                if (match(frame)) return frame
            }
            throw AssertionError("no matching frame reached $userId")
        }

        override fun close() {
            socket.close(1000, null)
        }
    }
}

/** The messaging client's test classes: each test ends with [ImStandIn.finish]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class ImClientCase {
    @After
    fun tearDown() = ImStandIn.finish()
}
