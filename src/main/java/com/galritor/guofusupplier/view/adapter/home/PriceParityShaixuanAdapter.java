/*
 * Binds a list in which each adapter item is itself a list of filter entries, drawn as one or two
 * pill-shaped tags in a row. Each tag's style follows its entry's selection flag, and a tap passes
 * that entry to the listener registered through setListener. The adapter holds no selection of its
 * own, so the shown highlight changes only when the entries' flags change and the row is bound
 * again.
 */
package com.galritor.guofusupplier.view.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.PriceParityShaiXuanEntity;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;

import java.util.List;

@ContentView(R.layout.home_price_parity_sx_item)
public class PriceParityShaixuanAdapter extends FastBaseAdapter {

  @Override protected void convert(BaseViewHolder helper, Object item) {
    // Each item must be a List of PriceParityShaiXuanEntity; because of type erasure, a wrong
    // element type only fails when an element is read.
    bindShaixuanItems(helper, (List<PriceParityShaiXuanEntity>) item);
  }
 /**
  * Receives taps on either tag; it stays null until setListener is called, and until then taps do
  * nothing.
  */
 PriceParityShaixuanAdapter.listener mListener ;

  protected void bindShaixuanItems(BaseViewHolder helper, final List<PriceParityShaiXuanEntity> item) {

    // Both tags are made visible first, since a recycled row may have had item_name2 hidden by an
    // earlier odd-sized item.
    helper.setGone(R.id.item_name1,true);
    helper.setGone(R.id.item_name2,true);
    // An even size is treated as a pair, and only indexes 0 and 1 are read, so a four-entry list
    // shows just its first two entries.
    if(item.size()%2==0) {

      // Both tags are reset to the grey unselected style before the selection checks, so a
      // recycled row never keeps an old highlight.
      helper.setBackgroundRes(R.id.item_name1,R.drawable.bg_ce8e8e8_radius25_solid);
      helper.setBackgroundRes(R.id.item_name2,R.drawable.bg_ce8e8e8_radius25_solid);
      helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.c797978));
      helper.setTextColor(R.id.item_name2, ResourcesUtils.getColor(R.color.c797978));
      // A selected entry gets the orange style and the other tag is forced back to grey; if both
      // flags are true, the second check runs last, so only item_name2 appears selected.
      if(item.get(0).isSelection()){
        helper.setBackgroundRes(R.id.item_name1,R.drawable.bg_cffefe5_radius25_cff4100_solid);
        helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.cFE5F04));
        helper.setTextColor(R.id.item_name2, ResourcesUtils.getColor(R.color.c797978));
        helper.setBackgroundRes(R.id.item_name2,R.drawable.bg_ce8e8e8_radius25_solid);
      }
      if(item.get(1).isSelection()){
        helper.setBackgroundRes(R.id.item_name2,R.drawable.bg_cffefe5_radius25_cff4100_solid);
        helper.setTextColor(R.id.item_name2, ResourcesUtils.getColor(R.color.cFE5F04));
        helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.c797978));
        helper.setBackgroundRes(R.id.item_name1,R.drawable.bg_ce8e8e8_radius25_solid);
      }
      helper.setText(R.id.item_name1,item.get(0).getMaterialTypeName());
      helper.setText(R.id.item_name2,item.get(1).getMaterialTypeName());
    }else{ helper.setBackgroundRes(R.id.item_name1,R.drawable.bg_ce8e8e8_radius25_solid);
      helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.c797978));
      if(item.get(0).isSelection()){
        helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.c797978));
        helper.setBackgroundRes(R.id.item_name1,R.drawable.bg_cffefe5_radius25_cff4100_solid);
        helper.setTextColor(R.id.item_name1, ResourcesUtils.getColor(R.color.cFE5F04));
        helper.setTextColor(R.id.item_name2, ResourcesUtils.getColor(R.color.c797978));
        helper.setBackgroundRes(R.id.item_name2,R.drawable.bg_ce8e8e8_radius25_solid);
      }
      helper.setText(R.id.item_name1,item.get(0).getMaterialTypeName());
      helper.setGone(R.id.item_name2,false);
    }

    // The handlers are replaced on every bind and capture this row's list, so a tap reports the
    // entry currently shown, not one from a recycled earlier item.
    helper.getView(R.id.item_name1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if(mListener!=null){
          mListener.click(item.get(0));
        }

      }
    });

    helper.getView(R.id.item_name2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if(mListener!=null){
          mListener.click(item.get(1));
        }

      }
    });

  }

  /**
   * Callback for tag taps, given the entry behind the tapped tag.
   */
  public interface listener {
     void click(PriceParityShaiXuanEntity entity);
  }

  public listener getListener() {
    return mListener;
  }

  public void setListener(listener listener) {
    this.mListener = listener;
  }

  /**
   * Set through setOnFastItemClickListener, separately from mListener, which is what the tag click
   * handlers call.
   */
  public PriceParityShaixuanAdapter.onFastItemClickListener mOnItemClickListener;

  /**
   * 监听事件
   * @param listener listener
   */
  public void setOnFastItemClickListener(PriceParityShaixuanAdapter.onFastItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  public interface onFastItemClickListener {

    void onItemClick(SourceItemEntity item);
  }

}
