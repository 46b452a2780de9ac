/*
 * Builds LoginActivity, fills its fields directly and taps its real buttons. A stored login is
 * then checked in four places: App's current user, the server's token table, AppConfig's
 * authorization and the shared preferences. The static helpers for opening the screen, logging in
 * by password and asserting a stored login are also imported by PasswordTest, so changing them
 * affects both classes. The legal-page tests follow the started intent into the web screen and
 * read the URL its WebView was asked to load.
 */
package com.galritor.guofusupplier.view.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.socket.MySocketService;
import com.galritor.guofusupplier.view.LowWordActivity;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.FastWebViewActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.SpUtils;

import cn.jpush.android.api.JPushInterface;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Logging in by password and by SMS code, the form checks and the legal pages, against the server stand-in. */
public class LoginActivityTest extends AppTestBase {

    @Before
    public void setUp() {
        // aliasCalls is static and outlives a test, so it is emptied first; otherwise the
        // emptiness and contents checks would see earlier tests' calls.
        JPushInterface.aliasCalls.clear();
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the password form and taps login; the screen closes once the login is stored. */
    static void passwordLogin(LoginActivity a, String phone, String password) {
        a.mUserNameEt.setText(phone);
        a.mPasswordEt.setText(password);
        click(a.findViewById(R.id.login_tv));
        // Finishing is the signal of success; a refused login leaves the screen open, as the
        // wrong-password test shows.
        waitFor(a::isFinishing);
    }

    static void assertLoggedIn(String phone) {
        UserInfoEntity user = App.getCurrentUser();
        assertEquals(phone, user.getPhone());
        // server.tokens() maps token to phone, so this proves the token App holds was issued by
        // the server for this phone, not only stored locally.
        assertEquals(phone, server.tokens().get(user.getToken()));
        assertEquals(user.getToken(), AppConfig.getAuthorization());
        assertEquals(user.getToken(), SpUtils.getString(RuntimeEnvironment.getApplication(), "Authorization", null));
        assertEquals(phone, SpUtils.getDataEntity("user_info", UserInfoEntity.class).getPhone());
    }

    @Test
    public void passwordLoginStoresUserTokenAliasAndStartsSocket() {
        passwordLogin(open(), PHONE, StandInServer.PASSWORD);
        assertLoggedIn(PHONE);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The alias is recorded as "setAlias " followed by the server's user id for the phone.
        assertTrue(JPushInterface.aliasCalls.contains("setAlias " + server.userId(PHONE)));
        // The socket service must be the next service started on the application, so a login that
        // skipped starting it fails here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MySocketService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServersMessageAndStoresNothing() {
        LoginActivity a = open();
        a.mUserNameEt.setText(PHONE);
        a.mPasswordEt.setText("wrong1");
        click(a.findViewById(R.id.login_tv));
        // The toast text comes from the server's reply, so it is awaited across the network round
        // trip.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(App.getCurrentUser());
        // A refused login must leave no token in the preferences.
        assertNull(SpUtils.getString(a, "Authorization", null));
        assertTrue(JPushInterface.aliasCalls.isEmpty());
    }

    @Test
    public void emptyPasswordShowsToastAndSendsNothing() {
        LoginActivity a = open();
        // A password login that reached the server would add a token, so an unchanged count shows
        // both empty-field checks stopped locally.
        int tokens = server.tokens().size();
        a.mUserNameEt.setText(PHONE);
        click(a.findViewById(R.id.login_tv));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        a.mUserNameEt.setText("");
        click(a.mGetSmCodeTv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(tokens, server.tokens().size());
        // No countdown started for the empty phone, so the code button stays enabled.
        assertTrue(a.mGetSmCodeTv.isEnabled());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity a = open();
        // Tapping codeLl switches the form: the code row shows and the password row hides.
        click(a.codeLl);
        assertEquals(View.VISIBLE, a.codeGetLl.getVisibility());
        assertEquals(View.GONE, a.passwordLl.getVisibility());
        a.mUserNameEt.setText(PHONE);
        click(a.mGetSmCodeTv);
        // The button disables once the code request succeeds and the countdown begins; its text is
        // then digits followed by "s".
        waitFor(() -> !a.mGetSmCodeTv.isEnabled());
        assertTrue(a.mGetSmCodeTv.getText().toString().matches("\\d+s"));
        // The server keeps the last code it sent to each phone, so the test types the code a user
        // would have received.
        a.msgCodeEt.setText(server.lastSmsCode(PHONE));
        click(a.findViewById(R.id.login_tv));
        waitFor(a::isFinishing);
        assertLoggedIn(PHONE);
    }

    @Test
    public void agreementAndPrivacyOpenTheServersPages() throws Exception {
        LoginActivity a = open();
        click(a.findViewById(R.id.agreement_tv));
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("page_title"));
        // The agreement address is checked against AppConfig's base URL and the privacy one
        // against the server's, and the privacy page must then actually load.
        assertEquals(AppConfig.getBaseUrl() + "file/law/agreement.html", loadedUrl(FastWebViewActivity.class, agreement, R.id.web_view));
        click(a.findViewById(R.id.privacy_policy_tv));
        String privacy = loadedUrl(FastWebViewActivity.class, shadowOf(a).getNextStartedActivity(), R.id.web_view);
        assertEquals(server.baseUrl() + "file/law/privacy.html", privacy);
        // A 200 answer proves the address is served by the server, not just built by the app.
        assertEquals(200, ((HttpURLConnection) new URL(privacy).openConnection()).getResponseCode());
    }

    @Test
    public void legalStatementLoadsTheServersPage() throws Exception {
        // LowWordActivity is built from a fresh intent because no button leads to it here.
        String law = loadedUrl(LowWordActivity.class, new Intent(RuntimeEnvironment.getApplication(), LowWordActivity.class), R.id.webview);
        assertEquals(server.baseUrl() + "file/law/law.html", law);
        assertEquals(200, ((HttpURLConnection) new URL(law).openConnection()).getResponseCode());
    }

    /** Starts the web page screen of the intent and answers the address its web view loaded. */
    static String loadedUrl(Class<? extends Activity> cls, Intent intent, int webViewId) {
        // The intent's target is checked first, so a wrong screen fails here rather than on a
        // missing web view.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(cls, intent).setup().get();
        // Robolectric's WebView shadow records the last URL passed to loadUrl; nothing is
        // rendered.
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }
}
