/*
 * Shows one tab of a paged order list, filtered by the indent type passed in the "type" argument,
 * and carries out the per-row order actions. loadOrders posts the list request with the shared
 * pageNo. The presenter answers through onSuccess or onError, keyed by the request path, and these
 * replace or append adapter data and switch the status layout between loading, empty, error and
 * content. Pull-to-refresh, load-more, error retry, row actions and EventBus events all work by
 * setting pageNo and calling loadOrders. The fragment registers with EventBus in initUI and
 * unregisters in onDestroy.
 */
package com.galritor.guofusupplier.view.ui.order.orderlist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.OrderAdapter;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.order.SelectFreightEntity;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.SubmitCommentActivity;
import com.galritor.guofusupplier.view.ui.order.ConfirmationIssuedActivity;
import com.galritor.guofusupplier.view.ui.order.ContractActivity;
import com.galritor.guofusupplier.view.ui.order.LookLogisticsActivity;
import com.galritor.guofusupplier.view.ui.order.OrderDetailActivity;
import com.galritor.guofusupplier.view.ui.order.SubscribeLogisticsActivity;
import com.galritor.guofusupplier.view.ui.supply.SelectFreightActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单item
 */
@ContentView(R.layout.fast_layout_spring_recycler_view)
public class OrderItemFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {


    /**
     * Builds a tab for one indent type. initUI reads the value back from the arguments bundle, so
     * creating the fragment any other way leaves getArguments() null there.
     */
    public static OrderItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderItemFragment fragment = new OrderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;


