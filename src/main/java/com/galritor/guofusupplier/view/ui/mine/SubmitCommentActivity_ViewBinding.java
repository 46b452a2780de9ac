/*
 * Looks up the widgets of a comment-submission screen inside a given root view, stores 21 of them
 * into fields of a SubmitCommentActivity, and sends clicks from eight of them to that activity's
 * single onClick method. The constructor does all lookups and listener wiring in one pass. unbind
 * reverses it by nulling every stored field and detaching every listener. Calls must run
 * constructor first and then unbind at most once, since the binding keeps the target and the
 * clickable views between the two calls.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.widgets.EditTextWithScrollView;
import com.xl.ratingbar.MyRatingBar;

public class SubmitCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null first, and that null is how a second unbind
   * is detected.
   */
  private SubmitCommentActivity target;

  /**
   * The clickable views are kept here, typed only as View, so that unbind can remove their
   * listeners after the target's own fields are already null.
   */
  private View viewCommentTypeTv;

  private View viewCommentTypeLayout;

  private View viewCommentBtn;

  private View viewMyCommentGoodTv;

  private View viewMyCommentNormalTv;

  private View viewMyCommentBadTv;

  private View viewCommentTypeNormalTv;

  private View viewCommentNameLayout;

  /**
   * Searches from the window's decor view, so any id in the activity's window is found; the
   * content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public SubmitCommentActivity_ViewBinding(SubmitCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable widget: found once, then cast into the target
    // field, saved in a view field and given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.complaintEt = Utils.findRequiredViewAsType(source, R.id.complaintEt, "field 'complaintEt'", EditTextWithScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The description names both the field and the click method, so the exception thrown when the
    // id is absent points at both uses.
    view = Utils.findRequiredView(source, R.id.comment_type_tv, "field 'commentTypeTv' and method 'onClick'");
    target.commentTypeTv = Utils.castView(view, R.id.comment_type_tv, "field 'commentTypeTv'", TextView.class);
    viewCommentTypeTv = view;
    // Every listener calls the same target.onClick, so that method has to tell the views apart,
    // for example by v.getId(); the debouncing base class drops repeat clicks that come in too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_type_layout, "field 'commentTypeLayout' and method 'onClick'");
    target.commentTypeLayout = Utils.castView(view, R.id.comment_type_layout, "field 'commentTypeLayout'", RelativeLayout.class);
    viewCommentTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", TextView.class);
    viewCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rating bars and their matching text views below are only stored, with no listeners, so
    // reading or showing scores is left to the activity.
    target.mCommentNameTv = Utils.findRequiredViewAsType(source, R.id.comment_name_tv, "field 'mCommentNameTv'", TextView.class);
    target.serviceBar = Utils.findRequiredViewAsType(source, R.id.service_bar, "field 'serviceBar'", MyRatingBar.class);
    target.securityBar = Utils.findRequiredViewAsType(source, R.id.security_bar, "field 'securityBar'", MyRatingBar.class);
    target.speedBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'speedBar'", MyRatingBar.class);
    target.workRuleBar = Utils.findRequiredViewAsType(source, R.id.work_rule_bar, "field 'workRuleBar'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.my_comment_good_tv, "field 'myCommentGoodTv' and method 'onClick'");
    target.myCommentGoodTv = Utils.castView(view, R.id.my_comment_good_tv, "field 'myCommentGoodTv'", TextView.class);
    viewMyCommentGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment_normal_tv, "field 'myCommentNormalTv' and method 'onClick'");
    target.myCommentNormalTv = Utils.castView(view, R.id.my_comment_normal_tv, "field 'myCommentNormalTv'", TextView.class);
    viewMyCommentNormalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment_bad_tv, "field 'myCommentBadTv' and method 'onClick'");
    target.myCommentBadTv = Utils.castView(view, R.id.my_comment_bad_tv, "field 'myCommentBadTv'", TextView.class);
    viewMyCommentBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_type_normal_tv, "field 'commentTypeNormalTv' and method 'onClick'");
    target.commentTypeNormalTv = Utils.castView(view, R.id.comment_type_normal_tv, "field 'commentTypeNormalTv'", TextView.class);
    viewCommentTypeNormalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.securityTv = Utils.findRequiredViewAsType(source, R.id.security_tv, "field 'securityTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.workRuleTv = Utils.findRequiredViewAsType(source, R.id.work_rule_tv, "field 'workRuleTv'", TextView.class);
    target.commentMyLayout = Utils.findRequiredViewAsType(source, R.id.comment_my_layout, "field 'commentMyLayout'", RelativeLayout.class);
    // This view gets a listener but no target field, so it is only reachable through
    // viewCommentNameLayout for unbinding.
    view = Utils.findRequiredView(source, R.id.comment_name_layout, "method 'onClick'");
    viewCommentNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommentActivity target = this.target;
    // A second call finds target already null and fails at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding onto views of a layout it is done
    // with; any code in the activity that reads them after unbind sees null.
    target.titleBar = null;
    target.complaintEt = null;
    target.tvCount = null;
    target.text = null;
    target.commentTypeTv = null;
    target.commentTypeLayout = null;
    target.commentBtn = null;
    target.mCommentNameTv = null;
    target.serviceBar = null;
    target.securityBar = null;
    target.speedBar = null;
    target.workRuleBar = null;
    target.myCommentGoodTv = null;
    target.myCommentNormalTv = null;
    target.myCommentBadTv = null;
    target.commentTypeNormalTv = null;
    target.serviceTv = null;
    target.securityTv = null;
    target.speedTv = null;
    target.workRuleTv = null;
    target.commentMyLayout = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable; each view field is then nulled as well.
    viewCommentTypeTv.setOnClickListener(null);
    viewCommentTypeTv = null;
    viewCommentTypeLayout.setOnClickListener(null);
    viewCommentTypeLayout = null;
    viewCommentBtn.setOnClickListener(null);
    viewCommentBtn = null;
    viewMyCommentGoodTv.setOnClickListener(null);
    viewMyCommentGoodTv = null;
    viewMyCommentNormalTv.setOnClickListener(null);
    viewMyCommentNormalTv = null;
    viewMyCommentBadTv.setOnClickListener(null);
    viewMyCommentBadTv = null;
    viewCommentTypeNormalTv.setOnClickListener(null);
    viewCommentTypeNormalTv = null;
    viewCommentNameLayout.setOnClickListener(null);
    viewCommentNameLayout = null;
  }
}
