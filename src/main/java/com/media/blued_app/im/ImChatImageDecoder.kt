/*
 * Turns a downloaded response body into bytes that BitmapFactory can decode, or returns null.
 * Empty bodies and bodies starting like HTML or JSON are rejected first. The remaining candidates
 * are tried in order: the raw bytes, the transfer decryptor's output when it reports encryption,
 * and then AES decryption. The first candidate that decodes to a bitmap is returned.
 */
package com.media.blued_app.im

import android.graphics.BitmapFactory
import com.media.common.base.util.AesSecurity

/**
 * IM 聊天图片解码。
 */
object ImChatImageDecoder {

    private const val LOG_TAG = "ImChatImageDecoder"

    fun decodeToImageBytes(raw: ByteArray): ByteArray? {
        if (raw.isEmpty()) {
            logError("response body is empty")
            return null
        }
        if (looksLikeErrorPayload(raw)) {
            logError("response looks like non-image payload, bytes=${raw.size}")
            return null
        }

        // The sequence is lazy, so decryption runs only when earlier candidates fail to decode.
        decodeCandidates(raw).firstOrNull(::canDecodeBitmap)?.let {
            logDebug("decode success, bytes=${it.size}")
            return it
        }

        logError("all decode paths failed, bytes=${raw.size}")
        return null
    }

    private fun decodeCandidates(raw: ByteArray): Sequence<ByteArray> = sequence {
        yield(raw)
        if (ImTransferCryptoDecryptor.isEncrypted(raw)) {
            yield(ImTransferCryptoDecryptor.decryptIfNeeded(raw))
        }
        // A decryption exception turns into an empty array, which canDecodeBitmap rejects, so the
        // caller gets null rather than a throw.
        yield(safeDecrypt { AesSecurity.decrypt("AES_KEY_PLACEHOLDER", raw) })
    }

    private fun safeDecrypt(block: () -> ByteArray): ByteArray {
        return try {
            block()
        } catch (_: Exception) {
            ByteArray(0)
        }
    }

    private fun canDecodeBitmap(bytes: ByteArray): Boolean {
        if (bytes.isEmpty()) return false
        return try {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null
        } catch (_: Exception) {
            false
        }
    }

    private fun looksLikeErrorPayload(bytes: ByteArray): Boolean {
        return try {
            // Only the first 64 bytes are read as text, which keeps the check cheap on large
            // bodies.
            val text = String(bytes, 0, minOf(bytes.size, 64), Charsets.UTF_8).trim()
            text.startsWith("<") ||
                text.startsWith("{") ||
                text.startsWith("[") ||
                text.contains("<!DOCTYPE", ignoreCase = true) ||
                text.contains("<html", ignoreCase = true)
        } catch (_: Exception) {
            false
        }
    }

    private fun logDebug(message: String) {}

    private fun logError(message: String) {}
}
