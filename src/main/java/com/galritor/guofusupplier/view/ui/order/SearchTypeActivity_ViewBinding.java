/*
 * Binds the search activity's views and click handlers. The constructor looks up each required
 * view under the given root and stores it in the activity's fields. For the six clickable views it
 * also keeps a private reference and attaches a debouncing listener that forwards to the
 * activity's onClick(View). unbind reverses this once, clearing the activity's fields and
 * detaching and dropping every listener; a second call throws IllegalStateException.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SearchTypeActivity target;

  /**
   * These View references exist only so unbind can remove the listeners it attached; choose_ysz
   * and search_btn have no activity field at all.
   */
  private View oneMonthTimeView;

  private View threeMonthTimeView;

  private View weekTimeView;

  private View chooseTimeView;

  private View chooseYszView;

  private View searchBtnView;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window,
    // and the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    // A clickable view is found as a plain View first and then cast, so the same instance is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.week_time, "field 'weekTime' and method 'onClick'");
    target.weekTime = Utils.castView(view, R.id.week_time, "field 'weekTime'", TextView.class);
    weekTimeView = view;
    // All six listeners call the same activity.onClick(View), so the activity must tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new WeekTimeClick(this, target));
    view = Utils.findRequiredView(source, R.id.one_month_time, "field 'oneMonthTime' and method 'onClick'");
    target.oneMonthTime = Utils.castView(view, R.id.one_month_time, "field 'oneMonthTime'", TextView.class);
    oneMonthTimeView = view;
    view.setOnClickListener(new OneMonthTimeClick(this, target));
    view = Utils.findRequiredView(source, R.id.three_month_time, "field 'threeMonthTime' and method 'onClick'");
    target.threeMonthTime = Utils.castView(view, R.id.three_month_time, "field 'threeMonthTime'", TextView.class);
    threeMonthTimeView = view;
    view.setOnClickListener(new ThreeMonthTimeClick(this, target));
    target.chooseYszTv = Utils.findRequiredViewAsType(source, R.id.choose_ysz_tv, "field 'chooseYszTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_time_tv, "field 'choose_time_tv' and method 'onClick'");
    target.choose_time_tv = Utils.castView(view, R.id.choose_time_tv, "field 'choose_time_tv'", RelativeLayout.class);
    chooseTimeView = view;
    view.setOnClickListener(new ChooseTimeTvClick(this, target));
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    // choose_ysz is a different id from choose_ysz_tv bound above; only this one gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.choose_ysz, "method 'onClick'");
    chooseYszView = view;
    view.setOnClickListener(new ChooseYszClick(this, target));
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new SearchBtnClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeActivity target = this.target;
    // Fails on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchEt = null;
    target.searchTv = null;
    target.allLayout = null;
    target.weekTime = null;
    target.oneMonthTime = null;
    target.threeMonthTime = null;
    target.chooseYszTv = null;
    target.choose_time_tv = null;
    target.timeTv = null;

    // Each listener is detached before its view reference is dropped, so the view stops holding a
    // listener that points back at the activity.
    weekTimeView.setOnClickListener(null);
    weekTimeView = null;
    oneMonthTimeView.setOnClickListener(null);
    oneMonthTimeView = null;
    threeMonthTimeView.setOnClickListener(null);
    threeMonthTimeView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    chooseYszView.setOnClickListener(null);
    chooseYszView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }

  /**
   * The debouncing base class drops clicks that arrive before clicking is re-enabled on the main
   * thread, and this state is shared by all such listeners; only accepted clicks reach doClick.
   */
  static class WeekTimeClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    WeekTimeClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Passes the clicked view through unchanged; the other five listeners below do the same.
      activity.onClick(view);
    }
  }

  static class OneMonthTimeClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    OneMonthTimeClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class ThreeMonthTimeClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    ThreeMonthTimeClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class ChooseTimeTvClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    ChooseTimeTvClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class ChooseYszClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    ChooseYszClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class SearchBtnClick extends DebouncingOnClickListener {
    final SearchTypeActivity_ViewBinding binding;

    final SearchTypeActivity activity;

    SearchBtnClick(SearchTypeActivity_ViewBinding binding, SearchTypeActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
