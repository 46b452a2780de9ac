/*
 * Shows two four-column grids of fixed choices, one of vehicle lengths and one of vehicle types,
 * each paired with a text field for a custom value, and returns the chosen pair to the screen's
 * caller. initView seeds both grids from the incoming extras, and the listeners keep grid
 * selection and typed text apart on screen. carLength and carType hold the current grid picks.
 * onViewClicked lets non-empty typed text override them, then posts a CarEntity on the default
 * EventBus and closes, so the result goes to subscribers rather than back as an activity result.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.supply.CarLengthAndTypeAdapter;
import com.galritor.guofusupplier.view.entity.supply.CarEntity;
import com.galritor.guofusupplier.view.entity.supply.CarLengthAndTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.mine_car_length_and_type_activity)
public class CarLengthAndTypeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.car_length_rv)
    RecyclerView mCarLengthRv;
    @BindView(R.id.car_length_et)
    EditText mCarLengthEt;
    @BindView(R.id.car_type_rv)
    RecyclerView mCarTypeRv;
    @BindView(R.id.car_type_et)
    EditText mCarTypeEt;
    @BindView(R.id.ok_tv)
    TextView mOkTv;

    /**
     * There is one adapter per grid, so selecting in one grid never clears the flags in the other.
     */
    CarLengthAndTypeAdapter mLengthAdapter = new CarLengthAndTypeAdapter();
    CarLengthAndTypeAdapter mTypeAdapter = new CarLengthAndTypeAdapter();

    private List<String> mLengthList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();

    private List<CarLengthAndTypeEntity> mLengthItems = new ArrayList<>();
    private List<CarLengthAndTypeEntity> mTypeItems = new ArrayList<>();

    /**
     * These start as the intent extras and are null when no extra was passed; the isEmpty checks
     * below cover that case.
     */
    String carLength;
    String carType;

    /**
     * The caller's value, 0 when absent, is sent back unchanged in the posted CarEntity.
     */
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "车长车型");
        type =getIntent().getIntExtra("type",0);
        carLength= getIntent().getStringExtra("carLength");
        carType=getIntent().getStringExtra("carType");

        // Labels are compared with the incoming extras by exact string equality, so a preset value
        // must match one of these texts character for character to show as selected.
        mLengthList.add("1.8米");
        mLengthList.add("2.7米");
        mLengthList.add("3.8米");
        mLengthList.add("4.2米");
        mLengthList.add("5米");
        mLengthList.add("6.2米");
        mLengthList.add("6.8米");
        mLengthList.add("7.6米");
        mLengthList.add("8.2米");
        mLengthList.add("8.7米");
        mLengthList.add("9.6米");
        mLengthList.add("11.7米");
        mLengthList.add("12.5米");
        mLengthList.add("13米");
        mLengthList.add("15米");
        mLengthList.add("16米");
        mLengthList.add("17.5米");

        mTypeList.add("平板");
        mTypeList.add("高栏");
        mTypeList.add("重型半挂");
        mTypeList.add("高低板");

        mLengthItems=new ArrayList<>();
        // An item is flagged only on an exact match. For example, carLength "4.2米" flags the
        // fourth item. A value outside the list, such as "4.5米", flags nothing but stays in
        // carLength and is still sent on OK unless replaced. Adding at index i is the same as
        // appending, because the list grows in step with i.
        for(int i=0;i<mLengthList.size();i++){
          if(StringUtils.isEmpty(carLength)||!mLengthList.get(i).equals(carLength)){
              mLengthItems.add(i,new CarLengthAndTypeEntity(mLengthList.get(i),false));
          }else {
              mLengthItems.add(i,new CarLengthAndTypeEntity(mLengthList.get(i),true));
          }
        }

        for(int i=0;i<mTypeList.size();i++){
            if(StringUtils.isEmpty(carType)||!mTypeList.get(i).equals(carType)){
                mTypeItems.add(i,new CarLengthAndTypeEntity(mTypeList.get(i),false));
            }else {
                mTypeItems.add(i,new CarLengthAndTypeEntity(mTypeList.get(i),true));
            }
        }


        // With four columns, the 17 lengths take five rows and the last row holds one item; the 4
        // types fill a single row.
        mCarLengthRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCarLengthRv.setAdapter(mLengthAdapter);
        mLengthAdapter.setDataFirst(mLengthItems);

        mCarTypeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCarTypeRv.setAdapter(mTypeAdapter);
        mTypeAdapter.setDataFirst(mTypeItems);

        // Selection is single: every flag is cleared before the tapped item is set, and then the
        // whole grid is redrawn.
        mLengthAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity data) {
                for (CarLengthAndTypeEntity carLengthAndTypeEntity : (List<CarLengthAndTypeEntity>) mLengthAdapter.getData()) {
                    carLengthAndTypeEntity.selectionPostion = false;
                }
                data.selectionPostion = true;
                carLength = data.getType();
                mLengthAdapter.notifyDataSetChanged();
                // Emptying the custom field lets the grid pick win on OK. The afterTextChanged
                // call this triggers sees an empty string, so the new flag stays in place.
                mCarLengthEt.setText("");
            }
        });

        mTypeAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity data) {
                for (CarLengthAndTypeEntity carLengthAndTypeEntity : (List<CarLengthAndTypeEntity>) mTypeAdapter.getData()) {
                    carLengthAndTypeEntity.selectionPostion = false;
                }
                data.selectionPostion = true;
                mTypeAdapter.notifyDataSetChanged();
                carType= data.getType();
                mCarTypeEt.setText("");
            }
        });
        mCarLengthEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty typed text unchecks every grid item. carLength is not cleared
                // here, but onViewClicked replaces it with the typed text. Deleting the text back
                // to empty does not restore any flag.
                if (!StringUtils.isEmpty(s.toString())) {
                    for (CarLengthAndTypeEntity carLengthAndTypeEntity : (List<CarLengthAndTypeEntity>) mLengthAdapter.getData()) {
                        carLengthAndTypeEntity.selectionPostion = false;
                        mLengthAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mCarTypeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    for (CarLengthAndTypeEntity carLengthAndTypeEntity : (List<CarLengthAndTypeEntity>) mTypeAdapter.getData()) {
                        carLengthAndTypeEntity.selectionPostion = false;
                        mTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ok_tv)
    public void onViewClicked() {
        // Typed text takes priority over the grid pick: with "9.6米" picked and "10米" typed, "10米"
        // is sent.
        if(!StringUtils.isEmpty(mCarTypeEt.getText().toString())){
            carType=mCarTypeEt.getText().toString();
        }
        if(!StringUtils.isEmpty(mCarLengthEt.getText().toString())){
            carLength=mCarLengthEt.getText().toString();
        }
        // Both values are required. If either is still empty, the screen stays open after the
        // toast.
        if(StringUtils.isEmpty(carLength)||StringUtils.isEmpty(carType)){
            ToastUtils.showToast("请选择车长车型");
        }else {
            CarEntity entity=new CarEntity();
            entity.setCarLength(carLength);
            entity.setCarType(carType);
            entity.setType(type);
            // The result arrives only as an event, and type lets the subscriber tell which request
            // it answers.
            EventBus.getDefault().post(entity);
            finish();
        }
    }
}
