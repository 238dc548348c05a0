package com.media.stubserver.api;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in server, app API area: the captchas of system/captcha and system/unlock. Each is a code of four
 * digits kept under the key the client chose, drawn as a PNG (seven-segment digits, so no fonts are needed);
 * an answer uses it up, right or wrong. A device that answered right is unlocked: system/info asks it for no captcha.
 */
public final class Captchas {

    /** Segments a to g of the digits 0 to 9, bit 0 being a. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Set<String> unlocked = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    /** A new captcha under the key: {key, value: the image as a PNG data URI}. */
    public synchronized JsonObject issue(String key) {
        if (key.isEmpty()) throw new ApiArea.Failure(1001, "key is required");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(key, code);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("key", key);
        captcha.addProperty("value", "data:image/png;base64," + Base64.getEncoder().encodeToString(draw(code)));
        return captcha;
    }

    /** The code under the key, which only the image shows (a test's own call). */
    public synchronized String code(String key) {
        return codes.get(key);
    }

    /** Checks the device's answer, which unlocks it when right; the captcha is used up either way. */
    public synchronized void answer(String key, String value, String device) {
        String code = codes.remove(key);
        if (code == null) throw new ApiArea.Failure(1010, "captcha expired");
        if (!code.equals(value.trim())) throw new ApiArea.Failure(1009, "wrong captcha");
        unlocked.add(device);
    }

    public synchronized boolean unlocked(String device) {
        return unlocked.contains(device);
    }

    private static byte[] draw(String code) {
        BufferedImage image = new BufferedImage(8 + 24 * code.length(), 42, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < code.length(); i++) {
            int bits = DIGITS[code.charAt(i) - '0'];
            int x = 6 + 24 * i;
            int[][] segments = {{x + 2, 4, 12, 3}, {x + 14, 6, 3, 14}, {x + 14, 22, 3, 14}, {x + 2, 35, 12, 3},
                    {x, 22, 3, 14}, {x, 6, 3, 14}, {x + 2, 19, 12, 3}};
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) != 0) g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
