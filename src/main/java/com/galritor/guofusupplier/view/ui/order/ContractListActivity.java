/*
 * Lists the user's contracts and opens a tapped one in ContractActivity, where it can be signed.
 * The list base class supplies the adapter slot, the page counter and the empty-state layout.
 * loadData posts one request, and onSuccess hands the whole reply to setListData. A
 * ContactFinishEvent from a signed contract sets the page counter back to 1 and fetches again, so
 * the new state shows.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.ContractListAdapter;
import com.galritor.guofusupplier.view.entity.event.ContactFinishEvent;
import com.galritor.guofusupplier.view.entity.offer.ContractListEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的合同：点一条看合同
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class ContractListActivity extends BaseRecycleActivity<FastPresenter, FastModel, ContractListEntity.ContractDtosBean> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, R.string.mine_contract);
        // the whole list comes in one reply
        mSpringView.setEnableFooter(false);
        mStatusLayoutManager.setDefaultEmptyText("暂无合同");
        // The click passes the contract image and supplier id but no type. ContractActivity
        // therefore opens in sign mode and reports back with type 0, which setContactFinish does
        // not check.
        mAdapter.setOnFastItemClickListener(item -> {
            ContractListEntity.ContractDtosBean contract = (ContractListEntity.ContractDtosBean) item;
            Bundle bundle = new Bundle();
            bundle.putString("img", contract.getImage());
            bundle.putString("oneSupplierId", contract.getOneSupplierId());
            startNewActivity(ContractActivity.class, bundle);
        });
        loadData();
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new ContractListAdapter();
    }

    @Override
    protected void loadData() {
        // No paging parameters are sent, matching the disabled footer, so every call fetches the
        // full list.
        mPresenter.post(HttpUtils.params(), "personal/contractList", false);
    }

    /** A contract opened from the list was signed: its state changed, so the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event) {
        mPageNumber = 1;
        loadData();
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // getContractDtos is the list held inside the reply object, and setListData receives it
        // whole, with no page split.
        setListData(CJSON.getResults(data, ContractListEntity.class).getContractDtos());
    }

    @Override
    public void onError(String msg, String url) {
        super.onError(msg, url);
        showToast(msg);
    }
}
