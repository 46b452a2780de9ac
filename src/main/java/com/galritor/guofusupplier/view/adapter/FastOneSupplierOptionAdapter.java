/*
 * Binds supplier option rows with each supplier's name and subsidy, and highlights the row whose
 * supplier id equals the selection string held by the adapter. Callers change that string with
 * setSelection, and each row reads it again whenever it is bound, so the highlight follows the
 * latest value after a rebind.
 */
package com.galritor.guofusupplier.view.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;

@ContentView(R.layout.dialog_one_supplier_item)
public class FastOneSupplierOptionAdapter extends FastBaseAdapter {

  /**
   * Starts as an empty string rather than null, so the equals call in bindSupplier works before
   * any selection is made; setSelection should not be given null.
   */
  private String selection = "";

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindSupplier(helper, (SelectOneSupplierEntity) item);
  }

  public String getSelection() {
    return selection;
  }

  public void setSelection(String selection) {
    this.selection = selection;
  }

  protected void bindSupplier(BaseViewHolder helper, SelectOneSupplierEntity item) {

    helper.setText(R.id.name_tv, item.getSupplierName());
    // An empty subsidy is shown as 0; otherwise the value is joined to an empty string, so a
    // subsidy of "12.5" is shown as 12.5.
    helper.setText(R.id.bt_tv,
            (StringUtils.isEmpty(item.getSubsidy()) ? 0 : item.getSubsidy()) + "");
    ViseLog.e("选中的一级供应商" + selection + "item id ==>> " + item.getSupplierId());
    // Both branches set alpha and background, so a recycled row never keeps another supplier's
    // style: the selected row is fully opaque, and the others are dimmed to 0.6.
    if (selection.equals(item.getSupplierId()) ) {
      helper.setAlpha(R.id.base_cv, 1.0f);
      helper.setBackgroundColor(R.id.base_cv, ResourcesUtils.getColor(R.color.line_color));
    } else {
      helper.setAlpha(R.id.base_cv, 0.6f);
      helper.setBackgroundColor(R.id.base_cv, ResourcesUtils.getColor(R.color.white));
    }
    bindItemClick(helper, R.id.base_cv, item);
  }
}
