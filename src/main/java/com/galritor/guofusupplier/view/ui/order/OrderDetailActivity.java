/*
 * Shows one supplier order's details and keeps them current. queryOrderDetail posts the order id
 * and type taken from the launching Intent, and the presenter hands the reply back to onSuccess or
 * onError, keyed by the endpoint string. On success the reply is parsed into orderDetail, the
 * inspection rows are rebuilt for the two-column grid, text and photos are filled in, and the
 * indentType status code decides which sections and labels show. Pull-to-refresh, setData on a
 * SubscribeLogisticsEvent, and successful settlement or cancel replies all run the same query
 * again. Photo taps open PhotosDetailActivity, and the phone button dials the driver after a
 * confirm dialog.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.YhAdapter;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.order.OrderDetailEntity;
import com.galritor.guofusupplier.view.entity.order.YhInfoEntity;
import com.galritor.guofusupplier.view.ui.PhotosDetailActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.order_detail_activity)
public class OrderDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.car_tv)
    TextView carTv;
    @BindView(R.id.weight_tv)
    TextView weight_Tv;
    @BindView(R.id.transportation_tv)
    TextView transportationTv;
    @BindView(R.id.order_no_layout2)
    LinearLayout order_no_layout2;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.order_no_tv2)
    TextView order_no_tv2;
    @BindView(R.id.order_start_tv)
    TextView orderStartTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.user_carname_tv)
    TextView userCarnameTv;
    @BindView(R.id.carImg)
    ImageView carImg;
    @BindView(R.id.objectImg)
    ImageView objectImg;
    @BindView(R.id.h_tv)
    TextView hTv;
    @BindView(R.id.hou_tv)
    TextView houTv;
    @BindView(R.id.jc_tv)
    TextView jcTv;
    @BindView(R.id.cc_tv)
    TextView ccTv;
    @BindView(R.id.inWeighImg)
    ImageView inWeighImg;
    @BindView(R.id.inNumghImg)
    ImageView inNumghImg;
    @BindView(R.id.outWeighImg)
    ImageView outWeighImg;
    @BindView(R.id.inContractImg)
    ImageView inContractImg;
    @BindView(R.id.ht_tv)
    TextView htTv;
    @BindView(R.id.cailiao_tv)
    TextView cailiao_Tv;
    @BindView(R.id.call_phone_tv)
    ImageView callPhoneTv;
    @BindView(R.id.user_ll)
    LinearLayout userLl;
    @BindView(R.id.yh_ll)
    LinearLayout yhLl;
    @BindView(R.id.ch_ll)
    LinearLayout chLl;
    @BindView(R.id.jczh_ll)
    LinearLayout jczhLl;
    @BindView(R.id.ccht_ll)
    LinearLayout cchtLl;
    @BindView(R.id.yh_recycle)
    RecyclerView yhRecycle;

    /**
     * Read once from the Intent in initView and sent unchanged with every detail request, together
     * with orderType.
     */
    private String mOrdersId;
    String orderType;
    /**
     * Stays null until the first detail reply parses; the click handlers test it before reading
     * any field.
     */
    OrderDetailEntity orderDetail;
    @Override
    protected void initPresenter() {
        // Connects model and view so that results of mPresenter.post come back to onSuccess,
        // onError and showNetworkError here.
        mPresenter.setVM(mModel, this);
    }
    YhAdapter yhAdapter ;
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "订单详情");
        // The extras "ordersId" and "type" are the only inputs the detail request needs.
        mOrdersId = getIntent().getStringExtra("ordersId");
        orderType = getIntent().getStringExtra("type");
        springView.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; with the footer off, the empty onLoadMore is not used
        // for paging.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryOrderDetail();
            }

            @Override
            public void onLoadMore() {

            }
        });
        queryOrderDetail();

        yhAdapter = new YhAdapter();
        // Two cells per row, so a label array of 14 entries lays out as 7 rows.
        yhRecycle.setLayoutManager(new GridLayoutManager(this,2));
        yhRecycle.setAdapter(yhAdapter);
        // The inspection block (shown from 待结算 on) opens the inspection result screen once the
        // detail has arrived.
        yhLl.setOnClickListener(v -> {
            // Taps on the inspection block do nothing until a detail reply has been parsed.
            if (orderDetail == null) {
                return;
            }
            OrderDetailEntity.ExamineCargoDto1Bean cargo = orderDetail.getExamineCargoDto1();
            // roughWeight takes getNetWeight, takeOutWeight takes getDeductSundries and netWeight
            // takes getTotalNewWeight, the same values that grid rows 7, 9 and 10 show.
            Bundle bundle = new Bundle();
            bundle.putString("endSteel", cargo.getEndSteel());
            bundle.putString("endDescription", cargo.getCargoRank());
            bundle.putString("roughWeight", cargo.getNetWeight());
            bundle.putString("takeOutWeight", cargo.getDeductSundries());
            bundle.putString("netWeight", cargo.getTotalNewWeight());
            bundle.putString("cargoPrice", cargo.getUnitPrice());
            startNewActivity(InspectionInformationActivity.class, bundle);
        });

    }

    @Override
    public void onSuccess(JSONObject jsonObject, String apiUrl) {
        // Each case string must equal the endpoint passed to mPresenter.post, because that string
        // is the only way a reply is matched to its request.
        switch (apiUrl) {
            case "dirverOrders/toApplyForSettlement":
                queryOrderDetail();
                showToast("申请结算成功");
                queryOrderDetail();
                // Other subscribers refresh too. If this activity is itself registered with
                // EventBus, setData here triggers yet another detail query.
                EventBus.getDefault().post(new SubscribeLogisticsEvent());
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消成功");
                queryOrderDetail();
                EventBus.getDefault().post(new SubscribeLogisticsEvent());
                break;
            case "orderTwice2/supplierOrderDetails":
                // Any exception while filling the screen, for example from a null detail, is
                // printed and reported in a toast. Views set before it keep their new values and
                // the rest keep their old ones.
                try {
                    orderDetail = CJSON.getResults(jsonObject,OrderDetailEntity.class);
                    // The resource array's order fixes both the row labels and which getter fills
                    // each row in the loop below.
                    String[] stringArray = ResourcesUtils.getStringArray(R.array.order_yh_info);
                    OrderDetailEntity.ExamineCargoDto1Bean examineCargoDto1Bean = orderDetail.getExamineCargoDto1();
                    List<YhInfoEntity> yhinfos = new ArrayList<>();

                    // Each label becomes one row, and its index picks the value. For example,
                    // index 0 takes getInFactoryTime, 5 takes getUnitPrice and 13 takes
                    // getPaymentAmount, while any index above 13 gets a label but no value.
                    for(int i=0;i<stringArray.length;i++){
                        YhInfoEntity yhInfoEntity = new YhInfoEntity();
                        yhInfoEntity.setType(stringArray[i]);
                        // With no inspection data, every row is added with its label only, so the
                        // grid still shows the full list of labels.
                        if(examineCargoDto1Bean != null) {
                            if(i==0){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getInFactoryTime());
                            }else if(i==1){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getDriverName());
                            }else if(i==2){
                                // An empty endSteel leaves the value unset, the same as when the
                                // bean is null. The ""+ turns a non-empty value into a String.
                                if(!StringUtils.isEmpty(examineCargoDto1Bean.getEndSteel())){
                                    yhInfoEntity.setValue(""+examineCargoDto1Bean.getEndSteel());
                                }
                            }else if(i==3){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getCargoRank());
                            }else if(i==4){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getCargoPercentage());
                            }else if(i==5){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getUnitPrice());
                            }else if(i==6){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getSecondUnitPrice());
                            }else if(i==7){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getNetWeight());
                            }else if(i==8){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getDeductWater());
                            }else if(i==9){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getDeductSundries());
                            }else if(i==10){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getTotalNewWeight());
                            }else if(i==11){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getDifferenceInPrice());
                            }else if(i==12){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getSealPenalty());
                            }else if(i==13){
                                yhInfoEntity.setValue(examineCargoDto1Bean.getPaymentAmount());
                            }
                        }
                            // Added whatever the index, so the row count always equals the label
                            // count.
                            yhinfos.add(yhInfoEntity);
                    }
                    yhAdapter.setDataFirst(yhinfos);

                    // getOrderId is shown only for indentType codes the switch below does not
                    // match; every listed case overwrites this with getSupplyId.
                    orderNoTv.setText("订单号：" + orderDetail.getOrderId());
                    // Cleared so that an unmatched status code shows no status label rather than
                    // the one from the previous load.
                    orderStartTv.setText("");
                    cailiao_Tv.setText(orderDetail.getMaterialTypeName());
                    weight_Tv.setText(orderDetail.getCargoWeight() + "吨");
                    describeTv.setText(orderDetail.getMaterialTypeDescription());
                    distanceTv.setText("距离装货地" + orderDetail.getDistance() + "装货");
                    transportationTv.setText(orderDetail.getTransportationCost() + "元/吨");
                    timeTv.setText(orderDetail.getTransportationDate());
                    userNameTv.setText(orderDetail.getDriverName());
                    userPhoneTv.setText(orderDetail.getDriverPhone());
                    userCarnameTv.setText(orderDetail.getCarId());
                    ViseLog.e("返回图片"+orderDetail.getCarFrontPhoto());
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getCarFrontPhoto(), carImg, R.mipmap.bangdan_up);
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getCargoPhoto(), objectImg, R.mipmap.bangdan_up);
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getAccessPhoto(), inWeighImg, R.mipmap.bangdan_up);
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getBalancePhoto(), inNumghImg, R.mipmap.bangdan_up);
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getAppearPhoto(), outWeighImg, R.mipmap.bangdan_up);
                    GlideUtils.loadImage(getApplicationContext(), orderDetail.getContractImage(), inContractImg, R.mipmap.bangdan_up);
                    GlideUtils.loadCircleImage(mContext,orderDetail.getHeadImg(),userIcon,R.mipmap.head_img_def);
                    // The driver block depends only on whether a phone number is present; status
                    // 46 below hides it regardless.
                    if(StringUtils.isEmpty(orderDetail.getDriverPhone())){
                        userLl.setVisibility(View.GONE);
                    }else{
                        userLl.setVisibility(View.VISIBLE);
                    }
                    // All optional sections, and the photos and labels in them, are reset here
                    // before the switch, so each indentType case only has to turn on or hide what
                    // it needs, and a reload after a status change shows what the earlier status hid.
                    chLl.setVisibility(View.GONE);
                    yhLl.setVisibility(View.GONE);
                    jczhLl.setVisibility(View.GONE);
                    cchtLl.setVisibility(View.GONE);
                    order_no_layout2.setVisibility(View.VISIBLE);
                    jcTv.setVisibility(View.VISIBLE);
                    ccTv.setVisibility(View.VISIBLE);
                    inWeighImg.setVisibility(View.VISIBLE);
                    outWeighImg.setVisibility(View.VISIBLE);
                    // Codes not listed keep the defaults set just above: all four optional
                    // sections hidden, the second number row visible and the status label empty.
                    switch (orderDetail.getIndentType()){
                        case 18:
                            // Statuses 18, 16 and 22 hide the second number row, so no waybill
                            // number is shown for them.
                            order_no_layout2.setVisibility(View.GONE);
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            orderStartTv.setText("待分配");
                            break;
                        case 16:
                            order_no_layout2.setVisibility(View.GONE);
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            break;
                        case 22:
                            order_no_layout2.setVisibility(View.GONE);
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            // Same as 16, but ccTv and outWeighImg are also hidden and the label
                            // differs.
                            ccTv.setVisibility(View.GONE);
                            cchtLl.setVisibility(View.GONE);
                            outWeighImg.setVisibility(View.GONE);
                            orderStartTv.setText("待接单");
                            break;
                        case 34:
                            // Like 38 except that yhLl stays hidden, so the inspection block
                            // cannot be tapped in this status.
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            chLl.setVisibility(View.VISIBLE);
                            yhLl.setVisibility(View.GONE);
                            jczhLl.setVisibility(View.VISIBLE);
                            cchtLl.setVisibility(View.VISIBLE);
                            orderStartTv.setText("待验货");
                            break;
                        case 30:
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            chLl.setVisibility(View.VISIBLE);
                            jczhLl.setVisibility(View.VISIBLE);
                            cchtLl.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the space of jcTv and inWeighImg in the layout,
                            // while GONE removes ccTv and outWeighImg altogether.
                            jcTv.setVisibility(View.INVISIBLE);
                            ccTv.setVisibility(View.GONE);
                            inWeighImg.setVisibility(View.INVISIBLE);
                            outWeighImg.setVisibility(View.GONE);
                            orderStartTv.setText("运输中");
                            break;
                        case 26:
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            // Shows only cchtLl of the optional sections, with ccTv and
                            // outWeighImg hidden inside it.
                            cchtLl.setVisibility(View.VISIBLE);
                            ccTv.setVisibility(View.GONE);
                            outWeighImg.setVisibility(View.GONE);
                            orderStartTv.setText("待发车");
                            break;
                        case 38:
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            chLl.setVisibility(View.VISIBLE);
                            // Statuses 38 and 42 differ only in their label and are the only codes
                            // that show yhLl, so the inspection screen opens only from them.
                            yhLl.setVisibility(View.VISIBLE);
                            jczhLl.setVisibility(View.VISIBLE);
                            cchtLl.setVisibility(View.VISIBLE);
                            orderStartTv.setText("待结算");
                            break;
                        case 42:
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            chLl.setVisibility(View.VISIBLE);
                            yhLl.setVisibility(View.VISIBLE);
                            jczhLl.setVisibility(View.VISIBLE);
                            cchtLl.setVisibility(View.VISIBLE);
                            orderStartTv.setText("已完成");
                            break;
                        case 48:
                            // Same visibility as 26; only the status label differs.
                            cchtLl.setVisibility(View.VISIBLE);
                            ccTv.setVisibility(View.GONE);
                            outWeighImg.setVisibility(View.GONE);
                            orderStartTv.setText("已结束");
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            break;
                        case 46://已取消
                            // Hides the driver block even when a phone number is present and
                            // leaves all optional sections hidden.
                            userLl.setVisibility(View.GONE);
                            orderStartTv.setText("已取消");
                            order_no_tv2.setText("运单号：" + orderDetail.getWaybillId());
                            orderNoTv.setText("订单号：" + orderDetail.getSupplyId());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("订单详情加载失败");
                }
                // Reached both after a full fill and after a caught exception, so the refresh
                // header always closes on a detail reply.
                springView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    @Override
    public void onError(String msg, String apiUrl) {
        switch (apiUrl) {
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算失败");
                break;
            case "orderTwice2/cancelOrder":
                showToast("取消失败");
                break;
            case "orderTwice2/supplierOrderDetails":
                // Only the detail request closes the refresh header here; settlement and cancel
                // failures just show a toast.
                showToast(msg);
                springView.onFinishFreshAndLoadDelay();
                break;
        }
    }

    /**
     * A request that fails on the network also closes the refresh header, as onError does.
     */
    @Override
    public void showNetworkError() {
        // The base handling runs first, then the header is closed so that a pull-to-refresh does
        // not keep spinning.
        super.showNetworkError();
        springView.onFinishFreshAndLoadDelay();
    }

    @OnClick({R.id.carImg, R.id.objectImg, R.id.inWeighImg, R.id.inContractImg, R.id.outWeighImg, R.id.inNumghImg,R.id.call_phone_tv})
    public void onClicked(View view) {
        // A photo tapped before the first detail has arrived has no URL to open yet.
        if (orderDetail == null && view.getId() != R.id.call_phone_tv) {
            return;
        }
        switch (view.getId()) {
            case R.id.call_phone_tv:
                new FastDialog(this)
                        .setContent("您确认拨打电话吗？")
                        .setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                if(orderDetail != null){
                                    // Without the CALL_PHONE grant, only a toast is shown; no
                                    // permission request is made here.
                                    if ( ActivityCompat.checkSelfPermission( OrderDetailActivity.this, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED ) {
                                        showToast("你没有开通拨打电话权限,请前往设置开启此权限");
                                    }else{
                                        // Failures from startActivity, such as no app handling
                                        // ACTION_CALL, are printed and otherwise ignored.
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // An empty phone number still produces a bare "tel:"
                                            // URI here.
                                            intent.setData(Uri.parse("tel:" + orderDetail.getDriverPhone()));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }).show();
            // The call is placed only from affirm, after the user confirms the dialog.
            break;
            // orderDetail is known to be set here (see the check above).
            case R.id.carImg:
                // Each photo opens the same URL that its ImageView was loaded from in onSuccess.
                PhotosDetailActivity.startAction(this, orderDetail.getCarFrontPhoto());
                break;
            case R.id.objectImg:
                PhotosDetailActivity.startAction(this, orderDetail.getCargoPhoto());
                break;
            case R.id.inWeighImg:
                PhotosDetailActivity.startAction(this, orderDetail.getAccessPhoto());
                break;
            case R.id.inNumghImg:
                PhotosDetailActivity.startAction(this, orderDetail.getBalancePhoto());
                break;
            case R.id.outWeighImg:
                PhotosDetailActivity.startAction(this, orderDetail.getAppearPhoto());
                break;
            case R.id.inContractImg:
                PhotosDetailActivity.startAction(this, orderDetail.getContractImage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(SubscribeLogisticsEvent event) {
        queryOrderDetail();
    }

    final void queryOrderDetail() {
        // Sends the two key/value pairs to the detail endpoint; that endpoint string is the key
        // that onSuccess and onError switch on.
        mPresenter.post(HttpUtils.params("orderId", mOrdersId,"type",orderType),
                "orderTwice2/supplierOrderDetails");
    }
}
