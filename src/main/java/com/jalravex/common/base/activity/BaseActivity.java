package com.jalravex.common.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every screen: the layout from @ContentView, ButterKnife binding, the activity stack, EventBus for
 * classes with @Subscribe methods, then the base set-up and initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;
    private boolean mSubscriber;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null && contentView.value() != 0) setContentView(contentView.value());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        mSubscriber = hasSubscribeMethods();
        if (mSubscriber) EventBus.getDefault().register(this);
        initBase(savedInstanceState);
        initView(savedInstanceState);
    }

    private boolean hasSubscribeMethods() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    /** Set-up of the base classes between binding and initView. */
    protected void initBase(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        if (mSubscriber) EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    /** The title in the middle and a back action on the left that closes the screen. */
    protected void initTitleBar(TitleBarView titleBar, String title) {
        titleBar.setTitleMainText(title).setLeftText("返回").setOnLeftTextClickListener(v -> finish());
    }

    protected void initTitleBar(TitleBarView titleBar, int titleRes) {
        initTitleBar(titleBar, getString(titleRes));
    }

    /** One loading dialog, shown while requests run. */
    public void showDialog() {
        if (isFinishing() || isDestroyed()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.loading_dialog);
            mLoadingDialog.setContentView(R.layout.fast_layout_status_loading);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }
}
