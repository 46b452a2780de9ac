package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.offer.ChooseLogisticsCompanyAdapter;
import com.galritor.guofusupplier.view.entity.order.SelectLogisticsCompanyEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list of logistics companies. Tapping one posts it on EventBus, tagged with the caller's
 * "type", and closes the screen.
 */
@ContentView(R.layout.choose_logistics_company_activity)
public class ChooseLogisticsCompanyActivity extends BaseRecycle2Activity<FastPresenter,FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    int type;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar,"物流公司");
        type=getIntent().getIntExtra("type",0);

        loadData();

        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SelectLogisticsCompanyEntity>() {
            @Override
            public void onItemClick(SelectLogisticsCompanyEntity data) {
                // Sets the type on the adapter's own item before posting, so the receiver can
                // match the answer to its request.
                data.setType(type);
                EventBus.getDefault().post(data);
                finish();
            }
        });

    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new ChooseLogisticsCompanyAdapter();
    }

    @Override
    protected View getStatusView() {
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // The page size is sent as the string "15". The request tag is the same path string that
        // onSuccess switches on.
        mPresenter.post(HttpUtils.params("pageNo",mPageNumber,"pageSize","15"),"orderTwice2/selectLogistics");
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {
        switch (tag){
            case "orderTwice2/selectLogistics":
                List<SelectLogisticsCompanyEntity> news = CJSON.getResultsArray(object,"list", SelectLogisticsCompanyEntity.class);
                // Page 1 replaces the list and later pages append. An empty page 1 shows the empty
                // layout; an empty later page only shows a toast.
                if (!CollectionUtils.isNullOrEmpty(news)){
                    if (mPageNumber == 1){
                        mAdapter.setNewData(news);
                        mStatusLayoutManager.showSuccessLayout();
                    }else{
                        mAdapter.addData(news);
                    }
                }else{
                    if (mPageNumber == 1){
                        mStatusLayoutManager.showEmptyLayout();
                    }else{
                        showToast(R.string.no_more_data);
                    }
                }
                // Runs on every outcome of this tag, so the refresh and load indicator always
                // stops. Other tags are ignored.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }
}
