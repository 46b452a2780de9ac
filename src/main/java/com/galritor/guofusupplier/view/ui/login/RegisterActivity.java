/*
 * Registers a new account. get_sm_code_tv requests a code with type 1 and, on success, locks
 * itself for 60 s through LoginActivity.countDown. register_tv checks the fields in order and
 * posts phone, code and password to loginregister/register. Showing the password, checking it and
 * the law pages reuse LoginActivity's static helpers. The agree flag lives only in this activity
 * and is flipped by istongyill, which also swaps the icon on istongyiTV.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;

/**
 * 注册: phone, SMS code, the password twice and the agreement ticked; then back to login.
 */
@ContentView(R.layout.login_register_activity)
public class RegisterActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_iv)
    ImageView mPhoneIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.msg_code_et)
    EditText mMsgCodeEt;
    @BindView(R.id.msg_code_iv)
    ImageView mMsgCodeIv;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.clear_password_iv)
    ImageView mClearPasswordIv;
    @BindView(R.id.password_iv)
    ImageView mPasswordIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;
    @BindView(R.id.istongyi)
    TextView istongyiTV;

    /**
     * False until istongyill is tapped, and each tap flips it. register_tv refuses to post while
     * it is false.
     */
    private boolean agree;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(mTitleBar, R.string.login_register_title);
    }

    @OnClick({R.id.phone_iv, R.id.get_sm_code_tv, R.id.msg_code_iv, R.id.clear_password_iv, R.id.password_iv, R.id.clear_repetition_pwd_iv,
            R.id.repetition_pwd_iv, R.id.istongyill, R.id.register_tv, R.id.agreement_tv, R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        String phone = mPhoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.phone_iv:
                mPhoneEt.setText("");
                break;
            case R.id.get_sm_code_tv:
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else {
                    mPresenter.post(HttpUtils.params("phone", phone, "type", 1), "loginregister/sendCode");
                }
                break;
            case R.id.msg_code_iv:
                mMsgCodeEt.setText("");
                break;
            case R.id.clear_password_iv:
                mPasswordEt.setText("");
                break;
            case R.id.password_iv:
                LoginActivity.togglePassword(mPasswordEt, mPasswordIv);
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.repetition_pwd_iv:
                LoginActivity.togglePassword(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            case R.id.istongyill:
                agree = !agree;
                // The drawable goes on the left of istongyiTV: select_bg when agreed and
                // select_false when not, so the icon mirrors agree.
                istongyiTV.setCompoundDrawablesWithIntrinsicBounds(agree ? R.mipmap.select_bg : R.mipmap.select_false, 0, 0, 0);
                break;
            case R.id.register_tv:
                String code = mMsgCodeEt.getText().toString().trim();
                String password = mPasswordEt.getText().toString();
                // checkPassword runs before the other checks, but its message is shown only after
                // phone and code pass. The toasts come in the order phone, code, password,
                // agreement.
                String error = LoginActivity.checkPassword(password, mRepetitionPwdEt.getText().toString());
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (error != null) {
                    showToast(error);
                } else if (!agree) {
                    showToast("请阅读并同意用户协议和隐私政策");
                } else {
                    mPresenter.post(HttpUtils.params("phone", phone, "code", code, "password", password), "loginregister/register");
                }
                break;
            case R.id.agreement_tv:
                LoginActivity.showLaw(this, R.string.login_agreement_title, "agreement.html");
                break;
            case R.id.privacy_policy_tv:
                LoginActivity.showLaw(this, R.string.login_privacy_title, "privacy.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast(CJSON.getMessage(data));
        // Only sendCode starts the countdown. Any other path, which here can only be register,
        // shows the server message and closes, returning to the screen that opened this one.
        if ("loginregister/sendCode".equals(url)) {
            LoginActivity.countDown(mGetSmCodeTv);
        } else {
            finish();
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }
}
