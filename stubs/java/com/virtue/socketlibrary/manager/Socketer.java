// Stand-in for the socket library's Socketer: a TCP client on java.net.Socket. Its reader thread
// connects, cuts the stream into messages for the listener and reconnects 3 s after each failure until closed.
package com.virtue.socketlibrary.manager;

import android.content.Context;

import com.virtue.socketlibrary.type.ParseMode;
import com.virtue.socketlibrary.type.ReceiveType;
import com.virtue.socketlibrary.utils.OnReceiveListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Socketer {
    private static final long RECONNECT_MS = 3000;
    private static Socketer instance;
    public volatile boolean isConnected;
    private String ip;
    private int port;
    private int timeoutSeconds = 15;
    private Charset charset = StandardCharsets.UTF_8;
    private ReceiveType receiveType = ReceiveType.SEPARATION_SIGN;
    private int msgLength = 2048;
    private int sendMaxByteLength = 1500;
    private volatile OnReceiveListener listener;
    private ThreadGroup threadGroup;
    private Thread reader;
    private Socket socket;
    private OutputStream out;
    private boolean wake;

    public static synchronized Socketer getInstance(Context context) {
        if (instance == null) instance = new Socketer();
        return instance;
    }

    public synchronized Socketer bindServerConnect(String ip, int port) {
        this.ip = ip;
        this.port = port;
        return this;
    }

    public Socketer setTimeout(int seconds) {
        timeoutSeconds = seconds;
        return this;
    }

    public Socketer setEncode(String encode) {
        charset = Charset.forName(encode.replace('_', '-'));
        return this;
    }

    /** Messages are always handed over as strings (manual parsing). */
    public Socketer setParseMode(ParseMode mode) {
        return this;
    }

    public Socketer setReceiveType(ReceiveType type) {
        receiveType = type;
        return this;
    }

    public Socketer setMsgLength(int length) {
        msgLength = length;
        return this;
    }

    public Socketer setSendMaxByteLength(int length) {
        sendMaxByteLength = length;
        return this;
    }

    public synchronized Socketer start() {
        if (reader != null) return this;
        threadGroup = new ThreadGroup("socketer");
        reader = new Thread(threadGroup, this::run, "socketer-reader");
        reader.setDaemon(true);
        reader.start();
        return this;
    }

    /** The reader thread's group; null before start and after closeSocketer. */
    public synchronized ThreadGroup getThreadGroup() {
        return threadGroup;
    }

    public synchronized void setOnReceiveListener(OnReceiveListener listener) {
        this.listener = listener;
        notifyAll();
    }

    /** Writes the string as it is (no terminator), in pieces of at most sendMaxByteLength bytes. */
    public boolean sendStrData(String data) {
        OutputStream o;
        synchronized (this) {
            o = out;
        }
        if (o == null) return false;
        try {
            byte[] bytes = data.getBytes(charset);
            synchronized (o) {
                for (int i = 0; i < bytes.length; i += sendMaxByteLength) {
                    o.write(bytes, i, Math.min(sendMaxByteLength, bytes.length - i));
                }
                o.flush();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Drops the connection; while started, the reader connects again 3 s later. */
    public synchronized void closeConnect() {
        close(socket);
    }

    /** Connects again to this address now, starting the reader if it was closed. */
    public synchronized void reConnectSever(String ip, int port) {
        bindServerConnect(ip, port);
        close(socket);
        wake = true;
        notifyAll();
        start();
    }

    /** Stops the reader for good: no more reconnects, and the listener is let go. */
    public synchronized void closeSocketer() {
        reader = null;
        threadGroup = null;
        listener = null;
        close(socket);
        notifyAll();
    }

    private void run() {
        Thread self = Thread.currentThread();
        while (isReader(self)) {
            Socket s = new Socket();
            try {
                String host;
                int p;
                synchronized (this) {
                    host = ip;
                    p = port;
                }
                s.connect(new InetSocketAddress(host, p), timeoutSeconds * 1000);
                synchronized (this) {
                    if (reader != self) {
                        close(s);
                        return;
                    }
                    socket = s;
                    out = s.getOutputStream();
                    isConnected = true;
                }
                OnReceiveListener l = awaitListener(self);
                if (l != null) l.onConnected(this);
                read(s.getInputStream());
            } catch (Exception e) {
                // refused, dropped or closed: handled below
            }
            boolean wasConnected;
            synchronized (this) {
                wasConnected = socket == s;
                if (wasConnected) {
                    socket = null;
                    out = null;
                    isConnected = false;
                }
            }
            close(s);
            OnReceiveListener l = listener;
            if (wasConnected && l != null) l.onDisconnected(this);
            pause(self);
        }
    }

    private void read(InputStream raw) throws Exception {
        InputStream in = new BufferedInputStream(raw);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b, prev = -1;
        while ((b = in.read()) != -1) {
            buf.write(b);
            int n = buf.size();
            boolean fixed = receiveType == ReceiveType.FIXED_LENGTH;
            if (fixed ? n >= msgLength : prev == '\r' && b == '\n') {
                String message = new String(buf.toByteArray(), 0, fixed ? n : n - 2, charset);
                buf.reset();
                OnReceiveListener l = listener;
                if (l != null) l.onResponse(message);
            }
            prev = b;
        }
    }

    private synchronized boolean isReader(Thread t) {
        return reader == t;
    }

    /** The caller may set the listener just after start: wait a moment for it. */
    private synchronized OnReceiveListener awaitListener(Thread self) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        long left;
        while (listener == null && reader == self && (left = end - System.currentTimeMillis()) > 0) wait(left);
        return listener;
    }

    private synchronized void pause(Thread self) {
        long end = System.currentTimeMillis() + RECONNECT_MS;
        long left;
        try {
            while (reader == self && !wake && (left = end - System.currentTimeMillis()) > 0) wait(left);
        } catch (InterruptedException ignored) {
        }
        wake = false;
    }

    private static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (Exception ignored) {
        }
    }
}
