/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them add, edit or delete a card.
 * initView wires up the refresh header, the adapter and the row listener, then fetches the list
 * through the presenter. Responses come back to onSuccess, keyed by API path, which refills the
 * list and sets the add button and empty view. Deleting goes through a confirmation dialog whose
 * affirm posts the delete request, and a successful delete triggers a reload. onError and
 * showNetworkError end the refresh animation so the header does not stay spinning.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.mine.MyBankCardAdapter;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from the ContentView annotation; the BindView fields are filled by
 * MyBankCardActivity_ViewBinding's constructor and set back to null by its unbind.
 */
@ContentView(R.layout.mine_my_bank_card_activity)
public class MyBankCardActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.no_data_ll)
    LinearLayout mNoDataLl;
    @BindView(R.id.add_banK_card_tv)
    TextView mAddBanKCardTv;

    /**
     * Created with the activity so initView can attach it at once; onSuccess clears and refills
     * this same adapter on each list response instead of replacing it.
     */
    private MyBankCardAdapter mAdapter = new MyBankCardAdapter();
    List<MyBankCardEntity> entityList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this activity as its view, which is how post
        // results reach onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.my_bank_card);
        mTitleBar.setTitleMainTextColor(ResourcesUtils.getColor(R.color.white));

        mSpringView.setHeader(new DefaultHeader(this));
        // With no footer, RefreshCards.onLoadMore stays empty; the list request carries no paging
        // parameters.
        mSpringView.setEnableFooter(false);
        mSpringView.setListener(new RefreshCards(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Edit and delete taps on each row reach the activity through this listener.
        mAdapter.setListener(new EditOrDeleteCard(this));
        loadBankCards();
    }

    @Override
    public void onSuccess(JSONObject result, String api) {
        // Dispatches on the API path the presenter passes back, which is the same string that was
        // given to post.
        switch (api) {
            case "personal/userBankCardList":
                // Clearing first means an empty or missing result leaves no stale cards on screen.
                mAdapter.clearData();
                List<MyBankCardEntity> cardList = CJSON.getResultsArray(result, MyBankCardEntity.class);
                ViseLog.e(cardList);
                if (!CollectionUtils.isNullOrEmpty(cardList)) {
                    mAdapter.setDataFirst(cardList);
                }
                // Traced through the branches: with 0 cards both the add button and the empty view
                // show; with 1 or 2 cards the empty view hides and the add button shows; with 3 or
                // more both hide.
                if (CollectionUtils.isNullOrEmpty(cardList)) {
                    mAddBanKCardTv.setVisibility(View.VISIBLE);
                    mNoDataLl.setVisibility(View.VISIBLE);
                } else {
                    // the add button is hidden once more than two cards are listed
                    if (mAdapter.getData().size() > 2) {
                        mAddBanKCardTv.setVisibility(View.GONE);
                        mNoDataLl.setVisibility(View.GONE);
                    }else {
                        mNoDataLl.setVisibility(View.GONE);
                        mAddBanKCardTv.setVisibility(View.VISIBLE);
                    }
                }
                // Ends the pull-to-refresh animation, as a failed request does too.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "personal/deleteBankCard":
                // A successful delete only triggers a reload; the refreshed list and its
                // visibility rules come from the userBankCardList branch.
                loadBankCards();
                break;
        }
    }

    @Override
    public void onError(String msg, String api) {
        showToast(msg);
        // Without this, a failed list or delete request would leave the refresh header spinning.
        mSpringView.onFinishFreshAndLoadDelay();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
    }

    /**
     * Posts with the default params only, and is used by initView, by pull-to-refresh, by the
     * event handler and after a delete.
     */
    protected void loadBankCards() {
        mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
    }

    @OnClick(R.id.add_banK_card_tv)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Type 0 opens AddBankCardActivity for a new card; updateCard sends type 1 together with
        // the card's data.
        bundle.putInt("type", 0);
        startNewActivity(AddBankCardActivity.class, bundle);
    }

    /**
     * Any MyBankCardEntity delivered on the event bus triggers a full reload on the main thread;
     * the entity's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMainTabEvent(MyBankCardEntity entity) {
        loadBankCards();
    }

    /**
     * A static class with an explicit activity reference, so the listener holds only what it is
     * given; each refresh pull reloads the whole list.
     */
    static class RefreshCards implements SpringView.OnFreshListener {
        RefreshCards(MyBankCardActivity activity) {
            this.activity = activity;
        }

        final MyBankCardActivity activity;

        @Override
        public void onRefresh() {
            activity.loadBankCards();
        }

        @Override
        public void onLoadMore() {
        }
    }

    /**
     * Receives the per-row edit and delete actions from the adapter.
     */
    static class EditOrDeleteCard implements MyBankCardAdapter.listener {
        EditOrDeleteCard(MyBankCardActivity activity) {
            this.activity = activity;
        }

        final MyBankCardActivity activity;

        @Override
        public void updateCard(MyBankCardEntity entity) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            // Both the numeric id and the whole parcelable entity go along, under the keys mId and
            // MyBankCardEntity.
            bundle.putInt("mId", entity.getId());
            bundle.putParcelable("MyBankCardEntity", entity);
            activity.startNewActivity(AddBankCardActivity.class, bundle);
        }

        @Override
        public void deleteCard(MyBankCardEntity entity) {
            // Nothing is sent until the user confirms; ConfirmDelete carries the entity so the
            // confirmation knows which card to delete.
            new FastDialog(activity).setListener(new ConfirmDelete(this, entity))
                    .setContent("您确定要删除此银行卡吗？").show();
        }

        static class ConfirmDelete implements FastDialog.listener {
            ConfirmDelete(EditOrDeleteCard parentListener, MyBankCardEntity entity) {
                this.parentListener = parentListener;
                this.entity = entity;
            }

            final EditOrDeleteCard parentListener;

            final MyBankCardEntity entity;

            @Override
            public void affirm() {
                // Reaches the presenter through the outer listener's activity; the response
                // returns to onSuccess under personal/deleteBankCard.
                parentListener.activity.mPresenter.post(HttpUtils.params("id", entity.getId()), "personal/deleteBankCard");
            }
        }
    }
}
