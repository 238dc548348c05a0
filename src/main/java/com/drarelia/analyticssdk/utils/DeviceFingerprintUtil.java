/*
 * Derives a per-install device identifier by hashing selected device properties with SHA-256 and
 * keeps the hex result in a file under the app's files directory so later runs reuse it.
 * loadOrCreateFingerprint reads that file first and only calls buildFingerprint when nothing is
 * stored. A new value is written to a temp file, renamed into place and read back to confirm it.
 * The outcome is published through the volatile cachedFingerprint, which becomes an empty string
 * on any failure; getStringValue and getIntValue normalize inputs so missing or malformed
 * properties still give a repeatable payload.
 */
package com.drarelia.analyticssdk.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;

public class DeviceFingerprintUtil {

    /**
     * Null until loadOrCreateFingerprint first finishes, then either the 64-character hex
     * fingerprint or an empty string meaning failure; volatile so readers on other threads see the
     * latest write.
     */
    public static volatile String cachedFingerprint;

    /**
     * Synchronized on the class so two callers cannot both generate a value and race on the same
     * temp file.
     */
    public static synchronized void loadOrCreateFingerprint(Context context, LinkedHashMap<String, Object> rawProps) {
        File file = null;
        File tmp = null;

        try {
            file = new File(context.getFilesDir(), "analytics_device_fingerprint.txt");

            // 尝试读取已存在的缓存
            String existing = readFirstLine(file);
            // A stored non-empty line always wins, so rawProps is ignored once a fingerprint
            // exists and changed device properties never regenerate it.
            if (!existing.isEmpty()) {
                cachedFingerprint = existing;
                return;
            }

            // 构建新指纹
            String generated = buildFingerprint(rawProps);
            // buildFingerprint returns an empty string only when hashing throws; nothing is
            // written then, so the next call tries again.
            if (generated.isEmpty()) {
                cachedFingerprint = "";
                return;
            }

            // 写入临时文件
            tmp = new File(file.getPath() + ".tmp");

            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(generated.getBytes(StandardCharsets.UTF_8));
                // Forces the bytes to storage before the rename, so the final name never points at
                // a partly written file.
                fos.getFD().sync();
            }

            // 尝试重命名实现原子性更新
            if (!tmp.renameTo(file)) {
                // Caught by the catch below, which leaves cachedFingerprint empty, while finally
                // removes the temp file.
                throw new IOException("无法保存设备指纹");
            }

            // 二次校验：确认写入内容与生成的指纹一致
            String saved = readFirstLine(file);
            // readFirstLine trims, and the hex digest has no whitespace, so any difference here
            // means the file holds other content.
            if (!generated.equals(saved)) {
                cachedFingerprint = "";
                return;
            }

            cachedFingerprint = saved;

        } catch (Exception e) {
            // Any exception, including one from getFilesDir or the read-back, ends as an empty
            // fingerprint rather than reaching the caller.
            cachedFingerprint = "";
        } finally {
            // 清理可能残留的临时文件
            if (tmp != null && tmp.exists()) {
                // After a successful rename the temp file no longer exists, so this only acts when
                // writing or renaming failed; the delete result is ignored.
                tmp.delete();
            }
        }
    }

    /**
     * A missing or empty file gives an empty string, otherwise the trimmed first line; only that
     * line is read and open or read errors propagate.
     */
    public static String readFirstLine(File file) throws IOException {
        if (!file.exists()) return "";

        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {

            String line = reader.readLine();
            return line != null ? line.trim() : "";
        }
    }

    public static String buildFingerprint(LinkedHashMap<String, Object> rawProps) {
        try {
            // Array order is the priority: the first non-empty value wins, e.g. with oaid absent
            // and aaid " ABC ", idSource is "aaid" and idValue "abc"; if none is set, idSource
            // stays "none" and idValue empty.
            String[] candidates = new String[]{"oaid", "aaid", "android_id", "guid"};
            String idSource = "none";
            String idValue = "";
            for (String candidate : candidates) {
                idValue = getStringValue(rawProps, candidate);
                if (!idValue.isEmpty()) {
                    idSource = candidate;
                    break;
                }
            }

            StringBuilder payload = new StringBuilder();
            // Labels, separators and field order are all part of the hashed input, so changing any
            // of them gives every device a different hash for new installs.
            payload.append("fp_v4");
            payload.append("|fingerprint_platform=android");
            payload.append("|os_family=").append(getStringValue(rawProps, "os_family"));
            payload.append("|brand=").append(getStringValue(rawProps, "brand"));
            payload.append("|manufacturer=").append(getStringValue(rawProps, "manufacturer"));
            payload.append("|model=").append(getStringValue(rawProps, "model"));
            payload.append("|abi=").append(getStringValue(rawProps, "abi"));
            payload.append("|screen_width=").append(getIntValue(rawProps, "screen_width"));
            payload.append("|screen_height=").append(getIntValue(rawProps, "screen_height"));
            payload.append("|screen_dpi=").append(getIntValue(rawProps, "screen_dpi"));
            payload.append("|device_pixel_ratio=").append(getIntValue(rawProps, "device_pixel_ratio"));
            payload.append("|cpu_cores=").append(getIntValue(rawProps, "cpu_cores"));
            payload.append("|device_memory_gb=").append(getIntValue(rawProps, "device_memory_gb"));
            payload.append("|build_hardware=").append(getStringValue(rawProps, "build_hardware"));
            payload.append("|build_product=").append(getStringValue(rawProps, "build_product"));
            payload.append("|build_fingerprint=").append(getStringValue(rawProps, "build_fingerprint"));
            payload.append("|has_baseband=").append(getIntValue(rawProps, "has_baseband"));
            payload.append("|id_source=").append(idSource);
            payload.append("|id_value=").append(idValue);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(payload.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, negative bytes included, so the
                // 32-byte digest yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getStringValue(LinkedHashMap<String, Object> rawProps, String key) {
        Object value = rawProps.get(key);
        // Locale.ROOT keeps the lowercasing independent of device language, e.g. " Samsung "
        // becomes "samsung".
        return value == null ? "" : String.valueOf(value).trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Missing or unparseable values give -1; others round to the nearest whole number through
     * float, e.g. 2.5 becomes 3 and "3.4" becomes 3.
     */
    public static int getIntValue(LinkedHashMap<String, Object> rawProps, String key) {
        Object value = rawProps.get(key);
        if (value == null) return -1;
        if (value instanceof Number) {
            return Math.round(((Number) value).floatValue());
        }
        try {
            return Math.round(Float.parseFloat(String.valueOf(value).trim()));
        } catch (Exception e) {
            return -1;
        }
    }
}
