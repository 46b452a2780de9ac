/*
 * Withdraws money to one of the user's bank cards, from the balance passed in the "bankMoney"
 * extra. initView shows the balance, limits the amount field with NumberDecimalWatcher and
 * requests the card list. The list is kept in cards and offered in a FastOptionDialog, and the
 * picked card is kept in mCard. Submit checks the card, then the amount, then the balance, before
 * posting to personal/withdraw. Success posts a RefreshDataEvent and closes the screen.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.widgets.FastOptionDialog;
import com.galritor.guofusupplier.widgets.NumberDecimalWatcher;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现：余额由 bankMoney 带入，选银行卡，金额不超过余额
 */
@ContentView(R.layout.mine_withdraw_activity)
public class WithdrawActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.bank_card_tv)
    TextView mBankCardTv;
    @BindView(R.id.amount_et)
    EditText mAmountEt;

    /**
     * Kept as the string from the intent; it is parsed with BigDecimal only when the user submits.
     */
    private String bankMoney;
    /**
     * Null until personal/userBankCardList replies; the card picker will not open while this is
     * null or empty.
     */
    List<MyBankCardEntity> cards;
    /**
     * Null until a card is picked, and submit requires one.
     */
    private MyBankCardEntity mCard;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.mine_withdraw);
        bankMoney = getIntent().getStringExtra("bankMoney");
        mBalanceTv.setText(bankMoney);
        NumberDecimalWatcher.setWatcher(mAmountEt);
        mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
    }

    @OnClick({R.id.bank_card_rl, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_rl:
                // Covers both a list that has not arrived yet and a user with no cards.
                if (CollectionUtils.isNullOrEmpty(cards)) {
                    showToast("请先添加银行卡");
                    return;
                }
                // Picking a card stores it for submit and shows its getText() in the card row.
                new FastOptionDialog<MyBankCardEntity>(this).builder().setData(cards).setListener((item, position) -> {
                    mCard = item;
                    mBankCardTv.setText(item.getText());
                }).show();
                break;
            case R.id.submit_tv:
                String amount = mAmountEt.getText().toString();
                if (mCard == null) {
                    showToast("请选择银行卡");
                } else if (StringUtils.isEmpty(amount)) {
                    showToast("请输入提现金额");
                } else if (new BigDecimal(amount).compareTo(new BigDecimal(bankMoney)) > 0) {
                    showToast("提现金额不能大于可提现余额");
                } else {
                    // The amount is sent as typed, not as the parsed BigDecimal.
                    mPresenter.post(HttpUtils.params("amount", amount, "bankCardId", mCard.getId()), "personal/withdraw");
                }
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        switch (url) {
            case "personal/userBankCardList":
                // Each reply replaces any earlier list.
                cards = CJSON.getResultsArray(data, MyBankCardEntity.class);
                break;
            case "personal/withdraw":
                showToast(CJSON.getMessage(data));
                // the mine tab reloads the balance
                EventBus.getDefault().post(new RefreshDataEvent(6));
                finish();
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
