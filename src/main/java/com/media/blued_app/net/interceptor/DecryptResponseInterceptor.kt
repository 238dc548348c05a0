/*
 * An OkHttp interceptor that logs each outgoing request and its response through the platform
 * logger and passes both on unchanged. It logs the request line and headers first. It then logs
 * the body, but only when the body can be read a second time. The buffered body bytes and a
 * plaintext flag from that step are reused to build a cURL command. The request is then forwarded
 * with chain.proceed and timed, and the response status line and headers are logged, but the
 * response body is never read.
 */
package com.media.blued_app.net.interceptor

import android.util.Base64

import java.io.EOFException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

import okhttp3.internal.http.promisesBody
import okhttp3.internal.platform.Platform

import okio.Buffer

class DecryptResponseInterceptor : Interceptor {

    /**
     * Platform.get() runs only on the first log call, and the logger delegate below shares this
     * same Lazy instance.
     */
    val lazyLogger: Lazy<Platform> = lazy {
        Platform.get()
    }

    val logger: Platform by lazyLogger

    fun logHeader(headers: Headers, i: Int) {
        logger.log(headers.name(i) + ": " + headers.value(i))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val connection = chain.connection()

        val method = request.method
        val url = request.url
        // The connection is null when this runs as an application interceptor, so the protocol is
        // then left out of the start line.
        val protocol = if (connection != null) {
            " " + connection.protocol()
        } else {
            ""
        }

        var requestStartMessage = "--> $method $url$protocol"
        if (body != null) {
            // contentLength() returns -1 when the length is unknown, so the line then reads
            // "(-1-byte body)".
            requestStartMessage += " (${body.contentLength()}-byte body)"
        }
        logger.log(requestStartMessage)

        // 打印请求Headers
        val headers = request.headers
        if (body != null) {
            body.contentType()?.let {
                if (headers["Content-Type"] == null) {
                    logger.log("Content-Type: $it")
                }
            }
            if (body.contentLength() != -1L && headers["Content-Length"] == null) {
                logger.log("Content-Length: ${body.contentLength()}")
            }
        }

        for (i in 0 until headers.size) {
            logHeader(headers, i)
        }

        // Captured request body, reused for the cURL output below
        var bodyBytesForCurl: ByteArray? = null
        var bodyIsPlaintext = false
        if (body == null) {
            logger.log("--> END ${request.method}")
        } else {
            val encoding = request.headers["Content-Encoding"]
            // Any encoding other than identity or gzip is skipped. A gzip body is still buffered
            // raw, so its compressed bytes will usually fail the plaintext check below.
            if (encoding != null
                && !encoding.equals("identity", ignoreCase = true)
                && !encoding.equals("gzip", ignoreCase = true)
            ) {
                logger.log("--> END ${request.method} (encoded body omitted)")
            } else if (body.isDuplex()) {
                logger.log("--> END ${request.method} (duplex request body omitted)")
            } else if (body.isOneShot()) {
                logger.log("--> END ${request.method} (one-shot body omitted)")
            } else {
                val buffer = Buffer()
                body.writeTo(buffer)
                // snapshot() copies the bytes without consuming them, so buffer still holds the
                // whole body for readString below.
                bodyBytesForCurl = buffer.snapshot().toByteArray()

                var contentType = body.contentType()
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                logger.log("")
                // Inspect up to 16 code points of the first 64 bytes for control characters
                var isPlaintext = true
                try {
                    val prefix = Buffer()
                    // A 10-byte body copies 10 bytes and a 200-byte body copies 64. Since 16 code
                    // points take at most 64 bytes, the cap never cuts the scan short.
                    val byteCount = if (buffer.size > 64) 64L else buffer.size
                    buffer.copyTo(prefix, 0, byteCount)
                    for (i in 0 until 16) {
                        if (prefix.exhausted()) break
                        // This throws EOFException when a short body ends partway through a
                        // multi-byte sequence. The catch below then treats the body as binary.
                        val codePoint = prefix.readUtf8CodePoint()
                        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                            isPlaintext = false
                            break
                        }
                    }
                } catch (e: EOFException) {
                    isPlaintext = false
                }
                bodyIsPlaintext = isPlaintext
                if (isPlaintext) {
                    // clone() leaves buffer unread. The charset comes from the content type and
                    // falls back to UTF-8.
                    logger.log(buffer.clone().readString(charset))
                    logger.log("--> END ${request.method} (${body.contentLength()}-byte body)")
                } else {
                    logger.log("--> END ${request.method} (binary ${body.contentLength()}-byte body omitted)")
                }
            }
        }

        // 生成 curl
        val curl = StringBuilder("curl --location --request ${request.method} '${request.url}'")
        // Header names are stored in lowercase so the Content-Type check below matches whatever
        // case the header used.
        val lowerNames = mutableSetOf<String>()
        for (i in 0 until request.headers.size) {
            val name = request.headers.name(i)
            val value = request.headers.value(i)
            lowerNames.add(name.lowercase())
            // Each single quote becomes '\'' so the value stays inside the shell's single-quoted
            // string. For example, it's becomes 'it'\''s'.
            curl.append(" \\\n--header '").append(name).append(": ")
                .append(value.replace("'", "'\\''"))
                .append("'")
        }


        val requestBody = request.body
        if (requestBody != null) {
            val ct = requestBody.contentType()
            if (ct != null && "content-type" !in lowerNames) {
                curl.append(" \\\n--header 'Content-Type: ").append(ct).append("'")
            }
        }

        if (bodyBytesForCurl != null && bodyBytesForCurl.isNotEmpty()) {
            if (bodyIsPlaintext) {
                // This is always decoded as UTF-8, even when the log line above used a different
                // charset.
                val text = String(bodyBytesForCurl, StandardCharsets.UTF_8)
                curl.append(" \\\n--data-raw '").append(text.replace("'", "'\\''")).append("'")
            } else {
                // NO_WRAP keeps the base64 text on a single line so the echo argument is not
                // split.
                val b64 = Base64.encodeToString(bodyBytesForCurl, Base64.NO_WRAP)
                // <(...) is bash process substitution, which is why the note tells readers to
                // paste the command into bash.
                curl.append(" \\\n--data-binary @<(echo '")
                    .append(b64)
                    .append("' | base64 --decode)")
                curl.append("\n# binary body ").append(bodyBytesForCurl.size).append(" bytes (base64 above); paste into bash")
            }
        }
        logger.log("----- cURL -----\n${curl}\n----- END cURL -----")

        // 发送请求并记录耗时
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (error: Exception) {
            logger.log("<-- HTTP FAILED: $error")
            throw error
        }
        // The elapsed time covers only chain.proceed, meaning the later interceptors and the
        // network call, not the logging above.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body
        // A missing body counts as 0 bytes. An unknown length of -1 is reported as
        // "unknown-length".
        val contentLength = responseBody?.contentLength() ?: 0L
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        val segmentString = response.message
        logger.log(
            "<-- ${response.code}${if (segmentString.isEmpty())
                ""
            else " $segmentString"} ${response.request.url} (${tookMs}ms, $bodySize body)"
        )

        // 打印每一个Header
        val responseHeaders = response.headers
        for (i in 0 until responseHeaders.size) {
            logHeader(responseHeaders, i)
        }

        // 此次仅是记录响应体是否存在，并不关心响应体内容，所以后面判断只要有body，但不记录body内容。
        if (responseBody == null || !response.promisesBody()) {
            logger.log("<-- END HTTP")
        } else {
            logger.log("<-- END HTTP (response body omitted)")
        }

        // The response is returned as received, and its body stream has not been read.
        return response
    }
}
