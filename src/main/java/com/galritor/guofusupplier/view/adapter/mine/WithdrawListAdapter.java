/*
 * Binds one withdrawal record row. bindWithdraw copies the type, status, balance, amount and
 * creation time strings, colors the status by its code, and passes the row container to
 * bindItemClick. payType maps a type code to a display label and is not called during binding.
 */
package com.galritor.guofusupplier.view.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.WithdrawDetailsEntity;

@ContentView(R.layout.activity_withdraw_details_item)
public class WithdrawListAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindWithdraw(holder, (WithdrawDetailsEntity) item);
    }

    protected void bindWithdraw(BaseViewHolder holder, WithdrawDetailsEntity item) {
        holder.setText(R.id.withdraw, item.getPayTypeStr());
        holder.setText(R.id.withdraw_type, item.getPayStatusStr());
        holder.setText(R.id.withdraw_money_num_text, item.getPayeeBalance());
        holder.setText(R.id.money_text, item.getAmount());
        holder.setText(R.id.time, item.getCreateTime());

        // Status codes are compared as strings with the constant first, so a null status reaches
        // the last branch. Code 0 is red, code 1 gets the c999 color, and any other value,
        // including null, gets color_cfb.
        if ("0".equals(item.getPayStatus())) {
            holder.setTextColor(R.id.withdraw_type, Color.RED);
        } else if ("1".equals(item.getPayStatus())) {
            holder.setTextColor(R.id.withdraw_type, ResourcesUtils.getColor(R.color.c999));
        } else {
            holder.setTextColor(R.id.withdraw_type, ResourcesUtils.getColor(R.color.color_cfb));
        }
        bindItemClick(holder, R.id.base_ll, item);
    }

    /**
     * Codes 0, 1, 5 and 6 get labels, and any other code returns the empty string. A null type
     * makes the string switch throw NullPointerException.
     */
    public String payType(String type) {
        String str = "";
        switch (type) {
            case "0":
                str = "交易转账";
                break;
            case "1":
                str = "物流转账";
                break;
            case "5":
                str = "司机提现";
                break;
            case "6":
                str = "供应商提现";
                break;
        }
        return str;
    }
}
