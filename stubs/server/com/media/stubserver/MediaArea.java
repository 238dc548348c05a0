package com.media.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server, media area: the media files (playlists, segments, keys, images) under
 * {@code /media/}, read from a folder that a test or the start writes, else from the seed's own
 * media files at the same path (the seed data's covers and playlist). A request for
 * {@code X.enc}, {@code X.safe} or {@code X.bnc} with no such file is answered with the file X
 * encoded in that format, which the clients' DecryptInterceptor decodes:
 * <ul>
 *   <li>.enc: lowercase hex text with the symbol table applied;</li>
 *   <li>.safe: {@code data:<type>;base64,<Base64>} with the symbol table applied (the table maps
 *   '+' back to '2', so a body whose Base64 holds a '+' can't be carried and gets 500);</li>
 *   <li>.bnc: AES/ECB/PKCS5Padding with the 16-byte key this area is set up with.</li>
 * </ul>
 */
public final class MediaArea implements Area {

    public static final String PATH = "/media/";
    /** The .bnc key the app's image interceptor names. */
    public static final String APP_KEY = "AES_KEY_16_BYTES";
    /** The .bnc key the offline downloader's interceptor names. */
    public static final String DOWNLOAD_KEY = "YOUR_AES_KEY_16B";
    /** The seed's media files, beside the seed data, and where the build copies them on the classpath. */
    public static final String SEED = "stubs/server/seed/media/";
    public static final String SEED_RESOURCE = "/stubserver/media/";

    /** Original character and the symbol that stands for it in .enc and .safe bodies. */
    private static final String[][] SYMBOLS = {
            {"0", "!"}, {"1", ")"}, {"9", "&"}, {"a", "*"}, {"c", "%"}, {"3", ":"}, {"2", "+"}, {"d", "-"}, {"6", "<"},
    };

    /** A request's "Range: bytes=FROM-[TO]", as the download library sends it. */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public final File root;
    private final String bncKey;

    public MediaArea(File root, String bncKey) {
        this.root = root;
        this.bncKey = bncKey;
    }

    @Override
    public void install(StubServer server) {
        server.route(PATH, this::handle);
    }

    /** Writes a media file under the folder, e.g. put("v1/index.m3u8", bytes). */
    public File put(String path, byte[] bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            StubServer.send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.getCanonicalFile().toPath())) {
            StubServer.send(exchange, 403, "text/plain", new byte[0]);
            return;
        }
        byte[] own = read(file);
        if (own != null) {
            // A range the file holds is answered with that part: the download library (Aria) keeps a download's
            // length, and so lands its file, only when the server answers its "Range: bytes=0-" with 206.
            Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
            int code = 200;
            if (range.matches() && Long.parseLong(range.group(1)) < own.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? own.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), own.length - 1);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + own.length);
                own = Arrays.copyOfRange(own, from, to + 1);
                code = 206;
            }
            lengthByItsName(exchange, own.length);
            StubServer.send(exchange, code, typeOf(file.getName()), own);
            return;
        }
        int dot = file.getName().lastIndexOf('.');
        File source = dot < 0 ? null : new File(file.getParentFile(), file.getName().substring(0, dot));
        byte[] plain = source == null ? null : read(source);
        if (plain == null) {
            StubServer.send(exchange, 404, "text/plain", ("no media file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String format = file.getName().substring(dot + 1);
        byte[] encoded;
        switch (format) {
            case "enc":
                encoded = substitute(hex(plain)).getBytes(StandardCharsets.US_ASCII);
                break;
            case "safe":
                String base64 = Base64.getEncoder().encodeToString(plain);
                if (base64.contains("+")) {
                    StubServer.send(exchange, 500, "text/plain", "not encodable as .safe".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                encoded = substitute("data:" + typeOf(source.getName()) + ";base64," + base64).getBytes(StandardCharsets.US_ASCII);
                break;
            case "bnc":
                encoded = encrypt(plain);
                break;
            default:
                StubServer.send(exchange, 404, "text/plain", ("no media file " + path).getBytes(StandardCharsets.UTF_8));
                return;
        }
        StubServer.send(exchange, 200, "application/octet-stream", encoded);
    }

    /**
     * Gives an answer's length under the name "Content-Length" too: the JDK's server writes every header name
     * as "Content-length", and the download library (Aria) looks the length up by that exact name in the JVM
     * client's header map, which tells the two apart (Android's does not); without it a download never ends
     * well. The server writes a header's value as it stands, so the line rides in the value of the one before.
     */
    private static void lengthByItsName(HttpExchange exchange, long length) {
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        for (Map.Entry<String, List<String>> header : exchange.getResponseHeaders().entrySet()) {
            if (header.getKey().equals("Accept-ranges")) header.setValue(List.of("bytes\r\nContent-Length: " + length));
        }
    }

    /**
     * The bytes of a file under the folder, else of the seed's media file at the same path (the covers and
     * playlist that the seed data names: stubs/server/seed/media, on the classpath as stubserver/media, else
     * found from the working folder upwards), else null.
     */
    private byte[] read(File file) throws IOException {
        if (file.isFile()) return Files.readAllBytes(file.toPath());
        String path = root.getCanonicalFile().toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
        java.net.URL resource = MediaArea.class.getResource(SEED_RESOURCE + path);
        if (resource != null && !resource.getProtocol().equals("file")) {
            try (java.io.InputStream in = resource.openStream()) {
                return in.readAllBytes();
            }
        }
        File seed = null;
        try {
            if (resource != null) seed = new File(resource.toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        for (File dir = new File("").getAbsoluteFile(); seed == null && dir != null; dir = dir.getParentFile()) {
            if (new File(dir, SEED + path).isFile()) seed = new File(dir, SEED + path);
        }
        return seed != null && seed.isFile() ? Files.readAllBytes(seed.toPath()) : null;
    }

    private byte[] encrypt(byte[] plain) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bncKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private static String substitute(String text) {
        for (String[] pair : SYMBOLS) text = text.replace(pair[0], pair[1]);
        return text;
    }

    private static String typeOf(String name) {
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }
}
