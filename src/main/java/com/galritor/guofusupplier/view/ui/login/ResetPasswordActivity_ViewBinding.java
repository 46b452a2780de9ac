/*
 * Binds the ResetPasswordActivity layout to the activity's fields and forwards taps on six views
 * to its onViewClicked method. The constructor resolves each id under a root view and fills the
 * fields, including the two LinearLayouts reset_ll and to_login_ll, which get no listener. It
 * attaches one debouncing listener per clickable view and keeps that view for later. unbind clears
 * the fields and detaches every listener, and it throws if called a second time.
 */
package com.galritor.guofusupplier.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means this binding has already been cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Views that received a listener, kept so unbind can detach them. submit and to_login_tv are
   * held only here, not in any activity field.
   */
  private View clearNewPwdIvClickable;
  private View newPwdIvClickable;
  private View clearRepetitionPwdIvClickable;
  private View repetitionPwdIvClickable;
  private View submitClickable;
  private View toLoginTvClickable;

  /**
   * Searches the window's decor view, so the content view must already be set; otherwise the
   * title_bar lookup throws.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException with the quoted description if the id is absent or
   * the view is not of the expected type.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv' and method 'onViewClicked'");
    target.mClearNewPwdIv = Utils.castView(view, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv'", ImageView.class);
    clearNewPwdIvClickable = view;
    view.setOnClickListener(new ClearNewPwdIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.new_pwd_iv, "field 'mNewPwdIv' and method 'onViewClicked'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_iv, "field 'mNewPwdIv'", ImageView.class);
    newPwdIvClickable = view;
    view.setOnClickListener(new NewPwdIvClick(this, target));
    target.mRepetitionPwdEt = Utils.findRequiredViewAsType(source, R.id.repetition_pwd_et, "field 'mRepetitionPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv' and method 'onViewClicked'");
    target.mClearRepetitionPwdIv = Utils.castView(view, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv'", ImageView.class);
    clearRepetitionPwdIvClickable = view;
    view.setOnClickListener(new ClearRepetitionPwdIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdIvClickable = view;
    view.setOnClickListener(new RepetitionPwdIvClick(this, target));
    // Bound without listeners; the activity can only read or change these two layouts.
    target.mResetLl = Utils.findRequiredViewAsType(source, R.id.reset_ll, "field 'mResetLl'", LinearLayout.class);
    target.mToLoginLl = Utils.findRequiredViewAsType(source, R.id.to_login_ll, "field 'mToLoginLl'", LinearLayout.class);
    // submit and to_login_tv get listeners but no fields, so onViewClicked identifies them through
    // the view argument.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitClickable = view;
    view.setOnClickListener(new SubmitClick(this, target));
    view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onViewClicked'");
    toLoginTvClickable = view;
    view.setOnClickListener(new ToLoginTvClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so the check above detects a repeat call.
    this.target = null;

    target.mTitleBar = null;
    target.mNewPwdEt = null;
    target.mClearNewPwdIv = null;
    target.mNewPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.mResetLl = null;
    target.mToLoginLl = null;

    // Detaching each listener stops the view from keeping the activity reachable through it. The
    // view reference is then dropped.
    clearNewPwdIvClickable.setOnClickListener(null);
    clearNewPwdIvClickable = null;
    newPwdIvClickable.setOnClickListener(null);
    newPwdIvClickable = null;
    clearRepetitionPwdIvClickable.setOnClickListener(null);
    clearRepetitionPwdIvClickable = null;
    repetitionPwdIvClickable.setOnClickListener(null);
    repetitionPwdIvClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    toLoginTvClickable.setOnClickListener(null);
    toLoginTvClickable = null;
  }

  /**
   * Like the five classes after it, this forwards the tapped view to the single onViewClicked
   * method. The shared debounce flag drops any click that arrives before the main thread
   * re-enables clicks.
   */
  static class ClearNewPwdIvClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    ClearNewPwdIvClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    /**
     * Runs only when the debouncer lets the click through.
     */
    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class NewPwdIvClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    NewPwdIvClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class ClearRepetitionPwdIvClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    ClearRepetitionPwdIvClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  static class RepetitionPwdIvClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    RepetitionPwdIvClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to submit. A double tap reaches onViewClicked once, because the second tap falls
   * inside the debounce window.
   */
  static class SubmitClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    SubmitClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Attached to to_login_tv, which has no activity field; the activity receives it only as the
   * view argument.
   */
  static class ToLoginTvClick extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;

    final ResetPasswordActivity activity;

    ToLoginTvClick(ResetPasswordActivity_ViewBinding binding,
        ResetPasswordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
