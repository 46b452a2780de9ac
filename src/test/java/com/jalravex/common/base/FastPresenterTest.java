/*
 * Sends real requests through FastPresenter and FastModel to the test server and checks what comes
 * back through the view callbacks, which this test implements itself. Each callback appends a
 * record of its name, payload and url to replies, and reply(url) waits for the record of one
 * request. Answers arrive asynchronously, so each test posts first and then waits. Payloads are
 * checked against the server's own records: its users, issued tokens, head images and stored
 * files.
 */
package com.jalravex.common.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The request path: FastPresenter, FastModel, Retrofit and MyConsumer against the server stand-in. */
public class FastPresenterTest extends AppTestBase implements FastContract.IView {
    /**
     * One presenter per test instance; setUp wires it to a new FastModel and to this test as its
     * view before any request is made.
     */
    private final FastPresenter presenter = new FastPresenter();
    /**
     * Each entry is {callback name, payload, url}; the url is what reply() matches on.
     */
    private final List<Object[]> replies = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The context is set directly because the presenter is built here without a screen.
        presenter.mContext = app;
        presenter.setVM(new FastModel(), this);
    }

    private Object[] reply(String url) {
        // A one-cell array holds the match, because the lambda passed to waitFor cannot assign to
        // a local variable.
        Object[][] found = new Object[1][];
        waitFor(() -> {
            // Keeps the last record for the url, so a repeated request returns its newest reply.
            for (Object[] r : replies) if (url.equals(r[2])) found[0] = r;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void postReachesOnSuccessWithTheParsedEntity() {
        // The login reply's results are parsed into UserInfoEntity and checked against the id and
        // the tokens the server issued for PHONE.
        presenter.post(HttpUtils.params("phone", PHONE, "password", StandInServer.PASSWORD), "loginregister/login");
        Object[] r = reply("loginregister/login");
        assertEquals("onSuccess", r[0]);
        UserInfoEntity user = CJSON.getResults((JSONObject) r[1], UserInfoEntity.class);
        assertEquals(PHONE, user.getPhone());
        assertEquals(server.userId(PHONE), String.valueOf(user.getId()));
        assertTrue(server.tokens().containsKey(user.getToken()));
    }

    @Test
    public void failureCodeReachesOnErrorWithTheServersMessage() {
        // A wrong password makes the server answer with a failure code, and the presenter hands
        // the server's message to onError instead of onSuccess.
        presenter.post(HttpUtils.params("phone", StandInServer.PHONE, "password", "wrong1"), "loginregister/login", false);
        Object[] r = reply("loginregister/login");
        assertEquals("onError", r[0]);
        assertEquals("密码错误", r[1]);
    }

    @Test
    public void code401LogsOutAndOpensLogin() {
        // Sets up a logged-in state whose token "stale" was never issued, both in storage and in
        // AppConfig, so the server refuses the request with 401.
        App.setUser(new UserInfoEntity());
        SpUtils.putString(app, "Authorization", "stale");
        AppConfig.setAuthorization("stale");
        presenter.post(HttpUtils.params(), "personal/getSupplierInfo");
        assertEquals("onError", reply("personal/getSupplierInfo")[0]);
        // On a 401, the user, the saved user_info, the saved Authorization and the in-memory
        // header must all be cleared.
        assertNull(App.getCurrentUser());
        assertNull(SpUtils.getString(app, "user_info", null));
        assertNull(SpUtils.getString(app, "Authorization", null));
        assertEquals("", AppConfig.getAuthorization());
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galritor.guofusupplier.view.ui.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void uploadReachesTheServerAsMultipart() throws Exception {
        login();
        File file = new File(app.getCacheDir(), "head.jpg");
        byte[] bytes = new byte[3000];
        // Fills 3000 bytes with i cast to a byte, which wraps every 256 (i = 300 gives 44), so the
        // content varies and a mangled upload would show up.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Sends the file as multipart part "file"; the reply's results hold the url the server
        // stored it under.
        presenter.uploadFile("personal/updateHeadImg", file.getPath(), "file", true);
        Object[] r = reply("personal/updateHeadImg");
        assertEquals("onSuccess", r[0]);
        String url = CJSON.getResults((JSONObject) r[1]);
        assertEquals(url, server.headImg(StandInServer.PHONE));
        // The bytes the server keeps under that url must match the file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.file(url));
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        replies.add(new Object[]{"onSuccess", result, url});
    }

    @Override
    public void onError(String message, String url) {
        replies.add(new Object[]{"onError", message, url});
    }

    /**
     * The loading dialog calls are not recorded; the tests look only at replies.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showNetworkError() {
        // Recorded with a null url, so reply(url) never returns it; a network failure shows up
        // only as a wait that finds no match.
        replies.add(new Object[]{"showNetworkError", null, null});
    }
}
