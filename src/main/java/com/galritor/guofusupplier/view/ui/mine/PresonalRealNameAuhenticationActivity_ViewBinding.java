/*
 * Binds an activity's view fields and click handlers to views found by id in a layout tree, and
 * clears them again on teardown. The constructor looks up each required view, casts it to the
 * expected widget type and stores it on the activity. For four clickable views it also keeps the
 * view in a field here and attaches a debouncing listener that calls the activity's single
 * onClick. unbind nulls the activity's fields and detaches those listeners; it can succeed only
 * once, and a second call throws IllegalStateException.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class PresonalRealNameAuhenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is what unbind's guard checks
   * to reject a repeated call.
   */
  private PresonalRealNameAuhenticationActivity target;

  /**
   * The four View fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are nulled; scan_id_layout has no activity field, so this object holds its
   * only reference.
   */
  private View updateFeckImgView;

  private View addressLayoutView;

  private View submitTvView;

  private View scanIdLayoutView;

  @UiThread
  public PresonalRealNameAuhenticationActivity_ViewBinding(PresonalRealNameAuhenticationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresonalRealNameAuhenticationActivity_ViewBinding(final PresonalRealNameAuhenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // The view is fetched once and then cast, because the same View object is needed for the
    // activity field, the stored reference and the listener; the description string names the
    // field and method in the exception thrown if the id is absent or the type does not match.
    view = Utils.findRequiredView(source, R.id.update_feck_img, "field 'updateFeckImg' and method 'onClick'");
    target.updateFeckImg = Utils.castView(view, R.id.update_feck_img, "field 'updateFeckImg'", ImageView.class);
    updateFeckImgView = view;
    // Each listener captures the activity, so the view keeps a path to the activity until unbind
    // clears the listener.
    view.setOnClickListener(new UpdateFeckImgClick(this, target));
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", EditText.class);
    target.personNameLayout = Utils.findRequiredViewAsType(source, R.id.person_name_layout, "field 'personNameLayout'", RelativeLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.legalPersonIdTv = Utils.findRequiredViewAsType(source, R.id.legal_person_id_tv, "field 'legalPersonIdTv'", EditText.class);
    target.personIdLayout = Utils.findRequiredViewAsType(source, R.id.person_id_layout, "field 'personIdLayout'", RelativeLayout.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new AddressLayoutClick(this, target));
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.detailsaddressTv = Utils.findRequiredViewAsType(source, R.id.detailsaddress_tv, "field 'detailsaddressTv'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
    view.setOnClickListener(new SubmitTvClick(this, target));
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remindTv, "field 'remindTv'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", TextView.class);
    target.text10layout = Utils.findRequiredViewAsType(source, R.id.text10layout, "field 'text10layout'", LinearLayout.class);
    // This view only takes a click handler and is not assigned to any activity field, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.scan_id_layout, "method 'onClick'");
    scanIdLayoutView = view;
    view.setOnClickListener(new ScanIdLayoutClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PresonalRealNameAuhenticationActivity target = this.target;
    // A second unbind fails here because the line after it clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity stop referencing its views once it is torn down.
    target.titleBar = null;
    target.updateFeckImg = null;
    target.text6 = null;
    target.personNameTv = null;
    target.personNameLayout = null;
    target.text5 = null;
    target.legalPersonIdTv = null;
    target.personIdLayout = null;
    target.text2 = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.text1 = null;
    target.detailsaddressTv = null;
    target.detailLayout = null;
    target.submitTv = null;
    target.remindTv = null;
    target.faceTv = null;
    target.text10layout = null;

    // Removing each listener drops that listener's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    updateFeckImgView.setOnClickListener(null);
    updateFeckImgView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    scanIdLayoutView.setOnClickListener(null);
    scanIdLayoutView = null;
  }

  // Forwards debounced clicks to the activity's onClick.
  static class UpdateFeckImgClick extends DebouncingOnClickListener {
    final PresonalRealNameAuhenticationActivity_ViewBinding binding;
    final PresonalRealNameAuhenticationActivity target;

    UpdateFeckImgClick(PresonalRealNameAuhenticationActivity_ViewBinding binding, PresonalRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    /**
     * The base class decides when doClick runs and filters out rapid repeated clicks before this
     * point.
     */
    @Override
    public void doClick(View view) {
      // The clicked view is passed on unchanged, which is how one onClick can serve all four views
      // and tell them apart.
      target.onClick(view);
    }
  }

  // Forwards debounced clicks to the activity's onClick.
  static class AddressLayoutClick extends DebouncingOnClickListener {
    final PresonalRealNameAuhenticationActivity_ViewBinding binding;
    final PresonalRealNameAuhenticationActivity target;

    AddressLayoutClick(PresonalRealNameAuhenticationActivity_ViewBinding binding, PresonalRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Same forwarding as the other listeners; only the registered view differs.
      target.onClick(view);
    }
  }

  // Forwards debounced clicks to the activity's onClick.
  static class SubmitTvClick extends DebouncingOnClickListener {
    final PresonalRealNameAuhenticationActivity_ViewBinding binding;
    final PresonalRealNameAuhenticationActivity target;

    SubmitTvClick(PresonalRealNameAuhenticationActivity_ViewBinding binding, PresonalRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // Submit clicks reach the same onClick as the other three views.
      target.onClick(view);
    }
  }

  // Forwards debounced clicks to the activity's onClick.
  static class ScanIdLayoutClick extends DebouncingOnClickListener {
    final PresonalRealNameAuhenticationActivity_ViewBinding binding;
    final PresonalRealNameAuhenticationActivity target;

    ScanIdLayoutClick(PresonalRealNameAuhenticationActivity_ViewBinding binding, PresonalRealNameAuhenticationActivity activity) {
      this.binding = binding;
      this.target = activity;
    }

    @Override
    public void doClick(View view) {
      // The scan layout's clicks reach onClick even though the activity holds no field for that
      // view.
      target.onClick(view);
    }
  }
}
