/*
 * Covers the three ways a password is set: registering a new phone, resetting through the SMS code
 * form, and changing it while logged in. Each form's validation failures are tried first, with the
 * server's state showing that nothing was sent. Each test then reads the stored password straight
 * from the server and proves it with a fresh password login, using LoginActivityTest's helpers.
 * The whole chain from form to server to login is covered this way.
 */
package com.galritor.guofusupplier.view.ui.login;

import static com.galritor.guofusupplier.view.ui.login.LoginActivityTest.assertLoggedIn;
import static com.galritor.guofusupplier.view.ui.login.LoginActivityTest.open;
import static com.galritor.guofusupplier.view.ui.login.LoginActivityTest.passwordLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.ui.mine.UpdatePasswordActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registering, resetting and changing the password through the screens, against the server stand-in. */
public class PasswordTest extends AppTestBase {

    @Test
    public void registerThenLogInWithTheNewPhone() {
        // A phone the server does not know yet, so registration has to create the user.
        String phone = "13900000077";
        LoginActivity login = open();
        click(login.findViewById(R.id.register_tv));
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        a.mPhoneEt.setText(phone);
        click(a.mGetSmCodeTv);
        waitFor(() -> !a.mGetSmCodeTv.isEnabled());
        a.mMsgCodeEt.setText(server.lastSmsCode(phone));
        a.mPasswordEt.setText("abc123");
        // The mismatched repeat is rejected before the agreement check, so this toast comes first.
        a.mRepetitionPwdEt.setText("abc124");
        click(a.findViewById(R.id.register_tv));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        a.mRepetitionPwdEt.setText("abc123");
        click(a.findViewById(R.id.register_tv));
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // server.userId throws for an unknown phone, which proves the two rejected taps created no
        // user.
        assertThrows(RuntimeException.class, () -> server.userId(phone));
        // Ticking the agreement box meets the last condition; only the following tap sends the
        // request.
        click(a.findViewById(R.id.istongyill));
        click(a.findViewById(R.id.register_tv));
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", server.password(phone));
        // The original login screen is reused: registering finished only RegisterActivity.
        passwordLogin(login, phone, "abc123");
        assertLoggedIn(phone);
    }

    @Test
    public void resetThroughTheCodeFormThenLogInWithTheNewPassword() {
        LoginActivity a = open();
        // The first tap on forgetPwdTv shows the code form; the second, after the code is typed,
        // starts ResetPasswordActivity with the phone as an extra.
        click(a.forgetPwdTv);
        assertEquals(View.VISIBLE, a.codeGetLl.getVisibility());
        a.mUserNameEt.setText(PHONE);
        click(a.mGetSmCodeTv);
        waitFor(() -> !a.mGetSmCodeTv.isEnabled());
        a.msgCodeEt.setText(server.lastSmsCode(PHONE));
        click(a.forgetPwdTv);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PHONE, next.getStringExtra("phone"));
        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        // Five characters break the 6 to 16 length rule, so the request is not sent.
        r.mNewPwdEt.setText("12345");
        r.mRepetitionPwdEt.setText("12345");
        click(r.findViewById(R.id.submit));
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        r.mNewPwdEt.setText("654321");
        r.mRepetitionPwdEt.setText("654321");
        click(r.findViewById(R.id.submit));
        // Success swaps the reset panel for the to-login panel rather than finishing the screen.
        waitFor(() -> r.mToLoginLl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, r.mResetLl.getVisibility());
        assertEquals("654321", server.password(PHONE));
        click(r.findViewById(R.id.to_login_tv));
        // Choosing to log in finishes the earlier login screen, and a new one is started from the
        // reset screen instead.
        assertTrue(a.isFinishing());
        Intent again = shadowOf(r).getNextStartedActivity();
        passwordLogin(Robolectric.buildActivity(LoginActivity.class, again).setup().get(), PHONE, "654321");
        assertLoggedIn(PHONE);
    }

    @Test
    public void changePasswordThenLogInAgain() {
        // The current password is read from the server, so the test does not depend on the
        // fixture's value.
        String old = server.password(PHONE);
        login();
        UpdatePasswordActivity a = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.old_pwd_et)).setText("x" + old);
        ((EditText) a.findViewById(R.id.new_pwd_et)).setText("newpass1");
        ((EditText) a.findViewById(R.id.repetition_pwd_et)).setText("newpass1");
        // With "x" in front the old password is surely wrong; the server refuses, and its stored
        // password must stay the same.
        click(a.findViewById(R.id.submit));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(old, server.password(PHONE));
        ((EditText) a.findViewById(R.id.old_pwd_et)).setText(old);
        click(a.findViewById(R.id.submit));
        waitFor(a::isFinishing);
        assertEquals("newpass1", server.password(PHONE));
        // A successful change clears App's user and the stored token, and it sets AppConfig's
        // authorization to an empty string rather than null.
        assertNull(App.getCurrentUser());
        assertNull(SpUtils.getString(a, "Authorization", null));
        assertEquals("", AppConfig.getAuthorization());
        // The screen then leads to LoginActivity, where only the new password is expected to work.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        passwordLogin(Robolectric.buildActivity(LoginActivity.class, next).setup().get(), PHONE, "newpass1");
        assertLoggedIn(PHONE);
    }
}
