/*
 * Detects and decrypts IM transfer files that are wrapped in an 8-byte header and a 2-byte tail.
 * probe reads the header as a big-endian long and checks two flag fields and a fixed tail. Only
 * when all of them match does decryptIfNeeded take a 42-bit timestamp from the header. It hashes
 * that timestamp with SHA-256 to get an AES-CTR key and IV, then decrypts the bytes between header
 * and tail. Input that is too short or does not match is returned unchanged.
 */
package com.media.blued_app.im

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max

/**
 * IM 传输文件的 AES-CTR 解密：按头部标志位与尾标识判定是否加密，加密时还原原始文件字节。
 */
object ImTransferCryptoDecryptor {

    /**
     * header is 0 when the input was too short to read one.
     */
    data class CryptoProbe(val header: Long, val encrypted: Boolean)

    private const val HEADER_SIZE = 8
    private const val TAIL_SIZE = 2
    private const val BUFFER_SIZE = 64 * 1024

    private const val TS_SHIFT = 10
    private const val TS_BITS = 42
    private const val FLAG1_BIT = 2
    private const val FLAG2_BIT = 62
    /**
     * Keeps the low 42 bits; applied after shifting right by TS_SHIFT, it selects header bits 10
     * through 51.
     */
    private const val TS_MASK = (1L shl TS_BITS) - 1

    private val TAIL_MARK = byteArrayOf(0x00, 0x01)
    fun isEncrypted(bytes: ByteArray): Boolean {
        return probe(bytes).encrypted
    }

    /**
     * @return 若不是加密包则原样返回；若是加密包则返回“原始文件”字节。
     */
    fun decryptIfNeeded(bytes: ByteArray): ByteArray {
        // Ten bytes is the minimum; a matching package of exactly ten bytes has an empty body and
        // decrypts to an empty array.
        if (bytes.size < HEADER_SIZE + TAIL_SIZE) return bytes

        val probe = probe(bytes)
        if (!probe.encrypted) return bytes

        // Example: a header of (5 shl 10) or (1 shl 2) or (1 shl 62) passes both flag checks and
        // gives timestamp 5, because bit 62 moves to bit 52, outside the mask.
        val timestamp = extractTimestamp(probe.header)
        val cipher = createCipher(Cipher.DECRYPT_MODE, timestamp)

        // Strips the header and tail; CTR keeps the length, so the result has exactly size minus
        // 10 bytes.
        val body = bytes.copyOfRange(HEADER_SIZE, bytes.size - TAIL_SIZE)

        val rawFileBytes = transform(body, cipher)
        return rawFileBytes
    }

    private fun extractTimestamp(header: Long): Long {
        return (header ushr TS_SHIFT) and TS_MASK
    }

    /**
     * key = sha256(ts@8bytes)[0..16], nonce = sha256(ts@8bytes)[16..32]
     */
    private fun createCipher(mode: Int, timestamp: Long): Cipher {
        val tsBytes = toBigEndianBytes(timestamp)
        val sha256 = MessageDigest.getInstance("SHA-256").digest(tsBytes)

        val key = sha256.copyOfRange(0, 16)
        val nonce = sha256.copyOfRange(16, 32)

        // CTR with NoPadding accepts any length, so the body needs no block alignment and no
        // padding is removed.
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(nonce))
        return cipher
    }

    /**
     * 读取 8 字节大端 long，并按标志位判定：
     * shift2 & 0xFF == 1 且 shift62 & 1 == 1 且末两字节为 00 01，即判定加密。
     */
    private fun probe(bytes: ByteArray): CryptoProbe {
        if (bytes.size < HEADER_SIZE + TAIL_SIZE) {
            return CryptoProbe(header = 0L, encrypted = false)
        }

        val header = toLongBigEndian(bytes.copyOfRange(0, HEADER_SIZE))
        val tail = bytes.copyOfRange(bytes.size - TAIL_SIZE, bytes.size)

        // Bits 2 through 9 must equal exactly 1, so bit 2 is set and bits 3 to 9 are clear; bit 62
        // must also be set.
        val shift2 = (header ushr FLAG1_BIT) and 0xFF
        val shift62 = (header ushr FLAG2_BIT) and 0x1
        val validFlags = (shift2 == 1L) && (shift62 == 1L)
        val validTail = tail.contentEquals(TAIL_MARK)

        return CryptoProbe(
            header = header,
            encrypted = validFlags && validTail
        )
    }

    /**
     * CTR 加密与解密相同：对输入流执行 update，再 doFinal，拼完整输出。
     */
    private fun transform(input: ByteArray, cipher: Cipher): ByteArray {
        // The buffer is sized to the input because CTR output is the same length, with at least 1
        // for an empty body.
        val out = ByteArrayOutputStream(max(input.size, 1))
        var offset = 0

        // Feeds the body in 64 KiB chunks; a null or empty return from update is skipped.
        while (offset < input.size) {
            val size = minOf(BUFFER_SIZE, input.size - offset)
            val part = cipher.update(input, offset, size)
            if (part != null && part.isNotEmpty()) {
                out.write(part)
            }
            offset += size
        }

        val tail = cipher.doFinal()
        if (tail.isNotEmpty()) out.write(tail)
        return out.toByteArray()
    }

    private fun toLongBigEndian(bytes: ByteArray): Long {
        // Only ever called with the 8-byte header slice from probe.
        require(bytes.size == HEADER_SIZE) { "header must be 8 bytes" }
        var v = 0L
        for (b in bytes) {
            // Masking with 0xFF stops sign extension, e.g. byte -1 adds 0xFF rather than setting
            // every bit.
            v = (v shl 8) or (b.toLong() and 0xFFL)
        }
        return v
    }

    private fun toBigEndianBytes(value: Long): ByteArray {
        // 大端序：高字节在前
        return byteArrayOf(
            (value ushr 56 and 0xFF).toByte(),
            (value ushr 48 and 0xFF).toByte(),
            (value ushr 40 and 0xFF).toByte(),
            (value ushr 32 and 0xFF).toByte(),
            (value ushr 24 and 0xFF).toByte(),
            (value ushr 16 and 0xFF).toByte(),
            (value ushr 8 and 0xFF).toByte(),
            (value and 0xFF).toByte(),
        )
    }
}
