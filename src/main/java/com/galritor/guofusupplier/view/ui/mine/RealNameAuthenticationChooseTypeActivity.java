/*
 * Screen offering three tappable layouts, each of which opens a different authentication activity
 * with isEdit set to true. initPresenter links the presenter to the model and to this activity as
 * its view, and initView sets the title bar text.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.realname_authentication_choosetype_activity)
public class RealNameAuthenticationChooseTypeActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.layout1)
    ImageView layout1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.personlayout)
    RelativeLayout personlayout;
    @BindView(R.id.layout2)
    ImageView layout2;
    @BindView(R.id.login_22)
    LinearLayout login22;
    @BindView(R.id.companylayout)
    RelativeLayout companylayout;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, R.string.choose_user_type_title);
    }



    @Override
    public void onSuccess(JSONObject data, String url) {

    }

    @Override
    public void onError(String msg, String url) {

    }

    /**
     * The trade layout has no bound field, only this handler. Ids outside the three cases fall
     * through the switch without a default branch, so nothing starts for them.
     */
    @OnClick({R.id.personlayout, R.id.companylayout,R.id.tradelayout})
    public void onClick(View view) {
        // A fresh bundle is made per click, and every branch puts isEdit as true, so each target
        // activity always receives the same flag value.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.personlayout:
                bundle.putBoolean("isEdit",true);
                startNewActivity(PresonalRealNameAuhenticationActivity.class, bundle);
                break;
            case R.id.companylayout:
                bundle.putBoolean("isEdit",true);
                startNewActivity(CompanyRealNameAuhenticationActivity.class,bundle);
                break;
            case R.id.tradelayout:
                bundle.putBoolean("isEdit",true);
                startNewActivity(TradeRealNameAuhenticationActivity.class,bundle);
                break;
        }
    }


}
