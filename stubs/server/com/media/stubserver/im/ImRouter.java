package com.media.stubserver.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.media.stubserver.StubServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.function.Supplier;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server part: the messaging router, the only place the client learns its gateway from.
 * A GET on the router path is checked like the client signs it (X-Signature = HMAC-SHA256 hex of
 * "GET\n&lt;path&gt;\n\n&lt;fingerprint&gt;\n&lt;timestamp&gt;\n&lt;channel&gt;" under the request
 * secret, X-Config-Channel = the channel) and answered with {code, message, data}: data is the
 * envelope whose ciphertext is the gateway list (this server's HTTP address and the messaging
 * socket) as JSON, AES-256-CBC encrypted with the router key under a random IV (the nonce), and
 * whose signature is HMAC-SHA256 hex of "version.nonce.ciphertext" under the response secret.
 * Secrets, key, channel and path are the client's settings (system properties talrorel.im.NETWORK_CONFIG_*;
 * the response secret is stored Base64-encoded there, as the client reads it).
 * For a test of the client's checks, {@link #forgeNextAnswer} makes the next answer carry a gateway list
 * swapped in after signing (as a party on the way could), its signature left as made for the true one.
 */
final class ImRouter {

    static final String DEFAULT_PATH = "/im-router/config";

    private final String path;
    private final String channel;
    private final String requestSecret;
    private final String responseSecret;
    private final String aesKey;
    private final Supplier<String> wsUrl;
    private final SecureRandom random = new SecureRandom();
    private volatile String forgedWsUrl;

    ImRouter(Supplier<String> wsUrl) {
        this.wsUrl = wsUrl;
        String configuredPath = setting("NETWORK_CONFIG_REQUEST_PATH");
        this.path = configuredPath.isEmpty() ? DEFAULT_PATH : (configuredPath.startsWith("/") ? configuredPath : "/" + configuredPath);
        this.channel = setting("NETWORK_CONFIG_CHANNEL");
        this.requestSecret = setting("NETWORK_CONFIG_REQUEST_SECRET");
        String encodedResponseSecret = setting("NETWORK_CONFIG_RESPONSE_SECRET");
        this.responseSecret = encodedResponseSecret.isEmpty() ? ""
                : new String(Base64.getMimeDecoder().decode(encodedResponseSecret), StandardCharsets.UTF_8);
        this.aesKey = setting("NETWORK_CONFIG_AES128_KEY");
    }

    private static String setting(String name) {
        return System.getProperty("talrorel.im." + name, "").trim();
    }

    String path() {
        return path;
    }

    /** The next answer's ciphertext is swapped for one naming this socket address; the signature stays. */
    void forgeNextAnswer(String wsUrl) {
        forgedWsUrl = wsUrl;
    }

    boolean forgeryPending() {
        return forgedWsUrl != null;
    }

    void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(path)) {
            answer(exchange, 404, "no such path", null);
            return;
        }
        String fingerprint = header(exchange, "X-Device-Fingerprint");
        String timestamp = header(exchange, "X-Timestamp");
        String signature = header(exchange, "X-Signature");
        if (!channel.equals(header(exchange, "X-Config-Channel"))) {
            answer(exchange, 403, "channel mismatch", null);
            return;
        }
        String canonical = "GET\n" + path + "\n\n" + fingerprint + "\n" + timestamp + "\n" + channel;
        if (!hmacHex(requestSecret, canonical).equalsIgnoreCase(signature)) {
            answer(exchange, 403, "signature invalid", null);
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject gateway = new JsonObject();
        gateway.addProperty("id", "local");
        gateway.addProperty("https", "http://127.0.0.1:" + exchange.getLocalAddress().getPort());
        gateway.addProperty("ws", wsUrl.get());
        gateway.addProperty("priority", 0);
        gateway.addProperty("weight", 1);
        JsonArray gateways = new JsonArray();
        gateways.add(gateway);
        JsonObject config = new JsonObject();
        config.addProperty("version", "1");
        config.addProperty("issuedAt", now);
        config.addProperty("expireAt", now + 3_600_000L);
        config.add("gateways", gateways);
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            String nonce = Base64.getEncoder().encodeToString(iv);
            String ciphertext = Base64.getEncoder().encodeToString(cipher.doFinal(config.toString().getBytes(StandardCharsets.UTF_8)));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("version", "1");
            envelope.addProperty("issuedAt", now);
            envelope.addProperty("expireAt", now + 3_600_000L);
            envelope.addProperty("algorithm", "AES-256-CBC");
            envelope.addProperty("nonce", nonce);
            envelope.addProperty("ciphertext", ciphertext);
            envelope.addProperty("signature", hmacHex(responseSecret, "1." + nonce + "." + ciphertext));
            String forged = forgedWsUrl;
            if (forged != null) {
                forgedWsUrl = null;
                gateway.addProperty("ws", forged);
                envelope.addProperty("ciphertext", Base64.getEncoder().encodeToString(
                        cipher.doFinal(config.toString().getBytes(StandardCharsets.UTF_8))));
            }
            envelope.addProperty("channel", channel);
            answer(exchange, 0, "ok", envelope);
        } catch (Exception e) {
            // a key of the wrong length cannot encrypt: the router is not configured
            answer(exchange, 500, "router key unusable: " + e.getMessage(), null);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String hmacHex(String secret, String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // an empty secret cannot key the MAC, so nothing matches
            return "";
        }
    }

    private static void answer(HttpExchange exchange, int code, String message, JsonObject data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        StubServer.send(exchange, code == 0 ? 200 : code, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
