/*
 * Binds price comparison rows for two display modes, fixed once through the constructor. Every row
 * fills the same fields (mill logo, mill name, material name, price, execution time and model
 * description), and the mode decides only which layout groups are visible.
 */
package com.galritor.guofusupplier.view.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.PriceParityItemEntity;

@ContentView(R.layout.home_price_parity_item)
public class PriceParityAdapter extends FastBaseAdapter {


  /**
   * Mode flag: 0 shows sousuLayout and hig and hides zlLayout; any other value shows zlLayout and
   * hides the other two.
   */
  private int type =0;

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindPriceParity(helper, (PriceParityItemEntity) item);
  }

  public PriceParityAdapter(int type) {
   this.type = type;

  }

  protected void bindPriceParity(BaseViewHolder helper, PriceParityItemEntity item) {

    if (type == 0){
      // setGone with true makes a view visible and with false hides it, so each branch sets all
      // three groups and recycled rows never keep the other mode's layout.
      helper.setGone(R.id.zlLayout,false).setGone(R.id.sousuLayout,true).setGone(R.id.hig,true);
    }else {
      helper.setGone(R.id.zlLayout,true).setGone(R.id.sousuLayout,false).setGone(R.id.hig,false);
    }
    GlideUtils.loadCircleImage(AppUtils.getContext(),item.getLogo(),(ImageView) helper.getView(R.id.head_img_iv),R.mipmap.head_image_boy);
    // The price goes into both price_tvz and price_tv with a ¥ prefix, so 4200 shows as ¥4200; the
    // description has its blanks removed by replaceBlank and is placed after the model and a
    // comma.
    helper.setText(R.id.name,item.getSteelMillName())
             .setText(R.id.cailiao_tv, item.getMaterialTypeName())
             .setText(R.id.price_tvz,"¥"+item.getPrice())
             .setText(R.id.time,item.getExecutionTime())
            .setText(R.id.txt_msg,"型号："+item.getMaterialTypeModel()+","+ StringUtils.replaceBlank(item.getMaterialTypeDescription()))
            .setText(R.id.price_tv, "¥"+item.getPrice());
    bindItemClick(helper, R.id.base_ll, item);
  }
}
