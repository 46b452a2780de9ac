/*
 * Finishes a password reset. The phone and code arrive as intent extras from LoginActivity and are
 * sent with the new password to loginregister/resetPassword once LoginActivity.checkPassword
 * accepts it. A success hides reset_ll and shows to_login_ll. to_login_tv then closes the open
 * LoginActivity, starts a new one and finishes this screen.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;

/**
 * 重置密码 with the "phone" and SMS "code" extras from the login screen; success shows to_login_ll.
 */
@ContentView(R.layout.login_reset_password_activity)
public class ResetPasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.clear_new_pwd_iv)
    ImageView mClearNewPwdIv;
    @BindView(R.id.new_pwd_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;
    @BindView(R.id.reset_ll)
    LinearLayout mResetLl;
    @BindView(R.id.to_login_ll)
    LinearLayout mToLoginLl;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(mTitleBar, R.string.login_reset_password_title);
    }

    @OnClick({R.id.clear_new_pwd_iv, R.id.new_pwd_iv, R.id.clear_repetition_pwd_iv, R.id.repetition_pwd_iv, R.id.submit, R.id.to_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_new_pwd_iv:
                mNewPwdEt.setText("");
                break;
            case R.id.new_pwd_iv:
                LoginActivity.togglePassword(mNewPwdEt, mNewPwdIv);
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.repetition_pwd_iv:
                LoginActivity.togglePassword(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            case R.id.submit:
                String password = mNewPwdEt.getText().toString();
                String error = LoginActivity.checkPassword(password, mRepetitionPwdEt.getText().toString());
                if (error != null) {
                    showToast(error);
                } else {
                    // The phone and code extras are read at submit time, not in initView, and are
                    // passed on without checks of their own.
                    mPresenter.post(HttpUtils.params("phone", getIntent().getStringExtra("phone"),
                            "code", getIntent().getStringExtra("code"), "password", password), "loginregister/resetPassword");
                }
                break;
            case R.id.to_login_tv:
                // The LoginActivity that started the reset is finished before a new one starts.
                // This gives a fresh screen out of reset mode instead of returning to the old one,
                // which still holds the old phone and code.
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                startNewActivity(LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // Any success swaps the panels, since submit is the only request this screen posts.
        mResetLl.setVisibility(View.GONE);
        mToLoginLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }
}
