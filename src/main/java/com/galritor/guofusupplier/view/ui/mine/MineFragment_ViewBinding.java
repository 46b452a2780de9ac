/*
 * Connects the views of an inflated layout to a MineFragment and routes their taps back to it. The
 * constructor looks up each view by id inside the given root, stores it in a fragment field where
 * one exists, and attaches a small listener object to each clickable view. Every listener forwards
 * to the same fragment method, onViewClicked, passing the tapped view. unbind undoes all of this:
 * it clears the fragment fields, removes the listeners and drops its own references. Binding and
 * unbinding share the target reference, which must be non-null for unbind to run, so each instance
 * supports exactly one unbind after construction.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CircleImageView;
import com.jalravex.common.widgets.ClauseView;
import com.galritor.guofusupplier.R;

/**
 * Implements butterknife's Unbinder, so whoever holds the instance can call unbind when the
 * fragment's views go away and clear everything the constructor set up.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its nullness to detect a second
   * call.
   */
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

  /**
   * Every id must be present in source; findRequiredView and findRequiredViewAsType throw
   * IllegalStateException if one is missing, and the quoted string names the field or method in
   * that message. A view of the wrong class fails the cast with an exception, not a silent null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view so the same object can be cast for the field,
    // remembered for unbind, and given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mLogoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'mLogoutTv'", TextView.class);
    target.mLoginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'mLoginLl'", LinearLayout.class);
    // A view that is both a field and a click target is looked up only once. castView then checks
    // it is a LinearLayout before the fragment field is set.
    view = Utils.findRequiredView(source, R.id.no_login_ll, "field 'mNoLoginLl' and method 'onViewClicked'");
    target.mNoLoginLl = Utils.castView(view, R.id.no_login_ll, "field 'mNoLoginLl'", LinearLayout.class);
    viewNoLoginLl = view;
    // Each listener gets the binding and the fragment. It calls the fragment directly, so taps
    // still reach it through this listener until unbind removes it.
    view.setOnClickListener(new NoLoginLlClick(this, target));
    // Same find, cast, remember, listen pattern as the no-login row, but the cast here is to the
    // widget library's CircleImageView.
    view = Utils.findRequiredView(source, R.id.head_img_iv, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img_iv, "field 'mHeadImg'", CircleImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new HeadImgIvClick(this, target));
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // Plain fields with no listener are only looked up and cast; unbind nulls them but has nothing
    // to detach.
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", LinearLayout.class);
    target.money_layout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'money_layout'", LinearLayout.class);
    target.mRemindAuthenication = Utils.findRequiredViewAsType(source, R.id.remind_authentication, "field 'mRemindAuthenication'", ClauseView.class);
    // Only a listener is attached here; the view is found as a plain View and is never cast.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new SettingClick(this, target));
    target.attestationTv = Utils.findRequiredViewAsType(source, R.id.attestation_tv, "field 'attestationTv'", TextView.class);
    target.numOnroadingTv = Utils.findRequiredViewAsType(source, R.id.num_onroading_tv, "field 'numOnroadingTv'", TextView.class);
    target.numOnroadingLayout = Utils.findRequiredViewAsType(source, R.id.num_onroading_layout, "field 'numOnroadingLayout'", LinearLayout.class);
    target.numtotalTv = Utils.findRequiredViewAsType(source, R.id.numtotal_tv, "field 'numtotalTv'", TextView.class);
    target.numtotalLayout = Utils.findRequiredViewAsType(source, R.id.numtotal_layout, "field 'numtotalLayout'", LinearLayout.class);
    target.WaitingForSettlementTv = Utils.findRequiredViewAsType(source, R.id.Waiting_for_settlement_tv, "field 'WaitingForSettlementTv'", TextView.class);
    target.WaitingForSettlementLayout = Utils.findRequiredViewAsType(source, R.id.Waiting_for_settlement_layout, "field 'WaitingForSettlementLayout'", LinearLayout.class);
    // From here to the customer row, each view gets a fragment field, a remembered reference and a
    // listener, all in the same way.
    view = Utils.findRequiredView(source, R.id.real_name_authentication, "field 'realNameAuthentication' and method 'onViewClicked'");
    target.realNameAuthentication = Utils.castView(view, R.id.real_name_authentication, "field 'realNameAuthentication'", LinearLayout.class);
    viewRealNameAuthentication = view;
    view.setOnClickListener(new RealNameAuthenticationClick(this, target));
    view = Utils.findRequiredView(source, R.id.about_app, "field 'aboutApp' and method 'onViewClicked'");
    target.aboutApp = Utils.castView(view, R.id.about_app, "field 'aboutApp'", LinearLayout.class);
    viewAboutApp = view;
    view.setOnClickListener(new AboutAppClick(this, target));
    view = Utils.findRequiredView(source, R.id.update_pwd, "field 'updatePwd' and method 'onViewClicked'");
    target.updatePwd = Utils.castView(view, R.id.update_pwd, "field 'updatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new UpdatePwdClick(this, target));
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new ClearCacheClick(this, target));
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onViewClicked'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", LinearLayout.class);
    viewState = view;
    view.setOnClickListener(new StateClick(this, target));
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new FeedbackClick(this, target));
    view = Utils.findRequiredView(source, R.id.my_bank_card, "field 'myBankCard' and method 'onViewClicked'");
    target.myBankCard = Utils.castView(view, R.id.my_bank_card, "field 'myBankCard'", LinearLayout.class);
    viewMyBankCard = view;
    view.setOnClickListener(new MyBankCardClick(this, target));
    view = Utils.findRequiredView(source, R.id.my_customer, "field 'myCustomer' and method 'onViewClicked'");
    target.myCustomer = Utils.castView(view, R.id.my_customer, "field 'myCustomer'", LinearLayout.class);
    viewMyCustomer = view;
    view.setOnClickListener(new MyCustomerClick(this, target));
    target.forSettlementTv = Utils.findRequiredViewAsType(source, R.id.for_settlement_tv, "field 'forSettlementTv'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyText'", TextView.class);
    target.all_wallet_ll = Utils.findRequiredViewAsType(source, R.id.all_wallet_ll, "field 'all_wallet_ll'", LinearLayout.class);
    // The last four clickable views, like setting, have no fragment field; only the local
    // reference kept here lets unbind reach their listeners.
    view = Utils.findRequiredView(source, R.id.withdraw_ll, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new WithdrawLlClick(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_detailed_ll, "method 'onViewClicked'");
    viewWithdrawDetailed = view;
    view.setOnClickListener(new WithdrawDetailedLlClick(this, target));
    view = Utils.findRequiredView(source, R.id.mine_comment_layout, "method 'onViewClicked'");
    viewMineComment = view;
    view.setOnClickListener(new MineCommentLayoutClick(this, target));
    view = Utils.findRequiredView(source, R.id.mine_contract_layout, "method 'onViewClicked'");
    viewMineContract = view;
    view.setOnClickListener(new MineContractLayoutClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method still clear
    // the fragment's fields.
    MineFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any view field
    // that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a retry would still be refused rather than run
    // twice.
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so the fragment holds
    // none of them once unbind returns.
    target.mTitleBar = null;
    target.mLogoutTv = null;
    target.mLoginLl = null;
    // mNoLoginLl and the other fields that are also click targets are cleared here, but their
    // listeners are removed separately below through this binding's own references.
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

    // Removing each listener breaks the view-to-listener-to-fragment link. Each remembered
    // reference is then nulled so the binding itself keeps no views either.
    viewNoLoginLl.setOnClickListener(null);
    viewNoLoginLl = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    // The setting row and the four rows at the end of this block are reachable only through these
    // references, since the fragment has no field for them.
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

  /**
   * Tap handler for the no-login row. DebouncingOnClickListener's onClick calls doClick only when
   * a click is allowed through; doClick is where the row-specific forwarding happens.
   */
  static class NoLoginLlClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    NoLoginLlClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // All clickable views reach this same fragment method. The view argument is the only thing
      // that tells the fragment which row was tapped, for example the view with id
      // R.id.no_login_ll.
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the avatar image. It forwards the CircleImageView itself as the argument.
   */
  static class HeadImgIvClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    HeadImgIvClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // The argument is the tapped view as passed to onClick, so its id is R.id.head_img_iv.
      fragment.onViewClicked(view);
    }
  }

  /**
   * Handles setting. Clicks are debounced across all bound views, then passed
   * unchanged to the fragment's shared handler.
   */
  static class SettingClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    SettingClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Trace: tap setting, the debounced check lets the click through, then doClick runs and
      // onViewClicked receives the view whose id is R.id.setting. A tap on another row straight
      // afterwards, before clicks are allowed again, is dropped without reaching the fragment.
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the real-name row, which is also stored in the fragment field
   * realNameAuthentication.
   */
  static class RealNameAuthenticationClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    RealNameAuthenticationClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the about row; it forwards to the fragment like every other handler here.
   */
  static class AboutAppClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    AboutAppClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the password row bound to updatePwd.
   */
  static class UpdatePwdClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    UpdatePwdClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the clear-cache row. It forwards the tap immediately, and any work that
   * follows happens in the fragment.
   */
  static class ClearCacheClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    ClearCacheClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the view bound to the fragment field state.
   */
  static class StateClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    StateClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the feedback row.
   */
  static class FeedbackClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    FeedbackClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the bank-card row bound to myBankCard.
   */
  static class MyBankCardClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    MyBankCardClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the customer row bound to myCustomer.
   */
  static class MyCustomerClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    MyCustomerClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the withdraw row. That row has no fragment field, so this listener is its only
   * link to the fragment.
   */
  static class WithdrawLlClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    WithdrawLlClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the withdrawal-details row, which also has no fragment field.
   */
  static class WithdrawDetailedLlClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    WithdrawDetailedLlClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the comment row. This listener is the fragment's only connection to that view.
   */
  static class MineCommentLayoutClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    MineCommentLayoutClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onViewClicked(view);
    }
  }

  /**
   * Tap handler for the contract row, the last view bound in the constructor and the last listener
   * removed in unbind.
   */
  static class MineContractLayoutClick extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    MineContractLayoutClick(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // As in every handler, the view is passed through unchanged and its id,
      // R.id.mine_contract_layout, identifies the row.
      fragment.onViewClicked(view);
    }
  }
}
