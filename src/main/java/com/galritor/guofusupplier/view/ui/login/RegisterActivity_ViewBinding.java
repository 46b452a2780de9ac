/*
 * Connects the views of the RegisterActivity layout to the activity's fields and routes taps on
 * eleven views to the activity's single onViewClicked method. The constructor looks up each id
 * under a root view, casts it, assigns the activity field where one exists, and installs one
 * debouncing listener per clickable view. It also keeps a private reference to each clickable
 * view. unbind reverses this: it nulls the activity fields, then detaches and forgets every
 * listener, and it may run only once per binding. Both steps are marked for the UI thread, and the
 * layout must already be in place when the binding is built.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks this binding
   * as cleared.
   */
  private RegisterActivity target;

  /**
   * Each Clickable field holds the view a listener was attached to, so unbind can remove that
   * listener. Four of them (istongyill, register_tv, agreement_tv, privacy_policy_tv) have no
   * matching activity field, so this is the only reference kept to those views.
   */
  private View phoneIvClickable;
  private View getSmCodeTvClickable;
  private View msgCodeIvClickable;
  private View clearPasswordIvClickable;
  private View passwordIvClickable;
  private View clearRepetitionPwdIvClickable;
  private View repetitionPwdIvClickable;
  private View istongyillClickable;
  private View registerTvClickable;
  private View agreementTvClickable;
  private View privacyPolicyTvClickable;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view. Otherwise the first lookup, title_bar, fails and throws.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Overload for any root view. Each lookup throws IllegalStateException naming the quoted field
   * or method when the id is missing or the view has the wrong type. A layout change that drops or
   * retypes one of these ids therefore fails at bind time rather than on first use.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The view is found once, cast into the activity field
    // where one exists, stored for unbind and given its listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // findRequiredView then castView, rather than one typed lookup, because the same untyped view
    // is also needed for the listener and the Clickable field.
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'mPhoneIv' and method 'onViewClicked'");
    target.mPhoneIv = Utils.castView(view, R.id.phone_iv, "field 'mPhoneIv'", ImageView.class);
    phoneIvClickable = view;
    view.setOnClickListener(new PhoneIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    getSmCodeTvClickable = view;
    view.setOnClickListener(new GetSmCodeTvClick(this, target));
    target.mMsgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'mMsgCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_code_iv, "field 'mMsgCodeIv' and method 'onViewClicked'");
    target.mMsgCodeIv = Utils.castView(view, R.id.msg_code_iv, "field 'mMsgCodeIv'", ImageView.class);
    msgCodeIvClickable = view;
    view.setOnClickListener(new MsgCodeIvClick(this, target));
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password_iv, "field 'mClearPasswordIv' and method 'onViewClicked'");
    target.mClearPasswordIv = Utils.castView(view, R.id.clear_password_iv, "field 'mClearPasswordIv'", ImageView.class);
    clearPasswordIvClickable = view;
    view.setOnClickListener(new ClearPasswordIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.password_iv, "field 'mPasswordIv' and method 'onViewClicked'");
    target.mPasswordIv = Utils.castView(view, R.id.password_iv, "field 'mPasswordIv'", ImageView.class);
    passwordIvClickable = view;
    view.setOnClickListener(new PasswordIvClick(this, target));
    target.mRepetitionPwdEt = Utils.findRequiredViewAsType(source, R.id.repetition_pwd_et, "field 'mRepetitionPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv' and method 'onViewClicked'");
    target.mClearRepetitionPwdIv = Utils.castView(view, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv'", ImageView.class);
    clearRepetitionPwdIvClickable = view;
    view.setOnClickListener(new ClearRepetitionPwdIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdIvClickable = view;
    view.setOnClickListener(new RepetitionPwdIvClick(this, target));
    // istongyiTV is bound as a plain field with no listener, while the separate istongyill view
    // below only gets a click listener.
    target.istongyiTV = Utils.findRequiredViewAsType(source, R.id.istongyi, "field 'istongyiTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.istongyill, "method 'onViewClicked'");
    istongyillClickable = view;
    view.setOnClickListener(new IstongyillClick(this, target));
    // register_tv, agreement_tv and privacy_policy_tv are click targets only. The activity can
    // reach them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    registerTvClickable = view;
    view.setOnClickListener(new RegisterTvClick(this, target));
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    agreementTvClickable = view;
    view.setOnClickListener(new AgreementTvClick(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    privacyPolicyTvClickable = view;
    view.setOnClickListener(new PrivacyPolicyTvClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call is caught by the check above.
    this.target = null;

    // Dropping the activity's references lets these views be collected once the activity is gone.
    target.mTitleBar = null;
    target.mPhoneEt = null;
    target.mPhoneIv = null;
    target.mGetSmCodeTv = null;
    target.mMsgCodeEt = null;
    target.mMsgCodeIv = null;
    target.mPasswordEt = null;
    target.mClearPasswordIv = null;
    target.mPasswordIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.istongyiTV = null;

    // Removing each listener breaks the link from a view back to the activity that the listener
    // holds. The reference to the view is then dropped as well.
    phoneIvClickable.setOnClickListener(null);
    phoneIvClickable = null;
    getSmCodeTvClickable.setOnClickListener(null);
    getSmCodeTvClickable = null;
    msgCodeIvClickable.setOnClickListener(null);
    msgCodeIvClickable = null;
    clearPasswordIvClickable.setOnClickListener(null);
    clearPasswordIvClickable = null;
    passwordIvClickable.setOnClickListener(null);
    passwordIvClickable = null;
    clearRepetitionPwdIvClickable.setOnClickListener(null);
    clearRepetitionPwdIvClickable = null;
    repetitionPwdIvClickable.setOnClickListener(null);
    repetitionPwdIvClickable = null;
    istongyillClickable.setOnClickListener(null);
    istongyillClickable = null;
    registerTvClickable.setOnClickListener(null);
    registerTvClickable = null;
    agreementTvClickable.setOnClickListener(null);
    agreementTvClickable = null;
    privacyPolicyTvClickable.setOnClickListener(null);
    privacyPolicyTvClickable = null;
  }

  /**
   * The click classes below differ only in name. Each is a ButterKnife DebouncingOnClickListener
   * whose doClick forwards the tapped view to onViewClicked, so that method must tell the views
   * apart, for example by view.getId(). The debounce flag is shared by all such listeners: after
   * one click passes, any further click is dropped until the main thread runs the posted
   * re-enable.
   */
  static class PhoneIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    PhoneIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    /**
     * Called only when the debouncer lets the click through.
     */
    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to get_sm_code_tv. A quick double tap reaches onViewClicked once, because the second
   * tap falls inside the debounce window.
   */
  static class GetSmCodeTvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    GetSmCodeTvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class MsgCodeIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    MsgCodeIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to clear_password_iv; the activity receives that ImageView as the argument.
   */
  static class ClearPasswordIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    ClearPasswordIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class PasswordIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    PasswordIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to clear_repetition_pwd_iv. ResetPasswordActivity_ViewBinding has a nested class of
   * the same name, but each is scoped to its own outer class.
   */
  static class ClearRepetitionPwdIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    ClearRepetitionPwdIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class RepetitionPwdIvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    RepetitionPwdIvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to the istongyill view, which has no activity field, so the view argument is the
   * activity's only handle on it.
   */
  static class IstongyillClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    IstongyillClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to register_tv. Debouncing keeps a rapid double tap from calling onViewClicked twice
   * for the same press.
   */
  static class RegisterTvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    RegisterTvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class AgreementTvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    AgreementTvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to privacy_policy_tv, the last listener that unbind detaches.
   */
  static class PrivacyPolicyTvClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;

    final RegisterActivity activity;

    PrivacyPolicyTvClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
