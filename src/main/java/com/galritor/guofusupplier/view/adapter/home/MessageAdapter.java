/*
 * Binds message rows, labelling each by its type and showing its creation time and content.
 */
package com.galritor.guofusupplier.view.adapter.home;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.MessageEntity;

@ContentView(R.layout.home_message_item)
public class MessageAdapter extends FastBaseAdapter {

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindMessage(helper, (MessageEntity) item);
  }

  protected void bindMessage(BaseViewHolder helper, MessageEntity item) {
    // Only type 1 gets the review-notice label; every other value, including unknown types, falls
    // through to the order-message label.
    if (item.getMessageType() == 1) {
      helper.setText(R.id.message_type_tv,"审核通知");
    } else {
      helper.setText(R.id.message_type_tv,"订单消息");
    }
    helper.setText(R.id.time_tv, item.getCreateDate())
            .setText(R.id.content_tv, item.getMessageContent());
    // Click handling goes on base_ll, and the message entity itself is passed to bindItemClick.
    bindItemClick(helper, R.id.base_ll, item);
  }
}
