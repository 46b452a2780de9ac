/*
 * Renders each supplier order or waybill as a card in a list. convert casts the item to
 * SourceItemEntity, and bindOrder fills the card's texts, then uses the entity's indentType to
 * pick the status label and which action buttons to show. Taps on the twelve action buttons go to
 * the listener set through setListener, and a tap on the card goes to mOnItemClickListener, each
 * with the row's entity. Button visibility is reset before the status switch on every bind, so a
 * recycled card shows only the buttons its current status calls for. While no callback is set,
 * taps do nothing.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;

/**
 * Holds two independent callback slots: mListener for the action buttons and mOnItemClickListener
 * for taps on the whole card.
 */
@ContentView(R.layout.source_item)
public class OrderAdapter extends FastBaseAdapter {
    /**
     * Receives action-button taps; null until setListener is called, and then each button tap is
     * silently dropped.
     */
    OrderAdapter.listener mListener;
    /**
     * Public, and also assigned by setOnFastItemClickListener; checked for null on every card tap.
     */
    public OrderAdapter.onFastItemClickListener mOnItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SourceItemEntity; any other type fails this cast with
        // ClassCastException.
        bindOrder(helper, (SourceItemEntity) item);
    }

    /**
     * Fills the texts first, then sets the distance hint, status banner and button visibility,
     * then attaches the handlers; each handler captures entity, so a recycled holder always
     * reports the entity from its latest bind.
     */
    protected void bindOrder(BaseViewHolder helper, final SourceItemEntity entity) {
        // Texts are joined with fixed labels and units, e.g. a transportation cost of 120 becomes
        // "运费: 120元/吨" and a cargo weight of 30 becomes "供货重量：30吨"; a getter returning null is
        // printed as "null" by string concatenation.
        helper.setText(R.id.order_no_tv, entity.getId())
                .setText(R.id.begin_address_tv, entity.getStartProvince() + "  ---  " + entity.getStartCity())
                .setText(R.id.end_address_tv, entity.getAddress())
                .setText(R.id.price_tv, "运费: " + entity.getTransportationCost() + "元/吨")
                .setText(R.id.type_tv, "料型：" + entity.getMaterialTypeName())
                .setText(R.id.weight_tv, "供货重量：" + entity.getCargoWeight() + "吨")
                .setText(R.id.car_size_tv, "车长：" + entity.getCarLength())
                .setText(R.id.car_type_tv, "车型：" + entity.getCarType())
                .setText(R.id.time_tv, entity.getTransportationDate() + "  装货")
                .setText(R.id.chepai_tv, "车牌号：" + entity.getCarId())
                .setText(R.id.distance_tv, "约" + entity.getDistance() + "装货");
        // setGone(id, true) shows a view and false sets it GONE; exactly "0KM" hides the hint,
        // while e.g. "12KM" shows "约12KM装货". getDistance() is dereferenced here, so it must be
        // non-null.
        if (entity.getDistance().equals("0KM")) {
            helper.setGone(R.id.distance_tv, false);
        } else {
            helper.setGone(R.id.distance_tv, true);
        }

        // The order_start_ll10 banner is shown by default and hidden again only in cases 16, 19
        // and 46.
        helper.setGone(R.id.order_start_ll10, true);

        // A View holds a single click listener, so if bindItemClick below also sets one on
        // base_cv, the one set last is the one that fires.
        helper.getView(R.id.base_cv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(entity);
                }
            }
        });

        bindItemClick(helper, R.id.base_cv, entity);
        // All twelve action buttons start hidden on every bind; without this reset a recycled
        // holder would keep buttons shown for the status it displayed before, and each case below
        // turns on only its own buttons.
        helper.setGone(R.id.confirmation_issued_tvll10, false);
        helper.setGone(R.id.content_tv_ll10, false);
        helper.setGone(R.id.cancel_order_tvll10, false);
        helper.setGone(R.id.update_logistics_tvll10, false);
        helper.setGone(R.id.look_logistics_tvll10, false);
        helper.setGone(R.id.ediit_issued_tvll10, false);
        helper.setGone(R.id.to_comment_tvll10, false);
        helper.setGone(R.id.subscribe_logistics_tvll10, false);
        helper.setGone(R.id.look_more_offer_tvll10, false);
        helper.setGone(R.id.confirmation_freight_tvll10, false);
        helper.setGone(R.id.apply_settlement_tvll10, false);
        helper.setGone(R.id.contract_tvll10, false);
        // Only the listed codes get their own buttons and label; any other value falls to default.
        switch (entity.getIndentType()) {
            // Cases 16, 18 and 22 label the number 订单号 and hide the plate number; from case 26 on,
            // the label is 运单号 and the plate shows only when carId is non-empty.
            case 16:
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, true);
                helper.setGone(R.id.update_logistics_tvll10, true);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setGone(R.id.chepai_tv, false);
                helper.setText(R.id.order_type, "订单号：");
                // A driverId of "1" hides the contact-driver button; calling equals on the literal
                // keeps a null driverId from throwing.
                if ("1".equals(entity.getDriverId())) {
                    helper.setGone(R.id.content_tv_ll10, false);
                }
                helper.setText(R.id.order_type_tv, "已取消");
                helper.setGone(R.id.order_start_ll10, false);
                break;
            case 18:
                // The contact button shows only when driverId is non-empty and not "1"; the
                // repeated "1" check below leaves that result unchanged.
                if (StringUtils.isEmpty(entity.getDriverId()) || entity.getDriverId().equals("1")) {
                    helper.setGone(R.id.content_tv_ll10, false);
                } else {
                    helper.setGone(R.id.content_tv_ll10, true);
                }

                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.cancel_order_tvll10, true);
                helper.setGone(R.id.update_logistics_tvll10, true);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setGone(R.id.chepai_tv, false);
                helper.setText(R.id.order_type, "订单号：");

                if ("1".equals(entity.getDriverId())) {
                    helper.setGone(R.id.content_tv_ll10, false);
                }

                helper.setText(R.id.order_type_tv, "待分配");
                // Subscribing to logistics is offered only in this status.
                helper.setGone(R.id.subscribe_logistics_tvll10, true);
                // Drivers' freight quotes can be looked at and one confirmed once any came in.
                helper.setGone(R.id.look_more_offer_tvll10, !CollectionUtils.isNullOrEmpty(entity.getDriverQuoteList()));
                helper.setGone(R.id.confirmation_freight_tvll10, !CollectionUtils.isNullOrEmpty(entity.getDriverQuoteList()));
                break;
            // Case 19 touches only the banner and the labels, so every action button stays hidden
            // from the reset.
            case 19:
                helper.setGone(R.id.order_start_ll10, false);
                helper.setText(R.id.order_type, "订单号：");
                helper.setText(R.id.order_type_tv, "分配中");
                break;
            case 22:
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, true);
                helper.setGone(R.id.update_logistics_tvll10, true);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setGone(R.id.chepai_tv, false);
                helper.setText(R.id.order_type_tv, "待接单");
                helper.setText(R.id.order_type, "订单号：");

                if ("1".equals(entity.getDriverId())) {
                    helper.setGone(R.id.content_tv_ll10, false);
                }

                break;

            // This is the only case that shows confirmation_issued_tvll10.
            case 26:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, true);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, true);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "待发车");
                helper.setText(R.id.order_type, "运单号：");
                break;
            // This is the only case that shows ediit_issued_tvll10 and look_logistics_tvll10.
            case 30:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, true);
                helper.setGone(R.id.ediit_issued_tvll10, true);
                helper.setText(R.id.order_type_tv, "运输中");
                helper.setText(R.id.order_type, "运单号：");
                break;
            case 34:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "待验货");
                helper.setText(R.id.order_type, "运单号：");
                break;
            // apply_settlement_tvll10 appears only here; contract_tvll10 shows here and in case
            // 42.
            case 38:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "待结算");
                helper.setGone(R.id.apply_settlement_tvll10, true);
                helper.setGone(R.id.contract_tvll10, true);
                helper.setText(R.id.order_type, "运单号：");
                break;
            case 42:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "已完成");
                helper.setGone(R.id.contract_tvll10, true);
                // The comment button shows only when isEvaluate is 0; any other value, e.g. 1,
                // keeps it hidden.
                helper.setGone(R.id.to_comment_tvll10, entity.getIsEvaluate() == 0);
                helper.setText(R.id.order_type, "运单号：");
                break;
            // Like case 16 this shows 已取消 and hides the banner, but it labels the number 运单号 and
            // leaves only the contact button eligible.
            case 46:
                helper.setGone(R.id.order_start_ll10, false);
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "已取消");
                if ("1".equals(entity.getDriverId())) {
                    helper.setGone(R.id.content_tv_ll10, false);
                }
                helper.setText(R.id.order_type, "运单号：");
                break;
            case 48:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, true);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setText(R.id.order_type_tv, "已结束");
                if ("1".equals(entity.getDriverId())) {
                    helper.setGone(R.id.content_tv_ll10, false);
                }
                helper.setText(R.id.order_type, "运单号：");
                break;
            // Unknown codes leave every action button hidden and keep the order_start banner from
            // the default above.
            default:
                helper.setGone(R.id.chepai_tv, !StringUtils.isEmpty(entity.getCarId()));
                helper.setGone(R.id.confirmation_issued_tvll10, false);
                helper.setGone(R.id.content_tv_ll10, false);
                helper.setGone(R.id.cancel_order_tvll10, false);
                helper.setGone(R.id.update_logistics_tvll10, false);
                helper.setGone(R.id.look_logistics_tvll10, false);
                helper.setGone(R.id.to_comment_tvll10, false);
                helper.setText(R.id.order_type, "订单号：");
                break;
        }

        // All button taps go to mListener, which is read at click time; if none is
        // set, taps are ignored. Handlers are attached even to hidden buttons, but GONE views
        // receive no taps.
        helper.getView(R.id.content_tv_ll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.contentDriver(entity);
                }
            }
        });
        helper.getView(R.id.cancel_order_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.cancelOrder(entity);
                }
            }
        });
        helper.getView(R.id.update_logistics_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.updateLogistics(entity);
                }
            }
        });
        helper.getView(R.id.look_logistics_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.lookLogistics(entity);
                }
            }
        });
        helper.getView(R.id.confirmation_issued_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.confirmationIssued(entity);
                }
            }
        });
        helper.getView(R.id.ediit_issued_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.editIssued(entity);
                }
            }
        });
        helper.getView(R.id.to_comment_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.toComment(entity);
                }
            }
        });
        helper.getView(R.id.subscribe_logistics_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.subscribeLogistics(entity);
                }
            }
        });
        helper.getView(R.id.look_more_offer_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.lookMoreOffer(entity);
                }
            }
        });
        helper.getView(R.id.confirmation_freight_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.ConfirmationOfFreight(entity);
                }
            }
        });
        helper.getView(R.id.contract_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.Contract(entity);
                }
            }
        });
        helper.getView(R.id.apply_settlement_tvll10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.applySettlement(entity);
                }
            }
        });
    }

    /**
     * Card-level tap callback, separate from listener; its only method receives the bound entity.
     */
    public interface onFastItemClickListener {
        void onItemClick(SourceItemEntity entity);
    }

    public OrderAdapter.listener getListener() {
        return mListener;
    }

    public void setListener(OrderAdapter.listener listener) {
        this.mListener = listener;
    }

    /**
     * One method per action button, each called with the tapped row's entity; an implementation
     * must supply all twelve, even for buttons its data never shows.
     */
    public interface listener {
        void lookMoreOffer(SourceItemEntity entity);

        void subscribeLogistics(SourceItemEntity entity);

        void Contract(SourceItemEntity entity);

        void ConfirmationOfFreight(SourceItemEntity entity);

        void contentDriver(SourceItemEntity entity);

        void updateLogistics(SourceItemEntity entity);

        void cancelOrder(SourceItemEntity entity);

        void confirmationIssued(SourceItemEntity entity);

        void lookLogistics(SourceItemEntity entity);

        void editIssued(SourceItemEntity entity);

        void toComment(SourceItemEntity entity);

        void applySettlement(SourceItemEntity entity);
    }

    /**
     * Writes the same public field mOnItemClickListener; passing null turns card taps into no-ops.
     */
    public void setOnFastItemClickListener(OrderAdapter.onFastItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