    /**
     * Wraps mSpringView and swaps it for loading, empty or error views. It is built in initUI, so
     * showLoading, showNetworkError and the event handlers depend on initUI having run first.
     */
    protected StatusLayoutManager statusLayout;
    /**
     * One-based page sent with each list request. Refresh, retry and every reload reset it to 1,
     * and load-more raises it. onSuccess reads it to choose between replacing and appending, so
     * after two load-mores it is 3 and the reply is appended.
     */
    int pageNo = 1;
    private OrderAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, so replies come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    /**
     * Indent type of this tab. It is sent as "indentType" in list requests and compared with
     * SubscribeLogisticsEvent types.
     */
    private int mType;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mType = getArguments().getInt("type");
        // EventBus throws if the same subscriber registers twice, so the guard keeps a repeated
        // initUI from failing.
        if (!EventBus.getDefault().isRegistered(OrderItemFragment.this)) {
            EventBus.getDefault().register(OrderItemFragment.this);
        }
        statusLayout = new StatusLayoutManager.Builder(mSpringView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                // With no current user, a tap on the empty view opens login instead of loading.
                // Any open LoginActivity is finished first unless it is already in the foreground,
                // so only one login screen remains.
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // This reload keeps the current pageNo, unlike the error retry below, which
                    // resets it to 1.
                    showLoading();
                    loadOrders();
                }
            }

            @Override
            public void onErrorChildClick(View view) {
                if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    startNewActivity(LoginActivity.class);
                } else {
                    // The error layout has hidden the list, so the retry loads it again from page 1.
                    showLoading();
                    pageNo = 1;
                    loadOrders();
                }
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1, so onSuccess replaces the list instead of
                // appending to it.
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request. If the page fails, onError lowers it again.
                pageNo++;
                loadOrders();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SourceItemEntity>() {
            @Override
            public void onItemClick(SourceItemEntity entity) {
                // The later putString under "type" replaces the int 0 put before it, so the detail
                // screen receives the indent type as a string, next to the order id.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("ordersId", entity.getId());
                bundle.putString("type", entity.getIndentType() + "");
                startNewActivity(OrderDetailActivity.class, bundle);
            }
        });
        mAdapter.setListener(new OrderAdapter.listener() {
            @Override
            public void cancelOrder(final SourceItemEntity entity) {
                // The cancel request is posted only after the user confirms in the dialog. Its
                // result arrives in onSuccess or onError under "orderTwice2/cancelOrder".
                new FastDialog(getActivity()).setContent("您确认要取消订单吗？").setAffirmText("确认").setCancelText("取消").setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        mPresenter.post(HttpUtils.params("id", entity.getId(), "type", entity.getIndentType()), "orderTwice2/cancelOrder");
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
                // Sends one confirmFreight request for every quote marked selected. If none is
                // selected, nothing is sent. setData(SelectFreightEntity) selects exactly one
                // quote per pick.
                for (SelectFreightEntity selectFreightEntity : entity.getDriverQuoteList()) {
                    if (selectFreightEntity.isSelect()) {
                        orderId = entity.getId();
                        ViseLog.e("价格===================" + (selectFreightEntity.getFreightPrice()));
                        mPresenter.post(HttpUtils.params("orderId", entity.getId(), "driverId", selectFreightEntity.getDriverId())
                                , "orderTwice2/confirmFreight");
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
                Bundle bundle = new Bundle();
                bundle.putString("type", entity.getIndentType() + "");
                bundle.putString("mOrderId", entity.getId());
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
            public void contentDriver(final SourceItemEntity entity) {
                // The call is placed only after the user confirms in the dialog and only if
                // CALL_PHONE is already granted. Otherwise a toast asks the user to enable the
                // permission in settings.
                new FastDialog(getActivity()).setContent("您确认拨打电话吗？").setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        if (entity != null) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                showToast("你没有开通拨打电话权限,请前往设置开启此权限");
                            } else {
                                // startActivity can throw, for example when no app handles
                                // ACTION_CALL. The exception is caught and printed so the tab
                                // keeps running.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + entity.getDriverPhone()));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).show();
            }

            @Override
            public void lookMoreOffer(SourceItemEntity entity) {
                // Records which order's quotes are being chosen. The SelectFreightEntity event
                // handler updates only this entity.
                sourceSeleItemEntity = entity;
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(SelectFreightActivity.class, bundle);
            }

            @Override
            public void editIssued(SourceItemEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                // Same screen as confirmationIssued, but with "type" set to 1.
                bundle.putInt("type", 1);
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
                // Posts the settlement request directly, with no confirmation dialog. On success,
                // page 1 is reloaded.
                mPresenter.post(HttpUtils.params("orderId", entity.getId()), "dirverOrders/toApplyForSettlement");
            }
        });
        // The first load happens only when someone is logged in. The empty layout shows until the
        // reply replaces it.
        if (App.getCurrentUser() != null) {
            statusLayout.setDefaultEmptyText("暂无相关订单");
            statusLayout.showEmptyLayout();
            ViseLog.e("请求====》》》1111111111111111111111111111");
            pageNo = 1;
            loadOrders();
        }
        // Sets the empty image and text for every later empty layout, including the one shown when
        // page 1 comes back empty.
        statusLayout.setDefaultEmptyImage(R.mipmap.no_order).setDefaultEmptyText("暂无相关订单");
    }

    protected void showLoading() {
        statusLayout.showLoadingLayout();

    }

    @Override
    public void showNetworkError() {
        statusLayout.showErrorLayout();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (App.getCurrentUser() == null) {
            statusLayout.setDefaultEmptyText("请登录后查看订单");
            statusLayout.showEmptyLayout();
        }
    }

    /**
     * Only MainEvent type 2 is handled. Other types return at once. With no user it shows the
     * login prompt. With a user it loads page 1, but only when the list is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartFlippingEvent(MainEvent event) {
        if (event.getType() != 2) {
            return;
        }
        if (App.getCurrentUser() == null) {
            statusLayout.setDefaultEmptyText("请登录后查看订单");
            statusLayout.showEmptyLayout();
        } else if (CollectionUtils.isNullOrEmpty(mAdapter.getData())) {
            pageNo = 1;
            loadOrders();
        }
    }

    @Override
    public void onSuccess(JSONObject result, String FastUrl) {
        switch (FastUrl) {
            case "orderTwice2/orderList":
                // Reads the "list" array of the reply as SourceItemEntity rows.
                List<SourceItemEntity> SourceItemEntities = CJSON.getResultsArray(result, "list", SourceItemEntity.class);
                if (!CollectionUtils.isNullOrEmpty(SourceItemEntities)) {
                    // Page 1 replaces all rows and shows the list. A later page is appended.
                    if (pageNo == 1) {
                        mAdapter.setNewData(SourceItemEntities);
                        statusLayout.showSuccessLayout();
                    } else {
                        mAdapter.addData(SourceItemEntities);
                    }
                } else {
                    // An empty page 1 shows the empty layout. An empty later page only shows a
                    // toast and keeps pageNo where it is.
                    if (pageNo == 1) {
                        statusLayout.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Ends the header or footer animation in every branch, whether the page was empty
                // or not.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消成功");
                pageNo = 1;
                // Does not reload here. It resets pageNo and posts RefreshDataEvent(5), so any
                // reload comes from whoever handles that event.
                EventBus.getDefault().post(new RefreshDataEvent(5));
                break;
            case "orderTwice2/confirmFreight":
                pageNo = 1;
                loadOrders();
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算成功");
                pageNo = 1;
                loadOrders();
                break;
        }
    }


    String orderId;
    /**
     * Order whose quote list lookMoreOffer opened, kept so that the SelectFreightEntity event can
     * update it.
     */
    SourceItemEntity sourceSeleItemEntity;

    @Override
    public void onError(String errMsg, String FastUrl) {
        showToast(errMsg);
        switch (FastUrl) {
            case "orderTwice2/orderList":
                // A failed first page shows the error layout. Tapping it retries through
                // onErrorChildClick. A failed later page keeps the list, and pageNo goes back so
                // the next load-more asks for the same page again.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    statusLayout.showErrorLayout();
                }
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消失败");
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算失败");
                break;
            default:
                showToast(errMsg);
                break;
        }
    }

    /**
     * 获取订单列表
     */
    protected void loadOrders() {
        ViseLog.e("请求====》》》");
        if (App.getCurrentUser() != null) {
            // Requests 15 rows per page for this tab's indent type. With no user nothing is sent,
            // so a refresh spinner is not finished by onSuccess or onError.
            mPresenter.post(HttpUtils.params("pageSize", "15", "pageNo", pageNo, "indentType", mType), "orderTwice2/orderList", false);
        }
    }

    /**
     * Unregisters to balance the registration in initUI. Otherwise EventBus would keep delivering
     * events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SubscribeLogisticsEvent event) {
        ViseLog.e("返回的type" + event.getType() + "===mType" + mType);
        if (event.getType() == mType || event.getType() == 0) {
            pageNo = 1;
            loadOrders();
        }
    }

    /**
     * Runs when a freight quote is picked on the quote screen. Only the tab whose lookMoreOffer
     * set sourceSeleItemEntity takes it. Every quote is deselected, the one with the same id is
     * marked selected and moved to the front, and the list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SelectFreightEntity selectFreightEntity) {
        if (sourceSeleItemEntity == null) {
            return;
        }
        // Loops over a copy because the body removes entries from the live list and inserts them.
        // Doing that on the list being looped over would throw ConcurrentModificationException.
        // For example, with quotes [A selected, B, C] and C picked, A is deselected and C is
        // selected and moved to the front, giving [C, A, B].
        for (SelectFreightEntity selectFreightEntity1 : new ArrayList<>(sourceSeleItemEntity.getDriverQuoteList())) {
            if (selectFreightEntity1.isSelect()) {
                selectFreightEntity1.setSelect(false);
            }
            if (selectFreightEntity1.getId().equals(selectFreightEntity.getId())) {
                selectFreightEntity1.setSelect(true);
                sourceSeleItemEntity.getDriverQuoteList().remove(selectFreightEntity1);
                sourceSeleItemEntity.getDriverQuoteList().add(0, selectFreightEntity1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
