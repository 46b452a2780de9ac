/*
 * Changes the user's password. Three fields hold the old password, the new one and its repeat;
 * each has a clear button and a visibility toggle shared with LoginActivity. Submit checks the
 * fields locally and then posts to personal/updatePassword. On success the stored Authorization,
 * the cached user and the AppConfig token are cleared, and the login screen opens so the user
 * signs in again.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;

/**
 * 修改密码: the old one, the new one twice; on success the stored login is dropped and the user logs in again.
 */
@ContentView(R.layout.mine_update_password_activity)
public class UpdatePasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.old_pwd_et)
    EditText mOldPwdEt;
    @BindView(R.id.clear_old_pwd_iv)
    ImageView mClearOldPwdIv;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.clear_new_pwd_iv)
    ImageView mClearNewPwdIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.old_pwd_iv)
    ImageView mOldPwdIv;
    @BindView(R.id.new_pwd_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(mTitleBar, R.string.mine_update_pwd);
    }

    @OnClick({R.id.clear_old_pwd_iv, R.id.clear_new_pwd_iv, R.id.clear_repetition_pwd_iv, R.id.old_pwd_iv, R.id.new_pwd_iv,
            R.id.repetition_pwd_iv, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_old_pwd_iv:
                mOldPwdEt.setText("");
                break;
            case R.id.clear_new_pwd_iv:
                mNewPwdEt.setText("");
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.old_pwd_iv:
                // LoginActivity's static helper takes both the field and its icon, so the two
                // change together.
                LoginActivity.togglePassword(mOldPwdEt, mOldPwdIv);
                break;
            case R.id.new_pwd_iv:
                LoginActivity.togglePassword(mNewPwdEt, mNewPwdIv);
                break;
            case R.id.repetition_pwd_iv:
                LoginActivity.togglePassword(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            case R.id.submit:
                String oldPassword = mOldPwdEt.getText().toString();
                String password = mNewPwdEt.getText().toString();
                // checkPassword returns null when the new password and its repeat pass
                // LoginActivity's rules, and otherwise the message to show. It runs before the
                // old-password check, but its result is shown only after that check.
                String error = LoginActivity.checkPassword(password, mRepetitionPwdEt.getText().toString());
                // The old password is checked first, so an empty old field hides any error about
                // the new password.
                if (oldPassword.isEmpty()) {
                    showToast("请输入原密码");
                } else if (error != null) {
                    showToast(error);
                } else {
                    // Only the new password is sent; the repeated entry serves only the local
                    // check.
                    mPresenter.post(HttpUtils.params("oldPassword", oldPassword, "newPassword", password), "personal/updatePassword");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast(CJSON.getMessage(data));
        // The saved token, the cached user and the AppConfig value are cleared together, so no
        // part of the old login stays in use.
        SpUtils.remove(this, "Authorization");
        App.setUser(null);
        AppConfig.setAuthorization("");
        // finish comes before startNewActivity, and the login screen still opens because finish
        // only schedules the close.
        finish();
        startNewActivity(LoginActivity.class);
    }

    @Override
    public void onError(String message, String url) {
        // After an error the fields keep their text so the user can try again.
        showToast(message);
    }
}
