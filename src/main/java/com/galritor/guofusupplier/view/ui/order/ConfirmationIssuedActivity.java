/*
 * Collects three shipment photos (car front, goods, weighing receipt) for one order and submits
 * them through the presenter, either to confirm dispatch or, when the intent's type is non-zero,
 * to modify an already dispatched order. In modify mode it first fetches the order details, shows
 * the stored photos and downloads them to local files on a worker thread so they can be
 * re-uploaded unchanged. Tapping a photo or its empty placeholder opens a picker whose request
 * code decides which path is replaced in onActivityResult. Submission needs all three local paths.
 * Presenter results come back to onSuccess or onError keyed by the API path.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.util.PictureSelectorUtils;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.entity.order.OrderDetailEntity;
import com.galritor.guofusupplier.view.ui.order.ConfirmationIssued.ConfirmationIssuedContract;
import com.galritor.guofusupplier.view.ui.order.ConfirmationIssued.ConfirmationIssuedModel;
import com.galritor.guofusupplier.view.ui.order.ConfirmationIssued.ConfirmationIssuedPresenter;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view side, so every presenter request reports back through onSuccess
 * or onError with the same API path string it was sent with.
 */
@ContentView(R.layout.order_confirmation_issued_activity)
public class ConfirmationIssuedActivity extends BaseMvpActivity<ConfirmationIssuedPresenter, ConfirmationIssuedModel> implements ConfirmationIssuedContract.IView {


    /**
     * Butter Knife fills these view fields from the layout; the placeholder layouts and the image
     * views share click handling in onViewClicked.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.hauled_weight_et)
    EditText mHauledWeightEt;
    @BindView(R.id.receipt_iv)
    ImageView mReceiptIv;
    @BindView(R.id.car_img_iv)
    ImageView mCarImgIv;
    @BindView(R.id.pictures_goods_iv)
    ImageView mPicturesGoodsIv;
    @BindView(R.id.appointment_btn)
    TextView mAppointmentBtn;
    /**
     * Taken from the intent and sent as the only form parameter on submit, beside the three files.
     */
    private String mOrderId;
    /**
     * Local file paths handed to uploadFile; each stays null until a photo is picked or
     * downloaded, and submit refuses to run while any of them is empty.
     */
    String mReceiptPath;
    String mCarPath;
    String mPicturesGoodsPath;
    /**
     * Remote photo addresses, filled only from the order details response in modify mode.
     */
    String mReceiptUrl;
    String mCarUrl;
    String mPicturesGoodsUrl;
    /**
     * Empty placeholders shown until a photo exists; each is hidden once its image view is made
     * visible.
     */
    @BindView(R.id.car_layout)
    LinearLayout carLayout;
    @BindView(R.id.pictures_goods_layout)
    LinearLayout picturesGoodsLayout;
    @BindView(R.id.receipt_layout)
    LinearLayout receiptLayout;
    /**
     * Read from the intent extra "type" with default 0 and also sent with the details request.
     */
    int orderType;//0：发货 其他：修改订单
    OrderDetailEntity orderDetail;

    @Override
    protected void initPresenter() {
        // Links the presenter to its model and to this view so that responses reach onSuccess and
        // onError.
        mPresenter.setVM(mModel, this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "确认发出");
        mAppointmentBtn.setText("确认发出");
        mOrderId = getIntent().getStringExtra("orderId");
        // A missing extra gives 0, so the screen opens in dispatch mode with no photos.
        orderType = getIntent().getIntExtra("type", 0);
        // Only modify mode loads existing data; dispatch mode waits for the user to pick all three
        // photos.
        if (orderType != 0) {
            initTitleBar(mTitleBar, "修改订单");
            mAppointmentBtn.setText("确认修改");
            mPresenter.post(HttpUtils.params("orderId", mOrderId,
                    "type", orderType), "orderTwice2/supplierOrderDetails", true);
        }
    }


