/*
 * Binds headline rows with their title, creation date and list photo, and attaches click handling
 * to each row.
 */
package com.galritor.guofusupplier.view.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;

@ContentView(R.layout.home_tao_headlines_item)
public class TaoHeadlinesAdapter extends FastBaseAdapter {

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindHeadline(helper, (TaoHeadlinesEntity) item);
  }

  protected void bindHeadline(BaseViewHolder helper, TaoHeadlinesEntity item) {
    // Title and date are set in one chain because each setText returns the same holder.
    helper.setText(R.id.title_tv, item.getTitle()).setText(R.id.time_tv, item.getCreateDate());
    // The photo URL goes to GlideUtils together with the adapter's mContext and the img view.
    GlideUtils.loadImageRadius(mContext, item.getListPhoto(), (ImageView) helper.getView(R.id.img));
    bindItemClick(helper, R.id.base_ll, item);
  }
}
