/*
 * Shows the material types available for the steel mill and supplier passed in the intent, and
 * returns the one the user taps. initView reads the intent extras, posts the list request and sets
 * up the adapter. onSuccess branches on the request path: the list response fills the adapter, and
 * the other path either posts the stored selection or shows a toast. A tap marks the tapped row as
 * the only selected one, stamps it with the caller's type and its limited supply as weight, posts
 * it on the default EventBus, then closes the screen.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.supply.SelectMaterialTypeAdapter;
import com.galritor.guofusupplier.view.entity.order.MaterialTypeEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectMaterialTypeEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.supply_select_material_type_activity)
public class SelectMaterialTypeActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    SelectMaterialTypeAdapter mTypeAdapter;
    private String steelMillId;
    private String oneSupplierId;
    /**
     * Integer extra "type", 0 when the intent lacks it; it is copied onto the chosen item before
     * the item is posted.
     */
    int type;
    @Override
    protected void initPresenter() {
        // Links the presenter to the model and this view, so post results come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "选择料型");
        steelMillId = getIntent().getStringExtra("steelMillId");
        oneSupplierId = getIntent().getStringExtra("oneSupplierId");
        type = getIntent().getIntExtra("type",0);
        // The path string here must equal the first case label in onSuccess, or the list response
        // is never handled.
        mPresenter.post(HttpUtils.params("steelMillId", steelMillId, "oneSupplierId", oneSupplierId), "SupplierOrder/selectMaterialType");

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new SelectMaterialTypeAdapter();
        mRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SelectMaterialTypeEntity>() {
            @Override
            public void onItemClick(SelectMaterialTypeEntity item) {
                // Clears every row's flag first so exactly one item ends up selected. The cast is
                // unchecked because getData is used raw.
                for (SelectMaterialTypeEntity listBean : (List<SelectMaterialTypeEntity>) mTypeAdapter.getData()) {
                    listBean.setSelect(false);
                }
                item.setSelect(true);
                // Full refresh, since any row may have changed from selected to unselected.
                mTypeAdapter.notifyDataSetChanged();
                item.setType(type);
                selectedMaterial = item;
                // Weight starts as the item's limited supply; the "orderTwice2/materialType"
                // branch may later replace it.
                selectedMaterial.setWeight(item.getLimitedSupply());
                // Posts the same object the adapter holds, to any subscriber for this entity type,
                // then finish closes the screen.
                EventBus.getDefault().post(selectedMaterial);
                finish();
            }
        });
    }

    /**
     * Last tapped item; read by the "orderTwice2/materialType" branch.
     */
    SelectMaterialTypeEntity selectedMaterial;
    @Override
    public void onSuccess(JSONObject obj, String requestPath) {
        switch (requestPath) {
            case "SupplierOrder/selectMaterialType":
                // Parses the result array into SelectMaterialTypeEntity objects and hands the raw
                // list to the adapter.
                List list = CJSON.getResultsArray(obj, SelectMaterialTypeEntity.class);
                mTypeAdapter.setDataFirst(list);
                break;

            case "orderTwice2/materialType":
                MaterialTypeEntity materialType = CJSON.getResults(obj, MaterialTypeEntity.class);
                if (materialType.isType()){
                    // The weight is replaced only when the response weight is non-empty; otherwise
                    // the limited supply stays.
                    if(!StringUtils.isEmpty(materialType.getWeight())){
                        selectedMaterial.setWeight(materialType.getWeight());
                    }
                    EventBus.getDefault().post(selectedMaterial);
                    finish();
                }else {
                    // On a false flag nothing is posted and the screen stays open.
                    ToastUtils.showToast("该废钢料型不能供货");
                }
                break;
        }
    }

    @Override
    public void onError(String error, String requestPath) {
        // Any failed request, on either path, only shows the error text.
        showToast(error);
    }
}
