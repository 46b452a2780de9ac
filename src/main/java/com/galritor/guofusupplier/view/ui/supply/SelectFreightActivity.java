/*
 * Lists the quotes for one order page by page and posts the tapped quote to EventBus subscribers.
 * initView reads orderId from the intent, installs SelectFreightAdapter with an item-click handler
 * and issues the first load. loadData posts the request, and onSuccess fills or extends the list.
 * The screen finishes as soon as a quote is chosen.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.SelectFreightAdapter;
import com.galritor.guofusupplier.view.entity.order.SelectFreightEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.supply_select_material_type_activity)
public class SelectFreightActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {

	
	@BindView(R.id.title_bar)
	TitleBarView mTitleBar;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.spring_view)
	SpringView mSpringView;
	SelectFreightAdapter mQuoteAdapter;
	private String steelMillId;
	private String oneSupplierId;
	private int type;
	int pageNo = 1;
	String pageSize = "15";
	private String orderId;
	@Override
	protected void initPresenter() {
		mPresenter.setVM(mModel, this);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		initTitleBar(mTitleBar, "选择报价");
		// orderId is null if the caller passed no extra; it is sent as is with every page request.
		orderId = getIntent().getStringExtra("orderId");
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mQuoteAdapter = new SelectFreightAdapter();
		mRecyclerView.setAdapter(mQuoteAdapter);
		mQuoteAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SelectFreightEntity>() {
			@Override
			public void onItemClick(SelectFreightEntity data) {
				// The tapped entity is marked selected and posted before finish, so subscribers
				// receive it with its select flag already set.
				data.setSelect(true);
				mQuoteAdapter.notifyDataSetChanged();
				EventBus.getDefault().post(data);
				finish();
			}
		});
		loadData();
	}

	@Override
	public void onSuccess(JSONObject result, String tag) {

		List<SelectFreightEntity> quotes = CJSON.getResultsArray(result, "list",
				SelectFreightEntity.class);
		if (!CollectionUtils.isNullOrEmpty(quotes)) {
			// Page 1 replaces the list and shows the content layout, while later pages append. No
			// rows on page 1 shows the empty layout; no rows on a later page shows a no-more-data
			// toast.
			if (mPageNumber == 1) {
				mQuoteAdapter.setNewData(quotes);
				mStatusLayoutManager.showSuccessLayout();
			} else {
				mQuoteAdapter.addData(quotes);
			}
		} else {
			if (mPageNumber == 1) {
				mStatusLayoutManager.showEmptyLayout();
			} else {
				showToast(R.string.no_more_data);
			}
		}
		// Called for every response, empty or not, so the spring view's refresh or load state
		// always ends.
		mSpringView.onFinishFreshAndLoadDelay();
	}

	@Override
	protected FastBaseAdapter createAdapter() {
		return new SelectFreightAdapter();
	}

	@Override
	protected View getStatusView() {
		return mSpringView;
	}

	@Override
	protected void loadData() {
		// Sends the page size as the integer 15 and the page number from the base class's
		// mPageNumber.
		mPresenter.post(HttpUtils.params("pageNo", mPageNumber, "pageSize",15, "orderId", orderId), "orderTwice2/selectMoreDriverQuoteList");
	}

	@Override
	public void onError(String errMsg, String tag) {
		// The error message is toasted and then passed on to the base class.
		showToast(errMsg);
		super.onError(errMsg, tag);
	}

}
