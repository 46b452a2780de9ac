/*
 * Runs under Robolectric and shares one StandInServer per test class: startServer opens it and
 * publishes its address as system properties, and stopServer shuts it and clears them. login
 * stores the user and token in App, AppConfig and SpUtils, the same three places MyConsumer clears
 * on a 401. post reaches the server through plain HttpURLConnection and sends AppConfig's token
 * when one is set. waitFor, idle, drag and click drive the main looper and views from tests.
 */
package com.galritor.guofusupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's tests: one server stand-in per test class on free ports of 127.0.0.1, the app's
 * server setting pointed at it (App reads it at every start), a logged-in seeded supplier on demand,
 * and helpers that let the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = StandInServer.PHONE;
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Passing 0 lets the system choose each port, and the ports actually chosen are read back
        // below.
        server = StandInServer.start(0, 0);
        System.setProperty("server.ip", "127.0.0.1");
        System.setProperty("server.port", String.valueOf(server.httpPort()));
        System.setProperty("socket.port", String.valueOf(server.socketPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later test class does not inherit the address of a stopped server.
        System.clearProperty("server.ip");
        System.clearProperty("server.port");
        System.clearProperty("socket.port");
    }

    /** Logs the seeded supplier in on the server and stores the user and token as a login does. */
    protected static UserInfoEntity login() {
        return login(PHONE);
    }

    /** Logs a supplier in on the server and stores the user and token as a login does. */
    protected static UserInfoEntity login(String phone) {
        // The values go into the form unencoded, so a phone or password with characters such as &
        // or + needs enc first.
        JSONObject reply = post("loginregister/login", "phone=" + phone + "&password=" + server.password(phone));
        // Fails the test at once on a refused login, before results is read.
        assertEquals(200, reply.getIntValue("code"));
        UserInfoEntity user = reply.getObject("results", UserInfoEntity.class);
        App.setUser(user);
        // Setting the token here also makes every later post send it as Authorization.
        AppConfig.setAuthorization(user.getToken());
        SpUtils.putString(AppUtils.getContext(), "Authorization", user.getToken());
        return user;
    }

    /** A form post to the stand-in outside the app, with the stored token; answers the envelope. */
    protected static JSONObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = AppConfig.getAuthorization();
            // No header for a null or empty token, which matches the empty token MyConsumer leaves
            // after a 401.
            if (token != null && !token.isEmpty()) c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, which surfaces as the
            // RuntimeException below; the envelope's own code is left to the caller.
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static String enc(String s) {
        // Spaces become + and reserved characters become percent escapes, as a form body expects.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds, failing after twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline rather than looper time, so replies arriving on other threads get
        // real time to come in.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Idles before each check so posted work runs first; the 10 ms sleep then lets other
            // threads progress.
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws AssertionError, which ends the test.
        fail("condition not met in 20 s");
    }

    /** Runs what is posted to the main looper now. */
    public static void idle() {
        // Runs only the tasks due at the current looper clock; delayed posts wait until that clock
        // reaches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger down (toY > fromY) or up the view, as a pull to refresh or to load more. */
    public static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Every event is at x 100, so only the vertical position changes along the drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves split the distance evenly and end exactly at toY: from 0 to 500 each step adds
        // 50 pixels, and event times are 1 ms apart.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        // The up event comes 1 ms after the last move, at toY, which ends the gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Taps a view and lets the debounced click listener re-enable itself. */
    public static void click(View view) {
        // performClick runs the listener at once, and idle then runs whatever it posted, including
        // its own re-enabling.
        view.performClick();
        idle();
    }
}
