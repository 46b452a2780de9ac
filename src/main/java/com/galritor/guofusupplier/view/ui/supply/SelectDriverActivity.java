/*
 * Shows a paged, searchable list of drivers for a given car type and length, and hands the user's
 * choice to EventBus subscribers. initView reads the intent extras, wires the adapter callbacks
 * and triggers the first load. loadData and the favourite toggle both go through mPresenter.post,
 * and onSuccess branches on the request path, which comes back as the tag. Picking a driver, or
 * choosing no driver, posts a SelectDriverEntity that carries the intent's type and then closes
 * the screen. Paging state lives in the base class's mPageNumber, which a search or a favourite
 * change resets to 1.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.supply.SelectDriverAdapter;
import com.galritor.guofusupplier.view.entity.supply.SelectDriverEntity;
import com.galritor.guofusupplier.widgets.FastDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER)
@ContentView(R.layout.supply_select_driver_activity)
public class SelectDriverActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {

	
	@BindView(R.id.title_bar)
	TitleBarView mTitleBar;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.spring_view)
	SpringView mSpringView;
	private SelectDriverAdapter mDriverAdapter;
	private String steelMillId;
	private String oneSupplierId;
	/**
	 * Copied from the intent extra "type" (default 0) and set on every entity posted back, so the
	 * entity carries it to the receiver.
	 */
	int type;
	int pageNo = 1;
	String pageSize = "18";
	/**
	 * Filter values sent with every list request. initView overwrites both with the intent extras,
	 * which are null if the caller supplied none.
	 */
	String carType = "",carLength = "";
	String searchKeyword = "";
	/**
	 * Holds the favourite action last sent, so the later collectDriver response can choose its
	 * toast.
	 */
	int collect = 0;

	@Override
	protected void initPresenter() {
		// Connects the presenter to the model and to this activity, which receives onSuccess and
		// onError.
		mPresenter.setVM(mModel, this);
	}
	@BindView(R.id.choose_no_driver)
	RelativeLayout choose_no_driver;
	@BindView(R.id.search_et)
	EditText searchEt;
	@BindView(R.id.search_tv)
	TextView searchTv;
	@Override
	protected void initView(Bundle savedInstanceState) {

		initTitleBar(mTitleBar, "选择司机");
		carLength = getIntent().getStringExtra("carLength");
		carType = getIntent().getStringExtra("carType");
		type = getIntent().getIntExtra("type", 0);
		// With type 2 or 5 the no-driver row is hidden, so the user has to pick a listed driver.
		if(type == 2){
			choose_no_driver.setVisibility(View.GONE);
		}
		if(type == 5){
			choose_no_driver.setVisibility(View.GONE);
		}
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mDriverAdapter = new SelectDriverAdapter();
		mRecyclerView.setAdapter(mDriverAdapter);
		mDriverAdapter.setListener(new SelectDriverAdapter.listener() {
			@Override
			public void callPhone(SelectDriverEntity entity) {
				FastDialog mDialog = new FastDialog(SelectDriverActivity.this);
				mDialog.setContent("您确认拨打电话吗？");
				mDialog.setListener(new FastDialog.listener() {
					@Override
					public void affirm() {
						mDialog.dismiss();
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:" + entity.getPhone()));
						// The permission is only checked, not requested. Without CALL_PHONE the
						// user gets a toast and no call starts.
						if (ActivityCompat.checkSelfPermission(SelectDriverActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							showToast("你没有开通拨打电话权限,请前往设置开启此权限");
							return;
						}
						startActivity(intent);
					}
				});
				mDialog.show();
	    	}

			@Override
			public void selectTa(SelectDriverEntity entity) {
				entity.setType(type);
				// The entity goes to EventBus subscribers before finish, so the caller receives
				// the driver together with the type set on it.
				EventBus.getDefault().post(entity);
				finish();
			}

			@Override
			public void collect(SelectDriverEntity entity) {
				// collect is set before the request so onSuccess can pick its message. It is 0
				// (add) when the entity is not yet a favourite (getCollect() true) and 1 (remove)
				// otherwise.
				if(entity.getCollect()){
					collect = 0;
					mPresenter.post(HttpUtils.params("driverUserId", entity.getUserId(),
							"type", collect), "SupplierOrder/collectDriver");
				}else{
					collect = 1;
					mPresenter.post(HttpUtils.params("driverUserId", entity.getUserId(),
							"type", collect), "SupplierOrder/collectDriver");
				}
			}
		});
		loadData();
	}

	@OnClick({R.id.choose_no_driver, R.id.search_tv})
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.choose_no_driver:
				SelectDriverEntity entity = new SelectDriverEntity();
				entity.setType(type);
				// The no-driver choice is posted as a fresh entity with userId "1", an empty phone
				// and the same type as a normal selection.
				entity.setUserId("1");
				entity.setPhone("");
				EventBus.getDefault().post(entity);
				finish();
				break;
			case R.id.search_tv:
				// Starts a new search from page 1, so its response replaces the list instead of
				// being appended to it.
				mPageNumber = 1;
				searchKeyword = searchEt.getText().toString();
				loadData();
				break;
		}

	}

	@Override
	public void onSuccess(JSONObject result, String tag) {
		switch (tag) {
			case "orderTwice2/selectDriverList":
				List<SelectDriverEntity> drivers = CJSON.getResultsArray(result, "list",
						SelectDriverEntity.class);
				if (!CollectionUtils.isNullOrEmpty(drivers)) {
					// Page 1 replaces the list and shows the content layout, while later pages
					// append. An empty result on page 1 shows the empty layout; on a later page it
					// only toasts that there is no more data.
					if (mPageNumber == 1) {
						mDriverAdapter.setNewData(drivers);
						mStatusLayoutManager.showSuccessLayout();
					} else {
						mDriverAdapter.addData(drivers);
					}
				} else {
					if (mPageNumber == 1) {
						mStatusLayoutManager.showEmptyLayout();
					} else {
						showToast(R.string.no_more_data);
					}
				}
				// Runs for both empty and non-empty results, so the spring view's refresh or load
				// state always ends.
				mSpringView.onFinishFreshAndLoadDelay();
				break;
			case "SupplierOrder/collectDriver":
				if(collect == 0){
					showToast("收藏成功");
				}else{
					showToast("取消收藏成功");
				}
				// After a favourite change the list reloads from page 1, so each driver's
				// favourite flag matches the server's response.
				mPageNumber = 1;
				loadData();
				break;
		}
	}

	@Override
	protected FastBaseAdapter createAdapter() {
		return new SelectDriverAdapter();
	}

	@Override
	protected View getStatusView() {
		return mSpringView;
	}

	@Override
	protected void loadData() {
		// Paging uses mPageNumber from the base class; pageSize goes out as the string "18".
		mPresenter.post(HttpUtils.params("pageNo", mPageNumber, "pageSize", pageSize, "carType", carType, "carLength", carLength,"identification", searchKeyword), "orderTwice2/selectDriverList");
	}

	@Override
	public void onError(String errMsg, String tag) {
		// The error text is toasted here, and the base class then handles the error as well.
		showToast(errMsg);
		super.onError(errMsg, tag);
	}

}
