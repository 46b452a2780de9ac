/*
 * Shows the supplier's paged order list, filtered by an order type picked from a drop-down menu
 * under the title. initUI wires the title, the status layout, pull-to-refresh and load-more, and
 * the list, and it loads page 1 only when App has a current user; onLazyInitView sends a
 * signed-out user to LoginActivity. Every load goes through loadOrders, which posts the shared
 * pageNo and mOrderType fields. onSuccess and onError match each reply by its task name and then
 * replace the list, append to it, or roll pageNo back. The small static listener classes hold the
 * fragment and act on these same fields.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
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
import com.galritor.guofusupplier.view.adapter.order.OrderMenuAdapter;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.order.OrderMenuEntity;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from the ContentView annotation, and OrderFragment_ViewBinding fills the three
 * BindView fields below from it.
 */
@ContentView(R.layout.order_fragment)
public class OrderFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.spring_view)
    SpringView mSpringView;

    /**
     * Switches the area around mSpringView between the loading, empty, error and list layouts;
     * taps on the empty and error layouts go to StatusLayoutClick.
     */
    protected StatusLayoutManager statusLayout;
    private OrderAdapter mAdapter;
    /**
     * Null until the first title tap builds it, and reused after that; CloseMenu and PickOrderType
     * are reachable only from its content, so it exists whenever they run.
     */
    PopupWindow        mPopupWindow;
    TextView           mTitleViewTv;
    /**
     * Sent as indentType with every load. It starts empty, like the code of the first menu entry,
     * and PickOrderType replaces it with the type of the picked entry.
     */
    String             mOrderType     = "";
    /**
     * Page of the current or next request, starting at 1. Refresh, menu picks, completed actions
     * and error retries reset it to 1; load-more increments it before posting, and onError
     * decrements it when a later page fails.
     */
    int                pageNo = 1;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }
    @Override
    protected void initPresenter() {
        // Gives the presenter its model and this fragment as the view it reports to.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the Subscribe methods receive events
        // on the main thread only between those two points.
        EventBus.getDefault().register(this);
        // The custom title view holds mTitleViewTv, which PickOrderType later sets to the chosen
        // type's label; a tap anywhere on the view toggles the menu.
        View titleView = View.inflate(getActivity(), R.layout.layput_title_view, null);
        mTitleViewTv = titleView.findViewById(R.id.title);
        mTitleBar.addCenterAction(mTitleBar.new ViewAction(titleView));
        titleView.setOnClickListener(new ToggleMenu(this));

        // 状态的设置
        statusLayout = new StatusLayoutManager.Builder(mSpringView).setOnStatusChildClickListener(new StatusLayoutClick(this)).build();

        // The header and footer enable pull-down refresh and pull-up load-more, which
        // RefreshAndLoadMore handles.
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new RefreshAndLoadMore(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new OpenOrderDetail(this));
        // With no signed-in user, no request is made here. Otherwise the empty layout with its
        // text shows while page 1 loads, and onSuccess swaps in the list if items come back.
        if(App.getCurrentUser() != null) {
            statusLayout.setDefaultEmptyText("暂无数据");
            statusLayout.showEmptyLayout();
            pageNo = 1;
            loadOrders();
        }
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
        // LoginActivity opens only when no user is signed in and it is not already in the
        // foreground; any LoginActivity held by AppManager is finished before a new one starts.
        // The empty text then prompts the user to sign in, and a tap on it is checked against the
        // same rule in StatusLayoutClick.
        if(App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(getActivity().getApplication(), LoginActivity.class.getName())) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            startNewActivity(LoginActivity.class);
            statusLayout.setDefaultEmptyText("请登录后查看订单");
            statusLayout.showEmptyLayout();
        }
    }
    @Override
    public void onSuccess(JSONObject result, String taskName) {
        // Replies are told apart by the task name passed to mPresenter.post; names that match no
        // case are ignored here.
        switch (taskName) {
            case "SupplierOrder/orderList":
                // Parses the "list" array of the reply into SourceItemEntity objects.
                List items = CJSON.getResultsArray(result, "list", SourceItemEntity.class);
                // Example: a refresh that returns 15 items replaces the list and shows it; page 3
                // with 15 items appends them; page 3 with no items shows the no-more-data toast
                // and leaves the list as it is; page 1 with no items shows the empty layout.
                if(!CollectionUtils.isNullOrEmpty(items)) {
                    if(pageNo == 1) {
                        mAdapter.setNewData(items);
                        statusLayout.showSuccessLayout();
                    } else {
                        mAdapter.addData(items);
                    }
                } else {
                    if(pageNo == 1) {
                        statusLayout.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Stops the refresh or load-more animation in every branch, including an empty
                // page.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消成功");
                // After a cancel or settlement request succeeds, the list reloads from page 1 with
                // the current filter.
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

    @Override
    public void onError(String errorMsg, String taskName) {
        // The server message is shown for every failure, and the named cases add their own text
        // after it.
        showToast(errorMsg);
        switch (taskName) {
            case "SupplierOrder/orderList":
                // A failed first page shows the error layout. A failed later page keeps the list,
                // and pageNo goes back so the next load-more asks for the same page again.
                if(pageNo > 1) {
                    pageNo--;
                } else {
                    statusLayout.showErrorLayout();
                }
                // As in onSuccess, the pull animation stops whatever the outcome.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消失败");
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算失败");
                break;
            default:
                showToast(errorMsg);
                break;
        }
    }
    /**
     * Builds the popup on the first call, then toggles it on each call: it drops down under the
     * title bar, or it is dismissed if it is already showing.
     */
    final void initMenuPopupWindow() {
        if(mPopupWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.order_popwindow, null);
            // A tap on the popup's root view dismisses it.
            contentView.setOnClickListener(new CloseMenu(this));
            RecyclerView rv = contentView.findViewById(R.id.menu_rv);
            OrderMenuAdapter menuAdapter = new OrderMenuAdapter();
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(menuAdapter);
            // Each entry pairs the type code sent as indentType with the label shown in the title.
            // The first entry has an empty code, matching the starting value of mOrderType, and
            // codes 1 to 8 follow in menu order.
            List<OrderMenuEntity> data = new ArrayList<>();
            data.add(new OrderMenuEntity("", "全部订单"));
            data.add(new OrderMenuEntity("1", "待预约物流"));
            data.add(new OrderMenuEntity("2", "等待司机接单"));
            data.add(new OrderMenuEntity("3", "司机接单待发货"));
            data.add(new OrderMenuEntity("4", "已发货"));
            data.add(new OrderMenuEntity("5", "待验货"));
            data.add(new OrderMenuEntity("6", "待结算"));
            data.add(new OrderMenuEntity("7", "已完成"));
            data.add(new OrderMenuEntity("8", "已取消"));
            menuAdapter.setDataFirst(data);
            menuAdapter.setOnFastItemClickListener(new PickOrderType(this));
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being outside-touchable and focusable lets a tap elsewhere or the back key close the
            // popup.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
        }
        if(mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(mTitleBar);
        }
    }
    /**
     * The page size is fixed at 15. pageNo and mOrderType are read at call time, so every caller
     * sets them before calling.
     */
    protected void loadOrders() {
        mPresenter.post(HttpUtils.params("pageSize", "15", "pageNo", pageNo,
                "indentType", mOrderType), "SupplierOrder/orderList", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartFlippingEvent(MainEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SubscribeLogisticsEvent event) {

    }

    /**
     * Each listener class below is static and keeps the fragment in a field, calling its
     * package-visible members and fields.
     */
    static class ToggleMenu implements View.OnClickListener {
        final OrderFragment fragment;

        ToggleMenu(OrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.initMenuPopupWindow();
        }
    }

    static class StatusLayoutClick implements OnStatusChildClickListener {
        final OrderFragment fragment;

        StatusLayoutClick(OrderFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onEmptyChildClick(View view) {
            // A signed-out user gets the login screen instead of a request. Otherwise the loading
            // layout replaces the empty one and the current pageNo is requested again without
            // being reset.
            if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(fragment.getActivity().getApplication(), LoginActivity.class.getName())) {
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                fragment.startNewActivity(LoginActivity.class);
            } else {
                fragment.showLoading();
                fragment.loadOrders();
            }
        }

        @Override
        public void onCustomerChildClick(View view) {
        }

        @Override
        public void onErrorChildClick(View view) {
            // Same rule as the tap on the empty layout, except that the retry starts again at page 1,
            // since the error layout has hidden the list.
            if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(fragment.getActivity().getApplication(), LoginActivity.class.getName())) {
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                fragment.startNewActivity(LoginActivity.class);
            } else {
                fragment.showLoading();
                fragment.pageNo = 1;
                fragment.loadOrders();
            }
        }
    }

    static class RefreshAndLoadMore implements SpringView.OnFreshListener {
        final OrderFragment fragment;

        RefreshAndLoadMore(OrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Pull-down restarts at page 1, whose reply replaces the adapter data.
            this.fragment.pageNo = 1;
            this.fragment.loadOrders();
        }

        @Override
        public void onLoadMore() {
            // Incremented before the request; onError undoes this if the page fails.
            this.fragment.pageNo ++;
            this.fragment.loadOrders();
        }
    }

    static class OpenOrderDetail implements FastBaseAdapter.onFastItemClickListener<SourceItemEntity> {
        final OrderFragment fragment;

        OpenOrderDetail(OrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(SourceItemEntity item) {
            // Opens the order detail. The string put last under "type" is the order's status, as the
            // other lists send it, and replaces the int stored under that key earlier.
            Bundle bundle = new Bundle();
            bundle.putInt("type", item.getIndentType());
            bundle.putString("ordersId", item.getId());
            bundle.putString("type", item.getIndentType() + "");
            this.fragment.startNewActivity(OrderDetailActivity.class, bundle);
        }
    }

    static class CloseMenu implements View.OnClickListener {
        final OrderFragment fragment;

        CloseMenu(OrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Reachable only from the popup's own content, so mPopupWindow is set by the time this
            // runs.
            this.fragment.mPopupWindow.dismiss();
        }
    }

    static class PickOrderType implements FastBaseAdapter.onFastItemClickListener<OrderMenuEntity> {
        final OrderFragment fragment;

        PickOrderType(OrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(OrderMenuEntity item) {
            // The label, filter and page are all set before the reload, so loadOrders posts the
            // new type at page 1 and the reply replaces the list.
            this.fragment.mTitleViewTv.setText(item.getName());
            this.fragment.mPopupWindow.dismiss();
            this.fragment.mOrderType = item.getType();
            this.fragment.pageNo = 1;
            this.fragment.loadOrders();
        }
    }
}
