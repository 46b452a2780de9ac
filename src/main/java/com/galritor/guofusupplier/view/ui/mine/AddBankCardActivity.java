/*
 * Adds or edits a bank card depending on the type extra. Type 1 fills the form from the
 * MyBankCardEntity extra and posts to personal/updateBankCard with the mId extra. Any other value
 * posts to personal/addBankCard without an id. The bank is picked in a FastOptionDialog from the
 * mine_banks string array, while the other fields are typed. On success an empty MyBankCardEntity
 * is posted on the default EventBus as a signal, and the screen closes.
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
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.FastEntity;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.widgets.FastOptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/修改银行卡：type 0 添加，type 1 修改（mId 与 MyBankCardEntity 带入）
 */
@ContentView(R.layout.mine_add_bank_card_activity)
public class AddBankCardActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.select_bank_tv)
    TextView mSelectBankTv;
    @BindView(R.id.nametype)
    TextView nameType;
    @BindView(R.id.opening_bank_et)
    EditText mOpeningBankEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.card_numbers_et)
    EditText mCardNumbersEt;

    /**
     * Read once from the intent in initView. Only 1 means edit; a missing extra gives 0 and add
     * mode.
     */
    private int type;
    /**
     * Id of the card to update. It stays 0 in add mode, where it is not sent.
     */
    private int mId;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        initTitleBar(mTitleBar, type == 1 ? R.string.mine_update_card : R.string.mine_add_card);
        // 企业认证的卡户名是企业名称
        if (App.getCurrentUser() != null && App.getCurrentUser().getAttestationType() == 2) {
            nameType.setText(R.string.mine_company_name);
        }
        if (type == 1) {
            mId = getIntent().getIntExtra("mId", 0);
            MyBankCardEntity entity = getIntent().getParcelableExtra("MyBankCardEntity");
            mSelectBankTv.setText(entity.getBankName());
            mOpeningBankEt.setText(entity.getBankInfo());
            mNameEt.setText(entity.getName());
            mCardNumbersEt.setText(entity.getBankCard());
        }
    }

    @OnClick({R.id.select_bank_rl, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bank_rl:
                // The bank list is rebuilt from mine_banks on every tap, each name wrapped in a
                // FastEntity so the dialog can show it. Picking one writes its text into
                // mSelectBankTv, which submit reads back.
                List<FastEntity> banks = new ArrayList<>();
                for (String name : getResources().getStringArray(R.array.mine_banks)) {
                    banks.add(new FastEntity(name));
                }
                new FastOptionDialog<FastEntity>(this).builder().setData(banks)
                        .setListener((item, position) -> mSelectBankTv.setText(item.getText())).show();
                break;
            case R.id.submit_tv:
                // The bank name is read from the TextView filled by the dialog or by the edited
                // entity. The three typed fields are trimmed first, so whitespace alone counts as
                // empty.
                String bankName = mSelectBankTv.getText().toString();
                String bankInfo = mOpeningBankEt.getText().toString().trim();
                String name = mNameEt.getText().toString().trim();
                String bankCard = mCardNumbersEt.getText().toString().trim();
                if (StringUtils.isEmpty(bankName)) {
                    showToast("请选择开户银行");
                } else if (StringUtils.isEmpty(bankInfo)) {
                    showToast("请输入开户支行");
                } else if (StringUtils.isEmpty(name)) {
                    // The prompt reuses the label text, so it follows whichever name label
                    // initView chose.
                    showToast("请输入" + nameType.getText());
                } else if (StringUtils.isEmpty(bankCard)) {
                    showToast("请输入银行卡号");
                } else {
                    // id is null in add mode and mId in edit mode. The same type test picks the
                    // endpoint path.
                    mPresenter.post(HttpUtils.params("id", type == 1 ? mId : null, "bankName", bankName, "bankInfo", bankInfo,
                            "name", name, "bankCard", bankCard), type == 1 ? "personal/updateBankCard" : "personal/addBankCard");
                }
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast(CJSON.getMessage(data));
        // MyBankCardActivity reloads its list on this event
        EventBus.getDefault().post(new MyBankCardEntity());
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