    @Override
    public void onSuccess(JSONObject response, String api) {
        // An API path not listed here is ignored.
        switch (api) {
            case "orderTwice2/confirmSendOut":
                showToast("确认发出成功");
                // After dispatch, posts the logistics and refresh events, closes both search
                // screens and disables every photo view and the button so no second submit can
                // start before finish takes effect.
                EventBus.getDefault().post(new SubscribeLogisticsEvent());
                EventBus.getDefault().post(new RefreshDataEvent(2));
                AppManager.getAppManager().finishActivity(SearchOrderActivity.class);
                AppManager.getAppManager().finishActivity(SearchTypeActivity.class);
                mCarImgIv.setEnabled(false);
                mPicturesGoodsIv.setEnabled(false);
                mReceiptIv.setEnabled(false);
                mAppointmentBtn.setEnabled(false);
                finish();
                break;
            case "orderTwice2/supplierOrderDetails":
                // Parses the response into the order entity and keeps the three photo URLs for
                // display and download.
                orderDetail = CJSON.getResults(response, OrderDetailEntity.class);
                mReceiptUrl = orderDetail.getBalancePhoto();
                mCarUrl = orderDetail.getCarFrontPhoto();
                mPicturesGoodsUrl = orderDetail.getCargoPhoto();
                ViseLog.e("返回图片" + mCarUrl);
                ViseLog.e("返回图片" + mReceiptUrl);
                ViseLog.e("返回图片" + mPicturesGoodsUrl);
                // Swaps each placeholder for its image view, since the order already has photos.
                carLayout.setVisibility(View.GONE);
                mCarImgIv.setVisibility(View.VISIBLE);
                picturesGoodsLayout.setVisibility(View.GONE);
                mPicturesGoodsIv.setVisibility(View.VISIBLE);
                receiptLayout.setVisibility(View.GONE);
                mReceiptIv.setVisibility(View.VISIBLE);
                // Shows each stored photo, falling back to the placeholder drawable while it loads
                // or if it fails.
                GlideUtils.loadImage(this, mCarUrl, mCarImgIv, R.mipmap.bangdan_up);
                GlideUtils.loadImage(this, mPicturesGoodsUrl, mPicturesGoodsIv, R.mipmap.bangdan_up);
                GlideUtils.loadImage(this, mReceiptUrl, mReceiptIv, R.mipmap.bangdan_up);
                // 下载已有图片到本地，作为上传的文件路径
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The downloads run one after another in receipt, car, goods order,
                            // and one exception ends the run. Any path not reached stays null, so
                            // the submit check asks for that photo again. Until the thread
                            // finishes, tapping confirm reports a missing photo. Each path is set
                            // on the main thread, and only if no new photo was picked for it.
                            String receipt = Glide.with(mContext).asFile().load(mReceiptUrl).submit().get().getPath();
                            runOnUiThread(() -> mReceiptPath = mReceiptPath == null ? receipt : mReceiptPath);
                            String car = Glide.with(mContext).asFile().load(mCarUrl).submit().get().getPath();
                            runOnUiThread(() -> mCarPath = mCarPath == null ? car : mCarPath);
                            String goods = Glide.with(mContext).asFile().load(mPicturesGoodsUrl).submit().get().getPath();
                            runOnUiThread(() -> mPicturesGoodsPath = mPicturesGoodsPath == null ? goods : mPicturesGoodsPath);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Same follow-up as a dispatch, with a different toast, for a completed modification.
            case "orderTwice2/confirmSendOutCarriage":
                showToast("确认修改成功");
                EventBus.getDefault().post(new SubscribeLogisticsEvent());
                EventBus.getDefault().post(new RefreshDataEvent(2));
                AppManager.getAppManager().finishActivity(SearchOrderActivity.class);
                AppManager.getAppManager().finishActivity(SearchTypeActivity.class);
                mCarImgIv.setEnabled(false);
                mPicturesGoodsIv.setEnabled(false);
                mReceiptIv.setEnabled(false);
                mAppointmentBtn.setEnabled(false);
                finish();
                break;
        }
    }


    @Override
    public void onError(String err, String api) {
        // Any failed request, whatever its path, only shows the error text.
        showToast(err);
    }


