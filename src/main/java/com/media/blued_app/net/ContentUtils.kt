package com.media.blued_app.net

import java.io.File
import java.security.MessageDigest

/**
 * File contents helpers of the uploads.
 */
object ContentUtils {

    /** The lowercase hex MD5 of the file, the hash each chunk of its upload carries. */
    fun getFileMD5(filePath: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(filePath).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
