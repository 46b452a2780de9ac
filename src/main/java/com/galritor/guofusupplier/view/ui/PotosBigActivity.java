/*
 * An activity whose setup step does nothing and whose ContentView annotation names no layout.
 */
package com.galritor.guofusupplier.view.ui;

import android.os.Bundle;

import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView
public class PotosBigActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
