// Part of the stand-in server. The JDK's HttpServer (17.0.21 and later) answers "400 Bad request URI"
// to a request line whose path starts with "//", before any handler sees it. The app sends such paths
// (its base URLs end with '/', and some callers add "/api/..." or "/PLEEdata/..." to them), and the
// servers it stands in for take "//api" as "/api". This front holds the stand-in's port: it folds the
// leading slashes of each request's path into one, asks for the connection to be closed after the
// answer (so each connection carries one request line to rewrite) and pipes the bytes both ways to
// the HttpServer, which listens on a free port of its own.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class SlashFront {

    private final ServerSocket socket;
    private final int target;

    SlashFront(int port, int target) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.target = target;
        final Thread accept = new Thread(this::accept, "stand-in-front");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                daemon(() -> forward(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void forward(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getLoopbackAddress(), target)) {
            final InputStream in = new BufferedInputStream(client.getInputStream());
            final String head = readHead(in);
            if (head == null) {
                return;
            }
            final StringBuilder out = new StringBuilder();
            final String[] lines = head.split("\r\n");
            final String[] request = lines[0].split(" ", 3);
            if (request.length == 3 && request[1].startsWith("//")) {
                request[1] = request[1].replaceFirst("^/+", "/");
            }
            out.append(String.join(" ", request)).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].regionMatches(true, 0, "Connection:", 0, 11)) {
                    out.append(lines[i]).append("\r\n");
                }
            }
            out.append("Connection: close\r\n\r\n");
            final OutputStream toBack = back.getOutputStream();
            toBack.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            toBack.flush();
            daemon(() -> pipe(in, toBack));
            pipe(back.getInputStream(), client.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server went away; both sockets close here
        }
    }

    /** The request line and headers, up to and without the empty line; null at the end of input. */
    private static String readHead(InputStream in) throws IOException {
        final ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            last = last << 8 | b;
            if (last == 0x0d0a0d0a) {
                final byte[] bytes = head.toByteArray();
                return new String(bytes, 0, bytes.length - 4, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void pipe(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    private static void daemon(Runnable runnable) {
        final Thread thread = new Thread(runnable, "stand-in-front");
        thread.setDaemon(true);
        thread.start();
    }
}
