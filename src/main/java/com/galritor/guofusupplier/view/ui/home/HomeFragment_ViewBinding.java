/*
 * Connects HomeFragment to its inflated layout: the constructor looks up five required views by
 * id, stores them in the fragment's fields and puts click listeners on two container views that
 * forward to onViewClicked. unbind reverses this by nulling those fields and detaching the
 * listeners. It works once, because it clears target and a second call throws.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.galritor.guofusupplier.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove its click listener later.
   */
  private View viewTaoHeadlinesLl;

  private View viewQuotationNumberLl;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The label names the field in the error raised when the view is missing or of another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mTaoHeadlinesRv = Utils.findRequiredViewAsType(source, R.id.tao_headlines_rv, "field 'mTaoHeadlinesRv'", RecyclerView.class);
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mTvBanner'", TextBannerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.tao_headlines_ll, "method 'onViewClicked'");
    viewTaoHeadlinesLl = view;
    // Debounced listener, so a rapid second tap is dropped rather than handled twice; both views
    // share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quotation_number_ll, "method 'onViewClicked'");
    viewQuotationNumberLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTaoHeadlinesRv = null;
    target.mTvBanner = null;
    target.mRecyclerView = null;
    target.mSpringView = null;

    // Detaching the listeners drops their references to the fragment.
    viewTaoHeadlinesLl.setOnClickListener(null);
    viewTaoHeadlinesLl = null;
    viewQuotationNumberLl.setOnClickListener(null);
    viewQuotationNumberLl = null;
  }
}
