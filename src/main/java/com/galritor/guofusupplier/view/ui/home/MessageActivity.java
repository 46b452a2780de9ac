/*
 * Shows the user's messages in a paged list, fetching pages from personal/userMessageList through
 * the presenter. A clear-all action posts personal/clearUserMessage after a confirmation dialog.
 * Server replies arrive in onSuccess, which dispatches by request path. A list reply fills the
 * adapter, and a clear reply empties the list locally and shows the empty state without reloading.
 * Tapping a message opens settings or an order detail screen, depending on its type.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.home.MessageAdapter;
import com.galritor.guofusupplier.view.entity.home.MessageEntity;
import com.galritor.guofusupplier.view.ui.mine.SettingActivity;
import com.galritor.guofusupplier.view.ui.order.OrderDetailActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.home_message_activity)
public class MessageActivity extends BaseRecycleActivity<FastPresenter, FastModel, MessageEntity> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    List<MessageEntity> messages = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this activity, which receives the replies
        // through onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "我的消息");
        mTitleBar.setRightText("清空").setOnRightTextClickListener(v -> {
            // Checks the data already on screen rather than asking the server, so an empty or null
            // list only shows a toast and sends no request.
            if (CollectionUtils.isNullOrEmpty(mAdapter.getData())) {
                showToast("暂无消息");
            } else {
                FastDialog dialog = new FastDialog(this);
                dialog.setContent("确定清空所有消息？");
                dialog.setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        // Nothing is removed from the screen here; the list is emptied only when
                        // the clear request succeeds, in onSuccess.
                        dialog.dismiss();
                        mPresenter.post(HttpUtils.params(), "personal/clearUserMessage");
                    }
                });
                dialog.show();
            }
        });

        mStatusLayoutManager.setDefaultEmptyText("暂无消息");

        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<MessageEntity>() {
            @Override
            public void onItemClick(MessageEntity message) {
                // Type 1 opens settings, and type 2 opens the order detail for
                // message.getOrderId() with type "1" in the bundle. Any other type is ignored.
                switch (message.getMessageType()) {
                    case 1:
                        startNewActivity(SettingActivity.class);
                        break;
                    case 2:
                        // An exception while building the bundle or starting the activity is only
                        // printed, so a failed navigation leaves the user on this screen.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("ordersId", message.getOrderId());
                            bundle.putString("type", "1");
                            startNewActivity(OrderDetailActivity.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                }
            }
        });

        loadData();
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected View getStatusView() {
        // Hands the whole content view to the base class as the view used for status handling.
        return mContentView;
    }

    @Override
    public void onSuccess(JSONObject resultObj, String requestPath) {
        switch (requestPath) {
            case "personal/userMessageList":
                // Reads the "list" array of MessageEntity from the reply and passes it to the base
                // class's setListData.
                setListData(CJSON.getResultsArray(resultObj, "list", MessageEntity.class));
                break;
            case "personal/clearUserMessage":
                // Clears the adapter's backing list in place and refreshes it, then forces the
                // empty layout, whose text was set in initView.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mStatusLayoutManager.showEmptyLayout();
                break;
            default:
        }
    }


    @Override
    public void onError(String error, String requestPath) {
        // The base class's error handling runs first, then the toast below.
        super.onError(error, requestPath);
        // error is shown to the user as the toast text.
        showToast(error);
    }

    @Override
    protected void loadData() {
        // Requests page mPageNumber with 10 messages per page.
        mPresenter.post(HttpUtils.params(
                "pageNo", mPageNumber,
                "pageSize", 10
        ), "personal/userMessageList", false);
    }

}
