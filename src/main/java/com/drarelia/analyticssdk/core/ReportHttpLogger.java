/*
 * Prepares debug output for report requests. When SdkLog.enabled is set, logRequest numbers the
 * request, builds a header block with Content-Type and a UTF-8 Content-Length, and passes both the
 * headers and the body to logInChunks, which splits the text into pieces bounded in UTF-8 bytes.
 */
package com.drarelia.analyticssdk.core;

import com.drarelia.analyticssdk.utils.SdkLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Request;

final class ReportHttpLogger {

    /**
     * Shared by all threads; each logged request gets a distinct id starting at 1, while 0 means
     * logging was off.
     */
    public static final AtomicLong requestCounter = new AtomicLong();

    private static final int MAX_CHUNK_BYTES = 2800;

    // Splits the text into pieces of at most MAX_CHUNK_BYTES UTF-8 bytes without breaking a code point
    public static void logInChunks(String str) {
        int byteLength;
        ArrayList chunks = new ArrayList();
        int chunkStart = 0;
        int index = 0;
        int chunkBytes = 0;
        while (index < str.length()) {
            // UTF-8 width per code point: 'A' (65) takes 1 byte, 'é' (233) takes 2, and a code
            // point above 65535 takes 4 bytes and advances index by two chars.
            int codePointAt = str.codePointAt(index);
            if (codePointAt <= 127) {
                byteLength = 1;
            } else if (codePointAt <= 2047) {
                byteLength = 2;
            } else if (codePointAt <= 65535) {
                byteLength = 3;
            } else {
                byteLength = 4;
            }
            // The chunk is closed before the code point that would overflow it, so no chunk
            // exceeds the limit, and every chunk holds at least one code point.
            if (chunkBytes + byteLength > MAX_CHUNK_BYTES) {
                chunks.add(str.substring(chunkStart, index));
                chunkStart = index;
                chunkBytes = 0;
            }
            chunkBytes += byteLength;
            index += Character.charCount(codePointAt);
        }
        // The last chunk is always added, so empty input yields one empty chunk.
        chunks.add(str.substring(chunkStart));
        int size = chunks.size();
        int chunkIndex = 0;
        while (chunkIndex < chunks.size()) {
            String chunk = (String) chunks.get(chunkIndex);
            chunkIndex++;
        }
    }

    public static long logRequest(Request request, String str) {
        if (!SdkLog.enabled) {
            return 0;
        }
        long incrementAndGet = requestCounter.incrementAndGet();
        String method = request.method();
        String url = String.valueOf(request.url());
        String headers = request.headers().toString();
        if (request.body() != null && request.header("Content-Type") == null) {
            headers = headers + "Content-Type: " + request.body().contentType() + "\n";
        }
        String headers2;
        // Counted in UTF-8 bytes rather than chars, so "é" counts as 2.
        headers2 = headers + "Content-Length: " + str.getBytes(StandardCharsets.UTF_8).length + "\n";
        logInChunks(headers2);
        logInChunks(str);
        return incrementAndGet;
    }
}
