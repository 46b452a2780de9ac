/*
 * Drives the "mine" tab of a supplier app: it shows either a logged-out prompt or the logged-in
 * user's avatar, name, phone, tonnage, settlement amounts and wallet balance, and routes taps to
 * account screens. What is shown depends on App.getCurrentUser(): initUI and onResume choose which
 * layouts are visible, and when a user exists they post "personal/getSupplierInfo" through the
 * presenter. The presenter answers in onSuccess or onError keyed by the API path. onSuccess copies
 * the supplier record into the shared current user before drawing it, so the click handlers later
 * read the refreshed passType and attestationType from there. Avatar changes go picker,
 * onActivityResult, upload, onSuccess, and EventBus events re-run the fetch or the whole onResume
 * refresh.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.common.utils.UIUtils;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.DataCleanManagerUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.jalravex.common.widgets.CircleImageView;
import com.jalravex.common.widgets.ClauseView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.ui.FastWebViewActivity;
import com.galritor.guofusupplier.view.ui.home.MessageActivity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.order.ContractListActivity;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.Loading2Dialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by id through ButterKnife's BindView; mPresenter and mModel are inherited from
 * BaseMvpFragment and are linked to this view in initPresenter.
 */
@ContentView(R.layout.mine_fragment)
public class MineFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    Unbinder unbinder;
    @BindView(R.id.logout_tv)
    TextView mLogoutTv;
    @BindView(R.id.head_img_iv)
    CircleImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.money_text)
    TextView mMoneyText;
    @BindView(R.id.real_name_authentication)
    LinearLayout realNameAuthentication;
    @BindView(R.id.update_pwd)
    LinearLayout updatePwd;
    @BindView(R.id.about_app)
    LinearLayout aboutApp;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.login_ll)
    LinearLayout mLoginLl;
    @BindView(R.id.no_login_ll)
    LinearLayout mNoLoginLl;
    @BindView(R.id.feedback)
        LinearLayout feedback;
    @BindView(R.id.Waiting_for_settlement_tv)
        TextView WaitingForSettlementTv;
    @BindView(R.id.for_settlement_tv)
       TextView forSettlementTv;
    @BindView(R.id.num_onroading_tv)
        TextView numOnroadingTv;
    @BindView(R.id.numtotal_tv)
      TextView numtotalTv;
    @BindView(R.id.attestation_tv)
        TextView attestationTv;
    @BindView(R.id.my_bank_card)
        LinearLayout myBankCard;
    @BindView(R.id.Waiting_for_settlement_layout)
        LinearLayout WaitingForSettlementLayout;
    @BindView(R.id.numtotal_layout)
        LinearLayout numtotalLayout;
    @BindView(R.id.num_onroading_layout)
        LinearLayout numOnroadingLayout;
    @BindView(R.id.my_customer)
        LinearLayout myCustomer;
    @BindView(R.id.remind_authentication)
        ClauseView mRemindAuthenication;
    @BindView(R.id.num_layout)
    LinearLayout num_layout;
    @BindView(R.id.all_wallet_ll)
    LinearLayout all_wallet_ll;
   @BindView(R.id.money_layout)
    LinearLayout money_layout;
    @BindView(R.id.state)
    LinearLayout state;
    /**
     * Right side of the title bar holding the settings and message buttons; it stays null until
     * initUI builds it, which is why onResume checks it before use.
     */
    LinearLayout titleRightLayout;


    /**
     * Kept across taps so a repeat "clear cache" tap can dismiss a dialog still showing before a
     * new one is made; the worker thread reads this field when it runs, so it acts on the newest
     * dialog.
     */
    Loading2Dialog clearCacheDialog;



    /**
     * Takes no arguments; everything the fragment shows is read from App.getCurrentUser() and the
     * network at runtime.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initPresenter() {
        // Links the model and this view to the presenter, so the posts and uploads made below
        // report back through onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    /**
     * Media returned by the picture selector; only the first entry is used as the new avatar.
     */
    private List<LocalMedia> selectList;



    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.mine);
        // Registers the RefreshDataEvent and MainEvent handlers at the bottom; both use
        // ThreadMode.MAIN, so they may touch views directly.
        EventBus.getDefault().register(this);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBgResource(ResourcesUtils.getColor(R.color.t));
        mTitleBar.setTitleMainTextColor(ResourcesUtils.getColor(R.color.white));
        mTitleBar.getTextView(Gravity.RIGHT);

        titleRightLayout =mTitleBar.getLinearLayout(Gravity.RIGHT);
        // The right-hand area gets a fixed width of 100 dp and the full title bar height; the
        // buttons added to it use raw pixel sizes (60 by 60 with a 20 pixel right margin), not dp.
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getActivity(), 100), LinearLayout.LayoutParams.MATCH_PARENT);
        titleRightLayout.setLayoutParams(rightParams );
        titleRightLayout.setOrientation(LinearLayout.HORIZONTAL);

        titleRightLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        TextView settingView = new TextView(getActivity());
        Drawable settingDrawable =  getResources().getDrawable(R.mipmap.setting);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
        params .setMargins(0, 0, 20, 0);
        settingView.setLayoutParams(params );
        settingDrawable.setBounds(0, 0, UIUtils.dip2px(getActivity(), 50), UIUtils.dip2px(getActivity(), 50));
        settingView.setBackground(settingDrawable);
        // The placeholder art holds no picture, so each button says what it opens.
        settingView.setText(R.string.setting);
        settingView.setTextColor(Color.BLACK);
        settingView.setGravity(Gravity.CENTER);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is started only when no user is set and it is not already in
                // the foreground, so this tap does not start a second login screen over one
                // already in front.
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(SettingActivity.class);
                }
            }
        });

        TextView messageView = new TextView(getActivity());
        Drawable msgDrawable =  getResources().getDrawable(R.mipmap.msg_one);
        msgDrawable.setBounds(0, 0, UIUtils.dip2px(getActivity(), 50), UIUtils.dip2px(getActivity(), 50));//Set the bounds. Drawable#draw will use these
        messageView.setBackground(msgDrawable);
        messageView.setText(R.string.mine_message);
        messageView.setTextColor(Color.BLACK);
        messageView.setGravity(Gravity.CENTER);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(MessageActivity.class);
                }
            }
        });
        // The order of addView sets the order on screen: settings first, then messages, both
        // pushed to the right by the layout's gravity.
        titleRightLayout.addView(settingView);
        titleRightLayout.addView(messageView);
        UserInfoEntity user = App.getCurrentUser();

        // Logged out: only the login prompt and the tonnage and money rows show; the reminder
        // banner and the title bar buttons are hidden.
        if (user == null) {
            mLoginLl.setVisibility(View.GONE);
            mNoLoginLl.setVisibility(View.VISIBLE);
            mLogoutTv.setVisibility(View.GONE);
            num_layout.setVisibility(View.VISIBLE);
            money_layout.setVisibility(View.VISIBLE);
            mRemindAuthenication.setVisibility(View.GONE);
            titleRightLayout.setVisibility(View.GONE);
        } else {
            // The request goes out before the views are set; its answer arrives later in onSuccess
            // under "personal/getSupplierInfo", which fills the name, amounts and reminder text.
            mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
            mLoginLl.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.VISIBLE);
            mNoLoginLl.setVisibility(View.GONE);
            mLogoutTv.setVisibility(View.VISIBLE);
            mRemindAuthenication.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.VISIBLE);
            // The avatar is drawn at once from the cached user's image, with head_img_def passed
            // as the default image; the rest waits for the server answer.
            GlideUtils.loadCircleImage(getActivity(), user.getHeadImg(), mHeadImg, R.mipmap.head_img_def);
            user.getAttestationType();
            mLogoutTv.setVisibility(View.GONE);
        }
    }

    /**
     * Redoes the whole layout each time the tab resumes, so changes to the current user made
     * elsewhere show up here; StartEvent also calls it directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Logged out: hides the tonnage row and the wallet block, resets the avatar to the default
        // picture and writes zero into both settlement amounts.
        if (App.getCurrentUser() == null) {
            mHeadImg.setImageResource(R.mipmap.head_img_def);
            mLoginLl.setVisibility(View.GONE);
            mNoLoginLl.setVisibility(View.VISIBLE);
            mLogoutTv.setVisibility(View.GONE);
            num_layout.setVisibility(View.GONE);
            all_wallet_ll.setVisibility(View.GONE);
            mRemindAuthenication.setVisibility(View.GONE);
            money_layout.setVisibility(View.VISIBLE);
            // The amounts of a logged-out tab read as a new account's, not the last user's.
            WaitingForSettlementTv.setText("0");
            forSettlementTv.setText("0");
            if (titleRightLayout != null) {
                titleRightLayout.setVisibility(View.GONE);
            }
        } else {
            if (titleRightLayout != null) {
                titleRightLayout.setVisibility(View.VISIBLE);
            }

            mRemindAuthenication.setVisibility(View.VISIBLE);
            num_layout.setVisibility(View.VISIBLE);
            all_wallet_ll.setVisibility(View.VISIBLE);
            money_layout.setVisibility(View.VISIBLE);
            // Name and phone come from the cached user first, with an empty name shown as empty
            // text; the getSupplierInfo answer then overwrites both, with the phone passed through
            // StringUtils.phone.
            UserInfoEntity user = App.getCurrentUser();
            mLoginLl.setVisibility(View.VISIBLE);
            mNoLoginLl.setVisibility(View.GONE);
            mLogoutTv.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(getActivity(), user.getHeadImg(), mHeadImg, R.mipmap.head_img_def);
            mNameTv.setText(StringUtils.isEmpty(user.getUserName())?"":user.getUserName());
            mPhoneTv.setText(user.getPhone());
            mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
        }
        // The logout text view ends hidden on both branches, whatever was set above.
        mLogoutTv.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String api) {
        switch (api) {
            // Logout removes the push alias, the stored "user_info" and "Authorization" entries,
            // clears the in-memory user and authorization header, resets the avatar and opens the
            // login screen; onError repeats these steps, so the device ends logged out even when
            // the server call fails.
            case "loginregister/loginOut":
                try {
                    JPushInterface.deleteAlias(getActivity(), 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                mLoginLl.setVisibility(View.GONE);
                mNoLoginLl.setVisibility(View.VISIBLE);
                mLogoutTv.setVisibility(View.GONE);
                SpUtils.remove(getActivity(), "user_info");
                SpUtils.remove(getActivity(), "Authorization");
                App.setUser(null);
                AppConfig.setAuthorization("");
                mHeadImg.setImageResource(R.mipmap.head_img_def);
                if (!ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    // Any LoginActivity tracked by AppManager is finished first, then a new one is
                    // started.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                }
                break;
            case "personal/updateHeadImg":
                // The upload answer is the new image URL; it is set on the shared user so later
                // reads of App.getCurrentUser() see the new avatar.
                String imgurl = CJSON.getResults(jsonObject);
                UserInfoEntity user = App.getCurrentUser();
                user.setHeadImg(imgurl);
                GlideUtils.loadCircleImage(mContext, imgurl, mHeadImg, R.mipmap.head_img_def);
                App.setUser(user);
                showToast("头像修改成功");
                break;
            case "personal/getSupplierInfo":
                // A null parse result leaves every view unchanged.
                RealNameAuthenticationEntity realNameAuthenticationEntity = CJSON.getResults(jsonObject, RealNameAuthenticationEntity.class);
                if (realNameAuthenticationEntity != null) {
                    // Server fields are copied into the shared user; the real-name verification,
                    // bank card and customer service taps read passType, attestationType and the
                    // service number from this object, so they act on the last answer received.
                    UserInfoEntity currentUser = App.getCurrentUser();
                    currentUser.setServiceNumber(realNameAuthenticationEntity.getServiceNumber());
                    currentUser.setAttestationType(realNameAuthenticationEntity.getAttestationType());
                    currentUser.setPassType(realNameAuthenticationEntity.getPassType());
                    // attestationType1 is forced to 0 while passType is 0 and otherwise copies
                    // attestationType: passType 0 with attestationType 2 stores 0, passType 2 with
                    // attestationType 2 stores 2.
                    currentUser.setAttestationType1(realNameAuthenticationEntity.getPassType() == 0 ? 0 : realNameAuthenticationEntity.getAttestationType());
                    // Display name: attestationType 2 uses the company name, any other value uses
                    // the principal.
                    if (realNameAuthenticationEntity.getAttestationType() == 2) {
                        currentUser.setUserName(realNameAuthenticationEntity.getCompanyName());
                    } else {
                        currentUser.setUserName(realNameAuthenticationEntity.getPrincipal());
                    }
                    App.setUser(currentUser);
                    // The whole record is also stored under the key "RealNameAuthentication"
                    // through SpUtils, apart from the user object.
                    SpUtils.putDataEntity("RealNameAuthentication", realNameAuthenticationEntity);
                    // An empty name is replaced by a prompt inviting the user to get verified.
                    if(StringUtils.isEmpty(App.getCurrentUser().getUserName())){
                        mNameTv.setVisibility(View.VISIBLE);
                        mNameTv.setText("认证后获取更多服务");
                    }else{
                        mNameTv.setVisibility(View.VISIBLE);
                        mNameTv.setText(App.getCurrentUser().getUserName());
                    }
                    // The banner text follows passType: 0 asks for documents, 1 says review is in
                    // progress, 2 moves on to the contract check, and 3 or any other value shows
                    // the rejection text; attestationTv is shown only for passType 2.
                    if (realNameAuthenticationEntity.getPassType() == 0) {
                        attestationTv.setVisibility(View.GONE);
                        // For passType 0 the banner's visibility is not changed here, so it keeps
                        // what initUI or onResume set, which is visible for a logged-in user.
                        mRemindAuthenication.setTitle("请先提交资料，认证通过才能为更多钢厂报价供货哦 ！");
                    } else {
                        attestationTv.setVisibility(View.GONE);
                        if(realNameAuthenticationEntity.getPassType() != 2){
                            mRemindAuthenication.setVisibility(View.VISIBLE);
                            if(realNameAuthenticationEntity.getPassType() ==1){
                                mRemindAuthenication.setTitle("您提交的资料工作人员审核中，如有问题请联系客服");
                            }else if(realNameAuthenticationEntity.getPassType() ==3){
                                mRemindAuthenication.setTitle("很抱歉，您提交的资料被客服审核驳回");
                            }else{
                                mRemindAuthenication.setTitle("很抱歉，您提交的资料被客服审核驳回");
                            }
                        }else{
                            attestationTv.setVisibility(View.VISIBLE);
                            // With passType 2, contractSignTimeState picks the banner: 0 hides it,
                            // 1 asks for the one-year supply contract, 2 says the contract has
                            // expired, and any other value says the bound bank card has changed.
                            if(realNameAuthenticationEntity.getContractSignTimeState() == 0){
                                mRemindAuthenication.setVisibility(View.GONE);
                            }else if(realNameAuthenticationEntity.getContractSignTimeState() == 1){
                                mRemindAuthenication.setTitle("请您先签署有效期一年的供货合同，签署完成后才能为更多钢厂报价供货哦！");
                            }else if(realNameAuthenticationEntity.getContractSignTimeState() == 2){
                                mRemindAuthenication.setTitle("您签署的供货合同已到期，请签署供货合同！");
                            }else{
                                mRemindAuthenication.setTitle("很抱歉，您绑定的银行卡有变动，请重新签署供货合同！");
                            }
                        }
                    }
                    // After this answer the wallet block is shown exactly when the banner is
                    // hidden: passType 2 with contractSignTimeState 0 hides the banner and shows
                    // the wallet, while passType 1 shows the banner and hides the wallet.
                    if(mRemindAuthenication.getVisibility() == View.VISIBLE){
                        all_wallet_ll.setVisibility(View.GONE);
                    }else{
                        all_wallet_ll.setVisibility(View.VISIBLE);
                    }

                    mPhoneTv.setText(StringUtils.phone(App.getCurrentUser().getPhone()));
                    // Tonnage and amounts are written with toString on the returned values;
                    // mMoneyText receives the bank balance, which the withdraw tap later passes
                    // on.
                    numOnroadingTv.setText(realNameAuthenticationEntity.getInTransportTunnage().toString());
                    numtotalTv.setText(realNameAuthenticationEntity.getTotalShipment().toString());
                    WaitingForSettlementTv.setText(realNameAuthenticationEntity.getAmountToBeSettled().toString());
                    forSettlementTv.setText(realNameAuthenticationEntity.getSettledAmount().toString());
                    // The avatar is reloaded from the server's image, replacing the cached one
                    // drawn earlier.
                    GlideUtils.loadCircleImage(mContext, realNameAuthenticationEntity.getHeadImg(), mHeadImg,R.mipmap.head_img_def );
                    ViseLog.e(" App.getCurrentUser().getAttestationType1()==>>>"+App.getCurrentUser().getAttestationType1());
                    mMoneyText.setText(realNameAuthenticationEntity.getBankMoney());
                }

                break;
        }
    }

    @Override
    public void onError(String msg, String api) {
        switch (api) {
            case "loginregister/loginOut":
                try {
                    JPushInterface.deleteAlias(getActivity(), 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                mLoginLl.setVisibility(View.GONE);
                mNoLoginLl.setVisibility(View.VISIBLE);
                mLogoutTv.setVisibility(View.GONE);
                SpUtils.remove(getActivity(), "user_info");
                SpUtils.remove(getActivity(), "Authorization");
                App.setUser(null);
                AppConfig.setAuthorization("");
                mHeadImg.setImageResource(R.mipmap.head_img_def);
                if (!ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                }
                break;
            // The avatar keeps the local preview drawn in onActivityResult; only the server
            // message is shown.
            case "personal/updateHeadImg":
                showToast(msg);
                break;
        }
    }

    /**
     * One handler for every listed view; the Bundle carries extras for the branches that open a
     * screen with arguments. Most branches send a logged-out user to the login screen, but the
     * legal statement, withdraw, withdraw detail and clear cache branches run without that check.
     */
    @OnClick({R.id.withdraw_ll, R.id.withdraw_detailed_ll, R.id.mine_comment_layout, R.id.mine_contract_layout, R.id.setting,
            R.id.my_customer, R.id.state, R.id.head_img_iv, R.id.no_login_ll, R.id.real_name_authentication, R.id.my_bank_card,
            R.id.update_pwd, R.id.about_app, R.id.feedback, R.id.clear_cache})
    public void onViewClicked(View view) {
        Bundle bundle  =  new Bundle();
        switch (view.getId()) {
            // The head image, no-login, verification, password, feedback, bank card, settings and
            // contract branches first finish any LoginActivity tracked by AppManager; the about,
            // comment and customer service branches only start a new one.
            case R.id.head_img_iv:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    updateHeadImg();
                }
                break;
            case R.id.no_login_ll:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                }
                break;
            case R.id.real_name_authentication:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // passType 2 or 1 opens the screen for the stored attestationType with isEdit
                    // false: 2 the company one, 1 the personal one, 3 the trade one, any other
                    // value nothing. passType 0 or 3 opens the type chooser; other passType values
                    // do nothing.
                    if(App.getCurrentUser().getPassType() ==2 || App.getCurrentUser().getPassType()==1 ){

                        if(App.getCurrentUser().getAttestationType() ==2){
                            bundle.putBoolean("isEdit",false);
                            startNewActivity(CompanyRealNameAuhenticationActivity.class ,bundle );
                        }else if(App.getCurrentUser().getAttestationType() ==1){
                            bundle.putBoolean("isEdit",false);
                            startNewActivity(PresonalRealNameAuhenticationActivity.class ,bundle );
                        }else  if(App.getCurrentUser().getAttestationType() ==3){
                            bundle.putBoolean("isEdit",false);
                            startNewActivity(TradeRealNameAuhenticationActivity.class ,bundle );
                        }

                    }else if(App.getCurrentUser().getPassType() ==0||App.getCurrentUser().getPassType()==3){
                        startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                    }
                }
                break;
            case R.id.update_pwd:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(UpdatePasswordActivity.class);
                }
                break;
            case R.id.state:
                bundle.putString("page_title", "法律声明");
                // The page address is the configured base URL plus a fixed path, so it follows
                // whichever server AppConfig points to.
                bundle.putString("web_url", AppConfig.getBaseUrl() + "file/law/law.html");
                startNewActivity(FastWebViewActivity.class, bundle);
                break;
            case R.id.feedback:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(FeedbackActivity.class);
                }
                break;
            case R.id.about_app:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(AboutAppActivity.class);
                }
                break;
            case R.id.mine_comment_layout:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(CommentListActivity.class);
                }
                break;
            case R.id.my_bank_card:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // Binding a card needs passType 2, the value last copied in by
                    // getSupplierInfo; any other value only shows a toast asking for verification
                    // first.
                    if (App.getCurrentUser().getPassType() != 2) {
                        ToastUtils.showToast("请先完成实名认证后再绑定银行卡");
                    } else {
                        startNewActivity(MyBankCardActivity.class);
                    }
                }
                break;
            case R.id.my_customer:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    startNewActivity(LoginActivity.class);
                } else {
                    // The dialog's content is the service number saved from the last
                    // getSupplierInfo answer.
                    new FastDialog(getActivity()).setContent(App.getCurrentUser().getServiceNumber()).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // ACTION_CALL dials directly and needs the CALL_PHONE grant; without
                            // it the number is only shown as a toast, and no permission is
                            // requested here.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                showToast(App.getCurrentUser().getServiceNumber());
                                return;
                            } else {
                                // Any exception while starting the call is caught and printed, so
                                // the tap cannot crash the fragment.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + App.getCurrentUser().getServiceNumber()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).show();
                }
                break;
            case R.id.setting:
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(SettingActivity.class);
                }
                break;
            case R.id.clear_cache:
                // A dialog still showing from an earlier tap is closed before the field is
                // replaced.
                if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
                    clearCacheDialog.dismiss();
                }
                clearCacheDialog = new Loading2Dialog(getActivity(), R.style.loading_dialog);
                clearCacheDialog.setCanceledOnTouchOutside(false);
                clearCacheDialog.show();
                // The cache is cleared on the main thread before the wait starts; the two second
                // sleep only keeps the loading dialog up before setClearOver is called on it.
                DataCleanManagerUtils.clearAllCache(mContext);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            // Leaving the page within the wait detaches the fragment: nothing to show then.
                            Activity activity = getActivity();
                            if (activity == null) return;
                            // Dialog calls belong on the UI thread, so the call is posted there
                            // from this worker thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    clearCacheDialog.setClearOver();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
            case R.id.mine_contract_layout:
                if (App.getCurrentUser()== null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(ContractListActivity.class);
                }

                break;

            case R.id.withdraw_ll:
                 // Passes the balance text exactly as displayed: the last bankMoney from
                 // getSupplierInfo, or the layout's starting text if no answer has arrived yet.
                 bundle.putString("bankMoney",mMoneyText.getText().toString());
                startNewActivity(WithdrawActivity.class ,bundle);
                break;
            case R.id.withdraw_detailed_ll:
                startNewActivity(WithdrawDetailsListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Offers camera or gallery through PictureSelectorUtils; the picked image is handled in
     * onActivityResult below under request codes 188 and 189.
     */
    private void updateHeadImg() {
        new ActionSheetDialog(getActivity())
                .builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        //拍照
                     PictureSelectorUtils.openCamera(getActivity());
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        //相册
                          PictureSelectorUtils.openGallery(getActivity());

                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends here before any result is parsed.
        if (data == null || data .equals("")) {
            return;
        }
        // Only RESULT_OK is handled; any other result code is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // request codes of the two picture selector entries
                switch (requestCode) {
                    // Both request codes do the same work: the first item's path is drawn at once
                    // as a local preview, then uploaded as form field "file" to
                    // "personal/updateHeadImg", whose answer lands in onSuccess. An empty
                    // selection changes nothing.
                    case 189:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        ViseLog.e(selectList);
                        if (selectList.size() >= 1) {
                            String path = selectList.get(0).getPath();
                            GlideUtils.loadCircleImage(mContext, path, mHeadImg, R.mipmap.head_img_def);
                            mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                        }
                        break;
                    case 188:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() >= 1) {
                            String path = selectList.get(0).getPath();
                            GlideUtils.loadCircleImage(mContext, path, mHeadImg, R.mipmap.head_img_def);
                            mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                        }
                        break;
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefreshDataEvent event) {
        switch (event.getType()) {
            case 6:
                mPresenter.post(HttpUtils.params(), "personal/getSupplierInfo");
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartEvent(MainEvent event) {
        switch (event.getType()) {
            case 3:
               onResume();
                break;
        }
    }
}
