/*
 * Binds each contract in the contract list with its title, a status line and its end date. Taps on
 * base_ll are wired through bindItemClick with the contract.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.ContractListEntity;

/**
 * 我的合同列表
 */
@ContentView(R.layout.contract_list_item)
public class ContractListAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindContract(helper,(ContractListEntity.ContractDtosBean)item);
    }

    protected void bindContract(BaseViewHolder helper,ContractListEntity.ContractDtosBean item){
        // Only a type of exactly "0" reads as signed. Any other value shows the expired status
        // text.
        helper.setText(R.id.title_tv,item.getTitle())
                .setText(R.id.type_tv,item.getType().equals("0")?"合同状态：已签署" : "合同状态：已过期")
                .setText(R.id.time_tv,"有效期至：" + item.getEndTime());
        bindItemClick(helper,R.id.base_ll,item);
    }
}
