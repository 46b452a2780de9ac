/*
 * Binds SelectMaterialTypeActivity's title bar, recycler view and spring view by id, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root. unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class SelectMaterialTypeActivity_ViewBinding implements Unbinder {
  private SelectMaterialTypeActivity target;

  @UiThread
  public SelectMaterialTypeActivity_ViewBinding(SelectMaterialTypeActivity target) {
    // Requires the content view to be set already, so the ids can be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMaterialTypeActivity_ViewBinding(SelectMaterialTypeActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not of the given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialTypeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
