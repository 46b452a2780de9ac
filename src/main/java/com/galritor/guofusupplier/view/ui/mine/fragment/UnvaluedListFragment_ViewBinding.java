/*
 * Binds UnvaluedListFragment's list and pull-to-refresh views from a root view it is given, and
 * clears them again. The constructor looks both views up by id and writes them straight into the
 * fragment's fields. unbind drops those references and can run only once per binding.
 */
package com.galritor.guofusupplier.view.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

/**
 * Also serves BeenEvaluateFragment, which ButterKnife binds through its superclass.
 */
public class UnvaluedListFragment_ViewBinding implements Unbinder {
  private UnvaluedListFragment target;

  @UiThread
  public UnvaluedListFragment_ViewBinding(UnvaluedListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout missing either id makes findRequiredViewAsType throw,
    // and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnvaluedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
