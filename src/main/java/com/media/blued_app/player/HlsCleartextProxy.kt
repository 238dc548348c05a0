/*
 * Runs a local HTTP server that stands between a video player and a remote HLS stream. `play`
 * starts the server and returns a loopback playlist URL. Each playlist request fetches the remote
 * playlist again and rewrites every variant, media and segment URI into a numbered loopback URL.
 * It records the target and the current AES key and IV in the shared `segments` and `playlists`
 * maps. Segment requests look up that entry, download the bytes, and return them decrypted when an
 * AES-128 key applies. `stop`, or the next `play`, closes the server and clears all registered
 * ids.
 */
package com.media.blued_app.player

import androidx.annotation.Keep
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request

@Keep
object HlsCleartextProxy {
    private const val TAG = "HlsCleartextProxy"

    /**
     * One shared client is used for playlists, keys and segments; redirects are followed, so a
     * playlist's final location may differ from the URL used as the resolve base.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    @Volatile
    private var server: ServerSocket? = null
    private var acceptThread: Thread? = null
    private val running = AtomicBoolean(false)
    @Volatile
    private var port: Int = 0
    /**
     * Replaced on every `play`, because `stopLocked` calls `shutdownNow` and a shut-down executor
     * rejects new tasks.
     */
    private var connections: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "hls-clear-conn").apply { isDaemon = true }
    }

    /**
     * `segments` and `playlists` draw ids from the one `nextId` counter, so an id is never in both
     * maps during one session.
     */
    private val segments = ConcurrentHashMap<Int, Seg>()
    private val playlists = ConcurrentHashMap<Int, String>()
    private val nextId = AtomicInteger(1)

    @Volatile
    private var headers: Map<String, String> = emptyMap()
    @Volatile
    private var originPlaylist: String = ""

    /**
     * `key` and `iv` are captured when the segment line is rewritten, so later key tags in the
     * playlist do not change a segment already registered.
     */
    data class Seg(
        val url: String,
        val key: ByteArray?,
        val iv: ByteArray?
    ) {
        override fun toString(): String =
            "" + url + ", key=" + key.contentToString() + "" + iv.contentToString() + ")"
    }

    @Synchronized
    fun play(remoteM3u8: String, headersIn: Map<String, String>?): String {
        // Blank or already-loopback URLs come back unchanged, which avoids proxying the proxy's
        // own output.
        if (remoteM3u8.isBlank()) return remoteM3u8
        if (remoteM3u8.startsWith("http://127.0.0.1:")) return remoteM3u8
        // Tears down any earlier session first, so ids, ports and maps from an old playlist cannot
        // leak into the new one.
        stopLocked()
        headers = headersIn?.filterValues { it.isNotBlank() } ?: emptyMap()
        originPlaylist = remoteM3u8
        segments.clear()
        playlists.clear()
        nextId.set(1)

        // Port 0 lets the system pick a free port, and the chosen port is read back on the next
        // line; the backlog is 32 pending connections.
        val s = ServerSocket(0, 32, InetAddress.getByName(""))
        server = s
        port = s.localPort
        running.set(true)
        connections = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "hls-clear-conn").apply { isDaemon = true }
        }
        acceptThread = Thread(
            { acceptLoop(s) },
            "hls-clear-accept",
        ).apply {
            isDaemon = true
            start()
        }
        return "http://127.0.0.1:$port/index.m3u8"
    }

    @Synchronized
    fun stop() {
        stopLocked()
    }

    private fun stopLocked() {
        // `running` is cleared before the socket closes, so the accept loop's exception handler
        // sees false and exits instead of retrying.
        running.set(false)
        try {
            server?.close()
        } catch (_: Exception) {
        }
        server = null
        acceptThread = null
        try {
            // `shutdownNow` interrupts handlers still running; their sockets are closed by `use`
            // as they unwind.
            connections.shutdownNow()
        } catch (_: Exception) {
        }
        // After clearing, loopback URLs handed out earlier answer 404. `headers` is not reset
        // here, and the next `play` overwrites it.
        segments.clear()
        playlists.clear()
        port = 0
        originPlaylist = ""
    }

    private fun acceptLoop(s: ServerSocket) {
        // A failed `accept` on an open socket while `running` is still true is retried; otherwise
        // the loop ends.
        while (running.get()) {
            try {
                val sock = s.accept()
                connections.execute { handleClient(sock) }
            } catch (_: Exception) {
                // A later play sets running again, so a closed socket also ends this loop.
                if (!running.get() || s.isClosed) break
            }
        }
    }

    private fun handleClient(sock: Socket) {
        // A client that stops sending for 30 seconds makes reads throw, and the outer catch drops
        // the connection.
        sock.soTimeout = 30_000
        try {
            sock.use {
                val inp = BufferedInputStream(sock.getInputStream())
                val requestLine = readRequestLine(inp) ?: return
                // Request headers are read and discarded; only the request target decides the
                // response.
                drainHeaders(inp)
                val path = requestLine.substringBefore('?')
                val out = sock.getOutputStream()
                when {
                    // The origin playlist is fetched and rewritten again on every request, so a
                    // live playlist gets fresh ids each refresh and `nextId` keeps growing until
                    // the next `play`.
                    path == "/index.m3u8" -> {
                        writePlaylist(out, originPlaylist)
                    }
                    path.startsWith("") && path.endsWith("") -> {
                        val id = path.removePrefix("").removeSuffix("").toIntOrNull()
                        val body = id?.let { playlists[it] }
                        if (body == null) {
                            writeResponse(out, 404, "text/plain", "missing playlist".toByteArray())
                        } else {
                            writePlaylist(out, body)
                        }
                    }
                    path.startsWith("") && path.endsWith("") -> {
                        val id = path.removePrefix("").removeSuffix("").toIntOrNull()
                        val seg = id?.let { segments[it] }
                        if (seg == null) {
                            writeResponse(out, 404, "text/plain", "missing segment".toByteArray())
                        } else {
                            // Any failure while fetching the segment, including an HTTP error
                            // status from `httpGet`, becomes a 502 rather than closing the socket
                            // without a reply.
                            try {
                                writeResponse(out, 200, "video/MP2T", loadSegment(seg))
                            } catch (_: Throwable) {
                                writeResponse(out, 502, "text/plain", "segment error".toByteArray())
                            }
                        }
                    }
                    else -> writeResponse(out, 404, "text/plain", "not found".toByteArray())
                }
            }
        } catch (_: Throwable) {
        }
    }

    private fun drainHeaders(inp: BufferedInputStream) {
        while (true) {
            val line = readLine(inp) ?: return
            if (line.isEmpty()) return
        }
    }

    /**
     * Reads bytes up to LF and drops every CR. At end of stream it returns null only if nothing
     * was read, so a final line without a newline is still returned.
     */
    private fun readLine(inp: BufferedInputStream): String? {
        val buf = ByteArrayOutputStream()
        while (true) {
            val b = inp.read()
            if (b < 0) return if (buf.size() == 0) null else buf.toString(StandardCharsets.US_ASCII.name())
            if (b == '\n'.code) return buf.toString(StandardCharsets.US_ASCII.name())
            if (b != '\r'.code) buf.write(b)
        }
    }

    private fun readRequestLine(inp: BufferedInputStream): String? {
        val line = readLine(inp) ?: return null
        val parts = line.split(*charArrayOf())
        // Returns the second piece of the request line, the target, or null when there are fewer
        // than two pieces.
        return if (parts.size >= 2) parts[1] else null
    }

    private fun writePlaylist(out: OutputStream, url: String) {
        try {
            val body = rewritePlaylist(url).toByteArray()
            writeResponse(out, 200, "application/vnd.apple.mpegurl", body)
        } catch (_: Throwable) {
            writeResponse(out, 502, "text/plain", "playlist error".toByteArray())
        }
    }

    private fun writeResponse(out: OutputStream, code: Int, contentType: String, body: ByteArray) {
        val reason = when (code) {
            200 -> ""
            404 -> "Not Found"
            else -> "Error"
        }
        // `Content-Length` comes from the finished body, and `Connection: close` matches the
        // one-request-per-socket handling in `handleClient`.
        val head = buildString {
            append("" + code + " " + reason + "\r\n")
            append("Content-Type: $contentType\r\n")
            append("Content-Length: ${body.size}\r\n")
            append("Connection: close\r\n")
            append("Access-Control-Allow-Origin: *\r\n")
            append("\r\n")
        }.toByteArray(StandardCharsets.US_ASCII)
        out.write(head)
        out.write(body)
        out.flush()
    }

    private fun rewritePlaylist(playlistUrl: String): String {
        val text = httpGet(playlistUrl).toString(Charsets.UTF_8)
        val base = URI(playlistUrl)
        val out = StringBuilder()
        var defKey: ByteArray? = null
        var defIv: ByteArray? = null
        // `segSeq` starts at 0 unless a media-sequence tag sets it. It is incremented once per
        // segment line and supplies the default IV.
        var segSeq = 0L
        var expectPlaylist = false
        for (raw in text.split(*charArrayOf())) {
            val line = raw.trimEnd('\r')
            when {
                line.startsWith("#EXT-X-MEDIA-SEQUENCE", ignoreCase = true) -> {
                    segSeq = line.substringAfter(':', line).trim().toLongOrNull() ?: 0L
                    out.append(line).append('\n')
                }
                line.startsWith("", ignoreCase = true) -> {
                    // Key lines are consumed; the key and IV apply to the following segments.
                    val attrs = parseAttrs(line.substringAfter(':', line))
                    when (attrs["METHOD"]?.uppercase(Locale.US)) {
                        "NONE" -> {
                            // METHOD=NONE stops decryption for the segments that follow.
                            defKey = null
                            defIv = null
                        }
                        "AES-128" -> {
                            val keyUri = unquote(attrs["URI"]).orEmpty()
                            // The key is downloaded once per key tag, with the key URI resolved
                            // against the playlist URL, and is reused for every later segment
                            // until another key tag appears.
                            if (keyUri.isNotBlank()) defKey = httpGet(resolve(base, keyUri))
                            defIv = attrs[""]?.let { parseIv(unquote(it) ?: it) }
                        }
                        else -> out.append(line).append('\n')
                    }
                }
                line.startsWith("", ignoreCase = true) -> {
                    // Marks that the next URI line is a variant playlist, not a segment.
                    expectPlaylist = true
                    out.append(line).append('\n')
                }
                line.startsWith("#EXT-X-I-FRAME-STREAM-INF", ignoreCase = true) ||
                    line.startsWith("", ignoreCase = true) ->
                    out.append(rewriteQuotedUris(line, base, defKey, defIv, segSeq, true)).append('\n')
                line.startsWith("", ignoreCase = true) ->
                    out.append(rewriteQuotedUris(line, base, defKey, defIv, segSeq, false)).append('\n')
                line.startsWith("#") ->
                    out.append(line).append('\n')
                line.isBlank() ->
                    out.append('\n')
                expectPlaylist -> {
                    out.append(registerPlaylist(resolve(base, line))).append('\n')
                    expectPlaylist = false
                }
                else -> {
                    val uri = resolve(base, line)
                    // With no explicit IV, each segment uses its sequence number; for media
                    // sequence 5 and three segments, the IVs come from 5, 6 and 7.
                    val iv = defIv ?: ivFromSequence(segSeq)
                    out.append(registerSegment(uri, defKey, iv)).append('\n')
                    segSeq++
                }
            }
        }
        return out.toString()
    }

    private fun rewriteQuotedUris(
        line: String,
        base: URI,
        key: ByteArray?,
        iv: ByteArray?,
        seq: Long,
        playlist: Boolean,
    ): String {
        // Each quoted URI in a tag is replaced with a loopback URL. Playlist-type tags register a
        // playlist; others register a segment with the current key and IV, but `segSeq` is not
        // advanced.
        return Regex("URI=\"([^\"]+)\"").replace(line) { match ->
            val abs = resolve(base, match.groupValues[1])
            buildString {
                append("URI=\"")
                append(
                    if (playlist) registerPlaylist(abs)
                    else registerSegment(abs, key, iv ?: ivFromSequence(seq)),
                )
                append('"')
            }
        }
    }

    private fun registerPlaylist(absolute: String): String {
        val id = nextId.getAndIncrement()
        playlists[id] = absolute
        // `port` is read at registration time, so the URL targets the server from the current
        // `play`.
        return "http://127.0.0.1:" + port + "" + id + ""
    }

    private fun registerSegment(absolute: String, key: ByteArray?, iv: ByteArray?): String {
        val id = nextId.getAndIncrement()
        segments[id] = Seg(absolute, key, iv)
        return "http://127.0.0.1:" + port + "" + id + ""
    }

    private fun resolve(base: URI, reference: String): String {
        val trimmed = reference.trim()
        return if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) {
            trimmed
        } else {
            base.resolve(trimmed).toString()
        }
    }

    private fun loadSegment(seg: Seg): ByteArray {
        val raw = httpGet(seg.url)
        val key = seg.key
        val iv = seg.iv
        // Bytes pass through unchanged without a key, without an IV, or when the key is not 16
        // bytes, the AES-128 size.
        if (key == null || iv == null || key.size != 16) return raw
        return try {
            decrypt(raw, key, iv)
        } catch (_: Throwable) {
            raw
        }
    }

    private fun httpGet(url: String): ByteArray {
        val builder = Request.Builder().url(url)
        var hasUa = false
        headers.forEach { (name, value) ->
            if (name.equals("User-Agent", ignoreCase = true)) hasUa = true
            // A referer header given under any casing is sent as "Referer"; all other caller
            // headers keep their names.
            if (name.equals("referer", ignoreCase = true)) builder.header("Referer", value)
            else builder.header(name, value)
        }
        // A default browser-like User-Agent is added only when the caller supplied none.
        if (!hasUa) {
            builder.header(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 Chrome/120.0.0.0 Mobile Safari/537.36",
            )
        }
        client.newCall(builder.build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code} for $url")
            return resp.body?.bytes() ?: ByteArray(0)
        }
    }

    private fun parseAttrs(raw: String): Map<String, String> {
        val out = linkedMapOf<String, String>()
        Regex("").findAll(raw).forEach { m ->
            val k = m.groupValues[1].uppercase(Locale.US)
            out[k] = m.groupValues[2].trim()
        }
        return out
    }

    private fun unquote(s: String?): String? {
        if (s == null) return null
        return s.trim().removePrefix("\"").removeSuffix("\"")
    }

    private fun parseIv(hex: String): ByteArray {
        val clean = hex.trim().removePrefix("").removePrefix("")
        val bytes = ByteArray(16)
        // Parses hex in pairs and keeps the last 16 bytes, then right-aligns them in a zeroed
        // array; "0102" gives fourteen zero bytes, then 01 and 02. A non-hex pair throws and the
        // playlist request fails with 502.
        val list = clean.chunked(2).map { it.toInt(16).toByte() }.takeLast(16)
        val offset = 16 - list.size
        for (i in list.indices) bytes[offset + i] = list[i]
        return bytes
    }

    private fun ivFromSequence(seq: Long): ByteArray {
        val iv = ByteArray(16)
        var v = seq
        // The value is written big-endian into the low bytes; 258 becomes fourteen zero bytes
        // followed by 0x01 and 0x02.
        for (i in 15 downTo 0) {
            iv[i] = (v and 0xFF).toByte()
            v = v ushr 8
        }
        return iv
    }

    private fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val spec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        return try {
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            c.init(Cipher.DECRYPT_MODE, spec, ivSpec)
            c.doFinal(data)
        } catch (_: Exception) {
            // If padded decryption fails, the same data is decrypted again without padding
            // removal. This needs a length that is a multiple of 16; otherwise it throws and
            // `loadSegment` returns the raw bytes.
            val c = Cipher.getInstance("AES/CBC/NoPadding")
            c.init(Cipher.DECRYPT_MODE, spec, ivSpec)
            c.doFinal(data)
        }
    }
}
