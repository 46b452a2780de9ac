/*
 * Every tap goes through onViewClicked, which either edits the form in place or calls
 * mPresenter.post with an endpoint path. The presenter answers through onSuccess or onError with
 * that same path, so the cases in onSuccess must match the exact strings given to post. The reset
 * flag is shared between showForm and the click handler, and it decides what the code request and
 * the forget-password button do. The static helpers for showing the password, checking a new
 * password, the code countdown and the law pages are also called by RegisterActivity and
 * ResetPasswordActivity.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.socket.MySocketService;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.FastWebViewActivity;

/**
 * 登录 by password or SMS code. "Forgot password" first asks for a reset code in the code form, then
 * hands the phone and code to ResetPasswordActivity.
 */
@ContentView(R.layout.login_activity)
public class LoginActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.clear_user_name_iv)
    ImageView mClearUserNameIv;
    @BindView(R.id.password_ev)
    EditText mPasswordEt;
    @BindView(R.id.clear_password_iv)
    ImageView mClearPasswordIv;
    @BindView(R.id.password_iv)
    ImageView mPasswordIv;
    @BindView(R.id.pass_ll)
    TextView passLl;
    @BindView(R.id.code_ll)
    TextView codeLl;
    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;
    @BindView(R.id.msg_code_iv)
    ImageView msgCodeIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.code_get_ll)
    LinearLayout codeGetLl;
    @BindView(R.id.password_ll)
    LinearLayout passwordLl;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;

    /**
     * Set only by showForm. It is true after the first forget_pwd_tv tap and false again once
     * pass_ll or code_ll is tapped. It picks the sendCode type and decides whether forget_pwd_tv
     * opens the reset screen.
     */
    private boolean reset;

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, so the results of post come back to
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(mTitleBar, R.string.login_title);
    }

    @OnClick({R.id.clear_user_name_iv, R.id.clear_password_iv, R.id.password_iv, R.id.pass_ll, R.id.code_ll, R.id.get_sm_code_tv,
            R.id.forget_pwd_tv, R.id.login_tv, R.id.register_tv, R.id.agreement_tv, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        // Phone and code are read and trimmed before the switch, so every branch sees the same
        // values. The password is read later without trimming, so spaces count as part of it.
        String phone = mUserNameEt.getText().toString().trim();
        String code = msgCodeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.clear_user_name_iv:
                mUserNameEt.setText("");
                break;
            case R.id.clear_password_iv:
                mPasswordEt.setText("");
                break;
            case R.id.password_iv:
                togglePassword(mPasswordEt, mPasswordIv);
                break;
            case R.id.pass_ll:
            case R.id.code_ll:
                // Either tab always leaves reset mode, so the title, the forget_pwd_tv label and
                // the sendCode type go back to their login values.
                showForm(view.getId() == R.id.code_ll, false);
                break;
            case R.id.get_sm_code_tv:
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else {
                    // Sends type 3 in reset mode and 2 otherwise. The button is locked only in
                    // onSuccess, so after a failed request it can be tapped again at once.
                    mPresenter.post(HttpUtils.params("phone", phone, "type", reset ? 3 : 2), "loginregister/sendCode");
                }
                break;
            case R.id.forget_pwd_tv:
                // The first tap only switches to the code form in reset mode. The next tap checks
                // phone and code and hands both to ResetPasswordActivity, which submits them with
                // the new password.
                if (!reset) {
                    showForm(true, true);
                } else if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("phone", phone);
                    extras.putString("code", code);
                    startNewActivity(ResetPasswordActivity.class, extras);
                }
                break;
            case R.id.login_tv:
                String password = mPasswordEt.getText().toString();
                // The login mode follows whichever form showForm last made visible, not the reset
                // flag, so before any tab is tapped the layout's starting visibility decides it.
                boolean byCode = codeGetLl.getVisibility() == View.VISIBLE;
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else if (byCode && code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (!byCode && password.isEmpty()) {
                    showToast("请输入密码");
                } else if (byCode) {
                    mPresenter.post(HttpUtils.params("phone", phone, "code", code), "loginregister/codeLogin");
                } else {
                    mPresenter.post(HttpUtils.params("phone", phone, "password", password), "loginregister/login");
                }
                break;
            case R.id.register_tv:
                startNewActivity(RegisterActivity.class);
                break;
            case R.id.agreement_tv:
                showLaw(this, R.string.login_agreement_title, "agreement.html");
                break;
            case R.id.privacy_policy_tv:
                showLaw(this, R.string.login_privacy_title, "privacy.html");
                break;
            default:
                break;
        }
    }

    /** Password or code form; in reset mode the code form asks for a reset code and forget_pwd_tv goes on. */
    private void showForm(boolean byCode, boolean reset) {
        // The mode is stored first so that later taps on get_sm_code_tv and forget_pwd_tv see it.
        // The two tabs swap colours, so the active one is colorPrimary and the other is c999.
        this.reset = reset;
        mTitleBar.setTitleMainText(getString(reset ? R.string.login_reset_title : R.string.login_title));
        forgetPwdTv.setText(reset ? R.string.login_next : R.string.login_forget_pwd);
        codeGetLl.setVisibility(byCode ? View.VISIBLE : View.GONE);
        passwordLl.setVisibility(byCode ? View.GONE : View.VISIBLE);
        passLl.setTextColor(getResources().getColor(byCode ? R.color.c999 : R.color.colorPrimary));
        codeLl.setTextColor(getResources().getColor(byCode ? R.color.colorPrimary : R.color.c999));
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // Dispatches on the endpoint path that was given to post; any other path is ignored.
        switch (url) {
            case "loginregister/sendCode":
                showToast(CJSON.getMessage(data));
                countDown(mGetSmCodeTv);
                break;
            case "loginregister/login":
            case "loginregister/codeLogin":
                // The token is kept in three places: in App's user, in AppConfig's authorization
                // for later requests, and with SpUtils under the key Authorization. The JPush
                // alias is then set to the user id with sequence 0.
                UserInfoEntity user = CJSON.getResults(data, UserInfoEntity.class);
                App.setUser(user);
                AppConfig.setAuthorization(user.getToken());
                SpUtils.putString(this, "Authorization", user.getToken());
                JPushInterface.setAlias(this, 0, user.getId());
                // A service left running by an earlier login sends OPEN only when it connects: start it anew.
                Intent socket = new Intent(this, MySocketService.class);
                stopService(socket);
                startService(socket);
                showToast(CJSON.getMessage(data));
                // The login screen closes only after the token, the alias and the service are all
                // set up.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }

    /** Shows or hides the password typed into et; iv is selected while it shows. */
    public static void togglePassword(EditText et, ImageView iv) {
        // The selected state is flipped first and then read back, so selected means plain text: an
        // unselected icon becomes selected and the password becomes visible.
        iv.setSelected(!iv.isSelected());
        et.setTransformationMethod(iv.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the transformation has been swapped, so
        // typing goes on at the end.
        et.setSelection(et.length());
    }

    /** The toast for a new password and its repeat, or null when they will do. */
    public static String checkPassword(String password, String repeat) {
        // The checks run in order and the first failure wins: empty, then a length outside 6 to
        // 16, then a mismatch. For example, "abc12" gives the length message even if the repeat
        // differs, and "abc123" with "abc124" gives the mismatch message.
        if (password.isEmpty()) return "请输入密码";
        if (password.length() < 6 || password.length() > 16) return "密码长度为6-16位";
        return password.equals(repeat) ? null : "两次输入的密码不一致";
    }

    /** Disables the get-code text for 60 s, counting down on it. */
    static void countDown(final TextView tv) {
        // The text is disabled while counting so another code can't be requested. It counts 60000
        // ms in 1000 ms steps, and left / 1000 drops the fraction, so 59999 ms left shows 59s.
        // onFinish enables it again and restores the label.
        tv.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                tv.setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(R.string.login_get_code);
            }
        }.start();
    }

    /** The user agreement or privacy page of the server's file/law/. */
    static void showLaw(BaseActivity activity, int title, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", activity.getString(title));
        // For agreement.html the URL is AppConfig.getBaseUrl() followed by
        // file/law/agreement.html, so the base URL must end with a slash for the path to join.
        bundle.putString("web_url", AppConfig.getBaseUrl() + "file/law/" + page);
        activity.startNewActivity(FastWebViewActivity.class, bundle);
    }
}
