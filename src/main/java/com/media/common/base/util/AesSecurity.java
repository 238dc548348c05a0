package com.media.common.base.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the UTF-8 bytes of the key its callers name, the scheme the request
 * bodies are encrypted with.
 */
public final class AesSecurity {

    private AesSecurity() {
    }

    /**
     * A null input gives null. A key that is not 16, 24 or 32 bytes long, or one that does not match
     * the data, throws.
     */
    public static byte[] decrypt(String key, byte[] data) throws GeneralSecurityException {
        if (data == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }
}
