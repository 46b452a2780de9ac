package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CircleImageView;
import com.jalravex.common.widgets.ClauseView;
import com.galritor.guofusupplier.R;

/**
 * Wires MineFragment's view fields and click handlers to one view tree, and unbind undoes both. An
 * instance serves one fragment view and can be unbound only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's own fields, so unbind can detach
   * its listener. Five of them have no fragment field at all.
   */
  private View viewNoLoginLl;

  private View viewHeadImg;

  private View viewSetting;

  private View viewRealNameAuthentication;

  private View viewAboutApp;

  private View viewUpdatePwd;

  private View viewClearCache;

  private View viewState;

  private View viewFeedback;

  private View viewMyBankCard;

  private View viewMyCustomer;

  private View viewWithdraw;

  private View viewMineComment;

  private View viewWithdrawDetailed;

  private View viewMineContract;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mLogoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'mLogoutTv'", TextView.class);
    target.mLoginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'mLoginLl'", LinearLayout.class);
    // A clickable view is looked up once, cast into its field, kept for unbind, then given a
    // listener. All fifteen call the same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.no_login_ll, "field 'mNoLoginLl' and method 'onViewClicked'");
    target.mNoLoginLl = Utils.castView(view, R.id.no_login_ll, "field 'mNoLoginLl'", LinearLayout.class);
    viewNoLoginLl = view;
    // The listener holds the fragment directly, so the view keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new MineFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.head_img_iv, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img_iv, "field 'mHeadImg'", CircleImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new MineFragment_ViewBinding$2(this, target));
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", LinearLayout.class);
    target.money_layout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'money_layout'", LinearLayout.class);
    target.mRemindAuthenication = Utils.findRequiredViewAsType(source, R.id.remind_authentication, "field 'mRemindAuthenication'", ClauseView.class);
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new MineFragment_ViewBinding$3(this, target));
    target.attestationTv = Utils.findRequiredViewAsType(source, R.id.attestation_tv, "field 'attestationTv'", TextView.class);
    target.numOnroadingTv = Utils.findRequiredViewAsType(source, R.id.num_onroading_tv, "field 'numOnroadingTv'", TextView.class);
    target.numOnroadingLayout = Utils.findRequiredViewAsType(source, R.id.num_onroading_layout, "field 'numOnroadingLayout'", LinearLayout.class);
    target.numtotalTv = Utils.findRequiredViewAsType(source, R.id.numtotal_tv, "field 'numtotalTv'", TextView.class);
    target.numtotalLayout = Utils.findRequiredViewAsType(source, R.id.numtotal_layout, "field 'numtotalLayout'", LinearLayout.class);
    target.WaitingForSettlementTv = Utils.findRequiredViewAsType(source, R.id.Waiting_for_settlement_tv, "field 'WaitingForSettlementTv'", TextView.class);
    target.WaitingForSettlementLayout = Utils.findRequiredViewAsType(source, R.id.Waiting_for_settlement_layout, "field 'WaitingForSettlementLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.real_name_authentication, "field 'realNameAuthentication' and method 'onViewClicked'");
    target.realNameAuthentication = Utils.castView(view, R.id.real_name_authentication, "field 'realNameAuthentication'", LinearLayout.class);
    viewRealNameAuthentication = view;
    view.setOnClickListener(new MineFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.about_app, "field 'aboutApp' and method 'onViewClicked'");
    target.aboutApp = Utils.castView(view, R.id.about_app, "field 'aboutApp'", LinearLayout.class);
    viewAboutApp = view;
    view.setOnClickListener(new MineFragment_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.update_pwd, "field 'updatePwd' and method 'onViewClicked'");
    target.updatePwd = Utils.castView(view, R.id.update_pwd, "field 'updatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new MineFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new MineFragment_ViewBinding$7(this, target));
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onViewClicked'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", LinearLayout.class);
    viewState = view;
    view.setOnClickListener(new MineFragment_ViewBinding$8(this, target));
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new MineFragment_ViewBinding$9(this, target));
    view = Utils.findRequiredView(source, R.id.my_bank_card, "field 'myBankCard' and method 'onViewClicked'");
    target.myBankCard = Utils.castView(view, R.id.my_bank_card, "field 'myBankCard'", LinearLayout.class);
    viewMyBankCard = view;
    view.setOnClickListener(new MineFragment_ViewBinding$10(this, target));
    view = Utils.findRequiredView(source, R.id.my_customer, "field 'myCustomer' and method 'onViewClicked'");
    target.myCustomer = Utils.castView(view, R.id.my_customer, "field 'myCustomer'", LinearLayout.class);
    viewMyCustomer = view;
    view.setOnClickListener(new MineFragment_ViewBinding$11(this, target));
    target.forSettlementTv = Utils.findRequiredViewAsType(source, R.id.for_settlement_tv, "field 'forSettlementTv'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyText'", TextView.class);
    target.all_wallet_ll = Utils.findRequiredViewAsType(source, R.id.all_wallet_ll, "field 'all_wallet_ll'", LinearLayout.class);
    // From here on, these views only get a click handler. The stored reference is the binding's
    // only handle on them.
    view = Utils.findRequiredView(source, R.id.withdraw_ll, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new MineFragment_ViewBinding$12(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_detailed_ll, "method 'onViewClicked'");
    viewWithdrawDetailed = view;
    view.setOnClickListener(new MineFragment_ViewBinding$13(this, target));
    view = Utils.findRequiredView(source, R.id.mine_comment_layout, "method 'onViewClicked'");
    viewMineComment = view;
    view.setOnClickListener(new MineFragment_ViewBinding$14(this, target));
    view = Utils.findRequiredView(source, R.id.mine_contract_layout, "method 'onViewClicked'");
    viewMineContract = view;
    view.setOnClickListener(new MineFragment_ViewBinding$15(this, target));
  }

  /**
   * An override must call super, or the fields and listeners are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind call throw instead of clearing
    // everything twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be collected once the fragment's view
    // is destroyed while the fragment itself lives on.
    target.mTitleBar = null;
    target.mLogoutTv = null;
    target.mLoginLl = null;
    target.mNoLoginLl = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.num_layout = null;
    target.money_layout = null;
    target.mRemindAuthenication = null;
    target.attestationTv = null;
    target.numOnroadingTv = null;
    target.numOnroadingLayout = null;
    target.numtotalTv = null;
    target.numtotalLayout = null;
    target.WaitingForSettlementTv = null;
    target.WaitingForSettlementLayout = null;
    target.realNameAuthentication = null;
    target.aboutApp = null;
    target.updatePwd = null;
    target.clearCache = null;
    target.state = null;
    target.feedback = null;
    target.myBankCard = null;
    target.myCustomer = null;
    target.forSettlementTv = null;
    target.mMoneyText = null;
    target.all_wallet_ll = null;

    // Removing the listeners drops their references to the fragment and this binding. None of
    // these fields is null here, because the constructor sets every one.
    viewNoLoginLl.setOnClickListener(null);
    viewNoLoginLl = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRealNameAuthentication.setOnClickListener(null);
    viewRealNameAuthentication = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMyBankCard.setOnClickListener(null);
    viewMyBankCard = null;
    viewMyCustomer.setOnClickListener(null);
    viewMyCustomer = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewWithdrawDetailed.setOnClickListener(null);
    viewWithdrawDetailed = null;
    viewMineComment.setOnClickListener(null);
    viewMineComment = null;
    viewMineContract.setOnClickListener(null);
    viewMineContract = null;
  }
}
