package com.jalravex.common.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.utils.annotations.ContentView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: the layout from @ContentView, ButterKnife binding, initUI once the view exists, and
 * onLazyInitView once, the first time the page is visible.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder mUnbinder;
    private Bundle mSavedInstanceState;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getClass().getAnnotation(ContentView.class).value(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        mSavedInstanceState = savedInstanceState;
        initBase();
        initUI(view, savedInstanceState);
    }

    /** Set-up of the base classes before initUI. */
    protected void initBase() {
    }

    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    private void lazyInit() {
        if (!mLazyInitDone && isResumed() && !isHidden() && getUserVisibleHint()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = null;
    }

    public void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    protected void initTitleBar(TitleBarView titleBar, String title) {
        titleBar.setTitleMainText(title);
    }

    protected void initTitleBar(TitleBarView titleBar, int titleRes) {
        initTitleBar(titleBar, getString(titleRes));
    }
}
