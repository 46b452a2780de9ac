/*
 * Binds quoted-price rows that show the material type, one steel mill name and its price, and
 * makes the first mill group visible on every bind.
 */
package com.galritor.guofusupplier.view.adapter.home;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.ZlbjEntity;

@ContentView(R.layout.home_new_zlbj_item)
public class ZlbaojiaAdapter extends FastBaseAdapter {

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindZlbj(helper, (ZlbjEntity) item);
  }

  protected void bindZlbj(BaseViewHolder helper, ZlbjEntity item) {
    helper.setText(R.id.lx_name, item.getMaterialTypeName());

    // gangchang1 is shown on every bind, so a recycled row that had it hidden shows it again.
    helper.setGone(R.id.gangchang1,true);
    // The price gets a ¥ prefix, so 3850 shows as ¥3850.
    helper.setText(R.id.gangchangname1,item.getSteelName())
            .setText(R.id.baojia1,"¥"+item.getPrice());

    // getTransactionPriceTwoDtos must not return null, because its size is read on every bind.
    for(int i=0;i<item.getTransactionPriceTwoDtos().size();i++){
      ZlbjEntity.TransactionPriceTwoDtosBean transactionPriceTwoDtos = item.getTransactionPriceTwoDtos().get(i);

    }
    bindItemClick(helper, R.id.base_cv, item);
  }
}
