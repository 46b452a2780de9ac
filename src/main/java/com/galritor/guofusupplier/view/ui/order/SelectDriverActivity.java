/*
 * Shows a paged list of drivers from "orderTwice/selectDriverList", optionally filtered by a
 * search term, and lets the user call, pick or favourite a driver. Every request goes through
 * mPresenter.post, and results come back to onSuccess or onError, which branch on the request URL.
 * Picking a driver posts the entity on the default EventBus and closes the screen. A favourite
 * toggle sends "SupplierOrder/collectDriver", records the direction in collect, and on success
 * reloads page one so the list shows the new state.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.SelectDriverAdapter;
import com.galritor.guofusupplier.view.entity.order.SelectDriverEntity;
import com.galritor.guofusupplier.widgets.FastDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@ContentView(R.layout.order_select_driver_activity)
public class SelectDriverActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements
        FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.search_et)
    EditText     mSearchEt;
    /**
     * Search text from the last search tap, null until then; it is sent as "identification" in
     * every list request, so later page loads keep the same filter.
     */
    private String              mSearch;
    /**
     * Created with the activity so the instance given a listener in initView is the same one
     * createAdapter hands to the list.
     */
    private SelectDriverAdapter mDriverAdapter = new SelectDriverAdapter();
    /**
     * Holds which collect request was sent last (0 = add, 1 = remove). The result toasts in
     * onSuccess and onError read it, and because it is a single field only the most recent tap is
     * reflected.
     */
    int collect=0;
    @Override
    protected void initPresenter() {
        // Links model and view so that responses to post calls are delivered to this activity's
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar(mTitleBar, "选择司机");
        mDriverAdapter.setListener(new SelectDriverAdapter.listener() {
            @Override
            public void callPhone(SelectDriverEntity entity) {
                FastDialog dialog = new FastDialog(SelectDriverActivity.this);
                dialog.setContent("您确认拨打电话吗？");
                dialog.setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + entity.getPhone()));

                        // The check runs only after the user confirms; without CALL_PHONE the
                        // toast is shown and no permission request is made.
                        if (ActivityCompat.checkSelfPermission(SelectDriverActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            showToast("你没有开通拨打电话权限,请前往设置开启此权限");
                            return;
                        }
                        startActivity(intent);
                    }
                });
                dialog.show();
            }

            @Override
            public void selectTa(SelectDriverEntity entity) {
                // Any EventBus subscriber receives the chosen driver before this screen closes.
                EventBus.getDefault().post(entity);
                finish();
            }

            @Override
            public void collect(SelectDriverEntity entity) {
                // A driver whose getCollect() is 1 sends type 0 and sets collect to 0, any other
                // value sends type 1; collect is set before posting so the callbacks can read it.
                if (entity.getCollect()==1){
                    collect=0;
                    mPresenter.post(HttpUtils.params("driverUserId",entity.getUserId(),"type",0),"SupplierOrder/collectDriver");
                }else{
                    collect=1;
                    mPresenter.post(HttpUtils.params("driverUserId",entity.getUserId(),"type",1),"SupplierOrder/collectDriver");
                }
            }
        });
        // The loading layout stays until the first list response replaces it with the success,
        // empty or error layout.
        mStatusLayoutManager.showLoadingLayout();
        loadData();

    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return mDriverAdapter;
    }

    @Override
    protected View getStatusView() {
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // Page size is fixed at 10 and mSearch is sent even when null.
        mPresenter.post(HttpUtils.params("pageSize", "10", "pageNumber", mPageNumber, "identification", mSearch), "orderTwice/selectDriverList", false);
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        ViseLog.e(response);
        switch (url) {
            case "orderTwice/selectDriverList":
                List<SelectDriverEntity> entityList = CJSON.getResultsArray(response,
                        "list", SelectDriverEntity.class);
                // Page 1 with data replaces the list and later pages append; an empty page 1 shows
                // the empty layout, while an empty later page only toasts, e.g. page 3 returning
                // no rows keeps pages 1 and 2.
                if (!CollectionUtils.isNullOrEmpty(entityList)) {
                    if (mPageNumber == 1) {
                        mDriverAdapter.setNewData(entityList);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mDriverAdapter.addData(entityList);
                    }

                } else {
                    if (mPageNumber == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Runs on both data and no-data paths so the refresh or load-more indicator always
                // stops.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "SupplierOrder/collectDriver":
                if (collect==0){
                    showToast("收藏成功");
                }else{
                    showToast("取消收藏成功");
                }
                // Resetting to page 1 makes the reload replace the list instead of appending
                // duplicates.
                mPageNumber=1;
                loadData();
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        switch (url) {
            case "orderTwice/selectDriverList":
                mStatusLayoutManager.showErrorLayout();
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "SupplierOrder/collectDriver":
                // A failed toggle only toasts; the list is not reloaded, so rows keep their
                // previous state.
                if (collect==0){
                    showToast("收藏失败");
                }else{
                    showToast("取消收藏失败");
                }
                break;
        }
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // The text is trimmed only when not empty, and the page resets to 1 so results replace the
        // current list.
        mSearch = mSearchEt.getText().toString();
        if (!StringUtils.isEmpty(mSearch)) {
            mSearch = mSearch.trim();
        }
        mPageNumber = 1;
        mPresenter.post(HttpUtils.params("pageSize", "10", "pageNumber", mPageNumber, "identification", mSearch), "orderTwice/selectDriverList", false);
    }
}
