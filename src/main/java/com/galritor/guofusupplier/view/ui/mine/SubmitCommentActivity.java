/*
 * Collects an evaluation for one logistics order, whose id arrives in the "ordersId" extra. Four
 * rating bars hold the scores, and the good, normal and bad shortcuts set all four bars at once.
 * The type buttons switch between a normal evaluation (evaluateType 0) and a complaint (1), and
 * they relabel the text area. Submit validates the fields and posts them to
 * logistics/evaluate/submit. On success an event tells the order lists to reload, and the screen
 * closes.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.widgets.EditTextWithScrollView;
import com.xl.ratingbar.MyRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价订单: four scores (好评/中评/差评 fill all four), normal review or complaint, anonymous, text.
 */
@ContentView(R.layout.mine_submit_comment_activity)
public class SubmitCommentActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.complaintEt)
    EditTextWithScrollView complaintEt;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.comment_type_tv)
    TextView commentTypeTv;
    @BindView(R.id.comment_type_layout)
    RelativeLayout commentTypeLayout;
    @BindView(R.id.comment_btn)
    TextView commentBtn;
    @BindView(R.id.comment_name_tv)
    TextView mCommentNameTv;
    @BindView(R.id.service_bar)
    MyRatingBar serviceBar;
    @BindView(R.id.security_bar)
    MyRatingBar securityBar;
    @BindView(R.id.speed_bar)
    MyRatingBar speedBar;
    @BindView(R.id.work_rule_bar)
    MyRatingBar workRuleBar;
    @BindView(R.id.my_comment_good_tv)
    TextView myCommentGoodTv;
    @BindView(R.id.my_comment_normal_tv)
    TextView myCommentNormalTv;
    @BindView(R.id.my_comment_bad_tv)
    TextView myCommentBadTv;
    @BindView(R.id.comment_type_normal_tv)
    TextView commentTypeNormalTv;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.security_tv)
    TextView securityTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.work_rule_tv)
    TextView workRuleTv;
    @BindView(R.id.comment_my_layout)
    RelativeLayout commentMyLayout;
    /**
     * Read once from the intent in initView and sent back with the evaluation.
     */
    private String mOrdersId;
    /**
     * 0 is a normal evaluation and 1 is a complaint. The default 0 matches the button that
     * initView selects.
     */
    int evaluateType;
    /**
     * Always 0 or 1, starting at 0, and toggled by the anonymous row.
     */
    int isAnonymous;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "评价");
        mOrdersId = getIntent().getStringExtra("ordersId");
        // Selects the normal type at start so the screen agrees with evaluateType's default of 0.
        choose(commentTypeNormalTv, commentTypeTv, "评价内容");
        complaintEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example, 37 characters give "37/200".
                tvCount.setText(s.length() + "/200");
            }
        });
    }

    @OnClick({R.id.comment_type_tv, R.id.comment_type_layout, R.id.comment_btn, R.id.my_comment_good_tv, R.id.my_comment_normal_tv,
            R.id.my_comment_bad_tv, R.id.comment_type_normal_tv, R.id.comment_name_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_comment_good_tv:
                // Each shortcut passes the chosen button first and the other two as the ones to
                // clear, so only one shortcut looks selected.
                score(5, myCommentGoodTv, myCommentNormalTv, myCommentBadTv);
                break;
            case R.id.my_comment_normal_tv:
                score(3, myCommentNormalTv, myCommentGoodTv, myCommentBadTv);
                break;
            case R.id.my_comment_bad_tv:
                score(1, myCommentBadTv, myCommentGoodTv, myCommentNormalTv);
                break;
            case R.id.comment_type_normal_tv:
                evaluateType = 0;
                choose(commentTypeNormalTv, commentTypeTv, "评价内容");
                break;
            case R.id.comment_type_tv:
                evaluateType = 1;
                choose(commentTypeTv, commentTypeNormalTv, "投诉内容");
                break;
            case R.id.comment_name_layout:
                // 1 - isAnonymous flips 0 to 1 and 1 back to 0; the background colour shows which
                // state is on.
                isAnonymous = 1 - isAnonymous;
                mCommentNameTv.setBackgroundColor(isAnonymous == 1 ? 0xFFFE5105 : 0xFFE8E8E8);
                break;
            case R.id.comment_btn:
                // A bar below 1 counts as unrated, so every category needs at least one star
                // before the form is sent.
                if (serviceBar.getRating() < 1 || securityBar.getRating() < 1 || speedBar.getRating() < 1 || workRuleBar.getRating() < 1) {
                    showToast("请为每一项评分");
                    return;
                }
                // Text is required only for a complaint, and trim makes text of only spaces count
                // as empty. A normal evaluation may be sent with no content.
                if (evaluateType == 1 && StringUtils.isEmpty(complaintEt.getText().toString().trim())) {
                    showToast("请填写投诉内容");
                    return;
                }
                // Ratings are cast to int, so a fractional rating such as 3.5 is sent as 3. The
                // content is sent untrimmed.
                mPresenter.post(HttpUtils.params("ordersId", mOrdersId,
                        "serviceAttitude", (int) serviceBar.getRating(),
                        "cargoSafety", (int) securityBar.getRating(),
                        "transportSpeed", (int) speedBar.getRating(),
                        "workStandard", (int) workRuleBar.getRating(),
                        "evaluateType", evaluateType,
                        "isAnonymous", isAnonymous,
                        "content", complaintEt.getText().toString()), "logistics/evaluate/submit");
                break;
        }
    }

    /**
     * Sets all four bars to the same value, highlights on and clears the other two buttons. The
     * user can still change single bars afterwards.
     */
    private void score(int rating, TextView on, TextView off1, TextView off2) {
        serviceBar.setRating(rating);
        securityBar.setRating(rating);
        speedBar.setRating(rating);
        workRuleBar.setRating(rating);
        on.setBackgroundColor(0xFFFE5105);
        off1.setBackgroundColor(0xFFE8E8E8);
        off2.setBackgroundColor(0xFFE8E8E8);
    }

    /**
     * Highlights on, clears off and puts title in the heading above the text area.
     */
    private void choose(TextView on, TextView off, String title) {
        on.setBackgroundColor(0xFFFE5105);
        off.setBackgroundColor(0xFFE8E8E8);
        text.setText(title);
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // Only the submit request is posted from this screen, so the URL is not checked.
        showToast("评价成功");
        // The order lists reload, so the card's 去评价 button goes away.
        EventBus.getDefault().post(new SubscribeLogisticsEvent());
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
