package com.media.stubserver.im;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server part: a minimal WebSocket server (RFC 6455) over the JDK, for the messaging area.
 * It listens on 127.0.0.1, answers the opening handshake, and reads and writes binary, ping, pong and
 * close frames (text frames are read and ignored). Each binary message goes to the {@link Listener}.
 */
final class WebSocketServer {

    /** What the messaging area does with a connection. */
    interface Listener {
        void onOpen(Connection connection);

        void onBinary(Connection connection, byte[] payload);

        void onClose(Connection connection);
    }

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Listener listener;
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    private ServerSocket serverSocket;

    WebSocketServer(Listener listener) {
        this.listener = listener;
    }

    /** Starts accepting on 127.0.0.1:port (0 picks a free port). */
    synchronized void start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "stub-ws-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    synchronized void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections) connection.closeSocket();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "stub-ws-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection = null;
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            Map<String, String> headers = readRequestHead(in);
            String key = headers.get("sec-websocket-key");
            if (key == null || !"websocket".equalsIgnoreCase(headers.getOrDefault("upgrade", ""))) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key.trim() + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            connection = new Connection(socket, out);
            connections.add(connection);
            listener.onOpen(connection);
            readFrames(connection, new DataInputStream(in));
        } catch (Exception ignored) {
            // a broken socket ends the connection
        } finally {
            if (connection != null) {
                connections.remove(connection);
                connection.closeSocket();
                listener.onClose(connection);
            } else {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Map<String, String> readRequestHead(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        boolean first = true;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            if (first) {
                first = false;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.US_ASCII);
    }

    private void readFrames(Connection connection, DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = -1;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            boolean masked = (b1 & 0x80) != 0;
            long length = b1 & 0x7F;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            if (length > 64L * 1024 * 1024) throw new IOException("frame too large");
            byte[] mask = new byte[4];
            if (masked) in.readFully(mask);
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            if (masked) {
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            }
            switch (opcode) {
                case 0x8: // close: answer with the same code, then end
                    connection.sendFrame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                case 0x9:
                    connection.sendFrame(0xA, payload);
                    break;
                case 0xA:
                    break;
                case 0x0: // continuation
                case 0x1:
                case 0x2:
                    if (opcode != 0x0) messageOpcode = opcode;
                    message.write(payload);
                    if (fin) {
                        byte[] whole = message.toByteArray();
                        message.reset();
                        if (messageOpcode == 0x2) listener.onBinary(connection, whole);
                    }
                    break;
                default:
                    throw new IOException("unknown opcode " + opcode);
            }
        }
    }

    /** One open WebSocket; sends are serialised. */
    static final class Connection {
        private final Socket socket;
        private final OutputStream out;
        volatile Object attachment;

        Connection(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        boolean sendBinary(byte[] payload) {
            try {
                sendFrame(0x2, payload);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /** Sends a close frame with the code and reason and closes the socket. */
        void close(int code, String reason) {
            byte[] text = reason.getBytes(StandardCharsets.UTF_8);
            byte[] payload = new byte[2 + text.length];
            payload[0] = (byte) (code >> 8);
            payload[1] = (byte) code;
            System.arraycopy(text, 0, payload, 2, text.length);
            try {
                sendFrame(0x8, payload);
            } catch (IOException ignored) {
            }
            closeSocket();
        }

        synchronized void sendFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 10);
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length <= 0xFFFF) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                long length = payload.length;
                for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) (length >> shift));
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        void closeSocket() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
