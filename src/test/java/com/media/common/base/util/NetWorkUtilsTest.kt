package com.media.common.base.util

import com.media.common.base.converter.FlowCallAdapterFactory
import com.media.common.base.net.NetFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NetWorkUtilsTest {

    interface PingApi {
        @GET("ping")
        fun ping(): Flow<Map<String, String>>
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun requestReachesTheBaseUrlOfTheSetting() {
        var seen = ""
        server.createContext("/api/") { exchange ->
            seen = exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("X-App")
            val body = """{"pong":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(NetFactory.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/api/")

        val client = NetWorkUtils.createOkHttpClient(5L, headers = listOf(Headers.headersOf("X-App", "media")))
        val api = NetWorkUtils.createRetrofit(NetFactory.getInstance().config.baseUrl, FlowCallAdapterFactory(),
            GsonConverterFactory.create(), client).create(PingApi::class.java)

        assertEquals(mapOf("pong" to "ok"), runBlocking { api.ping().single() })
        assertEquals("/api/ping media", seen)
    }
}
