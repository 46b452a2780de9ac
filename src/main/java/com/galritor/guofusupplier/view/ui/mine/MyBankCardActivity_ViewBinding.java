/*
 * Connects MyBankCardActivity's view fields to views found by id under a root view, and sends
 * clicks on the add-card text view to onViewClicked. unbind undoes this by clearing the fields and
 * the click listener. It works only once, and a second call throws.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View viewAddBanKCardTv;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has a
    // different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'mNoDataLl'", LinearLayout.class);
    // The message names both the field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.add_banK_card_tv, "field 'mAddBanKCardTv' and method 'onViewClicked'");
    target.mAddBanKCardTv = Utils.castView(view, R.id.add_banK_card_tv, "field 'mAddBanKCardTv'", TextView.class);
    // Kept apart from the target's field so unbind can still remove the click listener after that
    // field has been set to null.
    viewAddBanKCardTv = view;
    view.setOnClickListener(new AddBanKCardTvClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mNoDataLl = null;
    target.mAddBanKCardTv = null;

    viewAddBanKCardTv.setOnClickListener(null);
    viewAddBanKCardTv = null;
  }

  /**
   * Forwards clicks on the add-card view to onViewClicked through ButterKnife's debouncing base
   * class.
   */
  static class AddBanKCardTvClick extends DebouncingOnClickListener {
    AddBanKCardTvClick(MyBankCardActivity_ViewBinding binding,
                       MyBankCardActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    final MyBankCardActivity_ViewBinding binding;

    final MyBankCardActivity activity;

    @Override
    public void doClick(View view) {
      activity.onViewClicked();
    }
  }
}
