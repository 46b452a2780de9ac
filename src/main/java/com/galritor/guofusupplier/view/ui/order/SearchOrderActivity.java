/*
 * Shows a paged list of orders matching the filters handed over by the filter screen, and lets the
 * user act on each order. initView reads the filter extras, loads page 1, and wires item taps and
 * the adapter's per-order action callbacks. Most actions open another screen with the order id,
 * while cancel, freight confirmation and settlement post requests through the presenter. Responses
 * arrive in onSuccess keyed by request path: search results fill or extend the list and update the
 * total count, and a successful cancel or settlement resets to page 1 and reloads. A
 * SubscribeLogisticsEvent received on the main thread triggers the same reload.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.OrderAdapter;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.order.SelectFreightEntity;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;
import com.galritor.guofusupplier.view.ui.mine.SubmitCommentActivity;
import com.galritor.guofusupplier.view.ui.supply.SelectFreightActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.search_order_activity)
public class SearchOrderActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * Filter values are read from the launching intent in initView and resent by every loadData
     * call; orderId is set when opening a contract or confirming freight.
     */
    String type, startTime, endTime, content, orderId;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "搜索结果");
        // These keys match the extras SearchTypeActivity puts in its bundle, and an extra that was
        // never put reads as null here.
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        content = getIntent().getStringExtra("content");
        // This empty-state image and text appear when the first page of results comes back empty.
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.sousuobig).setDefaultEmptyText("暂无相关搜索");

        loadData();
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SourceItemEntity>() {
            @Override
            public void onItemClick(SourceItemEntity entity) {
                // A Bundle keeps one value per key, so the string written under "type" below
                // replaces the int 0 put here; the detail screen receives the order id and the
                // order type as a string.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("ordersId", entity.getId());

                bundle.putString("type", entity.getIndentType() + "");
                startNewActivity(OrderDetailActivity.class, bundle);
            }
        });
        ((OrderAdapter) mAdapter).setListener(new OrderAdapter.listener() {
            @Override
            public void cancelOrder(SourceItemEntity entity) {
                // Cancellation is sent only after the user confirms in the dialog, and a success
                // reloads the list from page 1.
                new FastDialog(SearchOrderActivity.this).setContent("您确认要取消订单吗？")
                        .setAffirmText("确认").setCancelText("取消")
                        .setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                mPresenter.post(HttpUtils.params("id", entity.getId(), "type", entity.getIndentType()),
                                        "orderTwice2/cancelOrder");
                            }
                        }).show();
            }

            @Override
            public void Contract(SourceItemEntity entity) {
                orderId = entity.getId();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startNewActivity(ContractActivity.class, bundle);
            }

            @Override
            public void ConfirmationOfFreight(SourceItemEntity entity) {
                // Posts one confirmFreight request for each driver quote marked selected, so with
                // no selected quote nothing is sent; onSuccess has no case for this path, so the
                // list is not reloaded afterwards.
                for (SelectFreightEntity freight : entity.getDriverQuoteList()) {
                    if (freight.isSelect()) {
                        orderId = entity.getId();
                        ViseLog.e("价格===================" + freight.getFreightPrice());
                        mPresenter.post(HttpUtils.params("orderId", entity.getId(),
                                "driverId", freight.getDriverId()), "orderTwice2/confirmFreight");
                    }

                }


            }

            @Override
            public void subscribeLogistics(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("mOrderId", entity.getId());
                bundle.putString("type", entity.getIndentType() + "");
                startNewActivity(SubscribeLogisticsActivity.class, bundle);
            }

            @Override
            public void updateLogistics(SourceItemEntity entity) {
                // Updating opens the same screen with the same extras as subscribing.
                Bundle bundle = new Bundle();
                bundle.putString("mOrderId", entity.getId());
                bundle.putString("type", entity.getIndentType() + "");
                startNewActivity(SubscribeLogisticsActivity.class, bundle);
            }

            @Override
            public void confirmationIssued(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(ConfirmationIssuedActivity.class, bundle);
            }

            @Override
            public void lookLogistics(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(LookLogisticsActivity.class, bundle);

            }

            @Override
            public void contentDriver(SourceItemEntity entity) {
                new FastDialog(SearchOrderActivity.this).setContent("您确认拨打电话吗？").setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        if (entity != null) {
                            // 未授予拨打电话权限时只提示用户
                            if (ActivityCompat.checkSelfPermission(SearchOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                showToast("你没有开通拨打电话权限,请前往设置开启此权限");
                                return;
                            }
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which is why the CALL_PHONE permission is checked first and the
                            // method returns without calling when it is missing.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Any exception from building or starting the call, such as no app
                            // handling the intent, is printed and otherwise ignored.
                            try {
                                intent.setData(Uri.parse("tel:" + entity.getDriverPhone()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
            }

            @Override
            public void lookMoreOffer(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(SelectFreightActivity.class, bundle);
            }

            @Override
            public void editIssued(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                // Same screen as confirmationIssued, but this also passes the order type as an int
                // under "type".
                bundle.putInt("type", entity.getIndentType());
                startNewActivity(ConfirmationIssuedActivity.class, bundle);
            }

            @Override
            public void toComment(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", entity.getId());
                startNewActivity(SubmitCommentActivity.class, bundle);
            }

            @Override
            public void applySettlement(SourceItemEntity entity) {
                // The reply is handled in onSuccess, which shows a toast and reloads from page 1.
                mPresenter.post(HttpUtils.params("orderId", entity.getId()), "dirverOrders/toApplyForSettlement");
            }

        });
    }

    @Override
    public void onSuccess(JSONObject body, String url) {
        // Dispatch on the request path passed to mPresenter.post; paths not listed here are
        // ignored.
        switch (url) {
            // Settlement and cancel both change order state, so the page number is reset to 1 and
            // the list fetched again to show it.
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算成功");
                mPageNumber = 1;
                loadData();
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消成功");
                mPageNumber = 1;
                loadData();

                break;

            case "orderTwice2/supplierSearchOrder":
                // total is the overall match count from the body, shown in the header whichever
                // page this reply belongs to.
                List<SourceItemEntity> list = CJSON.getResultsArray(body, "list", SourceItemEntity.class);
                int total = CJSON.getResultsInt(body, "total");
                num.setText(total + "");
                // Page 1 replaces the adapter data and switches to the list layout, while later
                // pages are appended; for example, 15 items returned for page 2 go after the first
                // 15 already shown.
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    if (mPageNumber == 1) {
                        mAdapter.setNewData(list);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addData(list);
                    }
                } else {
                    // An empty page 1 shows the empty layout set up in initView, while an empty
                    // later page only tells the user there is no more data.
                    if (mPageNumber == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Runs whether or not items came back, so the refresh or load-more indicator stops
                // in both cases.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        // This must stay an OrderAdapter, because initView casts mAdapter to it to set the action
        // listener.
        return new OrderAdapter();
    }


    @Override
    protected View getStatusView() {
        return mSpringView;
    }

    @Override
    protected void loadData() {
        // Extras that were never set are sent as null; mPageNumber comes from the base class and
        // paging advances it.
        mPresenter.post(HttpUtils.params("pageSize", "15",
                "pageNumber", mPageNumber,
                "startTime", startTime,
                "endTime", endTime,
                "type", type,
                "content", content), "orderTwice2/supplierSearchOrder", false);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }


    /**
     * EventBus handler run on the main thread: each SubscribeLogisticsEvent resets to page 1 and
     * reloads, so changes made on other screens show up in this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SubscribeLogisticsEvent event) {
        mPageNumber = 1;
        loadData();
    }

}
