/*
 * Binds one bank card row and forwards its delete and update buttons to a single listener that the
 * host sets through setListener. bindCard writes the bank name joined to the bank info, the holder
 * name, and the card number passed through StringUtils.bankCard. It then attaches click handlers
 * that capture the row's entity.
 */
package com.galritor.guofusupplier.view.adapter.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;

@ContentView(R.layout.mine_my_bank_card_item)
public class MyBankCardAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCard(holder, (MyBankCardEntity) item);
    }

    protected void bindCard(BaseViewHolder holder, final MyBankCardEntity item) {
        holder.setText(R.id.card_address_tv, item.getBankName() + "—" + item.getBankInfo())
                .setText(R.id.name_tv, "姓名：" + item.getName())
                .setText(R.id.card_numbers_tv, "银行卡号 " + StringUtils.bankCard(item.getBankCard()));

        // The handler reads mListener when the button is clicked, not when the row is bound, so a
        // listener set after binding still receives clicks; with none set, taps are ignored.
        holder.getView(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.deleteCard(item);
                }
            }
        });
        holder.getView(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.updateCard(item);
                }
            }
        });
    }

    /**
     * Null until setListener is called; one listener serves every row.
     */
    listener mListener;

    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void updateCard(MyBankCardEntity item);

        void deleteCard(MyBankCardEntity item);
    }
}
