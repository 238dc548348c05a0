package com.media.common.base.util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AesSecurityTest {

    private fun encrypt(key: String, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
            doFinal(data)
        }

    @Test
    fun decryptsWhatTheRequestKeyEncrypted() {
        val data = """{"status":"y","data":{"id":7}}""".toByteArray()
        assertArrayEquals(data, AesSecurity.decrypt("REPLACE_WITH_KEY", encrypt("REPLACE_WITH_KEY", data)))
    }

    @Test(expected = Exception::class)
    fun wrongKeyFails() {
        AesSecurity.decrypt("ANOTHER_KEY_16_B", encrypt("REPLACE_WITH_KEY", "secret".toByteArray()))
    }
}
