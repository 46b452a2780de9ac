/*
 * Binds the login screen's views to a LoginActivity. It looks each view up by resource id under a
 * root view and stores the typed references in the activity's fields. Clicks on eleven views are
 * routed through debouncing listeners to the activity's single onViewClicked(View) handler. The
 * binder keeps its own references to those clickable views so unbind can detach their listeners
 * later. Every lookup is required, so binding must run after the layout containing all these ids
 * is in place, and unbind clears everything once.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the ten below it are held only so unbind can remove each click listener; the
   * activity never sees them.
   */
  private View clearUserNameView;

  private View clearPasswordView;

  private View passwordView;

  private View passLlView;

  private View codeLlView;

  private View getSmCodeView;

  private View forgetPwdView;

  private View loginView;

  private View registerView;

  private View agreementView;

  private View privacyPolicyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so any id anywhere in the activity's content hierarchy is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because those need both the raw View for
    // the listener and a cast copy for the activity field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    // The description text appears only in the exception thrown when the id is absent or the later
    // cast fails.
    view = Utils.findRequiredView(source, R.id.clear_user_name_iv, "field 'mClearUserNameIv' and method 'onViewClicked'");
    target.mClearUserNameIv = Utils.castView(view, R.id.clear_user_name_iv, "field 'mClearUserNameIv'", ImageView.class);
    clearUserNameView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // released on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself; the activity must tell the buttons
        // apart by id.
        target.onViewClicked(v);
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_ev, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password_iv, "field 'mClearPasswordIv' and method 'onViewClicked'");
    target.mClearPasswordIv = Utils.castView(view, R.id.clear_password_iv, "field 'mClearPasswordIv'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_iv, "field 'mPasswordIv' and method 'onViewClicked'");
    target.mPasswordIv = Utils.castView(view, R.id.password_iv, "field 'mPasswordIv'", ImageView.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_ll, "field 'passLl' and method 'onViewClicked'");
    target.passLl = Utils.castView(view, R.id.pass_ll, "field 'passLl'", TextView.class);
    passLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_ll, "field 'codeLl' and method 'onViewClicked'");
    target.codeLl = Utils.castView(view, R.id.code_ll, "field 'codeLl'", TextView.class);
    codeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code input and its icon get fields but no listener, so tapping them does not reach
    // onViewClicked.
    target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
    target.msgCodeIv = Utils.findRequiredViewAsType(source, R.id.msg_code_iv, "field 'msgCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    getSmCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeGetLl = Utils.findRequiredViewAsType(source, R.id.code_get_ll, "field 'codeGetLl'", LinearLayout.class);
    target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no activity field because only their clicks are used, so the binder's
    // field is their only reference here.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing; target is cleared before the
    // field resets so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the detached views be collected even if the activity
    // object lives on.
    target.mTitleBar = null;
    target.mUserNameEt = null;
    target.mClearUserNameIv = null;
    target.mPasswordEt = null;
    target.mClearPasswordIv = null;
    target.mPasswordIv = null;
    target.passLl = null;
    target.codeLl = null;
    target.msgCodeEt = null;
    target.msgCodeIv = null;
    target.mGetSmCodeTv = null;
    target.codeGetLl = null;
    target.passwordLl = null;
    target.forgetPwdTv = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference; the view fields are then nulled so this binder holds nothing either.
    clearUserNameView.setOnClickListener(null);
    clearUserNameView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    passLlView.setOnClickListener(null);
    passLlView = null;
    codeLlView.setOnClickListener(null);
    codeLlView = null;
    getSmCodeView.setOnClickListener(null);
    getSmCodeView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
