/*
 * Binds one row for a waybill that has already been evaluated. convert casts the list item to
 * BeenEvaluateEntity, and bindEvaluation fills the row's text views from its getters, choosing
 * labels for the evaluation type, anonymity and empty content.
 */
package com.galritor.guofusupplier.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.BeenEvaluateEntity;

@ContentView(R.layout.comment_valued_item)
public class BeenEvaluateAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item in this adapter's data is a BeenEvaluateEntity; any other
        // type throws ClassCastException.
        bindEvaluation(holder, (BeenEvaluateEntity) item);
    }

    protected void bindEvaluation(BaseViewHolder holder, BeenEvaluateEntity item) {
        // Each score gets a label prefix and a unit suffix, so a service attitude of 5 shows as
        // 服务态度：5分. An evaluateType of 0 picks the normal label and any other value picks the
        // complaint label. An isAnonymous of 0 shows the evaluator's name, and any other value
        // shows the anonymous label.
        holder.setText(R.id.order_no_tv, "运单号：" + item.getId())
                .setText(R.id.company_name_tv, item.getAppraisee())
                .setText(R.id.type_tv, item.getMaterialTypeName())
                .setText(R.id.num_tv, item.getCargoWeight() + "吨")
                .setText(R.id.car_num_tv, item.getCarId())
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.service_score_tv, "服务态度：" + item.getServiceAttitude() + "分")
                .setText(R.id.safe_score_tv, "货物安全：" + item.getCargoSafety() + "分")
                .setText(R.id.speed_score_tv, "运输速度：" + item.getTransportSpeed() + "分")
                .setText(R.id.standard_score_tv, "工作规范：" + item.getWorkStandard() + "分")
                .setText(R.id.comment_msg, StringUtils.isEmpty(item.getContent()) ? "您未填写评价内容哦~" : item.getContent())
                .setText(R.id.comment_type, item.getEvaluateType() == 0 ? "正常评价" : "投诉")
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.comment_name, item.getIsAnonymous() == 0 ? item.getEvaluator() : "匿名评价");
    }
}
