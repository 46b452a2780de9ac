/*
 * Binds the password-change screen's views into fields of UpdatePasswordActivity and sends taps on
 * seven views to its onViewClicked method. The constructor finds each view by id under a root view
 * and fills the activity's fields. For the clickable views it also saves a reference and attaches
 * a debounced listener. The submit view gets a listener but no activity field. unbind clears the
 * fields, detaches all seven listeners, and throws if it is called a second time.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as spent.
   */
  private UpdatePasswordActivity target;

  /**
   * Saved references for the seven clickable views, so their listeners can be removed after the
   * activity's fields are cleared.
   */
  private View clearOldPwdIvView;
  private View clearNewPwdIvView;
  private View clearRepetitionPwdIvView;
  private View oldPwdIvView;
  private View newPwdIvView;
  private View repetitionPwdIvView;
  private View submitView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes ButterKnife throw IllegalStateException with
    // the field name, so layout mismatches show up when the binding is created.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'mOldPwdEt'", EditText.class);
    // Found as a plain View, then cast to ImageView for the field, so the same object also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.clear_old_pwd_iv, "field 'mClearOldPwdIv' and method 'onViewClicked'");
    target.mClearOldPwdIv = Utils.castView(view, R.id.clear_old_pwd_iv, "field 'mClearOldPwdIv'", ImageView.class);
    clearOldPwdIvView = view;
    view.setOnClickListener(new ClearOldPwdIvClick(this, target));
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv' and method 'onViewClicked'");
    target.mClearNewPwdIv = Utils.castView(view, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv'", ImageView.class);
    clearNewPwdIvView = view;
    view.setOnClickListener(new ClearNewPwdIvClick(this, target));
    target.mRepetitionPwdEt = Utils.findRequiredViewAsType(source, R.id.repetition_pwd_et, "field 'mRepetitionPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv' and method 'onViewClicked'");
    target.mClearRepetitionPwdIv = Utils.castView(view, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv'", ImageView.class);
    clearRepetitionPwdIvView = view;
    view.setOnClickListener(new ClearRepetitionPwdIvClick(this, target));
    // The three eye-style icons follow the same pattern as the clear icons; all seven listeners
    // call the single onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.old_pwd_iv, "field 'mOldPwdIv' and method 'onViewClicked'");
    target.mOldPwdIv = Utils.castView(view, R.id.old_pwd_iv, "field 'mOldPwdIv'", ImageView.class);
    oldPwdIvView = view;
    view.setOnClickListener(new OldPwdIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.new_pwd_iv, "field 'mNewPwdIv' and method 'onViewClicked'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_iv, "field 'mNewPwdIv'", ImageView.class);
    newPwdIvView = view;
    view.setOnClickListener(new NewPwdIvClick(this, target));
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdIvView = view;
    view.setOnClickListener(new RepetitionPwdIvClick(this, target));
    // Only a click handler is bound for submit, so the activity has no field for it and unbind
    // below has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new SubmitClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Set to null by the first unbind, so a repeated call on the same binding throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these ten fields drops the activity's references into the view hierarchy; mTitleBar
    // and the three EditTexts have no listener to remove.
    target.mTitleBar = null;
    target.mOldPwdEt = null;
    target.mClearOldPwdIv = null;
    target.mNewPwdEt = null;
    target.mClearNewPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mOldPwdIv = null;
    target.mNewPwdIv = null;
    target.mRepetitionPwdIv = null;

    // Each listener holds the activity, so detaching it breaks the path from the views back to the
    // activity; every saved view is non-null because the constructor sets all seven.
    clearOldPwdIvView.setOnClickListener(null);
    clearOldPwdIvView = null;
    clearNewPwdIvView.setOnClickListener(null);
    clearNewPwdIvView = null;
    clearRepetitionPwdIvView.setOnClickListener(null);
    clearRepetitionPwdIvView = null;
    oldPwdIvView.setOnClickListener(null);
    oldPwdIvView = null;
    newPwdIvView.setOnClickListener(null);
    newPwdIvView = null;
    repetitionPwdIvView.setOnClickListener(null);
    repetitionPwdIvView = null;
    // Submit is detached here even though it has no activity field, since only the saved view
    // reference reaches it.
    submitView.setOnClickListener(null);
    submitView = null;
  }

  /**
   * Debounced: the base class runs doClick only while its click gate is open and closes it until a
   * later main-thread pass, so a fast double tap is handled once.
   */
  static class ClearOldPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    ClearOldPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the tapped view straight through; the six classes below do the same and differ only
      // in the view they are attached to.
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for the icon that clears the new-password field.
   */
  static class ClearNewPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    ClearNewPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for the icon that clears the repeated-password field.
   */
  static class ClearRepetitionPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    ClearRepetitionPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for the old-password icon next to its field.
   */
  static class OldPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    OldPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for the new-password icon.
   */
  static class NewPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    NewPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for the repeated-password icon.
   */
  static class RepetitionPwdIvClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    RepetitionPwdIvClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      this.target.onViewClicked(view);
    }
  }

  /**
   * Listener for submit; debouncing keeps a rapid double tap from reaching onViewClicked twice.
   */
  static class SubmitClick extends DebouncingOnClickListener {
    final UpdatePasswordActivity_ViewBinding binding;

    final UpdatePasswordActivity target;

    SubmitClick(UpdatePasswordActivity_ViewBinding binding, UpdatePasswordActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Like every handler here, this goes to the shared onViewClicked, which branches on the view
      // to decide what a submit tap does.
      this.target.onViewClicked(view);
    }
  }
}