    @OnClick({R.id.car_img_iv, R.id.pictures_goods_iv, R.id.receipt_iv, R.id.appointment_btn, R.id.car_layout, R.id.pictures_goods_layout, R.id.receipt_layout})
    public void onViewClicked(View view) {
        // The image and its placeholder open the same picker; request codes 190, 191 and 192 map
        // to car, goods and receipt in onActivityResult.
        switch (view.getId()) {
            case R.id.receipt_iv:
            case R.id.receipt_layout:
                pickPhoto(192);
                break;
            case R.id.car_img_iv:
            case R.id.car_layout:
                pickPhoto(190);
                break;
            case R.id.pictures_goods_iv:
            case R.id.pictures_goods_layout:
                pickPhoto(191);
                break;
            case R.id.appointment_btn:
                // Checks run in car, goods, receipt order and stop at the first empty path, so
                // only one missing photo is reported per tap.
                if (StringUtils.isEmpty(mCarPath)) {
                    showToast("车辆正面照片不能为空");
                    return;
                } else if (StringUtils.isEmpty(mPicturesGoodsPath)) {
                    showToast("货物照片不能为空");
                    return;
                } else if (StringUtils.isEmpty(mReceiptPath)) {
                    showToast("装货磅单小票照片不能为空");
                    return;
                }

                // Only the order id goes into the form map; the files are passed to uploadFile
                // separately in receipt, car, goods order.
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", mOrderId);
                // Nothing is uploaded until the user confirms the dialog; cancelling leaves all
                // paths as they are for another try.
                if (orderType == 0) {//发货
                    new FastDialog(this).setContent("您确认要发货吗？").setAffirmText("确认").setCancelText("取消").setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            mPresenter.uploadFile("orderTwice2/confirmSendOut", mReceiptPath, mCarPath, mPicturesGoodsPath, params);
                        }
                    }).show();
                } else {//修改订单
                    new FastDialog(this).setContent("您确认要修改吗？").setAffirmText("确认").setCancelText("取消").setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // Modify mode posts the same files and parameters to the modification
                            // endpoint instead.
                            mPresenter.uploadFile("orderTwice2/confirmSendOutCarriage", mReceiptPath, mCarPath, mPicturesGoodsPath, params);
                        }
                    }).show();
                }
                break;

        }
    }

    /**
     * Holds the most recent picker result; only its first entry is read.
     */
    private List<LocalMedia> selectList;

    /**
     * The request code is passed through the camera or gallery and returned unchanged to
     * onActivityResult, which uses it to choose the photo slot.
     */
    private void pickPhoto(int requestCode) {
        // Users whose attestation type is 3 get camera and gallery; every other type gets the
        // camera only.
        if (App.getCurrentUser().getAttestationType() == 3) {
            new ActionSheetDialog(this).builder().setTitle("请选择清晰的照片")
                    .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(final int position, final int cancel, Dialog dialog) {
                            PictureSelectorUtils.openCamera(ConfirmationIssuedActivity.this, requestCode);
                        }
                    }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(final int position, final int cancel, Dialog dialog) {
                    PictureSelectorUtils.openGallery(ConfirmationIssuedActivity.this, requestCode);
                }
            }).setCanceledOnTouchOutside(false).setCancleable(true)
                    .show();
        } else {
            new ActionSheetDialog(this).builder().setTitle("请选择清晰的照片")
                    .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(final int position, final int cancel, Dialog dialog) {
                            PictureSelectorUtils.openCamera(ConfirmationIssuedActivity.this, requestCode);
                        }
                    }).setCanceledOnTouchOutside(false).setCancleable(true)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no data, and then nothing changes.
        if (data == null || data.equals("")) {
            return;
        }
        // 图片选择
        selectList = PictureSelector.obtainMultipleResult(data);
        // Needs both RESULT_OK and at least one selected item. For example, tapping the car layout
        // calls pickPhoto(190), the result arrives with code 190 and mCarPath takes the first
        // item's compressed path.
        if (!CollectionUtils.isNullOrEmpty(selectList) && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 190:
                    // A picked photo replaces a downloaded one, and because the download thread
                    // writes only into null paths, a later download cannot overwrite it.
                    mCarPath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageOrPlaceholder(this, mCarPath, mCarImgIv, R.mipmap.upload_img_hint);
                    carLayout.setVisibility(View.GONE);
                    mCarImgIv.setVisibility(View.VISIBLE);
                    break;
                case 191:
                    mPicturesGoodsPath = selectList.get(0).getCompressPath();
                    picturesGoodsLayout.setVisibility(View.GONE);
                    mPicturesGoodsIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageOrPlaceholder(this, mPicturesGoodsPath, mPicturesGoodsIv, R.mipmap.upload_img_hint);
                    break;
                case 192:
                    mReceiptPath = selectList.get(0).getCompressPath();
                    receiptLayout.setVisibility(View.GONE);
                    mReceiptIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageOrPlaceholder(this, mReceiptPath, mReceiptIv, R.mipmap.upload_img_hint);
                    break;
                // Other request codes, such as those from unrelated screens, are ignored.
                default:
                    break;
            }
        }
    }


}
