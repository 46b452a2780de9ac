/*
 * Subclasses carry @ContentView; onCreate reads it by reflection, sets that layout, binds
 * ButterKnife to the fields, then calls initView, so views are ready there. A subclass without the
 * annotation throws NullPointerException in onCreate.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galritor.guofusupplier.R;
import com.jalravex.common.utils.annotations.ContentView;

import butterknife.ButterKnife;

/** A dialog with its layout from @ContentView, bound by ButterKnife before initView. */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getClass().getAnnotation(ContentView.class).value());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
