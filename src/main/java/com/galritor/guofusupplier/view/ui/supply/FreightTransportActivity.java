/*
 * A screen with three option rows under a title bar. initView adds no setup of its own, and taps
 * on all three rows go to one onClick.
 */
package com.galritor.guofusupplier.view.ui.supply;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.activity_freight_transport_type)
public class FreightTransportActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.nohas_driver_layout)
    RelativeLayout nohasDriverLayout;
    @BindView(R.id.has_driver_layout)
    RelativeLayout hasDriverLayout;
    @BindView(R.id.hascompany_layout)
    RelativeLayout hascompanyLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.nohas_driver_layout, R.id.hascompany_layout, R.id.has_driver_layout})
    public void onClick(View view) {
        // Each id reaches its own case, and every case ends at break with no other effect, so a
        // tap changes nothing on screen.
        switch (view.getId()) {
            case R.id.nohas_driver_layout:
                break;
            case R.id.hascompany_layout:
                break;
            case R.id.has_driver_layout:
                break;
        }
    }
}
