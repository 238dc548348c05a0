package com.media.stubserver.api;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server: reads a multipart/form-data body into its text fields and its file parts (a part
 * named "file", or any part with a filename). A field the app's Gson converter wrote as a JSON string
 * ({@code "abc"} with quotes) is read back as the plain string.
 */
final class Multipart {

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    String field(String name) {
        String value = fields.get(name);
        if (value == null) throw new IllegalArgumentException("missing field " + name);
        return value;
    }

    static Multipart parse(byte[] body, String contentType) {
        if (contentType == null || !contentType.startsWith("multipart/")) {
            throw new IllegalArgumentException("not a multipart body");
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Multipart form = new Multipart();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, partStart, next - 2); // CRLF before the next delimiter
            int headersEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String headers = new String(part, 0, headersEnd, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, headersEnd + 4, part.length);
            String name = attribute(headers, "name");
            if ("file".equals(name) || attribute(headers, "filename") != null) {
                form.files.put(name, content);
            } else if (name != null) {
                String text = new String(content, StandardCharsets.UTF_8);
                if (text.startsWith("\"")) text = JsonParser.parseString(text).getAsString();
                form.fields.put(name, text);
            }
            start = next;
        }
        return form;
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) marker = ";" + key + "=\"";
        at = headers.indexOf(marker);
        if (at < 0) return null;
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
