package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** The stand-in server's push socket (the app's MySocketService protocol): JSON objects in, split by brace depth
 *  (stray bytes and \r\n skipped); JSON objects out, one per frame, ended by \r\n, non-ASCII as \\uXXXX. */
final class SocketSide {
    private final ServerSocket server;
    private final Map<String, Conn> bound = new HashMap<>();
    private final Set<Conn> conns = new HashSet<>();
    private final List<String> frames = new ArrayList<>();

    SocketSide(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    int port() { return server.getLocalPort(); }

    void start() {
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept());
                    synchronized (this) { conns.add(c); }
                    daemon(c::read);
                } catch (IOException e) {
                    if (!server.isClosed()) e.printStackTrace();
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-socket");
        t.setDaemon(true);
        t.start();
    }

    synchronized void stop() {
        try { server.close(); } catch (IOException ignored) { }
        for (Conn c : new ArrayList<>(conns)) c.close();
        conns.clear();
        bound.clear();
    }

    synchronized boolean bound(String userId) { return bound.containsKey(userId); }

    synchronized List<String> frames() { return new ArrayList<>(frames); }

    boolean push(String userId, String json) {
        Conn c;
        synchronized (this) { c = bound.get(userId); }
        return c != null && c.send(json);
    }

    private void frame(Conn c, String text) {
        JSONObject o;
        synchronized (this) { frames.add(text); }
        try { o = JSON.parseObject(text); } catch (RuntimeException e) { return; }
        String type = String.valueOf(o.getString("type")), name = o.getString("clientName");
        if (type.equals("OPEN")) {
            boolean existed;
            synchronized (this) { existed = bound.put(name, c) != null; }
            c.send("{\"type\":\"OPEN\",\"message\":\"" + (existed ? "连接已存在" : "连接成功") + "\"}");
        } else if (type.equals("HeartBeat")) {
            c.send("{\"type\":\"HeartBeat\"}");
        } else if (type.equals("CLOSE")) {
            synchronized (this) { bound.values().removeIf(x -> x == c); }
        }
    }

    private final class Conn {
        private final Socket sock;

        Conn(Socket sock) { this.sock = sock; }

        synchronized boolean send(String json) {
            StringBuilder b = new StringBuilder();
            for (char ch : json.toCharArray()) b.append(ch < 0x80 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
            try {
                OutputStream out = sock.getOutputStream();
                out.write((b + "\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void read() {
            ByteArrayOutputStream cur = new ByteArrayOutputStream();
            int depth = 0;
            boolean str = false, esc = false;
            try {
                InputStream in = new BufferedInputStream(sock.getInputStream());
                for (int b; (b = in.read()) >= 0; ) {
                    if (depth == 0) {
                        if (b == '{') { depth = 1; cur.reset(); cur.write(b); }
                        continue;
                    }
                    cur.write(b);
                    if (str) {
                        if (esc) esc = false;
                        else if (b == '\\') esc = true;
                        else if (b == '"') str = false;
                    } else if (b == '"') str = true;
                    else if (b == '{') depth++;
                    else if (b == '}' && --depth == 0) frame(this, cur.toString(StandardCharsets.UTF_8));
                }
            } catch (IOException ignored) {
            }
            close();
        }

        void close() {
            try { sock.close(); } catch (IOException ignored) { }
            synchronized (SocketSide.this) {
                bound.values().removeIf(x -> x == this);
                conns.remove(this);
            }
        }
    }
}
