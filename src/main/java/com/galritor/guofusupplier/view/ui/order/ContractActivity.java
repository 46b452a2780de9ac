/*
 * Shows a contract image and, when a freshly made contract is passed in, lets the user sign it.
 * initView reads the extras and picks one of two modes. The sign tap and the detail fetch both end
 * in onSuccess, which branches on the request path. A successful signature is announced over
 * EventBus with the caller's type, and the screen then closes.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.view.View;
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
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.event.ContactFinishEvent;
import com.galritor.guofusupplier.view.entity.order.OrderDetailEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The supply contract. With "img" (from ContractSeal/makeContractSeal) the user signs it for
 * "oneSupplierId" and the caller gets ContactFinishEvent("type"); with "orderId" it shows that
 * order's contract.
 */
@ContentView(R.layout.order_contract_activity)
public class ContractActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.contract_iv)
    ImageView mContractIv;
    @BindView(R.id.sign_tv)
    TextView mSignTv;

    /**
     * type is only echoed back in ContactFinishEvent. ContractListActivity passes none, so signing
     * from there sends 0.
     */
    int type;
    String oneSupplierId;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.contract);
        type = getIntent().getIntExtra("type", 0);
        oneSupplierId = getIntent().getStringExtra("oneSupplierId");
        String img = getIntent().getStringExtra("img");
        // No image means view-only mode: the sign button is hidden, and the picture comes from the
        // order detail reply instead.
        if (StringUtils.isEmpty(img)) {
            mSignTv.setVisibility(View.GONE);
            mPresenter.post(HttpUtils.params("orderId", getIntent().getStringExtra("orderId")), "orderTwice2/supplierOrderDetails");
        } else {
            GlideUtils.loadImage(this, img, mContractIv, R.mipmap.bangdan_up);
        }
    }

    @OnClick(R.id.sign_tv)
    public void onViewClicked() {
        mPresenter.post(HttpUtils.params("oneSupplierId", oneSupplierId), "ContractSeal/signContract");
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        switch (url) {
            case "ContractSeal/signContract":
                showToast("签署成功");
                // The event is posted before finish. SupplyFragment, which waits for its own type
                // 6, answers it by sending the supply application, and ContractListActivity
                // answers it by reloading.
                EventBus.getDefault().post(new ContactFinishEvent(type));
                finish();
                break;
            case "orderTwice2/supplierOrderDetails":
                GlideUtils.loadImage(this, CJSON.getResults(result, OrderDetailEntity.class).getContractImage(), mContractIv, R.mipmap.bangdan_up);
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        showToast(message);
    }
}
