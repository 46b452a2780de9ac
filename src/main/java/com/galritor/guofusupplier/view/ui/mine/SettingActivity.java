/*
 * Runs the settings screen: it shows the current user's avatar, adds a settings fragment chosen by
 * the user's attestation type, and handles changing the avatar and logging out. Tapping the avatar
 * opens an action sheet for camera or gallery. The picked image comes back in onActivityResult, is
 * previewed at once and is uploaded through the presenter. The presenter reports back to onSuccess
 * keyed by endpoint path, and that method updates the shared current user. A confirmed logout
 * posts to the server, and only on success clears the push alias, the socket, the stored user and
 * the token before opening login.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.FragmentUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.widgets.LogoutDialog;
import com.virtue.socketlibrary.manager.Socketer;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
@ContentView(R.layout.setting)
public class SettingActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.head_img_iv)
    ImageView mHeadImg;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    /**
     * Holds the latest picker result; only its first entry is previewed and uploaded.
     */
    private List<LocalMedia> selectList;

    @Override
    public void onError(String msg, String url) {

    }

    /**
     * Dispatches presenter results by the endpoint path given to post or uploadFile, so these
     * strings must match those calls exactly; any other path is ignored.
     */
    @Override
    public void onSuccess(JSONObject data, String url) {
        switch (url) {
            case "personal/updateHeadImg":
                // The server-returned URL replaces the local-file preview shown in
                // onActivityResult, and the changed user is written back through App.setUser so
                // other screens see the new avatar.
                String headImgUrl = CJSON.getResults(data);
                UserInfoEntity userInfoEntity = App.getCurrentUser();
                userInfoEntity.setHeadImg(headImgUrl);
                GlideUtils.loadCircleImage(mContext, headImgUrl, mHeadImg, R.mipmap.head_img_def);
                App.setUser(userInfoEntity);
                showToast("头像修改成功");
                break;
            case "loginregister/loginOut":
                // A failure to remove the push alias is only logged, so the rest of the logout
                // still runs.
                try {
                    JPushInterface.deleteAlias(this, 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                // Asks the socket connection to close before the stored credentials are removed.
                Socketer.getInstance(this.getApplicationContext()).sendStrData("{\"type\":\"CLOSE\"}");
                // Removes both the persisted entries and the in-memory user and token, so later
                // requests do not carry the old authorization.
                SpUtils.remove(this.getApplication(), "user_info");
                SpUtils.remove(this.getApplication(), "Authorization");
                App.setUser(null);
                AppConfig.setAuthorization("");
                // The settings screen is finished before login opens, so it does not stay on the
                // back stack behind the login screen.
                finish();
                startNewActivity(LoginActivity.class);
                break;
            default:

                break;
        }
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, so request results arrive in
        // onSuccess and onError.
        mPresenter.setVM(mModel,this);
    }

    @Override
    protected void initView(Bundle bundle) {
        initTitleBar(titleBar, R.string.setting);
        // With no current user only the title bar is set up: no avatar is loaded and no fragment
        // is added.
        UserInfoEntity userInfoEntity=App.getCurrentUser();
        if(userInfoEntity!=null) {
            GlideUtils.loadCircleImage(mContext, App.getCurrentUser().getHeadImg(), mHeadImg, R.mipmap.head_img_def);
            // Attestation type 1 or 3 gets the individual fragment and type 2 the enterprise one;
            // any other value leaves the container empty. Each branch adds one fragment into
            // fragment_layout and shows index 0.
            if(userInfoEntity.getAttestationType()==1||userInfoEntity.getAttestationType()==3){
                IndividualSettingFragment individualSettingFragment = new IndividualSettingFragment();
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(individualSettingFragment);
                FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fragment_layout, 0);
            }else if(userInfoEntity.getAttestationType()==2){
                EnterpriseCertificationFragment enterpriseCertificationFragment = new EnterpriseCertificationFragment();
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(enterpriseCertificationFragment);
                FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fragment_layout, 0);
            }
        }
    }

    @OnClick({R.id.logout_tv, R.id.head_img_iv,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_img_iv:
                // Without a logged-in user the avatar tap goes to login instead, and any open
                // login activity is finished first so that only one remains.
                if (App.getCurrentUser() == null) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    updateHeadImg();
                }
                break;
            case R.id.logout_tv:
                // The logout request is sent only from the dialog's affirm callback, and the local
                // cleanup waits for the server's success in onSuccess.
                new LogoutDialog(this).setListener(new LogoutDialog.listener() {
                    @Override
                    public void affirm() {
                        mPresenter.post(HttpUtils.params(), "loginregister/loginOut");
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Both sheet items start a picker that returns through onActivityResult. Touches outside the
     * sheet do not dismiss it, though it stays cancellable.
     */
    private void updateHeadImg() {
        new ActionSheetDialog(this)
                .builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.openCamera(SettingActivity.this);
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.openGallery(SettingActivity.this);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no result intent came back.
        if (data == null || data.equals("")) {
            return;
        }
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            // Both request codes are handled the same way. The first selected item is shown as a
            // circle image at once and then uploaded as the "file" part to the avatar endpoint. An
            // empty selection uploads nothing.
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() >= 1) {
                        String path = selectList.get(0).getPath();
                        GlideUtils.loadCircleImage(mContext, path, mHeadImg, R.mipmap.head_img_def);
                        mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                    }
                    break;
                case 189:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    ViseLog.e(selectList);
                    if (selectList.size() >= 1) {
                        String path = selectList.get(0).getPath();
                        GlideUtils.loadCircleImage(mContext, path, mHeadImg, R.mipmap.head_img_def);
                        mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                    }
                    break;
            }
        }
    }
}
