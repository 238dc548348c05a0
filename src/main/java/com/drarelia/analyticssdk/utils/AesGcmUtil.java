/*
 * Decrypts a response given as URL-safe Base64. The text is mapped to the standard alphabet,
 * re-padded and decoded, then split into a 12-byte IV and the ciphertext with its tag. That
 * ciphertext goes through AES-GCM with a 128-bit tag, using a key read from a system property.
 */
package com.drarelia.analyticssdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 响应解密工具类。
 */
public class AesGcmUtil {

  /** 解密响应中的 ciphertext（URL 安全 Base64，前 12 字节为 IV） */
  public static String decryptAesGcm(String responseData)
      throws InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    if (responseData == null) return null;
    // Maps the URL-safe alphabet back to standard Base64 so Base64.DEFAULT can decode it.
    String base64 = responseData.replace('-', '+').replace('_', '/');
    // Restores stripped padding: a 22-character string has mod 2 and gets "==", a 23-character one
    // gets "=", and mod 0 needs none.
    int mod = base64.length() % 4;
    if (mod == 2) base64 += "==";
    else if (mod == 3) base64 += "=";
    byte[] combined = Base64.decode(base64, Base64.DEFAULT);
    if (combined.length <= 12) return null;

    byte[] iv = new byte[12];
    System.arraycopy(combined, 0, iv, 0, iv.length);
    byte[] cipherText = new byte[combined.length - 12];
    System.arraycopy(combined, 12, cipherText, 0, cipherText.length);

    // The key, in standard Base64, is the drarelia.analytics.aesKey system property; while it is
    // unset the key is empty and nothing decrypts.
    final String KEY = System.getProperty("drarelia.analytics.aesKey", "");
    byte[] key = Base64.decode(KEY, Base64.DEFAULT);
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // With a 128-bit tag the last 16 bytes of cipherText are the tag, so doFinal throws
    // AEADBadTagException (a BadPaddingException) when data or key do not match, or when fewer
    // than 16 bytes follow the IV.
    GCMParameterSpec spec = new GCMParameterSpec(128, iv);
    cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
    byte[] plain = cipher.doFinal(cipherText);
    return new String(plain, StandardCharsets.UTF_8);
  }
}
